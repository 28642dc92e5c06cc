/*
 * Drives a pair of bacteria, a green body and a red body joined by a soft distance joint, toward
 * the main cell. Every 0.8 s while the main cell exists, the red one gets a fixed impulse and the
 * green one gets a random impulse. `bagiKopar` only sets a flag, and the next `update` breaks the
 * joint with a sound. Flagging deletion saves both poses, destroys both bodies, and plays a short
 * shrinking spin for each half. Bodies and joint exist only after `bakteriOlustur`, which also
 * re-arms the joint-break and hit-sound flags.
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
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;

public class Bakteri_ikiz implements EkranNesneleri {

    public boolean silinsin_mi = false; // Kontrolcüde bu true olunca artık bu bakteri ekrandan silinmiş olacak.

    public Pixmap bakteriYesilResmi;
    public Pixmap bakteriKirmiziResmi;

    int hangi_resim = 0;
    int hangi_resim_yuvarlanirken = 0;

    private boolean yoketmeSureci = false;
    private float yoketmeSuresi;
    private float yoketmeSuresiSabit;
    private float buyuk_kucuk;
    private boolean yokOlmaYonu_yesil;
    private boolean yokOlmaYonu_kirmizi;
    private float sonAci_yesil;
    private float sonAci_kirmizi;
    private float sonKonum_x_yesil;
    private float sonKonum_y_yesil;
    private float sonKonum_x_kirmizi;
    private float sonKonum_y_kirmizi;
    public boolean buzlu = false;
    /**
     * The impulse applied to the red body is fixed at (0, -0.5) by the constructor.
     */
    private Vec2 saldiri = new Vec2();
    private float saldiriBeklemeSuresi = 0;
    private Vec2 saptirma = new Vec2();
    private float saptirmaBeklemeSuresi = 0;
    private boolean bagiKoparabilirsin = false;
    private boolean vurulmaSesiDuyuldu = false;

    private World dunya;

    private float x;
    private float y;

    Body b2_yesil;
    Body b2_kirmizi;
    public DistanceJoint bag;

    FizikNesnesiUretimi fizik;

    EsasHucre yiyecek;

    public Bakteri_ikiz(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {

        dunya = _dunya;
        x = _x;
        y = _y;
        yiyecek = _esasHucre;

        Graphics g = _oyun.getGraphics();

        bakteriYesilResmi = g.newPixmap("ikiz_yesil.png",PixmapFormat.ARGB8888);
        bakteriKirmiziResmi = g.newPixmap("ikiz_kirmizi.png",PixmapFormat.ARGB8888);

        saldiri.set(0,-0.5f);
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {

        if (silinsin_mi){
            // Both bodies are created and destroyed together, so checking only the green one also
            // guards the red.
            if (b2_yesil != null) {

                sonKonum_x_yesil = b2_yesil.getPosition().x;
                sonKonum_y_yesil = b2_yesil.getPosition().y;
                sonAci_yesil = b2_yesil.getAngle();
                sonKonum_x_kirmizi = b2_kirmizi.getPosition().x;
                sonKonum_y_kirmizi = b2_kirmizi.getPosition().y;
                sonAci_kirmizi = b2_kirmizi.getAngle();

                yoketmeSureci = true;
                // The pair shrinks over 0.2 s, a little longer than the single round bacterium.
                yoketmeSuresiSabit = 0.2f;
                yoketmeSuresi = yoketmeSuresiSabit;
                Random rasgele = new Random();
                // Each half spins away in its own randomly chosen direction.
                yokOlmaYonu_yesil = rasgele.nextBoolean();
                yokOlmaYonu_kirmizi = rasgele.nextBoolean();

                // Destroying a body also removes its joints, so bag is cleared with them;
                // nulling both bodies keeps this block from running twice.
                dunya.destroyBody(b2_yesil);
                b2_yesil.setUserData(null);
                b2_yesil = null;

                dunya.destroyBody(b2_kirmizi);
                b2_kirmizi.setUserData(null);
                b2_kirmizi = null;
                bag = null;
            }
        }

        // The joint is broken at most once per creation, because bag becomes null; the flag itself
        // stays set until bakteriOlustur clears it.
        if (bag != null && bagiKoparabilirsin){
            Assets.uyumsuzlar_bag_kopmasi.play(1);
            dunya.destroyJoint(bag);
            bag = null;
        }

        if(deltaTime == 0){
            yoketmeSureci = false;
        }

        if(yoketmeSureci){
            if (!vurulmaSesiDuyuldu) {
                Assets.uyumsuzlar_vurulmasi.play(1);
                vurulmaSesiDuyuldu = true;
            }
            yoketmeSuresi -= deltaTime;

            if(yoketmeSuresi > 0){

                // The shared scale goes from 1 to 0. After 0.05 s, for example, 0.15 / 0.2 = 0.75.
                buyuk_kucuk = yoketmeSuresi / yoketmeSuresiSabit;

                if(yokOlmaYonu_yesil){
                    sonAci_yesil += deltaTime * 20;
                }else{
                    sonAci_yesil -= deltaTime * 20;
                }

                if(yokOlmaYonu_kirmizi){
                    sonAci_kirmizi += deltaTime * 20;
                }else{
                    sonAci_kirmizi -= deltaTime * 20;
                }
            }else{
                yoketmeSureci = false;
            }

        }

        // Time accumulates only while the red body and the main cell exist; passing 0.8 s
        // (strictly more) fires one impulse and resets the timer.
        if(yiyecek.b2_hucre != null && b2_kirmizi != null ) {

            saldiriBeklemeSuresi += deltaTime;

            if (saldiriBeklemeSuresi > 0.8f){
                b2_kirmizi.applyLinearImpulse(saldiri,b2_kirmizi.getWorldCenter());
                saldiriBeklemeSuresi = 0;

            }
        }

        if(yiyecek.b2_hucre != null && b2_yesil != null ){

            // A fresh direction is drawn every frame, with x in [-0.5, 0.5) and y in [0, 1), then
            // scaled to length 0.5. For example, (0.3, 0.4) normalizes to (0.6, 0.8) and becomes
            // (0.3, 0.4). Only the vector in place when the timer passes 0.8 s is applied.
            saptirma.set( (float)Math.random() - 0.5f, (float)Math.random());
            saptirma.normalize();
            saptirma.mulLocal(0.5f);

            saptirmaBeklemeSuresi += deltaTime;

            if (saptirmaBeklemeSuresi > 0.8f){
                b2_yesil.applyLinearImpulse(saptirma, b2_yesil.getWorldCenter());
                saptirmaBeklemeSuresi = 0;

            }
        }
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {

        if (b2_yesil != null) {

            // The connecting line is drawn only while the joint still exists; the bodies are drawn
            // either way.
            if (bag != null) {
                g.bagiCiz(b2_yesil.getPosition().x, b2_yesil.getPosition().y, b2_kirmizi.getPosition().x, b2_kirmizi.getPosition().y);
            }

            g.drawDunyaNesnesi(bakteriYesilResmi, b2_yesil.getPosition().x, b2_yesil.getPosition().y, b2_yesil.getAngle());
            g.drawDunyaNesnesi(bakteriKirmiziResmi, b2_kirmizi.getPosition().x, b2_kirmizi.getPosition().y, b2_kirmizi.getAngle());

        }
        // After deletion, both halves are drawn at their saved poses with the same shrinking
        // scale.
        if (b2_yesil == null && yoketmeSureci){
            g.drawDunyaNesnesiBuyukKucuk(bakteriYesilResmi, sonKonum_x_yesil,sonKonum_y_yesil,sonAci_yesil, buyuk_kucuk);
            g.drawDunyaNesnesiBuyukKucuk(bakteriKirmiziResmi, sonKonum_x_kirmizi, sonKonum_y_kirmizi, sonAci_kirmizi, buyuk_kucuk);
        }
    }

    /**
     * Only stores the centre point that the next bakteriOlustur offsets the two bodies from.
     */
    public void konumBelirle(float _x, float _y){
        x = _x;
        y = _y;
    }

    public void bakteriOlustur(){
            fizik = new FizikNesnesiUretimi(dunya);
            // Offsets of ±3 on both axes put the bodies about √72 ≈ 8.49 apart, close to the
            // joint's 8.4 rest length, so the spring starts almost relaxed.
            b2_yesil = fizik.YuvarlakBakteriOlusturYesil(3f, x + 3f, y + 3f);
            b2_yesil.setUserData(this);
            b2_kirmizi = fizik.YuvarlakBakteriOlusturKirmizi(3f, x - 3, y - 3);
            b2_kirmizi.setUserData(this);

            DistanceJointDef bagTanimi = new DistanceJointDef();
            bagTanimi.bodyA = b2_yesil;
            bagTanimi.bodyB = b2_kirmizi;
            bagTanimi.length = 8.4f;
            // A 1 Hz spring with very low damping makes the link stretch and bounce instead of
            // holding rigid.
            bagTanimi.frequencyHz = 1;
            bagTanimi.dampingRatio = 0.01f;

            bag = (DistanceJoint) dunya.createJoint(bagTanimi);

        bagiKoparabilirsin = false;
        vurulmaSesiDuyuldu = false;
    }

    /**
     * Only clears deletion; timers, the joint-break flag and the hit sound are reset by
     * bakteriOlustur.
     */
    public void tazele(){
        silinsin_mi = false;
    }

    /**
     * Takes effect on the next update, which destroys the joint if it still exists.
     */
    public void bagiKopar(){
        bagiKoparabilirsin = true;
    }
}
