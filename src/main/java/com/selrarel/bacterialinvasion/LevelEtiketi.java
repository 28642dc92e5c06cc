/*
 * Draws a level label that follows the y position and angle of a shared Box2D body, so that it
 * moves with the body. The label shows the open image once Settings.hangiLevelde has reached its
 * level and the locked image before that. It is skipped when its y falls outside a band around the
 * view.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;

public class LevelEtiketi implements EkranNesneleri {
	Body b2_hepsi;
	private float x;
	private float y;
	int kacinciLevel;

	public Pixmap levelEtiketiKilitliResmi, levelEtiketiAcikResmi;

	public LevelEtiketi(Game oyun, Body _b2_hepsi, float _x, float _y, int _kacinciLevel) {
		b2_hepsi = _b2_hepsi;
		x = _x;
		y = _y;
		kacinciLevel = _kacinciLevel;

		Graphics g = oyun.getGraphics();

		levelEtiketiKilitliResmi = g.newPixmap("level_etiketi_kilitli.png",
				Graphics.PixmapFormat.ARGB8888);

		// Levels below 10 get a leading zero: level 7 loads "level_etiketi_acik_07.png" and level
		// 12 loads "level_etiketi_acik_12.png".
		String lvl="level_etiketi_acik_";
		if(kacinciLevel<10){lvl+="0";}
		levelEtiketiAcikResmi = g.newPixmap(lvl+kacinciLevel+".png",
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
		float y_kontrol = b2_hepsi.getPosition().y + y;

		// if nesne y ekranın dışındaysa çizme
		if (y_kontrol > -10 && y_kontrol < 138) {
			if(Settings.hangiLevelde>=kacinciLevel){
				g.drawDunyaNesnesi(levelEtiketiAcikResmi, x_kontrol, y_kontrol,
						b2_hepsi.getAngle());
			}
			else {
				g.drawDunyaNesnesi(levelEtiketiKilitliResmi, x_kontrol, y_kontrol,
						b2_hepsi.getAngle());
			}
		}
	}
}
