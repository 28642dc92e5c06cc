/*
 * Drawing surface used by screens and game objects: loads images, clears, draws primitives, text
 * and images in pixel coordinates, and draws in physics-world coordinates through the Dunya
 * methods. getWidth and getHeight report the drawing area size.
 */
package com.selrarel.framework;

public interface Graphics {
    /**
     * ARGB8888 uses 32 bits per pixel; ARGB4444 and RGB565 use 16, and RGB565 has no alpha.
     */
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Pixmap newPixmap(String filename, PixmapFormat format);
    public void clear(int color);
    public void drawPixel(int x, int y, int color);
    public void drawLine(float x, float y, float x2, float y2, int color);
    public void drawRect(float x, float y, float width, float height, int color);
    public void drawRect(int x, int y, int width, int height, int color);
    public void drawRectLine(float x, float y, float width, float height, int color);
    public void drawRectLine(int x, int y, int width, int height, int color);
    public void drawCircle(float x, float y, float radius, int color);
    public void drawPixmap(Pixmap pixmap, float x, float y);
    public void drawPixmap(Pixmap pixmap, float x, float y,float angle);
    public void drawPixmapBuyukKucuk(Pixmap pixmap, float x, float y,float angle, float skala);
    /**
     * Draws only the source rectangle srcX, srcY, srcWidth, srcHeight of the image at x, y.
     */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,int srcWidth, int srcHeight);
    public void drawText(int x, int y, String text);
    /**
     * Takes physics-world positions and an angle, as Yiyecek passes its Box2D body position and
     * angle directly; the BuyukKucuk variant adds a scale factor.
     */
    public void drawDunyaNesnesi(Pixmap pixmap, float x, float y,float aci);
    public void drawDunyaNesnesiBuyukKucuk(Pixmap pixmap, float x, float y,float aci,float buyuk_kucuk);
    public void drawDunyaCizgisi(float x, float y, float x2, float y2, int color);
    public void drawDunyaDairesi(float x, float y, float radius, int color);
    public void drawTextDunyaNesnesi(float x, float y, String mesaj,float boyut);
    public void drawTextDebugDraw(int x, int y, String text, int boyut);
    public void bagiCiz(float x, float y, float x2, float y2);
    public int getWidth();
    public int getHeight();
    public boolean atisiCiz(int basiX, int basiY, int kiciX, int kiciY, float aci);
    public void sahneyiTemizle();

}
