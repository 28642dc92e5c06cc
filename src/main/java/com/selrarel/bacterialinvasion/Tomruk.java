/*
 * Represents a log backed by a physics body. The constructor only loads the image and stores the
 * position. konumBelirle followed by tomrukOlustur creates the body through FizikNesnesiUretimi
 * and links it back to this object via userData. present draws at the body's position and angle
 * while the body exists. Setting silinsin_mi makes the next update destroy the body, after which
 * nothing is drawn.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Tomruk implements EkranNesneleri{

	Body b2_tomruk;
	float x,y; // world icin.
	private Pixmap tomrukResmi;
	
	FizikNesnesiUretimi fizik;	
	
	private World dunya; // fizige baglanmak icin her yerde lazim.

	public boolean silinsin_mi=false;

	public Tomruk(Game _oyun, World _dunya, float _x,float _y, EsasHucre _esasHucre){
		dunya=_dunya;
		x=_x;
		y=_y;
				
		Graphics g=_oyun.getGraphics();		
		tomrukResmi=g.newPixmap("tomruk.png", PixmapFormat.ARGB8888);
	}
		
	@Override
	public void update(float deltaTime,boolean oyunuDurdur){
		if(silinsin_mi && b2_tomruk != null) {
			dunya.destroyBody(b2_tomruk);
			// Clearing userData stops anything still holding the body from reaching this log.
			b2_tomruk.setUserData(null);
			b2_tomruk = null;
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if(b2_tomruk!=null){
			g.drawDunyaNesnesi(tomrukResmi,b2_tomruk.getPosition().x,b2_tomruk.getPosition().y,b2_tomruk.getAngle());
		}
	}

	public void konumBelirle(float _x, float _y){ 
		x=_x;
		y=_y;
	}
	/**
	 * Uses the x and y stored at that moment; a second call makes a new body and replaces the
	 * reference to the first.
	 */
	public void tomrukOlustur(){
		fizik = new FizikNesnesiUretimi(dunya);
		b2_tomruk = fizik.TomrukOlustur(4.8f, x,y);
		b2_tomruk.setUserData(this);
	}
}
