/*
 * A loaded image exposing its size and pixel format, released with dispose.
 */
package com.selrarel.framework;

public interface Pixmap {
    public int getWidth();

    public int getHeight();

    public Graphics.PixmapFormat getFormat();

    public void dispose();
}
