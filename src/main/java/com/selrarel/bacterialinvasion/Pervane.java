/*
 * Animates a propeller by swapping between two images on accumulated frame time, and draws it
 * unrotated at a position set by the constructor or konumBelirle.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class Pervane implements EkranNesneleri{
	float x,y;
	private Pixmap[] pervaneResmi = new Pixmap[2];	
	private int hangiResim=0;		
	private float digerResimZamani=0;

	public Pervane(Game _oyun,float _x, float _y){	
		x=_x;
		y=_y;
		
		Graphics g=_oyun.getGraphics();
		pervaneResmi[0]=g.newPixmap("pervane_sag_net.png", PixmapFormat.ARGB8888);	
		pervaneResmi[1]=g.newPixmap("pervane_sol_net.png", PixmapFormat.ARGB8888);		
	}

	@Override
	public void update(float deltaTime,boolean oyunuDurdur){
		
		digerResimZamani+=deltaTime;
		// The counter is reset to 0 rather than reduced by 0.025, so leftover time is dropped and
		// even a long frame flips the image only once.
		if(digerResimZamani>0.025){			
			// Toggles between 0 and 1.
			hangiResim= (hangiResim+1)%2;
			digerResimZamani=0;		
		}		
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		
		g.drawDunyaNesnesi(pervaneResmi[hangiResim],x,y,0);
	}
	
	public void konumBelirle(float _x, float _y){
		x=_x;
		y=_y;
	}
}
