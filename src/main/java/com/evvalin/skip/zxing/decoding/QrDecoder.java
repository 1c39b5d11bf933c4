package com.evvalin.skip.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code out of a camera preview frame (NV21/YUV, luminance first) or a bitmap with the
 * zxing core reader. Answers null when the picture holds no readable code.
 */
public final class QrDecoder {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    private QrDecoder() {
    }

    /** A preview frame of width x height pixels. */
    public static String decode(byte[] yuv, int width, int height) {
        if (yuv == null || yuv.length < width * height) return null;
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static String decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
