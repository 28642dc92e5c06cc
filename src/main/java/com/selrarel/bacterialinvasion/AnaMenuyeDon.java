/*
 * Shows a return button that sends the game back to BF_Giris_Ekrani. A touch released inside the
 * button's hit box plays Assets.geri_don and sets donuyor_mu. present then draws the bright image,
 * and the next update call switches the screen. hangi_ekran_cagirdi picks which hit box is
 * checked: 0 and 1 use different boxes, and any other value never triggers a return.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

public class AnaMenuyeDon implements EkranNesneleri {
    EkranDurumu ekrana = EkranDurumu.CEKILI;
    public boolean donuyor_mu = false;
    /**
     * Set while a finger is down or dragging inside the caller-0 box, and cleared on every release
     * wherever it lands.
     */
    public boolean donuyor_mu_basildi_ama_cekilmedi = false;
    Game oyun;
    private float x, y;
    int hangi_ekran_cagirdi;
    public Pixmap anaMenuyeDonResmi;
    public Pixmap anaMenuyeDonParlakResmi;

    /**
     * The x and y given here only place the drawn image; the hit boxes in ekrandaBirseylerOldu use
     * fixed coordinates of their own.
     */
    public AnaMenuyeDon(Game _oyun, float _x, float _y, int _hangi_ekran_cagirdi) {
        oyun = _oyun;
        x = _x;
        y = _y;
        hangi_ekran_cagirdi = _hangi_ekran_cagirdi;
        Graphics g = oyun.getGraphics();
        anaMenuyeDonResmi = g.newPixmap("ana_menuye_don.png", Graphics.PixmapFormat.ARGB8888);
        anaMenuyeDonParlakResmi = g.newPixmap("ana_menuye_don_parlak.png", Graphics.PixmapFormat.ARGB8888);
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        // Nothing in this class clears donuyor_mu, so once it is set, every update calls setScreen
        // until the screen is replaced.
        if (donuyor_mu) {
            oyun.setScreen(new BF_Giris_Ekrani(oyun, true));
        }
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {
        if (donuyor_mu) {
            g.drawDunyaNesnesi(anaMenuyeDonParlakResmi, x, y, 0);
        } else {
            g.drawDunyaNesnesi(anaMenuyeDonResmi, x, y, 0);
        }
    }

    public boolean ekrandaBirseylerOldu(Input.TouchEvent event) {

        // A press or a drag marks the button as pressed; only a release can trigger the return.
        if (event.type == Input.TouchEvent.TOUCH_DOWN ||  event.type == Input.TouchEvent.TOUCH_DRAGGED ) {
            ekrana = EkranDurumu.BASILI;
            if (hangi_ekran_cagirdi == 0)//BF ANA EKRAN
            {
                // The box origin is 615 and 1105 multiplied by G.skala, then shifted by G.ox and
                // G.oy; each side is 170 multiplied by G.skala.
                if (inBounds(event, (int)(G.ox+615*G.skala), (int)(1105*G.skala+G.oy), (int)(G.skala*170), (int) (G.skala*170)))
                {
                    donuyor_mu_basildi_ama_cekilmedi = true;
                }
            }

        }

        if (event.type == Input.TouchEvent.TOUCH_UP) {
            ekrana = EkranDurumu.CEKILI;
            if (hangi_ekran_cagirdi == 0)//BF ANA EKRAN
            {
                if (inBounds(event, (int)(G.ox+615*G.skala), (int)(1105*G.skala+G.oy), (int)(G.skala*170), (int) (G.skala*170)))
                {
                    Assets.geri_don.play(1);
                    donuyor_mu = true;
                }
            }
            else if (hangi_ekran_cagirdi == 1)//BF GİRİŞ EKRANI
            {
                if (inBounds(event, (int) (G.ox+615*G.skala), (int)(155*G.skala+ G.oy), (int) (G.skala*170), (int) (G.skala*170))) {
                    Assets.geri_don.play(1);
                    donuyor_mu = true;
                }
            }
            donuyor_mu_basildi_ama_cekilmedi = false;
        }

        return donuyor_mu;
    }

    /**
     * Left and top edges are inclusive, and the last accepted pixel is width-1 past x: with x 100
     * and width 170, event.x from 100 to 269 passes.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x >= x && event.x <= x + width - 1
                && event.y >= y && event.y <= y + height - 1)
            return true;
        else
            return false;
    }

    enum EkranDurumu {
        BASILI,
        CEKILI
    }
}
