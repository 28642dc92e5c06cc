/*
 * Runs one level as a game screen: a zero-gravity JBox2D world holds 18 Bakteri_Klasik, three
 * BagisiklikHucresi and the EsasHucre, and this class listens to the world's contacts. Each frame,
 * update steps the world, routes touches to the pause control, the aiming and whichever message
 * box is visible, then updates every object, while present draws them in a fixed back-to-front
 * order. beginContact counts bacteria removed by immune cells, has otobus_01 dispatch further
 * index ranges at set counts, and latches failure when a bacterium touches the EsasHucre. Flags on
 * oyunuDurdur, the message boxes and esasHucre carry pause, win, retry and next-level state
 * between these methods.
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

public class BF_Level_02  extends Screen implements ContactListener
{

    /**
     * Sizes the array and every loop over it; the kill count that wins the level in beginContact
     * equals this value.
     */
    int bakteri_sayisi=18;
    Bakteri_Klasik bakteri[]=new Bakteri_Klasik[bakteri_sayisi];

    int bagisiklik_sayisi=3;
    BagisiklikHucresi bagisiklik[]=new BagisiklikHucresi[bagisiklik_sayisi];
    HucreYuzu hucreYuzu[]=new HucreYuzu[5];

    /**
     * Set only by beginContact and never cleared on this screen; a retry builds a fresh screen
     * instead of resetting it.
     */
    private boolean basarisiz=false;
    /**
     * Counts bacteria removed by an immune cell, each at most once, because beginContact skips
     * bacteria already flagged silinsin_mi.
     */
    int yokEdilenBakteriSayisi=0;
    Game oyun;
    Activity aktivite;
    World dunya;
    float skala;
    BF_Sahne_02 level;
    EsasHucre esasHucre;
    YerGosterici yerGosterici;
    Otobus_Klasik otobus_01;
    AtisYonuBelirleyici atis;

    MesajKutusu mesajKutusuBaslangic;
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
    OyunuDurdur oyunuDurdur;
    private HizliLevelGec hizliLevelGec;





    public BF_Level_02(Game game)
    {
        super(game);
        oyun=game;aktivite=(Activity)game;
        Vec2 yerCekimi=new Vec2(0,0);
        dunya=new World(yerCekimi);
        dunya.setAutoClearForces(true);
        level=new BF_Sahne_02(dunya, oyun);
        esasHucre=new EsasHucre(oyun, dunya, 40, 8);
        for(int si=0; si<bakteri_sayisi; si++)
            bakteri[si]=new Bakteri_Klasik(oyun, dunya, 4+(si*0.5f), 100, esasHucre);
        yerGosterici=new YerGosterici();
        for(int hg=0; hg<5; hg++) hucreYuzu[hg]=new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        for(int ba=0; ba<bagisiklik_sayisi; ba++) bagisiklik[ba]=new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);
        otobus_01=new Otobus_Klasik(oyun);
        // Only the first range, with arguments 0 and 4, is dispatched here; beginContact
        // dispatches the later ranges as kills are counted.
        otobus_01.dagitimYap(true, 105, bakteri, 0, 4);
        atis=new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);


        mesajKutusuBaslangic=new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 2);
        mKutusuBasarisiz=new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
        mKutusuOyunDurdu=new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
        mKutusuSonrakiLeveleGec=new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
        // The pause control receives atis, so pausing and aiming work on the same object.
        oyunuDurdur=new OyunuDurdur(oyun, 74, 122, atis);

        hizliLevelGec=new HizliLevelGec(oyun, 70, 104);

        // JBox2D calls the listener from inside dunya.step, so beginContact runs within update
        // before the touch loop.
        dunya.setContactListener(this);
    }

    @Override
    public void update(float deltaTime)
    {
        // While the start flag is set, the screen stays paused with the start box shown; the first
        // touch in the loop below clears all three flags.
        if(esasHucre.oyununBasiMi) {mesajKutusuBaslangic.gorunsunMu=true; oyunuDurdur.durdu_mu=true;}

        if (oyunuDurdur.durdu_mu)  {oyun.reklamiGoster();}
        else                       {oyun.reklamiGizle();}

        // Keeps the real frame time so the cell faces and message boxes keep animating while
        // deltaTime is zeroed for the paused world.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;
        if(oyunuDurdur.durdu_mu) {deltaTime=0;}
        // 8 and 3 are the velocity and position iteration counts JBox2D uses for each step.
        dunya.step(deltaTime, 8, 3);
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        // Every event reaches the pause control and the aiming first; a message box only sees an
        // event while its gorunsunMu flag is set.
        for(int i = 0; i < len; i++)
        {
            Input.TouchEvent event = touchEvents.get(i);
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);
            if(mKutusuBasarisiz.gorunsunMu) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if(mKutusuOyunDurdu.gorunsunMu) mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if(mKutusuSonrakiLeveleGec.gorunsunMu) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
            if(esasHucre.oyununBasiMi) {mesajKutusuBaslangic.gorunsunMu=false; esasHucre.oyununBasiMi=false; oyunuDurdur.durdu_mu=false;}

            // A true return ends the level as a win at once, without any kills.
            if(hizliLevelGec.ekrandaBirseylerOldu(event)) levelBasariileTamamlandi();
        }
        // Runs after the touch loop, so a failure recorded during this frame's step pauses the
        // game again even if a touch has just unpaused it.
        if(basarisiz) {oyunuDurdur.durdu_mu=true; mKutusuBasarisiz.gorunsunMu=true;}
        // World objects get the zeroed deltaTime while paused; hucreYuzu and the message boxes get
        // the real frame time.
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
        // Screen switches come last so this frame's updates finish first; each method clears its
        // flag before switching, so the switch cannot fire twice.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime)
    {
        Graphics g=game.getGraphics();
        g.sahneyiTemizle();

        // Drawn in this order, so the scene is at the back and the message boxes and quick-level
        // control end up on top.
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
     * Restarts the level by building a new screen, which resets every counter and flag held in
     * this one.
     */
    private void levelTekrarla()
    {
        if(esasHucre.levelTekrarlasinMi)
        {
            esasHucre.levelTekrarlasinMi=false;
            game.setScreen(new BF_Level_02(game));
        }
    }

    private void levelGec()
    {
        // Set on esasHucre by code outside this class; this screen only reads the flag and clears
        // it before moving on to BF_Level_03.
        if(esasHucre.sonrakiLeveleGec)
        {
            esasHucre.sonrakiLeveleGec=false;
            game.setScreen(new BF_Level_03(game));
        }
    }

    @Override
    public void pause()
    {
        // Writes Settings out every time the screen is paused, so level progress is saved at that
        // point.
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
        // Bodies are matched to game objects by comparing their user data with equals; a contact
        // where either body has no user data is ignored.
        Object a = contact.getFixtureA().getBody().getUserData();
        Object b = contact.getFixtureB().getBody().getUserData();
        if(a != null && b != null)
            for(int si=0; si<bagisiklik_sayisi; si++)
            {
                // An immune cell with tepiklendi set is reset and flagged for removal on its first
                // contact with any body that carries user data.
                if(bagisiklik[si].tepiklendi && (a.equals(bagisiklik[si]) || b.equals(bagisiklik[si])))
                {bagisiklik[si].tepiklendi=false; bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin(); bagisiklik[si].silinsin_mi=true;}

                for(int bi=0; bi<bakteri_sayisi; bi++)
                {
                    // The silinsin_mi test keeps a bacterium from being counted twice if it
                    // touches several cells before it is removed.
                    if(!bakteri[bi].silinsin_mi && ((a.equals(bagisiklik[si]) && b.equals(bakteri[bi])) ||
                            (a.equals(bakteri[bi]) && b.equals(bagisiklik[si]))))
                    {
                        bagisiklik[si].silinsin_mi=true; bakteri[bi].silinsin_mi=true; yokEdilenBakteriSayisi++;
                        // Each threshold equals the first index of the next range: after 5 kills
                        // the range 5 to 10 is dispatched, after 11 kills the range 11 to 17, and
                        // the 18th kill wins.
                        if(yokEdilenBakteriSayisi==5) otobus_01.dagitimYap(false, 105, bakteri, 5, 10);
                        if(yokEdilenBakteriSayisi==11) otobus_01.dagitimYap(true, 105, bakteri, 11, 17);
                        if(yokEdilenBakteriSayisi==18) levelBasariileTamamlandi();
                    }
                    // Tested only on the first immune-cell pass, so each bacterium and core pair
                    // is checked once per contact instead of three times.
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
     * Also called by the quick-level control. Progress rises only while Settings.hangiLevelde is
     * exactly 2, so replaying this level after reaching a later one leaves it unchanged.
     */
    private void levelBasariileTamamlandi()
    {
        oyunuDurdur.durdu_mu=true; mKutusuSonrakiLeveleGec.gorunsunMu=true;
        if(Settings.hangiLevelde==2){Settings.hangiLevelde++; Settings.save(game.getFileIO());}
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
