/*
 * Shows the level-failed message box, whose two buttons either open the all-levels screen or ask
 * for the level to be replayed. The caller makes the box active by setting gorunsunMu, and until
 * then update and present do nothing. Once it is active, update plays the defeat sound a single
 * time. Touch events feed ekrandaBirseylerOldu, which sets the two highlight flags that present
 * reads. A release inside a button runs that button's action.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

public class MesajKutusuLevellerveYenile implements EkranNesneleri {
	/**
	 * Set to true by the caller; it gates both the defeat sound and all drawing.
	 */
	public boolean gorunsunMu = false;
	private boolean butunLevelleriCagirbasildi = false;
	private boolean leveliYenileButonubasildi = false;
	/**
	 * Guards against replaying the sound on every frame; it is never reset, so showing this same
	 * instance a second time stays silent.
	 */
	private boolean yenilgiSesiDuyulduMu = false;
	EsasHucre esasHucre;
	private float x;
	private float y;
	public Pixmap oyunSonuBasarisizResmi;
	public Pixmap butunLevellereGitButonuResmi;
	public Pixmap leveliYenileButonuResmi;
	
	private Game oyun;
	
	//constructor
	public MesajKutusuLevellerveYenile(Game _oyun, String _mesaj, float _x, float _y, EsasHucre _esasHucre, Activity _aktivite) {
		esasHucre = _esasHucre;
		oyun = _oyun;
		x = _x;
		y = _y;

		Graphics g = oyun.getGraphics();
		String dil = Settings.dil;
		// The box image depends on the language code in Settings.dil, so one file per supported
		// language is expected under this name pattern.
		oyunSonuBasarisizResmi = g.newPixmap("mesaj_kutusu_LY_" + dil + ".png", Graphics.PixmapFormat.ARGB8888);
		butunLevellereGitButonuResmi = g.newPixmap("butunLevellereGitButonu.png", Graphics.PixmapFormat.ARGB8888);
		leveliYenileButonuResmi = g.newPixmap("leveliYenileButonu.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Plays on the first update after gorunsunMu becomes true and then latches.
		if (gorunsunMu && !yenilgiSesiDuyulduMu) {
			Assets.yenilgi.play(1);
			yenilgiSesiDuyulduMu = true;
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if (gorunsunMu) {
			// mesaj kutusunu çiz
			g.drawDunyaNesnesi(oyunSonuBasarisizResmi, x, y, 0);

			// eğer ekrana bastıysa efektleri de çiz
			if (butunLevelleriCagirbasildi) {
				// Highlight overlays are drawn at fixed world coordinates, independent of the x, y
				// passed to the constructor.
				g.drawDunyaNesnesi(butunLevellereGitButonuResmi, 29.985f, 54.891f, 0);
		
			}
			if (leveliYenileButonubasildi) {
				g.drawDunyaNesnesi(leveliYenileButonuResmi, 50.009f, 54.891f, 0);
			}
		}
	}

	/**
	 * Press and drag only light up the buttons; an action happens only on a release inside a
	 * button.
	 */
	public void ekrandaBirseylerOldu(Input.TouchEvent event) {

		if (event.type == Input.TouchEvent.TOUCH_DOWN) {
			// Button boxes are 100x100 in unscaled units, scaled by G.skala and offset by
			// G.ox/G.oy; e.g. with skala 2 and ox 0 the left button spans x 500..699.
			if (inBounds(event, (int)(250*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala)))
				butunLevelleriCagirbasildi = true;
			else if (inBounds(event, (int)(450*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala)))
				leveliYenileButonubasildi = true;
		}

		// Each button is re-tested on every drag, so sliding off a button clears its highlight and
		// sliding onto the other lights that one instead.
		if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
			//eğer basılıkken kaymadıysa
			if (inBounds(event, (int)(250*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala)))
				butunLevelleriCagirbasildi = true;
			else
				butunLevelleriCagirbasildi = false;
			//eğer basılıkken kaymadıysa
			if (inBounds(event, (int)(450*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala)))
				leveliYenileButonubasildi = true;
			else
				leveliYenileButonubasildi = false;
		}
		
		// Actions fire from the release position alone, so a touch that starts elsewhere and ends
		// inside a button still triggers it.
		if (event.type == Input.TouchEvent.TOUCH_UP) {

			if (inBounds(event, (int)(250*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala))) {
				Assets.tap.play(1);
				// Replaces the current screen, leaving this box and its level behind.
				oyun.setScreen(new ButunLeveller(oyun));
			}
			else if (inBounds(event, (int)(450*G.skala+G.ox), (int)(680*G.skala+G.oy), (int)(100*G.skala), (int)(100*G.skala))) {
				Assets.tap.play(1);
				// Only raises a flag on esasHucre; the replay itself happens wherever that flag is
				// read.
				esasHucre.levelTekrarlasinMi = true;
			}
		}
	}

	/**
	 * Left/top edges are inclusive and right/bottom edges exclusive: with x=500 and genislik=200,
	 * 699 hits and 700 misses.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y,
			int genislik, int yukseklik) {
		if (event.x >= x && event.x <= x + genislik - 1 
				&& event.y >= y
				&& event.y <= y + yukseklik - 1)
			return true;
		else
			return false;
	}
}
