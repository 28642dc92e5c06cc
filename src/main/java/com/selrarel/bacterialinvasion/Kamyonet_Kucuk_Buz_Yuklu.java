/*
 * Moves a truck across the playfield in four seconds and lays Buz_Kucuk pieces, taken from an
 * index range of a caller's array, at evenly spaced x marks on the way. A call to dagitimYap
 * starts a run by storing the range, direction and row and by zeroing the timer and counters.
 * update then interpolates x from one stop to the other and places one piece per frame whenever x
 * crosses the next mark, while present draws the sprite for as long as the run lasts.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Kamyonet_Kucuk_Buz_Yuklu implements EkranNesneleri {
	private int hangiResim = 0;
	private float ZamanSayaci = 0;
	private Pixmap kamyonetResmi[] = new Pixmap[2];
	private boolean dagitiyor = false;
	/**
	 * Both stops lie 15 units past the 0 to 80 band, which gives the truck a lead-in and a
	 * lead-out around the drop marks.
	 */
	private float sagdakiDurak = 80.0f + 15.0f;
	private float soldakiDurak = -15.0f;
	float x, y;
	private Buz_Kucuk buz[];
	private int baslangic, bitis;
	private int buzSayisi;
	private float dx;
	private int yerlestirilenBuzSayaci;
	private boolean gelisYonu;

	private boolean otobusSesiDuyuldu = false;

	public Kamyonet_Kucuk_Buz_Yuklu(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		kamyonetResmi[0] = g.newPixmap("kamyonet_buzcu_sagdan.png",
				Graphics.PixmapFormat.ARGB8888);
		kamyonetResmi[1] = g.newPixmap("kamyonet_buzcu_soldan.png",
				Graphics.PixmapFormat.ARGB8888);
	}

	public void update(float deltaTime, boolean oyunuDurdur) {
		// Counts even when no run is active, which is why dagitimYap has to reset it.
		ZamanSayaci += deltaTime;
		if (dagitiyor == true) {
			// The flag limits the sound to one play per run; if the first frames are paused it
			// plays on the first unpaused one.
			if (otobusSesiDuyuldu == false && oyunuDurdur == false) {
				Assets.kamyonet.play(0.2f);
				otobusSesiDuyuldu = true;
			}
			float istenenSure = 4.0f;
			if (gelisYonu) { // sağdan sola geliyor
				if (ZamanSayaci < istenenSure) {
					x = sagdakiDurak - ((sagdakiDurak - soldakiDurak)
							* ZamanSayaci / istenenSure);

					if (x <= 80.0f - (dx * (yerlestirilenBuzSayaci + 1))) { // 1
																			// ekleme
																			// yaptim
																			// cunku
																			// sifirdan
																			// basladim
																			// sayma
																			// islemine
						if (yerlestirilenBuzSayaci < buzSayisi) {
							buz[baslangic + yerlestirilenBuzSayaci].konumBelirle(
									x, y);
							buz[baslangic + yerlestirilenBuzSayaci].buzOlustur();
							yerlestirilenBuzSayaci++;
						}
					}
				} else {
					dagitiyor = false;
				}
			} else { // soldan sağa geliyor
				if (ZamanSayaci < istenenSure) {
					x = soldakiDurak + ((sagdakiDurak - soldakiDurak)
							* ZamanSayaci / istenenSure);

					// Going left to right the marks rise from dx: with 4 pieces dx is 16, so drops
					// happen at x of about 16, 32, 48 and 64.
					if (x >= dx * (yerlestirilenBuzSayaci + 1)) {
						if (yerlestirilenBuzSayaci < buzSayisi) {
							buz[baslangic + yerlestirilenBuzSayaci].konumBelirle(
									x, y);
							buz[baslangic + yerlestirilenBuzSayaci].buzOlustur();
							yerlestirilenBuzSayaci++;
						}
					}
				} else {
					dagitiyor = false;
				}
			}
		}
	}

	public void present(Graphics g, boolean oyunuDurdur) {
		if (dagitiyor == true) {
			g.drawDunyaNesnesi(kamyonetResmi[hangiResim], x, y, 0);
		}
	}

	public void dagitimYap(boolean _gelisYonu, float _y, Buz_Kucuk[] _buz,
			int _baslangic, int _bitis) { // _baslangic, _bitis kısmı buzun bir
											// dizi içinde olduğunu önceden
											// bildiğimden, kamyonetin hangi
											// buzları taşıdığını bildirmek için
											// kullanıyorum
		buz = _buz;
		baslangic = _baslangic;
		bitis = _bitis;
		gelisYonu = _gelisYonu;
		if (gelisYonu) {
			hangiResim = 0;
		} else {
			hangiResim = 1;
		}
		y = _y;
		buzSayisi = bitis - baslangic + 1;

		// Integer division: 5 pieces give 80/6 = 13. If _bitis is two below _baslangic the divisor
		// is zero and the division throws; any other empty range only leaves the count at zero or
		// below, so nothing is placed.
		dx = (80 / (buzSayisi + 1));

		dagitiyor = true;
		yerlestirilenBuzSayaci = 0;
		ZamanSayaci = 0;
		otobusSesiDuyuldu = false;
	}
}
