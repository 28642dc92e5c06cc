/*
 * Taps through real screens with the framework driver, starting from the main menu, and checks
 * which screen class is current after each step. It covers the help and congratulation screens and
 * the way back from them, the level-1 win box appearing only for a release in the right spot, and
 * the level list's scrolling, down to opening every level from it.
 */
package com.selrarel.bacterialinvasion;

import static com.selrarel.bacterialinvasion.DalgaTest.alan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrarel.framework.impl.OyunSurucusu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class EkranlarTest {

    private static String ekranAdi(OyunSurucusu s) {
        return s.ekran().getClass().getSimpleName();
    }

    /** The main menu as the back buttons open it, without the intro curtain. */
    private static OyunSurucusu menudenBasla() {
        // menuKonumu is static and outlives a single test, so it is reset before each menu is
        // built.
        Settings.menuKonumu = 0;
        OyunSurucusu s = new OyunSurucusu();
        s.kare();
        s.oyun.setScreen(new BF_Giris_Ekrani(s.oyun, true));
        s.bekle(2);
        return s;
    }

    @Test
    public void yardimEkraniMenudenAcilirVeGeriDoner() {
        OyunSurucusu s = menudenBasla();
        s.dokun(400, 500);
        assertEquals("YardimEkrani", ekranAdi(s));
        s.dokun(700, 240);
        s.kare();
        assertEquals("BF_Giris_Ekrani", ekranAdi(s));
    }

    @Test
    public void tebrikEkraniSonLevelKazanilincaAcilirVeGeriDoner() {
        OyunSurucusu s = menudenBasla();
        s.oyun.setScreen(new BF_Level_21(s.oyun));
        s.dokun(400, 640);
        s.dokun(700, 240);
        s.dokun(410, 610);
        assertEquals("TebrikEkrani", ekranAdi(s));
        s.dokun(700, 240);
        s.kare();
        assertEquals("BF_Giris_Ekrani", ekranAdi(s));
    }

    @Test
    public void hizliLevelGecYalnizcaKendiUzerindeBirakilincaLeveliGecer() throws Exception {
        OyunSurucusu s = menudenBasla();
        s.oyun.setScreen(new BF_Level_01(s.oyun));
        s.dokun(400, 640);
        MesajKutusuLevellerYenileve_SonrakiLeveleGec kazanma =
                (MesajKutusuLevellerYenileve_SonrakiLeveleGec) alan(s.ekran(), "mKutusuSonrakiLeveleGec");
        // A release at 600, 240 misses the quick-pass button, so the win box stays hidden; the
        // release at 700, 240 shows it.
        s.dokun(600, 240);
        assertFalse(kazanma.gorunsunMu);
        s.dokun(700, 240);
        assertTrue(kazanma.gorunsunMu);
        s.dokun(410, 610);
        assertEquals("BF_Level_02", ekranAdi(s));
    }

    @Test
    public void levelListesiKaydirilirVeEtiketLeveliAcar() throws Exception {
        OyunSurucusu s = menudenBasla();
        s.dokun(400, 357);
        assertEquals("ButunLeveller", ekranAdi(s));
        // A drag that ends on a label scrolls and opens nothing.
        s.surukle(400, 900, 400, 300);
        s.bekle(0.5f);
        assertEquals("ButunLeveller", ekranAdi(s));
        // Matches the layout below: level 18 is row 5, column 2, so after the scroll it sits at x
        // 670 and y 140 + (5 - 2.5) * 240 = 740.
        s.dokun(670, 740);
        s.kare();
        assertEquals("BF_Level_18", ekranAdi(s));
    }

    @Test
    public void herLevelListedenAcilirBaslarVeOynanir() throws Exception {
        OyunSurucusu s = menudenBasla();
        for (int n = 1; n <= G.levelSayisi; n++) {
            Settings.menuKonumu = 0;
            s.oyun.setScreen(new ButunLeveller(s.oyun));
            // Integer division gives the zero-based row; for example, level 14 is row 4, column 1,
            // tapped at 430, 1100.
            float satir = (n - 1) / 3;
            // Rows past 4 need the list scrolled. The test counts the 600-pixel drag as a shift of
            // 600 / 240 = 2.5 rows.
            if (satir > 4) {
                s.surukle(400, 900, 400, 300);
                s.bekle(0.5f);
                satir -= 600 / 240.0f;
            }
            s.dokun(190 + (n - 1) % 3 * 240, 140 + satir * 240);
            s.kare();
            assertEquals(String.format("BF_Level_%02d", n), ekranAdi(s));
            s.dokun(400, 640);
            s.bekle(1);
            // The level name is the failure message, so a level left paused after bekle(1) is
            // named.
            assertFalse(ekranAdi(s), (Boolean) alan(alan(s.ekran(), "oyunuDurdur"), "durdu_mu"));
        }
    }
}
