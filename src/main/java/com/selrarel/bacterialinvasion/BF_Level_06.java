/*
 * Runs one playable level as a framework screen that also listens for jbox2d contacts. The
 * constructor builds a zero-gravity physics world and fills it with bacteria, immune cells, face
 * parts, a rocket, controls and message boxes. Each frame, update steps the world, sends touches
 * to the controls and any open boxes, updates every object, and then checks the flags that swap to
 * a fresh copy of this level or to the next one. present draws everything in a fixed back-to-front
 * order. beginContact turns collisions into kill counts, rocket waves, success or failure, and the
 * shared oyunuDurdur.durdu_mu flag freezes physics whenever the game is paused.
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

public class BF_Level_06 extends Screen implements ContactListener {
    float skala;


    //BAKTERİLER
    int bakteri_sayisi=36;
    Bakteri_Yuvarlak[] bakteri = new Bakteri_Yuvarlak[bakteri_sayisi];
    int bagisiklik_sayisi=4;
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    /**
     * Fixed at 5 to match the literal 5 used by every face loop in the constructor, update and
     * present.
     */
    HucreYuzu[] hucreYuzu = new HucreYuzu[5];

    /**
     * Set by beginContact when a bacterium touches the main cell and never cleared in this class,
     * so update pauses the game and opens the failure box on every frame after that.
     */
    private boolean basarisiz=false;

    /**
     * Counts bacteria destroyed by immune cells; set values release rocket waves, and reaching 36
     * completes the level.
     */
    int yokEdilenBakteriSayisi=0;

    Game oyun;

    Activity aktivite;

    World dunya;

    BF_Sahne_06 level;

    EsasHucre esasHucre;

    YerGosterici yerGosterici;

    Roket roket;

    AtisYonuBelirleyici atis;

    MesajKutusu mesajKutusuBaslangic;

    MesajKutusuLevellerveYenile mKutusuBasarisiz;

    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;

    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;

    OyunuDurdur oyunuDurdur;

    private HizliLevelGec hizliLevelGec;

    public BF_Level_06(Game game){


        super(game);
        oyun = game;
        // This cast throws ClassCastException unless the Game implementation is also an Activity;
        // the activity is handed to the three choice boxes.
        aktivite = (Activity) oyun;

        // Zero gravity on both axes, so the world adds no pull of its own to any body.
        Vec2 yerCekimi = new Vec2(0.0f, 0f);
        dunya = new World(yerCekimi);
        // jbox2d clears applied forces after every step, so a force only acts during the step it
        // was applied for.
        dunya.setAutoClearForces(true);

        level = new BF_Sahne_06(dunya,oyun);

        //ESAS HÜCRE
        esasHucre =new EsasHucre(oyun,dunya,40f,8f);



        //ORTAMDAKİ ZARARLI MİKROPLAR BAKTERİLERİ YARATIYORUZ.
        for(int si=0;si< bakteri_sayisi;si++){
            // The third argument grows by 0.5 per index, giving 4 for bacterium 0 and 4 + 35 × 0.5
            // = 21.5 for bacterium 35, with 100 fixed beside it.
            bakteri[si]=new Bakteri_Yuvarlak(oyun,dunya,4f+(si*0.5f),100f,esasHucre);
        }


        // This one instance is passed to every face part, every immune cell and the aiming
        // control.
        yerGosterici=new YerGosterici();



        //HÜCRENİN YAPISI İÇERİSİNDE YER ALAN MADDELER.
        for(int hg=0;hg<5;hg++){
            hucreYuzu[hg]=new HucreYuzu(oyun,hg,yerGosterici,esasHucre);
        }


        //HÜCREDE YÜZEN BEYAZ KAN HÜCRELERİ
        for(int ba=0;ba<bagisiklik_sayisi;ba++){
            bagisiklik[ba]=new BagisiklikHucresi(oyun,dunya,ba,yerGosterici,0.2f);
        }

        roket =new Roket(oyun);

        // Sends the first wave with the pair 0, 0; beginContact sends later waves as kills reach
        // the first number of the next pair.
        roket.dagitimYap(true,105f,bakteri,0,0);


        atis=new AtisYonuBelirleyici(bagisiklik,yerGosterici,null,oyun);

        mesajKutusuBaslangic=new MesajKutusu(oyun,"Get Ready and Tap to Start!",40f,64f,6);

        mKutusuBasarisiz=new MesajKutusuLevellerveYenile(oyun,"You failed! What do you want?",40f,64f,esasHucre, aktivite);


        mKutusuOyunDurdu=new MesajKutusuLevellerYenileveDevamEt(oyun,esasHucre,"Game is paused... What do you want?",40f,64f,
                aktivite);


        mKutusuSonrakiLeveleGec=new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun,"You win!.. Now go to the next level!",40f,64f,
                esasHucre, aktivite);

        // durdu_mu on this object is the single pause state that update, present and
        // beginContact's results all read and write.
        oyunuDurdur=new OyunuDurdur(oyun,74f,122f,atis);

        hizliLevelGec=new HizliLevelGec(oyun,70f,104f);

        // Registered only after every body has been created, so contacts from the very first step
        // reach beginContact.
        dunya.setContactListener(this);



    }
    /**
     * Per frame: hold the start pause, toggle ads, step physics, handle touches, apply failure,
     * update objects, then check for screen changes last, so every object finishes this frame
     * before the screen can be replaced.
     */
    @Override
    public void update(float deltaTime) {


        //MESAJ KUTUSU ZAMANLAYICI ORTAM GÜNCELLEME SÜRESİ
        float mesajVarkenHareketEdenlerinZamani=deltaTime;

        //OYUN YENİ BAŞLIYORSA.. OYUN BAŞLASIN MI MESAJ KUTUSUNU EKRANDA GÖSTER.
        if(esasHucre.oyununBasiMi==true){
            mesajKutusuBaslangic.gorunsunMu =true;
            oyunuDurdur.durdu_mu =true;
        }


        if(oyunuDurdur.durdu_mu ==true){
            // Ads show whenever the game is paused, which covers the start, pause, failure and win
            // states, and are hidden otherwise.
            oyun.reklamiGoster();
        }else{
            oyun.reklamiGizle();
        }

        //OYUNUN DURDURULDUĞU ANDA fizigin güncellenme süresi sıfır olmalı
        if(oyunuDurdur.durdu_mu==true){
            // A zero step keeps bodies frozen while paused, and the same zero reaches every object
            // that is updated with deltaTime.
            deltaTime=0;
        }
        // Uses 8 velocity and 3 position iterations per step.
        dunya.step(deltaTime, 8, 3);


        //EKRANDA OLANLARI ALGILAYACAK
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event =  touchEvents.get(i);
            //İLK ÖNCELİKLE, OYUN SAHNESİ İÇERİSİNDE OYUN DURDUR BUTONUNA BASILIYOR MU?
            //BASILIYORSA OYUNU DURDUR MESAJ KUTUSUNU AKTİF ET. OYUN DURSUN.
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            //DOKUNMAYI ATIŞ YÖNÜNÜ BELİRLEYEN UFAK BUTONLARA İLET.
            atis.ekrandaBirseylerOldu(event);



            //DEĞERE BAĞLI OLARAK BAZI FIRSATLARDA EKRANDA DOKUNMA DURUMU BAŞKA SINIFLARA VERİYORUZ...
            //TANIMLANMIŞ MESAJ KUTUSULARI EKRANDAYSA DOKUNMAYI ONLARA VERECEĞİZ
            if(mKutusuBasarisiz.gorunsunMu==true)mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if(mKutusuOyunDurdu.gorunsunMu==true)mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if(mKutusuSonrakiLeveleGec.gorunsunMu==true)mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
            //OYUN BAŞLARKEN, BU KUTU EKRANDAYSA TIKLAMAYLA OYUNU BAŞLATACAĞIZ
            if(esasHucre.oyununBasiMi==true){
                // Any touch event while the start flag is up starts play, after the pause button
                // and aiming control have already received that same event.
                mesajKutusuBaslangic.gorunsunMu =false;
                esasHucre.oyununBasiMi=false;
                oyunuDurdur.durdu_mu =false;
            }


            // The quick-skip button ends the level with a win, the same path as destroying the
            // last bacterium.
            if(hizliLevelGec.ekrandaBirseylerOldu(event)){
                levelBasariileTamamlandi();
            }
        }

        if(basarisiz){
            // Runs after the touch loop, so it overrides any unpause a touch made in the same
            // frame.
            oyunuDurdur.durdu_mu=true;
            mKutusuBasarisiz.gorunsunMu =true;
        }


        //Bakteriler Hareket
        for(int si=0;si< bakteri_sayisi;si++){
            bakteri[si].update(deltaTime,oyunuDurdur.durdu_mu);
        }

        //ESAS HÜCRE GÜNCELLENİYOR.
        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);


        //HÜCREYİ OLUŞTURAN YÜZ GÜNCELLENİYOR(DAİRE HALALERİ TOPLANTISI)
        for(int hg=0;hg<5;hg++){
            // Gets the unzeroed time, unlike the objects updated around it.
            hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        }

        //HÜCRE İÇERSİNDEN SERBEST DOLAN BEYAZ KAN HÜCRELERİ
        for(int ba=0;ba<bagisiklik_sayisi;ba++){
            bagisiklik[ba].update(deltaTime,oyunuDurdur.durdu_mu);
        }


        roket.update(deltaTime,oyunuDurdur.durdu_mu);

        //OYUNUN DURDUR DURDUR BUTONU GÜNCELLENİYOR.
        oyunuDurdur.update(deltaTime,oyunuDurdur.durdu_mu);
        //ATIŞ YÖNÜNÜ BELİRLEYEN UFAK BUTONLAR GÜNCELLENİYOR.
        atis.update(deltaTime, oyunuDurdur.durdu_mu);

        //MESAJKUTUSU AÇIKSA GÜNCELLENECEK
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);

        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);


        // Each method clears its flag before building the new screen, so the request is acted on
        // only once.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.sahneyiTemizle();

        // Draw order sets layering: scene, bacteria, main cell, face, immune cells, rocket,
        // controls, and finally the message boxes on top.
        level.present(g,oyunuDurdur.durdu_mu);

        for(int si=0;si< bakteri_sayisi;si++){
            bakteri[si].present(g, oyunuDurdur.durdu_mu);
        }

        esasHucre.present(g,oyunuDurdur.durdu_mu);

        for(int hg=0;hg<5;hg++){
            hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
        }

        for(int ba=0;ba<bagisiklik_sayisi;ba++){
            bagisiklik[ba].present(g, oyunuDurdur.durdu_mu);
        }

        roket.present(g, oyunuDurdur.durdu_mu);

        oyunuDurdur.present(g,oyunuDurdur.durdu_mu);
        atis.present(g, oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.present(g,oyunuDurdur.durdu_mu);

        mKutusuBasarisiz.present(g,oyunuDurdur.durdu_mu);

        mKutusuOyunDurdu.present(g,oyunuDurdur.durdu_mu);

        mKutusuSonrakiLeveleGec.present(g,oyunuDurdur.durdu_mu);

        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);


    }

    //LEVEL TEKRARLANACAKSA AYNI LEVELİ YENİDEN YÜKLE
    private void levelTekrarla(){


        if(esasHucre.levelTekrarlasinMi){
            esasHucre.levelTekrarlasinMi=false;
            // A brand-new instance rebuilds the world and every object, which is how the level
            // restarts.
            game.setScreen(new BF_Level_06(game));
        }

    }



    //SONRAKİ LEVELE GEÇİLECEKSE SONRAKİ LEVELİ YÜKLE
    private void levelGec(){


        if(esasHucre.sonrakiLeveleGec){
            esasHucre.sonrakiLeveleGec=false;
            game.setScreen(new BF_Level_07(game));
        }

    }

    @Override
    public void pause() {
        // Saves progress whenever the app is paused.
        Settings.save(game.getFileIO());
        //OYUN DURDUĞU ANDA BAŞKA BİR UYGULAMAYA GEÇİŞ YAPACAK, VERİLERİ KAYDEDİYORUZ
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Contacts in which either body has no user data are ignored; the rest are matched with equals
     * against each immune cell, each bacterium and the main cell.
     */
    @Override
    public void beginContact(Contact contact) {
        Object o1 = contact.getFixtureA().getBody().getUserData();
        Object o2 = contact.getFixtureB().getBody().getUserData();
        if (o1 == null || o2 == null)
            return;

        for(int si=0;si<bagisiklik_sayisi;si++){
            // An immune cell flagged tepiklendi is used up on its first contact with any body that
            // has user data: the flag clears, collisions are re-enabled and the cell is marked for
            // removal.
            if(bagisiklik[si].tepiklendi&&(o1.equals(bagisiklik[si])||o2.equals(bagisiklik[si]))){
                bagisiklik[si].tepiklendi=false;
                bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
                bagisiklik[si].silinsin_mi=true;
            }

            for(int bi=0;bi<bakteri_sayisi;bi++){
                // The silinsin_mi check stops a bacterium that is already marked from being
                // counted again by a later contact.
                if(!bakteri[bi].silinsin_mi && ((o1.equals(bagisiklik[si])&&o2.equals(bakteri[bi]))||(o1.equals(bakteri[bi])&&o2.equals(bagisiklik[si])))){

                    bagisiklik[si].silinsin_mi=true;
                    bakteri[bi].silinsin_mi=true;
                    yokEdilenBakteriSayisi++;
                    // Each threshold, 1, 4, 9, 16 and 25, equals the first number of the pair it
                    // sends, and the pairs 0–0, 1–3, 4–8, 9–15, 16–24 and 25–35 cover all 36
                    // indices; for example, the fourth kill sends 4–8.
                    if(yokEdilenBakteriSayisi==1)roket.dagitimYap(false,105f,bakteri,1,3);
                    if(yokEdilenBakteriSayisi==4)roket.dagitimYap(true,105f,bakteri,4,8);
                    if(yokEdilenBakteriSayisi==9)roket.dagitimYap(false,105f,bakteri,9,15);
                    if(yokEdilenBakteriSayisi==16)roket.dagitimYap(false,105f,bakteri,16,24);
                    if(yokEdilenBakteriSayisi==25)roket.dagitimYap(false,105f,bakteri,25,35);
                    // The count can reach 36 only once, since each bacterium is counted at most
                    // once.
                    if(yokEdilenBakteriSayisi==36)levelBasariileTamamlandi();
                }

                // Checked only on the first immune-cell pass, so each bacterium is tested against
                // the main cell once per contact.
                if(si==0){
                    if((o1.equals(esasHucre)&&o2.equals(bakteri[bi]))||(o1.equals(bakteri[bi])&&o2.equals(esasHucre))){
                        // Failure is only flagged here; update pauses the game and opens the box
                        // on its next run.
                        basarisiz=true;
                        esasHucre.saglikli=false;
                    }
                }
            }
        }


    }

    /**
     * Shared by the final kill and the quick-skip button.
     */
    private void levelBasariileTamamlandi(){
        //OYUNU DURDUR DURUMUNA SOK.
        oyunuDurdur.durdu_mu=true;
        //MESAJ KUTUSUNU AÇMA İSTEĞİNDE BULUN.
        mKutusuSonrakiLeveleGec.gorunsunMu=true;
        //Kullanıcı kaçıncı levelde bulunuyorsa bir üst levelin açılmasını sağla.
        if(Settings.hangiLevelde==6) {
            Settings.hangiLevelde++;
            Settings.save(game.getFileIO());
        }
    }
    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
