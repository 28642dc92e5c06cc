/*
 * Runs a level as a game screen in a zero-gravity JBox2D world with 10 Bakteri_Yesil, three
 * BagisiklikHucresi and the EsasHucre, with this class as the contact listener. update steps the
 * world, passes touches to the pause control, the aiming and any visible message boxes, and
 * updates every object, while present draws them in a fixed order. In beginContact a bacterium
 * needs two immune-cell hits: the first calls kizart and dellendir, the second flags it and counts
 * a kill, and set kill counts make otobus_01 dispatch further index ranges. Flags on oyunuDurdur,
 * the message boxes and esasHucre carry pause, failure, retry and next-level state between the
 * methods.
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

public class BF_Level_03 extends Screen implements ContactListener
{

    /**
     * Sizes the array and every loop over it; the 10th counted kill ends the level.
     */
    int bakteri_sayisi=10;
    Bakteri_Yesil bakteri[]=new Bakteri_Yesil[bakteri_sayisi];

    int bagisiklik_sayisi=3;
    BagisiklikHucresi bagisiklik[]=new BagisiklikHucresi[bagisiklik_sayisi];
    HucreYuzu hucreYuzu[]=new HucreYuzu[5];

    /**
     * Set only by beginContact and never cleared here; retrying builds a new screen instead.
     */
    private boolean basarisiz=false;
    /**
     * Raised only on a second hit, and only once per bacterium.
     */
    int yokEdilenBakteriSayisi=0;
    Game oyun;
    Activity aktivite;
    World dunya;
    float skala;
    BF_Sahne_03 level;
    EsasHucre esasHucre;
    YerGosterici yerGosterici;
    Otobus_Yesil otobus_01;
    AtisYonuBelirleyici atis;

    MesajKutusu mesajKutusuBaslangic;
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
    OyunuDurdur oyunuDurdur;
    private HizliLevelGec hizliLevelGec;




    public BF_Level_03(Game game)
    {
        super(game);
        oyun=game;aktivite=(Activity)game;
        Vec2 yerCekimi=new Vec2(0,0);
        dunya=new World(yerCekimi);
        dunya.setAutoClearForces(true);
        level =new BF_Sahne_03(dunya, oyun);
        esasHucre=new EsasHucre(oyun, dunya, 40, 8);
        for(int si=0; si<bakteri_sayisi; si++)
            bakteri[si]=new Bakteri_Yesil(oyun, dunya, 4+(si*0.25f), 100, esasHucre);
        yerGosterici=new YerGosterici();
        for(int hg=0; hg<5; hg++) hucreYuzu[hg]=new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        // The last argument is 0.5 here, against 0.3 in BF_Level_02.
        for(int ba=0; ba<bagisiklik_sayisi; ba++) bagisiklik[ba]=new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.5f);
        otobus_01=new Otobus_Yesil(oyun);
        // Only the range with both ends at 0 is dispatched now; beginContact dispatches the rest
        // as kills are counted.
        otobus_01.dagitimYap(true, 105, bakteri, 0, 0);
        atis =new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);

        mesajKutusuBaslangic=new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 3);
        mKutusuBasarisiz=new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
        mKutusuOyunDurdu =new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
        mKutusuSonrakiLeveleGec=new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
        oyunuDurdur=new OyunuDurdur(oyun, 74, 122, atis);

        hizliLevelGec=new HizliLevelGec(oyun, 70, 104);

        // JBox2D calls the listener from inside dunya.step, so contacts are handled within update.
        dunya.setContactListener(this);
    }

    @Override
    public void update(float deltaTime)
    {
        // Keeps the game paused behind the start box until the first touch clears the start flag
        // in the loop below.
        if(esasHucre.oyununBasiMi) {mesajKutusuBaslangic.gorunsunMu=true; oyunuDurdur.durdu_mu=true;}

        if (oyunuDurdur.durdu_mu)  {oyun.reklamiGoster();}
        else                       {oyun.reklamiGizle();}

        // The real frame time still drives the cell faces and message boxes after deltaTime is
        // zeroed for a paused world.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;
        if(oyunuDurdur.durdu_mu) {deltaTime=0;}
        dunya.step(deltaTime, 8, 3);
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        // Each event goes to the pause control and the aiming, and to a message box only while
        // that box is shown.
        for(int i = 0; i < len; i++)
        {
            Input.TouchEvent event = touchEvents.get(i);
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);
            if(mKutusuBasarisiz.gorunsunMu) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if(mKutusuOyunDurdu.gorunsunMu) mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if(mKutusuSonrakiLeveleGec.gorunsunMu) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
            if(esasHucre.oyununBasiMi) {mesajKutusuBaslangic.gorunsunMu=false; esasHucre.oyununBasiMi=false; oyunuDurdur.durdu_mu=false;}

            // A true return counts as a win right away, however many bacteria remain.
            if(hizliLevelGec.ekrandaBirseylerOldu(event)) levelBasariileTamamlandi();
        }
        // Placed after the touches so that a failure from this frame's step pauses the game again
        // even if a touch has just resumed it.
        if(basarisiz) {oyunuDurdur.durdu_mu=true; mKutusuBasarisiz.gorunsunMu=true;}
        // Paused world objects receive deltaTime 0; only hucreYuzu and the message boxes keep
        // receiving the real time.
        for(int si =0; si<bakteri_sayisi; si++) bakteri[si].update(deltaTime, oyunuDurdur.durdu_mu);
        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
        for(int hg =0; hg<5; hg++) hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        for(int ba =0; ba<bagisiklik_sayisi; ba++) bagisiklik[ba].update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_01.update(deltaTime, oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        // Both switches run after every update, and each clears its flag first so a new screen is
        // created only once.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime)
    {
        Graphics g=game.getGraphics();
        g.sahneyiTemizle();

        // Later draws cover earlier ones, so the message boxes and quick-level control appear
        // above the scene.
        level.present(g, oyunuDurdur.durdu_mu);
        for(int si =0; si<bakteri_sayisi; si++) bakteri[si].present(g, oyunuDurdur.durdu_mu);
        esasHucre.present(g, oyunuDurdur.durdu_mu);
        for(int hg =0; hg<5; hg++) hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
        for(int ba =0; ba<bagisiklik_sayisi; ba++) bagisiklik[ba].present(g, oyunuDurdur.durdu_mu);
        otobus_01.present(g, oyunuDurdur.durdu_mu);
        oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
        atis.present(g, oyunuDurdur.durdu_mu);

        mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
    }



    /**
     * Builds a fresh BF_Level_03, which resets the kill count, the failure flag and every object.
     */
    private void levelTekrarla()
    {
        if(esasHucre.levelTekrarlasinMi)
        {
            esasHucre.levelTekrarlasinMi=false;
            game.setScreen(new BF_Level_03(game));
        }
    }

    private void levelGec()
    {
        // Set on esasHucre by code outside this class; this screen only reads the flag and clears
        // it before moving on to BF_Level_04.
        if(esasHucre.sonrakiLeveleGec)
        {
            esasHucre.sonrakiLeveleGec=false;
            game.setScreen(new BF_Level_04(game));
        }
    }

    @Override
    public void pause()
    {
        // Settings are written out on every pause of the screen.
        Settings.save(game.getFileIO());
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void beginContact(Contact contact)
    {
        // Game objects are recognised by equals on body user data; a contact is skipped unless
        // both bodies carry user data.
        Object a = contact.getFixtureA().getBody().getUserData();
        Object b = contact.getFixtureB().getBody().getUserData();
        if(a != null && b != null)
            for(int si = 0; si<bagisiklik_sayisi; si++)
            {
                // A cell with tepiklendi set is reset and flagged for removal on its first contact
                // of any kind.
                if(bagisiklik[si].tepiklendi && (a.equals(bagisiklik[si]) || b.equals(bagisiklik[si])))
                {bagisiklik[si].tepiklendi=false; bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin(); bagisiklik[si].silinsin_mi=true;}

                for(int bi = 0; bi<bakteri_sayisi; bi++)
                {
                    if((a.equals(bagisiklik[si]) && b.equals(bakteri[bi])) ||
                            (a.equals(bakteri[bi]) && b.equals(bagisiklik[si])))
                    {
                        // The immune cell is flagged for removal on every bacterium hit, the first
                        // as well as the second.
                        bagisiklik[si].silinsin_mi=true;
                        boolean hicYokEttinMi=false;
                        // This screen never writes vurulmaSayisi and only branches on 0 and 1: at
                        // 0, kizart and dellendir run and nothing is counted; at 1, the kill is
                        // counted only if the bacterium is not yet flagged, so repeat contacts add
                        // nothing.
                        if(bakteri[bi].vurulmaSayisi==0) {bakteri[bi].kizart(); bakteri[bi].dellendir(); hicYokEttinMi=false;}
                        else if(bakteri[bi].vurulmaSayisi==1 && !bakteri[bi].silinsin_mi) {bakteri[bi].silinsin_mi=true; yokEdilenBakteriSayisi++; hicYokEttinMi=true;}
                        // hicYokEttinMi limits each dispatch to the contact that has just raised
                        // the count: after the first kill the count stays at 1, and a later first
                        // hit on another bacterium would otherwise dispatch the range 1 to 3
                        // again. The thresholds 1, 4 and 9 match the first index of each range.
                        if(yokEdilenBakteriSayisi==1 && (hicYokEttinMi)) otobus_01.dagitimYap(false,105, bakteri, 1, 3);
                        if(yokEdilenBakteriSayisi==4 && (hicYokEttinMi)) otobus_01.dagitimYap(true,105, bakteri, 4, 8);
                        if(yokEdilenBakteriSayisi==9 && (hicYokEttinMi)) otobus_01.dagitimYap(false,70, bakteri, 9, 9);
                        if(yokEdilenBakteriSayisi==10 && (hicYokEttinMi)) levelBasariileTamamlandi();
                    }
                    // Tested only on the first immune-cell pass, so each bacterium and core pair
                    // is checked once per contact.
                    if(si==0)
                        if(
                                (a.equals(esasHucre) && b.equals(bakteri[bi])) ||
                                        (a.equals(bakteri[bi]) && b.equals(esasHucre))
                        )
                        {
                            basarisiz=true; esasHucre.saglikli=false;
                        }
                }
            }
    }

    /**
     * Pauses and shows the win box; progress rises only while Settings.hangiLevelde is exactly 3,
     * so replaying this level later leaves it unchanged.
     */
    private void levelBasariileTamamlandi()
    {
        oyunuDurdur.durdu_mu=true; mKutusuSonrakiLeveleGec.gorunsunMu=true;
        if(Settings.hangiLevelde==3){Settings.hangiLevelde++; Settings.save(game.getFileIO());}
    }

    @Override
    public void endContact(Contact contact)
    {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold)
    {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse)
    {
    }

}
