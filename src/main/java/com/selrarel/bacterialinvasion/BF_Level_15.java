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

public class BF_Level_15 extends Screen implements ContactListener{

    float skala;
    int kabukluSayisi = 4;                                                                              // Ayni anda kullanilan kabuklu nesnesi sayisi
    Kabuklu_Serbest_ikili[] kabuklu = new Kabuklu_Serbest_ikili[kabukluSayisi];                         // Kabuklu nesneleri icin dizi
    int bagisiklik_sayisi = 4;                                                                          // Bu levelde olmasi gereken toplam bagisiklik hucresi sayisi
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];                          // Bagisiklik hucreleri icin dizi
    HucreYuzu[] hucreYuzu = new HucreYuzu[5];
    private boolean basarisiz = false;                                                                  // Eger esas hucre bir kabuklu ile temasa gecerse, bu degisken true olur ve level basarisiz olur
    int yokEdilenBakteriSayisi = 0;                                                                     // Toplam yok edilen bakteri sayisi
    private float kabukluYenidenOlusturmaBeklemeSuresi = 4.1f;                                          // Bu sure araliginda ekranda kabuklu yokken yeniden bir kabuklu olusturulur
    private float kabukluYenidenOlusturmaBeklemeSuresiSayaci = 0.0f;                                    // Bu olusturma suresi sayaci
    private boolean bakterilerBittiSiraKabuklularda = false;
    private int toplamOlusturulanKabuklu = kabukluSayisi;                                               // Meydana gelen kabuklu sayisi


    /* ============================================= [ Bu sahnede kullanilacak nesneler ] =============================================================================== */
    Game oyun;
    Activity aktivite;

    World dunya;                                                                            // --> JBox2d dunyasi

    BF_Sahne_15 level;                                                       // Level sahnesi

    EsasHucre esasHucre;                                                                    // --> Esas hucre; kabuklularla temas ederse level basarisiz olur

    Pervane pervane1;
    Pervane pervane2;

    YerGosterici yerGosterici;

    AtisYonuBelirleyici atis;                                                               // --> Bu sinif, atisin yonunu belirlemek amaciyla olusturulmustur

    MesajKutusu mesajKutusuBaslangic;                                                      // Oyun baslangicini belirten bir mesaj
    MesajKutusuLevellerveYenile mKutusuBasarisiz;                                          // Level basarisiz oldugunda cikacak mesaj
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;                  // Bu mesaj, level basariyla tamamlandiginda cikar
    OyunuDurdur oyunuDurdur;                                                               // Oyunu pause etme dugmesi
    private HizliLevelGec hizliLevelGec;
    /* ================================================================================================================================================================== */


    public BF_Level_15(Game oyun) {
        super(oyun);
        this.oyun = oyun;
        aktivite = (Activity) oyun;

        Vec2 yerCekimi = new Vec2(0.0f,0.0f);                                               // Dunya icin sifir yerCekimi tanimlanir
        dunya = new World(yerCekimi);                                                       // ve bir de "world" objesi yaratilir.
        // Forces are cleared after every step, so any force applied to a body lasts for one step
        // only.
        dunya.setAutoClearForces(true);                                                     // setAutoClearForces(true) -> Bu kod bir sonraki step icin kuvvet kaydini siler

        level = new BF_Sahne_15(dunya, oyun);
        esasHucre = new EsasHucre(oyun, dunya, 40f, 8f);

                                                                                                            // ve artik bakteriler eklenir
        for (int kb=0; kb<kabukluSayisi; kb++){
            // Each constructed shell takes one egg from the scene, and each later respawn takes
            // another, so the egg count drops once for every shell that is created.
            level.kabukluYumurtaAzalt();
            // kb%2 alternates the second argument between 0 and 1 across the four slots; the note
            // asks for an even shell count so the two values stay balanced.
            kabuklu[kb] = new Kabuklu_Serbest_ikili(oyun, dunya, true, esasHucre, kb%2);            // XXX: Kabuklu sayisi cift sayi olsun
        }
        // Only the first two slots start with a body; slots 2 and 3 stay empty and are filled by
        // the respawn timer in update.
        kabuklu[0].kabukluOlustur();
        kabuklu[1].kabukluOlustur();

        pervane1 = new Pervane(oyun, 6.2f, 117.8f);
        pervane2 = new Pervane(oyun, 73.6f, 117.8f);
        yerGosterici = new YerGosterici();

        for(int hg =0; hg<5; hg++) {
            hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        }

        for (int ba=0; ba<bagisiklik_sayisi; ba++){
            bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);      // Lazim olan tum bagisiklik hucreleri eklenir
        }

        atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);

        mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40f,64f,15);
        mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40f,64f, esasHucre, aktivite);  // Level basarisiz oldugunda cikacak mesaj kutusu
        mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun,esasHucre,  "Game is paused... What do you want?", 40f,64f, aktivite);

        mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You have won!.. Now go to the next level!", 40f,64f, esasHucre, aktivite);
        oyunuDurdur = new OyunuDurdur(oyun,62f, 122f, atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70f,104f);

        // Set after all bodies are built; beginContact reads the arrays and esasHucre, so they
        // must exist before the first step.
        dunya.setContactListener(this);                                                        // Dunyaya temas dinleyicisi vermek
    }

    @Override
    public void update(float deltaTime) {                                               // Sahnenin guncellenmesi. Her hucrenin kendi guncellemeleri vardir.
        /* =================================== [ Baslangic olmasi ] ========================================== */
        if (esasHucre.oyununBasiMi){                // Eger oyunun basiysa baslangic mesaji gorunsun, oyun dursun
            mesajKutusuBaslangic.gorunsunMu = true;
            oyunuDurdur.durdu_mu = true;
        }
        /* =================================================================================================== */

        /* ========================================================= [ Reklam ve fizik adimi ] ======================================================== */
        if (oyunuDurdur.durdu_mu) oyun.reklamiGoster();
        else oyun.reklamiGizle();
        float mesajVarkenHareketEdenlerinZamani = deltaTime;
        if (oyunuDurdur.durdu_mu) deltaTime = 0.0f;
        // When paused deltaTime is forced to 0, so the world step, the respawn timer and every
        // object fed deltaTime stand still; the unmodified copy above keeps message boxes and
        // faces animating while paused.
        dunya.step(deltaTime, 8,3);
        /* ============================================================================================================================================ */

        /* ====================================== [ Kabuklularin yeniden olusturulmasi ] ============================================= */
        if (toplamOlusturulanKabuklu < 31){                                         // Olusturulan toplam kabuklu sayisi 31'den kucukse, hala olusturulmasi gerekiyor. Olusturmaya devam et
            for(int kb=0; kb<kabukluSayisi; kb++){
                if (kabuklu[kb].b2_kabuklu == null && !bakterilerBittiSiraKabuklularda){     // Eger bir kabuklu yoksa/yok edilmisse
                    // One shared timer serves all four slots, and it only advances while some slot
                    // is empty. With two empty slots it gains deltaTime twice per frame, so the
                    // 4.1 second wait is reached in about 2.05 seconds.
                    kabukluYenidenOlusturmaBeklemeSuresiSayaci += deltaTime;
                    if (kabukluYenidenOlusturmaBeklemeSuresiSayaci > kabukluYenidenOlusturmaBeklemeSuresi){        // Ve o kabuklunun olusturulma zamani gelmisse
                        level.kabukluYumurtaAzalt();                                    // Sahnedeki kabuklu yumurta sayisini azalt
                        kabuklu[kb].kabukluOlustur();                                   // ve bir kabuklu daha olustur
                        toplamOlusturulanKabuklu ++;                                    // Bir tane kabuklu daha olusturuldu
                        // Resetting inside the loop means at most one shell spawns per wait
                        // period, and another empty slot later in the same loop starts counting
                        // from zero again.
                        kabukluYenidenOlusturmaBeklemeSuresiSayaci = 0f;                // Bir tane kabuklu daha olusturduktan sonra olusturma suresi sayacini sifirla
                    }
                }
            }
        }

        /* ============== [ Level bitti mi ] ================= */
        if (toplamOlusturulanKabuklu == 31){
            boolean temiz = true;

            for(int kb=0; kb<kabukluSayisi; kb++){
                if(kabuklu[kb].b2_kabuklu != null) temiz = false;
            }

            // This can run on every frame once the condition holds; the progress guard inside
            // keeps the level counter from being raised more than once.
            if (temiz) levelBasariileTamamlandi();

        }
        /* ============================================= */
        /* ================================================================================================= */

        List<Input.TouchEvent> touchEvents = oyun.getInput().getTouchEvents();
        oyun.getInput().getKeyEvents();
        /* ====================================== [ Ekrandakileri duyurma/ yakalama ] ======================================= */
        int len = touchEvents.size();
        for(int i=0; i<len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // The pause button is tested with x shifted by 120 scaled units, and the shift is
            // undone before other handlers see the same event object, since the event is changed
            // in place.
            event.x +=120.0f*G.skala;
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            event.x -=120.0f*G.skala;

            atis.ekrandaBirseylerOldu(event);

            if (mKutusuBasarisiz.gorunsunMu) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if (mKutusuOyunDurdu.gorunsunMu) mKutusuOyunDurdu.ekrandaBirseylerOldu(event,oyunuDurdur);
            if (mKutusuSonrakiLeveleGec.gorunsunMu) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

            // Any touch, wherever it lands, dismisses the start message and unpauses. This runs
            // after the handlers above, so the same first touch has already been passed to the aim
            // handler.
            if (esasHucre.oyununBasiMi){
                mesajKutusuBaslangic.gorunsunMu = false;
                esasHucre.oyununBasiMi = false;
                oyunuDurdur.durdu_mu = false;
            }

            // Hizli level gecme dugmesine basildiysa level tamamlanir
            if (hizliLevelGec.ekrandaBirseylerOldu(event)){
                levelBasariileTamamlandi();
            }
        }
        /* ======================================================================================================= */

        if (basarisiz) {                    // Eger bu level basarisizsa
            oyunuDurdur.durdu_mu = true;                    // Oyunu durdur
            mKutusuBasarisiz.gorunsunMu = true;             // ve level basarisiz mesajini ekranda goster
        }

        level.update(deltaTime, oyunuDurdur.durdu_mu);

        for(int kb=0; kb<kabukluSayisi; kb++){
            kabuklu[kb].update(deltaTime,oyunuDurdur.durdu_mu);
        }
        esasHucre.update(deltaTime,oyunuDurdur.durdu_mu);
        // The cell faces get the unpaused time so they keep moving behind a message.
        for (int hg=0; hg<5; hg++) hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        for(int si=0;si<bagisiklik_sayisi;si++)bagisiklik[si].update(deltaTime,oyunuDurdur.durdu_mu);
        pervane1.update(deltaTime,oyunuDurdur.durdu_mu);
        pervane2.update(deltaTime,oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime,oyunuDurdur.durdu_mu);
        atis.update(deltaTime,oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
        hizliLevelGec.update(deltaTime,oyunuDurdur.durdu_mu);

        // Screen changes come last so this frame's updates finish before the new screen replaces
        // this one; each flag is cleared first so the switch happens only once.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = oyun.getGraphics();
        g.sahneyiTemizle();

         // Sahneyi ciz (arkaplan vs)
        level.present(g,oyunuDurdur.durdu_mu);
        esasHucre.present(g,oyunuDurdur.durdu_mu);
        for (int hg=0; hg<5; hg++) hucreYuzu[hg].present(g,oyunuDurdur.durdu_mu);
        for (int si=0; si<bagisiklik_sayisi; si++)bagisiklik[si].present(g,oyunuDurdur.durdu_mu);
        for(int kb=0; kb<kabukluSayisi; kb++){
            kabuklu[kb].present(g,oyunuDurdur.durdu_mu);
        }

        pervane1.present(g,oyunuDurdur.durdu_mu);
        pervane2.present(g,oyunuDurdur.durdu_mu);

        oyunuDurdur.present(g,oyunuDurdur.durdu_mu);
        atis.present(g,oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.present(g,oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g,oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g,oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g,oyunuDurdur.durdu_mu);
        hizliLevelGec.present(g,oyunuDurdur.durdu_mu);
    }

    private void levelTekrarla(){
        if (esasHucre.levelTekrarlasinMi){
            esasHucre.levelTekrarlasinMi = false;
            // Restart builds a brand new level with its own world, so all counters and timers
            // start again from their field values.
            oyun.setScreen(new BF_Level_15(oyun));
        }
    }

    private void levelGec(){
        if (esasHucre.sonrakiLeveleGec){
            esasHucre.sonrakiLeveleGec = false;
            oyun.setScreen(new BF_Level_16(oyun));
        }
    }


    @Override
    public void pause() {
        Settings.save(oyun.getFileIO());
    }

    @Override
    public void resume() {}

    @Override
    public void dispose() {}


    /* ============================== [ Fizik motoru icin olusturulan ContactListener ] ============================ */
    @Override
    public void beginContact(Contact contact) {         // Iki vucut temas ettiginde bu fonksiyon cagirilir
        Object a = contact.getFixtureA().getBody().getUserData();   // Iki temas eden objeyi almak icin
        Object b = contact.getFixtureB().getBody().getUserData();   // kodlar

        // Bodies without user data, such as scene walls, are ignored; the checks below also need a
        // non-null a to call equals.
        if (a==null || b==null) return;

        for(int si = 0;  si<bagisiklik_sayisi; si++){
            // A launched immune cell is marked for removal on its first hit with anything. Removal
            // is deferred through silinsin_mi, because the world is locked during the step and
            // bodies cannot be destroyed here.
            if (bagisiklik[si].tepiklendi && (a.equals(bagisiklik[si]) || b.equals(bagisiklik[si]))) {      // Firlatilan bagisiklik hucresi herhangi bir seye carpinca silinir
                bagisiklik[si].tepiklendi = false;
                bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
                bagisiklik[si].silinsin_mi = true;

                // XXX: silme islemi burada yapilmaz, cunku temas sirasinda fizik dunyasi kilitlidir. Bunun yerine bir degisken atanir.
            }

            // The main cell against shell test does not depend on si, so it is run only on the
            // first pass of the outer loop instead of once per immune cell.
            if (si==0){
                for(int kb=0; kb<kabukluSayisi; kb++){
                    if ((a.equals(esasHucre) && b.equals(kabuklu[kb])) || (a.equals(kabuklu[kb]) && b.equals(esasHucre))){              // Eger esas hucre kabuklularla temasa gecerse
                        // Failure is only flagged here; update shows the failure box after the
                        // step finishes.
                        basarisiz = true;
                        esasHucre.saglikli = false;
                    }
                }
            }

            for(int kb=0; kb<kabukluSayisi; kb++){                                               // Her bir kabuklu tek tek ele alinir
                if ((a.equals(bagisiklik[si]) && b.equals(kabuklu[kb])) || (a.equals(kabuklu[kb]) && b.equals(bagisiklik[si]))){      // Bagisiklik hucresi ile kabuklu temas ettiyse
                    // When duruyor_yuruyor is set the shell is protected: the immune cell is not
                    // removed by this branch and only a clink sound plays. The first branch above
                    // may still have marked a launched cell for removal.
                    if (!kabuklu[kb].duruyor_yuruyor) {                             // Kabuklu korumasizsa ikisi de silinir
                        bagisiklik[si].tepiklendi = false;
                        bagisiklik[si].silinsin_mi = true;
                        kabuklu[kb].silinsin_mi = true;
                    }
                    else {                                                          // Degilse sadece tinlama sesi verilir
                        kabuklu[kb].tinlamaSesiVer();
                    }
                }
            }
        }

    }

    private void levelBasariileTamamlandi(){        // Eger level basariyla tamamlandiysa bu asagidaki kodlar
        oyunuDurdur.durdu_mu = true;                    // Oyunu durdur
        mKutusuSonrakiLeveleGec.gorunsunMu = true;         // ve sonraki levele gec mesajini ekranda goster

        // Progress is saved only when the player's current level is exactly 15, so replaying an
        // earlier finished level never lowers or raises the stored level twice.
        if (Settings.hangiLevelde == 15){
            Settings.hangiLevelde ++;
            Settings.save(oyun.getFileIO());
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
    /* ============================================================================================================================================================== */

}
