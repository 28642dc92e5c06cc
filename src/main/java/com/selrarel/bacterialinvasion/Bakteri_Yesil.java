/*
 * Moves a green bacterium as a jbox2d body and draws it. It swims straight along its facing, spins
 * in place for one second, redraws its swim time from the change in distance to the EsasHucre
 * body, and fades out shrinking and twisting after silinsin_mi is set. Hit reactions add to this.
 * kizart and yesert swap the loaded frames between red and green sets, and each one counts a hit
 * in vurulmaSayisi. dellendir plays a sound and doubles the swim speed. tazele restores green
 * frames, the base speed and a zero hit count, then clears the steering state so a reused object
 * starts fresh.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Bakteri_Yesil implements EkranNesneleri {

	/**
	 * Removal request; the next update with a live body starts the death fade, and tazele clears
	 * it.
	 */
	public boolean silinsin_mi = false;
	/**
	 * Slot 3 repeats frame 02 so the swim loop plays 1-2-3-2; kizart and yesert refill both arrays
	 * in the same layout.
	 */
	public Pixmap[] bakteriResmi = new Pixmap[4];
	public Pixmap[] bakteriResmiYuvarlanirken = new Pixmap[2];
	int hangi_resim = 0;
	int hangi_resim_yuvarlanirken = 0;
	private float gecenZaman = 0.0f;
	private float gecenZaman_yuvarlanma_icin = 0;
	/**
	 * Seconds of swimming before a spin; starts in [1, 2) and is redrawn by update from the food
	 * distance.
	 */
	private float yuzme_suresi;
	private float rasgele_donus_hizi = 0;
	private boolean simdi_yuvarlaniyor_mu = false;
	/**
	 * -1 marks that there is no previous distance reading yet.
	 */
	private float eski_yiyecek_mesafesi = -1;
	FizikNesnesiUretimi fizik;
	Body b2_bakteri;
	private World dunya;
	float x, y;
	EsasHucre yiyecek;
	private float simdiki_yiyecek_mesafesi;
	private float yoketmeSuresi;
	private boolean yokOlmaYonu;
	private float sonAci;
	private float sonKonum_x;
	private float sonKonum_y;
	private float buyuk_kucuk;
	private float yoketmeSuresiSabit;
	private boolean yoketmeSureci = false;
	/**
	 * Kept so kizart and yesert can load frames after construction; present draws with its own
	 * Graphics argument instead.
	 */
	private Graphics g;

	/**
	 * Both kizart and yesert increment this, so a red-then-green round trip counts as two.
	 */
	public int vurulmaSayisi = 0;
	/**
	 * Base swim speed. hizin_siddeti starts here, doubles with each dellendir and returns here in
	 * tazele.
	 */
	float hizin_siddeti_esas = 15f;
	float hizin_siddeti = hizin_siddeti_esas;
	
	private boolean vurulmaSesiDuyuldu = false;

	public Bakteri_Yesil(Game _oyun, World _dunya, float _x, float _y,
			EsasHucre _esasHucre) {
		this.yuzme_suresi = (float) ((Math.random() * (2d - 1d)) + 1);
		this.dunya = _dunya;
		this.x = _x;
		this.y = _y;
		this.yiyecek = _esasHucre;
		g = _oyun.getGraphics();

		bakteriResmi[0] = g.newPixmap("bacterium_oyundaki_yesil_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bacterium_oyundaki_yesil_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bacterium_oyundaki_yesil_03.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bacterium_oyundaki_yesil_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[0] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_yesil_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_yesil_02.png",
				PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime,boolean oyunuDurdur) {

		// Öldürülmesi
		if (silinsin_mi == true && b2_bakteri != null) {

			// The pose is saved before the body is destroyed, because present draws the fade from
			// these copies once b2_bakteri is null.
			sonKonum_x = b2_bakteri.getPosition().x;
			sonKonum_y = b2_bakteri.getPosition().y;
			sonAci = b2_bakteri.getAngle();

			yoketmeSureci = true;
			// The fade lasts 0.15 s; with 0.075 s left the sprite is drawn at half size.
			yoketmeSuresiSabit =  0.15f;
			yoketmeSuresi = 0.0f + yoketmeSuresiSabit;
			
			Random rasgele = new Random();
			yokOlmaYonu = rasgele.nextBoolean();

			dunya.destroyBody(b2_bakteri);
			b2_bakteri.setUserData(null);
			b2_bakteri = null;
		}
		
		// A zero time step cancels a running death fade immediately.
		if(deltaTime==0){
			yoketmeSureci = false;
		}

		if (yoketmeSureci == true) {

			// The sound plays only on the first fade frame; bakteriOlustur resets the flag for the
			// next life.
			if (vurulmaSesiDuyuldu == false) {
				Assets.vuruldu_Yesil.play(1);
				this.vurulmaSesiDuyuldu = true;
			}

			yoketmeSuresi -= deltaTime;

			if (yoketmeSuresi > 0) {

				buyuk_kucuk = yoketmeSuresi / yoketmeSuresiSabit;

				if (yokOlmaYonu == true) {
					sonAci += 20.0f * deltaTime;
				} else {
					sonAci -= 20.0f * deltaTime;
				}

			} else {
				yoketmeSureci = false;
			}

		}

		if (yiyecek.b2_hucre != null && b2_bakteri != null) {

			float dx = yiyecek.b2_hucre.getPosition().x
					- b2_bakteri.getPosition().x;
			float dy = yiyecek.b2_hucre.getPosition().y
					- b2_bakteri.getPosition().y;

			simdiki_yiyecek_mesafesi = (float) Math.sqrt((dx * dx) + (dy * dy));

			// -1 means no earlier distance yet, so the first reading only sets the baseline.
			// During a spin the swim time is kept, so the spin lasts its full second.
			if (eski_yiyecek_mesafesi != -1 && !simdi_yuvarlaniyor_mu) {

				// Closing in by more than 0.01 since the last reading gives a 6–12 s swim;
				// otherwise the next spin comes after 0.5–1 s.
				if (eski_yiyecek_mesafesi - simdiki_yiyecek_mesafesi > 0.01f) {
					yuzme_suresi = (float) ((Math.random() * (12d - 6d)) + 6);

				} else {
					yuzme_suresi = (float) ((Math.random() * (1d - 0.5d)) + 0.5);
				}

				eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
			} else {
				eski_yiyecek_mesafesi = simdiki_yiyecek_mesafesi;
			}

		}

		if (b2_bakteri != null) {
			// Animasyon
			gecenZaman += deltaTime;

			if (gecenZaman >= 0.05) {
				hangi_resim = ((hangi_resim + 1) % 4);
				hangi_resim_yuvarlanirken = (hangi_resim_yuvarlanirken + 1) % 2;
				gecenZaman = 0;

			}
			// Animasyon
			
			

			gecenZaman_yuvarlanma_icin += deltaTime;

			// Between yuzme_suresi and yuzme_suresi + 1 s of accumulated time, the body spins in
			// place with no linear velocity.
			if (gecenZaman_yuvarlanma_icin >= yuzme_suresi) {

				if (rasgele_donus_hizi == 0) {
					// A new speed of 7–17 rad/s with a random sign is chosen only at the start of
					// a spin, while the stored speed is zero.
					rasgele_donus_hizi = (float) ((Math.random() * (17d - 7d)) + 7);
					if (Math.random() < 0.5) {
						rasgele_donus_hizi = -rasgele_donus_hizi;
					}

				}

				b2_bakteri.setAngularVelocity(rasgele_donus_hizi);
				b2_bakteri.setLinearVelocity(new Vec2(0, 0));

				simdi_yuvarlaniyor_mu = true;

				if (gecenZaman_yuvarlanma_icin >= yuzme_suresi + 1) {
					b2_bakteri.setAngularVelocity(0);
					gecenZaman_yuvarlanma_icin = 0;
					rasgele_donus_hizi = 0;
					simdi_yuvarlaniyor_mu = false;


				}

			} else {
			
				// There is no ice slowdown here, and speed comes from hizin_siddeti; at angle 0
				// with base 15 the velocity is (0, 15), and after one dellendir it is (0, 30).
				double aci = b2_bakteri.getAngle();

				Vec2 hiz = new Vec2(hizin_siddeti
						* (float) Math.cos((Math.PI / 2) + aci),
						hizin_siddeti
								* (float) Math.sin((Math.PI / 2) + aci));

				b2_bakteri.setLinearVelocity(hiz);

			}
		}

	}

	@Override
	public void present(Graphics g,boolean oyunuDurdur) {

		if (b2_bakteri != null) {

			if (this.simdi_yuvarlaniyor_mu == true) {
				g.drawDunyaNesnesi(
						bakteriResmiYuvarlanirken[this.hangi_resim_yuvarlanirken],
						b2_bakteri.getPosition().x,
						b2_bakteri.getPosition().y, b2_bakteri.getAngle());
			} else {

				g.drawDunyaNesnesi(bakteriResmi[this.hangi_resim],
						b2_bakteri.getPosition().x,
						b2_bakteri.getPosition().y, b2_bakteri.getAngle());
			}
		}

		if (b2_bakteri == null) {

			if (yoketmeSureci == true) {
				// Once the body is destroyed, the first spin frame is drawn at the saved pose and
				// the shrinking scale until the fade ends.
				g.drawDunyaNesnesiBuyukKucuk(bakteriResmiYuvarlanirken[0],
						sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
			}
		}

	}

	/**
	 * Only stores the spawn point, which the next bakteriOlustur uses.
	 */
	public void konumBelirle(float _x, float _y) {
		this.x = _x;
		this.y = _y;
	}
	
	
	public void bakteriOlustur() {
		fizik = new FizikNesnesiUretimi(dunya);

		b2_bakteri = fizik.BakteriOlustur(this.x, this.y, this.x + 2.5f,
				this.y + 7.8f);
		b2_bakteri.setUserData(this);

		// Random initial spin in [-15, 15), and the hit sound is re-armed for this life.
		b2_bakteri.setAngularVelocity(((float) Math.random() * 30) - 15);
		this.vurulmaSesiDuyuldu = false;
	}
	
	/**
	 * Replaces both frame arrays with the red set, keeping frame 02 in slot 3, and counts one hit.
	 */
	public void kizart(){
		bakteriResmi[0] = g.newPixmap("bacterium_oyundaki_kirmizi_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bacterium_oyundaki_kirmizi_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bacterium_oyundaki_kirmizi_03.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bacterium_oyundaki_kirmizi_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[0] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_kirmizi_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_kirmizi_02.png",
				PixmapFormat.ARGB8888);
		this.vurulmaSayisi++;
		
	}
	
/**
 * Restores the green frames and also counts as a hit.
 */
public void yesert(){
		bakteriResmi[0] = g.newPixmap("bacterium_oyundaki_yesil_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bacterium_oyundaki_yesil_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bacterium_oyundaki_yesil_03.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bacterium_oyundaki_yesil_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[0] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_yesil_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_yesil_02.png",
				PixmapFormat.ARGB8888);
		this.vurulmaSayisi++;
		
	}

	/**
	 * Doubles the current speed, not the base, so repeated calls give 15, 30, 60.
	 */
	public void dellendir() {
		Assets.vuruldu_ilk_Yesil.play(1);
		this.hizin_siddeti = hizin_siddeti*2; 
		
	}
	
	public void tazele() {
		   this.yuzme_suresi = (float) ((Math.random() * (2d - 1d)) + 1);
		   // yesert runs before the reset below, because it increments vurulmaSayisi, which is
		   // then set back to 0.
		   this.yesert();
		   this.hizin_siddeti = this.hizin_siddeti_esas;
		   this.vurulmaSayisi=0;
		   this.gecenZaman_yuvarlanma_icin = 0;
		   this.rasgele_donus_hizi = 0;
		   this.simdi_yuvarlaniyor_mu = false;
		   this.eski_yiyecek_mesafesi = -1;
		   this.silinsin_mi = false;
		   
	}
	

}
