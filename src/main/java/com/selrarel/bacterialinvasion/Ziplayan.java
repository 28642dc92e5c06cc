/*
 * Holds a bouncing object whose body the constructor does not create: konumBelirle sets the spawn
 * point and ziplayanOlustur builds the body there. update pushes the body every frame and destroys
 * it once silinsin_mi is set, and present draws it only while it exists.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Ziplayan implements EkranNesneleri{
	private Pixmap ziplayanResmi;  
	float x;
	float y;

	Body b2_ziplayan; 
	FizikNesnesiUretimi fizik;
	public boolean silinsin_mi=false; 
	private World dunya;
	
	
	public Ziplayan(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre)
	{
		dunya=_dunya;
		x=_x;
		y=_y;
       Graphics g=_oyun.getGraphics();
       ziplayanResmi=g.newPixmap("ziplayan.png",Graphics.PixmapFormat.ARGB8888);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur ) {
		if (silinsin_mi==true)
		{
			if (b2_ziplayan!=null)
	        { 
				dunya.destroyBody(b2_ziplayan);
				b2_ziplayan.setUserData(null);
				b2_ziplayan=null;
	        }	
		}
		
		 if (b2_ziplayan!=null)
	     {
			 // Constant push toward negative y, applied every frame while the body lives.
			 b2_ziplayan.applyForceToCenter(new Vec2(0,-2f));
	     }
	        
	}
	
	@Override
	public void present(Graphics g,  boolean oyunuDurdur) {


		 if (b2_ziplayan!=null)
	      {
	        g.drawDunyaNesnesi(ziplayanResmi, b2_ziplayan.getPosition().x, b2_ziplayan.getPosition().y,b2_ziplayan.getAngle()); 
	      }
	}
	
	/**
	 * Only affects the next ziplayanOlustur; an existing body is not moved.
	 */
	public void konumBelirle(float _x, float _y)
	{
		x=_x;
		y=_y;
	}
	
	public void ziplayanOlustur() {

	       fizik=new FizikNesnesiUretimi(dunya);
	     // Body of size 3 at the stored position; user data lets code holding the body reach this
	     // object.
	     b2_ziplayan=fizik.ZiplayanOlustur(3f,x,y); 
	     b2_ziplayan.setUserData(this);
	}
}
