/*
 * Runs one level of a physics-driven game. The constructor builds a zero-gravity JBox2D world,
 * fills fixed-size arrays of bacteria, immune cells and carriers, and registers the screen as the
 * world's contact listener. Each update steps the world, where beginContact counts kills, releases
 * later waves and detects failure or victory through shared counters and flags. It then routes
 * touch input and updates every object, and present draws them in a fixed order. Level changes
 * happen only at the end of update, by replacing this screen with a new one.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Screen;

import java.util.List;
import java.util.Random;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

/**
 * Acts both as the screen driven by the game loop and as the JBox2D contact listener, so collision
 * counters are shared directly between beginContact and update.
 */
public class BF_Level_18 extends Screen implements ContactListener {
    int bakteri_sayisi_yuvarlak = 15;
    /**
     * Array sizes come from the count fields, and every loop below uses those counts as bounds, so
     * a count and its array must change together.
     */
    Bakteri_Yuvarlak[] bakteri_yuvarlak = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];

    int bakteri_sayisi_klasik = 15;
    Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];

    int ziplayan_sayisi = 3;
    Ziplayan[] ziplayan = new Ziplayan[ziplayan_sayisi];

    int bakteri_sayisi_yesil = 7;
    Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];

    int bolunen_sayisi = 5;
    /**
     * Holds 10 entries because each of the 5 splitting bacteria owns two halves: bolunen[i] maps
     * to bolum[i] and bolum[bolunen_sayisi + i].
     */
    int bolum_bakteri_sayisi = bolunen_sayisi * 2;

    /**
     * Set inside beginContact when a splitting bacterium is hit, and cleared in update once its
     * halves have been created.
     */
    private boolean bolunmeDurumu[] = new boolean[bolunen_sayisi];
    Bolunen_Bakteri[] bolunen = new Bolunen_Bakteri[bolunen_sayisi];
    Bolum_Bakteri[] bolum = new Bolum_Bakteri[bolum_bakteri_sayisi];

    int bagisiklik_sayisi = 3;
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];

    /**
     * The size 5 has to match the literal 5 used by the hucreYuzu loops in the constructor, update
     * and present.
     */
    HucreYuzu hucreYuzu[] = new HucreYuzu[5];

    /**
     * Set only by beginContact when a bacterium touches esasHucre; it is never reset here, so
     * update keeps re-applying the pause and the failure box on every frame after that.
     */
    private boolean basarisiz = false;

    /**
     * Kill counters, each compared with its array size in the win check at the end of
     * beginContact.
     */
    int yokEdilenYuvarlakBakteriSayisi = 0;
    int yokEdilenKlasikBakteriSayisi = 0;
    int yokEdilenYesilBakteriSayisi = 0;
    private int yokEdilenBolumBakterisiSayisi = 0;

    /**
     * Seconds accumulated since the last green release; it only grows while every round and
     * classic bacterium is destroyed and the game is not paused.
     */
    private float zamanSayaci_yesil = 0;
    private int sayac_yesil = 0;
    /**
     * Makes sure the splitting bacteria are released once, after all green ones have been
     * scheduled.
     */
    private boolean bolunebilenlerinDaigitimiYapildi = false;

    float skala;
    Game oyun;
    Activity aktivite;
    World dunya;
    BF_Sahne_18 level;

    EsasHucre esasHucre;
    YerGosterici yerGosterici;

    private Roket roket;
    private Otobus_Klasik otobus_klasik;
    private Otobus_Yesil otobus_yesil;
    private Otobus_Bolunen otobus_bolunen;

    AtisYonuBelirleyici atis;

    MesajKutusu mesajKutusuBaslangic;
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;

    OyunuDurdur oyunuDurdur;
    private HizliLevelGec hizliLevelGec;

    /**
     * Builds every object the level needs up front; bacteria are released later by the carriers
     * rather than being created during play.
     */
    public BF_Level_18(Game game) {
        super(game);
        this.oyun = game;
        aktivite = (Activity) game;

        // Zero gravity, so bodies move only under forces applied by the game objects themselves.
        Vec2 yerCekimi = new Vec2(0.0f, 0.0f);
        dunya = new World(yerCekimi);
        dunya.setAutoClearForces(true);
        level = new BF_Sahne_18(dunya, oyun);

        esasHucre = new EsasHucre(oyun, dunya, 40.0f, 8.0f);

        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            // Round bacteria start in a row at y 100, with x running from 4.0 to 11.0 in steps of
            // 0.5; classic and splitting bacteria use the same spacing.
            bakteri_yuvarlak[i] = new Bakteri_Yuvarlak(oyun, dunya, 4.0f + i * 0.5f, 100.0f, esasHucre);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i] = new Bakteri_Klasik(oyun, dunya, 4.0f + i * 0.5f, 100.0f, esasHucre);
        }
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            bakteri_yesil[i] = new Bakteri_Yesil(oyun, dunya, 4.0f + i * 0.25f, 100.0f, esasHucre);
        }
        Random rasgele = new Random();
        for (int i = 0; i < ziplayan_sayisi; i++) {
            // Each jumper gets a random offset in 0..19 plus a 20-unit slot, so for i = 2 the x
            // value falls between 50 and 69.
            ziplayan[i] = new Ziplayan(oyun, dunya, 10 + rasgele.nextInt(20) + i * 20, 70.0f, esasHucre);
            // Only the jumpers are created here; the other bacteria are handed out later through
            // dagitimYap calls.
            ziplayan[i].ziplayanOlustur();
        }
        for (int i = 0; i < bolunen_sayisi; i++) {
            bolunen[i] = new Bolunen_Bakteri(oyun, dunya, 4.0f + i * 0.5f, 100.0f, esasHucre);
        }
        for (int i = 0; i < bolum_bakteri_sayisi; i++) {
            // All halves are built at (20, 20) and moved with konumBelirle to their parent's
            // position when it is hit.
            bolum[i] = new Bolum_Bakteri(oyun, dunya, 20.0f, 20.0f, esasHucre);
        }

        yerGosterici = new YerGosterici();

        for (int hg = 0; hg < 5; hg++) {
            hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        }

        for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
            bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.1f);
        }

        roket = new Roket(oyun);
        // Releases the first wave of round bacteria, index 0 to 0; beginContact releases the
        // remaining waves as kills are counted.
        roket.dagitimYap(true, 105.0f, bakteri_yuvarlak, 0, 0);

        otobus_klasik = new Otobus_Klasik(oyun);
        otobus_klasik.dagitimYap(false, 105.0f, bakteri_klasik, 0, 0);

        // The green and splitting carriers are built but given nothing yet; update hands them
        // bacteria once the earlier waves are cleared.
        otobus_yesil = new Otobus_Yesil(oyun);

        otobus_bolunen = new Otobus_Bolunen(oyun);

        atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);

        mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40f, 64f, 18);
        mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun,
                "You failed! What do you want?", 40f, 64f, esasHucre,
                aktivite);
        mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun,
                esasHucre, "Game is paused... What do you want?", 40f, 64f,
                aktivite);
        mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(
                oyun, "You win!.. Now go to the next level!", 40f,
                64f, esasHucre, aktivite);
        oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70, 104);

        // Registered last so that every array the callbacks read is already filled.
        dunya.setContactListener(this);
    }

    @Override
    public void update(float deltaTime) {
        // At the start of a level the game stays paused and the start message stays visible until
        // the first touch event clears oyununBasiMi.
        if (esasHucre.oyununBasiMi) {
            mesajKutusuBaslangic.gorunsunMu = true;
            oyunuDurdur.durdu_mu = true;
        }

        if (oyunuDurdur.durdu_mu)
            oyun.reklamiGoster();
        else
            oyun.reklamiGizle();

        // Keeps the real frame time for message boxes and cell faces, so they keep animating while
        // deltaTime is zeroed for the paused world.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;

        if (oyunuDurdur.durdu_mu)
            deltaTime = 0;
        // beginContact runs inside this step, so the kill counters and flags it changes are
        // already up to date for the rest of this update. 8 and 3 are the velocity and position
        // iteration counts.
        dunya.step(deltaTime, 8, 3);

        // Green bacteria are released one per interval after every round and classic bacterium is
        // destroyed. The first waits more than 1 second and each later one more than 3, so all 7
        // take roughly 1 + 6 × 3 = 19 seconds of unpaused time.
        if (sayac_yesil < bakteri_sayisi_yesil) {
            if (yokEdilenYuvarlakBakteriSayisi == bakteri_sayisi_yuvarlak && yokEdilenKlasikBakteriSayisi == bakteri_sayisi_klasik) {
                zamanSayaci_yesil += deltaTime;
                int beklemeSuresiYesil = 3;
                if (sayac_yesil == 0) {
                    beklemeSuresiYesil = 1;
                }
                if (zamanSayaci_yesil > beklemeSuresiYesil) {
                    otobus_yesil.dagitimYap(false, 105.0f, bakteri_yesil, sayac_yesil, sayac_yesil);
                    sayac_yesil++;
                    zamanSayaci_yesil = 0;
                }
            }
        } else {
            // When sayac_yesil reaches 7, all five splitting bacteria, index 0 to 4, go out in a
            // single dispatch that runs only once.
            if (!bolunebilenlerinDaigitimiYapildi) {
                otobus_bolunen.dagitimYap(true, 105.0f, bolunen, 0, bolunen_sayisi - 1);
                bolunebilenlerinDaigitimiYapildi = true;
            }
        }

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and dropped, so they do not pile up in the input queue.
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Every event reaches the pause control and the aiming control first, and then
            // whichever message boxes are visible.
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);

            if (mKutusuBasarisiz.gorunsunMu)
                mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if (mKutusuOyunDurdu.gorunsunMu)
                mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if (mKutusuSonrakiLeveleGec.gorunsunMu)
                mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

            // Any touch event, not only a tap, ends the start state and unpauses the game.
            if (esasHucre.oyununBasiMi) {
                mesajKutusuBaslangic.gorunsunMu = false;
                esasHucre.oyununBasiMi = false;
                oyunuDurdur.durdu_mu = false;
            }

            // The quick-pass control finishes the level directly, with the same result as winning.
            if (hizliLevelGec.ekrandaBirseylerOldu(event)) {
                levelBasariileTamamlandi();
            }
        }
        // Checked after input, so a failure overrides any unpause made by touches in the same
        // frame.
        if (basarisiz) {
            oyunuDurdur.durdu_mu = true;
            mKutusuBasarisiz.gorunsunMu = true;
        }
        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            bakteri_yuvarlak[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < ziplayan_sayisi; i++) {
            ziplayan[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            bakteri_yesil[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bolunen_sayisi; i++) {
            bolunen[i].update(deltaTime, oyunuDurdur.durdu_mu);

            // a hit splitting bacterium spawns its two halves
            if (bolunmeDurumu[i]) {
                // Halves are created here rather than in beginContact because the contact callback
                // runs during dunya.step, when JBox2D keeps the world locked.
                bolum[i].bakteriOlustur();
                bolum[bolunen_sayisi + i].bakteriOlustur();

                bolunmeDurumu[i] = false;
            }
        }
        for (int i = 0; i < bolum_bakteri_sayisi; i++)
            bolum[i].update(deltaTime, oyunuDurdur.durdu_mu);


        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);

        for (int hg = 0; hg < 5; hg++) {
            // Cell faces receive the real frame time instead of the zeroed deltaTime.
            hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        }
        for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
            bagisiklik[ba].update(deltaTime, oyunuDurdur.durdu_mu);
        }


        roket.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_bolunen.update(deltaTime, oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);

        // Message boxes also use the real frame time so they stay responsive while paused.
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);

        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);

        // Screen changes are done last, after every object has finished its update for this frame.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Drawing follows the same order as update: the scene first, then bacteria, the main cell
        // and its faces, immune cells, carriers, and finally the controls and message boxes.
        g.sahneyiTemizle();

        level.present(g, oyunuDurdur.durdu_mu);

        for (int i = 0; i < bakteri_sayisi_yuvarlak; i++) {
            bakteri_yuvarlak[i].present(g, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_klasik; i++) {
            bakteri_klasik[i].present(g, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < ziplayan_sayisi; i++) {
            ziplayan[i].present(g, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bakteri_sayisi_yesil; i++) {
            bakteri_yesil[i].present(g, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bolunen_sayisi; i++) {
            bolunen[i].present(g, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bolum_bakteri_sayisi; i++)
            bolum[i].present(g, oyunuDurdur.durdu_mu);

        esasHucre.present(g, oyunuDurdur.durdu_mu);

        for (int hg = 0; hg < 5; hg++) {
            hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
        }

        for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
            bagisiklik[ba].present(g, oyunuDurdur.durdu_mu);
        }

        roket.present(g, oyunuDurdur.durdu_mu);
        otobus_klasik.present(g, oyunuDurdur.durdu_mu);
        otobus_yesil.present(g, oyunuDurdur.durdu_mu);
        otobus_bolunen.present(g, oyunuDurdur.durdu_mu);

        oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
        atis.present(g, oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);

        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
    }

    /**
     * Restarts by building a completely new BF_Level_18, so no world, counter or flag carries over
     * from this instance.
     */
    private void levelTekrarla() {
        if (esasHucre.levelTekrarlasinMi) {
            esasHucre.levelTekrarlasinMi = false;
            game.setScreen(new BF_Level_18(game));
        }
    }

    /**
     * Goes to the next level when esasHucre.sonrakiLeveleGec is set; the flag is cleared before
     * the screen is replaced.
     */
    private void levelGec() {
        if (esasHucre.sonrakiLeveleGec) {
            esasHucre.sonrakiLeveleGec = false;
            game.setScreen(new BF_Level_19(game));
        }
    }

    @Override
    public void pause() {
        // Saves the settings whenever the screen is paused, which keeps unlocked progress.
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
        // Objects are identified by the user data on the two touching bodies, compared with equals
        // against each array entry.
        Object birinciObje = (contact.getFixtureA().getBody().getUserData());
        Object ikinciObje = (contact.getFixtureB().getBody().getUserData());

        // A contact involving a body without user data is ignored completely, and the win check at
        // the end is skipped as well.
        if (birinciObje != null && ikinciObje != null) {

            for (int si = 0; si < bagisiklik_sayisi; si++) {
                // An immune cell flagged tepiklendi is cleared and marked for removal on its first
                // contact with any body that has user data.
                if (bagisiklik[si].tepiklendi
                        && (birinciObje.equals(bagisiklik[si]) || ikinciObje
                        .equals(bagisiklik[si]))) {
                    bagisiklik[si].tepiklendi = false;
                    bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
                    bagisiklik[si].silinsin_mi = true;
                }
                for (int yu = 0; yu < bakteri_sayisi_yuvarlak; yu++) {
                    if (!bakteri_yuvarlak[yu].silinsin_mi && ((birinciObje.equals(bagisiklik[si]) && ikinciObje
                            .equals(bakteri_yuvarlak[yu]))
                            || (birinciObje.equals(bakteri_yuvarlak[yu]) && ikinciObje
                            .equals(bagisiklik[si])))) {
                        bagisiklik[si].silinsin_mi = true;
                        bakteri_yuvarlak[yu].silinsin_mi = true;
                        yokEdilenYuvarlakBakteriSayisi++;
                        // Releases round bacteria in waves of 1, 2, 3, 4 and 5. Kills 1, 3, 6 and
                        // 10 are reached exactly when every bacterium released so far is gone, so
                        // for example the third kill releases indices 3 to 5. The true/false flag
                        // alternates between waves.
                        if (yokEdilenYuvarlakBakteriSayisi == 1) {
                            roket.dagitimYap(false, 105, bakteri_yuvarlak, 1, 2);
                        }
                        if (yokEdilenYuvarlakBakteriSayisi == 3) {
                            roket.dagitimYap(true, 105, bakteri_yuvarlak, 3, 5);
                        }
                        if (yokEdilenYuvarlakBakteriSayisi == 6) {
                            roket.dagitimYap(false, 105, bakteri_yuvarlak, 6, 9);
                        }
                        if (yokEdilenYuvarlakBakteriSayisi == 10) {
                            roket.dagitimYap(true, 105, bakteri_yuvarlak, 10, 14);
                        }
                    }
                    // Contact with the main cell does not depend on the immune cell, so it is
                    // tested only on the first outer pass to avoid repeating it bagisiklik_sayisi
                    // times.
                    if (si == 0) {
                        if ((birinciObje.equals(esasHucre) && ikinciObje
                                .equals(bakteri_yuvarlak[yu]))
                                || (birinciObje.equals(bakteri_yuvarlak[yu]) && ikinciObje
                                .equals(esasHucre))) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }

                for (int kl = 0; kl < bakteri_sayisi_klasik; kl++) {
                    if (!bakteri_klasik[kl].silinsin_mi && ((birinciObje.equals(bagisiklik[si]) && ikinciObje.equals(bakteri_klasik[kl]))
                            || (birinciObje.equals(bakteri_klasik[kl]) && ikinciObje.equals(bagisiklik[si])))) {
                        bagisiklik[si].silinsin_mi = true;
                        bakteri_klasik[kl].silinsin_mi = true;
                        yokEdilenKlasikBakteriSayisi++;
                        if (yokEdilenKlasikBakteriSayisi == 1) {
                            otobus_klasik.dagitimYap(true, 105, bakteri_klasik, 1, 2);
                        }
                        if (yokEdilenKlasikBakteriSayisi == 3) {
                            otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 3, 5);
                        }
                        if (yokEdilenKlasikBakteriSayisi == 6) {
                            otobus_klasik.dagitimYap(true, 105, bakteri_klasik, 6, 9);
                        }
                        if (yokEdilenKlasikBakteriSayisi == 10) {
                            otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 10, 14);
                        }
                    }
                    if (si == 0) {
                        if ((birinciObje.equals(esasHucre) && ikinciObje.equals(bakteri_klasik[kl])) ||
                                (birinciObje.equals(bakteri_klasik[kl]) && ikinciObje.equals(esasHucre))) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }

                for (int ye = 0; ye < bakteri_sayisi_yesil; ye++) {
                    // Green bacteria need two hits. At vurulmaSayisi 0 they get kizart and
                    // dellendir, at 1 they are removed and counted. This loop only reads
                    // vurulmaSayisi, so counting depends on it changing elsewhere after the first
                    // hit.
                    if ((birinciObje.equals(bagisiklik[si]) && ikinciObje.equals(bakteri_yesil[ye])) || (birinciObje.equals(bakteri_yesil[ye]) && ikinciObje.equals(bagisiklik[si]))) {
                        bagisiklik[si].silinsin_mi = true;
                        if (bakteri_yesil[ye].vurulmaSayisi == 0) {
                            bakteri_yesil[ye].kizart();
                            bakteri_yesil[ye].dellendir();
                        } else if (bakteri_yesil[ye].vurulmaSayisi == 1 && !bakteri_yesil[ye].silinsin_mi) {
                            bakteri_yesil[ye].silinsin_mi = true;
                            yokEdilenYesilBakteriSayisi++;
                        }
                    }
                    if (si == 0) {
                        if ((birinciObje.equals(esasHucre) && ikinciObje.equals(bakteri_yesil[ye])) || (birinciObje.equals(bakteri_yesil[ye]) && ikinciObje.equals(esasHucre))) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }

                for (int bb = 0; bb < bolum_bakteri_sayisi; bb++) {
                    // Only the halves count toward the kill total; hitting a splitting parent is
                    // not counted.
                    if (!bolum[bb].silinsin_mi && ((birinciObje.equals(bagisiklik[si]) && ikinciObje.equals(bolum[bb])) || (birinciObje.equals(bolum[bb]) && ikinciObje.equals(bagisiklik[si])))) {
                        bagisiklik[si].silinsin_mi = true;
                        bolum[bb].silinsin_mi = true;
                        yokEdilenBolumBakterisiSayisi++;

                        if (yokEdilenBolumBakterisiSayisi == 50)
                            levelBasariileTamamlandi();
                    }
                    if (si == 0) {
                        if ((birinciObje.equals(esasHucre) && ikinciObje.equals(bolum[bb])) || (birinciObje.equals(bolum[bb]) && ikinciObje.equals(esasHucre))) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }

                for (int bo = 0; bo < bolunen_sayisi; bo++) {
                    if ((birinciObje.equals(bagisiklik[si]) && ikinciObje.equals(bolunen[bo])) || (birinciObje.equals(bolunen[bo]) && ikinciObje.equals(bagisiklik[si]))) {
                        bagisiklik[si].silinsin_mi = true;
                        bolunen[bo].silinsin_mi = true;
                        bolunmeDurumu[bo] = true;
                        // Both halves are placed at the parent's current body position, read
                        // during the contact, before the parent is removed.
                        bolum[bo].konumBelirle(bolunen[bo].b2_bakteri.getPosition().x, bolunen[bo].b2_bakteri.getPosition().y);
                        bolum[bolunen_sayisi + bo].konumBelirle(bolunen[bo].b2_bakteri.getPosition().x, bolunen[bo].b2_bakteri.getPosition().y);
                    }
                    if (si == 0) {
                        if ((birinciObje.equals(esasHucre) && ikinciObje
                                .equals(bolunen[bo]))
                                || (birinciObje.equals(bolunen[bo]) && ikinciObje
                                .equals(esasHucre))) {
                            basarisiz = true;
                            esasHucre.saglikli = false;
                        }
                    }
                }
            }
        } else
            return;

        // Victory needs 15 round, 15 classic, 7 green and 10 half kills. The check runs after
        // every contact between two bodies that have user data.
        if ((yokEdilenYuvarlakBakteriSayisi == bakteri_sayisi_yuvarlak)
                && (yokEdilenKlasikBakteriSayisi == bakteri_sayisi_klasik)
                && (yokEdilenYesilBakteriSayisi == bakteri_sayisi_yesil)
                && (yokEdilenBolumBakterisiSayisi == bolum_bakteri_sayisi)) {
            levelBasariileTamamlandi();
        }
    }

    private void levelBasariileTamamlandi() {
        oyunuDurdur.durdu_mu = true;
        mKutusuSonrakiLeveleGec.gorunsunMu = true;

        // Progress moves from 18 to 19 only when this level is the furthest one reached, so
        // replaying it later does not push the stored level further.
        if (Settings.hangiLevelde == 18) {
            Settings.hangiLevelde++;
            Settings.save(game.getFileIO());
        }
    }

    /**
     * Only the start of a contact matters here; the other three callbacks are left empty.
     */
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
