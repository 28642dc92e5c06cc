/*
 * Runs one level of a touch game on a zero-gravity JBox2D world. The constructor builds the scene,
 * sixty bacteria, a main cell, two immune cells, a food object, two launchers and the message
 * boxes, then registers the screen as the world's contact listener. Each frame, update steps the
 * physics, routes touch events and updates every object, and present draws them in much the same
 * order. The pause flag on oyunuDurdur is shared by all of them and gates time, ads and message
 * boxes. beginContact counts destroyed bacteria, launches later waves and sets failure or success,
 * while restart and level change are polled through flags on esasHucre.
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

public class BF_Level_08 extends Screen implements ContactListener {

	Game oyun;
	Activity aktivite;
	World dunya;
	float skala;

	/**
	 * The array below is sized from this count, but the wave index ranges (0–59) and the win
	 * threshold of 60 are written separately, so changing the count means changing those too.
	 */
	int bakteri_sayisi=60;
	Bakteri_Yuvarlak[] bakteri = new Bakteri_Yuvarlak[bakteri_sayisi];
	int bagisiklik_sayisi=2;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	
	BF_Sahne_08 level;
	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	Yiyecek yiyecek;
	Roket roket1;
	Roket roket2;
	AtisYonuBelirleyici atis;
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	OyunuDurdur oyunuDurdur;
	private HizliLevelGec hizliLevelGec;

	/**
	 * Set once a bacterium touches the main cell and never cleared here; update re-applies the
	 * pause and failure box on every frame while it is true.
	 */
	private boolean basarisiz=false;
	/**
	 * Wave thresholds of 17 and 35 and the win at 60 are tested against this counter in
	 * beginContact.
	 */
	int yokEdilenBakteriSayisi=0;

	public BF_Level_08(Game game) {
		super(game);
		this.oyun=game;
		this.aktivite = (Activity) oyun;

		// Zero gravity, so bodies move only under forces or velocities the game objects apply.
		Vec2 yerCekimi = new Vec2(0.f, 0.0f);
		this.dunya = new World(yerCekimi);
		this.dunya.setAutoClearForces(true);

		level=new BF_Sahne_08(dunya,oyun);

		esasHucre=new EsasHucre(oyun,dunya,40.f,8.f);
		for (int i=0;i<bakteri_sayisi;i++){
			// The third argument grows by 0.5 per bacterium: 4 for index 0, 33.5 for index 59.
			bakteri[i]=new Bakteri_Yuvarlak(oyun,dunya,4+i*0.5f,100.f,esasHucre);
		}

		yerGosterici=new YerGosterici();
		for(int i=0;i<5;i++){
			hucreYuzu[i]=new HucreYuzu(oyun,i,yerGosterici,esasHucre);
		}

		for (int i=0;i<bagisiklik_sayisi;i++){
			bagisiklik[i]=new BagisiklikHucresi(oyun,dunya,i,yerGosterici,0.1f);
		}

		yiyecek=new Yiyecek(oyun,dunya,bagisiklik_sayisi,yerGosterici,0.5f);

		// Done in a second pass because the food object is only built after all bacteria exist.
		for (int i=0;i<bakteri_sayisi;i++){
			bakteri[i].buDaYiyecek(yiyecek);
		}

		this.roket1 = new Roket(oyun);
		// Only indices 0–19 are dispatched here; indices 20–59 are dispatched later from
		// beginContact.
		roket1.dagitimYap(true,105.0f,bakteri,0,9);
		this.roket2 = new Roket(oyun);
		roket2.dagitimYap(false,110.0f,bakteri,10,19);

		atis=new AtisYonuBelirleyici(bagisiklik,yerGosterici,yiyecek,oyun);

		mesajKutusuBaslangic = new MesajKutusu(oyun,"Get Ready and Tap to Start!",40,64,8);
		mKutusuBasarisiz=new MesajKutusuLevellerveYenile(oyun,"You failed! What do you want?",40,64,esasHucre,aktivite);
		mKutusuOyunDurdu=new MesajKutusuLevellerYenileveDevamEt(oyun,esasHucre,"Game is paused... What do you want?",40,64,aktivite);
		mKutusuSonrakiLeveleGec=new MesajKutusuLevellerYenileve_SonrakiLeveleGec(oyun,"You win!.. Now go to the next level!",40,64,esasHucre,aktivite);

		oyunuDurdur=new OyunuDurdur(oyun,74,122,atis);

		hizliLevelGec=new HizliLevelGec(oyun,70,104);

		// Registered last, so every field beginContact reads is already set before any contact can
		// fire.
		this.dunya.setContactListener(this);
	}

	@Override
	public void update(float deltaTime) {
		if(esasHucre.oyununBasiMi){
			mesajKutusuBaslangic.gorunsunMu=true;
			oyunuDurdur.durdu_mu=true;
		}

		if (oyunuDurdur.durdu_mu){
			oyun.reklamiGoster();
		}
		else {
			oyun.reklamiGizle();
		}

		// The unscaled delta is kept for faces and message boxes so they keep animating while the
		// game is paused and the physics gets zero time.
		float mesajVarkenHareketEdenlerinZamani=deltaTime;
		if (oyunuDurdur.durdu_mu){
			deltaTime=0;
		}

		// JBox2D fires contact callbacks inside step, so failure or success set there is handled
		// later in this same frame.
		dunya.step(deltaTime, 8, 3);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);
			atis.ekrandaBirseylerOldu(event);
			if (mKutusuBasarisiz.gorunsunMu)
				mKutusuBasarisiz.ekrandaBirseylerOldu(event);
			if (mKutusuOyunDurdu.gorunsunMu)
				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);
			if (mKutusuSonrakiLeveleGec.gorunsunMu)
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);
			// Any touch ends the start state, after the other handlers have already seen that same
			// event.
			if (esasHucre.oyununBasiMi) {
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}
			// The quick-skip button takes the same success path as destroying every bacterium.
			if(hizliLevelGec.ekrandaBirseylerOldu(event)){
				levelBasariileTamamlandi();
			}
		}

		// Checked after the touch loop so a tap that unpaused the game cannot undo the failure
		// pause.
		if(basarisiz) { //Basarisizlik durumu
			oyunuDurdur.durdu_mu=true;
			mKutusuBasarisiz.gorunsunMu = true;
		}

		for (int i=0;i<bakteri_sayisi;i++){
			bakteri[i].update(deltaTime,oyunuDurdur.durdu_mu);
		}
		esasHucre.update(deltaTime,oyunuDurdur.durdu_mu);
		for	(int i=0;i<5;i++){
			hucreYuzu[i].update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
		}
		for (int i=0;i<bagisiklik_sayisi;i++){
			bagisiklik[i].update(deltaTime,oyunuDurdur.durdu_mu);
		}
		yiyecek.update(deltaTime,oyunuDurdur.durdu_mu);
		roket1.update(deltaTime,oyunuDurdur.durdu_mu);
		roket2.update(deltaTime,oyunuDurdur.durdu_mu);
		oyunuDurdur.update(deltaTime,oyunuDurdur.durdu_mu);
		atis.update(deltaTime,oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani,oyunuDurdur.durdu_mu);

		hizliLevelGec.update(deltaTime,oyunuDurdur.durdu_mu);

		// Screen changes are polled last, after all objects have been updated for this frame.
		levelTekrarla();
		levelGec();
	}

	@Override
	public void present(float deltaTime) {
		// Later draws appear on top, so message boxes and the skip button are drawn over the scene
		// and actors.
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();

		level.present(g,oyunuDurdur.durdu_mu);

		for (int i=0;i<bakteri_sayisi;i++){
			bakteri[i].present(g,oyunuDurdur.durdu_mu);
		}

		esasHucre.present(g,oyunuDurdur.durdu_mu);

		for	(int i=0;i<5;i++){
			hucreYuzu[i].present(g,oyunuDurdur.durdu_mu);
		}

		for (int i=0;i<bagisiklik_sayisi;i++){
			bagisiklik[i].present(g,oyunuDurdur.durdu_mu);
		}

		yiyecek.present(g,oyunuDurdur.durdu_mu);
		roket1.present(g,oyunuDurdur.durdu_mu);
		roket2.present(g,oyunuDurdur.durdu_mu);
		oyunuDurdur.present(g,oyunuDurdur.durdu_mu);
		atis.present(g,oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.present(g,oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.present(g,oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g,oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g,oyunuDurdur.durdu_mu);


		hizliLevelGec.present(g,oyunuDurdur.durdu_mu);
	}

	private void levelTekrarla(){
		if(esasHucre.levelTekrarlasinMi){
			esasHucre.levelTekrarlasinMi=false;
			// Restarting builds a fresh screen with a new world rather than resetting this one.
			game.setScreen(new BF_Level_08(game));
		}
	}

	private void levelGec(){
		if(esasHucre.sonrakiLeveleGec){
			esasHucre.sonrakiLeveleGec=false;
			game.setScreen(new BF_Level_09(game));
		}
	}

	@Override
	public void pause() {
		// Progress is written whenever the app pauses.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume(){

	}

	@Override
	public void dispose() {
	}

	@Override
	public void beginContact(Contact contact) {
		Object a=contact.getFixtureA().getBody().getUserData();
		Object b=contact.getFixtureB().getBody().getUserData();
		// Bodies without user data, such as scene walls if they carry none, are ignored.
		if(a==null || b==null) return;

		if(a.equals(yiyecek) ||b.equals(yiyecek)){
			yiyecek.yiyecekGorevdeArtikCarpisabilsin();
		}

		for(int i=0;i<bagisiklik_sayisi;i++){
			// A flagged immune cell is cleared, allowed to collide again and marked for removal on
			// its first contact with anything.
			if(bagisiklik[i].tepiklendi){
				if (a.equals(bagisiklik[i]) || b.equals(bagisiklik[i])){
					bagisiklik[i].tepiklendi=false;
					bagisiklik[i].bagisiklikGorevdeArtikCarpisabilsin();
					bagisiklik[i].silinsin_mi=true;
				}
			}
			for (int j=0;j<bakteri_sayisi;j++){
				// The silinsin_mi check stops a bacterium already marked for removal from being
				// counted again.
				if(!bakteri[j].silinsin_mi && (a.equals(bagisiklik[i]) && b.equals(bakteri[j]) ||
						a.equals(bakteri[j]) && b.equals(bagisiklik[i]))){
					bagisiklik[i].silinsin_mi=true;
					bakteri[j].silinsin_mi=true;
					yokEdilenBakteriSayisi++;
					// Using == makes each wave fire once as the counter rises by one: at 17
					// indices 20–39 launch, and at 35 indices 40–59.
					if(yokEdilenBakteriSayisi==17) {
						roket1.dagitimYap(false, 105.0f, bakteri, 20, 29);
						roket2.dagitimYap(true, 110.0f, bakteri, 30, 39);
					}
					if(yokEdilenBakteriSayisi==35){
						roket1.dagitimYap(false, 105.0f, bakteri, 40, 49);
						roket2.dagitimYap(true, 110.0f, bakteri, 50, 59);
					}
					if(yokEdilenBakteriSayisi==60){
						levelBasariileTamamlandi();
					}
				}

				// These checks do not depend on the immune cell, so limiting them to i==0 runs
				// them once per contact instead of once per immune cell.
				if(i==0) {
					if (a.equals(esasHucre) && b.equals(bakteri[j]) ||
							a.equals(bakteri[j]) && b.equals(esasHucre)) {
						basarisiz = true;
						esasHucre.saglikli=false;
					}

					if (a.equals(yiyecek) && b.equals(bakteri[j]) ||
							a.equals(bakteri[j]) && b.equals(yiyecek)) {
						yiyecek.kucult();
					}
				}
			}
		}
	}
	/**
	 * Pauses the game and shows the win box. Saved progress advances only when the furthest level
	 * reached is exactly 8, so finishing this level again after later levels have been reached
	 * leaves that progress unchanged.
	 */
	private void levelBasariileTamamlandi() {
		oyunuDurdur.durdu_mu=true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;
		if(Settings.hangiLevelde==8) {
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
