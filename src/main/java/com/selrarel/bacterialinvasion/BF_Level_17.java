/*
 * Runs level 17 as a game screen. The constructor builds a gravity-free JBox2D world holding the
 * main cell, 25 splitting bacteria, 50 child bacteria, three immune cells and the message boxes,
 * and registers the screen as the world's contact listener. Each update steps the world, and
 * during that step beginContact records kills, splits and failure in shared fields. The same
 * update then routes touches, spawns pending children, advances the objects and finally checks the
 * main cell's flags to restart or go to level 18. The pause flag in oyunuDurdur is passed to
 * nearly every call, and while it is set the world and most objects get a zero time step.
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

public class BF_Level_17 extends Screen implements ContactListener {
	float skala;
	
	int bolunen_sayisi = 25;
	/**
	 * Each splitter releases two children, at indices si and si+25 of bolum, so this count must
	 * stay twice bolunen_sayisi and the 25 offset used below must match bolunen_sayisi.
	 */
	int bolum_bakteri_sayisi = 50;
	
	/**
	 * Set in beginContact when splitter si is killed and cleared in update once its two children
	 * are spawned, so each kill spawns them once.
	 */
	private boolean[] bolunmeDurumu = new boolean[bolunen_sayisi];
	
	Bolunen_Bakteri[] bolunen = new Bolunen_Bakteri[bolunen_sayisi];
	Bolum_Bakteri[] bolum = new Bolum_Bakteri[bolum_bakteri_sayisi];
	
	int bagisiklik_sayisi = 3;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	
	private boolean basarisiz = false;;
	
	int yokEdilenBolunenSayisi = 0;
	/**
	 * Reaching 50 child kills completes the level; splitter kills only drive the group release
	 * thresholds.
	 */
	int yokEdilenBolumBakterisiSayisi = 0;
	
	Game oyun;
	
	Activity aktivite;
	
	World dunya;
	BF_Sahne_17 level;
	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	Otobus_Bolunen otobus_01;
	AtisYonuBelirleyici atis;
	
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	
	OyunuDurdur oyunuDurdur;
	
	private HizliLevelGec hizliLevelGec;

    public BF_Level_17(Game game) {
	    	super(game);
	    	oyun = game;
	    	aktivite = (Activity) game;

	    	// Gravity is zero on both axes, so the world itself pulls no body in any direction.
	    	Vec2 yerCekimi = new Vec2(0, 0);
	    	dunya = new World(yerCekimi);
	    	dunya.setAutoClearForces(true);
	    	level = new BF_Sahne_17(dunya, oyun);
	
	    	esasHucre = new EsasHucre(oyun, dunya, 40f, 8);
	    	
	    	for(int si = 0; si < bolunen_sayisi; si++){
	    		// Splitters start staggered along x at 4 + si*0.5 (4.0 for index 0, 16.0 for index
	    		// 24), all at y 100.
	    		bolunen[si] = new Bolunen_Bakteri(oyun, dunya, 4f+si*0.5f, 100f, esasHucre);
	    	}
	    	
	    	for(int si = 0; si < bolum_bakteri_sayisi; si++){
	    		// All children start at the same spot; beginContact moves each one to its parent's
	    		// position before update spawns it.
	    		bolum[si] = new Bolum_Bakteri(oyun, dunya, 20f, 20f, esasHucre);
	    	}
	    	
	    	yerGosterici = new YerGosterici();
	        	
	    	for(int hg = 0; hg < 5; hg++){
	    		hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
	    	}
	        	
	    	for(int ba = 0; ba < bagisiklik_sayisi; ba++){
	    		bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);
	    	}    	
	    	
	    	otobus_01 = new Otobus_Bolunen(oyun);
	    	// Releases the first group of splitters, indices 0 to 4; later groups follow the kill
	    	// thresholds in beginContact.
	    	otobus_01.dagitimYap(true, 105f, bolunen, 0, 4);
	    	
	    	atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
	
	    	mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40f, 64f, 17);
	    	mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40f, 64f, esasHucre, aktivite);
	        	mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40f, 64f, aktivite);
	        	mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40f, 64f, esasHucre, aktivite);
	
	    	oyunuDurdur = new OyunuDurdur(oyun, 74f, 122f, atis);
	    	
			hizliLevelGec = new HizliLevelGec(oyun, 70f, 104f);
	    	
	    	// Registered last, after every object the callback compares against exists.
	    	dunya.setContactListener(this);
    }

    @Override
    public void update(float deltaTime) {
        	// While the start flag is up, the start box shows and the game stays paused until the
        	// first touch below.
        	if(esasHucre.oyununBasiMi){
            		mesajKutusuBaslangic.gorunsunMu = true;
            		oyunuDurdur.durdu_mu = true;
        	}
        	
        	if(oyunuDurdur.durdu_mu){
        		oyun.reklamiGoster();
        	}
        	else oyun.reklamiGizle();
        	
        	// Keeps the real frame time so message boxes and cell faces still animate while
        	// everything else gets zero.
        	float mesajVarkenHareketEdenlerinZamani = deltaTime;    

        	if(oyunuDurdur.durdu_mu) deltaTime = 0;
        	
		// Contact callbacks run inside this step, so the flags they set (basarisiz, bolunmeDurumu,
		// the kill counters) are acted on later in this same update.
		dunya.step(deltaTime, 8, 3);

        	List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        	game.getInput().getKeyEvents();
        	int len = touchEvents.size();
        	for(int i = 0; i < len; i++) {
            		Input.TouchEvent event = touchEvents.get(i);
            		// Every touch goes to the pause button and the aim control; each message box
            		// gets it only while visible.
            		oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            		atis.ekrandaBirseylerOldu(event);
            		if(mKutusuBasarisiz.gorunsunMu) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            		if(mKutusuOyunDurdu.gorunsunMu) mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            		if(mKutusuSonrakiLeveleGec.gorunsunMu) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
            		// The first touch of the level dismisses the start box and unpauses; that same
            		// touch has already reached the controls above.
            		if(esasHucre.oyununBasiMi){
                			mesajKutusuBaslangic.gorunsunMu = false;
                			esasHucre.oyununBasiMi = false;
                			oyunuDurdur.durdu_mu = false;
            		}	
					// The quick-skip button finishes the level the same way a win does.
					if(hizliLevelGec.ekrandaBirseylerOldu(event)){
						levelBasariileTamamlandi();
					}
        	}
        	
        	// This class never clears basarisiz, so once set the game stays paused with the fail
        	// box up until the screen is replaced.
        	if(basarisiz){
        		oyunuDurdur.durdu_mu = true;
        		mKutusuBasarisiz.gorunsunMu = true;
        	}
        	
        	for(int si = 0; si < bolunen_sayisi; si++){
        		bolunen[si].update(deltaTime, oyunuDurdur.durdu_mu);
        		// Children of a killed splitter are spawned here, after the step, rather than
        		// inside beginContact; clearing the flag stops a second spawn next frame.
        		if(bolunmeDurumu[si]){
        			bolum[si].bakteriOlustur();
        			bolum[si+25].bakteriOlustur();
        			
        			bolunmeDurumu[si] = false;
        		}
        	}
        	
        	for(int si = 0; si < bolum_bakteri_sayisi; si++){
        		bolum[si].update(deltaTime, oyunuDurdur.durdu_mu);
        	}
        	
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		for(int hg = 0; hg < 5; hg++){
			// Faces get the unfrozen frame time, like the message boxes.
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		}
        	for(int si = 0; si < bagisiklik_sayisi; si++){
        		bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);
        	}
        	
        	otobus_01.update(deltaTime, oyunuDurdur.durdu_mu);
        	
        	oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        	atis.update(deltaTime, oyunuDurdur.durdu_mu);
    		
        	mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        	mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        	mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        	mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);

			hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        	
        	// Checked last so any screen switch happens after this frame's updates; each builds a
        	// brand-new level screen with its own world.
        	levelTekrarla();
        	levelGec();
    }
    
    @Override
    public void present(float deltaTime) {
        	Graphics graphics = game.getGraphics();
		graphics.sahneyiTemizle();
		level.present(graphics, oyunuDurdur.durdu_mu);
        	for(int si = 0; si < bolunen_sayisi; si++){
        		bolunen[si].present(graphics, oyunuDurdur.durdu_mu);
        	}	
        	for(int si = 0; si < bolum_bakteri_sayisi; si++){
        		bolum[si].present(graphics, oyunuDurdur.durdu_mu);
        	}	
        	esasHucre.present(graphics, oyunuDurdur.durdu_mu);
        	for(int hg = 0; hg < 5; hg++){
        		hucreYuzu[hg].present(graphics, oyunuDurdur.durdu_mu);
        	}	
        	for(int si = 0; si < bagisiklik_sayisi; si++){
        		bagisiklik[si].present(graphics, oyunuDurdur.durdu_mu);
        	}
        	otobus_01.present(graphics, oyunuDurdur.durdu_mu);
        	
        	oyunuDurdur.present(graphics, oyunuDurdur.durdu_mu);
        	atis.present(graphics, oyunuDurdur.durdu_mu);
    		
        	mesajKutusuBaslangic.present(graphics, oyunuDurdur.durdu_mu);
        	mKutusuBasarisiz.present(graphics, oyunuDurdur.durdu_mu);
        	mKutusuOyunDurdu.present(graphics, oyunuDurdur.durdu_mu);
        	mKutusuSonrakiLeveleGec.present(graphics, oyunuDurdur.durdu_mu);

			hizliLevelGec.present(graphics, oyunuDurdur.durdu_mu);
    }
    
    private void levelTekrarla(){
	    	// The flag is cleared before switching so a further update on this screen does not
	    	// switch again.
	    	if(esasHucre.levelTekrarlasinMi){
				esasHucre.levelTekrarlasinMi = false;
				game.setScreen(new BF_Level_17(game));
				return;
			}
    }
    
    private void levelGec(){
	    	if(esasHucre.sonrakiLeveleGec){
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_18(game));
			return;
		}
    }
    
    @Override
    public void pause() {
        // Progress is saved whenever the app pauses.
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
		Object bakteri_01 = null;
		Object bakteri_02 = null;
		bakteri_01 = contact.getFixtureA().getBody().getUserData();
		bakteri_02 = contact.getFixtureB().getBody().getUserData();
		// Contacts where either body has no user data are ignored; the checks below compare user
		// data with the game objects themselves.
		if(bakteri_01 == null || bakteri_02 == null) return;
		for(int si = 0; si < bagisiklik_sayisi; si++) { 
			// An immune cell with tepiklendi set is spent by its first contact with anything
			// carrying user data: the flag is cleared and the cell is marked for deletion.
			if(bagisiklik[si].tepiklendi == true) {
				if(bakteri_01.equals(bagisiklik[si]) || bakteri_02.equals(bagisiklik[si])) {
					bagisiklik[si].tepiklendi = false;
					bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
					bagisiklik[si].silinsin_mi = true;
				}
			}
			for(int bi = 0; bi < bolum_bakteri_sayisi; bi++){
			    	// Requiring the child to be still alive keeps a repeated contact from counting
			    	// twice; the immune cell is spent as well.
			    	if(!bolum[bi].silinsin_mi && ((bakteri_01.equals(bagisiklik[si]) && bakteri_02.equals(bolum[bi])) || (bakteri_01.equals(bolum[bi]) && bakteri_02.equals(bagisiklik[si])))) {
				    	bagisiklik[si].silinsin_mi = true;
				    	bolum[bi].silinsin_mi = true;
						yokEdilenBolumBakterisiSayisi++;
						
						// 50 equals every child (two per splitter), and the == test makes
						// completion fire only once from kills.
						if(yokEdilenBolumBakterisiSayisi == 50) levelBasariileTamamlandi();
			    	}
				// The main-cell check does not depend on si, so the si == 0 guard runs it once per
				// contact instead of once per immune cell.
				if(si == 0){
					if((bakteri_01.equals(esasHucre) && bakteri_02.equals(bolum[bi])) || (bakteri_01.equals(bolum[bi]) && bakteri_02.equals(esasHucre))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
		    }
			for(int bi = 0; bi < bolunen_sayisi; bi++){
				if(!bolunen[bi].silinsin_mi && ((bakteri_01.equals(bagisiklik[si]) && bakteri_02.equals(bolunen[bi])) || (bakteri_01.equals(bolunen[bi]) && bakteri_02.equals(bagisiklik[si])))) {
					// A split plays its sound at 0.7 volume.
					Assets.bolunme.play(0.7f);
					bagisiklik[si].silinsin_mi = true;
			    	bolunen[bi].silinsin_mi = true;
					yokEdilenBolunenSayisi++;
					bolunmeDurumu[bi] = true;
					// Both children take the splitter's body position now; for splitter 3 these
					// are bolum[3] and bolum[28], spawned in update after the step.
					bolum[bi].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
					bolum[bi+25].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
					// Each threshold releases the next group of splitters once all released so far
					// are dead: after 5 kills, indices 5..8; after 9, 9..11; after 12, 12..13;
					// after 14, 14; after 15, 15..19; after 20, 20..24. The thresholds are checked
					// with ==, so each group is released once, and changing the group sizes means
					// changing these counts too.
					if(yokEdilenBolunenSayisi == 5) otobus_01.dagitimYap(false, 105f, bolunen, 5, 8);
					if(yokEdilenBolunenSayisi == 9) otobus_01.dagitimYap(true, 105f, bolunen, 9, 11);
					if(yokEdilenBolunenSayisi == 12) otobus_01.dagitimYap(false, 105f, bolunen, 12, 13);
					if(yokEdilenBolunenSayisi == 14) otobus_01.dagitimYap(true, 105f, bolunen, 14, 14);
					if(yokEdilenBolunenSayisi == 15) otobus_01.dagitimYap(false, 105f, bolunen, 15, 19);
					if(yokEdilenBolunenSayisi == 20) otobus_01.dagitimYap(true, 105f, bolunen, 20, 24);
				}
				if(si == 0){
					// Touching a splitter fails the level; unlike the kill check, this test does
					// not look at silinsin_mi.
					if((bakteri_01.equals(esasHucre) && bakteri_02.equals(bolunen[bi])) || (bakteri_01.equals(bolunen[bi]) && bakteri_02.equals(esasHucre))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
		    }
	    }
	}

	/**
	 * Pauses and shows the win box; saved progress advances only when it is exactly 17, so
	 * replaying a cleared level or finishing twice (skip plus the 50th kill) moves it at most to
	 * 18.
	 */
	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		if (Settings.hangiLevelde == 17) {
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
