/*
 * Runs level five of the game: builds a zero-gravity JBox2D world holding two kinds of bacteria,
 * logs, immune cells and a main cell, then on each frame steps physics, releases bacteria on
 * timers, passes touches to controls and message boxes, and updates and draws every object. The
 * world reports collisions back to beginContact, which marks hit bacteria and immune cells for
 * deletion, counts kills, flags failure when a bacterium touches the main cell, and triggers the
 * log truck at 20 kills and the win at 40. Pausing is shared through oyunuDurdur.durdu_mu. Restart
 * and advance are requested through flags on esasHucre and acted on at the end of update.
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

public class BF_Level_05 extends Screen implements ContactListener{

	float skala;
	/**
	 * Field initializers run in textual order, so the arrays below are sized from these counts;
	 * both bacteria arrays hold 20 entries.
	 */
	int bakteri_sayisi_yesil = 20;
	int bakteri_sayisi_klasik = 20;
	int tomruk_sayisi = 3;
	Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];
	Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];
	Tomruk [] tomruk = new Tomruk[tomruk_sayisi];
	int bagisiklik_sayisi = 4;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	/**
	 * The number of faces is fixed at 5, and the loops over it use the literal 5 rather than a
	 * field.
	 */
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	
	Game oyun;
	Activity aktivite;	
	World dunya;	
	
	BF_Sahne_05 level;
	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	
	Otobus_Klasik otobus_klasik;
	Otobus_Yesil otobus_yesil;
	Kamyonet_Tomruk_Yuklu kamyonet;
	
	AtisYonuBelirleyici atis;	
	MesajKutusu mesajKutusuBaslangic;
	
	MesajKutusuLevellerveYenile  mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	/**
	 * Set by beginContact when a bacterium touches the main cell; once true, update pauses the
	 * game and shows the failure box again on every frame.
	 */
	private boolean basarisiz = false;	
	
	OyunuDurdur oyunuDurdur;
	
	private HizliLevelGec hizliLevelGec;	
	
	/**
	 * Kills of both kinds together; beginContact compares it against 20 (log release) and 40
	 * (win).
	 */
	int yokEdilenBakteriSayisi = 0;	
	
	/**
	 * Starts at 2 so the first classic release needs only about 2 more seconds of unpaused time to
	 * pass the 4-second threshold, while green starts at 0.
	 */
	private float 	zamanSayaci_klasik = 2F;
	private float 	zamanSayaci_yesil = 0F;
	private int 	sayac_klasik = 0;
	private int 	sayac_yesil = 0;
	/**
	 * Caps how many of each kind are released; it starts at 10 and is raised to 20 at 20 kills,
	 * which lets array entries 10 to 19 out.
	 */
	private int sayac_siniri = 10;
	
	public BF_Level_05(Game game) {
		super(game);
		
		oyun = game;
		aktivite = (Activity) oyun;
		
		Vec2 yerCekimi = new Vec2(0,0);
		dunya = new World(yerCekimi);
		// Forces applied to bodies are cleared after each world step.
		dunya.setAutoClearForces(true);
		
		level = new BF_Sahne_05(dunya, oyun);	
		
		esasHucre = new EsasHucre(oyun, dunya, 40F, 8F);
		
		for(int si=0; si<bakteri_sayisi_yesil; si++){		
			// Spreads the bacteria along x as 4 + si * 0.25, so index 19 sits at 8.75, all at y
			// 100.
			bakteri_yesil[si] = new Bakteri_Yesil(oyun, dunya, (4F+(si*0.25F)), 100F, esasHucre);
			}
		
		for(int si=0; si<bakteri_sayisi_klasik; si++){		
			bakteri_klasik[si] = new Bakteri_Klasik(oyun, dunya, (4F+(si*0.25F)), 100F, esasHucre);
			}
		
		for(int si=0; si<tomruk_sayisi; si++){		
			// All three logs start at the same point; the truck releases them later.
			tomruk[si] = new Tomruk(oyun, dunya, 111F, 111F, esasHucre);
			}	
				
		yerGosterici 			= new YerGosterici();				
		
		for(int hg=0; hg<5; hg++){
			hucreYuzu[hg] = new HucreYuzu (oyun, hg, yerGosterici, esasHucre);
			}
		
		for(int ba=0; ba<bagisiklik_sayisi; ba++){		
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3F);
			}
		
		otobus_klasik = new Otobus_Klasik(oyun);
		otobus_yesil = new Otobus_Yesil(oyun);
		// Releases green index 0 immediately and advances the counter, so timed green releases
		// begin at index 1.
		otobus_yesil.dagitimYap(false, 105, bakteri_yesil, sayac_yesil, sayac_yesil);
		sayac_yesil++;
		
		kamyonet = new Kamyonet_Tomruk_Yuklu(oyun);		
		
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 5);
		
		mKutusuBasarisiz = new  MesajKutusuLevellerveYenile(oyun, 
				"You failed! What do you want?", 40,64, esasHucre, aktivite);
		
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre,
				"Game is paused... What do you want?", 40,64, aktivite);
		
		mKutusuSonrakiLeveleGec = new  MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, 
				"You have won!.. Now go to the next level!", 40,64, esasHucre, aktivite);
		
		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
		
		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
		
		// Without this registration, beginContact would never be called and no kill, failure or
		// win could happen.
		dunya.setContactListener(this);
		
	}

	@Override
	public void update(float deltaTime) {			
		
		// Keeps the real frame time before pausing zeroes deltaTime, so message boxes and cell
		// faces keep animating while paused.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;			
		
		// IlkDurum	//		
		
		if(esasHucre.oyununBasiMi)
		{
			// At the start of the level the start box is shown and the game is held paused until
			// the first touch clears the flag.
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		
		if(oyunuDurdur.durdu_mu)
			oyun.reklamiGoster();
			else if(!(oyunuDurdur.durdu_mu))
				oyun.reklamiGizle();
		
		// A zero step freezes the physics world and every object given deltaTime while paused.
		if(oyunuDurdur.durdu_mu)
			deltaTime = 0;		
		
		// Steps the world with 8 velocity and 3 position iterations.
		dunya.step(deltaTime, 8, 3); 
		
		//	Bakteri dagitimi 	//
		
		if (sayac_klasik<sayac_siniri){ 		
			zamanSayaci_klasik += deltaTime;
			// Once over 4 seconds, the next classic bacterium is released and the timer resets;
			// releases 0, 5, 10 and 15 turn the bus sound on, the rest turn it off.
			if (zamanSayaci_klasik > 4 ){
				if (sayac_klasik % 5 == 0) {
					otobus_klasik.sesiAc();
					}
					else {
						otobus_klasik.sesiKis();
						}				
				otobus_klasik.dagitimYap(true, 105, bakteri_klasik, sayac_klasik, sayac_klasik);							
				sayac_klasik++;
				zamanSayaci_klasik = 0;				
				}			
			}
		
		if (sayac_yesil<sayac_siniri){ 		
			zamanSayaci_yesil += deltaTime;
			// Same timing and sound rule as the classic release above, applied to green bacteria.
			if (zamanSayaci_yesil > 4 ){
				
				if (sayac_yesil % 5 == 0) {
					otobus_yesil.sesiAc();
					}
					else {
						otobus_yesil.sesiKis();
						}				
				
				otobus_yesil.dagitimYap(false, 105, bakteri_yesil, sayac_yesil, sayac_yesil);				
				sayac_yesil++;
				zamanSayaci_yesil = 0;
				}			
			}		
		
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();	
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {	
			
			Input.TouchEvent event = touchEvents.get(i);
			
			// The pause button and aiming see every touch; each message box sees touches only
			// while it is visible.
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
			atis.ekrandaBirseylerOldu(event);
			if(mKutusuBasarisiz.gorunsunMu){				
				mKutusuBasarisiz.ekrandaBirseylerOldu(event);
				}
			
			if(mKutusuOyunDurdu.gorunsunMu){
				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
				}
			
			if(mKutusuSonrakiLeveleGec.gorunsunMu){
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
				}				
			
			if(esasHucre.oyununBasiMi) {
				
				// Any first touch ends the start state and unpauses, whatever else the touch hits.
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;				
				oyunuDurdur.durdu_mu = false;
				}
			
			// A true result from this control finishes the level as a win at once.
			if(hizliLevelGec.ekrandaBirseylerOldu(event)){			
			levelBasariileTamamlandi();
			}
						
			}		
		
		// ikinciDurum	//		
		
		if(basarisiz){
			
			// Re-applied every frame after failure, so a later unpause touch cannot keep the game
			// running.
			oyunuDurdur.durdu_mu =true;	 
			mKutusuBasarisiz.gorunsunMu = true;
			}			
		
		//	Updatella bottom 	// 
		
		for(int si=0; si<bakteri_sayisi_yesil; si++){				
			// Each object gets deltaTime, which is zero while paused, plus the pause flag.
			bakteri_yesil[si].update(deltaTime, oyunuDurdur.durdu_mu);
			} 
		
		for(int si=0; si<bakteri_sayisi_klasik; si++){				
			bakteri_klasik[si].update(deltaTime, oyunuDurdur.durdu_mu);
			}
		
		for(int si=0; si<tomruk_sayisi; si++){				
			tomruk[si].update(deltaTime, oyunuDurdur.durdu_mu);
			}
		
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int hg=0; hg<5; hg++){
			// Cell faces get the unscaled time so they move even while paused.
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);			
			}
		
		for(int si=0; si<bagisiklik_sayisi; si++){				
			bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);
			}
		
		otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
		kamyonet.update(deltaTime, oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
		atis.update(deltaTime, oyunuDurdur.durdu_mu);
		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);		
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		
		//	Levell degisiklikleri //
		
		levelTekrarla();
		// Restart is checked before advance; each resets its flag before setScreen installs a
		// freshly built level with a new world and counters.
		levelGec();       		
		
	}	

	@Override
	public void present(float deltaTime) {		

		Graphics g = game.getGraphics();
		// Drawing order sets layering: the scene comes first, and the message boxes and controls
		// are drawn last on top.
		g.sahneyiTemizle();		
	
		level.present(g, oyunuDurdur.durdu_mu);
		
		for(int si=0; si<bakteri_sayisi_yesil; si++){				
			bakteri_yesil[si].present(g, oyunuDurdur.durdu_mu);
			}
		
		for(int si=0; si<bakteri_sayisi_klasik; si++){				
			bakteri_klasik[si].present(g, oyunuDurdur.durdu_mu);
			}
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		 
		for(int hg=0; hg<5; hg++){			
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
			}		
		
		for(int si=0; si<bagisiklik_sayisi; si++){		
				bagisiklik[si].present(g, oyunuDurdur.durdu_mu);
			}				
		
		for(int si=0; si<tomruk_sayisi; si++){				
			tomruk[si].present(g, oyunuDurdur.durdu_mu);
			}
		
		otobus_yesil.present(g, oyunuDurdur.durdu_mu);		
		otobus_klasik.present(g, oyunuDurdur.durdu_mu);
		kamyonet.present(g, oyunuDurdur.durdu_mu);		
		oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
		atis.present(g, oyunuDurdur.durdu_mu);
		mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);		
		mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
		hizliLevelGec.present(g, oyunuDurdur.durdu_mu);		
		
	}	

	//	Metotlar bottom 	//	

	private void levelTekrarla() {
		if(esasHucre.levelTekrarlasinMi){
			esasHucre.levelTekrarlasinMi = false;	
			// A new instance rebuilds the world and resets every timer, counter and flag.
			game.setScreen(new BF_Level_05(game));
			}
		}
	
	private void levelGec() {
		if(esasHucre.sonrakiLeveleGec){
				esasHucre.sonrakiLeveleGec = false;
				game.setScreen(new BF_Level_06(game));
				}		
		}

	@Override
	public void pause() {

		// Saving on pause keeps level progress if the app is then closed.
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
	
		Object bodyUserDataA = contact.getFixtureA().getBody().getUserData();
		Object bodyUserDataB = contact.getFixtureB().getBody().getUserData();
        // Contacts involving a body without user data are ignored.
        if (bodyUserDataA != null && bodyUserDataB != null){
        	for(int si=0; si<bagisiklik_sayisi; si++){		
        		// An immune cell flagged tepiklendi is consumed by any contact it takes part in:
        		// the flag is cleared, the method is called, and the cell is marked for deletion.
        		if (bagisiklik[si].tepiklendi==true){
        		
        			if (bodyUserDataA.equals(bagisiklik[si]) || (bodyUserDataB.equals(bagisiklik[si]))){        				
        				bagisiklik[si].tepiklendi=false;
        				bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
        				bagisiklik[si].silinsin_mi = true;        				
        				}        			        			
        			}
            
        		// Reset for each immune cell and set only when this contact destroys a bacterium,
        		// so the 20 and 40 thresholds fire on the one contact that reaches them and not on
        		// later unrelated contacts.
        		boolean hicYokEttinMi=false;
        		for (int bi = 0; bi < bakteri_sayisi_yesil; bi++) {
            		
            		if ((bodyUserDataA.equals(bagisiklik[si]) && bodyUserDataB.equals(bakteri_yesil[bi])) || 
            				(bodyUserDataA.equals(bakteri_yesil[bi]) && bodyUserDataB.equals(bagisiklik[si]))){
            			bagisiklik[si].silinsin_mi = true;
            			// Green bacteria take two hits: at vurulmaSayisi 0 it calls kizart and
            			// dellendir; at 1, and only if not already marked, it is marked and
            			// counted.
            			if (bakteri_yesil[bi].vurulmaSayisi==0){
            				bakteri_yesil[bi].kizart();
            				bakteri_yesil[bi].dellendir();
            				hicYokEttinMi=false;
                			}
            			else if (bakteri_yesil[bi].vurulmaSayisi==1 && !bakteri_yesil[bi].silinsin_mi){
            				bakteri_yesil[bi].silinsin_mi = true;
                			yokEdilenBakteriSayisi++;
                			hicYokEttinMi=true;
                			}                		
                		}
            		
            		// The main-cell check sits inside the immune-cell loop, so limiting it to si 0
            		// runs it once per contact.
            		if (si==0){
	            		
	            		if ((bodyUserDataA.equals(esasHucre) && bodyUserDataB.equals(bakteri_yesil[bi])) || 
	            				(bodyUserDataA.equals(bakteri_yesil[bi]) && bodyUserDataB.equals(esasHucre))){
	            			basarisiz=true;
	            			esasHucre.saglikli=false;
	                		}
            			}
            		}
        		
        		for (int bi = 0; bi < bakteri_sayisi_klasik; bi++) {
            		
            		// Classic bacteria die on one hit; the silinsin_mi check stops a second
            		// contact from counting the same kill twice.
            		if (!bakteri_klasik[bi].silinsin_mi && ((bodyUserDataA.equals(bagisiklik[si]) && bodyUserDataB.equals(bakteri_klasik[bi])) || 
            				(bodyUserDataA.equals(bakteri_klasik[bi]) && bodyUserDataB.equals(bagisiklik[si])))){
            			bagisiklik[si].silinsin_mi = true;
            			bakteri_klasik[bi].silinsin_mi = true;
            			yokEdilenBakteriSayisi++;
            			hicYokEttinMi=true;
            			}
            		
            		if (si==0){
	            		
	            		if ((bodyUserDataA.equals(esasHucre) && bodyUserDataB.equals(bakteri_klasik[bi])) || 
	            				(bodyUserDataA.equals(bakteri_klasik[bi]) && bodyUserDataB.equals(esasHucre))){
	            			basarisiz=true;
	            			esasHucre.saglikli=false;
	                		}
            			}
            		}
        		
        		// At exactly 20 kills the truck releases logs 0 to 2, and the cap is raised so
        		// each kind's second ten can be released.
        		if (yokEdilenBakteriSayisi==20 && hicYokEttinMi){	    		
   				 kamyonet.dagitimYap(true, 70, tomruk, 0, 2);
   				 sayac_siniri=20;
   				 }	    		
	    	
	    		// 40 equals both full arrays, 20 green and 20 classic.
	    		if (yokEdilenBakteriSayisi == 40 && hicYokEttinMi){
	    			levelBasariileTamamlandi();
	    			} 
	    		
        		}
        	}
		
	}

	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		// Progress advances only when the saved level is 5, so replaying this level after moving
		// on leaves the saved level unchanged.
		if (Settings.hangiLevelde == 5){
			Settings.hangiLevelde++;
			Settings.save(game.getFileIO());}		
		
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
