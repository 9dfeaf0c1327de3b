/*
 * Turns text into QR and Code 128 bitmaps with ZXing, copying each module of the encoded BitMatrix
 * into an int pixel array as opaque black or white. QR codes are encoded with a one-module margin
 * and then trimmed to the bounding box of their set bits, so the bitmap can be smaller than the
 * requested size. overlayLogo draws a scaled logo over the centre of a finished QR bitmap.
 * normalizeContent and formatGroupedText prepare text for encoding and display.
 */
package cn.rennetia.youxiang.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import cn.rennetia.youxiang.baselib.utils.StringUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 处理二维码的帮助类
 */
public class QrCodeHelper {

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    public static Bitmap createQrCode(String contents, int widthPix, int heightPix) throws WriterException {
        Hashtable hints = new Hashtable();
        // UTF-8 lets non-ASCII content encode correctly; the margin hint keeps the border small
        // before trimMatrix crops it away.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);

        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        matrix = trimMatrix(matrix);

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap createBarcode(String contents, int widthPix, int heightPix) throws WriterException {
        // No hints and no trimming, so this bitmap keeps whatever border the writer adds.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, widthPix,
                heightPix);

        // 二维矩阵转为一维像素数组,也就是一直横着排了
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 去除二维码自动生成的边框
     */
    private static BitMatrix trimMatrix(BitMatrix matrix) {
        // The rectangle is left, top, width and height of the set bits. The copy keeps rec[2]
        // columns and rec[3] rows.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear(); // 矩阵全置为0
        // Bit (i, j) of the result is bit (i + left, j + top) of the source, shifting the symbol
        // to the origin.
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }


    //内容补足并截取为32个字符
    public static String normalizeContent(String content) {
        // Null or empty content yields an empty string. Shorter content is padded with a bar and F
        // characters, and every result is cut to 32 characters. So "abc" becomes "abc|" plus 28
        // Fs, and a 40-character input loses its last 8.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        if (content.length() < 32) {
            content = content + "|FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }

        content = content.substring(0, 32);
        return content;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap overlayLogo(Bitmap qrCodeBitmap, Bitmap logoBitmap) {
        Bitmap bitmap = null;
        // A null or zero-sized QR bitmap gives null; a null or zero-sized logo returns the QR
        // bitmap itself unchanged.
        if (qrCodeBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrCodeBitmap;
        }

        int w = qrCodeBitmap.getWidth();
        int h = qrCodeBitmap.getHeight();
        int logoW = logoBitmap.getWidth();
        int logoH = logoBitmap.getHeight();
        if (w == 0 || h == 0) {
            return null;
        }
        if (logoW == 0 || logoH == 0) {
            return qrCodeBitmap;
        }

        // The logo is scaled to one fifth of the QR width: a 500-pixel code and a 200-pixel logo
        // give 500 / 5 / 200 = 0.5, so the logo is drawn 100 pixels wide.
        float scaleFactor = w * 1.0f / 5 / logoW; //logo大小为二维码整体大小的1/5
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrCodeBitmap, 0, 0, null);
            // Scaling about the centre and then drawing the logo centred in unscaled coordinates
            // keeps it centred; the QR image is drawn first so the logo covers its middle.
            canvas.scale(scaleFactor, scaleFactor, w / 2, h / 2);
            canvas.drawBitmap(logoBitmap, (w - logoW) / 2, (h - logoH) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 格式化文本 隔开
     */
    public static String formatGroupedText(String text) {
        // Only text longer than 12 characters is reformatted. Characters are joined by single
        // spaces, with four spaces after the 4th, 8th and 12th, and the last character gets no
        // trailing space. So "1234567890123" becomes "1 2 3 4    5 6 7 8    9 0 1 2    3".
        if (StringUtils.isNotEmpty(text)) {
            StringBuffer stringBuffer = new StringBuffer();
            final int length = 4;
            if (text.length() > length * 3) {
                for (int i = 0; i < text.length() - 1; i++) {
                    if (i == length - 1 || i == length * 2 - 1 || i == length * 3 - 1) {
                        stringBuffer.append(text.charAt(i) + "    ");
                    } else {
                        stringBuffer.append(text.charAt(i) + " ");
                    }
                }
                text = stringBuffer.append(text.charAt(text.length() - 1)).toString();
            }
        }
        return text;
    }

}
