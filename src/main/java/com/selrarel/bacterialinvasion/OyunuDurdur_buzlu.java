/*
 * Shows a pause button in world space and turns a released touch on it into a paused state. update
 * sets a vertical offset from whether the banner view is visible. present draws the button shifted
 * by that offset, but only while not paused. The touch handler builds its hit box from the same
 * offset, scaled by 10. Pausing needs atis.gerilmeveAtisGerceklesebilir to be false, and sets both
 * durdu_mu and the message box's gorunsunMu; nothing here sets durdu_mu back to false.
 */
package com.selrarel.bacterialinvasion;

import android.view.View;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Input.TouchEvent;
import com.selrarel.framework.Pixmap;

public class OyunuDurdur_buzlu implements EkranNesneleri{
	
	public boolean durdu_mu=false;	
	enum EkranDurumu {BASILI,CEKILI};	
	/**
	 * BASILI on a down or drag event, CEKILI on release; this class only writes it.
	 */
	EkranDurumu ekrana=EkranDurumu.CEKILI;	

	private Game oyun;	
	AtisYonuBelirleyici_buzlu atis;
	private int reklamIcinKay=0;

	public Pixmap oyunuDurdurResmi;	
	private float x;
	private float y;
	
	public OyunuDurdur_buzlu(Game _oyun, float _x, float _y, AtisYonuBelirleyici_buzlu _atis){
		oyun=_oyun;
		atis=_atis;
		x=_x;
		y=_y;		
		Graphics g=oyun.getGraphics();		
		oyunuDurdurResmi=g.newPixmap("oyunu_durdur.png", PixmapFormat.ARGB8888);			
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
		// While the banner is visible the button is shifted by 11 world units. Otherwise it
		// keeps its base position.
		if(oyun.reklamGorunuyorMu()==View.VISIBLE){
			reklamIcinKay = 11;
		}else{
			reklamIcinKay = 0;
		}
		
	}

	@Override
	public void present(Graphics g,boolean oyunuDurdur) {
		if(durdu_mu==false){
			// Subtracting reklamIcinKay lowers the image by 11 world units while the banner is
			// shown.
			g.drawDunyaNesnesi(oyunuDurdurResmi,x,y-reklamIcinKay,0);	
		}
		
	}
	
	  public void ekrandaBirseylerOldu(TouchEvent event, MesajKutusuLevellerYenileveDevamEt_buzlu _mKutusuOyunDurdu){
		  
			if(event.type == TouchEvent.TOUCH_DOWN||event.type == TouchEvent.TOUCH_DRAGGED){
				ekrana=EkranDurumu.BASILI;				
			}
			if(event.type == TouchEvent.TOUCH_UP){
				ekrana=EkranDurumu.CEKILI;
			
				// Touches are ignored while the shot helper reports that a pull and shot can
				// happen.
				if(atis.gerilmeveAtisGerceklesebilir==false){
					// The box is 80 by 80 at (700, 20 + reklamIcinKay*10), multiplied by G.skala
					// and offset by G.ox and G.oy; with the banner visible its top is G.oy +
					// 130*G.skala.
					if(inBounds(event,(int)(G.ox+700*G.skala)
							,(int)(G.oy+(20+(reklamIcinKay*10))*G.skala)
							,(int)(80*G.skala)
							,(int)(80*G.skala))){
						// A second tap while already paused changes nothing.
						if(!durdu_mu){
							durdu_mu=true;
							_mKutusuOyunDurdu.gorunsunMu=true;
						}
					}
				}			
			}
	  }
	
	/**
	 * Both edges are inclusive, so a width of 80 covers x through x+79.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x >= x && event.x <= x + width - 1 && event.y >= y && event.y <= y + height - 1)
			return true;
		else
			return false;
	}

}
