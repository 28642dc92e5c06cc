/*
 * Keeps a planet image tied to a physics body and animates a relocation as shrink, jump, then
 * regrow. The constructor only loads the image, and gezegenOlustur must run before present draws
 * anything. yeriniDegistir stores a target, and update then lowers the scale at 4 per second,
 * moves the body once the scale hits 0, and raises the scale back to 1. Setting silinsin_mi makes
 * the next update destroy the body.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Gezegen implements EkranNesneleri {

    float x, y;
    private World dunya;
    private Pixmap gezegenResmi;
    Body b2_gezegen;
    FizikNesnesiUretimi fizik;
    public boolean silinsin_mi=false;
    private float buyuk_kucuk =1; //Yer degistirirken buyuklugu değişecek.
    private boolean kuculmeZamani=false;
    private boolean buyumeZamani=false;
    float yeni_x,yeni_y;

    public Gezegen(Game _oyun,World _dunya,float _x,float _y, EsasHucre _esasHucre) {
        dunya=_dunya;
        x = _x;
        y = _y;
        Graphics g=_oyun.getGraphics();
       gezegenResmi=g.newPixmap("gezegen.png", Graphics.PixmapFormat.ARGB8888);
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        if (silinsin_mi) {
            if (b2_gezegen != null) {
                dunya.destroyBody(b2_gezegen);
                b2_gezegen.setUserData(null);
                b2_gezegen = null;
            }
        }

        if(kuculmeZamani){
            // Starting from 1, the shrink takes about 0.25 s. The scale can dip below zero for one
            // frame before the next update clamps it to 0.
            if (buyuk_kucuk > 0.0) {
                buyuk_kucuk-=deltaTime*4;
            }else{
                buyuk_kucuk=0;
                // The position changes only at zero size, so the jump is never drawn at full
                // scale.
                x=yeni_x;
                y=yeni_y;
                // A planet deleted meanwhile has no body left to move.
                if (b2_gezegen != null) b2_gezegen.setTransform(new Vec2(x,y),0);
                kuculmeZamani=false;
                buyumeZamani=true;
            }
        }

        // This check runs after the shrink block, so the frame that ends the shrink also takes the
        // first grow step.
        if(buyumeZamani){
            if(buyuk_kucuk <1){
                buyuk_kucuk += deltaTime*4;
            }else{
                buyuk_kucuk =1;
                kuculmeZamani=false;
                buyumeZamani=false;
            }
        }
    }

    @Override
    public void present(Graphics g, boolean oyunuDurdur) {
        if (b2_gezegen != null) {
            // Exactly 1 uses the plain draw, and exactly 0 draws nothing. The clamps in update
            // make both values reachable.
            if(buyuk_kucuk == 1){
                g.drawDunyaNesnesi(gezegenResmi, b2_gezegen.getPosition().x, b2_gezegen.getPosition().y, b2_gezegen.getAngle());
            }else if(buyuk_kucuk !=0){
                g.drawDunyaNesnesiBuyukKucuk(gezegenResmi, b2_gezegen.getPosition().x, b2_gezegen.getPosition().y, b2_gezegen.getAngle(),buyuk_kucuk);
            }
        }
    }

    public void konumBelirle(float _x,float _y){
        x=_x;
        y=_y;
    }

    public void gezegenOlustur(){
        fizik =new FizikNesnesiUretimi(dunya);
        // Reads x and y at call time, so konumBelirle must come first to place the body elsewhere.
        b2_gezegen=fizik.gezegenOlustur(4.5f,x,y);
        b2_gezegen.setUserData(this);
    }

    /**
     * Only stores the target; the move itself happens in update once the shrink finishes. A grow
     * still running from an earlier move gives way to the new shrink.
     */
    public void yeriniDegistir(int _x,int _y){
        yeni_x=_x;
        yeni_y=_y;
        kuculmeZamani=true;
        buyumeZamani=false;
    }
}
