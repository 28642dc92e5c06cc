/*
 * Runs one level of a physics game on a zero-gravity jbox2d World: immune cells are fired at
 * bacteria that arrive in waves and must not reach the main cell. The constructor builds fixed
 * pools of every object up front. Each update() steps the world, routes touches to the controls,
 * dispatches the next wave once the kill counters hit set values, then updates every object, while
 * present() draws them in layer order. beginContact, called by the world during the step, marks
 * hit objects for removal, counts kills and flags failure. The shared pause flag
 * oyunuDurdur.durdu_mu is passed to every update and present call.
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
 * Registers itself as the world's contact listener, so beginContact runs inside dunya.step in
 * update() and changes the counters and flags before the wave checks that follow the step.
 */
public class BF_Level_21 extends Screen implements ContactListener {
	/**
	 * Every pool is allocated here at a fixed size, and waves only bring existing members into
	 * play by index range.
	 */
	int bakteri_sayisi_yuvarlak = 16;
	Bakteri_Yuvarlak[] bakteri_yuvarlak = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];
	int bakteri_sayisi_klasik = 16;
	Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];
	int ziplayan_sayisi = 3;
	Ziplayan[] ziplayan = new Ziplayan[ziplayan_sayisi];
	int bakteri_sayisi_yesil = 16;
	Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];
	/**
	 * Each splitting bacterium i owns two pieces, bolum[i] and bolum[bolunen_sayisi + i], so
	 * bolum_bakteri_sayisi must be at least twice bolunen_sayisi (8 gives 16).
	 */
	int bolunen_sayisi = 8, bolum_bakteri_sayisi = 16;
	/**
	 * Set by beginContact when splitter i is hit, and read and cleared by update().
	 */
	private boolean[] bolunmeDurumu = new boolean[bolunen_sayisi];
	Bolunen_Bakteri[] bolunen = new Bolunen_Bakteri[bolunen_sayisi];
	Bolum_Bakteri[] bolum = new Bolum_Bakteri[bolum_bakteri_sayisi];
    int bagisiklik_sayisi = 4;
    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	float skala;
	/**
	 * Once set by a main-cell contact, it is not cleared here, so every later update keeps the
	 * game paused and the failure box shown.
	 */
	private boolean basarisiz = false;
	/**
	 * Kill counters only go up. The wave conditions in update() compare them with exact totals.
	 */
	int yokEdilenYuvarlakBakteriSayisi = 0;
	int yokEdilenKlasikBakteriSayisi = 0;
	int yokEdilenYesilBakteriSayisi = 0;
	private int yokEdilenBolumBakterisiSayisi = 0;
	// Which wave of bacteria has been dispatched so far
	private int dagitimGrubuSayaci = 0;
	Game oyun; 
	Activity aktivite;
    World dunya;
    BF_Sahne_21 level;
    EsasHucre esasHucre;
    YerGosterici yerGosterici;
    private Gezegen gezegen;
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



	
	public BF_Level_21(Game game) {
		super(game);
        oyun = game;
        aktivite = (Activity)game;
        
        // Zero gravity, so bodies move only by the velocities and forces the game objects give
        // them.
        Vec2 yerCekimi = new Vec2(0, 0);
        dunya = new World(yerCekimi);
        // Forces are cleared after each step, so a force acts only in the step it was applied.
        dunya.setAutoClearForces(true);
        
        level = new BF_Sahne_21(dunya, oyun);
        
        esasHucre = new EsasHucre(oyun, dunya, 40, 8);
        int i;
        for (i = 0; i < bakteri_sayisi_yuvarlak; i++) {
        	// Staging positions along y = 100: x runs 4, 4.5, … 11.5 for the 16 round bacteria.
        	// The green ones below use a 0.25 spacing, so 4 to 7.75.
        	bakteri_yuvarlak[i] = new Bakteri_Yuvarlak(oyun, dunya, 4+i*0.5f, 100, esasHucre);
        }
        for (i = 0; i < bakteri_sayisi_klasik; i++) {
        	bakteri_klasik[i] = new Bakteri_Klasik(oyun, dunya, 4+i*0.5f, 100, esasHucre);
        }
        for (i = 0; i < bakteri_sayisi_yesil; i++) {
        	bakteri_yesil[i] = new Bakteri_Yesil(oyun, dunya, 4+i*0.25f, 100, esasHucre);
        }  
        Random rasgele = new Random();
        for (i = 0; i < ziplayan_sayisi; i++) {
        	// nextInt(20) gives 0..19, so jumper i starts at an x in [10 + 20i, 29 + 20i]. For
        	// example, jumper 2 lands between 50 and 69.
        	ziplayan[i] = new Ziplayan(oyun, dunya, rasgele.nextInt(20)+10+(i*20), 70, esasHucre);
        }        
        for (i = 0; i < bolunen_sayisi; i++) {
        	bolunen[i] = new Bolunen_Bakteri(oyun, dunya, 4+i*0.5f, 100, esasHucre);
        }   
        for (i = 0; i < bolum_bakteri_sayisi; i++) {
        	// All pieces start at the same spot. beginContact moves a pair to the splitter's
        	// position with konumBelirle before they are spawned.
        	bolum[i] = new Bolum_Bakteri(oyun, dunya, 20, (20), esasHucre);
        }        
        yerGosterici = new YerGosterici();
        for (int hg = 0; hg < 5; hg++) {
        	hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        }        
        gezegen = new Gezegen(oyun, dunya, 40, 70, esasHucre);
        // The planet is built before the immune cells, because each cell is given it right after
        // being created.
        gezegen.gezegenOlustur();
        for (int ba=0; ba<bagisiklik_sayisi; ba++) {
        	bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.1f);
        	bagisiklik[ba].gezegenBilgileriniGir(gezegen);
        }
        roket = new Roket(oyun);
        otobus_klasik = new Otobus_Klasik(oyun);
        otobus_yesil = new Otobus_Yesil(oyun);
        otobus_bolunen = new Otobus_Bolunen(oyun);
        atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);     
        mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 21);
        mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
        mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
        mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
        oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
       
        // Registered last, so no contact can reach beginContact before every pool and counter
        // exists.
        dunya.setContactListener(this);
    }
    
	@Override
	public void update(float deltaTime) {
		// While at game start, the start box is shown and the game is held paused until the first
		// touch.
		if (esasHucre.oyununBasiMi == true) {
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}
		if (oyunuDurdur.durdu_mu == true) {
			oyun.reklamiGoster();
		} else {
			oyun.reklamiGizle();
		}
		// Keeps the real frame time for the faces and message boxes, so they still animate while
		// deltaTime is zeroed for the pause.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;
		if (oyunuDurdur.durdu_mu == true) {
    		// A zero step leaves the bodies where they are while paused.
    		deltaTime = 0;
    	}
        // Eight velocity and three position iterations. Contact callbacks fire during this call.
        dunya.step(deltaTime, 8, 3);
        
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		// Each touch reaches the pause button and the aim control first, then any message box that
		// is visible.
		for (int t = 0; t < len; t++) {
			Input.TouchEvent event = touchEvents.get(t);
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu); 
			atis.ekrandaBirseylerOldu(event);
			if (mKutusuBasarisiz.gorunsunMu == true) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
			if (mKutusuOyunDurdu.gorunsunMu == true) mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
			if (mKutusuSonrakiLeveleGec.gorunsunMu == true) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
			// Any touch ends the start state, but only after the pause button and aim control have
			// already handled the same event.
			if (esasHucre.oyununBasiMi == true) {
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}
			// A true result from the quick-pass control completes the level at once.
			if(hizliLevelGec.ekrandaBirseylerOldu(event)) {
				levelBasariileTamamlandi();
			}
		}
		// Reasserted every frame, so unpausing cannot hide a failure.
		if (basarisiz == true) {
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
        }
		// dagitimGrubuSayaci moves up by one per wave, so each block fires at most once. The last
		// two arguments of dagitimYap act as an inclusive index range: (0, 2) sends three classic
		// bacteria, and the next wave waits for yokEdilenKlasikBakteriSayisi == 3.
		if(dagitimGrubuSayaci == 0) {
			otobus_klasik.dagitimYap(true, 110, bakteri_klasik, 0, 2); 
			dagitimGrubuSayaci++;
		}
		if(dagitimGrubuSayaci == 1 && yokEdilenKlasikBakteriSayisi == 3) {
			gezegen.yeriniDegistir(40, 40);
			roket.dagitimYap(false, 110, bakteri_yuvarlak, 0, 7); 
			otobus_yesil.dagitimYap(true, 90, bakteri_yesil, 0, 1); 
			dagitimGrubuSayaci++;
		}
		// The totals follow from earlier ranges: green 0..1 gives 2, and round 0..7 gives 8.
		if(dagitimGrubuSayaci == 2 && yokEdilenYesilBakteriSayisi == 2 && yokEdilenYuvarlakBakteriSayisi == 8) {
			gezegen.yeriniDegistir(40, 55);
			otobus_yesil.dagitimYap(false, 110, bakteri_yesil, 2, 3); 
			otobus_bolunen.dagitimYap(true, 90, bolunen, 0, 1); 
			otobus_klasik.dagitimYap(false, 75, bakteri_klasik, 3, 6); 
			dagitimGrubuSayaci++;	
		}
		// Splitters 0..1 yield 4 pieces, green 2..3 brings the total to 4, and classic 3..6 brings
		// it to 7.
		if(dagitimGrubuSayaci == 3 && yokEdilenYesilBakteriSayisi == 4 && yokEdilenBolumBakterisiSayisi == 4 && yokEdilenKlasikBakteriSayisi == 7) {
			gezegen.yeriniDegistir(40, 95);
			otobus_yesil.dagitimYap(false, 95, bakteri_yesil, 4, 6); 
			otobus_bolunen.dagitimYap(true, 80, bolunen, 2, 3);  
			otobus_klasik.dagitimYap(true, 110, bakteri_klasik, 7, 11); 
			dagitimGrubuSayaci++;
		}
		// Splitters 2..3 add 4 pieces for 8, green 4..6 makes 7, and classic 7..11 makes 12.
		if(dagitimGrubuSayaci == 4 && yokEdilenYesilBakteriSayisi == 7 && yokEdilenBolumBakterisiSayisi == 8 && yokEdilenKlasikBakteriSayisi == 12) {
			gezegen.yeriniDegistir(40, 110);
			otobus_klasik.dagitimYap(false, 120, bakteri_klasik, 12, 13); 
			otobus_yesil.dagitimYap(true, 105, bakteri_yesil, 7, 8); 
			roket.dagitimYap(false, 90, bakteri_yuvarlak, 8, 9); 
			otobus_bolunen.dagitimYap(true, 75, bolunen, 4, 5); 
			dagitimGrubuSayaci++;
		}
		// Wave 4 gave classic 12..13 for 14, green 7..8 for 9, round 8..9 for 10, and splitters
		// 4..5 for 12 pieces.
		if(dagitimGrubuSayaci == 5 && yokEdilenYesilBakteriSayisi == 9 && yokEdilenBolumBakterisiSayisi == 12 && yokEdilenYuvarlakBakteriSayisi == 10 && yokEdilenKlasikBakteriSayisi == 14) {
			gezegen.yeriniDegistir(20, 50);
			otobus_klasik.dagitimYap(false, 120, bakteri_klasik, 14, 15); 
			otobus_yesil.dagitimYap(true, 105, bakteri_yesil, 9, 11); 
			roket.dagitimYap(false, 90, bakteri_yuvarlak, 10, 15); 
			otobus_bolunen.dagitimYap(true, 75, bolunen, 6, 6); 
			ziplayan[0].ziplayanOlustur();
			dagitimGrubuSayaci++;
		}
		// Every round and classic bacterium must be gone here. Green reaches 12 and pieces reach
		// 14 after splitter 6.
		if(dagitimGrubuSayaci == 6 && yokEdilenYesilBakteriSayisi == 12 && yokEdilenBolumBakterisiSayisi == 14 && yokEdilenYuvarlakBakteriSayisi == 16 && yokEdilenKlasikBakteriSayisi == 16) {
			gezegen.yeriniDegistir(60, 50);
			otobus_yesil.dagitimYap(false, 105, bakteri_yesil, 12, 15);
			ziplayan[1].ziplayanOlustur();
			dagitimGrubuSayaci++;
		}
		// Only the green counter changed since the last wave (12..15 gives 16). The final
		// splitter, 7, then adds the last two pieces.
		if(dagitimGrubuSayaci == 7 && yokEdilenYesilBakteriSayisi == 16 && yokEdilenBolumBakterisiSayisi == 14 && yokEdilenYuvarlakBakteriSayisi == 16 && yokEdilenKlasikBakteriSayisi == 16) {
			gezegen.yeriniDegistir(40, 40);
			otobus_bolunen.dagitimYap(true, 100, bolunen, 7, 7);
			ziplayan[2].ziplayanOlustur();
			dagitimGrubuSayaci++;
		}
		int i;
        for (i = 0; i < bakteri_sayisi_yuvarlak; i++) {
        	bakteri_yuvarlak[i].update(deltaTime, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bakteri_sayisi_klasik; i++) {
        	bakteri_klasik[i].update(deltaTime, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < ziplayan_sayisi; i++) {
        	ziplayan[i].update(deltaTime, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bakteri_sayisi_yesil; i++) {
        	bakteri_yesil[i].update(deltaTime, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bolunen_sayisi; i++) {
        	bolunen[i].update(deltaTime, oyunuDurdur.durdu_mu);
        	// Spawning the two pieces happens here, after the step, instead of in the contact
        	// callback that runs while dunya.step is in progress. The flag is cleared so each
        	// split spawns once.
        	if(bolunmeDurumu[i] == true) {
        		bolum[i].bakteriOlustur();
        		bolum[bolunen_sayisi+i].bakteriOlustur();
        		bolunmeDurumu[i] = false;
        	}
    	}
        for (i = 0; i < bolum_bakteri_sayisi; i++) {
        	bolum[i].update(deltaTime, oyunuDurdur.durdu_mu);
    	}
        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
        for (int hg=0; hg<5; hg++) {
        	// The faces get the real frame time, so they keep moving while paused.
        	hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        }
        for (int ba=0; ba<bagisiklik_sayisi; ba++) {
        	bagisiklik[ba].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        roket.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_bolunen.update(deltaTime, oyunuDurdur.durdu_mu);
        gezegen.update(deltaTime, oyunuDurdur.durdu_mu);
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        // Both checks run last and may replace this screen, so they come after all updates for the
        // frame.
        levelTekrarla();
        levelGec();
	}
	
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		// Objects are drawn in this order, so later ones are painted over earlier ones: scene,
		// bacteria, planet and cell, immune cells, vehicles, then the controls and message boxes
		// on top.
		g.sahneyiTemizle();
		level.present(g, oyunuDurdur.durdu_mu);
		int i;
		for (i = 0; i < bakteri_sayisi_yuvarlak; i++) {
        	bakteri_yuvarlak[i].present(g, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bakteri_sayisi_klasik; i++) {
        	bakteri_klasik[i].present(g, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < ziplayan_sayisi; i++) {
        	ziplayan[i].present(g, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bakteri_sayisi_yesil; i++) {
        	bakteri_yesil[i].present(g, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bolunen_sayisi; i++) {
        	bolunen[i].present(g, oyunuDurdur.durdu_mu);
    	}
        for (i = 0; i < bolum_bakteri_sayisi; i++) {
        	bolum[i].present(g, oyunuDurdur.durdu_mu);
    	}
        gezegen.present(g, oyunuDurdur.durdu_mu);
        esasHucre.present(g, oyunuDurdur.durdu_mu);
        for (int hg=0; hg<5; hg++) {
        	hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
        }
        for (int ba=0; ba<bagisiklik_sayisi; ba++) {
        	bagisiklik[ba].present(g, oyunuDurdur.durdu_mu);
        }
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
	
	/**
	 * A restart builds a new instance of this screen, which makes a fresh world, pools and
	 * counters. The flag is cleared first so it does not trigger again.
	 */
	private void levelTekrarla() {
		if (esasHucre.levelTekrarlasinMi)
        {
			esasHucre.levelTekrarlasinMi = false;
            game.setScreen(new BF_Level_21(game));
        } 
	}
	
	/**
	 * Moves on to the congratulations screen when the main cell requests the next level.
	 */
	private void levelGec()
    {
        if (esasHucre.sonrakiLeveleGec)
        {
        	esasHucre.sonrakiLeveleGec = false;
        	game.setScreen(new TebrikEkrani(game));
        } 
    }
	
 	@Override
	public void pause() {
		// Saves progress whenever the screen is paused.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {

	}
	
	@Override
	public void dispose() {
		
	}
	
	/**
	 * Each contact's two bodies are identified by comparing their user data with every game object
	 * through equals. Bodies without user data are ignored.
	 */
	public void beginContact(Contact contact) {
    	Object a = contact.getFixtureA().getBody().getUserData();
    	Object b = contact.getFixtureB().getBody().getUserData();    	
    	if (a ==null || b==null) {
    		return;
    	}
    	// The outer loop runs once per immune cell. The main-cell checks below are limited to i ==
    	// 0, so they are evaluated in one pass only.
    	for (int i = 0; i < bagisiklik_sayisi; i++) {
    		// A cell with tepiklendi set is cleared, re-enabled for collisions and marked for
    		// removal on any contact it takes part in.
    		if(bagisiklik[i].tepiklendi == true) {
        		if (a.equals(bagisiklik[i]) || b.equals(bagisiklik[i])) {
        			bagisiklik[i].tepiklendi = false;
            		bagisiklik[i].bagisiklikGorevdeArtikCarpisabilsin();
            		bagisiklik[i].silinsin_mi = true;
            	}
    		}
    		for (int bi = 0; bi < bakteri_sayisi_yuvarlak; bi++) {
        		// The silinsin_mi guard stops a bacterium already marked for removal from being
        		// counted again by a second contact.
        		if (!bakteri_yuvarlak[bi].silinsin_mi && ((a.equals(bagisiklik[i]) && b.equals(bakteri_yuvarlak[bi])) || (a.equals(bakteri_yuvarlak[bi]) && b.equals(bagisiklik[i])))) {
         			bagisiklik[i].silinsin_mi = true;
        			bakteri_yuvarlak[bi].silinsin_mi = true;
        			this.yokEdilenYuvarlakBakteriSayisi++; 
        		}
        		// A round bacterium touching the main cell fails the level.
        		if ((i==0) && ((a.equals(esasHucre) && b.equals(bakteri_yuvarlak[bi])) || (a.equals(bakteri_yuvarlak[bi]) && b.equals(esasHucre)))) {
           			basarisiz = true;
           			esasHucre.saglikli = false;
        		}
    		}
    		for (int bi = 0; bi < bakteri_sayisi_klasik; bi++) {
        		if (!bakteri_klasik[bi].silinsin_mi && ((a.equals(bagisiklik[i]) && b.equals(bakteri_klasik[bi])) || (a.equals(bakteri_klasik[bi]) && b.equals(bagisiklik[i])))) {
        			bagisiklik[i].silinsin_mi = true;
        			bakteri_klasik[bi].silinsin_mi = true;
        			this.yokEdilenKlasikBakteriSayisi++; 
        		}
        		if ((i==0) && ((a.equals(esasHucre) && b.equals(bakteri_klasik[bi])) || (a.equals(bakteri_klasik[bi]) && b.equals(esasHucre)))) {
        			basarisiz = true;
           			esasHucre.saglikli = false;
        		}
    		}
    		for (int bi = 0; bi < bakteri_sayisi_yesil; bi++) {
        		// Green bacteria have no removal guard on this test, so the immune cell is spent
        		// even when the bacterium is already marked. Only a hit with vurulmaSayisi == 1
        		// removes and counts it.
        		if ((a.equals(bagisiklik[i]) && b.equals(bakteri_yesil[bi])) || (a.equals(bakteri_yesil[bi]) && b.equals(bagisiklik[i]))) {
        			bagisiklik[i].silinsin_mi = true;
        			// Green bacteria need two hits: the first one only enrages them
        			if(bakteri_yesil[bi].vurulmaSayisi == 0) {
        				bakteri_yesil[bi].kizart();
                    	bakteri_yesil[bi].dellendir();
        			} else {
        				if(bakteri_yesil[bi].vurulmaSayisi == 1 && !bakteri_yesil[bi].silinsin_mi) {
        					bakteri_yesil[bi].silinsin_mi = true;
        					this.yokEdilenYesilBakteriSayisi++;
        				}
        			}
        		}
        		if ((i==0) && ((a.equals(esasHucre) && b.equals(bakteri_yesil[bi])) || (a.equals(bakteri_yesil[bi]) && b.equals(esasHucre)))) {
        			basarisiz = true;
           			esasHucre.saglikli = false;
        		}
    		}    		
    		// Pieces are counted like the round and classic bacteria, with the same guard against
    		// double counting.
    		for (int bi = 0; bi < bolum_bakteri_sayisi; bi++) {
        		if (!bolum[bi].silinsin_mi && ((a.equals(bagisiklik[i]) && b.equals(bolum[bi])) || (a.equals(bolum[bi]) && b.equals(bagisiklik[i])))) {
        			bagisiklik[i].silinsin_mi = true;
        			bolum[bi].silinsin_mi = true;
        			this.yokEdilenBolumBakterisiSayisi++;
        			if(yokEdilenBolumBakterisiSayisi == 50) {
        				levelBasariileTamamlandi();
        			}
        		}
        		if ((i==0) && ((a.equals(esasHucre) && b.equals(bolum[bi])) || (a.equals(bolum[bi]) && b.equals(esasHucre)))) {
        			basarisiz = true;
           			esasHucre.saglikli = false;
        		}
    		}
    		for (int bi = 0; bi < bolunen_sayisi; bi++) {
        		// A splitter hit marks both objects for removal, flags the split for update(), and
        		// places its two pieces at the splitter body's current position.
        		if ((a.equals(bagisiklik[i]) && b.equals(bolunen[bi])) || (a.equals(bolunen[bi]) && b.equals(bagisiklik[i]))) {
        			bagisiklik[i].silinsin_mi = true;
        			bolunen[bi].silinsin_mi = true;
        			// A hit splitting bacterium spawns two pieces at its position on the next update
        			this.bolunmeDurumu[bi] = true;
        			this.bolum[bi].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
        			this.bolum[bolunen_sayisi+bi].konumBelirle(bolunen[bi].b2_bakteri.getPosition().x, bolunen[bi].b2_bakteri.getPosition().y);
        		}
        		if ((i==0) && ((a.equals(esasHucre) && b.equals(bolunen[bi])) || (a.equals(bolunen[bi]) && b.equals(esasHucre)))) {
        			basarisiz = true;
           			esasHucre.saglikli = false;
        		}
    		}
    	}
		// The level is won when all four counters reach their pool sizes (16 each). Jumpers are
		// not counted.
		if (this.yokEdilenYuvarlakBakteriSayisi == bakteri_sayisi_yuvarlak && this.yokEdilenKlasikBakteriSayisi == bakteri_sayisi_klasik 
				&& this.yokEdilenYesilBakteriSayisi == bakteri_sayisi_yesil && this.yokEdilenBolumBakterisiSayisi == bolum_bakteri_sayisi) {
			levelBasariileTamamlandi();
		}
    }
	
	/**
	 * Pauses the game and shows the win box. Stored progress is raised and saved only when it is
	 * exactly 21, so replaying this level after passing it leaves progress unchanged.
	 */
	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		if(Settings.hangiLevelde == 21) {
			Settings.hangiLevelde ++;
			Settings.save(game.getFileIO());
		}
	}
	
	/**
	 * The remaining listener callbacks are required by ContactListener and do nothing here.
	 */
	public void endContact(Contact contact) {
    }
    public void preSolve(Contact contact, Manifold oldManifold) {
    }
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }


}
