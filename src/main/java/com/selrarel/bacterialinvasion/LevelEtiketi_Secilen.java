/*
 * Draws the selected-level highlight image at a point tied to a shared Box2D body: the y and angle
 * come from the body, and the offset set by KonumBelirle is added on top. Until KonumBelirle is
 * called, both offsets stay at 0.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;

public class LevelEtiketi_Secilen implements EkranNesneleri {
	Body b2_hepsi;
	private float x;
	private float y;

	public Pixmap levelEtiketiSecilenResmi;

	public LevelEtiketi_Secilen(Game oyun, Body _b2_hepsi) {
		b2_hepsi = _b2_hepsi;

		Graphics g = oyun.getGraphics();

		levelEtiketiSecilenResmi = g.newPixmap("level_etiketi_acik_secilen.png",
				Graphics.PixmapFormat.ARGB8888);
	}

	public void KonumBelirle(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public void update(float deltaTime, boolean oyunuDurdur) {
	}

	public void present(Graphics g, boolean oyunuDurdur) {
		// b2 konumuna göre çiz
		float x_kontrol = 16 + x;
		// No visibility check is made here, so the highlight is drawn wherever the body has moved.
		float y_kontrol = b2_hepsi.getPosition().y + y;

		g.drawDunyaNesnesi(levelEtiketiSecilenResmi, x_kontrol, y_kontrol,
				b2_hepsi.getAngle());
	}
}
