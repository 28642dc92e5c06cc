/*
 * Turns a touch drag into a launch of an immune cell or the ice cube. A press asks yerGosterici
 * what lies under the finger, and the aim anchor snaps to it. Drag events move the tail. present
 * draws the aim through g.atisiCiz, and that call alone decides whether the pull is enough. A
 * release with both flags set sends the anchor-to-tail angle and strength to tepikle of the chosen
 * object. The flow needs update for the pause state and a present between press and release.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;

public class AtisYonuBelirleyici_buzlu implements EkranNesneleri {
    int basiX, basiY, kiciX, kiciY;
    EkranDurumu ekrana = EkranDurumu.CEKTI;
    public float aci = 0;
    /**
     * -1 means no hit; a value equal to bagisiklik.length is treated as the buzKupu throw; any
     * other value indexes bagisiklik.
     */
    public int secilen = -1;
    public boolean gerilmeveAtisGerceklesebilir = false;
    /**
     * Written true only by present through g.atisiCiz, so a release with no frame drawn since the
     * press does not fire.
     */
    public boolean yeterinceGerilmis = false;
    private boolean duruyorMu = false;
    private BagisiklikHucresi[] bagisiklik;
    private YerGosterici yerGosterici;
    private BuzKupu buzKupu;
    Game oyun;

    enum EkranDurumu {BASTI, SURUKLUYOR, CEKTI}

    public AtisYonuBelirleyici_buzlu(BagisiklikHucresi[] _bagisiklik, YerGosterici _yerGosterici, BuzKupu _buzKupu, Game _oyun) {
        bagisiklik = _bagisiklik;
        yerGosterici = _yerGosterici;
        buzKupu = _buzKupu;
        oyun = _oyun;
    }

    public void ekrandaBirseylerOldu(Input.TouchEvent event) {
        if (event.type == Input.TouchEvent.TOUCH_DOWN) {
            ekrana = EkranDurumu.BASTI;
            setBasi(event.x, event.y);
            secilen = yerGosterici.buradaKimVar(event.x, event.y);
            if (secilen == -1) {
                gerilmeveAtisGerceklesebilir = false;
            } else {
                // The selection sound stays silent while the game is paused, as reported by the
                // last update.
                if (duruyorMu == false) Assets.bagisiklikSecildi_buzlu.play(0.1f);
                gerilmeveAtisGerceklesebilir = true;
                // The anchor jumps to the selected object, so the aim starts there while the tail
                // follows the finger.
                setBasi(yerGosterici.secilen_x(secilen), yerGosterici.secilen_y(secilen));
            }
            setKici(event.x, event.y);
        }
        if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
            ekrana = EkranDurumu.SURUKLUYOR;
            setKici(event.x, event.y);
        }
        if (event.type == Input.TouchEvent.TOUCH_UP) {
            ekrana = EkranDurumu.CEKTI;
            if (gerilmeveAtisGerceklesebilir && yeterinceGerilmis) {
                // If buzKupu was already launched, buzFirlat_buzlu still plays but both flags stay
                // set.
                if (secilen == bagisiklik.length && buzKupu != null) {
                    Assets.buzFirlat_buzlu.play(0.5f);
                    if (!buzKupu.tepiklendi){
                        buzKupu.tepikle(aciHesapla(), siddetHesapla());
                        gerilmeveAtisGerceklesebilir = false;
                        yeterinceGerilmis = false;
                    }

                }
                else
                {
                    Assets.firlat_buzlu.play(0.5f);
                    bagisiklik[secilen].tepikle(aciHesapla(), siddetHesapla());
                    gerilmeveAtisGerceklesebilir = false;
                    yeterinceGerilmis = false;
                }
            }
        }
    }

    void setBasi(int x, int y) {
        basiX = x;
        basiY = y;
    }

    void setKici(int x, int y) {
        kiciX = x;
        kiciY = y;
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        duruyorMu = oyunuDurdur;
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {
        // Pausing drops the current pull, so releasing afterwards launches nothing.
        if(oyunuDurdur) gerilmeveAtisGerceklesebilir = false;
        if (ekrana != EkranDurumu.CEKTI && gerilmeveAtisGerceklesebilir) {
            yeterinceGerilmis = g.atisiCiz(basiX, basiY, kiciX, kiciY, aciHesapla());
        }
    }

    private float aciHesapla() {
        double deltax, deltay;
        deltax = kiciX - basiX;
        // y is negated because screen y points down. Anchor (50,50) and tail (150,50) give deltax
        // 100 and deltay 0, so atan2 returns 0.
        deltay = -(kiciY - basiY);
        return (float) Math.atan2(deltay, deltax);
    }

    private float siddetHesapla() {
        float siddet;

        // This is the Euclidean anchor-to-tail distance, with each axis divided by G.skala. With
        // dx 60, dy 80 and G.skala 2, it gives 50.
        siddet = (float) Math.sqrt(Math.pow((kiciX - basiX) / G.skala, 2) + Math.pow((kiciY - basiY) / G.skala, 2));

        return siddet;
    }
}
