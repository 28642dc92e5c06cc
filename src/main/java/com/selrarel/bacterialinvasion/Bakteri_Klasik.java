/*
 * Moves one bacterium as a jbox2d body and draws it. bakteriOlustur creates the body at the point
 * set by the constructor or konumBelirle, update steers it each frame, and present draws it. The
 * bacterium swims straight along its facing, then stops and spins in place for one second. The
 * swim time is redrawn from how the distance to the EsasHucre body changed, and it is longer when
 * the bacterium is closing in. Setting silinsin_mi makes the next update destroy the body and play
 * a short shrinking, twisting fade at the last pose. tazele resets the steering and removal state
 * so the object can be reused.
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

public class Bakteri_Klasik implements EkranNesneleri {

	/**
	 * Set from outside to request removal; update acts on it only while a body exists, and tazele
	 * clears it.
	 */
	public boolean silinsin_mi = false;
	/**
	 * Swim frames cycle through slots 0 to 3, and slot 3 loads frame 02 again, so the loop plays
	 * 1-2-3-2.
	 */
	public Pixmap[] bakteriResmi = new Pixmap[4]; 
	public Pixmap[] bakteriResmiYuvarlanirken = new Pixmap[2]; 
	int hangi_resim = 0;
	int hangi_resim_yuvarlanirken = 0;
	private float gecenZaman = 0;
	private float gecenZaman_yuvarlanma_icin = 0;
	/**
	 * Seconds of straight swimming before a spin starts; the constructor and tazele draw it from
	 * [1, 2), and update redraws it from the food distance.
	 */
	private float yuzme_suresi;
	private float rasgele_donus_hizi = 0;
	private boolean simdi_yuvarlaniyor_mu = false;
	/**
	 * -1 means no distance has been measured since construction or the last tazele.
	 */
	private float eski_yiyecek_mesafesi = -1;
	FizikNesnesiUretimi fizik;
	Body b2_bakteri;
	private World dunya;
	private float x, y;
	EsasHucre yiyecek;
	private float simdiki_yiyecek_mesafesi;
	private float yoketmeSuresi;
	private boolean yokOlmaYonu;
	private float sonAci;
	private float sonKonum_x;
	private float sonKonum_y;
	/**
	 * Scale for the death drawing, falling from 1 toward 0 as yoketmeSuresi runs out.
	 */
	private float buyuk_kucuk;
	private float yoketmeSuresiSabit;
	private boolean yoketmeSureci = false;
	/**
	 * When true, swimming speed drops from 25 to 5.
	 */
	public boolean buzlu = false;
	
	private boolean vurulmaSesiDuyuldu = false;

	public Bakteri_Klasik(Game _oyun,World _dunya, float _x, float _y,
			EsasHucre _esasHucre) {
		this.yuzme_suresi = (float) ((Math.random() * (2d - 1d)) + 1);
		this.dunya = _dunya;
		this.x = _x;
		this.y = _y;
		this.yiyecek = _esasHucre;
		Graphics g = _oyun.getGraphics();
		bakteriResmi[0] = g.newPixmap("bacterium_oyundaki_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bacterium_oyundaki_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bacterium_oyundaki_03.png",
				PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bacterium_oyundaki_02.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[0] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_01.png",
				PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1] =  g.newPixmap("bacterium_oyundaki_yuvarlanirken_02.png",
				PixmapFormat.ARGB8888);
		
	}

	@Override
	public void update(float deltaTime,boolean oyunuDurdur) {

		// Öldürülmesi
		if (silinsin_mi == true && b2_bakteri != null) {

			// The pose is copied before destroyBody because the body reference is dropped below,
			// and present then draws from these copies.
			sonKonum_x = b2_bakteri.getPosition().x;
			sonKonum_y = b2_bakteri.getPosition().y;
			sonAci = b2_bakteri.getAngle();

			yoketmeSureci = true;
			yoketmeSuresiSabit = 0.20f;
			yoketmeSuresi = 0.0f + yoketmeSuresiSabit;

			Random rasgele = new Random();
			yokOlmaYonu = rasgele.nextBoolean();

			// Nulling the reference right after means each later branch in update and present
			// treats the bacterium as gone.
			dunya.destroyBody(b2_bakteri);
			b2_bakteri.setUserData(null);
			b2_bakteri = null;
		}
		
		// A zero time step ends any running death animation at once.
		if(deltaTime==0){
			yoketmeSureci = false;
		}

		if (yoketmeSureci == true) {
			
			if(vurulmaSesiDuyuldu==false){
				Assets.vuruldu_Klasik.play(1);
				this.vurulmaSesiDuyuldu = true;
			}

			yoketmeSuresi -= deltaTime;

			if (yoketmeSuresi > 0) {

				// Example: with 0.20 s in total and 0.05 s left, the sprite is drawn at 0.25 of
				// its size.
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

			// -1 marks that no earlier distance exists, so the first measurement only stores a
			// baseline. During a spin the swim time is kept, so the spin lasts its full second.
			if (eski_yiyecek_mesafesi != -1 && !simdi_yuvarlaniyor_mu) {

				// Getting closer by more than 0.01 since the previous reading earns a long 6–12 s
				// swim; otherwise only 0.5–1 s passes before the next spin.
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
				hangi_resim_yuvarlanirken = (hangi_resim_yuvarlanirken+1) % 2;
				gecenZaman = 0;

			}
			// Animasyon

			gecenZaman_yuvarlanma_icin += deltaTime;

			// A spin covers accumulated time from yuzme_suresi to yuzme_suresi + 1 s; its speed is
			// picked only while rasgele_donus_hizi is zero, which is at the spin's first frame.
			if (gecenZaman_yuvarlanma_icin >= yuzme_suresi) {

				if (rasgele_donus_hizi == 0) {
					// Magnitude is 7–17 rad/s, and the sign is chosen by a coin flip below.
					rasgele_donus_hizi = (float) ((Math.random() * (17d - 7d)) + 7);
					if (Math.random()<0.5) {
						rasgele_donus_hizi = -rasgele_donus_hizi;
					}
				}

				b2_bakteri.setAngularVelocity(rasgele_donus_hizi);
				b2_bakteri.setLinearVelocity(new Vec2(0, 0));

				simdi_yuvarlaniyor_mu = true;
			
				if (gecenZaman_yuvarlanma_icin >= yuzme_suresi +1) {
					b2_bakteri.setAngularVelocity(0);
					gecenZaman_yuvarlanma_icin = 0;
					rasgele_donus_hizi = 0;
					
					simdi_yuvarlaniyor_mu = false;
				}

			} else {
				float hizin_siddeti = 25f;
				
				if(buzlu==true){
					hizin_siddeti = 5f;
				}
				
				
				// Velocity points along angle + π/2, which is the body's local up axis; at angle 0
				// it is (0, 25).
				double aci = b2_bakteri.getAngle();

				Vec2 hiz = new Vec2(
						(float) Math.cos((Math.PI / 2) + aci)
								* hizin_siddeti,
						(float) Math.sin((Math.PI / 2) + aci)
								* hizin_siddeti);

				b2_bakteri.setLinearVelocity(hiz);

			}
		}

	}

	@Override
	public void present(Graphics g,boolean oyunuDurdur) {

		if (b2_bakteri != null) {
			
			if(this.simdi_yuvarlaniyor_mu==true){
				g.drawDunyaNesnesi(bakteriResmiYuvarlanirken[this.hangi_resim_yuvarlanirken],b2_bakteri.getPosition().x, b2_bakteri.getPosition().y, b2_bakteri.getAngle());
			}else{
				
			g.drawDunyaNesnesi(bakteriResmi[this.hangi_resim],
					b2_bakteri.getPosition().x, b2_bakteri.getPosition().y,
					b2_bakteri.getAngle());

			}
		}

		if (b2_bakteri == null) {

			if (yoketmeSureci == true) {
				// After the body is gone, only the death fade draws, using the first spin frame at
				// the saved pose and the shrinking scale.
				g.drawDunyaNesnesiBuyukKucuk(bakteriResmiYuvarlanirken[0], sonKonum_x, sonKonum_y,
						sonAci, buyuk_kucuk);
			}
		}

	}

	/**
	 * Only stores the spawn point; it takes effect at the next bakteriOlustur.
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

		// Starts each new life with a random spin in [-15, 15) and re-arms the hit sound.
		b2_bakteri.setAngularVelocity(((float) Math.random() * 30) - 15);
		this.vurulmaSesiDuyuldu = false;

	}

	/**
	 * Resets steering and removal flags for reuse; it does not create or touch the body.
	 */
	public void tazele() {
		   this.yuzme_suresi = (float) ((Math.random() * (2d - 1d)) + 1);
		   this.gecenZaman_yuvarlanma_icin = 0;
		   this.rasgele_donus_hizi = 0;
		   this.simdi_yuvarlaniyor_mu = false;
		   this.eski_yiyecek_mesafesi = -1;
		   this.silinsin_mi = false;
		   
	}

}
