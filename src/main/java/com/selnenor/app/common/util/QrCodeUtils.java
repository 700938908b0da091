/*
 * Turns text into a QR code bitmap and can post-process it. The full createQRCodeBitmap overload
 * encodes with ZXing's QRCodeWriter and paints each module in the primary or background colour
 * into an RGB_565 bitmap. It then optionally crops the background border with trimBorder and,
 * after that, draws a centred logo with addLogo. The two shorter overloads only fill in defaults.
 * Every method is static and no state is kept.
 */
package com.selnenor.app.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Hashtable;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtils {

    /**
     * 给二维码图片添加logo
     *
     * @param src 源图片
     * @param logo logo图片
     * @param percentage 二维码百份比 0.0 - 1.0
     * @return bitmap
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float percentage) {
        // A null source yields null, and a null logo returns the source bitmap itself.
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //二维码图片百分比
        if (percentage < 0 || percentage > 1) {
            // An out-of-range fraction falls back to 0.2, so the logo spans a fifth of each side.
            percentage = 0.2f;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // Drawing goes onto a new bitmap, so the source is left unmodified.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // The scale pivots on the source centre, so the logo drawn next, centred at its own size,
        // ends up as the given fraction of the source on each axis. For example, a 400x400 code, a
        // 100x100 logo and 0.2 give a factor of 0.8: the logo is placed at 150..250, becomes
        // 160..240 after scaling, and is 80 px wide, which is 20%. The axes scale separately, so a
        // non-square ratio stretches the logo.
        canvas.scale(srcWidth * percentage / logoWidth, srcHeight * percentage / logoHeight, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 裁剪二维码图片边
     * @param src 源文件
     * @param color 多余边的颜色
     * @param margin 边距(上下左右保留边距)
     * @return bitmap
     */
    public static Bitmap trimBorder(Bitmap src, int color, int margin) {
        // Reads all pixels once, then runs four scans that each stop at the first pixel differing
        // from color: rows from the top, rows from the bottom, columns from the left and columns
        // from the right. Each edge found is widened by margin and clamped to the bitmap.
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // These defaults keep the whole bitmap, so an image made only of color is not cropped.
        int top = 0, left = 0, right = width - 1, bottom = height - 1;
        outerLoop:
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if (pixels[i * width + j] != color) {
                    // Example: if the first content row is 10 and margin is 4, top becomes 6; if
                    // that row were 2, top would clamp to 0.
                    top = Math.max(0, i - margin);
                    break outerLoop;
                }
            }
        }

        outerLoop:
        for (int i = height - 1; i >= 0; i--) {
            for (int j = 0; j < width; j++) {
                if (pixels[i * width + j] != color) {
                    bottom = Math.min(height - 1, i + margin);
                    break outerLoop;
                }
            }
        }

        outerLoop:
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                if (pixels[i * width + j] != color) {
                    left = Math.max(0, j - margin);
                    break outerLoop;
                }
            }
        }

        outerLoop:
        for (int j = width - 1; j >= 0; j--) {
            for (int i = 0; i < height; i++) {
                if (pixels[i * width + j] != color) {
                    right = Math.min(width - 1, j + margin);
                    break outerLoop;
                }
            }
        }

        // The bounds are inclusive, hence the +1; if the result is not positive, the source is
        // returned uncropped.
        int resultWidth = right - left + 1;
        int resultHeight = bottom - top + 1;
        if (resultWidth > 0 && resultHeight > 0) {
            return Bitmap.createBitmap(src, left, top, resultWidth, resultHeight);
        }
        return src;
    }

    /**
     * Builds a square code with a "0" margin hint, black on white, with no logo and no trimming.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        return createQRCodeBitmap(content, size, size, "0", Color.BLACK, Color.WHITE, null, 0);
    }

    /**
     * 生成二维码图片
     *
     * @param content 内容
     * @param width 宽
     * @param height 高
     * @param marginStr 空边距
     * @param primaryColor 二维码主颜色
     * @param backgroundColor 二维码背景色
     * @param logoBitmap 二维码logo图片
     * @param logoPercent 二维码logo百分比(0.0-1.0)
     * @return 图片
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String marginStr, int primaryColor, int backgroundColor, Bitmap logoBitmap, float logoPercent) {
        return createQRCodeBitmap(content, width, height, marginStr, primaryColor, backgroundColor, logoBitmap, logoPercent, false);
    }

    /**
     * 生成二维码图片
     *
     * @param content 内容
     * @param width 宽
     * @param height 高
     * @param marginStr 空边距
     * @param primaryColor 二维码主颜色
     * @param backgroundColor 二维码背景色
     * @param logoBitmap 二维码logo图片(null 不添加logo)
     * @param logoPercent 二维码logo百分比(0.0-1.0)
     * @return 图片
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String marginStr, int primaryColor, int backgroundColor, Bitmap logoBitmap, float logoPercent, boolean trimBorder) {
        // Empty content or a negative size returns null before any encoding is done.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Without a margin hint, the writer uses its own default quiet zone.
            if (!TextUtils.isEmpty(marginStr)) {
                hints.put(EncodeHintType.MARGIN, marginStr);
            }
            // Encoding failures arrive as WriterException, which is caught below, and the method
            // then returns null.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set matrix cells are the dark modules and get primaryColor; all other cells
                    // get backgroundColor. Pixels are stored row by row at index y * width + x.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = primaryColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            // RGB_565 has no alpha channel and keeps fewer bits per channel than the colour ints
            // passed in.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (trimBorder) {
                // Writing backgroundColor into a one-pixel RGB_565 bitmap and reading it back
                // gives the value the code bitmap really holds after that precision loss. This
                // lets trimBorder's exact comparison match the background pixels.
                Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                probe.setPixel(0, 0, backgroundColor);
                int storedBackground = probe.getPixel(0, 0);
                probe.recycle();
                // Trimming runs before the logo is added, so the logo is centred on the cropped
                // code, and a 4 px border is kept.
                bitmap = trimBorder(bitmap, storedBackground, 4);
            }
            if (logoBitmap != null) {
                bitmap = addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
