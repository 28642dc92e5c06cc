/*
 * Loads the help-screen background in the language named by Settings.dil and draws it unrotated at
 * a fixed point; update does nothing.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class YardimEkraniArkaPlani implements EkranNesneleri{
	public Pixmap yardimArkaPlaniResmi;
	private float x;
	private float y;
	public YardimEkraniArkaPlani(Game oyun, float _x, float _y){
		x=_x;
		y=_y;
		Graphics g=oyun.getGraphics();
		String dil=Settings.dil;
		// The language is read only at construction; "en" loads yardim_ekrani_arka_plani_en.png.
		yardimArkaPlaniResmi=g.newPixmap("yardim_ekrani_arka_plani_"+dil+".png", PixmapFormat.ARGB8888);			
	}	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
	}

	@Override
	public void present(Graphics g,boolean oyunuDurdur) {		
			g.drawDunyaNesnesi(yardimArkaPlaniResmi,x,y,0);	
	}
}
