/*
 * Animates a truck carrying Tomruk pieces from one side of the field to the other over four
 * seconds, dropping the pieces in an index range of a shared array at evenly spaced positions.
 * dagitimYap arms a run and picks the sprite that matches the direction. Every update advances x
 * by linear interpolation of the timer and lays at most one piece per frame when x passes the next
 * mark. present shows the truck only while a run is active.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Kamyonet_Tomruk_Yuklu implements EkranNesneleri {
	private int hangiResim = 0;
	private float ZamanSayaci = 0;
	private Pixmap kamyonetResmi[] = new Pixmap[2];
	private boolean dagitiyor = false;
	/**
	 * With stops at 95 and -15 the truck covers 110 units in four seconds, 27.5 units per second.
	 */
	private float sagdakiDurak = 80.0f + 15.0f;
	private float soldakiDurak = -15.0f;
	float x, y;
	private Tomruk tomruk[];
	private int baslangic, bitis;
	private int tomrukSayisi;
	private float dx;
	private int yerlestirilenTomrukSayaci;
	private boolean gelisYonu;

	private boolean otobusSesiDuyuldu = false;

	public Kamyonet_Tomruk_Yuklu(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		kamyonetResmi[0] = g.newPixmap("kamyonet_sagdan.png",
				Graphics.PixmapFormat.ARGB8888);
		kamyonetResmi[1] = g.newPixmap("kamyonet_soldan.png",
				Graphics.PixmapFormat.ARGB8888);
	}

	public void update(float deltaTime, boolean oyunuDurdur) {
		ZamanSayaci += deltaTime;
		if (dagitiyor == true) {
			if (otobusSesiDuyuldu == false && oyunuDurdur == false) {
				// Same sound as the ice trucks but at 0.4 volume, once per run and only when not
				// paused.
				Assets.kamyonet.play(0.4f);
				otobusSesiDuyuldu = true;
			}
			float istenenSure = 4.0f;
			if (gelisYonu) { // sağdan sola geliyor
				if (ZamanSayaci < istenenSure) {
					x = sagdakiDurak - ((sagdakiDurak - soldakiDurak)
							* ZamanSayaci / istenenSure);

					// Right to left, piece k (from 0) drops once x falls to 80 - dx*(k+1); with 2
					// pieces dx is 26, giving marks near 54 and 28.
					if (x <= 80.0f - (dx * (yerlestirilenTomrukSayaci + 1))) { // 1
																				// ekleme
																				// yaptim
																				// cunku
																				// sifirdan
																				// basladim
																				// sayma
																				// islemine
						if (yerlestirilenTomrukSayaci < tomrukSayisi) {
							tomruk[baslangic + yerlestirilenTomrukSayaci].konumBelirle(
									x, y);
							tomruk[baslangic + yerlestirilenTomrukSayaci].tomrukOlustur();
							yerlestirilenTomrukSayaci++;
						}
					}
				} else {
					dagitiyor = false;
				}
			} else { // soldan sağa geliyor
				if (ZamanSayaci < istenenSure) {
					x = soldakiDurak + ((sagdakiDurak - soldakiDurak)
							* ZamanSayaci / istenenSure);

					// Only one piece is placed per frame because this is an if, not a loop.
					if (x >= dx * (yerlestirilenTomrukSayaci + 1)) {
						if (yerlestirilenTomrukSayaci < tomrukSayisi) {
							tomruk[baslangic + yerlestirilenTomrukSayaci].konumBelirle(
									x, y);
							tomruk[baslangic + yerlestirilenTomrukSayaci].tomrukOlustur();
							yerlestirilenTomrukSayaci++;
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

	public void dagitimYap(boolean _gelisYonu, float _y, Tomruk[] _tomruk,
			int _baslangic, int _bitis) { // _baslangic, _bitis kısmı tomrukun
											// bir dizi içinde olduğunu önceden
											// bildiğimden, kamyonetin hangi
											// tomrukları taşıdığını bildirmek
											// için kullanıyorum
		tomruk = _tomruk;
		baslangic = _baslangic;
		bitis = _bitis;
		gelisYonu = _gelisYonu;
		if (gelisYonu) {
			hangiResim = 0;
		} else {
			hangiResim = 1;
		}
		y = _y;
		tomrukSayisi = bitis - baslangic + 1;

		// The int division truncates: 3 pieces give 20, 7 pieces give 10. A range that makes
		// tomrukSayisi -1 turns the divisor into zero and throws ArithmeticException.
		dx = (80 / (tomrukSayisi + 1));

		dagitiyor = true;
		yerlestirilenTomrukSayaci = 0;
		ZamanSayaci = 0;
		otobusSesiDuyuldu = false;
	}
}
