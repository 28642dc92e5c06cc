/*
 * On creation it measures the real display and computes the shared scale and letterbox offsets
 * that all drawing uses. It then builds one full-panel RGB_565 bitmap, which AndroidGraphics
 * paints into and the render view shows, and binds input to that view. The current screen is
 * resumed and paused along with the Activity, and setScreen hands control from one screen to the
 * next. The top banner is toggled only through a UI-thread post, so callers on any thread may show
 * or hide it.
 */
package com.selrarel.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.selrarel.bacterialinvasion.DebugDraw;
import com.selrarel.bacterialinvasion.G;
import com.selrarel.framework.Audio;
import com.selrarel.framework.FileIO;
import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Screen;

/**
 * The game's Activity: it fits the 800x1280 design into the display (G.skala, G.ox, G.oy), builds
 * the framebuffer, the render view and the framework parts, and switches screens. The ad banner
 * here is a stand-in: a plain coloured View, with no ad service behind it.
 */
public abstract class AndroidGame extends Activity implements Game {
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    /**
     * Stand-in for the ad banner: a plain coloured View at the top. No ad service is called.
     */
    View reklam;
    int width, height;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Point ekran = new Point();
        // getRealSize also counts the areas under the system bars, so the framebuffer matches the
        // whole panel.
        getWindowManager().getDefaultDisplay().getRealSize(ekran);
        width = ekran.x;
        height = ekran.y;
        // The design is 800x1280; it is scaled to fit and the rest becomes letterbox bars.
        G.skala = Math.min(width / 800.0f, height / 1280.0f);
        G.ox = (width - 800 * G.skala) / 2;
        G.oy = (height - 1280 * G.skala) / 2;
        DebugDraw.orijinal_cozunurluk = width + "x" + height;
        DebugDraw.uygulanan_cozunurluk = "skala " + G.skala;

        Bitmap frameBuffer = Bitmap.createBitmap(width, height, Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView);

        reklam = new View(this);
        reklam.setBackgroundColor(Color.rgb(255, 200, 0));
        reklam.setVisibility(View.GONE);
        FrameLayout yerlesim = new FrameLayout(this);
        yerlesim.addView(renderView);
        yerlesim.addView(reklam, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (100 * G.skala), Gravity.TOP));
        setContentView(yerlesim);

        screen = getStartScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();
        // isFinishing is true only when the Activity is closing for good, so an ordinary pause
        // keeps the screen and disposal happens once, at the end.
        if (isFinishing())
            screen.dispose();
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * The old screen is paused and disposed before the new one is resumed and made current. A null
     * argument is refused before anything changes, so the current screen is never lost.
     */
    public void setScreen(Screen screen) {
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public void reklamiGoster() {
        reklamGorunurlugu(View.VISIBLE);
    }

    public void reklamiGizle() {
        reklamGorunurlugu(View.GONE);
    }

    public void reklamiHemenGizle() {
        reklamGorunurlugu(View.GONE);
    }

    /**
     * Returns the View visibility constant last applied on the UI thread, so right after a show or
     * hide request it may still report the earlier state.
     */
    public int reklamGorunuyorMu() {
        return reklam.getVisibility();
    }

    private void reklamGorunurlugu(final int gorunurluk) {
        runOnUiThread(new Runnable() {
            public void run() {
                reklam.setVisibility(gorunurluk);
            }
        });
    }
}
