/*
 * Ice piece whose body is not made in the constructor. buzOlustur builds it from x and y, and
 * setting silinsin_mi makes the next update destroy it, after which present draws nothing.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Buz_Kucuk implements EkranNesneleri{

	public boolean silinsin_mi = false;
	private Pixmap[] buzResmi = new Pixmap[3];
	/**
	 * Index into buzResmi, so it must be 0, 1 or 2.
	 */
	private int hangiBuz;
	float x; 
	float y;
	private World dunya;
	FizikNesnesiUretimi fizik;
	Body b2_buz;
	
	public Buz_Kucuk(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre, int _hangiBuz){
		dunya = _dunya;
		x = _x;
		y = _y;
		hangiBuz = _hangiBuz;
		Graphics g = _oyun.getGraphics();
		buzResmi[0] = g.newPixmap("buz_kucuk_01.png", PixmapFormat.ARGB8888);
		buzResmi[1] = g.newPixmap("buz_kucuk_02.png", PixmapFormat.ARGB8888);
		buzResmi[2] = g.newPixmap("buz_kucuk_03.png", PixmapFormat.ARGB8888);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		if(silinsin_mi && b2_buz != null){
			dunya.destroyBody(b2_buz);
			b2_buz.setUserData(null);
			b2_buz = null;
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if(b2_buz != null){
			g.drawDunyaNesnesi(buzResmi[hangiBuz], b2_buz.getPosition().x, b2_buz.getPosition().y, b2_buz.getAngle());
		}
	}
	
	/**
	 * Only affects the next buzOlustur call; an existing body is not moved.
	 */
	public void konumBelirle(float _x, float _y){
		x = _x; y = _y;
	}
	
	public void buzOlustur(){
		fizik = new FizikNesnesiUretimi(dunya);
		// Corners of a 13.6 by 11 rectangle centred on x, y.
		b2_buz = fizik.buzOlustur(x - 6.8f, y - 5.5f, x + 6.8f, y + 5.5f);
		b2_buz.setUserData(this);
	}
}
