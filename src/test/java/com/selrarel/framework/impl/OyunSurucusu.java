package com.selrarel.framework.impl;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selrarel.bacterialinvasion.BacterialInvasion;
import com.selrarel.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the real game Activity under Robolectric. The SurfaceView has no Surface there, so this does
 * per frame what AndroidFastRenderView's loop does: the current screen's update, then present.
 */
public class OyunSurucusu {
    public static final float KARE = 1 / 60f;
    public final ActivityController<BacterialInvasion> kontrol;
    public final AndroidGame oyun;

    public OyunSurucusu() {
        kontrol = Robolectric.buildActivity(BacterialInvasion.class).setup();
        oyun = kontrol.get();
    }

    public Screen ekran() {
        return oyun.getCurrentScreen();
    }

    public void kare() {
        oyun.getCurrentScreen().update(KARE);
        oyun.getCurrentScreen().present(KARE);
    }

    public void bekle(float saniye) {
        for (int i = 0; i < Math.round(saniye / KARE); i++)
            kare();
    }

    public void dokunma(int hareket, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent olay = MotionEvent.obtain(t, t, hareket, x, y, 0);
        oyun.renderView.dispatchTouchEvent(olay);
        olay.recycle();
    }

    public void dokun(float x, float y) {
        dokunma(MotionEvent.ACTION_DOWN, x, y);
        kare();
        dokunma(MotionEvent.ACTION_UP, x, y);
        kare();
    }

    /** Presses at the first point, moves to the second in ten frames and releases there. */
    public void surukle(float x1, float y1, float x2, float y2) {
        dokunma(MotionEvent.ACTION_DOWN, x1, y1);
        kare();
        for (int i = 1; i <= 10; i++) {
            dokunma(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            kare();
        }
        dokunma(MotionEvent.ACTION_UP, x2, y2);
        kare();
    }

    public void ekranGoruntusu(String dosya) throws IOException {
        try (FileOutputStream cikis = new FileOutputStream(dosya)) {
            oyun.renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, cikis);
        }
    }
}
