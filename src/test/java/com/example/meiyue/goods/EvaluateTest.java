/*
 * Checks the goods evaluation screen for finished orders. Writing text and submitting stores an
 * evaluation record. Picking a photo uploads it and sends its key with the evaluation. A good
 * without specs still gets a row at five stars. evaluate signs in and opens the screen for an
 * order id, then waits until more than one row is laid out. The order number and goods name are
 * read from the first rows that have those views; the text box, picture list and rating bar are
 * read from row 1.
 */
package com.example.meiyue.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.EvaluateGoodsActivity;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished order → 评价 (EvaluateGoodsActivity) lists its goods → write → 提交 → the evaluation is stored. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends BuyerTestBase {

    /** Signs the buyer in and opens 评价 for the order, once its goods' rows are shown. */
    private static EvaluateGoodsActivity evaluate(String orderId) {
        login();
        EvaluateGoodsActivity eval = Robolectric.buildActivity(EvaluateGoodsActivity.class,
                new Intent(RuntimeEnvironment.application, EvaluateGoodsActivity.class).putExtra("orderid", orderId)).setup().get();
        RecyclerView rows = eval.findViewById(R.id.recycleView);
        // More than one row means the list holds the goods as well as the first row.
        awaitTicking(() -> rows.getChildCount() > 1);
        return eval;
    }

    @Test
    public void evaluateTheGoodsOfAFinishedOrder() {
        EvaluateGoodsActivity eval = evaluate("3");
        RecyclerView rows = eval.findViewById(R.id.recycleView);
        // Order 3 is shown with an MY prefix on its id.
        assertEquals("MY3", rowTexts(rows, R.id.tv_orderid).get(0));
        assertEquals("定型喷雾", rowTexts(rows, R.id.tv_goods_name).get(0));
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_content)).setText("定型效果很好，味道清淡");

        eval.findViewById(R.id.tv_comfirm).performClick();
        awaitTicking(eval::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = backend.records("evaluation");
        // The whole stored record is turned into a string, so the text is found wherever the
        // record keeps it.
        assertTrue(String.valueOf(stored.get(stored.size() - 1)).contains("定型效果很好，味道清淡"));
    }

    @Test
    public void aPhotoPickedForTheGoodIsUploadedAndSentWithTheEvaluation() throws Exception {
        EvaluateGoodsActivity eval = evaluate("3");
        RecyclerView rows = eval.findViewById(R.id.recycleView);
        RecyclerView pictures = rows.getChildAt(1).findViewById(R.id.recycler_view);
        // Before anything is picked, the picture list holds only the add tile.
        awaitTicking(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();   // the add tile
        Intent album = shadowOf(eval).getNextStartedActivity();
        assertEquals(Album.ACTION_ALBUM, album.getAction());
        // A temp file with a few arbitrary bytes lets the upload be compared byte for byte later.
        File photo = File.createTempFile("spray", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7};
        Files.write(photo.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // receiveResult hands the album's answer back as if the user had picked this file, under
        // the key the album uses for its path list.
        shadowOf(eval).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, picked));
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_content)).setText("带图评价：喷雾很好用");

        eval.findViewById(R.id.tv_comfirm).performClick();
        awaitTicking(eval::isFinishing);
        List<Map<String, Object>> stored = backend.records("evaluation");
        String sent = String.valueOf(stored.get(stored.size() - 1).get("evaluationListJson"));
        assertTrue(sent, sent.contains("带图评价：喷雾很好用"));
        // the good's picture string names the uploaded photo (",<key>")
        Matcher key = Pattern.compile("\"imageUrlArrayStr\":\",([^\",]+)\"").matcher(sent);
        assertTrue(sent, key.find());
        // Fetching the key from the backend's qiniu path and comparing bytes proves that the
        // upload carried the picked file.
        try (InputStream in = new URL(backend.baseUrl() + "qiniu/" + key.group(1)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** A good without specs (empty SKU string) still gets its row, rated at the 5 stars that are sent. */
    @Test
    public void aGoodWithoutSpecsShowsItsRowAtFiveStars() {
        EvaluateGoodsActivity eval = evaluate("36");
        RecyclerView rows = eval.findViewById(R.id.recycleView);
        assertEquals("修护发膜", rowTexts(rows, R.id.tv_goods_name).get(0));
        // A delta of 0 requires exactly 5 stars.
        assertEquals(5f, ((MaterialRatingBar) rows.getChildAt(1).findViewById(R.id.evaluate_rating_bar)).getRating(), 0f);
    }
}
