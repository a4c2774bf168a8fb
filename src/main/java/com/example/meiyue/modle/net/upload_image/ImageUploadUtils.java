package com.example.meiyue.modle.net.upload_image;

import android.app.Activity;

import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.OkHttpUtil;
import com.example.meiyue.modle.net.bean.UploadImageBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * Picture upload of the older screens (evaluations, technician and store applications): one file
 * per request, as multipart form data to the backend's "api/UploadImage". The answer says where the
 * file was stored (UploadImageBean: FileName, FilePath, FullPath).
 */
public class ImageUploadUtils {

    static final String UPLOAD_PATH = "api/UploadImage";

    private ImageUploadUtils() {
    }

    /**
     * A cold Observable: the file is sent when it is subscribed (callers subscribe on io), and each
     * subscription sends it again. A missing file, a transport error, a non-2xx status or a
     * "Result": false answer ends in onError.
     */
    public static Observable<UploadImageBean> imageUpload(final Activity activity, final String imagePath) {
        return Observable.fromCallable(new Callable<UploadImageBean>() {
            @Override
            public UploadImageBean call() throws Exception {
                File file = new File(imagePath);
                if (!file.isFile()) {
                    throw new IOException("no such image: " + imagePath);
                }
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("MemberToken", MyApplication.Token == null ? "" : MyApplication.Token)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse(mimeOf(file.getName())), file))
                        .build();
                Response response = OkHttpUtil.executePost(AppConfig.NET_HOST + UPLOAD_PATH, body);
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("upload failed: HTTP " + response.code());
                    }
                    return parse(response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Accepts the bean itself or the old {"Result": .., "ViewModel": "<bean json>"} wrapper. */
    static UploadImageBean parse(String json) throws IOException {
        JsonElement element = new JsonParser().parse(json);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("Result") && object.has("ViewModel")) {
                if (!object.get("Result").getAsBoolean()) {
                    throw new IOException(object.get("ViewModel").isJsonNull() ? "upload refused"
                            : object.get("ViewModel").getAsString());
                }
                JsonElement model = object.get("ViewModel");
                element = model.isJsonPrimitive() ? new JsonParser().parse(model.getAsString()) : model;
            }
        }
        UploadImageBean bean = new Gson().fromJson(element, UploadImageBean.class);
        if (bean == null) {
            throw new IOException("empty upload answer");
        }
        return bean;
    }

    private static String mimeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }
}
