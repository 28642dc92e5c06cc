/*
 * Runs level 9 as a framework screen with a zero-gravity JBox2D world: the constructor builds the
 * scene, the main cell, 15 round and 15 classic bacteria, three immune cells, two sets of ice
 * blocks and the vehicles handed them, plus the message boxes. Each update zeroes the time step
 * while paused, steps the world, routes touch events, then updates the objects, and present draws
 * them in the same order. The world reports contacts to beginContact, which marks hit objects,
 * counts destroyed bacteria to trigger further batches, and flags failure or success. Restarting
 * or moving to level 10 happens at the end of update through flags read from the main cell.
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
 * Acts as the world's contact listener, so beginContact runs inside dunya.step, before the rest of
 * update reads basarisiz or the kill counters.
 */
public class BF_Level_09 extends Screen implements ContactListener{
	
	//SAHNE
	Game oyun;// oyun sinifinin interface'i
	Activity aktivite;
	BF_Sahne_09 level;
	float skala;
	
	//DUNYA
	World dunya;
	
	//OBJELER	
	int bakteri_sayisi = 15;
	/**
	 * Sized from bakteri_sayisi at field initialisation; beginContact compares the kill counter
	 * against a literal 15, so changing this count also needs that literal changed.
	 */
	Bakteri_Yuvarlak[] bakteri = new Bakteri_Yuvarlak[bakteri_sayisi];
	int klasik_bakteri_sayisi = 15;
	/**
	 * Same rule as the round bacteria: the classic kill counter is also compared against a literal
	 * 15.
	 */
	Bakteri_Klasik[] klasik_bakteri = new Bakteri_Klasik[klasik_bakteri_sayisi];
	int bagisiklik_sayisi = 3;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	EsasHucre esasHucre;
	/**
	 * Every loop over this array uses the literal 5 rather than the array length.
	 */
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	/**
	 * Set only when a bacterium touches the main cell and never reset here, so once true every
	 * later update keeps the game paused with the failure box shown until the screen is replaced.
	 */
	private boolean basarisiz = false;
	/**
	 * Incremented once per destroyed bacterium in beginContact; both counters reaching 15
	 * completes the level.
	 */
	int yokEdilenYuvarlakBakteriSayisi = 0;
	int yokEdilenKlasikBakteriSayisi = 0;
	
	//BLOKLAR
	private int buzSayisi1 = 2;
	private Buz[] buz1 = new Buz[buzSayisi1];
	private int buzSayisi2 = 3;
	private Buz_Kucuk[] buz2 = new Buz_Kucuk[buzSayisi2];
	
	//DAGITICI CISIMLER
	private Roket roket;
	private Otobus_Klasik otobus;
	private Kamyonet_Buz_Yuklu kamyonet1;
	private Kamyonet_Kucuk_Buz_Yuklu kamyonet2;
	
	//KONTROL SISTEMI DEGISKENLERI
	AtisYonuBelirleyici atis;
	YerGosterici yerGosterici;
	
	//MESAJ KUTULARI
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
		
	//DURDURMA MANYETIKASI
	OyunuDurdur oyunuDurdur;
	
	//HIZLI LEVEL YUKLEYICI
	private HizliLevelGec hizliLevelGec;
	
	public BF_Level_09(Game game) {
		super(game);
		oyun = game;
		aktivite = (Activity) game;
		
		// No gravity acts on any body in this world.
		Vec2 gravity = new Vec2(0.0f, 0.0f);			
		dunya = new World(gravity);
		dunya.setAutoClearForces(true);
				
		level = new BF_Sahne_09(dunya, oyun);	
				
		esasHucre = new EsasHucre(oyun, dunya, 40f, 8f);
		
		// The third argument steps by 0.5 per index, so the first bacterium gets 4.0 and the
		// fifteenth 11.0; classic bacteria repeat the same values.
		for( int i = 0; i < bakteri_sayisi; i++)
		bakteri[i] = new Bakteri_Yuvarlak(oyun, dunya, 4f + i * 0.5f, 100f, esasHucre);
		
		for( int i = 0; i < klasik_bakteri_sayisi ; i++)
		klasik_bakteri[i] = new Bakteri_Klasik(oyun, dunya, 4f + i * 0.5f, 100f, esasHucre);	
		
		yerGosterici = new YerGosterici();
		
		for(int hg = 0; hg < 5; hg++)
		hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);		
		
