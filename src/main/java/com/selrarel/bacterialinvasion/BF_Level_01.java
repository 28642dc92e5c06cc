/*
 * Runs level 1 as a game screen on a zero-gravity JBox2D world and also serves as that world's
 * contact listener. The constructor creates the scene, nine bacteria, the main cell, five faces,
 * two immune cells, the bus, the aiming controller, the message boxes, the pause button and the
 * quick-complete button. Each update sets the pause and ad state, steps physics, routes touch
 * events, then updates every object. Contact callbacks raise deletion, failure and kill-count
 * flags that later frames act on. Restarting and advancing replace this screen through flags on
 * esasHucre.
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

public class BF_Level_01 extends Screen implements ContactListener {

	float skala;
	
	int bakteri_sayisi = 9;
	/**
	 * Field initializers run top to bottom, so bakteri_sayisi must be declared above this array
	 * size.
	 */
	Bakteri_Klasik[] bakteri = new Bakteri_Klasik[bakteri_sayisi];
	
	int bagisiklik_sayisi = 2;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	
	private boolean basarisiz = false;
	int yokEdilenBakteriSayisi = 0;
	
	// ------
	Game oyun;
	Activity aktivite;
	
	// cisimlerin çizilmesi için gerekli nesneler
	World dunya;
	BF_Sahne_01 level;
	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	Otobus_Klasik otobus_01;

	// atışı belirleyen nesneler
	AtisYonuBelirleyici atis;
	
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	OyunuDurdur oyunuDurdur;
	
	private HizliLevelGec hizliLevelGec;

	public BF_Level_01(Game game) {
		super(game);
		
		oyun = game;
		// The Game implementation must also be an Activity, or this cast throws
		// ClassCastException.
		aktivite = (Activity)game;

		Vec2 yerCekimi = new Vec2(0, 0);
		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);
		
		
		level = new BF_Sahne_01(dunya, oyun);
		esasHucre = new EsasHucre(oyun, dunya, 40, 8);
		
		for(int si=0; si<bakteri_sayisi; si++)
		{
			// Bacteria start 0.5 apart from x=4, so index 8 lands at x=8, y=100.
			bakteri[si] = new Bakteri_Klasik(oyun, dunya, 4+si*0.5f, 100, esasHucre);
		}
		
		yerGosterici = new YerGosterici();
		
		for(int hg=0; hg<5; hg++)
		{
			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
		}
		
		for(int ba=0; ba<bagisiklik_sayisi; ba++)
		{
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.20f);
		}
		
		
		otobus_01 = new Otobus_Klasik(oyun);
		// The index pairs 0–0 here and 1–3 and 4–8 in beginContact together span 0 to 8, which
		// covers the whole array.
		otobus_01.dagitimYap(true, 105, bakteri, 0, 0);
		
		// ok fırlatan
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		
		// mesaj kutuları
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 1);
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
		
		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
		
		// levelin tamamlandığı seklinde bir fara basıcak oyuncu
		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);

		// Registering here makes beginContact run during dunya.step.
		dunya.setContactListener(this);
	}
	
	@Override
	public void update(float deltaTime)
	{
		// While this start flag is set, the start box shows and the pause flag is forced true, so
		// physics stays frozen until a touch clears both below.
		if(esasHucre.oyununBasiMi)
		{
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		
		if(oyunuDurdur.durdu_mu)
		{
			oyun.reklamiGoster();
		}
		else
		{
			oyun.reklamiGizle();
		}
		
		// The real frame time is kept before it is zeroed, so faces and message boxes keep
		// animating while the game is paused.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		if(oyunuDurdur.durdu_mu){
			deltaTime = 0;
		}
		
		// zaman ilerlet
		dunya.step(deltaTime, 8, 3);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
	    for(int i = 0; i < len; i++) 
	    {
	        Input.TouchEvent event = touchEvents.get(i);
	        
	        // The pause button sees each event before the message boxes, so it can change durdu_mu
	        // before they check their visibility.
	        oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
	        atis.ekrandaBirseylerOldu(event);
	        
	        if(mKutusuBasarisiz.gorunsunMu)
	        	mKutusuBasarisiz.ekrandaBirseylerOldu(event);
	        
	        if(mKutusuOyunDurdu.gorunsunMu)
	        	mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
	        
	        if(mKutusuSonrakiLeveleGec.gorunsunMu)
	        	mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

	        // Any touch event dismisses the start box and unpauses the game.
	        if(esasHucre.oyununBasiMi){
	        	mesajKutusuBaslangic.gorunsunMu = false;
	        	esasHucre.oyununBasiMi = false;
	        	oyunuDurdur.durdu_mu = false;
	        }

	        // ----- özel tıklamalar
	        if(hizliLevelGec.ekrandaBirseylerOldu(event))
	        {
	        	levelBasariileTamamlandi();
	        }
	    }
	    
	    // --
	    if(basarisiz){
	    	oyunuDurdur.durdu_mu = true;
	        mKutusuBasarisiz.gorunsunMu = true;
	    }
	    
	    // ---------------------------------------------------------------------------
	    for(int si=0; si<bakteri_sayisi; si++)
	    {
			// While paused, these objects receive a deltaTime of zero.
			bakteri[si].update(deltaTime, oyunuDurdur.durdu_mu);
	    }
			
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int hg=0; hg<5; hg++)
		{
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		}
		
		for(int ba=0; ba<bagisiklik_sayisi; ba++)
		{
			bagisiklik[ba].update(deltaTime, oyunuDurdur.durdu_mu);
		}
		
		otobus_01.update(deltaTime, oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
		atis.update(deltaTime, oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		
		// These checks run last so the whole frame finishes before a new screen with its own world
		// replaces this one.
		levelTekrarla();
		levelGec();
	}

    @Override
	public void present(float deltaTime) {
		// sonraki karenin çizimi
	    Graphics g = game.getGraphics();
	    // Objects are drawn in order, so the message boxes and the quick-complete button appear on
	    // top of the scene.
	    g.sahneyiTemizle();

		level.present(g, oyunuDurdur.durdu_mu);
		
		for(int si=0; si<bakteri_sayisi; si++)
		{
			bakteri[si].present(g, oyunuDurdur.durdu_mu);
		}
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		
		for(int hg=0; hg<5; hg++)
		{
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
		}
		
		for(int ba=0; ba<bagisiklik_sayisi; ba++)
		{
			bagisiklik[ba].present(g, oyunuDurdur.durdu_mu);
		}

		otobus_01.present(g, oyunuDurdur.durdu_mu);
		oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
		atis.present(g, oyunuDurdur.durdu_mu);
		
		mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
		
		hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
    }
    
    private void levelTekrarla()
    {
    	if(esasHucre.levelTekrarlasinMi)
    	{
    		// The flag is cleared before the screen is swapped, so the shared esasHucre does not
    		// trigger again.
    		esasHucre.levelTekrarlasinMi = false;
    		game.setScreen(new BF_Level_01(game));
    	}
    }
    
    private void levelGec()
    {
    	if(esasHucre.sonrakiLeveleGec)
    	{
    		esasHucre.sonrakiLeveleGec = false;
    		game.setScreen(new BF_Level_02(game));
    	}
    }

    @Override
    public void pause() 
    {
    	// Progress is written on pause.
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
	public void beginContact(Contact contact) {
		
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();

		// Contacts where either body has no user data are ignored.
		if(userDataA != null && userDataB != null){
			
			for(int si=0; si<bagisiklik_sayisi; si++)
			{
				// The first contact involving a launched immune cell ends its launched state and
				// marks it for deletion, whatever it hit.
				if(bagisiklik[si].tepiklendi)
				{
					if(userDataA.equals(bagisiklik[si]) || userDataB.equals(bagisiklik[si]))
					{
						bagisiklik[si].tepiklendi = false;  // tepikleme bitti
						bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin(); // artık dedigimiz burası
						bagisiklik[si].silinsin_mi = true; // sil kendini artık
					}
				}
				
				// ------------
				for(int bi=0; bi<bakteri_sayisi; bi++)
				{
					// Bacteria already marked are skipped, so a pair that touches again is not
					// counted twice and the counter reaches 9 only after nine distinct kills.
					if(!bakteri[bi].silinsin_mi && ((userDataA.equals(bagisiklik[si]) && userDataB.equals(bakteri[bi])) || (userDataA.equals(bakteri[bi]) && userDataB.equals(bagisiklik[si]))))
					{
						bagisiklik[si].silinsin_mi = true;
						bakteri[bi].silinsin_mi = true;
						
						yokEdilenBakteriSayisi++;
						// The first kill releases bacteria 1–3, the fourth releases 4–8, and the
						// ninth completes the level.
						if(yokEdilenBakteriSayisi == 1)
						{
							otobus_01.dagitimYap(false, 105, bakteri, 1, 3);
						}
						
						if(yokEdilenBakteriSayisi == 4)
						{
							otobus_01.dagitimYap(true, 105, bakteri, 4, 8);
						}
						
						if(yokEdilenBakteriSayisi == 9)
						{
							levelBasariileTamamlandi();
						}
					}
					
					// Tying this check to si==0 makes the main-cell check run once per bacterium
					// instead of once per immune cell.
					if(si==0)
					{
						if((userDataA.equals(esasHucre) && userDataB.equals(bakteri[bi])) || (userDataA.equals(bakteri[bi]) && userDataB.equals(esasHucre)))
						{
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}
				// -------------
			}
		}
	}
	
	private void levelBasariileTamamlandi()
	{
		oyunuDurdur.durdu_mu = true;
        mKutusuSonrakiLeveleGec.gorunsunMu = true;
        
        // Progress only rises from level 1 to 2, so completing this level again does not push it
        // further, and it is saved at once.
        if(Settings.hangiLevelde==1){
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
