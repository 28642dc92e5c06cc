/*
 * Runs level 20 as a screen. The constructor builds a zero-gravity JBox2D world holding the scene,
 * esasHucre, sixteen Bakteri_ikiz, three immune cells, five HucreYuzu, the bus and the message
 * boxes, then registers itself as the contact listener. Each update steps the physics and routes
 * touches to the controls and to whichever message box is visible. It then updates every object
 * with the shared oyunuDurdur.durdu_mu flag, which present also passes to each draw call.
 * beginContact decides kills, bus releases, the win and the failure, and flags on esasHucre make
 * update swap to a fresh level 20 or to level 21.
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

public class BF_Level_20 extends Screen implements ContactListener {

	float skala;

	/**
	 * Sixteen is also the kill count at which beginContact ends the level, and the bus release
	 * ranges reach index 15, so these must change together.
	 */
	int ikiz_bakteri_sayisi = 16;
	Bakteri_ikiz bakteri_ikiz[] = new Bakteri_ikiz[ikiz_bakteri_sayisi];

	int bagisiklik_sayisi = 3;
	BagisiklikHucresi bagisiklik[] = new BagisiklikHucresi[bagisiklik_sayisi];

	HucreYuzu hucreYuzu[] = new HucreYuzu[5];

	private boolean basarisiz = false;

	/**
	 * Raised only in beginContact, once per unbound bacterium destroyed; the values 1, 6 and 11
	 * trigger bus releases and 16 completes the level.
	 */
	int yokEdilenBakteriSayisi = 0;

	Game oyun;
	Activity aktivite;

	World dunya;

	BF_Sahne_20 level;

	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	Otobus_ikiz otobus_01;

	AtisYonuBelirleyici atis;

	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;

	OyunuDurdur oyunuDurdur;
	private HizliLevelGec hizliLevelGec;

	public BF_Level_20(Game game) {

		super(game);
		oyun = game;
		aktivite = (Activity) oyun;

		Vec2 yercekimi = new Vec2(0.0f, 0.0f);
		dunya = new World(yercekimi);
		dunya.setAutoClearForces(true);

		level = new BF_Sahne_20(dunya, oyun);
		esasHucre = new EsasHucre(oyun, dunya, 40.0f, 8.0f);

		// Bacteria start in a row at y 100, half a unit apart: index 0 sits at x 4.0 and index 15
		// at x 11.5.
		for (int si = 0; si < ikiz_bakteri_sayisi; si++)
			bakteri_ikiz[si] = new Bakteri_ikiz(oyun, dunya, 4.0f + si * 0.5f,
					100.0f, esasHucre);

		yerGosterici = new YerGosterici();

		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);

		for (int ba = 0; ba < bagisiklik_sayisi; ba++)
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya, ba,
					yerGosterici, 0.1f);

		otobus_01 = new Otobus_ikiz(oyun);
		// First release, with range 0 to 0, happens before any kill; the later ranges are chosen
		// in beginContact.
		otobus_01.dagitimYap(true, 105.0f, bakteri_ikiz, 0, 0);

		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);

		mesajKutusuBaslangic = new MesajKutusu(oyun,
				"Get Ready and Tap to Start!", 40.0f, 64.0f, 20);
		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun,
				"You failed! What do you want?", 40.0f, 64.0f, esasHucre,
				aktivite);
		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(
				oyun,
				esasHucre,
				"Game is paused... What do you want?",
				40.0f, 64.0f,
				aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(
				oyun, "You win!.. Now go to the next level!", 40.0f, 64.0f,
				esasHucre, aktivite);
		oyunuDurdur = new OyunuDurdur(oyun, 74.0f, 122.0f, atis);
		hizliLevelGec = new HizliLevelGec(oyun, 70.0f, 104.0f);

		// beginContact fires inside dunya.step, which runs only from update, so it always sees
		// every field set above.
		dunya.setContactListener(this);

	}

	public void update(float deltaTime) {

		// While esasHucre is in its start state, the start box shows and the game stays paused
		// until the first touch below clears both.
		if (esasHucre.oyununBasiMi == true) {

			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;

		}

		// reklamiGoster runs on every paused frame and reklamiGizle on every running one.
		if (oyunuDurdur.durdu_mu == true)
			oyun.reklamiGoster();

		else
			oyun.reklamiGizle();

		// Keeps the real frame time so the faces and message boxes still receive elapsed time
		// after deltaTime is zeroed for a pause.
		float mesajVarkenHareketEdenlerinZamani = deltaTime;

		if (oyunuDurdur.durdu_mu == true)
			deltaTime = 0.0f;

		// While paused, deltaTime is 0, so the step advances no simulated time; it uses 8 velocity
		// and 3 position iterations.
		dunya.step(deltaTime, 8, 3);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// oyunuDurdur and atis get every touch, while each message box gets touches only while
			// it is visible.
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);

			atis.ekrandaBirseylerOldu(event);

			if (mKutusuBasarisiz.gorunsunMu == true)
				mKutusuBasarisiz.ekrandaBirseylerOldu(event);

			if (mKutusuOyunDurdu.gorunsunMu == true)
				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);

			if (mKutusuSonrakiLeveleGec.gorunsunMu == true)
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

			// Any touch ends the start state: it hides the start box and unpauses, after the
			// handlers above have already seen the same event.
			if (esasHucre.oyununBasiMi == true) {

				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;

			}

			// A true result from hizliLevelGec wins the level at once, the same as the sixteenth
			// kill.
			if (hizliLevelGec.ekrandaBirseylerOldu(event) == true) {
				levelBasariileTamamlandi();
			}

		}

		// basarisiz is set only in beginContact and never cleared in this class, so after a
		// failure every frame re-applies the pause and the failure box.
		if (basarisiz == true) {

			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;

		}

		for (int si = 0; si < ikiz_bakteri_sayisi; si++)
			bakteri_ikiz[si].update(deltaTime, oyunuDurdur.durdu_mu);

		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);

		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani,
					oyunuDurdur.durdu_mu);

		for (int si = 0; si < bagisiklik_sayisi; si++)
			bagisiklik[si].update(deltaTime, oyunuDurdur.durdu_mu);

		otobus_01.update(deltaTime, oyunuDurdur.durdu_mu);

		oyunuDurdur.update(deltaTime, oyunuDurdur.durdu_mu);

		atis.update(deltaTime, oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.update(mesajVarkenHareketEdenlerinZamani,
				oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.update(mesajVarkenHareketEdenlerinZamani,
				oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.update(mesajVarkenHareketEdenlerinZamani,
				oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.update(mesajVarkenHareketEdenlerinZamani,
				oyunuDurdur.durdu_mu);

		hizliLevelGec.update(deltaTime, oyunuDurdur.durdu_mu);

		// Screen switches come last, after every object has run this frame; each builds a new
		// screen instance, so a restart rebuilds the world from scratch.
		levelTekrarla();
		levelGec();

	}

	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();

		level.present(g, oyunuDurdur.durdu_mu);
		
		for (int si = 0; si < ikiz_bakteri_sayisi; si++)
			bakteri_ikiz[si].present(g, oyunuDurdur.durdu_mu);

		esasHucre.present(g, oyunuDurdur.durdu_mu);

		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg].present(g, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bagisiklik_sayisi; si++)
			bagisiklik[si].present(g, oyunuDurdur.durdu_mu);

		otobus_01.present(g, oyunuDurdur.durdu_mu);

		oyunuDurdur.present(g, oyunuDurdur.durdu_mu);

		atis.present(g, oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);

		hizliLevelGec.present(g, oyunuDurdur.durdu_mu);
	}

	private void levelTekrarla() {

		// The flag is cleared before setScreen, so this instance does not request the restart
		// again.
		if (esasHucre.levelTekrarlasinMi == true) {
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_20(game));
		}

	}

	private void levelGec() {

		if (esasHucre.sonrakiLeveleGec == true) {
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_21(game));
		}

	}

	public void pause() {
		Settings.save(game.getFileIO());
	}

	public void resume() {
	}

	public void dispose() {

	}

	@Override
	public void beginContact(Contact contact) {

		// Bakteriler ile bağışıklık hücreleri çarpıştığı zaman yapılacaklar...

		Object VarkenA = contact.getFixtureA().getBody().getUserData();
		Object VarkenB = contact.getFixtureB().getBody().getUserData();

		// Bodies with null user data cannot match any object here, so the contact is ignored.
		if (VarkenA == null || VarkenB == null)
			return;

		for (int si = 0; si < bagisiklik_sayisi; si++) {

			// An immune cell flagged tepiklendi is used up by its first contact with anything: the
			// flag resets and the cell is marked for deletion.
			if (bagisiklik[si].tepiklendi == true
					&& ((VarkenA.equals(bagisiklik[si])
							|| VarkenB.equals(bagisiklik[si])))) {

				bagisiklik[si].tepiklendi = false;
				bagisiklik[si].bagisiklikGorevdeArtikCarpisabilsin();
				bagisiklik[si].silinsin_mi = true;
			}

			for (int bi = 0; bi < ikiz_bakteri_sayisi; bi++) {

				// Matches the pair in either fixture order and skips bacteria already marked for
				// deletion, so no bacterium is counted twice.
				if (!bakteri_ikiz[bi].silinsin_mi && ((VarkenA.equals(bagisiklik[si]) && VarkenB
						.equals(bakteri_ikiz[bi]))
						|| (VarkenA.equals(bakteri_ikiz[bi]) && VarkenB
								.equals(bagisiklik[si])))) {

					// Bağışıklık hücresi ve bakteri silinsin, yok edilen
					// bakteri sayısı arttırılsın. Belli sayılara erişildiğinde
					// otobüs sıradaki bakterileri dağıtır; hepsi yok edilince
					// level tamamlanır.
					
					if (bakteri_ikiz[bi].bag == null) {
						
						// Only an unbound bacterium (bag null) dies together with the immune cell;
						// a bound one just loses its bond, and the immune cell is not marked here.
						bagisiklik[si].silinsin_mi = true;
						bakteri_ikiz[bi].silinsin_mi = true;
						yokEdilenBakteriSayisi++;

						// Kill counts choose the release ranges: after the 1st kill indices 1 to
						// 5, after the 6th 6 to 10, after the 11th 11 to 15; the 16th kill wins.
						if (yokEdilenBakteriSayisi == 1)
							otobus_01.dagitimYap(false, 105.0f, bakteri_ikiz, 1,	5);

						if (yokEdilenBakteriSayisi == 6)
							otobus_01.dagitimYap(true, 105.0f, bakteri_ikiz, 6,	10);

						if (yokEdilenBakteriSayisi == 11)
							otobus_01.dagitimYap(false, 105.0f, bakteri_ikiz, 11, 15);

						if (yokEdilenBakteriSayisi == 16) 

							levelBasariileTamamlandi();
						
					} else bakteri_ikiz[bi].bagiKopar();
					// Bakteri bağlıysa önce bağı koparılır.
				}

				// Bakteri esas hücreye değerse level başarısız olur.
				
				if (si == 0
						&& ((VarkenA.equals(esasHucre) && VarkenB
								.equals(bakteri_ikiz[bi])) || (VarkenA
								.equals(bakteri_ikiz[bi]) && VarkenB
								.equals(esasHucre)))) {

					// The si == 0 guard runs this main-cell check once per bacterium, not once per
					// immune cell. Any bacterium touching esasHucre fails the level, bound or not,
					// even one already marked for deletion.
					basarisiz = true;
					esasHucre.saglikli = false;
				}

			}

		}

	}

	/**
	 * Pauses the game and shows the win box. Progress moves to 21 and is saved only when the
	 * stored level is exactly 20, so a second call, or a replay after later progress, leaves it
	 * unchanged.
	 */
	private void levelBasariileTamamlandi() {

		oyunuDurdur.durdu_mu = true;
		mKutusuSonrakiLeveleGec.gorunsunMu = true;

		if (Settings.hangiLevelde == 20) {

			Settings.hangiLevelde++;
			Settings.save(game.getFileIO());
		}

	}

	/**
	 * Only the start of a contact matters here; ContactListener requires the remaining callbacks,
	 * which do nothing.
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
