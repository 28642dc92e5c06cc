/*
 * Wraps one board-shaped physics body that is built at the given point during construction.
 * hareketeBasla() sends it left at 6 units per second, and update() halts it once its x drops
 * below -30, setting durdu. A removal request destroys the body, after which nothing is drawn.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Kalas1 implements EkranNesneleri {

    public boolean silinsin_mi = false;
    public boolean durdu = false;

    Body b2_kalas;
    FizikNesnesiUretimi fizik;
    /**
     * Start point read by kalasOlustur(); konumBelirle() changes only these values, not an
     * existing body.
     */
    float x, y;
    private Pixmap kalasResmi;
    private World dunya;

    private Vec2 v;

    public Kalas1(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {
        this.dunya = _dunya;
        this.x = _x;
        this.y = _y;
        Graphics g = _oyun.getGraphics();
        kalasResmi = g.newPixmap("kalas1.png", Graphics.PixmapFormat.ARGB8888);
        kalasOlustur();
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        if (silinsin_mi && b2_kalas != null) {
            dunya.destroyBody(b2_kalas);
            b2_kalas.setUserData(null);
            b2_kalas = null;
        }
        // The check repeats every frame once x is past -30, so the velocity stays zeroed and durdu
        // stays true.
        if(b2_kalas != null && b2_kalas.getPosition().x<-30){
            v = new Vec2( 0, 0f);
            b2_kalas.setLinearVelocity(v);
            durdu = true;
        }
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {
        if (b2_kalas != null) {
            g.drawDunyaNesnesi(kalasResmi, b2_kalas.getPosition().x, b2_kalas.getPosition().y,
                    b2_kalas.getAngle());
        }
    }

    public void konumBelirle(float _x, float _y) {
        x = _x;
        y = _y;
    }

    public void kalasOlustur() {
        fizik = new FizikNesnesiUretimi(dunya);
        b2_kalas = fizik.KalasOlustur(x, y);
        b2_kalas.setUserData(this);
    }

    /**
     * Needs the body to exist, so it must run before any removal request is processed.
     */
    public void hareketeBasla(){
        v = new Vec2( -6, 0f);
        b2_kalas.setLinearVelocity(v);
    }

}
