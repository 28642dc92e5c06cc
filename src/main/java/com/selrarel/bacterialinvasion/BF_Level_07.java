/*
 * Runs the seventh level with the same frame flow as level 6, but with 54 bacteria, five immune
 * cells and two rockets that release bacteria in two rounds. The first round sends indices 0 to
 * 17, and the second sends the remaining 36 once those 18 are destroyed. The constructor builds
 * the zero-gravity world and all objects, update steps physics and routes touches while the shared
 * oyunuDurdur.durdu_mu flag decides whether time passes, and present draws everything back to
 * front. beginContact handles immune-cell bounces with a hit counter, counts kills, starts the
 * second round and the win, and flags failure when a bacterium touches the main cell.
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

public class BF_Level_07 extends Screen implements ContactListener {
    float skala;


    //BAKTERİLER
    int bakteri_sayisi=54;
    Bakteri_Yuvarlak[] bakteri = new Bakteri_Yuvarlak[bakteri_sayisi];
    int bagisiklik_sayisi=5;
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    /**
     * The size 5 matches the literal 5 in every face loop.
     */
    HucreYuzu[] hucreYuzu = new HucreYuzu[5];

    /**
     * Set by beginContact and never cleared here, so once true the level stays paused behind the
     * failure box.
     */
    private boolean basarisiz=false;

    /**
     * Kills by immune cells; 18 starts the second round and 54 wins the level.
     */
    int yokEdilenBakteriSayisi=0;

    Game oyun;

    Activity aktivite;

    World dunya;

    BF_Sahne_07 level;

    EsasHucre esasHucre;

    YerGosterici yerGosterici;

    Roket roket1;

    Roket roket2;

    AtisYonuBelirleyici atis;

    MesajKutusu mesajKutusuBaslangic;

    MesajKutusuLevellerveYenile mKutusuBasarisiz;

    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;

    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;

    OyunuDurdur oyunuDurdur;

    private HizliLevelGec hizliLevelGec;

    public BF_Level_07(Game game){


        super(game);
        oyun = game;
        // This cast throws ClassCastException unless the Game implementation is also an Activity.
        aktivite = (Activity) oyun;

        Vec2 yerCekimi = new Vec2(0.0f, 0f);
        dunya = new World(yerCekimi);
        // Forces are cleared after each step, so they act only during the step they were applied
        // for.
        dunya.setAutoClearForces(true);

        level = new BF_Sahne_07(dunya,oyun);

        //ESAS HÜCRE
        esasHucre =new EsasHucre(oyun,dunya,40f,8f);



        //ORTAMDAKİ ZARARLI MİKROPLAR BAKTERİLERİ YARATIYORUZ.
        for(int si=0;si< bakteri_sayisi;si++){
            // The third argument runs from 4 up to 4 + 53 × 0.5 = 30.5 for the last bacterium.
            bakteri[si]=new Bakteri_Yuvarlak(oyun,dunya,4f+(si*0.5f),100f,esasHucre);
        }


        yerGosterici=new YerGosterici();



        //HÜCRENİN YAPISI İÇERİSİNDE YER ALAN MADDELER.
        for(int hg=0;hg<5;hg++){
            hucreYuzu[hg]=new HucreYuzu(oyun,hg,yerGosterici,esasHucre);
        }


        //HÜCREDE YÜZEN BEYAZ KAN HÜCRELERİ
        for(int ba=0;ba<bagisiklik_sayisi;ba++){
            // Passes 0.1f here where level 6 passes 0.2f, and beyazlastir is called on each cell
            // right after it is built.
            bagisiklik[ba]=new BagisiklikHucresi(oyun,dunya,ba,yerGosterici,0.1f);
            bagisiklik[ba].beyazlastir();
        }

        roket1 =new Roket(oyun);
        // The two rockets send indices 0–8 and 9–17 straight away, with opposite first flags and
        // with 105 versus 110 as their second arguments.
        roket1.dagitimYap(true,105f,bakteri,0,8);
        roket2 =new Roket(oyun);
        roket2.dagitimYap(false,110f,bakteri,9,17);


        atis=new AtisYonuBelirleyici(bagisiklik,yerGosterici,null,oyun);

        mesajKutusuBaslangic=new MesajKutusu(oyun,"Get Ready and Tap to Start!",40f,64f,7);

        mKutusuBasarisiz=new MesajKutusuLevellerveYenile(oyun,"You failed! What do you want?",40f,64f,esasHucre, aktivite);


        mKutusuOyunDurdu=new MesajKutusuLevellerYenileveDevamEt(oyun,esasHucre,"Game is paused... What do you want?",40f,64f,
                aktivite);


        mKutusuSonrakiLeveleGec=new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun,"You win!.. Now go to the next level!",40f,64f,
                esasHucre, aktivite);

        // durdu_mu on this object is the one pause state read throughout the screen.
        oyunuDurdur=new OyunuDurdur(oyun,74f,122f,atis);

        hizliLevelGec=new HizliLevelGec(oyun,70f,104f);

        // Registered after every body exists, so contacts from the first step are seen.
        dunya.setContactListener(this);



    }
    /**
     * Same order as level 6: start pause, ads, physics step, touches, failure, object updates,
     * then screen changes last.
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
            oyun.reklamiGoster();
        }else{
            oyun.reklamiGizle();
        }

        //OYUNUN DURDURULDUĞU ANDA fizigin güncellenme süresi sıfır olmalı
        if(oyunuDurdur.durdu_mu==true){
            // A zero step freezes all bodies during any pause, including the start screen.
            deltaTime=0;
        }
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
                // The first touch event of any kind ends the start pause.
                mesajKutusuBaslangic.gorunsunMu =false;
                esasHucre.oyununBasiMi=false;
                oyunuDurdur.durdu_mu =false;
            }

            // The skip button wins the level without the remaining kills.
            if(hizliLevelGec.ekrandaBirseylerOldu(event)){
                levelBasariileTamamlandi();
            }
        }

        if(basarisiz){
            // Comes after the touch loop, so a failed level cannot be unpaused by a touch in the
            // same frame.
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
            // Gets the unzeroed time, so face parts keep moving during a pause.
            hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        }

        //HÜCRE İÇERSİNDEN SERBEST DOLAN BEYAZ KAN HÜCRELERİ
        for(int ba=0;ba<bagisiklik_sayisi;ba++){
            bagisiklik[ba].update(deltaTime,oyunuDurdur.durdu_mu);
        }


        // Both rockets are updated and drawn every frame, whether or not they have been sent.
        roket1.update(deltaTime,oyunuDurdur.durdu_mu);
        roket2.update(deltaTime,oyunuDurdur.durdu_mu);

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

        // Each method clears its flag before building the new screen, so a request fires once.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.sahneyiTemizle();

        // Scene first and message boxes last, so the boxes draw over everything.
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

        roket1.present(g, oyunuDurdur.durdu_mu);
        roket2.present(g, oyunuDurdur.durdu_mu);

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
            // A new instance rebuilds the whole level from scratch.
            game.setScreen(new BF_Level_07(game));
        }

    }



    //SONRAKİ LEVELE GEÇİLECEKSE SONRAKİ LEVELİ YÜKLE
    private void levelGec(){


        if(esasHucre.sonrakiLeveleGec){
            esasHucre.sonrakiLeveleGec=false;
            // Goes on to level 8.
            game.setScreen(new BF_Level_08(game));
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
     * Contacts with a body that has no user data are skipped; the others are matched with equals
     * against every immune cell, bacterium and the main cell.
     */
    @Override
    public void beginContact(Contact contact) {
        Object o1 = contact.getFixtureA().getBody().getUserData();
        Object o2 = contact.getFixtureB().getBody().getUserData();
        if (o1 == null || o2 == null)
            return;

        for(int si=0;si<bagisiklik_sayisi;si++){
            // Unlike level 6, a tepiklendi immune cell is not used up at once: each contact
            // re-enables collisions and lowers beyazCani by one.
            if(bagisiklik[si].tepiklendi&&(o1.equals(bagisiklik[si])||o2.equals(bagisiklik[si]))){
                bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
                bagisiklik[si].beyazCani--;

                // Removal waits until the counter drops below zero, and the counter is then
                // restored from beyazCaniBaslangic. With a start value of 2, the third contact
                // removes the cell (2 → 1 → 0 → -1).
                if(bagisiklik[si].beyazCani<0){
                    bagisiklik[si].tepiklendi=false;
                    bagisiklik[si].silinsin_mi=true;
                    bagisiklik[si].beyazCani=bagisiklik[si].beyazCaniBaslangic;
                }
            }

            for(int bi=0;bi<bakteri_sayisi;bi++){
                if(!bakteri[bi].silinsin_mi && ((o1.equals(bagisiklik[si])&&o2.equals(bakteri[bi]))||(o1.equals(bakteri[bi])&&o2.equals(bagisiklik[si])))){
                    // Hitting a bacterium uses up the immune cell at once, whatever beyazCani
                    // holds.
                    bagisiklik[si].tepiklendi=false;
                    bagisiklik[si].silinsin_mi=true;
                    bakteri[bi].silinsin_mi=true;
                    yokEdilenBakteriSayisi++;
                    // The first round covers indices 0–17, so the 18th kill sends 18–35 and 36–53
                    // together, with each rocket's first flag the opposite of its starting call.
                    if(yokEdilenBakteriSayisi==18) {
                        roket1.dagitimYap(false,105f,bakteri,18,35);
                        roket2.dagitimYap(true,110f,bakteri,36,53);
                    }
                    // Each bacterium is counted at most once, so 54 is reached exactly once.
                    if(yokEdilenBakteriSayisi==54)levelBasariileTamamlandi();
                }

                // Tested only when si is 0, so each bacterium is checked against the main cell
                // once per contact.
                if(si==0){
                    if((o1.equals(esasHucre)&&o2.equals(bakteri[bi]))||(o1.equals(bakteri[bi])&&o2.equals(esasHucre))){
                        basarisiz=true;
                        esasHucre.saglikli=false;
                    }
                }
            }
        }


    }

    /**
     * Shared by the final kill and the skip button.
     */
    private void levelBasariileTamamlandi(){
        //OYUNU DURDUR DURUMUNA SOK.
        oyunuDurdur.durdu_mu=true;
        //MESAJ KUTUSUNU AÇMA İSTEĞİNDE BULUN.
        mKutusuSonrakiLeveleGec.gorunsunMu=true;
        //Kullanıcı kaçıncı levelde bulunuyorsa bir üst levelin açılmasını sağla.
        if(Settings.hangiLevelde==7) {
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
