/*
 * Main cell whose physics body is built in the constructor and tagged with this object through
 * user data. Once silinsin_mi is set, update destroys the body, and present draws nothing
 * afterwards.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class EsasHucre implements EkranNesneleri{

	public boolean silinsin_mi = false;
	public Pixmap[] hucreResmi = new Pixmap[1];
	/**
	 * Always 0 here, matching the single image in hucreResmi.
	 */
	private int hangi_resim = 0;
	float x; 
	float y;
	private World dunya;
	FizikNesnesiUretimi fizik;
	Body b2_hucre;
	public boolean levelTekrarlasinMi = false;
	public boolean oyununBasiMi = true; //Oyun ilk yüklendiğinde true durumunda.
	public boolean saglikli = true;
	public boolean sonrakiLeveleGec = false;
	
	public EsasHucre(Game _oyun, World _dunya, float _x, float _y){
		dunya = _dunya;
		x = _x;
		y = _y;
		hucreOlustur();
		Graphics g = _oyun.getGraphics();
		hucreResmi[0] = g.newPixmap("esas_hucre.png", PixmapFormat.ARGB8888);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Checking b2_hucre as well keeps the body from being destroyed again on later updates.
		if(silinsin_mi && b2_hucre != null){
			dunya.destroyBody(b2_hucre);
			b2_hucre.setUserData(null);
			b2_hucre = null;
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if(b2_hucre != null){
			g.drawDunyaNesnesi(hucreResmi[hangi_resim], b2_hucre.getPosition().x, b2_hucre.getPosition().y, b2_hucre.getAngle());
		}
	}
	
	public void hucreOlustur(){
		fizik = new FizikNesnesiUretimi(dunya);
		// Corners of an 80 by 16 rectangle centred on x, y.
		b2_hucre = fizik.HucreOlustur(x - 40.0f, y - 8.0f, x + 40.0f , y + 8.0f);
		b2_hucre.setUserData(this);
	}

}
