/*
 * Displays a pop-up with three buttons that bounces into view when gorunsunMu becomes true,
 * playing a success sound on its first showing. update handles that sound, restarts the timer on
 * each appearance and computes the bounce scale that present uses to draw the box and held-button
 * highlights. Touches highlight buttons on down and drag. A release over a button opens
 * ButunLeveller, or sets levelTekrarlasinMi or sonrakiLeveleGec on the shared EsasHucre.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

//Ekranda gerektiğinde görünen(gorunsunMu = true olduğunda) mesaj kutusu
//Bu mesaj kutusunun üzerine basılabilir butonları var.

public class MesajKutusuLevellerYenileve_SonrakiLeveleGec implements EkranNesneleri {

    public boolean gorunsunMu = false;           //Bu mesaj kutusu gerektiği zaman true yapılacak.
    public boolean gorunsunMu_onceki = false;        //Bir önceki yukarıdaki nesnenin durumu.

    /**
     * Box scale: 0.01 before the first update, and exactly 1 after the animation finishes.
     */
    private float buyuk_kucuk = 0.01f;       //Resimlerin ekranda büyüyerek görünmesi için kullanılıyor.
    private float gecenZaman = 0f;           //Resimlerin ekranda büyüyerek görünmesi için kullanılıyor.

    /**
     * Held-button flags written by the touch handler and read by present.
     */
    private boolean butunLevelleriCagirbasildi = false;
    private boolean leveliYenileButonubasildi = false;
    private boolean sonrakiLeveleGecButonubasildi = false;
    /**
     * Only ever set to true, so the success sound plays once per object, not on every showing.
     */
    private boolean basariSesiDuyulduMu = false;

    private Game oyun;

    EsasHucre esasHucre;

    private float x, y;           //Mesaj kutusu resminin merkezinin x ve y koordinatlari
    public Pixmap mesajKutusuResmi;
    public Pixmap butunLevellereGitButonuResmi;
    public Pixmap leveliYenileButonuResmi;
    public Pixmap sonrakiLeveleGecButonuResmi;

    public MesajKutusuLevellerYenileve_SonrakiLeveleGec(Game _oyun, String _mesaj, float _x, float _y, EsasHucre _esasHucre, Activity _aktivite){
        esasHucre = _esasHucre;
        oyun = _oyun;
        x=_x;
        y=_y;

        //Resimleri oyun asetlerinden al.
        Graphics g = oyun.getGraphics();

        //Resim dile göre seçiliyor.
        String dil = Settings.dil;

        // Settings.dil is inserted into the file name, giving a per-language box image.
        mesajKutusuResmi = g.newPixmap("mesaj_kutusu_LY_Sonraki_Level_" + dil + ".png", Graphics.PixmapFormat.ARGB8888);

        butunLevellereGitButonuResmi = g.newPixmap("butunLevellereGitButonu.png", Graphics.PixmapFormat.ARGB8888);
        leveliYenileButonuResmi = g.newPixmap("leveliYenileButonu.png", Graphics.PixmapFormat.ARGB8888);
        sonrakiLeveleGecButonuResmi = g.newPixmap("sonrakiLeveleGecButonu.png", Graphics.PixmapFormat.ARGB8888);
    }


    /**
     * Unlike the appearance animation, the success sound is not tied to gorunsunMu_onceki and does
     * not repeat on later showings.
     */
    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {

        //Başarı sesi yalnızca bir kez çalıyor.
        if (gorunsunMu && !basariSesiDuyulduMu) {
            Assets.basari.play(1);
            basariSesiDuyulduMu = true;
        }


        //Nesne yeni ekranda beliriyorsa büyüme animasyonu baştan başlıyor.
        if (gorunsunMu && !gorunsunMu_onceki) {
            // This runs before deltaTime is added, so the first visible frame starts at deltaTime.
            gecenZaman = 0;
            gorunsunMu_onceki = true;
        }
        //Nesne kayboluyorsa bir sonraki belirişte animasyon tekrarlansın diye false durumuna getirilecek
        if (!gorunsunMu && gorunsunMu_onceki) {
            // Resetting on hide makes the next show restart the growth animation.
            gorunsunMu_onceki = false;
        }

        // Time advances every frame, even while the box is hidden.
        gecenZaman = gecenZaman + deltaTime;

        //Sönümlü salınımla büyüme
        if (gecenZaman < 1) {
            float degisken = gecenZaman * 5;
            double gr_i = 1;
            double gr_m = 4.8;
            double gr_o = 1.4;

            // At 0 s the scale is 0. At 0.2 s degisken is 1, exp(-1)≈0.368 and
            // sin(6.2)/sin(1.4)≈-0.084, giving about 1.03 (overshoot). At 1 s exp(-5)≈0.007 leaves
            // it close to 1.
            buyuk_kucuk = (float) (1 - (Math.exp(-gr_i * degisken) * Math.sin(degisken * gr_m + gr_o) / Math.sin(gr_o)));
        }

        if (gecenZaman >= 1) {
            // Exactly 1 is needed because present compares buyuk_kucuk == 1 to choose the unscaled
            // draw.
            buyuk_kucuk = 1f;
        }


    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {

        if(gorunsunMu){
            //Nesne ekranda gerektiğinde ekranda büyüyerek belirecek

            if (buyuk_kucuk == 1) {
                g.drawDunyaNesnesi(mesajKutusuResmi, x, y, 0f);
                if (butunLevelleriCagirbasildi) {
                    // Highlights are drawn at fixed world coordinates regardless of x, y and
                    // scale.
                    g.drawDunyaNesnesi(butunLevellereGitButonuResmi, 29.985f,54.891f,0f);
                }
                if (leveliYenileButonubasildi) {
                    g.drawDunyaNesnesi(leveliYenileButonuResmi, 50.009f,54.891f,0f);
                }
                if (sonrakiLeveleGecButonubasildi) {
                    g.drawDunyaNesnesi(sonrakiLeveleGecButonuResmi, 40.005f,66.942f,0f);
                }
            } else {
                g.drawDunyaNesnesiBuyukKucuk(mesajKutusuResmi, x, y, 0f,buyuk_kucuk);
                if (butunLevelleriCagirbasildi) {
                    g.drawDunyaNesnesi(butunLevellereGitButonuResmi, 29.985f,54.891f,0f);
                }
                if (leveliYenileButonubasildi) {
                    g.drawDunyaNesnesi(leveliYenileButonuResmi, 50.009f,54.891f,0f);
                }
                if (sonrakiLeveleGecButonubasildi) {
                    g.drawDunyaNesnesi(sonrakiLeveleGecButonuResmi, 40.005f,66.942f,0f);
                }
            }

        }

    }

    /**
     * Design-unit rectangles are scaled by G.skala and shifted by G.ox or G.oy into screen pixels.
     */
    public void ekrandaBirseylerOldu(Input.TouchEvent event) {
        //Dokunma olaylarına göre butonların durumunu günceller ve basılan butonun işini yapar.

            //Tıklamanın başladığı anda
        if (event.type == Input.TouchEvent.TOUCH_DOWN) {

            // At G.skala 1 with zero offsets: levels x 250..349 and restart x 450..549, both at y
            // 680..779. The next-level button is 200 wide at x 310..509 and y 560..659, above that
            // row, so no rectangles overlap.
            if (inBounds(event, (int)(250*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                butunLevelleriCagirbasildi = true;

            } else if (inBounds(event, (int)(450*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                leveliYenileButonubasildi = true;

            } else if (inBounds(event, (int)(310*G.skala + G.ox), (int)(560*G.skala + G.oy), (int)(200*G.skala), (int)(100*G.skala))) {

                sonrakiLeveleGecButonubasildi = true;

            }

        }

        //Butona sürükleniyor
        if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {

            // All flags are recomputed on each drag, so leaving a button removes its highlight.
            if (inBounds(event, (int)(250*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {
                butunLevelleriCagirbasildi = true;
            } else
                butunLevelleriCagirbasildi = false;


            if (inBounds(event, (int)(450*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala)))
                leveliYenileButonubasildi = true;
            else
                leveliYenileButonubasildi = false;

            if (inBounds(event, (int)(310*G.skala + G.ox), (int)(560*G.skala + G.oy), (int)(200*G.skala), (int)(100*G.skala)))
                sonrakiLeveleGecButonubasildi = true;
            else
                sonrakiLeveleGecButonubasildi = false;



        }

        //Parmak kaldırılıyor
        if (event.type == Input.TouchEvent.TOUCH_UP) {

            // Actions happen only on release inside a button; releasing outside cancels the press.
            if (inBounds(event, (int)(250*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                oyun.setScreen(new ButunLeveller(oyun));

            } else if (inBounds(event, (int)(450*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                esasHucre.levelTekrarlasinMi = true;

            } else if (inBounds(event, (int)(310*G.skala + G.ox), (int)(560*G.skala + G.oy), (int)(200*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                // Only sets the flag on EsasHucre; the box is not hidden by this handler.
                esasHucre.sonrakiLeveleGec = true;

            }

        }

    }

    /**
     * The -1 makes the right and bottom edges exclusive: x 310 with width 200 accepts 310..509.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x >= x && event.x <= x + width - 1 && event.y >= y
                && event.y <= y + height - 1)
            return true;
        else
            return false;
    }

}
