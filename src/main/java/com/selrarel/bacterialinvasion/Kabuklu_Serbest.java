/*
 * Runs one physics body that alternates between resting and walking. It is drawn with five
 * right-facing and five left-facing frames. When a removal request arrives, update() saves the
 * body's last pose, destroys the Box2D body and starts a 0.2 s shrink-and-spin animation, which
 * present() draws from that pose. Otherwise update() applies forces for the current phase and
 * switches phase on timers, calling fizik.kabukBuyult when a walk starts and fizik.kabukKucult
 * when it ends. kabukluOlustur() spawns a body at one of five preset points, and the constructor
 * calls it once.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Kabuklu_Serbest implements EkranNesneleri {

    /**
     * Set to true to request removal; update() consumes it on its next call and only
     * kabukluOlustur() clears it again.
     */
    public boolean silinsin_mi = false;

    Body b2_kabuklu;
    FizikNesnesiUretimi fizik;
    float x, y;
    /**
     * Pose copied just before the body is destroyed, so the removal animation can keep drawing at
     * that spot.
     */
    private float sonKonum_x, sonKonum_y, sonAci;
    private World dunya;
    private float yoketmeSuresi, yoketmeSuresiSabit;
    private boolean yokOlmaYonu;
    private float buyuk_kucuk;
    /**
     * Indices 0 and 5 are the resting frames and 1-4 and 6-9 the walking frames, for right and
     * left facing respectively.
     */
    private Pixmap[] kabukluResmi = new Pixmap[10];
    private int hangiResim = 0;
    private float zamanSayaci_dururken = 0;
    private float zamanSayaci_yururken = 0;
    private float zamanSayaci_ayakHareketleri = 0;
    private float beklemeSuresi;
    private float yurumeSuresi = 1.3f;
    /**
     * true while resting, false while walking.
     */
    public boolean duruyor_yuruyor = true;
    private boolean yoketmeSureci = false;
    private boolean sagSol;
    /**
     * Five (x, y) spawn points stored flat, so point i sits at indices 2i and 2i+1.
     */
    private float[] kabukluKonumlari = new float[]{6, 117, 25, 117, 41, 106, 58, 116, 73, 117};
    private int kacinciKabuklu;
    /**
     * While true, the spawn point comes from kacinciKabuklu instead of chance; the constructor
     * clears it after the first spawn.
     */
    private boolean ilkDagitim = true;
    private boolean yokOlmaSesiDuyuldu = false;

    /**
     * _kacinciKabuklu must lie in 0-4, because the first spawn reads kabukluKonumlari at twice
     * that index.
     */
    public Kabuklu_Serbest(Game _oyun, World _dunya, boolean _sagSol, EsasHucre esasHucre, int _kacinciKabuklu) {
        this.dunya = _dunya;
        this.sagSol = _sagSol;
        this.kacinciKabuklu = _kacinciKabuklu;
        Graphics g = _oyun.getGraphics();
        kabukluResmi[0] = g.newPixmap("kabuklu_dururken.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[1] = g.newPixmap("kabuklu_yururken_01.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[2] = g.newPixmap("kabuklu_yururken_02.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[3] = g.newPixmap("kabuklu_yururken_03.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[4] = g.newPixmap("kabuklu_yururken_04.png", Graphics.PixmapFormat.ARGB8888);

        kabukluResmi[5] = g.newPixmap("kabuklu_dururken_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[6] = g.newPixmap("kabuklu_yururken_01_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[7] = g.newPixmap("kabuklu_yururken_02_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[8] = g.newPixmap("kabuklu_yururken_03_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[9] = g.newPixmap("kabuklu_yururken_04_sol.png", Graphics.PixmapFormat.ARGB8888);

        kabukluOlustur();
        ilkDagitim = false;
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        if (silinsin_mi && b2_kabuklu != null) {
            sonKonum_x = b2_kabuklu.getPosition().x;
            sonKonum_y = b2_kabuklu.getPosition().y;
            sonAci = b2_kabuklu.getAngle();
            yoketmeSureci = true;
            yoketmeSuresiSabit = 0.2f;
            yoketmeSuresi = 0.2f;
            Random rasgele = new Random();
            yokOlmaYonu = rasgele.nextBoolean();
            dunya.destroyBody(b2_kabuklu);
            b2_kabuklu.setUserData(null);
            b2_kabuklu = null;
            // The timers and phase are reset so a respawn starts at rest.
            zamanSayaci_dururken = 0;
            zamanSayaci_yururken = 0;
            duruyor_yuruyor = true;
        }
        // A zero time step ends any running removal animation at once, so present() stops drawing
        // it and the sound below is skipped.
        if (deltaTime == 0) {
            yoketmeSureci = false;
        }
        if (yoketmeSureci) {
            // The flag limits the sound to one play per removal; kabukluOlustur() rearms it.
            if (!yokOlmaSesiDuyuldu) {
                Assets.yokOlma_kabuklu.play(0.6f);
                yokOlmaSesiDuyuldu = true;
            }
            yoketmeSuresi = yoketmeSuresi - deltaTime;
            if (yoketmeSuresi > 0) {
                // Example: after 0.05 s, the remaining 0.15 s gives a scale of 0.15 / 0.2 = 0.75.
                buyuk_kucuk = yoketmeSuresi / yoketmeSuresiSabit;
                if (yokOlmaYonu) {
                    // The saved angle turns at 20 radians per second, in a direction chosen at
                    // random for each removal.
                    sonAci = sonAci + deltaTime * 20;
                } else {
                    sonAci = sonAci - deltaTime * 20;
                }
            } else {
                yoketmeSureci = false;
            }
        }
        if (b2_kabuklu != null) {
            if (duruyor_yuruyor) {
                zamanSayaci_dururken = zamanSayaci_dururken + deltaTime;
                if (sagSol) {
                    // While resting, a sideways push of 1.5 acts toward the facing direction.
                    b2_kabuklu.applyForceToCenter(new Vec2(1.5f, 0));
                } else {
                    b2_kabuklu.applyForceToCenter(new Vec2(-1.5f, 0));
                }
                hangiResim = 0;
                if (zamanSayaci_dururken > beklemeSuresi) {
                    duruyor_yuruyor = false;
                    fizik.kabukBuyult(b2_kabuklu);
                    zamanSayaci_dururken = 0;
                }
            } else {  // yuruyor
                zamanSayaci_yururken = zamanSayaci_yururken + deltaTime;
                zamanSayaci_ayakHareketleri = zamanSayaci_ayakHareketleri + deltaTime;
                if (zamanSayaci_ayakHareketleri > 0.05) {
                    // Cycles the walking frames 1, 2, 3, 4, 1 and so on; from the resting frame 0
                    // the first step gives 1.
                    hangiResim = hangiResim % 4 + 1;
                    zamanSayaci_ayakHareketleri = 0;
                }
                if (sagSol) {
                    // While walking, the force has a sideways part of 0.5 toward the facing and a
                    // y part of -1.3.
                    b2_kabuklu.applyForceToCenter(new Vec2(0.5f, -1.3f));
                } else {
                    b2_kabuklu.applyForceToCenter(new Vec2(-0.5f, -1.3f));
                }
                if (zamanSayaci_yururken > yurumeSuresi) {
                    duruyor_yuruyor = true;
                    fizik.kabukKucult(b2_kabuklu);
                    zamanSayaci_yururken = 0;
                }
            }
        }
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {
        if (b2_kabuklu != null) {
            int sol_mu = 0;
            // Left-facing frames are offset by 5, so resting left is frame 5 and walking left is
            // frames 6-9.
            if(!sagSol) sol_mu = 5;
            g.drawDunyaNesnesi(kabukluResmi[hangiResim+sol_mu], b2_kabuklu.getPosition().x, b2_kabuklu.getPosition().y,
                    b2_kabuklu.getAngle());
        }
        if (b2_kabuklu == null && yoketmeSureci) {    //b2_kabuklu artık yokken, animasyonlarını yapmak için çizmeye devam etmeli
            if (sagSol) {
                // The removal animation uses a fixed frame, index 2 when facing right and 5 when
                // facing left, scaled by buyuk_kucuk.
                g.drawDunyaNesnesiBuyukKucuk(kabukluResmi[2], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
            } else {
                g.drawDunyaNesnesiBuyukKucuk(kabukluResmi[5], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
            }
        }
    }

    public void konumBelirle(float _x, float _y) {
        x = _x;
        y = _y;
    }

    private void rasgeleKabukluKonumuveYonuTeminEt() {
        Random rasgele = new Random();
        if (!ilkDagitim) {
            // Example: i = 2 picks the point (41, 106).
            int i = rasgele.nextInt(5); // rasgele 0-4 arası bir sayı üretecek
            konumBelirle(kabukluKonumlari[i * 2], kabukluKonumlari[i * 2 + 1]);
        } else {
            konumBelirle(kabukluKonumlari[kacinciKabuklu * 2], kabukluKonumlari[kacinciKabuklu * 2 + 1]);
        }
        // Facing is random on every spawn, including the first, so the constructor's _sagSol value
        // is replaced.
        sagSol = rasgele.nextBoolean();
    }

    public void kabukluOlustur() {

        // The point must be set first, because the body is built at x and y.
        rasgeleKabukluKonumuveYonuTeminEt();
        beklemeSuresi = (float) (Math.random() * 1.5 + 1.5);    //en az 1.5, en fazla 3 saniye sonra

        // fizik keeps this instance for the phase changes made in update().
        fizik = new FizikNesnesiUretimi(dunya);
        b2_kabuklu = fizik.kabukluOlustur(x, y);
        b2_kabuklu.setUserData(this);
        // Clearing these lets a later removal request destroy the new body and play the sound
        // again.
        silinsin_mi = false;
        yokOlmaSesiDuyuldu = false;
    }

    public void tinlamaSesiVer(){
        Assets.tinlama_kabuklu.play(0.5f);
    }

}
