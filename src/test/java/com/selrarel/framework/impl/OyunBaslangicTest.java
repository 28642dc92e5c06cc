/*
 * Robolectric tests that run the real game activity through OyunSurucusu on an 800x1280 display
 * and check the start into the main menu, the exit dialog, settings kept in the game's file store,
 * world-to-screen drawing, when a shot counts and how touches arrive. Each test builds its own
 * driver, so the activity is new each time. Settings.menuKonumu is static, so each test sets the
 * value it reads.
 */
package com.selrarel.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.selrarel.bacterialinvasion.Assets;
import com.selrarel.bacterialinvasion.BF_Giris_Ekrani;
import com.selrarel.bacterialinvasion.Settings;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input.TouchEvent;
import com.selrarel.framework.Pixmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class OyunBaslangicTest {

    @Test
    public void oyunEtkinliktenAnaMenuyeBaslar() throws Exception {
        OyunSurucusu s = new OyunSurucusu();
        // The value is saved as 3 and reset to 0 before the first frame, so the check for 3 below
        // shows that startup loads the saved settings.
        Settings.menuKonumu = 3;
        Settings.save(s.oyun.getFileIO());
        Settings.menuKonumu = 0;
        s.kare();
        assertTrue(s.ekran() instanceof BF_Giris_Ekrani);
        assertNotNull(Assets.tap);
        assertNotNull(Assets.otobusSesi_ikizler);
        assertEquals(3, Settings.menuKonumu);
        // Exit opens the dialog, No closes it, and Yes then does nothing until Exit again.
        s.bekle(8);
        // bekle(8) has just run round(8 / (1/60)) = 480 frames, so the menu is settled before the
        // first tap.
        s.dokun(400, 646);
        s.dokun(400, 776);
        s.dokun(680, 776);
        assertFalse(s.oyun.isFinishing());
        s.dokun(400, 646);
        // One second, 60 frames, passes between Exit and Yes.
        s.bekle(1);
        s.dokun(680, 776);
        assertTrue(s.oyun.isFinishing());
    }

    @Test
    public void ayarlarDosyayaYazilipGeriOkunur() throws Exception {
        OyunSurucusu s = new OyunSurucusu();
        Settings.menuKonumu = -17;
        Settings.save(s.oyun.getFileIO());
        Settings.menuKonumu = 0;
        Settings.load(s.oyun.getFileIO());
        assertEquals(-17, Settings.menuKonumu);
        // A broken second line leaves the value as it was.
        try (OutputStream cikis = s.oyun.getFileIO().writeFile(".bacinv")) {
            // The stored file now has a first line and an unreadable second line, and the load
            // below must keep -17.
            cikis.write("n1\nxyz".getBytes());
        }
        Settings.load(s.oyun.getFileIO());
        assertEquals(-17, Settings.menuKonumu);
    }

    @Test
    public void dunyaNesnesiDunyaNoktasindaCizilir() {
        OyunSurucusu s = new OyunSurucusu();
        Graphics g = s.oyun.getGraphics();
        // 206x102 image centred at world (40, 64), that is screen (400, 640).
        Pixmap evet = g.newPixmap("ana_menu_cikis_icin_evet_en.png", Graphics.PixmapFormat.ARGB8888);
        g.sahneyiTemizle();
        // World (40, 64) lands on screen (400, 640), ten pixels per unit, so the image covers x
        // 297..503 and y 589..691: (300, 600) is inside it and (400, 560) is above it and stays
        // cleared.
        g.drawDunyaNesnesi(evet, 40, 64, 0);
        assertTrue(Color.red(s.oyun.renderView.framebuffer.getPixel(300, 600)) > 150);
        assertEquals(0, Color.red(s.oyun.renderView.framebuffer.getPixel(400, 560)));
        // A positive body angle turns it counter-clockwise: its right end rises.
        g.sahneyiTemizle();
        g.drawDunyaNesnesi(evet, 40, 64, (float) (Math.PI / 6));
        // At 30 degrees, (478, 595) is 78 right of and 45 above the centre, since 78 × tan 30° ≈
        // 45, so it lies on the raised right end; (478, 685), 45 below, is now outside.
        assertTrue(Color.red(s.oyun.renderView.framebuffer.getPixel(478, 595)) > 150);
        assertEquals(0, Color.red(s.oyun.renderView.framebuffer.getPixel(478, 685)));
    }

    @Test
    public void atisYalnizcaYeterinceCekilinceGecerli() {
        OyunSurucusu s = new OyunSurucusu();
        Graphics g = s.oyun.getGraphics();
        // A pull of zero length is not a shot, while a 200-pixel pull downward is.
        assertFalse(g.atisiCiz(90, 1180, 90, 1180, 0));
        assertTrue(g.atisiCiz(90, 1180, 90, 1380, 0));
    }

    @Test
    public void dokunmaGetTouchEventsIleTuruVeYeriyleGelir() {
        OyunSurucusu s = new OyunSurucusu();
        // Draining the queue first means the count below starts from zero.
        s.oyun.getInput().getTouchEvents();
        s.dokunma(MotionEvent.ACTION_DOWN, 120, 340);
        s.dokunma(MotionEvent.ACTION_MOVE, 130, 350);
        s.dokunma(MotionEvent.ACTION_UP, 140, 360);
        List<TouchEvent> olaylar = s.oyun.getInput().getTouchEvents();
        assertEquals(3, olaylar.size());
        assertEquals(TouchEvent.TOUCH_DOWN, olaylar.get(0).type);
        assertEquals(TouchEvent.TOUCH_DRAGGED, olaylar.get(1).type);
        assertEquals(TouchEvent.TOUCH_UP, olaylar.get(2).type);
        assertEquals(140, olaylar.get(2).x);
        assertEquals(360, olaylar.get(2).y);
        // The previous call used up the queue, so the next read is empty.
        assertTrue(s.oyun.getInput().getTouchEvents().isEmpty());
    }
}
