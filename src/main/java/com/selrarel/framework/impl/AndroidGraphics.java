/*
 * Every call paints into one framebuffer through a single Canvas. It shares one Paint for shapes
 * and text, a filtering Paint for bitmaps, and one Matrix and one pair of rectangles, so calls
 * must not overlap across threads, and each call sets the colour and style it relies on.
 * Screen-space methods take framebuffer pixels; the Dunya methods take world units and convert
 * them with ekranX and ekranY.
 */
package com.selrarel.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selrarel.bacterialinvasion.G;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the framebuffer. Design pixels are scaled by G.skala and shifted by G.ox/G.oy; one
 * world unit is 10 design pixels and world y grows upwards from the bottom (128 - y).
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint = new Paint();
    Paint resimBoyasi = new Paint(Paint.FILTER_BITMAP_FLAG);
    Matrix matrix = new Matrix();
    Rect srcRect = new Rect();
    RectF dstRect = new RectF();
    /**
     * A pull shorter than this, in design pixels, does not fire.
     */
    static final float ATIS_ESIGI = 50;

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
        paint.setAntiAlias(true);
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        Options options = new Options();
        // Any format other than the two named here decodes as ARGB_8888.
        if (format == PixmapFormat.RGB565)
            options.inPreferredConfig = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            options.inPreferredConfig = Config.ARGB_4444;
        else
            options.inPreferredConfig = Config.ARGB_8888;

        InputStream in = null;
        Bitmap bitmap;
        try {
            in = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream reports an undecodable file by returning null rather than by throwing,
            // so null becomes the same exception as a read failure.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored so it
            // cannot mask the bitmap or the original error.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return new AndroidPixmap(bitmap, format);
    }

    private float ekranX(float dunyaX) {
        // Example: with G.skala 1.35 and G.ox 0, world x 40 lands at 40 * 10 * 1.35 = 540
        // framebuffer pixels.
        return G.ox + dunyaX * 10 * G.skala;
    }

    private float ekranY(float dunyaY) {
        // World y counts upwards over the 128-unit design height. World y 0 is design y 1280 and
        // world y 128 is design y 0; with skala 1 and oy 0, world y 28 lands at 1000.
        return G.oy + (128 - dunyaY) * 10 * G.skala;
    }

    /**
     * Builds the transform in a fixed order: optionally shift so the bitmap centre is the origin,
     * scale by size times display scale, rotate, then move to (x, y). With ortala, rotation and
     * scaling pivot on the centre; without it they pivot on the top-left corner.
     */
    private void ciz(Pixmap pixmap, float x, float y, float derece, float skala, boolean ortala) {
        Bitmap bitmap = ((AndroidPixmap) pixmap).bitmap;
        // The shared matrix still holds the previous draw's transform, so it is cleared first.
        matrix.reset();
        if (ortala)
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(skala * G.skala, skala * G.skala);
        matrix.postRotate(derece);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, resimBoyasi);
    }

    public void clear(int color) {
        canvas.drawColor(color);
    }

    public void drawPixel(int x, int y, int color) {
        paint.setColor(color); canvas.drawPoint(x, y, paint);
    }

    public void drawLine(float x, float y, float x2, float y2, int color) {
        paint.setColor(color); canvas.drawLine(x, y, x2, y2, paint);
    }

    public void drawRect(float x, float y, float width, float height, int color) {
        paint.setColor(color); paint.setStyle(Style.FILL); canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawRect(int x, int y, int width, int height, int color) {
        drawRect((float) x, (float) y, (float) width, (float) height, color);
    }

    public void drawRectLine(float x, float y, float width, float height, int color) {
        paint.setColor(color); paint.setStyle(Style.STROKE); canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawRectLine(int x, int y, int width, int height, int color) {
        drawRectLine((float) x, (float) y, (float) width, (float) height, color);
    }

    public void drawCircle(float x, float y, float radius, int color) {
        paint.setColor(color); paint.setStyle(Style.FILL); canvas.drawCircle(x, y, radius, paint);
    }

    public void drawPixmap(Pixmap pixmap, float x, float y) {
        ciz(pixmap, x, y, 0, 1, false);
    }

    public void drawPixmap(Pixmap pixmap, float x, float y, float angle) {
        ciz(pixmap, x, y, angle, 1, false);
    }

    public void drawPixmapBuyukKucuk(Pixmap pixmap, float x, float y, float angle, float skala) {
        ciz(pixmap, x, y, angle, skala, false);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Only the destination size is scaled; x and y are taken as framebuffer pixels. Example: a
        // 100x50 source region at skala 1.5 covers 150x75 pixels.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight); dstRect.set(x, y, x + srcWidth * G.skala, y + srcHeight * G.skala); canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, resimBoyasi);
    }

    public void drawText(int x, int y, String text) {
        paint.setColor(Color.WHITE); paint.setStyle(Style.FILL); canvas.drawText(text, x, y, paint);
    }

    public void drawDunyaNesnesi(Pixmap pixmap, float x, float y, float aci) {
        drawDunyaNesnesiBuyukKucuk(pixmap, x, y, aci, 1);
    }

    public void drawDunyaNesnesiBuyukKucuk(Pixmap pixmap, float x, float y, float aci, float buyuk_kucuk) {
        // A positive body angle turns counter-clockwise; on the screen, where y grows downwards,
        // that is a negative rotation.
        ciz(pixmap, ekranX(x), ekranY(y), (float) -Math.toDegrees(aci), buyuk_kucuk, true);
    }

    public void drawDunyaCizgisi(float x, float y, float x2, float y2, int color) {
        paint.setColor(color);
        // This stroke width is in framebuffer pixels and is not scaled, unlike the one in bagiCiz.
        paint.setStrokeWidth(2);
        canvas.drawLine(ekranX(x), ekranY(y), ekranX(x2), ekranY(y2), paint);
    }

    public void drawDunyaDairesi(float x, float y, float radius, int color) {
        paint.setColor(color);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(2);
        // The radius is in world units and goes through the same 10 * G.skala factor as positions.
        canvas.drawCircle(ekranX(x), ekranY(y), radius * 10 * G.skala, paint);
    }

    public void drawTextDunyaNesnesi(float x, float y, String mesaj, float boyut) {
        // boyut is in design pixels, so text keeps the same size relative to the scene on every
        // display.
        paint.setColor(Color.WHITE); paint.setStyle(Style.FILL); paint.setTextSize(boyut * G.skala); canvas.drawText(mesaj, ekranX(x), ekranY(y), paint);
    }

    public void drawTextDebugDraw(int x, int y, String text, int boyut) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        paint.setTextSize(boyut * G.skala);
        canvas.drawText(String.valueOf(text), x, y, paint);
    }

    public void bagiCiz(float x, float y, float x2, float y2) {
        paint.setColor(Color.rgb(255, 220, 60));
        paint.setStrokeWidth(6 * G.skala);
        canvas.drawLine(ekranX(x), ekranY(y), ekranX(x2), ekranY(y2), paint);
    }

    public int getWidth() {
        return frameBuffer.getWidth();
    }

    public int getHeight() {
        return frameBuffer.getHeight();
    }

    public boolean atisiCiz(int basiX, int basiY, int kiciX, int kiciY, float aci) {
        // The pull is measured in design pixels, so the threshold is the same on every display.
        boolean yeterli = Math.hypot(kiciX - basiX, kiciY - basiY) / G.skala >= ATIS_ESIGI;
        // Example: at skala 2, a 90-pixel pull measures 45 design pixels, which is under
        // ATIS_ESIGI, so it draws grey and returns false. A 100-pixel pull draws orange and
        // returns true.
        paint.setColor(yeterli ? Color.rgb(255, 140, 0) : Color.GRAY);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(8 * G.skala);
        canvas.drawLine(basiX, basiY, kiciX, kiciY, paint);
        canvas.drawCircle(kiciX, kiciY, 12 * G.skala, paint);
        return yeterli;
    }

    public void sahneyiTemizle() {
        canvas.drawColor(Color.BLACK);
    }
}
