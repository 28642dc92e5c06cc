/*
 * Runs the classic bus: over 4 seconds it crosses between stops at 95 and -15 world units and
 * drops Bakteri_Klasik entries from an inclusive index range at even spacing. dagitimYap sets up
 * and resets a run. update advances the timer, moves the bus, places at most one bacterium per
 * frame and ends the run at 4 seconds. present draws the bus while the run is active. sesiKis and
 * sesiAc switch the volume used when the bus sound starts.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class Otobus_Klasik implements EkranNesneleri {
	/**
	 * Picks the right-origin image (0) or the left-origin image (1).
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
	private Bakteri_Klasik[] bakteri;
	private boolean dagitiyor = false;
	private float sagdakiDurak = 95f;
	private float soldakiDurak = -15f;
	/**
	 * Read only when the sound starts, so changing it mid-run affects the next run's sound, not
	 * the one already playing.
	 */
	private float sesSeviyesi = 0.3f;
	private boolean otobusSesiDuyuldu = false;
	
	public Otobus_Klasik(Game _oyun) {
		Graphics g = _oyun.getGraphics();
		otobusResmi[0] = g.newPixmap("otobus_klasik_sagdan.png", Graphics.PixmapFormat.ARGB8888);
		otobusResmi[1] = g.newPixmap("otobus_klasik_soldan.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		if (dagitiyor) {
			// Plays once per run; while paused, playback is postponed, but the bus keeps moving
			// because the timer below ignores the pause flag.
			if (!otobusSesiDuyuldu && !oyunuDurdur) {
				Assets.otobusSesi_klasik.play(sesSeviyesi);
				otobusSesiDuyuldu = true;
			}
			ZamanSayaci += deltaTime;
			final float istenenSure = 4f;
			if (gelisYonu) {
				if (ZamanSayaci < istenenSure) {
					// Moves 110 units in 4 s; at 1 s, x = 95 - 110/4 = 67.5.
					x = sagdakiDurak
							- (sagdakiDurak - soldakiDurak) * ZamanSayaci
							/ istenenSure;
					// The k-th drop (k from 0) happens once x ≤ 80 - dx*(k+1); with 4 bacteria dx
					// is 16, giving 64, 48, 32 and 16.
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
					// From the left the k-th drop waits for x ≥ dx*(k+1), so the same slots are
					// filled in reverse index order.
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
	 * Indices baslangic..bitis inclusive must lie inside _bakteri; this also restarts any run in
	 * progress.
	 */
	public void dagitimYap(boolean _gelisYonu, float _y, Bakteri_Klasik[] _bakteri, int _baslangic, int _bitis) {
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
		// Integer division truncates: 5 bacteria give dx = 80/6 = 13.
		dx = 80 / (bakteriSayisi+1);
		dagitiyor = true;
		yerlestirilenBakteriSayaci = 0;
		ZamanSayaci = 0f;
		otobusSesiDuyuldu = false;
	}
	
	public void sesiKis() {
		// Quiet level used by sesiKis; sesiAc restores the 0.3 default.
		sesSeviyesi = 0.02f;
	}
	
	public void sesiAc() {
		sesSeviyesi = 0.3f;
	}
}
