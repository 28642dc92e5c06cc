/*
 * Shows a level-start message image whose file is chosen by level number and the current language
 * setting. The image is drawn at a fixed world position only while the public gorunsunMu flag is
 * true, and callers toggle that flag.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

public class MesajKutusu implements EkranNesneleri {
	public boolean gorunsunMu=false;
	/**
	 * A scale factor of 1 draws the image at its own size, and any other value goes through the
	 * scaled draw call.
	 */
	private float buyuk_kucuk=1;
	private float x;
	private float y;
	private int hangiLevel;

	public Pixmap mesajKutusuResmi;

	public MesajKutusu(Game oyun,String _mesaj, float _x, float _y, int _hangiLevel) {
		x = _x;
		y = _y;
		
		String dil=Settings.dil;
		
		hangiLevel=_hangiLevel;
		
		Graphics g = oyun.getGraphics();

		// For level 3 the file is "mesaj_kutusu_level_baslangici_03_" followed by Settings.dil and
		// ".png".
		String dosya="mesaj_kutusu_level_baslangici_";
		if(hangiLevel<10){
			dosya+="0";
		}
		dosya+=hangiLevel;
		dosya+="_"+dil+".png";
		mesajKutusuResmi = g.newPixmap(dosya,
				Graphics.PixmapFormat.ARGB8888);
	}

	public void update(float deltaTime, boolean oyunuDurdur) {
	}

	public void present(Graphics g, boolean oyunuDurdur) {
		if(gorunsunMu){
			if(buyuk_kucuk==1){
				g.drawDunyaNesnesi(mesajKutusuResmi, x, y,0);
			}
			else{
				g.drawDunyaNesnesiBuyukKucuk(mesajKutusuResmi, x, y,0, buyuk_kucuk);
			}
		}
	}
	
}
