/*
 * Fixed background image drawn unrotated at the world position given to the constructor; it has no
 * physics body and update does nothing.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class EtiketlerArkaPlani implements EkranNesneleri{
	
	/**
	 * Set once in the constructor, so the image never moves.
	 */
	private float x,y;
	public Pixmap etiketlerArkaPlaniResmi;
	
	public EtiketlerArkaPlani(Game oyun, float _x, float _y){
		x = _x;
		y = _y;
		Graphics g = oyun.getGraphics();
		etiketlerArkaPlaniResmi = g.newPixmap("etiketler_arka_plani.png", PixmapFormat.ARGB8888);
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {

	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		g.drawDunyaNesnesi(etiketlerArkaPlaniResmi, x, y, 0);
	}

}
