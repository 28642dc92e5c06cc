/*
 * Runs level 13: it builds a zero-gravity JBox2D world with the main cell, 75 round and 30 classic
 * bacteria, two immune cells, an ice cube and the on-screen controls, then steps, draws and
 * resolves collisions each frame. The update method turns touches into control actions, advances
 * the world (time is frozen while paused) and then each object, and ends by checking whether to
 * restart the level or move to level 14. The beginContact method counts kills. Those kill counts
 * release further waves of bacteria and, at 75 round and 30 classic kills, end the level as a win.
 * The pause flag oyunuDurdur.durdu_mu is the state nearly every call shares.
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

/**
 * Registers itself as the world's contact listener, so the JBox2D world calls beginContact during
 * dunya.step, inside update.
 */
public class BF_Level_13 extends Screen implements ContactListener {
    //**************GENEL OBJELER
    Game oyun;
    /**
     * Same object as oyun, cast so the message boxes can be given an Activity; the cast throws
     * ClassCastException unless the Game implementation is an Android Activity.
     */
    Activity aktivite;
    World dunya;

    /**
     * Field initializers below run before this body, so every array is already allocated when the
     * loops fill it.
     */
    public BF_Level_13(Game oyun) {
        super(oyun);
        this.oyun = oyun;
        aktivite = (Activity) this.oyun;

        // Zero gravity, so bodies move only through the forces and velocities the game objects
        // apply.
        Vec2 yerCekimi = new Vec2(0, 0);
        dunya = new World(yerCekimi);
        // Forces applied during a step are cleared after it, so they have to be reapplied every
        // frame.
        dunya.setAutoClearForces(true);
        level = new BF_Sahne_13(dunya, oyun);

        //******ESAS HUCRE
        esasHucre = new EsasHucre(oyun, dunya, 40f, 8f);

        //**************BAKTERİLER
        for (int geziciBakteri_yuvarlak = 0; geziciBakteri_yuvarlak < bakteri_sayisi_yuvarlak; geziciBakteri_yuvarlak++) {
            // The third argument grows by 0.5 per index, from 4 for index 0 to 41 for index 74;
            // each bacterium also gets esasHucre.
            bakteri_yuvarlak[geziciBakteri_yuvarlak] = new Bakteri_Yuvarlak(oyun, dunya, (float) (4 + geziciBakteri_yuvarlak * 0.5), 100, esasHucre);
        }
        for (int geziciBakteri_klasik = 0; geziciBakteri_klasik < bakteri_sayisi_klasik; geziciBakteri_klasik++) {
            // Same spacing as the round bacteria: the 30 classic ones get 4 to 18.5.
            bakteri_klasik[geziciBakteri_klasik] = new Bakteri_Klasik(oyun, dunya, (float) (4 + geziciBakteri_klasik * 0.5), 100, esasHucre);
        }
        //*******HUCRE YUZU
        yerGosterici = new YerGosterici();
        for (int geziciHucreYuzu = 0; geziciHucreYuzu < 5; geziciHucreYuzu++) {
            // Five cell faces share one YerGosterici with the immune cells and the ice cube, and
            // each face gets its index 0 to 4.
            hucreYuzu[geziciHucreYuzu] = new HucreYuzu(oyun, geziciHucreYuzu, yerGosterici, esasHucre);
        }

        //******************BAGISIKLIK HUCRESI
        for (int geziciBagisikligi = 0; geziciBagisikligi < bagisiklik_sayisi; geziciBagisikligi++) {
            // The immune cells get indices 0 and 1 and the shared YerGosterici.
            bagisiklik[geziciBagisikligi] = new BagisiklikHucresi(oyun, dunya, geziciBagisikligi, yerGosterici, 0.1f);

        }
        // Gets bagisiklik_sayisi, which is 2, one past the immune cells' indices 0 and 1.
        buzKupu = new BuzKupu(oyun, dunya, bagisiklik_sayisi, yerGosterici, 0.5f);
        roket1 = new Roket(oyun);
        // Opening wave: roket1 takes round bacteria 0 to 9 and roket2 takes 10 to 19, with
        // opposite flags. The rest wait for the kill counts in beginContact.
        roket1.dagitimYap(true, 105f, bakteri_yuvarlak, 0, 9);
        roket2 = new Roket(oyun);
        roket2.dagitimYap(false, 110f, bakteri_yuvarlak, 10, 19);
        otobus = new Otobus_Klasik(oyun);
        // The aiming control gets the immune cells, the ice cube and the shared YerGosterici.
        atis = new AtisYonuBelirleyici_buzlu(bagisiklik, yerGosterici, buzKupu, oyun);
        mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40f, 64f, 13);
        mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40f, 64f, esasHucre, aktivite);
        mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt_buzlu(oyun, esasHucre, "Game is paused... What do you want?", 40f, 64f, aktivite);
        mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40f, 64f, esasHucre, aktivite);
        oyunuDurdur = new OyunuDurdur_buzlu(oyun, 74f, 122f, atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70f, 104f);
        // Registered last, once every field that beginContact reads is assigned.
        dunya.setContactListener(this);

    }

    @Override
    public void update(float deltaTime) {
        // While the start flag is set, the start box is shown and the game is kept paused until
        // the first touch.
        if (esasHucre.oyununBasiMi) {
            mesajKutusuBaslangic.gorunsunMu = true;
            oyunuDurdur.durdu_mu = true;
        }
        // The ad is shown exactly on frames where the game is paused, and hidden otherwise.
        if (oyunuDurdur.durdu_mu)
            oyun.reklamiGoster();
        else
            oyun.reklamiGizle();

        // Keeps the real frame time before deltaTime may be zeroed. The cell faces and message
        // boxes are driven by it, so they still animate while paused.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;
        if (oyunuDurdur.durdu_mu == true) {
            deltaTime = 0; //oyun durdurulduğunda dokunmatiklerin hareketleri vs. vs. çalışmasın sadece mesaj kutusu var. O yüzden 0 verdik.
        }
        // With deltaTime 0 during a pause the step advances nothing. It uses 8 velocity and 3
        // position iterations. Contacts found here reach beginContact before any object update
        // below.
        dunya.step(deltaTime, 8, 3);

        //******DOKUNMATİK İŞLEMLERİ
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        // Each event goes to the pause button and the aiming control first, then to whichever
        // message boxes are visible.
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // The pause button gets the pause box so a tap can open it.
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);
            //***************MESAJ KUTULARI
            if (mKutusuBasarisiz.gorunsunMu)
                mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if (mKutusuOyunDurdu.gorunsunMu)
                mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if (mKutusuSonrakiLeveleGec.gorunsunMu)
                mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

            //******OYUNUN BAŞI
            if (esasHucre.oyununBasiMi) {
                mesajKutusuBaslangic.gorunsunMu = false; //Artık görünsün mesaj kutusu olsun mu diye bir soru sormadan.
                esasHucre.oyununBasiMi = false;  //Başlangıcı artık yaşadık. Tekrar olmasın dolayısıyla.
                oyunuDurdur.durdu_mu = false;//Zaten başta durdu olarak algıladık.Bastığında harekete geçsin ekran. O yüzden aşağıdaki koşulu false yapmamız gerekiyor.
            }
            //**********OYUNU HIZLI BİTİR
            if (hizliLevelGec.ekrandaBirseylerOldu(event))
                levelBasariileTamamlandi();
        }

        //*****EGER BASARISIZSA
        if (basarisiz) {
            // Set again every frame once a bacterium has touched the main cell, so the failure box
            // stays up until the player picks an option.
            oyunuDurdur.durdu_mu = true;
            mKutusuBasarisiz.gorunsunMu = true;
        }
        //******BAKTERİLERİN DURUMU
        for (int geziciBakteri_yuvarlak = 0; geziciBakteri_yuvarlak < bakteri_sayisi_yuvarlak; geziciBakteri_yuvarlak++) {
            bakteri_yuvarlak[geziciBakteri_yuvarlak].update(deltaTime, oyunuDurdur.durdu_mu);
            // The ice cube's tepiklendi state is copied to every bacterium each frame, after that
            // bacterium's own update, so the freeze takes effect from the next frame.
            if (buzKupu.tepiklendi) {
                bakteri_yuvarlak[geziciBakteri_yuvarlak].buzlu = true;
            } else {
                bakteri_yuvarlak[geziciBakteri_yuvarlak].buzlu = false;
            }
        }
        // Classic bacteria get the same update and freeze copy as the round ones.
        for (int geziciBakteri_klasik = 0; geziciBakteri_klasik < bakteri_sayisi_klasik; geziciBakteri_klasik++) {
            bakteri_klasik[geziciBakteri_klasik].update(deltaTime, oyunuDurdur.durdu_mu);
            if (buzKupu.tepiklendi) {
                bakteri_klasik[geziciBakteri_klasik].buzlu = true;
            } else {
                bakteri_klasik[geziciBakteri_klasik].buzlu = false;
            }
        }
        //*******ESAS HUCRE DURUMU
        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
        //*******HUCRE YUZUNUN DURUMU
        for (int geziciHucreYuzu = 0; geziciHucreYuzu < 5; geziciHucreYuzu++) {
            // Uses the unpaused time, so the faces keep moving behind an open message box.
            hucreYuzu[geziciHucreYuzu].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        }
        //*********BAGISIKLIK HUCRESININ DURUMU
        for (int geziciBagisikligi = 0; geziciBagisikligi < bagisiklik_sayisi; geziciBagisikligi++) {
            bagisiklik[geziciBagisikligi].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        buzKupu.update(deltaTime, oyunuDurdur.durdu_mu);
        // The scene also mirrors the ice state, presumably for its drawing.
        if (buzKupu.tepiklendi) {
            level.buzlu = true;
        } else {
            level.buzlu = false;
        }
        //*******YIYECEK HAREKETLERİ
        roket1.update(deltaTime, oyunuDurdur.durdu_mu);
        roket2.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus.update(deltaTime, oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);
        //*****MESAJ KUTULARINI SOOUNDA TUTMAK İÇİN KULLANDIĞIMIZ YER. Eğer ki bunları update etmezsek çalışmazlar.
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        //*******HIZLI LEVEL GEÇ
        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        //************SEVİYE UYGULAMALARI
        levelTekrarla();
        // Runs after every update, so a level swap requested during this frame takes effect before
        // the next one. If both flags are set, levelTekrarla sets its screen first and levelGec
        // replaces it.
        levelGec();

    }

    @Override
    public void present(float deltaTime) {
        // Uses the inherited game field, which refers to the same object as oyun.
        Graphics g = game.getGraphics();
        //******TÜM EKRANDAKİ DEĞİŞİKLİKLERİ TEMİZLEMEK İÇİN YAZDIK BU KODLARI
        g.sahneyiTemizle();
        // Draws in a fixed order after clearing: scene, bacteria, main cell, faces, immune cells,
        // ice cube and carriers. Controls and message boxes come last, after all game objects.
        level.present(g, oyunuDurdur.durdu_mu);
        for (int geziciBakteri_yuvarlak = 0; geziciBakteri_yuvarlak < bakteri_sayisi_yuvarlak; geziciBakteri_yuvarlak++) {
            bakteri_yuvarlak[geziciBakteri_yuvarlak].present(g, oyunuDurdur.durdu_mu);
        }
        for (int geziciBakteri_klasik = 0; geziciBakteri_klasik < bakteri_sayisi_klasik; geziciBakteri_klasik++) {
            bakteri_klasik[geziciBakteri_klasik].present(g, oyunuDurdur.durdu_mu);
        }
        esasHucre.present(g, oyunuDurdur.durdu_mu);
        for (int geziciHucreYuzu = 0; geziciHucreYuzu < 5; geziciHucreYuzu++) {
            hucreYuzu[geziciHucreYuzu].present(g, oyunuDurdur.durdu_mu);
        }
        for (int geziciBagisikligi = 0; geziciBagisikligi < bagisiklik_sayisi; geziciBagisikligi++) {
            bagisiklik[geziciBagisikligi].present(g, oyunuDurdur.durdu_mu);
        }
        buzKupu.present(g, oyunuDurdur.durdu_mu);
        roket1.present(g, oyunuDurdur.durdu_mu);
        roket2.present(g, oyunuDurdur.durdu_mu);
        otobus.present(g, oyunuDurdur.durdu_mu);
        oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
        atis.present(g, oyunuDurdur.durdu_mu);
        mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);

    }

    @Override
    public void pause() {
        // Saves the settings, including the unlocked level, whenever the screen is paused.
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
        // Bodies carry their game object as user data, so these references are compared against
        // the fields below with equals.
        Object nesne1 = contact.getFixtureA().getBody().getUserData();
        Object nesne2 = contact.getFixtureB().getBody().getUserData();
        if (nesne1 != null && nesne2 != null)//Aksi halde nesnelerden biri karışık olunca Android durum çöküyor.
        {
            //**********BUZ KUPUNUN ETKILESIMI
            if (nesne1.equals(buzKupu) || nesne2.equals(buzKupu)) {
                // Any contact with the ice cube triggers this, whatever the other body is.
                buzKupu.yiyecekGorevdeArtikCarpisabilsin();
            }
            // The bacterium checks are nested in this loop, so every immune cell and bacterium
            // pair is tested once per contact.
            for (int geziciBagisikligi = 0; geziciBagisikligi < bagisiklik_sayisi; geziciBagisikligi++) {
                // A launched immune cell that touches any body is reset and marked for removal,
                // even if the other body is not a bacterium.
                if (bagisiklik[geziciBagisikligi].tepiklendi == true && (nesne1.equals(bagisiklik[geziciBagisikligi]) || nesne2.equals(bagisiklik[geziciBagisikligi]))) {
                    bagisiklik[geziciBagisikligi].tepiklendi = false;
                    bagisiklik[geziciBagisikligi].bagisiklikGorevdeArtikCarpisabilsin();
                    bagisiklik[geziciBagisikligi].silinsin_mi = true;
                }
                // Fixture order in a contact is not fixed, so both branches run the same kill
                // logic, one for each order.
                for (int geziciBakteri_yuvarlak = 0; geziciBakteri_yuvarlak < bakteri_sayisi_yuvarlak; geziciBakteri_yuvarlak++) {
                    // The silinsin_mi check stops a bacterium already marked from being counted
                    // twice if it touches an immune cell again.
                    if (nesne1.equals(bagisiklik[geziciBagisikligi]) && nesne2.equals(bakteri_yuvarlak[geziciBakteri_yuvarlak]) && !bakteri_yuvarlak[geziciBakteri_yuvarlak].silinsin_mi) {
                        bagisiklik[geziciBagisikligi].silinsin_mi = true;
                        bakteri_yuvarlak[geziciBakteri_yuvarlak].silinsin_mi = true;
                        yokEdilenBakteriSayisi_yuvarlak++;
                        // Round waves: 7 kills release classic 0 to 2. At 17 round kills, bacteria
                        // 20 to 39 come out while up to three of the first 20 may still be alive.
                        // At 35, 40 to 59 follow.
                        if (yokEdilenBakteriSayisi_yuvarlak == 7) {
                            otobus.dagitimYap(true, 110, bakteri_klasik, 0, 2);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak == 17) {
                            roket1.dagitimYap(false, 105.0f, bakteri_yuvarlak , 20 , 29);
                            roket2.dagitimYap(true, 110.0f, bakteri_yuvarlak , 30 , 39);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak == 35) {
                            roket1.dagitimYap(false, 105.0f, bakteri_yuvarlak , 40 , 49);
                            roket2.dagitimYap(true, 110.0f, bakteri_yuvarlak , 50 , 59);
                        }
                        // The final wave needs both 60 round and 20 classic kills. It is tested
                        // after either kind of kill, so whichever count arrives last sets it off.
                        // It fires once, because the next kill moves one count away from its
                        // target.
                        if (yokEdilenBakteriSayisi_yuvarlak == 60 && yokEdilenBakteriSayisi_klasik == 20) {
                            roket2.dagitimYap(true, 85.0f, bakteri_yuvarlak , 60 , 74);
                            otobus.dagitimYap(false,95.0f,bakteri_klasik, 20 , 29);
                        }
                    } else if (nesne1.equals(bakteri_yuvarlak[geziciBakteri_yuvarlak]) && nesne2.equals(bagisiklik[geziciBagisikligi]) && !bakteri_yuvarlak[geziciBakteri_yuvarlak].silinsin_mi) {
                        // Same as the branch above with the bodies in the other order.
                        bagisiklik[geziciBagisikligi].silinsin_mi = true;
                        bakteri_yuvarlak[geziciBakteri_yuvarlak].silinsin_mi = true;
                        yokEdilenBakteriSayisi_yuvarlak++;
                        if (yokEdilenBakteriSayisi_yuvarlak == 7) {
                            otobus.dagitimYap(true, 110, bakteri_klasik, 0, 2);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak == 17) {
                            roket1.dagitimYap(false, 105.0f, bakteri_yuvarlak , 20 , 29);
                            roket2.dagitimYap(true, 110.0f, bakteri_yuvarlak , 30 , 39);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak == 35) {
                            roket1.dagitimYap(false, 105.0f, bakteri_yuvarlak , 40 , 49);
                            roket2.dagitimYap(true, 110.0f, bakteri_yuvarlak , 50 , 59);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak == 60 && yokEdilenBakteriSayisi_klasik == 20) {
                            roket2.dagitimYap(true, 85.0f, bakteri_yuvarlak , 60 , 74);
                            otobus.dagitimYap(false,95.0f,bakteri_klasik, 20 , 29);
                        }
                    }
                    // Limited to the first immune index so a main-cell contact is checked once per
                    // contact, not once per immune cell. Any bacterium touching the main cell
                    // fails the level; the code does not check its silinsin_mi flag here.
                    if (geziciBagisikligi == 0) {
                        if (nesne1.equals(esasHucre) && nesne2.equals(bakteri_yuvarlak[geziciBakteri_yuvarlak])) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        } else if (nesne1.equals(bakteri_yuvarlak[geziciBakteri_yuvarlak]) && nesne2.equals(esasHucre)) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }

                // Classic bacteria follow the same pairing, dedupe and failure rules as the round
                // ones, with their own count.
                for (int geziciBakteri_klasik = 0; geziciBakteri_klasik < bakteri_sayisi_klasik; geziciBakteri_klasik++) {
                    // An immune cell and an unmarked classic bacterium in this order count one
                    // classic kill.
                    if (nesne1.equals(bagisiklik[geziciBagisikligi]) && nesne2.equals(bakteri_klasik[geziciBakteri_klasik]) && !bakteri_klasik[geziciBakteri_klasik].silinsin_mi) {
                        bagisiklik[geziciBagisikligi].silinsin_mi = true;
                        bakteri_klasik[geziciBakteri_klasik].silinsin_mi = true;
                        yokEdilenBakteriSayisi_klasik++;
                        // Classic waves: 0-2 at 7 round kills, 3-7 at 3 classic kills, 8-14 at 8,
                        // 15-19 at 15 and 20-29 in the final wave, each once all released so far are dead. All of them must stay under the
                        // 30-slot array.
                        if (yokEdilenBakteriSayisi_klasik == 3) {
                            otobus.dagitimYap(false, 110, bakteri_klasik, 3, 7);
                        }
                        if (yokEdilenBakteriSayisi_klasik == 8) {
                            otobus.dagitimYap(true, 110.0f, bakteri_klasik, 8 , 14);
                        }
                        if (yokEdilenBakteriSayisi_klasik == 15) {
                            otobus.dagitimYap(false, 110.0f, bakteri_klasik, 15, 19);
                        }
                        // Same combined 60 and 20 trigger as in the round branch.
                        if (yokEdilenBakteriSayisi_yuvarlak == 60 && yokEdilenBakteriSayisi_klasik == 20) {
                            roket2.dagitimYap(true, 85.0f, bakteri_yuvarlak , 60 , 74);
                            otobus.dagitimYap(false,95.0f,bakteri_klasik, 20 , 29);
                        }
                    } else if (nesne1.equals(bakteri_klasik[geziciBakteri_klasik]) && nesne2.equals(bagisiklik[geziciBagisikligi]) && !bakteri_klasik[geziciBakteri_klasik].silinsin_mi) {
                        bagisiklik[geziciBagisikligi].silinsin_mi = true;
                        bakteri_klasik[geziciBakteri_klasik].silinsin_mi = true;
                        yokEdilenBakteriSayisi_klasik++;
                        if (yokEdilenBakteriSayisi_klasik == 3) {
                            otobus.dagitimYap(false, 110, bakteri_klasik, 3, 7);
                        }
                        if (yokEdilenBakteriSayisi_klasik == 8) {
                            otobus.dagitimYap(true, 110.0f, bakteri_klasik, 8, 14);
                        }
                        if (yokEdilenBakteriSayisi_klasik == 15) {
                            otobus.dagitimYap(false, 110.0f, bakteri_klasik, 15, 19);
                        }
                        if (yokEdilenBakteriSayisi_yuvarlak== 60 && yokEdilenBakteriSayisi_klasik == 20) {
                            roket2.dagitimYap(true, 85.0f, bakteri_yuvarlak , 60 , 74);
                            otobus.dagitimYap(false,95.0f,bakteri_klasik, 20 , 29);
                        }
                    }
                    if (geziciBagisikligi == 0) {
                        if (nesne1.equals(esasHucre) && nesne2.equals(bakteri_klasik[geziciBakteri_klasik])) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        } else if (nesne1.equals(bakteri_klasik[geziciBakteri_klasik]) && nesne2.equals(esasHucre)) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }
                // Both counts equal the full array sizes only after every bacterium has been
                // killed. Inside the immune loop this can call the win method once per immune
                // cell; repeat calls only repeat the flag settings.
                if (yokEdilenBakteriSayisi_yuvarlak == 75 && yokEdilenBakteriSayisi_klasik == 30) {
                    levelBasariileTamamlandi();
                }

            }
        }

    }

    //*******LEVEL
    BF_Sahne_13 level;
    //*******ESAS HUCRE
    EsasHucre esasHucre;
    //******HUCRE YUZU
    HucreYuzu[] hucreYuzu = new HucreYuzu[5]; //5 adet hucre yuzu eklemek için
    //*****YER GOSTERICI
    YerGosterici yerGosterici;
    //**************BAKTERİLER
    int bakteri_sayisi_yuvarlak = 75;
    /**
     * Field initializers run in order, so these counts are set before the arrays below use them as
     * lengths.
     */
    int bakteri_sayisi_klasik = 30;
    /**
     * Index ranges given to dagitimYap must stay below 75 for round and 30 for classic bacteria.
     */
    Bakteri_Yuvarlak[] bakteri_yuvarlak = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];
    Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];

    //**********BAGISIKLIK HUCRELERI
    int bagisiklik_sayisi = 2;
    /**
     * Two immune cells, indices 0 and 1, which is also why the ice cube is built with 2.
     */
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    //**********BUZ ENGELİ
    BuzKupu buzKupu;
    //*****YIYECEKLER
    Roket roket1;
    Roket roket2;
    Otobus_Klasik otobus;
    //****ATIS YONÜ BELİRLEYİCİ
    AtisYonuBelirleyici_buzlu atis;
    //**********MESAJ KUTULARI
    MesajKutusu mesajKutusuBaslangic;
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt_buzlu mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
    //*****Oyunu durdur ikonu.
    OyunuDurdur_buzlu oyunuDurdur;
    //******HIZLI LEVEL GEC
    private HizliLevelGec hizliLevelGec;
    //****** BASARISIZ BASARILI
    private boolean basarisiz = false;
    //******YOK EDILEN BAKTERI SAYISI
    int yokEdilenBakteriSayisi_yuvarlak= 0;
    /**
     * Each count rises by one only when a still-unmarked bacterium of its kind is hit by an immune
     * cell, so they never go past the array sizes of 75 and 30.
     */
    int yokEdilenBakteriSayisi_klasik = 0;
    float skala;

    //******LEVEL TEKRARLAMA COZUMU
    private void levelTekrarla() {

        // The flag is cleared before the new screen is built, so the request is handled once.
        if (esasHucre.levelTekrarlasinMi) {
            esasHucre.levelTekrarlasinMi = false;
            // A fresh instance builds a new world and resets every count and flag.
            game.setScreen(new BF_Level_13(game));
        }
    }

    //******LEVEL GEÇ COZUMU
    private void levelGec() {

        // Checked once per frame after updates; the flag is cleared first so only one level 14
        // screen is created.
        if (esasHucre.sonrakiLeveleGec) {
            esasHucre.sonrakiLeveleGec = false;
            game.setScreen(new BF_Level_14(game));
        }
    }

    //******LEVEL BASARIYLA TAMAMLANDI
    private void levelBasariileTamamlandi() {
        // Pauses the game behind the win box, whether reached through the kill counts or the
        // quick-finish control.
        oyunuDurdur.durdu_mu = true;
        mKutusuSonrakiLeveleGec.gorunsunMu = true;
        // The level counter advances and is saved only when this is the furthest level reached, so
        // replaying level 13 later or calling this again leaves it unchanged.
        if (Settings.hangiLevelde == 13) {
            Settings.hangiLevelde++;
            Settings.save(game.getFileIO());
        }
    }

    /**
     * Only contact beginnings matter here; the other three callbacks are empty because
     * ContactListener requires them.
     */
    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse contactImpulse) {

    }

}
