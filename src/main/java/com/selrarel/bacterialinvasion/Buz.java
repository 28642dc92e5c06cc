package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

/**
 * A static ice block drawn with one of two images; hangiBuz must be 0 or 1.
 */
public class Buz implements EkranNesneleri {
	private World dunya;
	Body b2_buz;
	FizikNesnesiUretimi fizik;
	private Pixmap[] buzResmi = new Pixmap[2];
	public boolean silinsin_mi = false; 
	float x;
	float y;
	private int hangiBuz;


	public Buz(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre, int _hangiBuz) {
		super();
		dunya=_dunya;
		x=_x;
		y=_y;
		hangiBuz = _hangiBuz;
		Graphics g = _oyun.getGraphics();
		
		buzResmi[0] = g.newPixmap("buz_01.png", Graphics.PixmapFormat.ARGB8888);
		buzResmi[1] = g.newPixmap("buz_02.png", Graphics.PixmapFormat.ARGB8888);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Obje ekrandan silinecek mi
		if(silinsin_mi)
		{
			if(b2_buz!=null)
			{
				dunya.destroyBody(b2_buz); // Cisim dünyadan siliniyor
				b2_buz.setUserData(null); // Cisme bağlı değer siliniyor
				b2_buz=null; // Cisim iyice bellekten siliniyor
			}
		} //	if(silinsin_mi)

	} // public void update(float deltaTime)

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {

		if(b2_buz != null){
			g.drawDunyaNesnesi(buzResmi[hangiBuz], b2_buz.getPosition().x, b2_buz.getPosition().y, b2_buz.getAngle());
			
		} // if(b2_buz != null)
	} // public void present(Graphics g, boolean oyunuDurdur)

	//  Belirtilen konuma oluşturulması için
	
	public void konumBelirle(float _x, float _y) {
		x=_x;
		y=_y;
	}

	/**
	 * The constructor does not create the body. Until this is called, present() draws nothing, and
	 * the block spans 21.6 by 10.4 units centred on x and y.
	 */
	public void buzOlustur() {
		fizik = new FizikNesnesiUretimi(dunya);
		b2_buz = fizik.buzOlustur(x-10.8f, y-5.2f, x+10.8f, y+5.2f);
		b2_buz.setUserData(this);
	}

} // public class Buz implements EkranNesneleri {
