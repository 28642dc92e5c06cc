/*
 * Shows a pop-up box with three touch buttons that grows into view with a damped bounce whenever
 * its public gorunsunMu flag becomes true. update detects the appearance, restarts the timer and
 * plays a sound. present draws the box scaled by the current factor, plus a highlight for each
 * button being held. ekrandaBirseylerOldu handles touches: down and drag set the highlights, and
 * lifting over a button opens ButunLeveller, sets esasHucre.levelTekrarlasinMi, or unpauses the
 * game and hides the box.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

//Ekranda gerektiğinde görünen(gorunsunMu = true olduğunda) mesaj kutusu
//Bu mesaj kutusunun üzerine basılabilir butonları var.

public class MesajKutusuLevellerYenileveDevamEt implements EkranNesneleri {

    public boolean gorunsunMu = false;           //Bu mesaj kutusu gerektiği zaman true yapılacak.
    /**
     * Value of gorunsunMu at the previous update; comparing the two finds the frame where the box
     * appears or disappears.
     */
    public boolean gorunsunMu_onceki = false;        //Bir önceki yukarıdaki nesnenin durumu.

    /**
     * Scale of the box image: 0.01 until the first update, and exactly 1 once the animation ends.
     */
    private float buyuk_kucuk = 0.01f;       //Resimlerin ekranda büyüyerek görünmesi için kullanılıyor.
    private float gecenZaman = 0f;           //Resimlerin ekranda büyüyerek görünmesi için kullanılıyor.

    /**
     * Set while a finger rests on the matching button, which makes present draw that button's
     * highlight image.
     */
    private boolean butunLevelleriCagirbasildi = false;
    private boolean leveliYenileButonubasildi = false;
    private boolean leveleDevamEtButonubasildi = false;

    private Game oyun;

    private EsasHucre esasHucre;

    private float x, y;           //Mesaj kutusu resminin merkezinin x ve y koordinatlari
    public Pixmap mesajKutusuResmi;
    public Pixmap butunLevellereGitButonuResmi;
    public Pixmap leveliYenileButonuResmi;
    public Pixmap leveleDevamEtButonuResmi;

    public MesajKutusuLevellerYenileveDevamEt(Game _oyun, EsasHucre _esasHucre, String _mesaj, float _x, float _y, Activity _aktivite){
        oyun = _oyun;
        esasHucre = _esasHucre;
        x=_x;
        y=_y;

        //Resimleri oyun asetlerinden al.
        Graphics g = oyun.getGraphics();

        //Resim dile göre seçiliyor.
        String dil = Settings.dil;

        // Settings.dil is inserted into the asset name, so the box artwork follows the language.
        mesajKutusuResmi = g.newPixmap("mesaj_kutusu_LYD_" + dil + ".png", Graphics.PixmapFormat.ARGB8888);

        butunLevellereGitButonuResmi = g.newPixmap("butunLevellereGitButonu.png", Graphics.PixmapFormat.ARGB8888);
        leveliYenileButonuResmi = g.newPixmap("leveliYenileButonu.png", Graphics.PixmapFormat.ARGB8888);
        leveleDevamEtButonuResmi = g.newPixmap("leveleDevamEtButonu.png", Graphics.PixmapFormat.ARGB8888);
    }


    /**
     * Runs every frame even while the box is hidden, so gecenZaman keeps growing until the next
     * appearance resets it.
     */
    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {

        //Nesne yeni ekranda beliriyorsa büyüme animasyonu baştan başlıyor ve ses çalıyor.
        if (gorunsunMu && !gorunsunMu_onceki) {
            // The reset comes before deltaTime is added, so the first visible frame starts at
            // deltaTime rather than 0.
            gecenZaman = 0;
            gorunsunMu_onceki = true;
            Assets.pause.play(1);
        }
        //Nesne kayboluyorsa bir sonraki belirişte animasyon ve ses tekrarlansın diye false durumuna getirilecek
        if (!gorunsunMu && gorunsunMu_onceki) {
            // Clearing the copy lets the next show count as a new appearance, which replays the
            // sound and the animation.
            gorunsunMu_onceki = false;
        }

        gecenZaman = gecenZaman + deltaTime;

        //Sönümlü salınımla büyüme
        if (gecenZaman < 1) {
            float degisken = gecenZaman * 5;
            double gr_i = 1;
            double gr_m = 4.8;
            double gr_o = 1.4;

            // At 0 s degisken is 0 and the scale is 0. At 0.2 s degisken is 1, exp(-1)≈0.368 and
            // sin(6.2)/sin(1.4)≈-0.084, giving about 1.03, a small overshoot. At 1 s exp(-5)≈0.007
            // leaves the scale very close to 1.
            buyuk_kucuk = (float) (1 - (Math.exp(-gr_i * degisken) * Math.sin(degisken * gr_m + gr_o) / Math.sin(gr_o)));
        }

        if (gecenZaman >= 1) {
            // Setting exactly 1 lets present's == 1 test switch to the unscaled draw.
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
                    // Highlights sit at fixed world coordinates, independent of x, y and
                    // buyuk_kucuk.
                    g.drawDunyaNesnesi(butunLevellereGitButonuResmi, 24.983f,54.903f,0f);
                }
                if (leveliYenileButonubasildi) {
                    g.drawDunyaNesnesi(leveliYenileButonuResmi, 40.027f,55.075f,0f);
                }
                if (leveleDevamEtButonubasildi) {
                    g.drawDunyaNesnesi(leveleDevamEtButonuResmi, 55.033f,54.891f,0f);
                }
            } else {
                g.drawDunyaNesnesiBuyukKucuk(mesajKutusuResmi, x, y, 0f,buyuk_kucuk);
                if (butunLevelleriCagirbasildi) {
                    g.drawDunyaNesnesi(butunLevellereGitButonuResmi, 24.983f,54.903f,0f);
                }
                if (leveliYenileButonubasildi) {
                    g.drawDunyaNesnesi(leveliYenileButonuResmi, 40.027f,55.075f,0f);
                }
                if (leveleDevamEtButonubasildi) {
                    g.drawDunyaNesnesi(leveleDevamEtButonuResmi, 55.033f,54.891f,0f);
                }
            }

        }

    }

    /**
     * Hit boxes are 100 by 100 design units, multiplied by G.skala and shifted by G.ox and G.oy
     * into screen pixels.
     */
    public void ekrandaBirseylerOldu(Input.TouchEvent event, OyunuDurdur _oyunuDurdur) {
        //Dokunma olaylarına göre butonların durumunu günceller ve basılan butonun işini yapar.

            //Tıklamanın başladığı anda
        if (event.type == Input.TouchEvent.TOUCH_DOWN) {

            // With G.skala 1 and offsets 0, this box covers x 200..299 and y 680..779. The three
            // buttons share that row at x 200, 350 and 500, so they do not overlap.
            if (inBounds(event, (int)(200*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                butunLevelleriCagirbasildi = true;

            } else if (inBounds(event, (int)(350*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                leveliYenileButonubasildi = true;

            } else if (inBounds(event, (int)(500*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                leveleDevamEtButonubasildi = true;

            }

        }

        //Butona sürükleniyor
        if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {

            // Each flag is recomputed on every drag, so sliding off a button drops its highlight.
            if (inBounds(event, (int)(200*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {
                butunLevelleriCagirbasildi = true;
            } else
                butunLevelleriCagirbasildi = false;


            if (inBounds(event, (int)(350*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala)))
                leveliYenileButonubasildi = true;
            else
                leveliYenileButonubasildi = false;

            if (inBounds(event, (int)(500*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala)))
                leveleDevamEtButonubasildi = true;
            else
                leveleDevamEtButonubasildi = false;



        }

        //Parmak kaldırılıyor
        if (event.type == Input.TouchEvent.TOUCH_UP) {

            // Actions fire only when the finger lifts inside a button, so dragging away before
            // lifting cancels the press.
            if (inBounds(event, (int)(200*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                oyun.setScreen(new ButunLeveller(oyun));

            } else if (inBounds(event, (int)(350*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                // Only raises the flag on EsasHucre; the restart is not performed here.
                esasHucre.levelTekrarlasinMi = true;

            } else if (inBounds(event, (int)(500*G.skala + G.ox), (int)(680*G.skala + G.oy), (int)(100*G.skala), (int)(100*G.skala))) {

                Assets.tap.play(1);

                // Unpauses and hides the box; the next update sees the hide and clears
                // gorunsunMu_onceki.
                _oyunuDurdur.durdu_mu = false;
                gorunsunMu = false;

                //Kutu tekrar açıldığında buton basılı görünmesin.
                leveleDevamEtButonubasildi = false;

            }

        }

    }

    /**
     * Subtracting 1 makes the right and bottom edges exclusive: x 200 with width 100 accepts
     * 200..299.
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
