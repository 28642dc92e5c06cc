/*
 * Runs one playable level on a zero-gravity JBox2D world that holds the main cell, green and
 * classic bacteria, immune cells, helper objects and message boxes. Each frame, update steps the
 * physics, routes touch events, updates every object and then polls for restart or next-level
 * requests, while present draws the same objects back to front. The pause flag
 * oyunuDurdur.durdu_mu is the shared state: message boxes, failure and victory raise it, and while
 * it is set update passes a zero time step to the physics and most objects. beginContact runs
 * inside the world step, marks bodies for removal, counts destroyed bacteria and calls dagitimYap
 * on both Otobus objects at fixed counts.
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

public class BF_Level_04 extends Screen implements ContactListener{
	
    /**
     * The arrays below are sized from these counts when the field initialisers run, so the counts
     * must stay declared above them.
     */
    int bakteri_sayisi_yesil = 10; // Oyunda görülecek yeşil bakteri sayısı

    int bakteri_sayisi_klasik = 9; // Oyunda görülecek klasik bakteri sayısı

    Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil]; // Görülecek yeşil bakteri dizisi

    Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik]; // Görülecek klasik bakteri dizisi

    int bagisiklik_sayisi = 3; // Oyunda görülecek bağışıklık hücresi sayısı

    BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
    /**
     * Five faces; the loops below use the literal 5, not this array's length.
     */
    HucreYuzu[] hucreYuzu = new HucreYuzu[5];

    float skala;

    BF_Sahne_04 level; // Oyun arka planı...

    EsasHucre esasHucre; // Oyunun başrol oynayan hücresi
    
    YerGosterici yerGosterici; // Bağışıklık hücrelerinin yerlerini gösteren nesne
    
    Otobus_Yesil otobus_yesil;
    Otobus_Klasik otobus_klasik;
    
    MesajKutusu mesajKutusuBaslangic; // Başlangıçta gösterilecek mesaj kutusu
    MesajKutusuLevellerveYenile mKutusuBasarisiz;
    MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
    MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
    OyunuDurdur oyunuDurdur;
    private HizliLevelGec hizliLevelGec;
    
    AtisYonuBelirleyici atis;
    
    World dunya;
    
    Game oyun;

    /**
     * Set by beginContact when any bacterium touches the main cell and never cleared, so every
     * later update re-raises the pause and the failure box.
     */
    private boolean basarisiz = false;
    
    Activity aktivite;
    
    /**
     * Grows only when a bacterium is destroyed. beginContact compares it with 3, 6, 12 and 19, and
     * 19 equals the 10 green plus 9 classic bacteria.
     */
    int yokEdilenBakteriSayisi = 0;
    
    public BF_Level_04(Game game) {
        super(game);
        
        this.oyun = game;
        aktivite = (Activity)oyun;
        Vec2 yerCekimi = new Vec2(0, 0);
        
        this.dunya = new World(yerCekimi);  
        // Forces applied to bodies are cleared automatically after each step.
        dunya.setAutoClearForces( true );
        
        level = new BF_Sahne_04(dunya, oyun);

        // The main cell must exist before the bacteria, because each bacterium is given a
        // reference to it.
        esasHucre = new EsasHucre(oyun, dunya, 40, 8);

        for(int si = 0; si < bakteri_sayisi_yesil; si++) {    
            // The fourth argument grows by 0.25 per index, for example 4.0 for the first green
            // bacterium and 6.25 for the tenth.
            bakteri_yesil[si] = new Bakteri_Yesil(oyun, dunya, 4+(si*0.25f), 100, esasHucre);
        }
        
        for(int si = 0; si < bakteri_sayisi_klasik; si++) {    
            bakteri_klasik[si] = new Bakteri_Klasik(oyun, dunya, 4+(si*0.25f), 100, esasHucre);
        }
                
        // One YerGosterici is shared by the cell faces, the immune cells and the aiming object, so
        // it is built before all of them.
        yerGosterici = new YerGosterici();
        
        for (int hg = 0; hg < 5; hg++) {
        	hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);
        }
        
        for (int ba = 0; ba < bagisiklik_sayisi; ba++) {
        	bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba, yerGosterici, 0.3f);
        }
        
        otobus_yesil = new Otobus_Yesil(oyun);
        // Only the index arguments (0, 0) and (0, 1) are used at start; beginContact calls
        // dagitimYap again with later ranges.
        otobus_yesil.dagitimYap(true, 105, bakteri_yesil, 0, 0);
        
        otobus_klasik = new Otobus_Klasik(oyun);
        otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 0, 1);
       	
        atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);
        
        mesajKutusuBaslangic = new MesajKutusu(oyun, "Get Ready and Tap to Start!", 40, 64, 4);
        mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun, "You failed! What do you want?", 40, 64, esasHucre, aktivite);
        mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun, esasHucre, "Game is paused... What do you want?", 40, 64, aktivite);
        mKutusuSonrakiLeveleGec =  new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun, "You win!.. Now go to the next level!", 40, 64, esasHucre, aktivite);
        oyunuDurdur = new OyunuDurdur(oyun, 74, 122 , atis);
        hizliLevelGec = new HizliLevelGec(oyun, 70, 104);
        
        // The listener is registered last, so no contact callback can run before every array is
        // filled.
        dunya.setContactListener(this);
    }
    
    @Override
    public void update(float deltaTime) {
    	// While the game is at its start, the start message is shown and the game is held paused
    	// until the first touch.
    	if (esasHucre.oyununBasiMi) {
    		mesajKutusuBaslangic.gorunsunMu = true;
    		oyunuDurdur.durdu_mu = true;
    	}
    	
        if (oyunuDurdur.durdu_mu) {
        	oyun.reklamiGoster();
        }
        else oyun.reklamiGizle();
        
        // The unmodified frame time is kept for the cell faces and message boxes, which keep
        // animating while the game is paused.
        float mesajVarkenHareketEdenlerinZamani = deltaTime;

        //1. Dunya Simulasyon
        if (oyunuDurdur.durdu_mu)
        	deltaTime = 0;
        // With the pause flag set, the time step is 0, so the bodies do not move. The 8 and 3 are
        // velocity and position iterations. Contacts found here call beginContact straight away,
        // so a failure set during the step is handled later in this same update.
        dunya.step(deltaTime, 8, 3);
        
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        
        //2.Siniflarin Update edilmesi.
        //2.1 Dokunma Algilandi mi Olaylarin Incelenmesi
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {          
            Input.TouchEvent event = touchEvents.get(i);
            
            // Every touch goes to the pause button and the aiming object. Each message box
            // receives touches only while it is visible.
            oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
            atis.ekrandaBirseylerOldu(event);

            if (mKutusuBasarisiz.gorunsunMu) mKutusuBasarisiz.ekrandaBirseylerOldu(event);
            if (mKutusuOyunDurdu.gorunsunMu) mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
            if (mKutusuSonrakiLeveleGec.gorunsunMu) mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
            
            // Any touch at the start hides the start message and lifts the pause that was set
            // above.
            if (esasHucre.oyununBasiMi) {
            	mesajKutusuBaslangic.gorunsunMu = false;
            	esasHucre.oyununBasiMi = false;
            	oyunuDurdur.durdu_mu = false;
            }
            // A true return from the quick-pass button finishes the level the same way as
            // destroying all bacteria.
            if (hizliLevelGec.ekrandaBirseylerOldu(event)) levelBasariileTamamlandi();
        }
        
        if (basarisiz) {
        	oyunuDurdur.durdu_mu = true;
        	mKutusuBasarisiz.gorunsunMu = true;
        }
        
        //2.2 Spritelerin Update Edilmesi (time delta parametresi icin)
        for (int si = 0; si < bakteri_sayisi_yesil; si++) {
            // Bacteria receive the zeroed time while paused, together with the flag itself.
            bakteri_yesil[si].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        
        for (int si = 0; si < bakteri_sayisi_klasik; si++) {
            bakteri_klasik[si].update(deltaTime, oyunuDurdur.durdu_mu);
        }

        esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);
        for (int hg = 0; hg < 5; hg++) {
        	hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        }

        for (int si = 0; si < bagisiklik_sayisi; si++) {
            bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);
        }
        
        otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
        otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);
        
        oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);
        atis.update(deltaTime, oyunuDurdur.durdu_mu);
    	
        mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani, oyunuDurdur.durdu_mu);
        
        hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);
        
        // Restart and next-level requests are checked only after every object has updated, so this
        // screen finishes its frame before being replaced.
        levelTekrarla();
        levelGec();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Drawing follows the list order, with the background first and the message boxes and
        // quick-pass button last, so that they appear on top.
        g.sahneyiTemizle();
        
        //1.0 Arka planin cizilmesi
        level.present(g, oyunuDurdur.durdu_mu);
        
        //3.2 Spritelerin cizilmesi
        for (int si = 0; si < bakteri_sayisi_yesil; si++) {
            bakteri_yesil[si].present(g, oyunuDurdur.durdu_mu);
        }
        
        for (int si = 0; si < bakteri_sayisi_klasik; si++) {
            bakteri_klasik[si].present(g, oyunuDurdur.durdu_mu);
        }

        esasHucre.present(g, oyunuDurdur.durdu_mu);
        for (int hg = 0; hg < 5; hg++) {
        	hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);
        }

        for (int si = 0; si < bagisiklik_sayisi; si++) {
            bagisiklik[si].present(g, oyunuDurdur.durdu_mu);
        }
        
        otobus_yesil.present(g, oyunuDurdur.durdu_mu);
        otobus_klasik.present(g, oyunuDurdur.durdu_mu);
        
        oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
        atis.present(g, oyunuDurdur.durdu_mu);
        
        mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
        mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
        mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
        mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
        
        hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
    }
    
    /**
     * A request flag set on the main cell is cleared first. Then a fresh instance of this level is
     * built, which rebuilds the world, all bodies and the destroyed count from zero.
     */
    private void levelTekrarla() {
    	if (esasHucre.levelTekrarlasinMi) {
    		esasHucre.levelTekrarlasinMi = false;
    		game.setScreen(new BF_Level_04(game));
    	}
    }
    
    private void levelGec() {
    	if (esasHucre.sonrakiLeveleGec) {
    		esasHucre.sonrakiLeveleGec = false;

    		// Moves the game to the next level screen once the main cell raises its flag.
    		game.setScreen(new BF_Level_05(game));
    	}
    }

    @Override
    public void pause() {
        // Progress is written to storage whenever the screen is paused.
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
		 
	    // Bodies carry their owning game object as user data. A contact in which either body has
	    // none is ignored by the check below.
	    Object bodyUserDataA = contact.getFixtureA().getBody().getUserData();
	    Object bodyUserDataB = contact.getFixtureB().getBody().getUserData();

	    
	    if (bodyUserDataA != null && bodyUserDataB != null){

	    	for(int si = 0; si < bagisiklik_sayisi; si++) {
	    		
	    		// The first contact of an immune cell that has its tepiklendi flag set, with any
	    		// body that has user data, clears the flag and marks that cell for removal.
	    		if(bagisiklik[si].tepiklendi == true &&
	    		  (bodyUserDataA.equals(bagisiklik[si]) || bodyUserDataB.equals(bagisiklik[si]))
	    		) {
	    				 bagisiklik[si].tepiklendi = false;
	    				 bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
	    				 bagisiklik[si].silinsin_mi = true;

	    		}
	    		
	    		// Reset for each immune cell, so a count threshold below fires only on the contact
	    		// that reached it and not again from later contacts while the count stays there.
	    		boolean hicYokEttinMi = false;
	    		for(int bi = 0; bi < bakteri_sayisi_yesil; bi++) {
	    			 if( (bodyUserDataA.equals(bagisiklik[si]) &&
	    				  bodyUserDataB.equals(bakteri_yesil[bi])) ||
	    				 (bodyUserDataA.equals(bakteri_yesil[bi]) &&
	    				  bodyUserDataB.equals(bagisiklik[si]))
	    			 	) {
	    				 bagisiklik[si].silinsin_mi = true;
	    				 
	    				 // Green bacteria take two hits. With vurulmaSayisi at 0, the hit only
	    				 // calls kizart and dellendir. With vurulmaSayisi at 1, the bacterium is
	    				 // removed and counted, and the silinsin_mi check stops a repeated contact
	    				 // from counting it twice.
	    				 if (bakteri_yesil[bi].vurulmaSayisi == 0) {
	        				 bakteri_yesil[bi].kizart();
	        				 bakteri_yesil[bi].dellendir();
	        				 hicYokEttinMi = false;
	    				 }
	    				 else if (bakteri_yesil[bi].vurulmaSayisi == 1 && !bakteri_yesil[bi].silinsin_mi) {
	    					 bakteri_yesil[bi].silinsin_mi = true;
	    					 yokEdilenBakteriSayisi++;
	    					 hicYokEttinMi = true;
	    				 }
	    			 }
	        		// The main cell check is done only on the first immune-cell pass, so one
	        		// contact sets the failure once rather than three times.
	        		if (si == 0){
	        			 if ((bodyUserDataA.equals(esasHucre) && bodyUserDataB.equals(bakteri_yesil[bi])) ||
		    				 (bodyUserDataA.equals(bakteri_yesil[bi]) && bodyUserDataB.equals(esasHucre))) {
		    				 basarisiz = true;
		    				 esasHucre.saglikli = false;
		        		 }
	        		}
	    		}
	    		
	    		for(int bi = 0; bi < bakteri_sayisi_klasik; bi++) {
	    			 // A classic bacterium is destroyed on its first hit by an immune cell. Once
	    			 // marked, it can no longer match, so it is counted only once.
	    			 if(!bakteri_klasik[bi].silinsin_mi && ( (bodyUserDataA.equals(bagisiklik[si]) &&
	    				  bodyUserDataB.equals(bakteri_klasik[bi])) ||
	    				 (bodyUserDataA.equals(bakteri_klasik[bi]) &&
	    				  bodyUserDataB.equals(bagisiklik[si]))
	    			 	)) {
	    				 bagisiklik[si].silinsin_mi = true;
	    				 bakteri_klasik[bi].silinsin_mi = true;
    					 yokEdilenBakteriSayisi++;
    					 hicYokEttinMi = true;	    				 
	    			 }
	        		if (si == 0){
	        			 if ((bodyUserDataA.equals(esasHucre) && bodyUserDataB.equals(bakteri_klasik[bi])) ||
		    				 (bodyUserDataA.equals(bakteri_klasik[bi]) && bodyUserDataB.equals(esasHucre))) {
		    				 basarisiz = true;
		    				 esasHucre.saglikli = false;
		        		 }
	        		}
	    		}
	    		
	    		// For example, the third destruction raises the count to 3 in this pass, which
	    		// triggers both dagitimYap calls with higher index arguments.
	    		if (yokEdilenBakteriSayisi == 3 && hicYokEttinMi) {
	    	        otobus_yesil.dagitimYap(false, 105, bakteri_yesil, 1, 2);
	    	        otobus_klasik.dagitimYap(true, 105, bakteri_klasik, 2, 2);
	    		}
	    		
	    		if (yokEdilenBakteriSayisi == 6 && hicYokEttinMi) {
	    	        otobus_yesil.dagitimYap(true, 88, bakteri_yesil, 3, 5);
	    	        otobus_klasik.dagitimYap(false, 105, bakteri_klasik, 3, 5);
	    		}
	    		
	    		if (yokEdilenBakteriSayisi == 12 && hicYokEttinMi) {
	    	        otobus_yesil.dagitimYap(false, 105, bakteri_yesil, 6, 9);
	    	        otobus_klasik.dagitimYap(true, 88, bakteri_klasik, 6, 8);
	    		}
	    		// Reaching 19 means all 10 green and 9 classic bacteria have been destroyed.
	    		if (yokEdilenBakteriSayisi == 19 && hicYokEttinMi) {
	    	        levelBasariileTamamlandi();
	    		}
	    	}
	    }
	}
	
    /**
     * Pauses the game and shows the victory box. Saved progress advances only when it equals 4, so
     * replaying this level after unlocking later ones does not move progress further.
     */
    private void levelBasariileTamamlandi() {
    	oyunuDurdur.durdu_mu = true;
    	mKutusuSonrakiLeveleGec.gorunsunMu = true;
    	if (Settings.hangiLevelde == 4) {
    		Settings.hangiLevelde++;
    		Settings.save(game.getFileIO());
    	}
    }

	/**
	 * Needed to satisfy ContactListener; this level reacts to contacts only in beginContact.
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
