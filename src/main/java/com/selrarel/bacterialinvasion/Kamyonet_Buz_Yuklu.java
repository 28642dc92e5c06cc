/*
 * Drives a truck sprite across a strip over four seconds and drops a run of Buz pieces from a
 * shared array along the way. dagitimYap sets the direction, the row y and the index range of
 * pieces, then resets the timer. Each update moves x linearly between the two stops and places at
 * most one piece per frame once x passes the next evenly spaced mark. present draws the truck only
 * while the run is active, and the run ends when the timer reaches four seconds.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Kamyonet_Buz_Yuklu implements EkranNesneleri {
	private int hangiResim = 0;
	private float ZamanSayaci = 0;
	private Pixmap kamyonetResmi[] = new Pixmap[2];
	private boolean dagitiyor = false;
	/**
	 * The stops sit 15 units outside each end of the 0 to 80 band where pieces land, so the truck
	 * starts and finishes beyond that band.
	 */
	private float sagdakiDurak = 80.0f + 15.0f;
	private float soldakiDurak = -15.0f;
	float x, y;
	private Buz buz[];
	private int baslangic, bitis;
	private int buzSayisi;
	private float dx;
	private int yerlestirilenBuzSayaci;
	private boolean gelisYonu;

	private boolean otobusSesiDuyuldu = false;

	public Kamyonet_Buz_Yuklu(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		kamyonetResmi[0] = g.newPixmap("kamyonet_buzcu_sagdan.png",
				Graphics.PixmapFormat.ARGB8888);
		kamyonetResmi[1] = g.newPixmap("kamyonet_buzcu_soldan.png",
				Graphics.PixmapFormat.ARGB8888);
	}

	public void update(float deltaTime, boolean oyunuDurdur) {
		// The timer keeps running between runs; dagitimYap puts it back to zero.
		ZamanSayaci += deltaTime;
		if (dagitiyor == true) {
			// Plays once per run, on the first update that is not paused; oyunuDurdur does not
			// hold back the movement below.
			if (otobusSesiDuyuldu == false && oyunuDurdur == false) {
				Assets.kamyonet.play(0.2f);
				otobusSesiDuyuldu = true;
			}
			float istenenSure = 4.0f;
			if (gelisYonu) { // sağdan sola geliyor
				if (ZamanSayaci < istenenSure) {
					x = sagdakiDurak - ((sagdakiDurak - soldakiDurak)
							* ZamanSayaci / istenenSure);

					// Marks count down from 80: with 3 pieces dx is 20, so pieces drop as x passes
					// 60, 40 and 20, each at the truck's current x rather than exactly on the
					// mark.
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

	public void dagitimYap(boolean _gelisYonu, float _y, Buz[] _buz,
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

		// Both operands are int, so the quotient is truncated before it becomes a float: 6 pieces
		// give 80/7 = 11, not 11.43. A range with _bitis equal to _baslangic - 2 makes the divisor
		// zero and throws ArithmeticException.
		dx = (80 / (buzSayisi + 1));

		dagitiyor = true;
		yerlestirilenBuzSayaci = 0;
		ZamanSayaci = 0;
		otobusSesiDuyuldu = false;
	}
}
