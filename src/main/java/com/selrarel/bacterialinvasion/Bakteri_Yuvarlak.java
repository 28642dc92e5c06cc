/*
 * Drives one round bacterium that swims forward along the direction its body faces, then
 * periodically stops and spins in place, and shrinks away spinning once it is flagged for
 * deletion. The constructor only loads frames and stores the spawn point, so `b2_bakteri` stays
 * null until `bakteriOlustur` builds the physics body. Each `update` first handles deletion, then
 * measures the distance to its target. The target is a kicked food item if one is set, otherwise
 * the main cell. Getting closer buys a long next swim, and not getting closer buys a short one.
 * `present` draws the live body, or else the shrinking death pose saved at deletion. `tazele`
 * resets the swim and roll state so a reused instance can be created again with `bakteriOlustur`.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Bakteri_Yuvarlak implements EkranNesneleri {

    public boolean silinsin_mi = false; // Kontrolcüde bu true olunca artık bu bakteri ekrandan silinmiş olacak.
    /**
     * Four frame slots where slot 3 reloads the second image, so the swim animation cycles 1, 2,
     * 3, 2.
     */
    public Pixmap[] bakteriResmi = new Pixmap[4];
    public Pixmap[] bakteriResmiYuvarlanirken = new Pixmap[2];
    EsasHucre esasHucre;
    int hangi_resim = 0;
    int hangi_resim_yuvarlanirken = 0;
    private float gecenZaman = 0;
    private float gecenZaman_yuvarlanma_icin = 0;

    private float rasgele_donus_hizi = 0;
    private boolean simdi_yuvarlaniyor_mu = false;

    /**
     * Minus one means no distance has been measured yet, which makes the first measurement only
     * store a value.
     */
    private float eski_yiyecek_mesafesi = -1;
    private float simdiki_yiyecek_mesafesi;


    private boolean yoketmeSureci = false;
    private float yoketmeSuresi;
    private float yoketmeSuresiSabit;
    private float buyuk_kucuk;
    private boolean yokOlmaYonu;
    private float sonAci;
    private float sonKonum_x;
    private float sonKonum_y;

    private Yiyecek yiyecek = null;
    public boolean buzlu = false;
    private boolean vurulmaSesiDuyuldu = false;
    /**
     * The first swim lasts between 1 and 2 seconds before the first roll.
     */
    private float yuzme_suresi = (float) ((Math.random()*1)+1);


    private World dunya;
    Body b2_bakteri;

    float x;
    float y;

    FizikNesnesiUretimi fizik;

    public Bakteri_Yuvarlak(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {

        dunya = _dunya;
        x = _x;
        y = _y;
        esasHucre = _esasHucre;

        Graphics g = _oyun.getGraphics();
        bakteriResmi[0] = g.newPixmap("bacterium_yuvarlak_01.png", PixmapFormat.ARGB8888);
        bakteriResmi[1] = g.newPixmap("bacterium_yuvarlak_02.png", PixmapFormat.ARGB8888);
        bakteriResmi[2] = g.newPixmap("bacterium_yuvarlak_03.png", PixmapFormat.ARGB8888);
        bakteriResmi[3] = g.newPixmap("bacterium_yuvarlak_02.png", PixmapFormat.ARGB8888);

        bakteriResmiYuvarlanirken[0] = g.newPixmap("bacterium_yuvarlak_yuvarlanirken_01.png", PixmapFormat.ARGB8888);
        bakteriResmiYuvarlanirken[1] = g.newPixmap("bacterium_yuvarlak_yuvarlanirken_02.png", PixmapFormat.ARGB8888);
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {

        // The pose is captured before the body is destroyed so the death animation can keep
        // drawing there; nulling the body keeps this block from running again while silinsin_mi
        // stays true.
        if (silinsin_mi){
            if (b2_bakteri != null) {
                sonKonum_x = b2_bakteri.getPosition().x;
                sonKonum_y = b2_bakteri.getPosition().y;
                sonAci = b2_bakteri.getAngle();

                yoketmeSureci = true;
                yoketmeSuresiSabit = 0.15f;
                yoketmeSuresi = yoketmeSuresiSabit;
                Random rasgele = new Random();
                yokOlmaYonu = rasgele.nextBoolean();

                dunya.destroyBody(b2_bakteri);
                b2_bakteri.setUserData(null);
                b2_bakteri = null;
            }
        }

        // A frame with zero deltaTime ends any running death animation at once, so present stops
        // drawing it.
        if(deltaTime == 0){
            yoketmeSureci = false;
        }

        if (yoketmeSureci) {
            if (!vurulmaSesiDuyuldu) {
                Assets.vuruldu_yuvarlak.play(1);
                vurulmaSesiDuyuldu = true;
            }
            yoketmeSuresi -= deltaTime;

            if (yoketmeSuresi > 0) {

                // The scale falls linearly from 1 to 0; for example, after one 0.05 s step the
                // remaining 0.10 s gives 0.10 / 0.15 ≈ 0.67.
                buyuk_kucuk = yoketmeSuresi / yoketmeSuresiSabit;

                if (yokOlmaYonu) {
                    // The shrinking bacterium turns at 20 radians per second in the direction
                    // picked at deletion.
                    sonAci = sonAci + deltaTime * 20;
                }
                else {
                    sonAci = sonAci - deltaTime * 20;
                }

            } else {
                yoketmeSureci = false;
            }

        }

        // The kicked food takes priority as the target only while both bodies exist.
        if(yiyecek != null && yiyecek.b2_yiyecek != null && yiyecek.tepiklendi && b2_bakteri != null) {

            float dx = yiyecek.b2_yiyecek.getPosition().x - b2_bakteri.getPosition().x;
            float dy = yiyecek.b2_yiyecek.getPosition().y - b2_bakteri.getPosition().y;
            simdiki_yiyecek_mesafesi = (float) Math.sqrt(dx*dx + dy*dy);

            // -1 marks "no earlier measurement", so the first frame only stores the distance and
            // leaves yuzme_suresi alone; so does a roll, which then lasts its full second.
            if (eski_yiyecek_mesafesi != -1 && !simdi_yuvarlaniyor_mu) {
                // Closing in by more than 0.01 since the last measured frame earns a long swim of
                // 6 to 12 seconds; otherwise the next swim is 0.5 to 1 second. For example, 10.00
                // to 9.98 is a gain of 0.02, so the swim is long.
                if (eski_yiyecek_mesafesi - simdiki_yiyecek_mesafesi > 0.01f) {
                    yuzme_suresi = (float) ((Math.random() * 6) + 6);
                }
                else {

                    yuzme_suresi = (float) ((Math.random() * 0.5) + 0.5);
                }
                eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
            }else {
                // Bu dongu, ilk uzaklik olcumu olacak. Direkt birseyler yapamam. Cunku eski uzaklik yok...
                eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
            }
        }else if ( esasHucre.b2_hucre != null && b2_bakteri != null ){

            float dx = esasHucre.b2_hucre.getPosition().x - b2_bakteri.getPosition().x;
            float dy = esasHucre.b2_hucre.getPosition().y - b2_bakteri.getPosition().y;
            simdiki_yiyecek_mesafesi = (float) Math.sqrt(dx*dx + dy*dy);

            if (eski_yiyecek_mesafesi != -1 && !simdi_yuvarlaniyor_mu) {
                if (eski_yiyecek_mesafesi - simdiki_yiyecek_mesafesi > 0.01f) {
                    yuzme_suresi = (float) ((Math.random() * 6) + 6);
                }
                else {

                    yuzme_suresi = (float) ((Math.random() * 0.5) + 0.5);
                }
                eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
            }else {
                // Bu dongu, ilk uzaklik olcumu olacak. Direkt birseyler yapamam. Cunku eski uzaklik yok...
                eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
            }
        }

        if ( b2_bakteri != null ) {

            gecenZaman += deltaTime;
            // Frames advance every 0.05 s, and resetting to zero drops any leftover time past the
            // threshold.
            if ( gecenZaman >= 0.05 ) {
                hangi_resim = (hangi_resim + 1) % 4;
                hangi_resim_yuvarlanirken = (hangi_resim_yuvarlanirken + 1) % 2;
                gecenZaman = 0;
            }

            gecenZaman_yuvarlanma_icin += deltaTime;

            // Once the swim time runs out, the roll lasts one more second. With yuzme_suresi 1.5,
            // the body spins from 1.5 s to 2.5 s and then the timer restarts.
            if ( gecenZaman_yuvarlanma_icin >= yuzme_suresi) {
                // The spin speed is chosen once per roll, with a magnitude of 7 to 17 rad/s and a
                // random sign, and kept until the roll ends.
                if (rasgele_donus_hizi == 0) {
                    rasgele_donus_hizi = (float) ((Math.random() * 10) + 7);
                    if (Math.random() < 0.5) {
                        rasgele_donus_hizi = -rasgele_donus_hizi;
                    }
                }
                b2_bakteri.setAngularVelocity(rasgele_donus_hizi);
                // Translation is cancelled every frame of the roll, so the body turns in place.
                b2_bakteri.setLinearVelocity(new Vec2(0, 0));
                simdi_yuvarlaniyor_mu = true;
                if (gecenZaman_yuvarlanma_icin >= yuzme_suresi + 1) {
                    b2_bakteri.setAngularVelocity(0);
                    gecenZaman_yuvarlanma_icin = 0;
                    rasgele_donus_hizi = 0;
                    simdi_yuvarlaniyor_mu = false;
                }
            } else {
                // Swim speed is 25, dropping to 5 while frozen.
                float hizin_siddeti = 25;
                if(buzlu){
                    hizin_siddeti = 5;
                }

                double aci = b2_bakteri.getAngle();
                // Heading is the body angle plus π/2, so at angle 0 the velocity is (0, 25), along
                // the body's local y axis; setting it each frame overrides any collision drift.
                Vec2 hiz = new Vec2((float) Math.cos(((Math.PI / 2.0) + aci)) * hizin_siddeti, (float) Math.sin(((Math.PI / 2.0) + aci)) * hizin_siddeti);
                b2_bakteri.setLinearVelocity(hiz);
            }
        }

    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {

        if(b2_bakteri!= null) {

            if (simdi_yuvarlaniyor_mu) {
                g.drawDunyaNesnesi(bakteriResmiYuvarlanirken[hangi_resim_yuvarlanirken], b2_bakteri.getPosition().x, b2_bakteri.getPosition().y, b2_bakteri.getAngle());
            } else {
                g.drawDunyaNesnesi(bakteriResmi[hangi_resim], b2_bakteri.getPosition().x, b2_bakteri.getPosition().y, b2_bakteri.getAngle());
            }
        }

        // After the body is gone, the saved position and angle with the shrinking scale stand in
        // for it.
        if (b2_bakteri == null && yoketmeSureci){
            g.drawDunyaNesnesiBuyukKucuk(bakteriResmiYuvarlanirken[0],sonKonum_x,sonKonum_y,sonAci,buyuk_kucuk);
        }
    }

    /**
     * Only stores the spawn point; it takes effect at the next bakteriOlustur.
     */
    public void konumBelirle(float _x, float _y){
        x = _x;
        y = _y;
    }

    public void bakteriOlustur(){
            fizik = new FizikNesnesiUretimi(dunya);
            // The body is built at the stored x, y, and its user data points back here so physics
            // callbacks can reach this object.
            b2_bakteri = fizik.YuvarlakBakteriOlustur(3.35f, x, y);
            b2_bakteri.setUserData(this);
            // Starts with a random spin in the range -15 to 15 rad/s, and the hit sound is
            // re-armed for the next deletion.
            b2_bakteri.setAngularVelocity(((float)Math.random())*30-15);
            vurulmaSesiDuyuldu = false;
    }

    /**
     * Sets the food item that, once kicked, replaces the main cell as the target.
     */
    public void buDaYiyecek(Yiyecek _yiyecek){
        yiyecek = _yiyecek;
    }

    /**
     * Prepares a reused instance: a new short first swim, no roll or earlier distance, and the
     * deletion flag cleared.
     */
    public void tazele(){
        yuzme_suresi = (float)((Math.random()*1)+1);
        gecenZaman_yuvarlanma_icin = 0;
        rasgele_donus_hizi = 0;
        simdi_yuvarlaniyor_mu = false;
        eski_yiyecek_mesafesi = -1;
        silinsin_mi = false;
    }

}
