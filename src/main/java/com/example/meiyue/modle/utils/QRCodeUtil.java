/*
 * Encodes the content with ZXing into a BitMatrix of exactly the requested size. Each cell becomes
 * a black or white ARGB pixel in a new bitmap. An optional logo is then drawn onto a fresh bitmap
 * at the centre. Empty content, a non-positive size or an encoding error returns null instead of
 * throwing.
 */
package com.example.meiyue.modle.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps (ZXing).
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * A black-on-white QR code of content, width x height px, with logo (may be null) drawn in the
     * centre at a fifth of the code's width. The high error correction level keeps the code
     * readable under the logo. Null when content is empty or cannot be encoded.
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Leaves a quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixels are stored row by row at y * width + x, so at width 200 the pixel (3, 2)
            // is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Bitmap addLogo(Bitmap qr, Bitmap logo) {
        int qrWidth = qr.getWidth();
        int qrHeight = qr.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // An empty logo would make the scale divide by zero, so the code is returned unchanged.
        if (logoWidth <= 0 || logoHeight <= 0) {
            return qr;
        }
        // Scales the logo to a fifth of the code's width: a 400px code and a 100px logo give 400 /
        // 5 / 100 = 0.8, so the logo is drawn 80px wide. The height uses the same factor, which
        // keeps the logo's proportions.
        float scale = qrWidth / 5f / logoWidth;
        Bitmap result = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(qr, 0, 0, null);
        // The logo is placed centred in unscaled coordinates. Scaling about the code's centre
        // shrinks it toward that point, so it stays centred.
        canvas.scale(scale, scale, qrWidth / 2f, qrHeight / 2f);
        canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2f, (qrHeight - logoHeight) / 2f, null);
        return result;
    }
}
