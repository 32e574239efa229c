/*
 * Draws the application's icon into a new bitmap of the icon's intrinsic size, to serve as a
 * notification's large icon.
 */
package com.dortavia.xingzhan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class AppUtils {

    /**
     * 应用图标，画成 Bitmap（通知的大图标）
     */
    public static Bitmap getAppIcon(Context context) {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before drawing; a drawable's default bounds are empty, and the
        // bitmap would stay blank.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return bitmap;
    }
}
