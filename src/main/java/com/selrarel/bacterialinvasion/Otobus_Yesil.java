/*
 * Drives the green bus, which crosses between world x 95 and -15 in 3 seconds while handing out
 * Bakteri_Yesil entries from an inclusive index range at even spacing. dagitimYap configures a run
 * and resets its timer and counters. update moves the bus linearly and places at most one
 * bacterium per frame, through konumBelirle and then bakteriOlustur. present draws the bus while
 * the run lasts. sesiKis and sesiAc set the volume that the next run's sound starts with.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Otobus_Yesil implements EkranNesneleri {
	/**
	 * 0 is the image for arrival from the right, 1 for arrival from the left.
	 */
	private int hangiResim = 0;
	private float ZamanSayaci = 0f;
	private Pixmap[] otobusResmi = new Pixmap[2];
	float x;
	float y;
	private boolean gelisYonu;
	private int bakteriSayisi;
	private int baslangic;
	private int bitis;
	private int yerlestirilenBakteriSayaci; 
	private float dx;
	private Bakteri_Yesil[] bakteri;
	private boolean dagitiyor = false;
	private float sagdakiDurak = 95f;
	private float soldakiDurak = -15f;
	/**
	 * Sampled only at the moment the run's sound starts.
	 */
	private float sesSeviyesi = 0.3f;
	private boolean otobusSesiDuyuldu = false;
	
	public Otobus_Yesil(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		otobusResmi[0] = g.newPixmap("otobus_yesil_sagdan.png", Graphics.PixmapFormat.ARGB8888);
		otobusResmi[1] = g.newPixmap("otobus_yesil_soldan.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// The timer runs even when no run is active, which is harmless because dagitimYap zeroes
		// it before each run.
		ZamanSayaci += deltaTime;
		
		if (dagitiyor) {
			// Played once per run and deferred while oyunuDurdur is true; movement is not
			// deferred.
			if (!otobusSesiDuyuldu && !oyunuDurdur) {
				Assets.otobusSesi_yesil.play(sesSeviyesi);
				otobusSesiDuyuldu = true;
			}
			// A shorter trip than the other buses: the 110-unit span is covered in 3 s.
			final float istenenSure = 3f;
			if (gelisYonu) {
				if (ZamanSayaci < istenenSure) {
					// At 1.5 s, x = 95 - 110*1.5/3 = 40.
					x = sagdakiDurak
							- (sagdakiDurak - soldakiDurak) * ZamanSayaci
							/ istenenSure;
					// With 3 bacteria dx is 20, so drops happen at x ≤ 60, 40 and 20, one per
					// frame at most.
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
					// In the left-to-right direction, drops happen at x ≥ dx, 2dx, and so on.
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
		if (dagitiyor)
			g.drawDunyaNesnesi(otobusResmi[hangiResim], x, y, 0);
	}
	
	/**
	 * Expects baslangic ≤ bitis, with both valid indices into _bakteri; bitis is included in the
	 * range.
	 */
	public void dagitimYap(boolean _gelisYonu, float _y, Bakteri_Yesil[] _bakteri, int _baslangic, int _bitis) {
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
		// Integer division: 7 bacteria give dx = 80/8 = 10 exactly, while 6 give 11.
		dx = 80 / (bakteriSayisi+1);
		dagitiyor = true;
		yerlestirilenBakteriSayaci = 0;
		ZamanSayaci = 0f;
		otobusSesiDuyuldu = false;
	}
	
	public void sesiKis() {
		// sesiAc returns this to 0.3.
		sesSeviyesi = 0.02f;
	}
	
	public void sesiAc() {
		sesSeviyesi = 0.3f;
	}
	
}
