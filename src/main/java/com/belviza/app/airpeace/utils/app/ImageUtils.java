package com.belviza.app.airpeace.utils.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageUtils {

    /**
     * Draws the view, as laid out, into a new bitmap. The bitmap is painted opaque first (the
     * view's background, else white) because callers save it as JPEG, where transparent pixels
     * would turn black.
     */
    public static Bitmap setViewToBitmapImage(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        view.draw(canvas);
        return bitmap;
    }
}
