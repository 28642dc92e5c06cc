/*
 * Sends a caravan bus across the screen for 4 seconds and drops Bakteri_ikiz objects from an
 * inclusive slice of the given array at evenly spaced x positions. dagitimYap stores the slice,
 * the direction and the lane, then resets the timer, the counters and the sound latch. update
 * plays the bus sound once, moves the bus linearly between 95 and -15 world units and places at
 * most one bacterium per frame. present draws the bus while the run is active.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Otobus_ikiz implements EkranNesneleri {
	/**
	 * Index into otobusResmi: 0 for a right-origin trip, 1 for a left-origin trip.
	 */
	private int hangiResim = 0;
	private float ZamanSayaci = 0f;
	private Pixmap[] otobusResmi = new Pixmap[2];
	public float x;
	public float y;
	private boolean gelisYonu;
	private int bakteriSayisi;
	private int baslangic;
	private int bitis;
	private int yerlestirilenBakteriSayaci;
	private float dx;
	private Bakteri_ikiz[] bakteri;
	private boolean dagitiyor = false;
	private float sagdakiDurak = 95f;
	private float soldakiDurak = -15f;
	private boolean otobusSesiDuyuldu = false;
	
	public Otobus_ikiz(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		otobusResmi[0] = g.newPixmap("otobus_karavan_sagdan.png", Graphics.PixmapFormat.ARGB8888);
		otobusResmi[1] = g.newPixmap("otobus_karavan_soldan.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		if (dagitiyor) {
			// Fixed volume 0.3; the first active frame that is not paused starts the sound.
			if (!otobusSesiDuyuldu && !oyunuDurdur) {
				Assets.otobusSesi_ikizler.play(0.3f);
				otobusSesiDuyuldu = true;
			}
			// The timer advances regardless of the pause flag, so a paused game does not stop the
			// bus.
			ZamanSayaci += deltaTime;
			final float istenenSure = 4f;
			if (gelisYonu) {
				if (ZamanSayaci < istenenSure) {
					// At 3 s, x = 95 - 110*3/4 = 12.5.
					x = sagdakiDurak
							- (sagdakiDurak - soldakiDurak) * ZamanSayaci
							/ istenenSure;
					// For the k-th drop (k counted from 0), the bus must reach 80 - dx*(k+1); with
					// 2 bacteria dx is 26, so the drops happen at x ≤ 54 and 28.
					if (x <= 80f - dx *(yerlestirilenBakteriSayaci+1) && yerlestirilenBakteriSayaci < bakteriSayisi){
						bakteri[baslangic+yerlestirilenBakteriSayaci].konumBelirle(x, y);
						bakteri[baslangic+yerlestirilenBakteriSayaci].bakteriOlustur();
						yerlestirilenBakteriSayaci++;
					}
				} else
					dagitiyor = false;
			}
			else {
				if (ZamanSayaci < istenenSure) {
					x = soldakiDurak
							+ (sagdakiDurak - soldakiDurak) * ZamanSayaci
							/ istenenSure;
					// Going right, the drops happen at x ≥ 26 and 52 in that same 2-bacteria case.
					if (x >= 0f + dx *(yerlestirilenBakteriSayaci+1) && yerlestirilenBakteriSayaci < bakteriSayisi){
						bakteri[baslangic+yerlestirilenBakteriSayaci].konumBelirle(x, y);
						bakteri[baslangic+yerlestirilenBakteriSayaci].bakteriOlustur();
						yerlestirilenBakteriSayaci++;
					}
				} else
					dagitiyor = false;
			}
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		// Besides requiring an active run, drawing is skipped when x is exactly 95.
		if (x != 95f && dagitiyor)
			g.drawDunyaNesnesi(otobusResmi[hangiResim], x, y, 0);
	}
	
	/**
	 * The range baslangic..bitis is inclusive; calling this again discards the current run's
	 * progress.
	 */
	public void dagitimYap(boolean _gelisYonu, float _y, Bakteri_ikiz[] _bakteri, int _baslangic, int _bitis) {
		bakteri = _bakteri;
		baslangic = _baslangic;
		bitis = _bitis;
		gelisYonu = _gelisYonu;
		if (gelisYonu)
			hangiResim = 0;
		else
			hangiResim = 1;
		y = _y;
		bakteriSayisi = bitis - baslangic + 1;
		// Integer division: 80/3 yields 26.
		dx = 80 / (bakteriSayisi+1);
		dagitiyor = true;
		yerlestirilenBakteriSayaci = 0;
		ZamanSayaci = 0f;
		otobusSesiDuyuldu = false;
	}
}
