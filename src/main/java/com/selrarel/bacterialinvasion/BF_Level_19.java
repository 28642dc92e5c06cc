/*
 * Runs one level as a screen: the constructor builds a zero-gravity JBox2D world and fills fixed
 * pools of bacteria, immune cells, the main cell, cell faces, release objects and message boxes.
 * Each frame, update steps the physics, releases further bacteria by timer or in a single batch,
 * routes touches to the pause button, aim handler and visible dialogs, and then updates every
 * object; present draws them in nearly the same order. Collisions reach beginContact during the
 * world step, where kill counters trigger the next release ranges and a bacterium touching the
 * main cell marks failure. Restart and advance are handled by swapping in a fresh screen once the
 * main cell raises its flags.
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
 * Registered as the world's contact listener at the end of the constructor, so beginContact runs
 * inside dunya.step during update.
 */
public class BF_Level_19 extends Screen implements ContactListener {
	
	int bakteri_sayisi_yuvarlak = 15;
	/**
	 * Every element of each pool is created in the constructor, so the loops in update, present
	 * and beginContact can index any slot up to its count.
	 */
	Bakteri_Yuvarlak bakteri_yuvarlak[] = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];
	
	int bakteri_sayisi_klasik = 15;
	Bakteri_Klasik bakteri_klasik[] = new Bakteri_Klasik[bakteri_sayisi_klasik];
	
	int ziplayan_sayisi = 3;
	Ziplayan ziplayan[] = new Ziplayan[ziplayan_sayisi];
	
	int bakteri_sayisi_yesil = 5;
	Bakteri_Yesil bakteri_yesil[] = new Bakteri_Yesil[bakteri_sayisi_yesil];
	
	int bolunen_sayisi = 3;
	/**
	 * Each Bolunen_Bakteri owns two Bolum_Bakteri slots, at si and at bolunen_sayisi + si; with 3,
	 * bolunen[1] maps to bolum[1] and bolum[4].
	 */
	int bolum_bakteri_sayisi = bolunen_sayisi * 2;
	/**
	 * Set in beginContact when a bolunen is hit, and cleared in update after both halves are
	 * created.
	 */
	private boolean bolunmeDurumu [] = new boolean[bolunen_sayisi];
	
	Bolunen_Bakteri bolunen[] = new Bolunen_Bakteri[bolunen_sayisi];
	Bolum_Bakteri bolum[] = new Bolum_Bakteri[bolum_bakteri_sayisi];
	
	int bagisiklik_sayisi = 3;
	BagisiklikHucresi bagisiklik[] = new BagisiklikHucresi[bagisiklik_sayisi];
	
	/**
	 * The loops over the faces use a hard-coded 5 that must match this length.
	 */
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	
	private boolean basarisiz = false;
	
	int yokEdilenYuvarlakBakteriSayisi = 0;
	int yokEdilenKlasikBakteriSayisi = 0;
	int yokEdilenYesilBakteriSayisi = 0;
	/**
	 * The four kill counters drive the release triggers and the completion check in beginContact.
	 */
	private int yokEdilenBolumBakterisiSayisi = 0;
	
	/**
	 * Accumulates the scaled deltaTime, so it stops while the game is paused.
	 */
	private float zamanSayaci_yesil = 0;
	
	/**
	 * Counts green bacteria released so far, and is also the index handed to dagitimYap for the
	 * next one.
	 */
	private int sayac_yesil = 0;
	
	/**
	 * Guards the single release of the bolunen batch.
	 */
	private boolean bolunebilenlerinDaigitimiYapildi = false;
	
	Game oyun;
	Activity aktivite;
	World dunya;
	
	BF_Sahne_19 level;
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
	
	float skala;
	
	public BF_Level_19(Game game) {
		super(game);
		oyun = game;
		
		aktivite = (Activity)oyun;
		
		Vec2 yerCekimi = new Vec2(0, 0);
		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);
		level = new BF_Sahne_19(dunya,oyun);
		// Created before the bacteria and faces because they all receive this main cell.
		esasHucre = new EsasHucre(oyun, dunya, 40, 8);
		
		for (int si = 0; si < bakteri_sayisi_yuvarlak; si++) {
			// x starts at 4 and steps by 0.5, so slot 14 gets 11; all start at y 100.
			bakteri_yuvarlak[si] = new Bakteri_Yuvarlak(oyun, dunya, 4 + (0.5f * si), 100, esasHucre);
		}
		
		for (int si = 0; si < bakteri_sayisi_klasik; si++) {
			bakteri_klasik[si] = new Bakteri_Klasik(oyun, dunya, 4 + (0.5f * si), 100, esasHucre);
		}
		
		for (int si = 0; si < bakteri_sayisi_yesil; si++) {
			bakteri_yesil[si] = new Bakteri_Yesil(oyun, dunya, 4 + (0.25f * si), 100, esasHucre);
		}
		
		Random rasgele = new Random();
		for (int si = 0; si < ziplayan_sayisi; si++) {
			// Each one gets its own 20-wide band: slot 0 draws x from 10..29, slot 1 from 30..49
			// and slot 2 from 50..69.
			ziplayan[si] = new Ziplayan(oyun, dunya, rasgele.nextInt(20) + 10 + (si * 20), 70, esasHucre);
			ziplayan[si].ziplayanOlustur();
		}
		
		for (int si = 0; si < bolunen_sayisi; si++) {
			bolunen[si] = new Bolunen_Bakteri(oyun, dunya, 4 + (0.5f * si), 100, esasHucre);
		}
		
		for (int si = 0; si < bolum_bakteri_sayisi; si++) {
			// All halves start at 20,20; beginContact moves them with konumBelirle before update
			// calls bakteriOlustur.
			bolum[si] = new Bolum_Bakteri(oyun, dunya, 20, 20, esasHucre);
		}
		
		yerGosterici = new YerGosterici();
		
		for (int hg = 0; hg < 5; hg++) {
			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
		}
		
		for (int ba = 0; ba <  bagisiklik_sayisi; ba++) {
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.1f);
		}
		
		roket = new Roket(oyun);
		// Only index 0 is released at the start; indices 1..14 follow from the kill triggers in
		// beginContact.
		roket.dagitimYap(true, 105, bakteri_yuvarlak, 0, 0);
		
		otobus_klasik = new Otobus_Klasik(oyun);
		otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 0, 0);
		
		otobus_yesil = new Otobus_Yesil(oyun);
		
		otobus_bolunen = new Otobus_Bolunen(oyun);
		
		// atis shares the same immune cell array and yerGosterici that the faces and immune cells
		// were built with.
		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
		mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 19);
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
		
		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
		
		// Registered last, because beginContact dereferences every pool element and so needs all
		// of them built.
		dunya.setContactListener(this);
	}

	
	public void update(float deltaTime) {
		
		// The start box and the pause stay on until the first touch clears oyununBasiMi below.
		if (esasHucre.oyununBasiMi == true) {
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		
		
		if (oyunuDurdur.durdu_mu == true)
			oyun.reklamiGoster();
		else 	
			oyun.reklamiGizle();
		
		// Keeps the real frame time for the faces and message boxes, so they keep animating while
		// deltaTime is zeroed for everything else.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		
		if (oyunuDurdur.durdu_mu == true)
			deltaTime = 0;
			
		// Uses 8 velocity and 3 position iterations; a zero step while paused keeps bodies from
		// advancing.
		dunya.step(deltaTime, 8, 3);
		
		if (sayac_yesil < bakteri_sayisi_yesil) {
			// Green bacteria appear only after all 15 round and all 15 classic bacteria are
			// destroyed.
			if (yokEdilenYuvarlakBakteriSayisi == bakteri_sayisi_yuvarlak && yokEdilenKlasikBakteriSayisi == bakteri_sayisi_klasik) {
				zamanSayaci_yesil += deltaTime;
		
				int beklemeSuresiYesil = 5;
				
				// The first green waits just over 1 second and each later one just over 5; each
				// release passes sayac_yesil as both the start and end index, so exactly one goes
				// out per release.
				if (sayac_yesil == 0)  
					beklemeSuresiYesil = 1;
				 
				if (zamanSayaci_yesil > beklemeSuresiYesil) {
					otobus_yesil.dagitimYap(false, 105, bakteri_yesil, sayac_yesil, sayac_yesil);
					sayac_yesil++;
					zamanSayaci_yesil = 0;
				}
			}
		}
		else {
			if (bolunebilenlerinDaigitimiYapildi == false) {
				otobus_bolunen.dagitimYap(true, 105, bolunen, 0, 2);
				bolunebilenlerinDaigitimiYapildi = true;
			}
		}
		
		List <Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			
			// The pause button and aim handler see every touch, while each dialog gets touches
			// only while it is visible.
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
			
			atis.ekrandaBirseylerOldu(event);
				
			if (mKutusuBasarisiz.gorunsunMu == true)
				 mKutusuBasarisiz.ekrandaBirseylerOldu(event);
			
			if (mKutusuOyunDurdu.gorunsunMu == true)
				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
			
			if (mKutusuSonrakiLeveleGec.gorunsunMu == true)
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
			
			// Any touch ends the start phase and unpauses the game.
			if (esasHucre.oyununBasiMi == true) {
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}
			
			// A true result from the quick button completes the level at once.
			if (hizliLevelGec.ekrandaBirseylerOldu(event))
				levelBasariileTamamlandi();
		}
		
		// basarisiz is set in beginContact and never cleared here, so the fail box is forced
		// visible each frame until the screen is replaced.
		if (basarisiz == true) {
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
		}
		
		for (int si = 0; si < bakteri_sayisi_yuvarlak; si++)
			bakteri_yuvarlak[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].update(deltaTime, oyunuDurdur.durdu_mu);
			
		for (int si = 0; si < ziplayan_sayisi; si++)
			ziplayan[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bolunen_sayisi; si++) {
			bolunen[si].update(deltaTime, oyunuDurdur.durdu_mu);
			// The split flags are set inside beginContact during the step, and the two halves are
			// created here, after the step has finished.
			if (bolunmeDurumu[si] == true) {
				bolum[si].bakteriOlustur();
				bolum[bolunen_sayisi + si].bakteriOlustur();
				bolunmeDurumu [si] = false;
			}
		}
		
		for (int si = 0; si < bolum_bakteri_sayisi; si++)
			bolum[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
		
		// The faces get the unscaled frame time, like the message boxes.
		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bagisiklik_sayisi; si++)
			bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);
		
		roket.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_bolunen.update(deltaTime, oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
		atis.update(deltaTime, oyunuDurdur.durdu_mu);
		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
		
		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
		
		// Run last; each replaces this screen with a new instance, so a restart rebuilds the whole
		// world rather than resetting it.
		levelTekrarla();
		levelGec();
	}

	
	/**
	 * Draws back to front: scene, bacteria, main cell, faces, immune cells, release objects, pause
	 * button, aim, dialogs, with the quick button on top.
	 */
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();
		
		level.present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_yuvarlak; si++)
			bakteri_yuvarlak[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < ziplayan_sayisi; si++)
			ziplayan[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bolunen_sayisi; si++) 
			bolunen[si].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bolum_bakteri_sayisi; si++) 
			bolum[si].present(g, oyunuDurdur.durdu_mu);
		
		esasHucre.present(g, oyunuDurdur.durdu_mu);
		
		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < bagisiklik_sayisi; si++)
			bagisiklik[si].present(g, oyunuDurdur.durdu_mu);
		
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
	
	
	private void levelTekrarla() {
		if (esasHucre.levelTekrarlasinMi == true) {
			// The flag is cleared before switching so a further update call on this screen does
			// not build a second copy.
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_19(game));
		}
	}
	
	private void levelGec() {
		if (esasHucre.sonrakiLeveleGec == true) {
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_20(game));
		}
	}
	
	/**
	 * Saves Settings whenever the screen is paused.
	 */
	public void pause() {
		Settings.save(game.getFileIO());
	}

	
	public void resume() {
		
	}

	public void dispose() {
		
	}

	@Override
	public void beginContact(Contact contact) {
		// Bodies are identified by comparing their userData with equals against every pool
		// element.
		Object nesne1 = contact.getFixtureA().getBody().getUserData();
		Object nesne2 = contact.getFixtureB().getBody().getUserData();
		// A contact is ignored if either body has no userData.
		if (nesne1 != null && nesne2 != null) {
			// Each immune cell is checked against every pool; the main-cell checks are guarded by
			// si == 0 so they run once per contact rather than once per immune cell.
			for (int si = 0; si < bagisiklik_sayisi; si++) {
				// While tepiklendi is set, any contact involving that immune cell clears it, calls
				// bagisiklikGorevdeArtikCarpisabilsin and marks the cell for deletion.
				if (bagisiklik[si].tepiklendi == true) {
					if (nesne1.equals(bagisiklik[si]) || nesne2.equals(bagisiklik[si])) {
						bagisiklik[si].tepiklendi = false;
						bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
						bagisiklik[si].silinsin_mi = true;
					}
				}
			
				for (int bi = 0; bi < bakteri_sayisi_yuvarlak; bi++) {
					// The silinsin_mi test keeps a bacterium that is already marked from being
					// counted twice.
					if (!bakteri_yuvarlak[bi].silinsin_mi && ((nesne1.equals(bagisiklik[si]) && nesne2.equals(bakteri_yuvarlak[bi])) || (nesne1.equals(bakteri_yuvarlak[bi]) && nesne2.equals(bagisiklik[si])))) {
						bagisiklik[si].silinsin_mi = true;
						bakteri_yuvarlak[bi].silinsin_mi = true;
						
						yokEdilenYuvarlakBakteriSayisi++;
				
						// Each trigger fires when every bacterium released so far is dead: after 1
						// kill it releases 1..2, after 3 kills 3..5, after 6 kills 6..9, and after
						// 10 kills 10..14, so batches of 1+2+3+4+5 cover all 15. The first
						// argument alternates between calls.
						if (yokEdilenYuvarlakBakteriSayisi == 1)  
							roket.dagitimYap(false, 105, bakteri_yuvarlak, 1, 2);
						
						if (yokEdilenYuvarlakBakteriSayisi == 3)  
							roket.dagitimYap(true, 105, bakteri_yuvarlak, 3, 5);

						if (yokEdilenYuvarlakBakteriSayisi == 6)  
							roket.dagitimYap(false, 105, bakteri_yuvarlak, 6, 9);
					
						if (yokEdilenYuvarlakBakteriSayisi == 10)  
							roket.dagitimYap(true, 105, bakteri_yuvarlak, 10, 14);
						
					}
					
					if (si == 0 && (nesne1.equals(esasHucre) && nesne2.equals(bakteri_yuvarlak[bi]) || (nesne1.equals(bakteri_yuvarlak[bi]) && nesne2.equals(esasHucre)))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
			
				for (int bi = 0; bi < bakteri_sayisi_klasik; bi++) {
					if (!bakteri_klasik[bi].silinsin_mi && ((nesne1.equals(bagisiklik[si]) && nesne2.equals(bakteri_klasik[bi])) || (nesne1.equals(bakteri_klasik[bi]) && nesne2.equals(bagisiklik[si])))) {
						bagisiklik[si].silinsin_mi = true;
						bakteri_klasik[bi].silinsin_mi = true;
						yokEdilenKlasikBakteriSayisi++;
			
						// The classic pool uses the same 1, 3, 6, 10 schedule, with the true/false
						// pattern reversed relative to the round one.
						if (yokEdilenKlasikBakteriSayisi == 1)  
							otobus_klasik.dagitimYap(true, 105, bakteri_klasik, 1, 2);
						
						if (yokEdilenKlasikBakteriSayisi == 3)  
							otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 3, 5);

						if (yokEdilenKlasikBakteriSayisi == 6)  
							otobus_klasik.dagitimYap(true, 105, bakteri_klasik, 6, 9);
					
						if (yokEdilenKlasikBakteriSayisi == 10)  
							otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 10, 14);
						
					}
					
					if (si == 0 && (nesne1.equals(esasHucre) && nesne2.equals(bakteri_klasik[bi]) || (nesne1.equals(bakteri_klasik[bi]) && nesne2.equals(esasHucre)))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
			
				for (int bi = 0; bi < bakteri_sayisi_yesil; bi++) {
					if ((nesne1.equals(bagisiklik[si]) && nesne2.equals(bakteri_yesil[bi])) || (nesne1.equals(bakteri_yesil[bi]) && nesne2.equals(bagisiklik[si]))) {
						bagisiklik[si].silinsin_mi = true;
						// A green bacterium reacts twice: at vurulmaSayisi 0 it gets kizart and
						// dellendir, and at 1 it is marked and counted. This code reads the
						// counter but never changes it.
						if (bakteri_yesil[bi].vurulmaSayisi == 0) {
							bakteri_yesil[bi].kizart();
							bakteri_yesil[bi].dellendir();
						}
					
						else if (bakteri_yesil[bi].vurulmaSayisi == 1 && !bakteri_yesil[bi].silinsin_mi) {
							bakteri_yesil[bi].silinsin_mi = true;
							yokEdilenYesilBakteriSayisi++;
						}
					}
				
					if (si == 0 && (nesne1.equals(esasHucre) && nesne2.equals(bakteri_yesil[bi]) || (nesne1.equals(bakteri_yesil[bi]) && nesne2.equals(esasHucre)))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
			
				}
			
				for (int bi = 0; bi < bolum_bakteri_sayisi; bi++) {
					// Killing a half marks both the immune cell and the half, and raises the
					// counter checked in the completion test.
					if (!bolum[bi].silinsin_mi && ((nesne1.equals(bagisiklik[si]) && nesne2.equals(bolum[bi])) || (nesne1.equals(bolum[bi]) && nesne2.equals(bagisiklik[si])))) {
						bagisiklik[si].silinsin_mi = true;
						bolum[bi].silinsin_mi = true;
						yokEdilenBolumBakterisiSayisi++;
					
						if (yokEdilenBolumBakterisiSayisi == 50)
							levelBasariileTamamlandi();
					}
				
					if (si == 0 && (nesne1.equals(esasHucre) && nesne2.equals(bolum[bi]) || (nesne1.equals(bolum[bi]) && nesne2.equals(esasHucre)))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
			
				for (int bi = 0; bi < bolunen_sayisi; bi++) {
					// A hit bolunen is marked, its split is flagged for update, and both of its
					// halves are placed at its current body position.
					if ((nesne1.equals(bagisiklik[si]) && nesne2.equals(bolunen[bi])) || (nesne1.equals(bolunen[bi]) && nesne2.equals(bagisiklik[si]))) {
						bagisiklik[si].silinsin_mi = true;
						bolunen[bi].silinsin_mi = true;
						bolunmeDurumu[bi] = true;
						// each split bacterium spawns two halves at its current position
						bolum[bi].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
						bolum[bolunen_sayisi + bi].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
					}
				
					if (si == 0 && (nesne1.equals(esasHucre) && nesne2.equals(bolunen[bi]) || (nesne1.equals(bolunen[bi]) && nesne2.equals(esasHucre)))) {
						basarisiz = true;
						esasHucre.saglikli = false;
					}
				}
			}
			
			// Completion needs 15 round, 15 classic, 5 green and 6 half kills; the bolunen
			// themselves are not counted. The check runs after every contact where both bodies
			// carry userData.
			if (yokEdilenYuvarlakBakteriSayisi == bakteri_sayisi_yuvarlak && yokEdilenKlasikBakteriSayisi == bakteri_sayisi_klasik && yokEdilenYesilBakteriSayisi == bakteri_sayisi_yesil && yokEdilenBolumBakterisiSayisi == bolum_bakteri_sayisi) {
				levelBasariileTamamlandi();
			}
		}
	}
	
	
	/**
	 * Pauses the game and shows the win box. Saved progress moves from 19 to 20 only when 19 is
	 * the stored level, so replaying this level after going further leaves it unchanged.
	 */
	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		
		if (Settings.hangiLevelde == 19) {
			Settings.hangiLevelde++;
			Settings.save(game.getFileIO());
		}
	}

	/**
	 * Required by ContactListener; only the start of a contact is used.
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