		for(int ba = 0; ba < bagisiklik_sayisi; ba++)
		bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.1f);
		
		roket = new Roket(oyun);
		// The number pairs passed here and in beginContact run 0–0, 1–2, 3–5, 6–9 and 10–14,
		// together spanning every index of the 15-element array; only the first call is made here,
		// the others from beginContact as the destroyed count reaches 1, 3, 6 and 10.
		roket.dagitimYap(true, 105, bakteri, 0, 0);
		
		otobus = new Otobus_Klasik(oyun);			
		otobus.dagitimYap(false, 105, klasik_bakteri, 0, 0);
		
		for(int bz = 0; bz < buzSayisi1; bz++)	
		buz1[bz] = new Buz(oyun, dunya, 40f, 64f, esasHucre, bz);
		kamyonet1 = new Kamyonet_Buz_Yuklu (oyun);			
		kamyonet1.dagitimYap(false, 50, buz1, 0, 1);
		
		for(int bz = 0; bz < buzSayisi2; bz++)	
		buz2[bz] = new Buz_Kucuk(oyun, dunya, 40f, 64f, esasHucre, bz);
		kamyonet2 = new Kamyonet_Kucuk_Buz_Yuklu(oyun);			
		kamyonet2.dagitimYap(true, 80, buz2, 0, 2);
		
		// Receives the same yerGosterici as the faces and immune cells, so all of them share one
		// object.
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40f, 64f, 9);	
		
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40f, 64f, esasHucre, aktivite);		
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40f, 64f, aktivite);		
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40f, 64f, esasHucre, aktivite);
			
		oyunuDurdur = new OyunuDurdur(oyun, 74f, 122f, atis);		
		hizliLevelGec = new HizliLevelGec(oyun, 70f, 104f);
		
		dunya.setContactListener(this);
	}

	@Override
	public void update(float deltaTime) {
		
		// While the start prompt is up the pause flag is forced on each frame; the touch loop
		// below clears both, so the first touch of any kind starts play.
		if(esasHucre.oyununBasiMi){
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true; 
		}
		
		if(oyunuDurdur.durdu_mu)
			oyun.reklamiGoster();
		else
			oyun.reklamiGizle();

		
		// Keeps the real frame time before it may be zeroed; faces and message boxes get this
		// copy, so they still receive elapsed time while the world and other objects get 0.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		if(oyunuDurdur.durdu_mu){deltaTime = 0f;}// durdurdugumuz sey sadece fizik egemen dunyamiz olacak.
				
		// With deltaTime at 0 the world does not advance; 8 velocity and 3 position iterations are
		// used per step.
		dunya.step(deltaTime, 8, 3);
		
		//Event handling
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			
			Input.TouchEvent event = touchEvents.get(i);		
				
			// Every event reaches the pause button and aiming control; each message box gets
			// events only while its gorunsunMu is set.
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
			atis.ekrandaBirseylerOldu(event);		
			if(mKutusuBasarisiz.gorunsunMu)mKutusuBasarisiz.ekrandaBirseylerOldu(event);
			if(mKutusuOyunDurdu.gorunsunMu)mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
			if(mKutusuSonrakiLeveleGec.gorunsunMu)mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
			if(esasHucre.oyununBasiMi){mesajKutusuBaslangic.gorunsunMu = false;esasHucre.oyununBasiMi = false;oyunuDurdur.durdu_mu = false;}
			// The quick-level button completes the level through the same path as destroying all
			// bacteria.
			if(hizliLevelGec.ekrandaBirseylerOldu(event))levelBasariileTamamlandi();		
		}
		
		// basarisiz is set during dunya.step above, so failure takes effect in the same frame the
		// contact happened.
		if(basarisiz){
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
		}
		
		// Objects get the possibly zeroed deltaTime together with the pause flag.
		for(int i = 0; i < bakteri_sayisi; i++)
		bakteri[i].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int i = 0; i < klasik_bakteri_sayisi; i++)
		klasik_bakteri[i].update(deltaTime, oyunuDurdur.durdu_mu);
		
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int hg = 0; hg < 5; hg++)
		hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		
		for(int i = 0; i < bagisiklik_sayisi; i++)
		bagisiklik[i].update(deltaTime, oyunuDurdur.durdu_mu);
		
		roket.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int bz = 0; bz < buzSayisi1; bz++)
		buz1[bz].update(deltaTime, oyunuDurdur.durdu_mu);
		
		kamyonet1.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for(int bz = 0; bz < buzSayisi2; bz++)
		buz2[bz].update(deltaTime, oyunuDurdur.durdu_mu);
		
		kamyonet2.update(deltaTime, oyunuDurdur.durdu_mu);
		
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);		
		atis.update(deltaTime, oyunuDurdur.durdu_mu);
		
		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		
		
		// Both run last so a screen switch follows this frame's updates; each clears its flag
		// before setScreen so a repeated call on this screen cannot build a second screen.
		levelTekrarla(); //EsasHucre'de boolean aldigimiz ve multi screen'de method olusturduk.
		levelGec();
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();		
				
		// The scene is drawn first and the message boxes and quick-level button last, each object
		// receiving the pause flag.
		level.present(g, oyunuDurdur.durdu_mu);
		
		for(int i = 0; i < bakteri_sayisi; i++)
		bakteri[i].present(g, oyunuDurdur.durdu_mu);
		
		for(int i = 0; i < klasik_bakteri_sayisi; i++)
		klasik_bakteri[i].present(g, oyunuDurdur.durdu_mu);
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		
		for(int hg = 0; hg < 5 ; hg++)
		hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
		
		for(int i = 0; i < bagisiklik_sayisi; i++)
		bagisiklik[i].present(g, oyunuDurdur.durdu_mu);
		
		roket.present(g, oyunuDurdur.durdu_mu);
		otobus.present(g, oyunuDurdur.durdu_mu);
		
		for(int bz = 0; bz < buzSayisi1; bz++)
		buz1[bz].present(g, oyunuDurdur.durdu_mu);
		
		kamyonet1.present(g, oyunuDurdur.durdu_mu);
		
		for(int bz = 0; bz < buzSayisi2; bz++)
		buz2[bz].present(g, oyunuDurdur.durdu_mu);
		
		kamyonet2.present(g, oyunuDurdur.durdu_mu);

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
			// A fresh BF_Level_09 is built, so the world, bodies, counters and basarisiz all start
			// over.
			game.setScreen(new BF_Level_09(game));
		}
	}
	
	private void levelGec(){
		
		if(esasHucre.sonrakiLeveleGec){
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_10(game));
		}
	}
	
	@Override
	public void pause() {		
		// Settings are saved whenever the screen pauses, so progress written by
		// levelBasariileTamamlandi is persisted here too.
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
				
		// Each body's user data is compared with equals against the level's objects; contacts
		// where either side has no user data are ignored.
		Object userData2Body = contact.getFixtureA().getBody().getUserData();
		Object userData2BodyBi = contact.getFixtureB().getBody().getUserData();
		
		if(userData2Body != null && userData2BodyBi != null){	
			
			// For each immune cell, checks in turn its pending flag, its hits on round bacteria
			// and its hits on classic bacteria.
			for(int i = 0; i < bagisiklik_sayisi; i++){						
				
				// A cell with tepiklendi set is retired on its first contact with any body
				// carrying user data: the flag is cleared, its method called, it is marked for
				// removal, and a sound plays if the other body is an ice block from either set.
				if(bagisiklik[i].tepiklendi){				
					if((userData2Body.equals(bagisiklik[i])) || (userData2BodyBi.equals(bagisiklik[i]))){			
								
						bagisiklik[i].tepiklendi = false;
						(bagisiklik[i]).bagisiklikGorevdeArtikCarpisabilsin();			
												
						bagisiklik[i].silinsin_mi = true;
						
						if(userData2Body.equals(bagisiklik[i])){
							for(int j = 0; j < buzSayisi1; j++){
								if(userData2BodyBi.equals(buz1[j])){
									Assets.buzaCarpti.play(0.8f);}}
							for(int k = 0; k < buzSayisi2; k++){
								if(userData2BodyBi.equals(buz2[k])){
									Assets.buzaCarpti.play(0.8f);}}		
						}
						
						if(userData2BodyBi.equals(bagisiklik[i])){
							for(int j = 0; j < buzSayisi1; j++){
								if(userData2Body.equals(buz1[j])){
									Assets.buzaCarpti.play(0.8f);}}
							for(int k = 0; k < buzSayisi2; k++){
								if(userData2Body.equals(buz2[k])){
									Assets.buzaCarpti.play(0.8f);}}	
						}
						
					}
				}
				
				for(int j = 0; j < bakteri_sayisi; j++){
					// The silinsin_mi guard stops a bacterium from being counted twice if it
					// touches again before removal. Example: the first kill makes the counter 1
					// and requests the 1–2 batch; kills three, six and ten request the later
					// batches.
					if(!bakteri[j].silinsin_mi && (((userData2Body.equals(bagisiklik[i]))&&(userData2BodyBi.equals(bakteri[j]))) || ((userData2Body.equals(bakteri[j]))&&(userData2BodyBi.equals(bagisiklik[i]))))){
						bagisiklik[i].silinsin_mi = true;					
						bakteri[j].silinsin_mi = true;
						yokEdilenYuvarlakBakteriSayisi++;														
						if(yokEdilenYuvarlakBakteriSayisi == 1){roket.dagitimYap(false, 105, bakteri, 1, 2);}
						if(yokEdilenYuvarlakBakteriSayisi == 3){roket.dagitimYap(true, 105, bakteri, 3, 5);}
						if(yokEdilenYuvarlakBakteriSayisi == 6){roket.dagitimYap(false, 105, bakteri, 6, 9);}
						if(yokEdilenYuvarlakBakteriSayisi == 10){roket.dagitimYap(true, 105, bakteri, 10, 14);}
					}
					// Guarded by i == 0 so the main-cell check runs once per contact instead of
					// once per immune cell.
					if((i == 0)&&(((userData2Body.equals(esasHucre))&&(userData2BodyBi.equals(bakteri[j]))) || ((userData2Body.equals(bakteri[j]))&&(userData2BodyBi.equals(esasHucre))))){
						basarisiz = true;					
						esasHucre.saglikli = false;
					}				
				}
				
				// Mirrors the round-bacteria loop using the bus, with the boolean flipped at each
				// batch relative to the rocket.
				for(int k = 0; k < klasik_bakteri_sayisi; k++){
					if(!klasik_bakteri[k].silinsin_mi && (((userData2Body.equals(bagisiklik[i]))&&(userData2BodyBi.equals(klasik_bakteri[k]))) || ((userData2Body.equals(klasik_bakteri[k]))&&(userData2BodyBi.equals(bagisiklik[i]))))){
						bagisiklik[i].silinsin_mi = true;					
						klasik_bakteri[k].silinsin_mi = true;
						yokEdilenKlasikBakteriSayisi++;													
						if(yokEdilenKlasikBakteriSayisi == 1){otobus.dagitimYap(true, 105, klasik_bakteri, 1, 2);}
						if(yokEdilenKlasikBakteriSayisi == 3){otobus.dagitimYap(false, 105, klasik_bakteri, 3, 5);}
						if(yokEdilenKlasikBakteriSayisi == 6){otobus.dagitimYap(true, 105, klasik_bakteri, 6, 9);}
						if(yokEdilenKlasikBakteriSayisi == 10){otobus.dagitimYap(false, 105, klasik_bakteri, 10, 14);}
					}			
					if((i == 0)&&(((userData2Body.equals(esasHucre))&&(userData2BodyBi.equals(klasik_bakteri[k]))) || ((userData2Body.equals(klasik_bakteri[k]))&&(userData2BodyBi.equals(esasHucre))))){
						basarisiz = true;					
						esasHucre.saglikli = false;
					}				
				}		
			}
			
			// Checked after every contact with user data on both sides, so once both counts are 15
			// any later contact calls levelBasariileTamamlandi again.
			if((yokEdilenYuvarlakBakteriSayisi == 15)&&(yokEdilenKlasikBakteriSayisi == 15)){
				levelBasariileTamamlandi();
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
	 * Pauses and shows the win box; progress advances only when the saved level is exactly 9, so 9
	 * becomes 10 and is saved, 12 stays 12 on a replay, and a repeated call after reaching 10
	 * changes nothing.
	 */
	private void levelBasariileTamamlandi(){
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		if(Settings.hangiLevelde == 9){
			Settings.hangiLevelde += 1;
			Settings.save(game.getFileIO());
		}
	}
}
