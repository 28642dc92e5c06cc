/*
 * Turns a touch drag into a launch of an immune cell or the food item. On press, yerGosterici
 * picks what lies under the finger and the aim anchor snaps to it. Dragging moves the tail point.
 * present draws the aim through g.atisiCiz, and its result decides whether the pull is strong
 * enough. On release with both flags set, the angle and strength from anchor to tail go to the
 * chosen object's tepikle. update must feed the pause state, and present must run between press
 * and release.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;

public class AtisYonuBelirleyici implements EkranNesneleri {
    int basiX, basiY, kiciX, kiciY;
    EkranDurumu ekrana = EkranDurumu.CEKTI;
    public float aci = 0;
    /**
     * -1 means nothing was hit; a value equal to bagisiklik.length is handled as the yiyecek
     * throw; any other value indexes bagisiklik.
     */
    public int secilen = -1;
    public boolean gerilmeveAtisGerceklesebilir = false;
    /**
     * Only present sets this to true, from g.atisiCiz, so a release fires only if a frame was
     * drawn after the press.
     */
    public boolean yeterinceGerilmis = false;
    private boolean duruyorMu = false;
    private BagisiklikHucresi[] bagisiklik;
    private YerGosterici yerGosterici;
    private Yiyecek yiyecek;
    Game oyun;

    enum EkranDurumu {BASTI, SURUKLUYOR, CEKTI}

    public AtisYonuBelirleyici(BagisiklikHucresi[] _bagisiklik, YerGosterici _yerGosterici, Yiyecek _yiyecek, Game _oyun) {
        bagisiklik = _bagisiklik;
        yerGosterici = _yerGosterici;
        yiyecek = _yiyecek;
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
                if (!duruyorMu) Assets.bagisiklikSecildi.play(0.1f);
                gerilmeveAtisGerceklesebilir = true;
                // The anchor moves to the selected object's position, so the aim starts at the
                // object, while the tail stays at the finger.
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
                // If yiyecek was already launched, the sound still plays but both flags stay set.
                if (secilen == bagisiklik.length && yiyecek != null) {
                    Assets.firlatKek.play(0.7f);
                    if (!yiyecek.tepiklendi){
                        yiyecek.tepikle(aciHesapla(), siddetHesapla());
                        gerilmeveAtisGerceklesebilir = false;
                        yeterinceGerilmis = false;
                    }

                }
                else
                {
                    Assets.firlat.play(0.5f);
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
        // Pausing cancels the current pull, so a release after a pause does not fire.
        if(oyunuDurdur) gerilmeveAtisGerceklesebilir = false;
        if (ekrana != EkranDurumu.CEKTI && gerilmeveAtisGerceklesebilir) {
            yeterinceGerilmis = g.atisiCiz(basiX, basiY, kiciX, kiciY, aciHesapla());
        }
    }

    private float aciHesapla() {
        double deltax, deltay;
        deltax = kiciX - basiX;
        // Screen y grows downward, so it is negated. With anchor (100,200) and tail (100,300),
        // deltax 0 and deltay -100 give atan2 = -π/2.
        deltay = -(kiciY - basiY);
        return (float) Math.atan2(deltay, deltax);
    }

    private float siddetHesapla() {
        float siddet;

        // This is the anchor-to-tail distance, with each component divided by G.skala. With dx 30,
        // dy 40 and G.skala 1, it gives 50.
        siddet = (float) Math.sqrt(Math.pow((kiciX - basiX) / G.skala, 2) + Math.pow((kiciY - basiY) / G.skala, 2));

        return siddet;
    }
}
