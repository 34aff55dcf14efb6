package appframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Arrays;

public class ZXingUtils {

    /**
     * A Code 128 barcode of content, width x height pixels, black bars on white. With showText the
     * content is written under the bars. No content (null or "") gives no bitmap (null), which an
     * ImageView shows as empty.
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean showText) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        float textSize = showText ? height / 5f : 0;
        int barHeight = (int) (height - textSize * 1.3f);
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, barHeight);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < barHeight; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (showText) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(content, width / 2f, height - textSize * 0.2f, paint);
        }
        return bitmap;
    }
}
