/*
 * Pairs a decoded Bitmap with the format it was requested in; AndroidGraphics reads the bitmap
 * field directly to draw it.
 */
package com.selrarel.framework.impl;

import android.graphics.Bitmap;

import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    Bitmap bitmap;
    PixmapFormat format;

    public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public PixmapFormat getFormat() {
        return format;
    }

    public void dispose() {
        // Once recycled, the bitmap must not be drawn again.
        bitmap.recycle();
    }
}
