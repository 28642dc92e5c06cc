/*
 * Runs one level screen of a Box2D (jbox2d) game. The constructor builds a zero-gravity World,
 * creates every entity and registers the screen as the world's contact listener. update() steps
 * physics, releases bacteria on timers through the buses, routes touches to the pause, aim and
 * message-box handlers, updates all entities, then checks for a restart or a level switch.
 * beginContact, called from inside the world step, matches body user data against entity objects
 * and sets deletion, failure and phase flags that update reads later. One pause flag,
 * oyunuDurdur.durdu_mu, is shared by all objects and freezes physics and timers by zeroing
 * deltaTime, while faces and message boxes keep the real delta.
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

public class BF_Level_11 extends Screen implements ContactListener {

	public BF_Level_11(Game game) {
		super(game);
		this.oyun = game;
		aktivite = (Activity) game;
		// Zero gravity means bodies move only by velocities and forces the entities give them;
		// auto-clear drops applied forces after each step.
		Vec2 yerCekimi = new Vec2(0.0f, 0.0f);
		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);
		level = new BF_Sahne_11(dunya, oyun);
		esasHucre = new EsasHucre(oyun, dunya, 40.0f, 8.0f);

		for (int i = 0; i < bakteri_sayisi_yesil; i++) {
			// Start x grows by 0.25 per index, so index 3 starts at 4.75; all share y 100.
			bakteri_yesil[i] = new Bakteri_Yesil(oyun, dunya, 4.0f+i*0.25f, 100.0f , esasHucre);
		}
		
		for (int i = 0; i < bakteri_sayisi_klasik; i++) {
			bakteri_klasik[i] = new Bakteri_Klasik(oyun, dunya, 4.0f+i*0.25f, 100.0f, esasHucre);
		}
		
		kabuklu_sag = new Kabuklu(oyun, dunya, true , esasHucre);
		kabuklu_sol = new Kabuklu(oyun, dunya, false , esasHucre);
		
		for (int i = 0; i < tomruk_sayisi; i++) {
			// Both logs are created at the same point, 111 by 111.
			tomruk[i] = new Tomruk(oyun, dunya, 111.0f, 111.0f, esasHucre);
		}
		
		yerGosterici = new YerGosterici();
		for (int hg = 0; hg < 5; hg++) {
			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
		}
		for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici , 0.4f);
		}
		
		otobus_klasik = new Otobus_Klasik(oyun);
		otobus_yesil = new Otobus_Yesil(oyun);
		// One green bacterium (index 0) is dispatched at once and the counter moves to 1, so the
		// green timer below releases index 1 next.
		otobus_yesil.dagitimYap(false, 105.0f, bakteri_yesil, sayac_yesil, sayac_yesil);
		sayac_yesil++;
		kamyonet = new Kamyonet_Tomruk_Yuklu(oyun);
		
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 11);
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You have won!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
		
		dunya.setContactListener(this);
	}

	@Override
	public void update(float deltaTime) {
		// Until the first touch clears oyununBasiMi, each frame re-shows the start message and
		// re-forces pause.
		if (esasHucre.oyununBasiMi) {
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		
		if (oyunuDurdur.durdu_mu) {
			oyun.reklamiGoster();
		}
		
		if (!oyunuDurdur.durdu_mu) {
			oyun.reklamiGizle();
		}
		
		// Real frame time is kept before pausing zeroes deltaTime, so faces and message boxes
		// still animate while paused.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		
		if (oyunuDurdur.durdu_mu) {
			deltaTime = 0.0f;
		}
			
		// 8 velocity and 3 position iterations; with deltaTime 0 the bodies stay where they are.
		// beginContact runs inside this call.
		dunya.step(deltaTime, 8, 3);
		
		// Classic bacteria are released one per 11 seconds of unpaused time while the counter is
		// under the limit. The limit starts at 5 (indices 0 to 4) and rises to 10 after ten kills,
		// releasing 5 to 9. Array size is 10, so the limit must not exceed it.
		if (sayac_klasik < sayac_siniri) {
			zamanSayaci_klasik += deltaTime;
			if (zamanSayaci_klasik > 11.0f) {
				otobus_klasik.dagitimYap(true, 105.0f, bakteri_klasik, sayac_klasik, sayac_klasik);
				sayac_klasik++;
				zamanSayaci_klasik = 0.0f;
			}
		}
		
		// A destroyed shelled enemy comes back after 4.1 unpaused seconds, but only before the end
		// phase. Once bakterilerBittiSiraKabuklularda is set, destroyed ones stay gone, which lets
		// the completion check below succeed.
		if (kabuklu_sag.b2_kabuklu == null && kabuklu_sag.silinsin_mi && !bakterilerBittiSiraKabuklularda) {
			sagKabukluYenidenOlusturmaBeklemeSuresiSayaci += deltaTime;
			if (sagKabukluYenidenOlusturmaBeklemeSuresiSayaci > sagKabukluYenidenOlusturmaBeklemeSuresi) {
				kabuklu_sag.kabukluOlustur();
				sagKabukluYenidenOlusturmaBeklemeSuresiSayaci = 0.0f;
			}
		}

		if (kabuklu_sol.b2_kabuklu == null && kabuklu_sol.silinsin_mi && !bakterilerBittiSiraKabuklularda) {
			solKabukluYenidenOlusturmaBeklemeSuresiSayaci += deltaTime;
			if (solKabukluYenidenOlusturmaBeklemeSuresiSayaci > solKabukluYenidenOlusturmaBeklemeSuresi) {
				kabuklu_sol.kabukluOlustur();
				solKabukluYenidenOlusturmaBeklemeSuresiSayaci = 0.0f;
			}
		}
		
		
		// Starts counting from index 1 after the constructor's dispatch; the first timed release
		// comes after 11 seconds.
		if (sayac_yesil < sayac_siniri) {
			zamanSayaci_yesil += deltaTime;
			if (zamanSayaci_yesil > 11.0f) {
				otobus_yesil.dagitimYap(false, 105.0f, bakteri_yesil, sayac_yesil, sayac_yesil);
				sayac_yesil++;
				zamanSayaci_yesil = 0.0f;
			}
		}

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		// Each touch goes first to the pause button and the aim handler, then to whichever message
		// boxes are visible.
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
			
			atis.ekrandaBirseylerOldu(event);
			
			
			if (mKutusuBasarisiz.gorunsunMu) {
				mKutusuBasarisiz.ekrandaBirseylerOldu(event);
			}
			
			if (mKutusuOyunDurdu.gorunsunMu) {
				 mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
			}

			if (mKutusuSonrakiLeveleGec.gorunsunMu) {
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
			}
			
			// Any first touch hides the start message and lifts the pause.
			if (esasHucre.oyununBasiMi) {
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}
			
			// A true result from the quick-pass control completes the level at once.
			if (hizliLevelGec.ekrandaBirseylerOldu(event))
				levelBasariileTamamlandi();
		}
		
		// basarisiz is only ever set to true, so after a fatal contact every frame re-forces pause
		// and the failure box; only a new screen resets it.
		if (basarisiz) {
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
		}



		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < tomruk_sayisi; si++)
			tomruk[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		kabuklu_sag.update(deltaTime, oyunuDurdur.durdu_mu);
		kabuklu_sol.update(deltaTime, oyunuDurdur.durdu_mu);
		
		
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int hg = 0; hg < 5; hg++) {
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		}

		for (int si = 0; si < bagisiklik_sayisi; si++)
			bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
	
		
		otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
		kamyonet.update(deltaTime, oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
		atis.update(deltaTime, oyunuDurdur.durdu_mu);
		
		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);

		// Level Tamamlandı mı
		if (bakterilerBittiSiraKabuklularda) {
			// Both shelled bodies gone during the end phase means a win. This runs on every later
			// frame too, which is harmless because the progress bump is guarded.
			if (kabuklu_sag.b2_kabuklu == null && kabuklu_sol.b2_kabuklu == null) {
				levelBasariileTamamlandi();
			}
		}
		
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		// Screen switches happen last, after all updates of this frame; a restart builds a fresh
		// BF_Level_11 with a new world and fresh counters.
		levelTekrarla();
		levelGec();
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		// Draw order sets layering: scene first, then bacteria, the main cell, faces, immune
		// cells, shelled enemies, logs and vehicles, with message boxes and the quick-pass control
		// drawn last on top.
		g.sahneyiTemizle();

		level.present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].present(g, oyunuDurdur.durdu_mu);
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		
		for (int hg = 0; hg < 5; hg++) {
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
		}

		for (int b = 0; b < bagisiklik_sayisi; b++) {
			bagisiklik[b].present(g, oyunuDurdur.durdu_mu);
		}
		
		kabuklu_sag.present(g, oyunuDurdur.durdu_mu);
		kabuklu_sol.present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < tomruk_sayisi; si++)
			tomruk[si].present(g, oyunuDurdur.durdu_mu);
		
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

	private void levelTekrarla() {
		if (esasHucre.levelTekrarlasinMi) {
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_11(game));
		}
		
	}
	private void levelGec() {
		if (esasHucre.sonrakiLeveleGec) {
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_12(game));
		}
		
	}

	@Override
	public void pause() {
		// Progress is saved whenever the game is paused by the system.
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

		// Entities are identified by the user data stored on their bodies; contacts where either
		// body has none are ignored.
		Object veriA = contact.getFixtureA().getBody().getUserData();
		Object veriB = contact.getFixtureB().getBody().getUserData();

		if ((veriA != null) && (veriB != null)) {

			
			// The checks for each immune cell run inside this loop. Main-cell collisions with
			// bacteria are guarded by i == 0 so they run once per contact, while the main-cell and
			// shelled checks repeat for each i and only set flags again.
			for (int i = 0; i < bagisiklik_sayisi; i++ ) {
				
				// A kicked immune cell ends that state on its first contact, gets collisions
				// enabled and is marked for removal.
				if (bagisiklik[i].tepiklendi) {
					if (veriA.equals(bagisiklik[i]) || veriB.equals(bagisiklik[i])) {
						bagisiklik[i].tepiklendi = false;
						bagisiklik[i].bagisiklikGorevdeArtikCarpisabilsin();
						bagisiklik[i].silinsin_mi = true;
					}
				}
				
				// Set only when this contact destroys a bacterium, so the 10 and 20 thresholds
				// below fire on the kill that reaches them, not on later contacts while the count
				// stays there.
				boolean hicYokEttinMi = false;
				
				for (int j = 0; j < bakteri_sayisi_yesil; j++) {
					// && binds tighter than ||, so despite the bracket placement this reads as (A
					// immune and B green) or (A green and B immune).
					if ((veriA.equals(bagisiklik[i]) && veriB.equals(bakteri_yesil[j])) || (veriA.equals(bakteri_yesil[j])) && veriB.equals(bagisiklik[i])) {
						
						bagisiklik[i].silinsin_mi = true;

						// Green bacteria take two hits. A hit count of 0 triggers kizart and
						// dellendir. A count of 1 on an unmarked bacterium counts one kill, and
						// the silinsin_mi check stops a repeated contact from counting it twice.
						if (bakteri_yesil[j].vurulmaSayisi == 0) {
							bakteri_yesil[j].kizart();
							bakteri_yesil[j].dellendir();
							hicYokEttinMi = false;
						} else if (bakteri_yesil[j].vurulmaSayisi == 1 && !bakteri_yesil[j].silinsin_mi) {
							bakteri_yesil[j].silinsin_mi = true;
							yokEdilenBakteriSayisi++;
							hicYokEttinMi = true;
						}
					}
					
					if (i == 0) {
						if ((veriA.equals(esasHucre) && veriB.equals(bakteri_yesil[j])) || (veriA.equals(bakteri_yesil[j])) && veriB.equals(esasHucre)) {
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}
				
				for (int j = 0; j < bakteri_sayisi_klasik; j++) {
					// Classic bacteria die on one hit; skipping already-marked ones keeps a single
					// kill from being counted again.
					if (!bakteri_klasik[j].silinsin_mi && ((veriA.equals(bagisiklik[i]) && veriB.equals(bakteri_klasik[j])) || (veriA.equals(bakteri_klasik[j])) && veriB.equals(bagisiklik[i]))) {
						bagisiklik[i].silinsin_mi = true;
						bakteri_klasik[j].silinsin_mi = true;
						yokEdilenBakteriSayisi++;
						hicYokEttinMi = true;
					}
					
					if (i == 0) {
						if ((veriA.equals(esasHucre) && veriB.equals(bakteri_klasik[j])) || (veriA.equals(bakteri_klasik[j])) && veriB.equals(esasHucre)) {
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}
					
				
				// Either shelled enemy touching the main cell fails the level.
				if ((veriA.equals(esasHucre) && veriB.equals(kabuklu_sag)) || (veriA.equals(kabuklu_sag) && veriB.equals(esasHucre))) {
					basarisiz = true;
					esasHucre.saglikli = false;
				}
				
				if ((veriA.equals(esasHucre) && veriB.equals(kabuklu_sol)) || (veriA.equals(kabuklu_sol) && veriB.equals(esasHucre))) {
					basarisiz = true;
					esasHucre.saglikli = false;
				}
				

				if (((veriA.equals(bagisiklik[i]) && veriB.equals(kabuklu_sag)) || (veriA.equals(kabuklu_sag) && veriB.equals(bagisiklik[i])))) {
					// While duruyor_yuruyor is true the shot only makes a ping sound and the
					// immune cell survives; otherwise both are removed.
					if (!kabuklu_sag.duruyor_yuruyor) {
						bagisiklik[i].tepiklendi = false;
						bagisiklik[i].silinsin_mi = true;
						kabuklu_sag.silinsin_mi = true;
					} else {
						kabuklu_sag.tinlamaSesiVer();
					}
				}
				
				if (((veriA.equals(bagisiklik[i]) && veriB.equals(kabuklu_sol)) || (veriA.equals(kabuklu_sol) && veriB.equals(bagisiklik[i])))) {
					if (!kabuklu_sol.duruyor_yuruyor) {
						bagisiklik[i].tepiklendi = false;
						bagisiklik[i].silinsin_mi = true;
						kabuklu_sol.silinsin_mi = true;
					} else {
						kabuklu_sol.tinlamaSesiVer();
					}
				}
				
				// At ten kills the truck releases logs 0 and 1 and the classic limit rises to 10.
				// Twenty kills, all ten green plus all ten classic, starts the shelled-only end
				// phase.
				if (yokEdilenBakteriSayisi == 10 && hicYokEttinMi) {
					kamyonet.dagitimYap(true, 70.0f, tomruk, 0, 1);
					sayac_siniri = 10;
				}
				if (yokEdilenBakteriSayisi == 20 && (hicYokEttinMi)) {
					bakterilerBittiSiraKabuklularda = true;
				}
			}
		}
	}

	/**
	 * Progress advances only when the saved level is exactly 11, so replays of this level and
	 * repeated calls never skip a level.
	 */
	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		if (Settings.hangiLevelde == 11) {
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

	Game oyun;
	Activity aktivite;
	World dunya;
	BF_Sahne_11 level;
	
	/**
	 * These counts size the arrays below, so they must be declared before them; field initializers
	 * run in textual order.
	 */
	int bakteri_sayisi_yesil = 10;
	int bakteri_sayisi_klasik = 10;
	
	int tomruk_sayisi = 2;
	
	Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];
	Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];
	
	EsasHucre esasHucre;
	Kabuklu kabuklu_sag;
	Kabuklu kabuklu_sol;
	
	Tomruk[] tomruk = new Tomruk[tomruk_sayisi];

	float skala;
	YerGosterici yerGosterici;

	int bagisiklik_sayisi = 3;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];

	/**
	 * Size 5 matches the literal bound in the face loops of the constructor, update and present.
	 */
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];

	private boolean basarisiz = false;

	int yokEdilenBakteriSayisi = 0;
	
	/**
	 * Starts at 2, so the first classic release comes after 9 unpaused seconds rather than 11.
	 */
	private float zamanSayaci_klasik = 2.0f;
	private float zamanSayaci_yesil = 0.0f;
	
	private int sayac_klasik = 0;
	private int sayac_yesil = 0;
	/**
	 * Upper bound for both release counters; beginContact raises it from 5 to 10.
	 */
	private int sayac_siniri = 5;

	Otobus_Klasik otobus_klasik;
	Otobus_Yesil otobus_yesil;
	
	Kamyonet_Tomruk_Yuklu kamyonet;
	AtisYonuBelirleyici atis;

	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;

	OyunuDurdur oyunuDurdur;
			

	/**
	 * Respawn delays in unpaused seconds, one per side, each with its own accumulator.
	 */
	private float sagKabukluYenidenOlusturmaBeklemeSuresi = 4.1f;
	private float sagKabukluYenidenOlusturmaBeklemeSuresiSayaci = 0.0f;
	private float solKabukluYenidenOlusturmaBeklemeSuresi = 4.1f;
	private float solKabukluYenidenOlusturmaBeklemeSuresiSayaci = 0.0f;
	
	/**
	 * End phase: set at 20 kills, stops shelled respawns and enables the win check.
	 */
	private boolean bakterilerBittiSiraKabuklularda = false;

	private HizliLevelGec hizliLevelGec;

}
