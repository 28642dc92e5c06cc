/*
 * Runs one level of a physics game in a zero-gravity jbox2d world: the constructor places 7
 * bacteria, a 4×5 grid of 20 sleepers, two immune cells, the main cell and the on-screen message
 * boxes, then registers the screen as the world's contact listener. Each frame, update steps the
 * world, routes touches, updates every object and checks the kill count. beginContact is the only
 * place that counts kills, wakes sleepers and detects failure. Three states share the
 * oyunuDurdu_mu pause flag: the start box, the paused or ended boxes, and play.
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

public class BF_Level_16 extends Screen implements ContactListener { 

	 /**
	  * The array sizes come from these counts, so changing a count before construction resizes the
	  * array and every loop over it.
	  */
	 int bakteri_sayisi = 7;
	 Bakteri_Klasik bakteri[] = new Bakteri_Klasik[bakteri_sayisi]; 
	 
	 int uykucu_sayisi = 20;
	 Uykucu uykucu[] = new Uykucu[uykucu_sayisi];
	 
	 int bagisiklik_sayisi = 2; 
	 BagisiklikHucresi bagisiklik[] = new BagisiklikHucresi[bagisiklik_sayisi];
	 
	 HucreYuzu hucreYuzu[] = new HucreYuzu[5];
	 
	 private boolean basarisiz = false;
	 
	 /**
	  * Raised only in beginContact. Bacteria and sleepers together number 27, and the level ends
	  * at 25.
	  */
	 int yokEdilenBakteriSayisi = 0;
	 private boolean dagitimYapildi = false;
	 
	 Game oyun;
	 Activity aktivite;
	 private Random rastgele;
	 World dunya;
	 
	 BF_Sahne_16 level;
	 EsasHucre esasHucre;
	 float skala;
	 
	 YerGosterici yerGosterici;
	 
	 Otobus_Klasik otobus_01;
	 AtisYonuBelirleyici atis;
	 
	 MesajKutusu mesajKutusuBaslangic;
	 MesajKutusuLevellerveYenile mKutusuBasarisiz;
	 MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	 MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec; 
	 OyunuDurdur oyunuDurdur;
	 
	 private HizliLevelGec hizliLevelGec;
	
	public BF_Level_16(Game game) {
		super(game);
		
		oyun=game;
		aktivite = (Activity) oyun; 
		rastgele = new Random();
		
        Vec2 yerCekimi = new Vec2(0, 0);
		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);
		
		level = new BF_Sahne_16(dunya, oyun);
		esasHucre = new EsasHucre(oyun, dunya, 40, 8);
		
		for(int si = 0; si < bakteri_sayisi; si++){
 			bakteri[si] = new Bakteri_Klasik(oyun, dunya, 4+(si*0.5f), 100, esasHucre);
 		}
		
		// Columns are the outer loop, so the array fills column by column. Each column gets 20/4 =
		// 5 rows. x takes the values 10, 30, 50 and 70; y runs 120, 104, 88, 72 and 56.
		int herSatirdaKacUykucuVar = 4;
		int dizi_icin = 0;
		
		for(int sutun = 0; sutun < herSatirdaKacUykucuVar; sutun++){
 			for(int satir = 0; satir < uykucu_sayisi/herSatirdaKacUykucuVar; satir++){
 				uykucu[dizi_icin] = new Uykucu(oyun, dunya, 10+(sutun*20), 120-(satir*16), esasHucre);
 				uykucu[dizi_icin].bakteriOlustur();
 				dizi_icin++;
 			}
 		}

		yerGosterici = new YerGosterici();
 		
		for(int hg = 0; hg < 5; hg++){ 
 			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
 		}
		
		for(int ba = 0; ba < bagisiklik_sayisi; ba++){
 			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);
 		}
		
		otobus_01 = new Otobus_Klasik(oyun);
		
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		 
 	 
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 16);
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
 		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
 		
 		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
 		
		dunya.setContactListener(this);
	}
	
	@Override
	public void update(float deltaTime) {
		 
		// While the start flag is set, the start box stays visible and the game stays paused.
		if(esasHucre.oyununBasiMi==true){
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}		
		
		if(oyunuDurdur.durdu_mu==true) 
			oyun.reklamiGoster();			
		else
			oyun.reklamiGizle();
		
		// Keeps the real frame time for the cell faces and message boxes, so they still animate
		// after deltaTime is zeroed below.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		
		// A paused frame steps the world with zero time, so bodies hold still and no contacts
		// fire.
		if(oyunuDurdur.durdu_mu==true)deltaTime = 0;
		dunya.step(deltaTime, 8, 3); 
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
 			
			Input.TouchEvent event = touchEvents.get(i);
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
 			atis.ekrandaBirseylerOldu(event);
 			if(mKutusuBasarisiz.gorunsunMu==true)
 				mKutusuBasarisiz.ekrandaBirseylerOldu(event);
 			
 			if(mKutusuOyunDurdu.gorunsunMu==true)
 				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
 			
 			if(mKutusuSonrakiLeveleGec.gorunsunMu==true)
 				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
 			
			// The first touch clears the start state. The pause button and aiming code have
			// already seen that same touch earlier in this pass.
			if(esasHucre.oyununBasiMi==true){
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}
			
			// A true result from the quick-skip control ends the level as a win.
			if(hizliLevelGec.ekrandaBirseylerOldu(event)){
				levelBasariileTamamlandi();
			}
 		}
	
		// basarisiz is never reset, so from the first failing contact on, every frame forces the
		// pause and the failure box.
		if(basarisiz==true) {
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
		}
		for(int si = 0; si < bakteri_sayisi; si++){
			bakteri[si].update(deltaTime, oyunuDurdur.durdu_mu);
		}
		for(int si = 0; si < uykucu_sayisi; si++){
			uykucu[si].update(deltaTime, oyunuDurdur.durdu_mu);
		}
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int hg = 0; hg < 5; hg++){
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		}
		for(int si = 0; si < bagisiklik_sayisi; si++){
			bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);;
		}
		
		otobus_01.update(deltaTime, oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
 		atis.update(deltaTime, oyunuDurdur.durdu_mu);
		
 		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		// 16 is reached only after sleepers have been destroyed too, since there are just 7
		// bacteria; dagitimYapildi keeps the bus drop to a single time while the count stays at 16
		// or more.
		if(yokEdilenBakteriSayisi>=16 && dagitimYapildi==false) {
			otobus_01.x = 111; 
			otobus_01.dagitimYap(true, 100, bakteri, 0, 4);
			dagitimYapildi = true;
		}
		
		// This stays true on every later frame, so the win handler runs again each frame. Its
		// level check stops a second unlock.
		if(yokEdilenBakteriSayisi>=25) {
			levelBasariileTamamlandi();
		}
		
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		
		// These run last, after the frame's updates, and swap in a new screen built from scratch
		// with a fresh world.
		levelTekrarla();
		levelGec();
	}

	
	@Override
	public void present(float deltaTime) {
		
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();

		// Draw order sets layering: scene first, then creatures, the cell and faces, the immune
		// cells, the controls, and the message boxes on top.
		level.present(g, oyunuDurdur.durdu_mu);
		
		for(int si = 0; si < bakteri_sayisi; si++){
			bakteri[si].present(g, oyunuDurdur.durdu_mu);
		}
		for(int si = 0; si < uykucu_sayisi; si++){
			uykucu[si].present(g, oyunuDurdur.durdu_mu);
		}
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		for(int hg = 0; hg < 5; hg++){
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
		}
		
		
		for(int si = 0; si < bagisiklik_sayisi; si++){
			bagisiklik[si].present(g, oyunuDurdur.durdu_mu);;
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
	
	private void levelTekrarla(){
		// The flag is cleared before the screen is replaced, so the request is handled once.
		if(esasHucre.levelTekrarlasinMi==true){
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_16(game));
		}
	}
	
	private void levelGec(){
		if(esasHucre.sonrakiLeveleGec==true){
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_17(game));
		}
	}
	
	@Override
	public void pause() {
		// Progress is written when the app is paused, so an unlock from levelBasariileTamamlandi
		// is kept even without a later save.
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
 
		// Bodies are matched to game objects through their user data, using equals.
		Object a = contact.getFixtureA().getBody().getUserData();  
		Object b = contact.getFixtureB().getBody().getUserData();
		
		// A contact involving a body without user data is skipped entirely.
		if(a==null || b==null) return;
		
		// The outer loop runs once per immune cell. Checks that do not involve an immune cell are
		// guarded with si==0, so they run once per contact.
		for(int si = 0; si < bagisiklik_sayisi; si++){
			
			// When an immune cell flagged tepiklendi touches any body, the flag is cleared and the
			// cell is marked for removal.
			if(bagisiklik[si].tepiklendi && (a.equals(bagisiklik[si]) || b.equals(bagisiklik[si]))){
	 			bagisiklik[si].tepiklendi = false;
	 			bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
	 			bagisiklik[si].silinsin_mi = true;
	 		}
			
			for(int bi = 0; bi < bakteri_sayisi; bi++){
	 			// Every bacterium hit by an immune cell adds one to the count, once: a second hit in
	 			// the same step finds it already flagged.
	 			if(!bakteri[bi].silinsin_mi && ((a.equals(bagisiklik[si]) && b.equals(bakteri[bi])) || 
				   (a.equals(bakteri[bi])    && b.equals(bagisiklik[si])))){ 
					
					bagisiklik[si].silinsin_mi = true;
					bakteri[bi].silinsin_mi = true; 
					yokEdilenBakteriSayisi ++;
				}
				
				
				if(si==0){
					// A bacterium touching the main cell fails the level.
					if((a.equals(esasHucre) && b.equals(bakteri[bi])) || 
					   (a.equals(bakteri[bi])    && b.equals(esasHucre))){  
							basarisiz = true;
							esasHucre.saglikli = false;
					}
				}
				
			}
			
 			for(int bi = 0; bi < uykucu_sayisi; bi++){
 				
 				// Any contact with a sleeper, not only one from an immune cell, wakes it from
 				// state 0 to state 1. Because the state changes, a later pass of the outer loop
 				// does not wake it again.
 				if(b.equals(uykucu[bi]) || a.equals(uykucu[bi])){
 					if(uykucu[bi].uykuDurumu==0){
 	 					uykucu[bi].uykuDurumu = 1;
 	 					
 	 		 			// nextInt(3) yields 0, 1 or 2, choosing one of the three wake sounds at
 	 		 			// volume 0.8.
 	 		 			int hangi_ses = rastgele.nextInt(3);
 	 		 			if(hangi_ses==0)
 	 		 				Assets.uyanma_0.play(0.8f);
 	 		 			if(hangi_ses==1)
 	 		 				Assets.uyanma_1.play(0.8f);
 	 		 			if(hangi_ses==2)
 	 		 				Assets.uyanma_2.play(0.8f);
 	 		 				
 	 				}
 				}
 				
 				if((a.equals(bagisiklik[si]) && b.equals(uykucu[bi])) ||
 				   (a.equals(uykucu[bi])    && b.equals(bagisiklik[si]))){

 					// A sleeper counts as a kill only when it is in state 2, and only once,
 					// because silinsin_mi is checked first. Unlike a bacterium, the immune cell
 					// here is not marked for removal.
 					if(uykucu[bi].uykuDurumu==2 && !uykucu[bi].silinsin_mi){
 						uykucu[bi].silinsin_mi = true;
 						yokEdilenBakteriSayisi ++;
 					}
 				}
 				
 				// A sleeper touching the main cell fails the level, whatever its sleep state.
 				if(si==0){
 					if((a.equals(esasHucre) && b.equals(uykucu[bi])) || 
							   (a.equals(uykucu[bi])    && b.equals(esasHucre))){
 						basarisiz = true;
 						esasHucre.saglikli = false;
 						}
 				}
 				
 			}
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
	
	/**
	 * Pauses the game and shows the next-level box.
	 */
	private void levelBasariileTamamlandi(){
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		
		// The stored level is advanced only when it equals 16. For example, the first call moves
		// 16 to 17 and saves, and repeated calls then find 17 and leave it unchanged.
		if(Settings.hangiLevelde==16){
			Settings.hangiLevelde++;
			Settings.save(game.getFileIO());
		}
		
	}
}
