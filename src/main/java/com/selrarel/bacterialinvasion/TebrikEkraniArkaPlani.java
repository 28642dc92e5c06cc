/*
 * Loads the congratulations-screen background in the language named by Settings.dil and draws it
 * unrotated at a fixed point; update does nothing.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class TebrikEkraniArkaPlani implements EkranNesneleri{
	public Pixmap tebrikEkraniArkaPlaniResmi;
	private float x;
	private float y;
	public TebrikEkraniArkaPlani(Game oyun, float _x, float _y){
		x=_x;
		y=_y;
		Graphics g=oyun.getGraphics();
		String dil=Settings.dil;
		// The language is read only here, so a later change to Settings.dil needs a new instance;
		// "en" loads tebrik_ekrani_arka_plani_en.png.
		tebrikEkraniArkaPlaniResmi=g.newPixmap("tebrik_ekrani_arka_plani_"+dil+".png", PixmapFormat.ARGB8888);			
	}	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
	}

	@Override
	public void present(Graphics g,boolean oyunuDurdur) {		
			g.drawDunyaNesnesi(tebrikEkraniArkaPlaniResmi,x,y,0);	
	}
}
