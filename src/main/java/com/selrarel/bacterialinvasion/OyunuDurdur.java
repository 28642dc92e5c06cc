/*
 * Shows a pause button and, when it is tapped, marks the game as paused and opens the given pause
 * message box. update picks a vertical offset from the banner's visibility, which both drawing and
 * hit-testing use. Touch events go to ekrandaBirseylerOldu, and only a release counts. A release
 * pauses the game only when no shot is being aimed, the touch is inside the button, and the game
 * is not already paused.
 */
package com.selrarel.bacterialinvasion;

import android.view.View;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Pixmap;

public class OyunuDurdur implements EkranNesneleri {
	/**
	 * This class only ever sets this to true; once it is set, the button stops drawing and ignores
	 * taps.
	 */
	public boolean durdu_mu = false;
	AtisYonuBelirleyici atis;
	/**
	 * BASILI from a press or drag until the next release.
	 */
	EkranDurumu ekrana = EkranDurumu.CEKILI;
	private int reklamIcinKay = 0;
	
	private Game oyun;
	
	private float x;
	private float y;
	public Pixmap oyunuDurdurResmi;
	enum EkranDurumu {
		BASILI,
		CEKILI
	}
	
	//constructor
	public OyunuDurdur(Game _oyun, float _x, float _y, AtisYonuBelirleyici _atis) {

		oyun = _oyun;
		atis = _atis;
		x = _x;
		y = _y;

		Graphics g = oyun.getGraphics();
		oyunuDurdurResmi = g.newPixmap("oyunu_durdur.png", Graphics.PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// While the banner is visible, the button is shifted down by 11 world units. The touch
		// box below moves by the matching 110 screen units (11*10, before scaling).
		if (oyun.reklamGorunuyorMu() == View.VISIBLE)
			reklamIcinKay = 11;
		else
			reklamIcinKay = 0;
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		// Hidden while paused, so the pause box's own controls are not overlapped.
		if (!durdu_mu)
			g.drawDunyaNesnesi(oyunuDurdurResmi, x, y-reklamIcinKay, 0);	
	}

	public void ekrandaBirseylerOldu(Input.TouchEvent event, MesajKutusuLevellerYenileveDevamEt _mKutusuOyunDurdu) {
		
		//eğer basılıyorsa veya basılıp kaydırılıyorsa
		if (event.type == Input.TouchEvent.TOUCH_DOWN || event.type == Input.TouchEvent.TOUCH_DRAGGED)
			ekrana = EkranDurumu.BASILI;

		if (event.type == Input.TouchEvent.TOUCH_UP) {
			//pressed edilen sprite'ı serbest bırakıyoruz
			ekrana = EkranDurumu.CEKILI;
			// The box is 80x80 at unscaled (700, 20), moving to y 130 while the banner is shown;
			// e.g. with skala 1 and oy 0 it covers y 130..209.
			if (atis.gerilmeveAtisGerceklesebilir == false //gerilmiyor, atış olmuyorsa
					&& inBounds(event, (int)(G.ox+700*G.skala), (int)(G.oy+(20 + (reklamIcinKay*10))*G.skala), (int)(G.skala*80), (int)(G.skala*80))
					&& durdu_mu == false) {
				durdu_mu = true;
				_mKutusuOyunDurdu.gorunsunMu = true;
			}
		}
	}

	/**
	 * Left/top edges inclusive, right/bottom edges exclusive: with x=700 and width 80, 779 hits
	 * and 780 misses.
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
