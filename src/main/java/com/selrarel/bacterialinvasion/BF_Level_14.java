/*
 * Runs one level of a physics game in a JBox2D world with zero gravity. The constructor builds the
 * scene, the pools of bacteria, the immune cells, the planks, the vehicles and the message boxes,
 * then registers the screen as the world's contact listener. Each frame, update steps the world,
 * passes touches to the controls, updates every object and checks the restart and advance flags on
 * esasHucre. beginContact counts destroyed bacteria, sets the failure flag when a bacterium
 * touches esasHucre, and releases new waves at fixed kill counts. Almost every call reads the
 * shared pause flag oyunuDurdur.durdu_mu.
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

public class BF_Level_14 extends Screen implements ContactListener {

	/* Level degiskenleri */
	float skala;
	/**
	 * These counts size the arrays below, and each count is declared before its array because
	 * field initializers run from top to bottom.
	 */
	int bakteri_sayisi_yesil = 7;
	int bakteri_sayisi_klasik = 16;
	/**
	 * The three rockets split these 36 round bacteria into the index slices 0–11, 12–23 and 24–35.
	 * The same number is the first kill threshold in beginContact.
	 */
	int bakteri_sayisi_yuvarlak = 36;
	Bakteri_Yuvarlak[] bakteri_yuvarlak = new Bakteri_Yuvarlak[bakteri_sayisi_yuvarlak];
	int tomruk_sayisi = 3;
	Bakteri_Yesil[] bakteri_yesil = new Bakteri_Yesil[bakteri_sayisi_yesil];
	Bakteri_Klasik[] bakteri_klasik = new Bakteri_Klasik[bakteri_sayisi_klasik];
	Tomruk[] tomruk = new Tomruk[tomruk_sayisi];
	int bagisiklik_sayisi = 3;
	BagisiklikHucresi[] bagisiklik = new BagisiklikHucresi[bagisiklik_sayisi];
	/**
	 * The size 5 is written as a literal here and again in each hucreYuzu loop, so all of them
	 * must change together.
	 */
	HucreYuzu[] hucreYuzu = new HucreYuzu[5];
	/**
	 * Set only from beginContact. update reads it every frame to keep the game paused and the
	 * failure box visible, and nothing in this class clears it.
	 */
	private boolean basarisiz = false;
	/**
	 * Raised once for each bacterium destroyed. Its exact values 36, 46 and 59 release the waves
	 * and end the level.
	 */
	int yokEdilenBakteriSayisi = 0;
	/**
	 * Each wave checks both counters against its own index, so the wave can fire only once.
	 */
	private int sefer_sayaci_klasik = 0;
	private int sefer_sayaci_yesil = 0;
	Game oyun;
	Activity aktivite;
	World dunya;
	BF_Sahne_14 level;
	// Kontrol nesneleri
	EsasHucre esasHucre;
	YerGosterici yerGosterici;
	Otobus_Klasik otobus_klasik;
	Otobus_Yesil otobus_yesil;
	Kalas1 kalas1;
	Kalas2 kalas2;
	Kalas3 kalas3;
	Kamyonet_Tomruk_Yuklu kamyonet;
	Roket roket1;
	Roket roket2;
	Roket roket3;
	AtisYonuBelirleyici atis;
	MesajKutusu mesajKutusuBaslangic;
	MesajKutusuLevellerveYenile mKutusuBasarisiz;
	MesajKutusuLevellerYenileveDevamEt mKutusuOyunDurdu;
	MesajKutusuLevellerYenileve_SonrakiLeveleGec mKutusuSonrakiLeveleGec;
	OyunuDurdur oyunuDurdur;
	/* Hizli level gecisi icin */
	private HizliLevelGec hizliLevelGec;

	/* KURUCU */
	public BF_Level_14(Game game) {
		super(game);

		oyun = game;
		// The cast needs the Game implementation to also be an Activity, or it throws
		// ClassCastException.
		aktivite = (Activity) game;

		// Dunyada yercekimi olmayacagindan dolayi.. (x,y) eksen icin 0 veriliyor ..
		Vec2 yerCekimi = new Vec2(0, 0);

		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);

		// Level'in nesneleri cagriliyor
		level = new BF_Sahne_14(dunya, oyun);

		// Levelde kullanilacak nesneler
		esasHucre = new EsasHucre(oyun, dunya, 40, 8);

		// The start positions step by 0.25 along x. For example, the last green bacterium, si = 6,
		// starts at 4 + 6 * 0.25 = 5.5 with y = 100. The vehicles later move them into play.
		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si] = new Bakteri_Yesil(oyun, dunya, 4 + si * 0.25f,
					100, esasHucre);

		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si] = new Bakteri_Klasik(oyun, dunya, 4 + si * 0.25f,
					100, esasHucre);

		for (int si = 0; si < bakteri_sayisi_yuvarlak; si++)
			bakteri_yuvarlak[si] = new Bakteri_Yuvarlak(oyun, dunya, 4 + si
					* 0.5f, 100, esasHucre);

		// All three logs start at the same point. Only kamyonet hands them out, in the second
		// wave.
		for (int si = 0; si < tomruk_sayisi; si++)
			tomruk[si] = new Tomruk(oyun, dunya, 111, 111, esasHucre);

		yerGosterici = new YerGosterici();

		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg] = new HucreYuzu(oyun, hg, yerGosterici, esasHucre);

		for (int ba = 0; ba < bagisiklik_sayisi; ba++)
			bagisiklik[ba] = new BagisiklikHucresi(oyun, dunya,
					ba, yerGosterici, 0.4f);

		otobus_klasik = new Otobus_Klasik(oyun);

		otobus_yesil = new Otobus_Yesil(oyun);

		kalas1 = new Kalas1(oyun, dunya, 30, 108.8f, esasHucre);
		kalas2 = new Kalas2(oyun, dunya, 50, 78.4f, esasHucre);
		kalas3 = new Kalas3(oyun, dunya, 30, 48.7f, esasHucre);

		kamyonet = new Kamyonet_Tomruk_Yuklu(oyun);

		roket1 = new Roket(oyun);
		roket2 = new Roket(oyun);
		roket3 = new Roket(oyun);

		// The flags alternate true, false, true. The three slices together cover every index of
		// the round pool.
		roket1.dagitimYap(true, 120, bakteri_yuvarlak, 0, 11);
		roket2.dagitimYap(false, 93, bakteri_yuvarlak, 12, 23);
		roket3.dagitimYap(true, 63, bakteri_yuvarlak, 24, 35);

		atis = new AtisYonuBelirleyici(bagisiklik, yerGosterici, null, oyun);

		mesajKutusuBaslangic = new MesajKutusu(oyun,
				"Get Ready and Tap to Start!", 40, 64, 14);

		mKutusuBasarisiz = new MesajKutusuLevellerveYenile(oyun,
				"You failed! What do you want?", 40, 64, esasHucre, aktivite);

		mKutusuOyunDurdu = new MesajKutusuLevellerYenileveDevamEt(oyun,
				esasHucre, "Game is paused... What do you want?", 40, 64,
				aktivite);
		mKutusuSonrakiLeveleGec = new MesajKutusuLevellerYenileve_SonrakiLeveleGec(
				oyun, "You have won!.. Now go to the next level!", 40, 64,
				esasHucre, aktivite);

		oyunuDurdur = new OyunuDurdur(oyun, 74, 122, atis);

		// When its touch handler returns true, update finishes the level at once.
		hizliLevelGec = new HizliLevelGec(oyun, 70, 104);

		// Contact Listener i aktif hale getirmek icin..
		dunya.setContactListener(this);

	}

	@Override
	public void update(float deltaTime) {

		// Oyunun basladigini belirtiyor..
		if (esasHucre.oyununBasiMi) {
			mesajKutusuBaslangic.gorunsunMu = true;
			oyunuDurdur.durdu_mu = true;
		}

		// Ads are shown whenever the pause flag is set, and that includes the start, failure and
		// win states.
		if (oyunuDurdur.durdu_mu)
			oyun.reklamiGoster();
		else
			oyun.reklamiGizle();

		// Mesaj kutusu ve varken etrafta kayan objelerin hareketi durdurmasi
		// icin bu degisken kullanilacak..
		// Çünkü delta time 0 a inince Box2d durudugu gibi olacak ..
		float mesajVarkenHareketEdenlerinZamani = deltaTime;

		// A step of zero time freezes every body. mesajVarkenHareketEdenlerinZamani keeps the real
		// delta so message boxes and cell faces still animate.
		if (oyunuDurdur.durdu_mu)
			deltaTime = 0;

		// Uses 8 velocity and 3 position iterations. beginContact runs during this step, so the
		// kill count and basarisiz can change here, before touches are handled.
		dunya.step(deltaTime, 8, 3);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but their result is not used.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();

		// Every event reaches the pause control and the aiming control first. It then reaches each
		// message box that is visible at that moment.
		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);

			/* oyunun durdurulmasi */
			oyunuDurdur.ekrandaBirseylerOldu(event, mKutusuOyunDurdu);

			/* ekranda nisan alinirken eklendi */
			atis.ekrandaBirseylerOldu(event);

			/* tekrar oyna ekranindayken olanlar */
			if (mKutusuBasarisiz.gorunsunMu)
				mKutusuBasarisiz.ekrandaBirseylerOldu(event);

			/* oyun durakladiginda */
			if (mKutusuOyunDurdu.gorunsunMu)
				mKutusuOyunDurdu.ekrandaBirseylerOldu(event, oyunuDurdur);

			/* levelGecElemanlari */
			if (mKutusuSonrakiLeveleGec.gorunsunMu)
				mKutusuSonrakiLeveleGec.ekrandaBirseylerOldu(event);

			/* oyunun basinda ilk dokunusla oyun baslatiliyor */
			if (esasHucre.oyununBasiMi) {
				// The first touch of any kind starts the game, after the handlers above have
				// already seen the same event.
				mesajKutusuBaslangic.gorunsunMu = false;
				esasHucre.oyununBasiMi = false;
				oyunuDurdur.durdu_mu = false;
			}

			if (hizliLevelGec.ekrandaBirseylerOldu(event))
				levelBasariileTamamlandi();
		}

		// Runs after the touch loop, so a failure pauses the game and shows its box in the same
		// frame that it is found.
		if (basarisiz) {
			oyunuDurdur.durdu_mu = true;
			mKutusuBasarisiz.gorunsunMu = true;
		}

		// While paused, objects get a deltaTime of zero together with the pause flag.
		level.update(deltaTime, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].update(deltaTime, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].update(deltaTime, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bakteri_sayisi_yuvarlak; si++)
			bakteri_yuvarlak[si].update(deltaTime, oyunuDurdur.durdu_mu);

		for (int si = 0; si < tomruk_sayisi; si++)
			tomruk[si].update(deltaTime, oyunuDurdur.durdu_mu);

		esasHucre.update(deltaTime, oyunuDurdur.durdu_mu);

		for (int hg = 0; hg < 5; hg++)
			hucreYuzu[hg].update(mesajVarkenHareketEdenlerinZamani,
					oyunuDurdur.durdu_mu);

		for (int ba = 0; ba < bagisiklik_sayisi; ba++)
			bagisiklik[ba].update(deltaTime, oyunuDurdur.durdu_mu);

		// The planks start in a chain. kalas3 starts first, kalas2 starts once kalas3 reports
		// durdu, and kalas1 starts once kalas2 reports durdu. hareketeBasla is called every frame
		// until that plank's durdu is true.
		if (!kalas3.durdu)
			kalas3.hareketeBasla();
		if (kalas3.durdu && !kalas2.durdu)
			kalas2.hareketeBasla();
		if (kalas2.durdu && !kalas1.durdu)
			kalas1.hareketeBasla();

		kalas1.update(deltaTime, oyunuDurdur.durdu_mu);
		kalas2.update(deltaTime, oyunuDurdur.durdu_mu);
		kalas3.update(deltaTime, oyunuDurdur.durdu_mu);

		otobus_yesil.update(deltaTime, oyunuDurdur.durdu_mu);
		otobus_klasik.update(deltaTime, oyunuDurdur.durdu_mu);

		kamyonet.update(deltaTime, oyunuDurdur.durdu_mu);

		roket1.update(deltaTime, oyunuDurdur.durdu_mu);
		roket2.update(deltaTime, oyunuDurdur.durdu_mu);
		roket3.update(deltaTime, oyunuDurdur.durdu_mu);

		// Mesaj kutulari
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

		// Levelin tekrarlanip tekrarlanmadigini kontrol et
		levelTekrarla();
		// Levelin gecilip gececilmedigini kontrol et
		levelGec();

	}

	@Override
	public void present(float deltaTime) {
		// Objects are drawn in order, so later ones appear on top. The message boxes and
		// quick-skip control are drawn last so they cover the play field.
		Graphics g = game.getGraphics();
		g.sahneyiTemizle();

		/* Nesnelere ait present islemleri burada yapilir */

		level.present(g, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bakteri_sayisi_yesil; si++)
			bakteri_yesil[si].present(g, oyunuDurdur.durdu_mu);

		for (int si = 0; si < bakteri_sayisi_klasik; si++)
			bakteri_klasik[si].present(g, oyunuDurdur.durdu_mu);

		esasHucre.present(g, oyunuDurdur.durdu_mu);

		for (int h = 0; h < 5; h++)
			hucreYuzu[h].present(g, oyunuDurdur.durdu_mu);

		for (int y = 0; y < bagisiklik_sayisi; y++)
			bagisiklik[y].present(g, oyunuDurdur.durdu_mu);

		// Round bacteria are drawn after the immune cells, so they appear above them.
		for (int li = 0; li < bakteri_sayisi_yuvarlak; li++)
			bakteri_yuvarlak[li].present(g, oyunuDurdur.durdu_mu);

		for (int si = 0; si < tomruk_sayisi; si++)
			tomruk[si].present(g, oyunuDurdur.durdu_mu);

		kalas1.present(g, oyunuDurdur.durdu_mu);
		kalas2.present(g, oyunuDurdur.durdu_mu);
		kalas3.present(g, oyunuDurdur.durdu_mu);

		otobus_yesil.present(g, oyunuDurdur.durdu_mu);
		otobus_klasik.present(g, oyunuDurdur.durdu_mu);

		kamyonet.present(g, oyunuDurdur.durdu_mu);

		roket1.present(g, oyunuDurdur.durdu_mu);
		roket2.present(g, oyunuDurdur.durdu_mu);
		roket3.present(g, oyunuDurdur.durdu_mu);

		oyunuDurdur.present(g, oyunuDurdur.durdu_mu);
		atis.present(g, oyunuDurdur.durdu_mu);

		mesajKutusuBaslangic.present(g, oyunuDurdur.durdu_mu);
		mKutusuBasarisiz.present(g, oyunuDurdur.durdu_mu);
		mKutusuOyunDurdu.present(g, oyunuDurdur.durdu_mu);
		mKutusuSonrakiLeveleGec.present(g, oyunuDurdur.durdu_mu);
		hizliLevelGec.present(g, oyunuDurdur.durdu_mu);

	}

	/**
	 * The flag is cleared before the swap. The new instance builds a fresh world, so every counter
	 * and flag starts from zero again.
	 */
	private void levelTekrarla() {
		if (esasHucre.levelTekrarlasinMi) {
			esasHucre.levelTekrarlasinMi = false;
			game.setScreen(new BF_Level_14(game));
		}
	}

	/**
	 * Replaces this screen with level 15 once esasHucre asks for the next level.
	 */
	private void levelGec() {
		if (esasHucre.sonrakiLeveleGec) {
			esasHucre.sonrakiLeveleGec = false;
			game.setScreen(new BF_Level_15(game));
		}
	}

	@Override
	public void pause() {
		// Saves the settings whenever the screen is paused.
		Settings.save(game.getFileIO());

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	// Nesnelerin birbirine degmediklerini ve degdiklerini burada kontrol edeceyiz
	/* CARPISMA KONTROLU */

	@Override
	public void beginContact(Contact contact) {

		// Bodies are matched to game objects by comparing their user data with equals. A contact
		// where either body has no user data is ignored.
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();

		if (userDataA != null && userDataB != null) {

			// Everything below runs once for each immune cell in a single contact. Checks that do
			// not depend on si are guarded by si == 0, or else they depend on counters that only
			// match once.
			for (int si = 0; si < bagisiklik_sayisi; si++) {
				/*
				 * bagisiklik uzatma dashini burada kontrol ediyoruz. Tepiklenen
				 * bagisiklik hucresi herhangi bir seye carpinca tepikleme
				 * sona eriyor ve hucre siliniyor.
				 */
				if (bagisiklik[si].tepiklendi) {

					// An immune cell that is tepiklendi ends that state on its first contact with
					// any body, and it is marked for removal.
					if (userDataA.equals(bagisiklik[si])
							|| userDataB.equals(bagisiklik[si])) {
						bagisiklik[si].tepiklendi = false;
						bagisiklik[si]
								.bagisiklikGorevdeArtikCarpisabilsin();
						bagisiklik[si].silinsin_mi = true;
					}
				}

				for (int bi = 0; bi < bakteri_sayisi_yesil; bi++) {
					if ((userDataA.equals(bagisiklik[si]) && userDataB
							.equals(bakteri_yesil[bi]))
							|| (userDataA.equals(bakteri_yesil[bi]) && userDataB
									.equals(bagisiklik[si]))) {

						bagisiklik[si].silinsin_mi = true;

						// A green bacterium takes two hits. The first makes it turn red and get
						// angry. The second, guarded by silinsin_mi, counts a kill only once.
						if (bakteri_yesil[bi].vurulmaSayisi == 0) {
							/*
							 * ilk vurusta yesil bakteri kizariyor ve
							 * delleniyor..
							 */
							bakteri_yesil[bi].kizart();
							bakteri_yesil[bi].dellendir();
						} else if (bakteri_yesil[bi].vurulmaSayisi == 1 && !bakteri_yesil[bi].silinsin_mi) {
							/*
							 * ikinci vurusta bakteri siliniyor ve yok
							 * edilenlere sayiliyor..
							 */
							bakteri_yesil[bi].silinsin_mi = true;
							yokEdilenBakteriSayisi++;
						}
					}
					// Touching esasHucre fails the level. It is checked only when si is 0 so it
					// does not repeat for every immune cell.
					if (si == 0) {
						if ((userDataA.equals(esasHucre) && userDataB
								.equals(bakteri_yesil[bi]))
								|| (userDataA.equals(bakteri_yesil[bi]) && userDataB
										.equals(esasHucre))) {
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}

				for (int bi = 0; bi < bakteri_sayisi_klasik; bi++) {
					// The silinsin_mi guard stops a bacterium already marked for removal from
					// being counted again by another contact.
					if (!bakteri_klasik[bi].silinsin_mi && ((userDataA.equals(bagisiklik[si]) && userDataB
							.equals(bakteri_klasik[bi]))
							|| (userDataA.equals(bakteri_klasik[bi]) && userDataB
									.equals(bagisiklik[si])))) {

						bagisiklik[si].silinsin_mi = true;
						bakteri_klasik[bi].silinsin_mi = true;
						yokEdilenBakteriSayisi++;

					}
					if (si == 0) {
						if ((userDataA.equals(esasHucre) && userDataB
								.equals(bakteri_klasik[bi]))
								|| (userDataA.equals(bakteri_klasik[bi]) && userDataB
										.equals(esasHucre))) {
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}

				for (int bi = 0; bi < bakteri_sayisi_yuvarlak; bi++) {
					// Round bacteria die on one hit, and each counts a single kill.
					if (!bakteri_yuvarlak[bi].silinsin_mi && ((userDataA.equals(bagisiklik[si]) && userDataB
							.equals(bakteri_yuvarlak[bi]))
							|| (userDataA.equals(bakteri_yuvarlak[bi]) && userDataB
									.equals(bagisiklik[si])))) {

						bagisiklik[si].silinsin_mi = true;
						bakteri_yuvarlak[bi].silinsin_mi = true;
						yokEdilenBakteriSayisi++;

					}
					if (si == 0) {
						if ((userDataA.equals(esasHucre) && userDataB
								.equals(bakteri_yuvarlak[bi]))
								|| (userDataA.equals(bakteri_yuvarlak[bi]) && userDataB
										.equals(esasHucre))) {
							basarisiz = true;
							esasHucre.saglikli = false;
						}
					}
				}

				// The first wave starts after all 36 round bacteria are destroyed. It sends
				// classic bacteria 0–6 and green bacteria 0–2.
				if (yokEdilenBakteriSayisi == 36 && sefer_sayaci_klasik == 0
						&& sefer_sayaci_yesil == 0) {
					otobus_klasik.dagitimYap(true, 90, bakteri_klasik, 0, 6);
					sefer_sayaci_klasik++;
					otobus_yesil.dagitimYap(false, 110, bakteri_yesil, 0, 2);
					sefer_sayaci_yesil++;
				}

				// 46 is 36 plus 10. The 10 are the 7 classic and 3 green bacteria of the first
				// wave, if the index ranges are inclusive as the rocket slices are. This wave also
				// sends the logs.
				if (yokEdilenBakteriSayisi == 36 + 10 && sefer_sayaci_klasik == 1
						&& sefer_sayaci_yesil == 1) {
					otobus_klasik.dagitimYap(true, 110, bakteri_klasik, 7, 15);
					sefer_sayaci_klasik++;
					otobus_yesil.dagitimYap(false, 90, bakteri_yesil, 3, 6);
					sefer_sayaci_yesil++;
					kamyonet.dagitimYap(true, 70, tomruk, 0, 2);
				}

				// 36 + 10 + 13 = 59 = 36 + 16 + 7, so the level is won only when every bacterium
				// in all three pools has been destroyed.
				if (yokEdilenBakteriSayisi == 36 + 10 + 13)
					levelBasariileTamamlandi();

			}

		}

	}

	/**
	 * Pauses the game and shows the win box. The saved level moves to 15 only when it is 14, so
	 * replaying an earlier level leaves the saved progress as it was.
	 */
	private void levelBasariileTamamlandi() {

		oyunuDurdur.durdu_mu = true;

		/*
		 * mKutusuSonrakiLeveleGec in goruntuleme degiskeni true yapiliyor ve
		 * oyunda level gecme elemanlari goruntulenmeye basliyor..
		 */
		mKutusuSonrakiLeveleGec.gorunsunMu = true;

		/*
		 * Oyuncu en son acilan leveldeyse bir sonraki level aciliyor
		 */

		if (Settings.hangiLevelde == 14) {
			/*
			 * hangiLevelde i bir sonraki level yap, ARTIK KALDIGI YER DIYE
			 */
			Settings.hangiLevelde = 15;
			// Saves right away so the new level is kept even if the app stops before pause runs.
			Settings.save(game.getFileIO());
		}

	}

	/**
	 * endContact, preSolve and postSolve are required by ContactListener but are not used by this
	 * level.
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
