/*
 * Converts a camera frame from YUV_420_888 planes to ARGB_8888 pixels with integer fixed-point
 * math. convertYUV420ToARGB8888 finds each pixel's luma sample and its shared chroma samples, and
 * yuvToRgb turns each triple into one opaque pixel.
 */
package com.evvalin.skip.ui.posenet;

/**
 * 相机帧的颜色转换：YUV_420_888 的三个平面 → ARGB_8888 像素（BT.601，视频范围 16..235）。
 */
public final class ImageUtils {
    /** 18 位定点数的最大值：系数放大了 1024 倍。 */
    private static final int MAX_CHANNEL = (1 << 18) - 1;

    private ImageUtils() {
    }

    /**
     * 把一帧 YUV 转成 width×height 个 ARGB 像素，按行写入 out。每 2×2 个 Y 共用一对 U、V；
     * 行跨度与像素跨度取自相机给出的平面（uvPixelStride 为 2 时 U、V 交错存放）。
     */
    public static void convertYUV420ToARGB8888(byte[] yData, byte[] uData, byte[] vData, int width, int height,
                                               int yRowStride, int uvRowStride, int uvPixelStride, int[] out) {
        int i = 0;
        for (int row = 0; row < height; row++) {
            int yRow = yRowStride * row;
            // Chroma has half the rows, so image rows 0 and 1 both read chroma row 0.
            int uvRow = uvRowStride * (row >> 1);
            for (int col = 0; col < width; col++) {
                // With uvPixelStride 2, columns 4 and 5 both read chroma at uvRow + 2·2 = uvRow +
                // 4.
                int uv = uvRow + (col >> 1) * uvPixelStride;
                out[i++] = yuvToRgb(yData[yRow + col] & 0xFF, uData[uv] & 0xFF, vData[uv] & 0xFF);
            }
        }
    }

    private static int yuvToRgb(int y, int u, int v) {
        y = Math.max(y - 16, 0);
        u -= 128;
        v -= 128;
        // 1.164·Y + 1.596·V，1.164·Y − 0.813·V − 0.391·U，1.164·Y + 2.018·U（各乘 1024）
        int r = clamp(1192 * y + 1634 * v);
        int g = clamp(1192 * y - 833 * v - 400 * u);
        int b = clamp(1192 * y + 2066 * u);
        // Each channel keeps bits 10..17, its top 8 bits. Example: y 235 gives 1192·219 = 261048,
        // whose top byte is 254.
        return 0xFF000000 | ((r << 6) & 0xFF0000) | ((g >> 2) & 0xFF00) | ((b >> 10) & 0xFF);
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(c, MAX_CHANNEL));
    }
}
