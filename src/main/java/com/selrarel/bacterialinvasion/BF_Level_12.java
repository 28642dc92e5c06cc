/*
 * Runs one game level as a framework Screen: it builds a zero-gravity JBox2D world holding the
 * main cell, five respawning shelled bacteria and four immune cells with an aiming helper, and
 * each frame steps physics, routes touches, updates and draws everything. The pause flag
 * oyunuDurdur.durdu_mu is shared by almost all objects; while it is set, physics and most updates
 * get a zero time step, but message boxes and HucreYuzu still get the real frame time.
 * beginContact only sets flags such as basarisiz and silinsin_mi, which update acts on later. The
 * level is won once 30 bacteria have been created and none has a live body, or the quick-skip
 * control is hit; it is lost when a bacterium touches the main cell.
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

public class BF_Level_12 extends Screen implements ContactListener{
	Game oyun;
	Activity aktivite;
	float skala;
	World dunya;
	BF_Sahne_12 level;
	EsasHucre esasHucre;
	/**
	 * Sets the length of the kabuklu array and the starting value of toplamOlusturulanKabuklu, so
	 * both follow it only at construction.
	 */
	int kabukluSayisi = 5;
	Kabuklu_Serbest[] kabuklu = new Kabuklu_Serbest[kabukluSayisi];
	int bagisiklik_sayisi = 4;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	YerGosterici yerGosterici;
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	AtisYonuBelirleyici atis;
	private boolean	basarisiz = false;
	int yokEdilenBakteriSayisi = 0;
	/**
	 * Seconds of unpaused time before an emptied slot is refilled; the counter below is one value
	 * shared by all slots, not one per slot.
	 */
	private float kabukluYenidenOlusturmaBeklemeSuresi = 4.1f;
	private float kabukluYenidenOlusturmaBeklemeSuresiSayaci = 0;
	private boolean bakterilerBittiSiraKabuklularda = false;
	/**
	 * Starts at 5 for the bacteria built in the constructor; creation stops at 30, and reaching 30
	 * enables the win check.
	 */
	private int toplamOlusturulanKabuklu = kabukluSayisi;
	//mesaj kutuları
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	OyunuDurdur oyunuDurdur;
	private HizliLevelGec hizliLevelGec;
	
	public BF_Level_12(Game game) {
		super(game);
		oyun = game;	
		aktivite = (Activity) game;
		
		// Zero gravity, so bodies move only through what the game objects apply to them.
		Vec2 yerCekimi = new Vec2(0,0);  
        dunya = new World(yerCekimi);
        dunya.setAutoClearForces(true);
        level = new BF_Sahne_12(dunya, oyun);
        esasHucre = new EsasHucre(oyun, dunya, 40, 8);
        for (int kb = 0; kb < kabukluSayisi; kb++) {
        	// Called once for every bacterium created, here and again on each respawn.
        	level.kabukluYumurtaAzalt();
        	kabuklu[kb] = new Kabuklu_Serbest(oyun, dunya, true, esasHucre, kb);
    	}
        yerGosterici = new YerGosterici();
        for (int hg = 0; hg < 5; hg++) {
        	hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
    	}
        for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);
    	}
        // The aiming helper shares the same immune cell array and YerGosterici as the HucreYuzu
        // objects.
        atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
        
        //mesaj kutuları
     	mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 12);
     	mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
     	mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
     	mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You have won!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
     	oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
        
        // beginContact is called from inside dunya.step, so flags it sets are seen later in the
        // same update call.
        dunya.setContactListener(this);
	}
	@Override
	public void update(float deltaTime) {
		// While the start flag is set, the ready box shows and the game stays paused until the
		// first touch clears it below.
		if(esasHucre.oyununBasiMi){
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		if(oyunuDurdur.durdu_mu){
    		oyun.reklamiGoster();
    	}else{
    		oyun.reklamiGizle();
    	}
		
		// Saves the real frame time before deltaTime may be zeroed, for objects that must animate
		// while paused.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		if(oyunuDurdur.durdu_mu) deltaTime = 0;
        dunya.step(deltaTime, 8, 3);
        if(toplamOlusturulanKabuklu < 30){
	        for (int kb = 0; kb < kabukluSayisi; kb++) {
	        	// The shared counter gains deltaTime once for each empty slot in a frame: with two
	        	// empty slots at 60 fps it grows by about 0.033 per frame, so a refill comes after
	        	// roughly 124 frames instead of 246. A zero deltaTime while paused stops it.
	        	if(kabuklu[kb].b2_kabuklu == null && kabuklu[kb].silinsin_mi && bakterilerBittiSiraKabuklularda == false){
	        		kabukluYenidenOlusturmaBeklemeSuresiSayaci += deltaTime;
	        		if(kabukluYenidenOlusturmaBeklemeSuresiSayaci > kabukluYenidenOlusturmaBeklemeSuresi){
	        			level.kabukluYumurtaAzalt();
	        			kabuklu[kb].kabukluOlustur();
	        			toplamOlusturulanKabuklu++;
	        			kabukluYenidenOlusturmaBeklemeSuresiSayaci = 0;
	        		}
	        	}
			}
        }
        // The count only rises while below 30, so it stops at exactly 30; the success path then
        // runs every frame while all slots stay empty.
        if(toplamOlusturulanKabuklu == 30){
	        boolean temiz = true;
	        for (int kb = 0; kb < kabukluSayisi; kb++) {
	        	if(kabuklu[kb].b2_kabuklu != null){
	        		temiz = false;
	        	}
	        }
	        if(temiz) levelBasariileTamamlandi();
		}
        
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
        	Input.TouchEvent event = touchEvents.get(i);
        	
        	// Every event goes first to the pause button, then to the aiming helper, then to
        	// whichever message boxes are visible.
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
        	
        	// Because this runs after the aiming helper, the very touch that dismisses the start
        	// box also reaches it.
        	if(esasHucre.oyununBasiMi) {
            	mesajKutusuBaslangic.gorunsunMu = false;
            	esasHucre.oyununBasiMi = false;
            	oyunuDurdur.durdu_mu = false;
        	}
        	
        	// A hit on the quick-skip control is handled exactly like a win.
        	if(hizliLevelGec.ekrandaBirseylerOldu(event)){
    			levelBasariileTamamlandi();
    		}
        }
		
        // basarisiz is never cleared here, so from now on every frame re-pauses and re-shows the
        // failure box.
        if(basarisiz) {
        	oyunuDurdur.durdu_mu = true;
        	mKutusuBasarisiz.gorunsunMu = true;
        }
        level.update(deltaTime, oyunuDurdur.durdu_mu);
        for (int i = 0; i < kabukluSayisi; i++) {
        	kabuklu[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
        for (int i = 0; i < 5; i++) {
        	hucreYuzu[i].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        }
        for (int i = 0; i < bagisiklik_sayisi; i++) {
        	bagisiklik[i].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);
        
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        // Transitions are checked last, after this frame's updates; setScreen swaps in a brand-new
        // screen with its own world.
        levelTekrarla();
      levelGec();
	}
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.sahneyiTemizle();
		
		// Draw order sets layering: the scene first, then the cells and bacteria, then the
		// controls and message boxes on top.
		level.present(g, oyunuDurdur.durdu_mu);
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		for (int i = 0; i < 5; i++) {
			hucreYuzu[i].present(g, oyunuDurdur.durdu_mu);
		}
		for (int i = 0; i < bagisiklik_sayisi; i++) {
        	bagisiklik[i].present(g, oyunuDurdur.durdu_mu);
        }
		for (int i = 0; i < kabukluSayisi; i++) {
        	kabuklu[i].present(g, oyunuDurdur.durdu_mu);
        }
		
		oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
		atis.present(g, oyunuDurdur.durdu_mu);
		
		mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
        
	}
	
	private void levelTekrarla(){
		if(esasHucre.levelTekrarlasinMi){
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_12(game));
		}
	}

	private void levelGec() {
		if(esasHucre.sonrakiLeveleGec){
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_13(game));
		}	
	}

	@Override
	public void pause() {
		// Progress is written out whenever the screen is paused.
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
		// Body user data are the game objects themselves, so matching is done with equals against
		// the stored fields.
		Object i1 = contact.getFixtureA().getBody().getUserData();
	    Object i2 = contact.getFixtureB().getBody().getUserData();

	    // Contacts where either body has no user data are ignored.
	    if (i1 == null || i2 == null)
	        return;
	    for (int i = 0; i < bagisiklik_sayisi; i++) {
	        // A fired immune cell is used up by its first contact with any body that has user
	        // data, whatever the other body is.
	        if (bagisiklik[i].tepiklendi) {
	            if (i1.equals(bagisiklik[i]) || i2.equals(bagisiklik[i])
	                    ){
		    				bagisiklik[i].tepiklendi = false;
		    				bagisiklik[i].bagisiklikGorevdeArtikCarpisabilsin();
	    					bagisiklik[i].silinsin_mi = true;
		            }
	        	}
	        // The main-cell-versus-bacterium test does not depend on i, so it runs only in the
	        // first pass to avoid repeats.
	        if(i == 0){
		        for(int e = 0; e<kabukluSayisi; e++){
					 if(i1.equals(esasHucre) && i2.equals(kabuklu[e])
					  || i1.equals(kabuklu[e]) && i2.equals(esasHucre)){
						  basarisiz = true;
						  esasHucre.saglikli = false;
					  }
				 }
	        }
	        for(int e = 0; e<kabukluSayisi; e++){
				 if(i1.equals(bagisiklik[i]) && i2.equals(kabuklu[e])
					|| i1.equals(kabuklu[e]) && i2.equals(bagisiklik[i])
				 ){
						 // A bacterium is removed only when duruyor_yuruyor is false; otherwise it
						 // just plays a sound, although the immune cell may already have been used
						 // up by the fired check above.
						 if(kabuklu[e].duruyor_yuruyor == false){
							 bagisiklik[i].tepiklendi = false;
							 bagisiklik[i].silinsin_mi = true;
							 kabuklu[e].silinsin_mi = true;
						 }else{
							 kabuklu[e].tinlamaSesiVer();
						 }
				 }
			}
	    }

	}
	
	private void levelBasariileTamamlandi(){
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		// Progress moves forward only when the saved level is exactly 12, so calls repeated every
		// frame, or replays after unlocking, raise it only once.
		if(Settings.hangiLevelde == 12){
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
