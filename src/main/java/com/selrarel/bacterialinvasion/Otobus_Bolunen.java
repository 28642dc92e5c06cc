/*
 * Animates a bus that crosses the screen in 4 seconds and drops Bolunen_Bakteri objects at evenly
 * spaced x positions along its route. dagitimYap starts a run by storing the array slice, the
 * direction and the lane y, and it resets the counters. Each update then moves the bus linearly
 * between the two stops and places at most one bacterium, using konumBelirle followed by
 * bakteriOlustur. present draws the bus only while a run is active, and the run ends after 4
 * seconds.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Otobus_Bolunen implements EkranNesneleri {
	/**
	 * 0 selects the image for a bus coming from the right, 1 the one coming from the left.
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
	private Bolunen_Bakteri[] bakteri;
	private boolean dagitiyor = false;
	/**
	 * The stops lie outside the 0..80 placement zone, so the bus enters and leaves off the drop
	 * points; the span between them is 110 world units.
	 */
	private float sagdakiDurak = 95f;
	private float soldakiDurak = -15f;
	private boolean otobusSesiDuyuldu = false;
	
	public Otobus_Bolunen(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		otobusResmi[0] = g.newPixmap("otobus_bolunen_sagdan.png", Graphics.PixmapFormat.ARGB8888);
		otobusResmi[1] = g.newPixmap("otobus_bolunen_soldan.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		if (dagitiyor) {
			// If the first active frame is paused, the sound waits for an unpaused frame, but the
			// timer below still advances during pauses.
			if (!otobusSesiDuyuldu && !oyunuDurdur) {
				Assets.otobusSesi_bolunen.play(0.5f);
				otobusSesiDuyuldu = true;
			}
			ZamanSayaci += deltaTime;
			final float istenenSure = 4f;
			if (gelisYonu) {
				if (ZamanSayaci < istenenSure) {
					// Linear interpolation: at 2 s, x = 95 - 110*2/4 = 40.
					x = sagdakiDurak
							- (sagdakiDurak - soldakiDurak) * ZamanSayaci
							/ istenenSure;
					// Thresholds are 80 - dx, 80 - 2dx, and so on; with 3 bacteria dx is 20, so
					// drops happen at x ≤ 60, 40 and 20. At most one drop per frame.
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
					// Thresholds mirror the right-to-left case: with 3 bacteria, drops happen at x
					// ≥ 20, 40 and 60.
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
		if (x != 95f && dagitiyor)
			g.drawDunyaNesnesi(otobusResmi[hangiResim], x, y, 0);
	}
	
	/**
	 * bitis is inclusive: baslangic 2 and bitis 4 place indices 2, 3 and 4. Calling this again
	 * restarts the run from scratch, even mid-run.
	 */
	public void dagitimYap(boolean _gelisYonu, float _y, Bolunen_Bakteri[] _bakteri, int _baslangic, int _bitis) {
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
		// Integer division: with 6 bacteria dx is 80/7 = 11, not 11.43, so the spacing falls a
		// little short of 80.
		dx = 80 / (bakteriSayisi+1);
		dagitiyor = true;
		yerlestirilenBakteriSayaci = 0;
		ZamanSayaci = 0f;
		otobusSesiDuyuldu = false;
	}
}
