/*
 * Runs one level of the game as a framework Screen: it builds a zero-gravity JBox2D world, fills
 * it with three kinds of bacteria, esasHucre, immune cells, buyukSiyah and several message boxes,
 * and drives them all from update and present each frame. The flag oyunuDurdur.durdu_mu is the
 * shared pause state, and while it is set the physics step and the level timers get zero time. The
 * same object is the world's contact listener, so collisions found during dunya.step set removal
 * and failure flags that the rest of update acts on. While buyukSiyah has a body, bacteria without
 * a body are rebuilt at its position; once it and every bacterium body are gone, the level counts
 * as won.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Screen;

import java.util.List;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class BF_Level_10 extends Screen implements ContactListener {
    float skala;
    /**
     * Field initializers run in textual order, so these counts must stay above the arrays sized
     * from them; changing a count resizes both the object array and its matching respawn-timer
     * array.
     */
    int bakteri_sayisi_yesil = 1;
    int bakteri_sayisi_klasik = 2;
    int bakteri_sayisi_yuvarlak = 3;
    Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];
    Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];
    Bakteri_Yuvarlak[] bakteri_yuvarlak = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];
    /**
     * Per-bacterium seconds spent without a body, compared against 0.2 in update before that
     * bacterium is rebuilt.
     */
    float[] yeniden_olusma_suresi_yesil = new float[bakteri_sayisi_yesil];
    float[] yeniden_olusma_suresi_klasik = new float[bakteri_sayisi_klasik];
    float[] yeniden_olusma_suresi_yuvarlak = new float[bakteri_sayisi_yuvarlak];
    /**
     * Index 0 of this array is also the single pass in beginContact that checks bacteria against
     * esasHucre.
     */
    int bagisiklik_sayisi = 3;
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    HucreYuzu[] hucreYuzu= new HucreYuzu[5];
    private boolean basarisiz = false;
    int yokEdilenBakteriSayisi = 0;
    /**
     * Starts at 2.0 rather than 0.0, so the first increment of sayac_klasik comes after only about
     * 2 unpaused seconds, then every 4 seconds after that.
     */
    private float zamanSayaci_klasik = 2.0f;
    private float zamanSayaci_yesil = 0.0f;
    private int sayac_klasik = 0;
    private int sayac_yesil = 0;
    /**
     * Upper bound for both sayac_klasik and sayac_yesil; once a counter reaches 20 its timer stops
     * accumulating.
     */
    private int sayac_siniri=20;
    Game oyun;
    Activity aktivite;
    World dunya;
    BF_Sahne_10 level;
    EsasHucre esasHucre;
    YerGosterici yerGosterici;
    private BuyukSiyah buyukSiyah;
    AtisYonuBelirleyici atis;
    MesajKutusu mesajKutusuBaslangic;
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
    OyunuDurdur oyunuDurdur;
    private HizliLevelGec hizliLevelGec;
    public BF_Level_10(Game game) {
        super(game);
        oyun = game;
        aktivite= (Activity)game;
        // Zero gravity, so bodies move only by the forces and velocities their own classes give
        // them.
        Vec2 yerCekimi = new Vec2(0.0f, 0.0f);
        dunya = new World(yerCekimi);
        dunya.setAutoClearForces(true);
        level= new BF_Sahne_10(dunya,oyun);
        esasHucre= new EsasHucre(oyun,dunya,40.0f, 8.0f);
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            // Each bacterium of a kind gets 4.0 + i*0.25 and 100.0, so with three yuvarlak
            // bacteria the indices get 4.0, 4.25 and 4.5.
            bakteri_yesil[i] = new Bakteri_Yesil(oyun, dunya, (4.0f+i*0.25f), 100.0f, esasHucre);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i] = new Bakteri_Klasik(oyun, dunya, (4.0f+i*0.25f), 100.0f, esasHucre);
        }
        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            bakteri_yuvarlak[i] = new Bakteri_Yuvarlak(oyun, dunya, (4.0f+i*0.25f), 100.0f, esasHucre);
        }
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            yeniden_olusma_suresi_yesil[i]=0.0f;
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            yeniden_olusma_suresi_klasik[i]=0.0f;
        }
        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            yeniden_olusma_suresi_yuvarlak[i]=0.0f;
        }
        // One YerGosterici instance is shared by all hucreYuzu entries, every immune cell and the
        // aiming helper.
        yerGosterici=new YerGosterici();
        for (int i = 0; i <hucreYuzu.length; i++) {  hucreYuzu[i]=new HucreYuzu(oyun,i,yerGosterici,esasHucre);  }
        for (int i = 0; i < bagisiklik_sayisi; i++) {
            bagisiklik[i] = new BagisiklikHucresi(oyun, dunya, i,yerGosterici,0.4f);
        }
        buyukSiyah = new BuyukSiyah(oyun, dunya, 40.0f, 100.0f, esasHucre);
        // The aiming helper gets the same bagisiklik array, so it sees the immune cells that
        // beginContact flags.
        atis= new AtisYonuBelirleyici(bagisiklik,yerGosterici,null,oyun);
        mesajKutusuBaslangic= new MesajKutusu(oyun,"Get Ready and Tap to Start!",40.0f,64.0f,10);
        mKutusuBasarisiz= new MesajKutusuLevellerveYenile(oyun,"You failed! What do you want?",40.0f,64.0f,esasHucre,aktivite);
        mKutusuOyunDurdu= new MesajKutusuLevellerYenileveDevamEt(oyun,esasHucre,"Game is paused... What do you want?",40.0f,64.0f,aktivite);
        mKutusuSonrakiLeveleGec= new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun,"You have won!.. Now go to the next level!",40.0f,64.0f,esasHucre,aktivite);
        oyunuDurdur= new OyunuDurdur(oyun,74.0f,122.0f,atis);
        hizliLevelGec= new HizliLevelGec(oyun,70.0f,104.0f);
        // Registered last, after every body owner exists, because beginContact compares user data
        // against these fields.
        dunya.setContactListener(this);
    }

    @Override
    public void update(float deltaTime) {
        // While oyununBasiMi stays true this re-forces the pause every frame, so nothing moves
        // until the first touch clears it.
        if (esasHucre.oyununBasiMi){ //Eğer oyunun başındaysak:
        mesajKutusuBaslangic.gorunsunMu=true; //Başlangıç yazısı görünsün
        oyunuDurdur.durdu_mu=true;
        }
        if (oyunuDurdur.durdu_mu){ //Eğer oyun duruyorsa:
            oyun.reklamiGoster(); //reklam göster
        }
        else
        {
            oyun.reklamiGizle();
        }
        // Unscaled frame time kept for the message boxes and hucreYuzu, which are updated with it
        // even while the game is paused.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;
        if (oyunuDurdur.durdu_mu){deltaTime =0.0f;}
        // Runs the JBox2D step with 8 velocity and 3 position iterations; a zero step while paused
        // freezes the bodies, and contact callbacks fire inside this call.
        dunya.step(deltaTime, 8, 3);

        if (sayac_klasik<sayac_siniri){
            // deltaTime is already zero when paused, so these counters only advance during play;
            // for example from 2.0, about 2.1 unpaused seconds make it pass 4.0 and reset to 0.
            zamanSayaci_klasik = zamanSayaci_klasik + deltaTime;
            if (zamanSayaci_klasik > 4.0f) {
                sayac_klasik++;
                zamanSayaci_klasik=0.0f;
            }
        }
        if (sayac_yesil<sayac_siniri){
            zamanSayaci_yesil = zamanSayaci_yesil + deltaTime;
            if (zamanSayaci_yesil > 4.0f) {
                sayac_yesil++;
                zamanSayaci_yesil=0.0f;
            }
        }


        
        // Every event is offered to the pause button and the aiming helper, and only to the
        // message boxes currently visible.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents(); // Dokunuşlar farklı elemanlara gönderiliyor
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            oyunuDurdur.ekrandaBirseylerOldu(event,mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);
            if(mKutusuBasarisiz.gorunsunMu){mKutusuBasarisiz.ekrandaBirseylerOldu(event);}
            if(mKutusuOyunDurdu.gorunsunMu) {mKutusuOyunDurdu.ekrandaBirseylerOldu(event,oyunuDurdur);}
            if(mKutusuSonrakiLeveleGec.gorunsunMu){mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event); }
            // Runs after oyunuDurdur has seen the same event, so the first touch of the level both
            // dismisses the start message and unpauses.
            if (esasHucre.oyununBasiMi){ //Eğer oyun daha başlandıysa:
                mesajKutusuBaslangic.gorunsunMu=false; //başlangıç yazısını kaldırıyoruz
                esasHucre.oyununBasiMi=false; //oyun başlangıcını kapatıyoruz
                oyunuDurdur.durdu_mu=false;   //oyunu durdurmayı kapatıyoruz
            }
            // A true result from hizliLevelGec ends the level at once as a win.
            if (hizliLevelGec.ekrandaBirseylerOldu(event)){levelBasariileTamamlandi();}
        }
        // basarisiz is never set back to false here, so after a failed contact every frame
        // re-forces the pause and the failure box until the screen is replaced.
        if (basarisiz){  //eğer başarısız olunduysa;
            oyunuDurdur.durdu_mu=true;
            mKutusuBasarisiz.gorunsunMu=true;
        }
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            bakteri_yesil[i].update(deltaTime,oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i].update(deltaTime,oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            bakteri_yuvarlak[i].update(deltaTime,oyunuDurdur.durdu_mu);
        }


        // When b2_buyukSiyah is non-null, bacteria with a null body are rebuilt at buyukSiyah.x,
        // buyukSiyah.y; when it is null, the else branch checks for a win instead.
        if(buyukSiyah.b2_buyukSiyah!=null) { //Eğer büyük siyah varsa düşmanlar yeniden oluşacaklar
            for (int i = 0; i < bakteri_sayisi_klasik; i++) {
                if (bakteri_klasik[i].b2_bakteri == null) {
                    // The timer is tested before it is increased, so a bacterium is rebuilt on the
                    // first frame after its timer exceeds 0.2, and the timer is reset for the next
                    // loss.
                    if (yeniden_olusma_suresi_klasik[i]>0.2f) {
                        bakteri_klasik[i].tazele();
                        bakteri_klasik[i].konumBelirle(buyukSiyah.x, buyukSiyah.y);
                        bakteri_klasik[i].bakteriOlustur();
                        yeniden_olusma_suresi_klasik[i]=0;
                    }
                    else {
                        yeniden_olusma_suresi_klasik[i]+=deltaTime;
                    }
                }
            }
            for (int i = 0; i < bakteri_sayisi_yesil; i++) {
                // Green bacteria only return once buyukSiyah.saglik is below 16, so at 16 or more
                // a lost green one stays gone.
                if (bakteri_yesil[i].b2_bakteri == null && buyukSiyah.saglik<16) {
                    if (yeniden_olusma_suresi_yesil[i]>0.2f) {
                        bakteri_yesil[i].tazele();
                        bakteri_yesil[i].konumBelirle(buyukSiyah.x, buyukSiyah.y);
                        bakteri_yesil[i].bakteriOlustur();
                        yeniden_olusma_suresi_yesil[i]=0;
                    }
                    else {
                        yeniden_olusma_suresi_yesil[i]+=deltaTime;
                    }
                }
            }
            for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
                // Round bacteria need the stricter threshold, saglik below 9, so they join only
                // late in the fight.
                if (bakteri_yuvarlak[i].b2_bakteri == null && buyukSiyah.saglik<9) { //Eğer büyük siyahın canı 9'un altına düştüyse
            if (yeniden_olusma_suresi_yuvarlak[i]>0.2f) {
                bakteri_yuvarlak[i].tazele();
                bakteri_yuvarlak[i].konumBelirle(buyukSiyah.x,buyukSiyah.y);
                bakteri_yuvarlak[i].bakteriOlustur();
                yeniden_olusma_suresi_yuvarlak[i]=0;
            }
            else {
                yeniden_olusma_suresi_yuvarlak[i]+=deltaTime;
            }
        }}}
            else{
            // A win needs buyukSiyah without a body and no bacterium of any kind holding one; a
            // single remaining body keeps the level running.
            boolean hepsiYokEdilmis = true;
            for (int i = 0; i < bakteri_sayisi_klasik; i++) {
                if(bakteri_klasik[i].b2_bakteri!=null){ hepsiYokEdilmis = false; }
                }
            for (int i = 0; i < bakteri_sayisi_yesil; i++) {
                if(bakteri_yesil[i].b2_bakteri!=null){ hepsiYokEdilmis = false; }
            }
            for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
                if(bakteri_yuvarlak[i].b2_bakteri!=null){ hepsiYokEdilmis = false; }
            }
            // This can fire on every later frame, which is why levelBasariileTamamlandi guards its
            // progress increment.
            if(hepsiYokEdilmis==true){ levelBasariileTamamlandi();}}
        
        esasHucre.update(deltaTime,oyunuDurdur.durdu_mu);
        // hucreYuzu uses the unscaled time, unlike the game objects around it.
        for (int i = 0; i < hucreYuzu.length; i++) {  hucreYuzu[i].update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu); }
        for (int i = 0; i < bagisiklik_sayisi; i++) {  bagisiklik[i].update(deltaTime,oyunuDurdur.durdu_mu);}
        buyukSiyah.update(deltaTime,oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime,oyunuDurdur.durdu_mu);
        atis.update(deltaTime,oyunuDurdur.durdu_mu);
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        hizliLevelGec.update(deltaTime,oyunuDurdur.durdu_mu);
        // Screen switches come after every update in this frame has finished with the current
        // objects.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Draw calls follow a fixed order: the scene first, then bacteria, esasHucre, hucreYuzu,
        // immune cells and buyukSiyah, with buttons and message boxes last.
        g.sahneyiTemizle();
        level.present(g,oyunuDurdur.durdu_mu);
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            bakteri_yesil[i].present(g,oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i].present(g,oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            bakteri_yuvarlak[i].present(g,oyunuDurdur.durdu_mu);
        }
        esasHucre.present(g,oyunuDurdur.durdu_mu);
        for (int i = 0; i <hucreYuzu.length; i++) {  hucreYuzu[i].present(g,oyunuDurdur.durdu_mu); }
        for (int i = 0; i < bagisiklik_sayisi; i++) {  bagisiklik[i].present(g,oyunuDurdur.durdu_mu); }
        buyukSiyah.present(g,oyunuDurdur.durdu_mu);
        oyunuDurdur.present(g,oyunuDurdur.durdu_mu);
        atis.present(g,oyunuDurdur.durdu_mu);
        mesajKutusuBaslangic.present(g,oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g,oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g,oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g,oyunuDurdur.durdu_mu);
        hizliLevelGec.present(g,oyunuDurdur.durdu_mu);
    }

    /**
     * Clears the request flag, then replaces this screen with a new BF_Level_10, which rebuilds
     * the world and resets every field, including basarisiz and all counters.
     */
    private void levelTekrarla(){   //Level tekrarlanıyor
        if(esasHucre.levelTekrarlasinMi){
            esasHucre.levelTekrarlasinMi=false;  //Tekrar Boolean üstünden kapatılıyor
            game.setScreen(new BF_Level_10(game));
        }
    }
    /**
     * Same pattern as levelTekrarla, but moves on to BF_Level_11.
     */
    private void levelGec(){ //levele geçiliyor
        if(esasHucre.sonrakiLeveleGec){
            esasHucre.sonrakiLeveleGec=false;  //Tekrar Boolean üstünden kapatılıyor
            game.setScreen(new BF_Level_11(game));
        }
    }

    @Override
    public void pause() {
        // Writes Settings through the game's file IO whenever the screen is paused.
        Settings.save(game.getFileIO());
    }
    @Override
    public void resume() {
    }
    @Override
    public void dispose() {
    }


    @Override
    public void beginContact(Contact contact) {
        // Collisions are matched through the user data of each fixture's body; a contact where
        // either side has none is ignored.
        Object dataA = contact.getFixtureA().getBody().getUserData();
        Object dataB = contact.getFixtureB().getBody().getUserData();
        if (dataA == null || dataB == null) {
            return;
        }
        for (int i = 0; i < bagisiklik_sayisi; i++) {
            // The first contact with any body that has user data after a shot clears tepiklendi,
            // calls bagisiklikGorevdeArtikCarpisabilsin and marks that immune cell for removal.
            if(bagisiklik[i].tepiklendi) { //Ateşlendikten sonraki ilk temasta
                if(dataA.equals(bagisiklik[i])||dataB.equals(bagisiklik[i])) {
                    bagisiklik[i].tepiklendi = false;
                    bagisiklik[i].bagisiklikGorevdeArtikCarpisabilsin();
                    bagisiklik[i].silinsin_mi = true;
                }
            }
            //Bağışıklık büyük siyaha çarpıyor
            if ((dataA.equals(bagisiklik[i]) && dataB.equals(buyukSiyah))||(dataA.equals(buyukSiyah) && dataB.equals(bagisiklik[i]))){
                buyukSiyah.vuruldu();
            }
            // Only flags and counters are set in these loops; the callback runs inside dunya.step
            // while the world is locked, so no body is destroyed in this method.
            for (int k = 0; k < bakteri_sayisi_yesil; k++) {
                if ((dataA.equals(bagisiklik[i]) && dataB.equals(bakteri_yesil[k]))||(dataA.equals(bakteri_yesil[k]) && dataB.equals(bagisiklik[i]))){
                    bagisiklik[i].silinsin_mi = true;
                    // A green bacterium takes two hits: a hit when vurulmaSayisi is 0 calls kizart
                    // and dellendir, and a hit when it is 1 marks it for removal and counts it in
                    // yokEdilenBakteriSayisi.
                    if (bakteri_yesil[k].vurulmaSayisi==0) {bakteri_yesil[k].kizart();bakteri_yesil[k].dellendir();}
                    else if (bakteri_yesil[k].vurulmaSayisi==1) {bakteri_yesil[k].silinsin_mi = true; yokEdilenBakteriSayisi++;  }
                }
                // Tested only when i is 0, so each esasHucre contact is handled once instead of
                // once per immune cell; any touch by a bacterium fails the level.
                if (i==0 && ((dataA.equals(esasHucre) && dataB.equals(bakteri_yesil[k])) || (dataA.equals(bakteri_yesil[k]) && dataB.equals(esasHucre)))) { basarisiz=true;  esasHucre.saglikli = false;  }
            }
            for (int k = 0; k < bakteri_sayisi_klasik; k++) {
                // Classic and round bacteria are removed by a single hit, which also removes the
                // immune cell and adds one to yokEdilenBakteriSayisi.
                if ((dataA.equals(bagisiklik[i]) && dataB.equals(bakteri_klasik[k]))||(dataA.equals(bakteri_klasik[k]) && dataB.equals(bagisiklik[i])))
                {
                    bagisiklik[i].silinsin_mi = true;
                    bakteri_klasik[k].silinsin_mi = true;
                    yokEdilenBakteriSayisi++;
                }
                if (i==0 && ((dataA.equals(esasHucre) && dataB.equals(bakteri_klasik[k])) || (dataA.equals(bakteri_klasik[k]) && dataB.equals(esasHucre)))) {  basarisiz=true;  esasHucre.saglikli = false;  }
            }
            for (int k = 0; k < bakteri_sayisi_yuvarlak; k++) {
                if ((dataA.equals(bagisiklik[i]) && dataB.equals(bakteri_yuvarlak[k]))||(dataA.equals(bakteri_yuvarlak[k]) && dataB.equals(bagisiklik[i])))
                {
                    bagisiklik[i].silinsin_mi = true;
                    bakteri_yuvarlak[k].silinsin_mi = true;
                    yokEdilenBakteriSayisi++;
                }
                if (i==0 &&((dataA.equals(esasHucre) && dataB.equals(bakteri_yuvarlak[k])) || (dataA.equals(bakteri_yuvarlak[k]) && dataB.equals(esasHucre)))) {  basarisiz=true;   esasHucre.saglikli = false; }
            }
        }
    }

    /**
     * Pauses play and shows the next-level box; Settings.hangiLevelde is raised only when it
     * equals 10, so repeated calls or replays after progress has moved on change nothing.
     */
    private void levelBasariileTamamlandi() {
            oyunuDurdur.durdu_mu=true;
            mKutusuSonrakiLeveleGec.gorunsunMu=true;
        if (Settings.hangiLevelde==10) {Settings.hangiLevelde++;  Settings.save(game.getFileIO()); }
    }

    /**
     * The other three contact callbacks are left empty, so only contact start affects the game.
     */
    @Override public void endContact(Contact contact) {}
    @Override public void preSolve(Contact contact, Manifold oldManifold) { }
    @Override public void postSolve(Contact contact, ContactImpulse impulse) { }
    
    
    
}
