/*
 * Drives a walker physics body that alternates rest and walk phases and plays a shrink-and-spin
 * vanish when removed. The constructor loads ten frames, indices 0 to 4 for sagSol true and 5 to 9
 * from the _sol files, then calls kabukluOlustur. kabukluOlustur places the body at one of two
 * fixed points chosen by sagSol and picks a rest time of 1.5 to 3 s. Rest pushes sideways with
 * force 1.5 and calls kabukBuyult when it ends. Walk lasts 1.3 s with force (±0.5, -1.3), steps
 * frames 1 to 4 every 0.05 s, and ends with kabukKucult. Setting silinsin_mi makes update save the
 * last pose, destroy the body and run a 0.2 s vanish.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Kabuklu implements EkranNesneleri {

    Body b2_kabuklu;
    private World dunya;
    float x,y;
    private Pixmap [] kabukluResmi=new Pixmap[10];
    private int hangiResim =0;
    private float zamanSayaci_dururken=0;
    private float zamanSayaci_yururken=0;
    private float zamanSayaci_ayakHareketleri=0;
    private float beklemeSuresi;
    private float yurumeSuresi=1.3f;
    public boolean duruyor_yuruyor=true; //true ise duruyor, false ise yürüyor.
    private boolean sagSol;
    FizikNesnesiUretimi fizik;
    public boolean silinsin_mi=false;
    private boolean yoketmeSureci=false;
    private float yoketmeSuresi, yoketmeSuresiSabit;
    private boolean yokOlmaYonu; //Saat yönü olumsuz saat olmayan yön olumlu
    private float buyuk_kucuk; //Yokolurken buyuklugu değişecek.
    private float sonKonum_x, sonKonum_y, sonAci;
    private boolean yokOlmaSesiDuyuldu=false;

    public Kabuklu(Game _oyun,World _dunya,boolean _sagSol,EsasHucre esasHucre){
        dunya=_dunya;
        sagSol=_sagSol;
        Graphics g = _oyun.getGraphics();
        kabukluResmi[0]=g.newPixmap("kabuklu_dururken.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[1]=g.newPixmap("kabuklu_yururken_01.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[2]=g.newPixmap("kabuklu_yururken_02.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[3]=g.newPixmap("kabuklu_yururken_03.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[4]=g.newPixmap("kabuklu_yururken_04.png", Graphics.PixmapFormat.ARGB8888);

        kabukluResmi[5]=g.newPixmap("kabuklu_dururken_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[6]=g.newPixmap("kabuklu_yururken_01_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[7]=g.newPixmap("kabuklu_yururken_02_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[8]=g.newPixmap("kabuklu_yururken_03_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluResmi[9]=g.newPixmap("kabuklu_yururken_04_sol.png", Graphics.PixmapFormat.ARGB8888);
        kabukluOlustur();//Kabuklu oluştur.
    }

    @Override
    public void update(float deltaTime, boolean oyunuDurdur) {
        if(silinsin_mi){
            if(b2_kabuklu!=null){
                // Pose is saved before destroyBody because present draws the vanish from these
                // saved values once the body is gone.
                sonKonum_x=b2_kabuklu.getPosition().x;
                sonKonum_y=b2_kabuklu.getPosition().y;
                sonAci=b2_kabuklu.getAngle();
                yoketmeSureci=true;
                yoketmeSuresiSabit =0.2f;
                yoketmeSuresi=0.2f;
                Random rasgele=new Random();
                yokOlmaYonu=rasgele.nextBoolean();
                dunya.destroyBody(b2_kabuklu);
                b2_kabuklu.setUserData(null);
                b2_kabuklu=null;
                // The timers and phase are reset so a reuse starts at rest.
                zamanSayaci_dururken=0;
                zamanSayaci_yururken=0;
                duruyor_yuruyor=true;
            }
        }

        // A zero time step cancels a running vanish at once.
        if(deltaTime==0){
            yoketmeSureci=false;
        }

        if(yoketmeSureci){
            // The sound plays once per life, and kabukluOlustur clears the flag for the next one.
            if(!yokOlmaSesiDuyuldu){
                Assets.yokOlma_kabuklu.play(0.8f);
                yokOlmaSesiDuyuldu=true;
            }
            yoketmeSuresi-=deltaTime;
            if(yoketmeSuresi>0){
                // Scale is the remaining time over 0.2. With deltaTime 0.05, it goes 0.75, 0.5,
                // 0.25, and the fourth frame ends the vanish. The spin runs at 20 rad/s in a
                // random direction.
                buyuk_kucuk =yoketmeSuresi/ yoketmeSuresiSabit;
                if(yokOlmaYonu){
                    sonAci+=deltaTime*20;
                }else{
                    sonAci-=deltaTime*20;
                }
            }else{
                yoketmeSureci=false;
            }
        }


        if(b2_kabuklu!=null) {
            if (duruyor_yuruyor) {
                zamanSayaci_dururken += deltaTime;
                if (sagSol) {
                    b2_kabuklu.applyForceToCenter(new Vec2(1.5f, 0));
                } else {
                    b2_kabuklu.applyForceToCenter(new Vec2(-1.5f, 0));
                }
                hangiResim = 0;
                // beklemeSuresi is drawn only in kabukluOlustur, so every rest of one life lasts
                // the same time.
                if (zamanSayaci_dururken > beklemeSuresi) {
                    duruyor_yuruyor = false;
                    fizik.kabukBuyult(b2_kabuklu);
                    zamanSayaci_dururken = 0;
                }
            } else {
                zamanSayaci_yururken += deltaTime;
                zamanSayaci_ayakHareketleri += deltaTime;
                if (zamanSayaci_ayakHareketleri > 0.05) {
                    // Cycles 1, 2, 3, 4, 1. Coming from rest frame 0, the first step gives 1. The
                    // step timer is not reset between phases.
                    hangiResim = (hangiResim % 4) + 1;
                    zamanSayaci_ayakHareketleri = 0;
                }
                if (sagSol) {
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
    public void present(Graphics g,boolean oyunuDurdur) {
        if (b2_kabuklu != null) {
            int sol_mu=0;
            // Adds 5 to select the frame of the same pose from the second set.
            if(!sagSol) sol_mu=5;
            g.drawDunyaNesnesi(kabukluResmi[hangiResim+sol_mu], b2_kabuklu.getPosition().x, b2_kabuklu.getPosition().y, b2_kabuklu.getAngle());
        }
        if (b2_kabuklu == null && yoketmeSureci) {
            if(sagSol) {
                // The vanish uses a fixed frame: index 2 when sagSol is true and index 5
                // otherwise.
                g.drawDunyaNesnesiBuyukKucuk(kabukluResmi[2], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
            }else{
                g.drawDunyaNesnesiBuyukKucuk(kabukluResmi[5], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
            }
        }
    }

    /**
     * Values set here are overwritten by the next kabukluOlustur, which always picks its own start
     * point.
     */
    public void konumBelirle(float _x,float _y){
        x=_x;
        y=_y;
    }

    /**
     * Can run again after removal to respawn. It clears silinsin_mi and the sound flag and creates
     * a fresh body and factory.
     */
    public void kabukluOlustur(){
        if(sagSol) {
            x = 77.1f;
            y = 122.05f;
        }else{
            x = 2.9f;
            y = 122.05f;
        }

        beklemeSuresi =(float)(1.5f+Math.random()*1.5f);
        fizik =new FizikNesnesiUretimi(dunya);
        b2_kabuklu=fizik.kabukluOlustur(x,y);
        b2_kabuklu.setUserData(this);
        silinsin_mi=false;
        yokOlmaSesiDuyuldu=false;
    }

    public void tinlamaSesiVer(){
        Assets.tinlama_kabuklu.play(0.5f);
    }

}
