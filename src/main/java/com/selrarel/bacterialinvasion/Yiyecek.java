/*
 * Runs one food item's life cycle. The constructor reserves a spot through the YerGosterici and
 * builds a Box2D body there. Each frame, update plays a springy grow-in during the first second
 * and present draws the body at that scale. Outside code calls tepikle to throw the item and
 * kucult to shrink it. Once kucult raises silinsin_mi, update destroys the body, and after
 * yenidenOlusmaBeklemeSuresi seconds it builds a new one in a freshly reserved spot.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class Yiyecek implements EkranNesneleri{
	/**
	 * Indexed by hangiyiyecek in present, so that value must lie in 0 to 4; all five slots load
	 * the same image.
	 */
	public Pixmap[] yiyecekResmi=new Pixmap[5];  
	float x;
	float y;
	private float gecenZaman=0;
	private int hangiyiyecek=0;
	/**
	 * Draw scale; exactly 1 selects the unscaled draw call in present.
	 */
	private float buyuk_kucuk=0.01f;
	public int yiyeceginYeri;
	private boolean yiyecekDidikleniyor;
	private float tepiklemeSiddeti;
	private Vec2 tepiklemeYonu;
	Body b2_yiyecek; 
	FizikNesnesiUretimi fizik;
	public boolean tepiklendi=false;
	public boolean silinsin_mi=false;
	private float yenidenOlusmaBeklemeSuresi;
	private World dunya;
	
	private YerGosterici yer;
	
	public Yiyecek(Game _oyun, World _dunya, int _hangiyiyecek, YerGosterici _yer, float _yenidenOlusmaBeklemeSuresi)
	{
		yenidenOlusmaBeklemeSuresi=_yenidenOlusmaBeklemeSuresi;
		dunya=_dunya;
		hangiyiyecek=_hangiyiyecek;
		yer=_yer;
		yiyecekOlustur();
        Graphics g=_oyun.getGraphics();
        yiyecekResmi[0]=g.newPixmap("kek.png",Graphics.PixmapFormat.ARGB8888);
        yiyecekResmi[1]=g.newPixmap("kek.png",Graphics.PixmapFormat.ARGB8888);
        yiyecekResmi[2]=g.newPixmap("kek.png",Graphics.PixmapFormat.ARGB8888);
        yiyecekResmi[3]=g.newPixmap("kek.png",Graphics.PixmapFormat.ARGB8888);
        yiyecekResmi[4]=g.newPixmap("kek.png",Graphics.PixmapFormat.ARGB8888);
    
        
	}

	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur ) {
		
		// The body is destroyed once and nulled, so later frames with silinsin_mi still true skip
		// this; resetting gecenZaman makes the respawn wait count from removal.
		if (silinsin_mi==true)
		{
			if (b2_yiyecek!=null)
	        { 
				dunya.destroyBody(b2_yiyecek);
				b2_yiyecek.setUserData(null);
				b2_yiyecek=null;
				gecenZaman=0;
	        	
	        }
		}
		
		gecenZaman+=deltaTime;
		
		if (gecenZaman<1) 
		{

		// Damped oscillation with t = 3*gecenZaman: at t=0 the sine ratio is 1 so the scale starts
		// at 0, then exp(-t) shrinks each overshoot as it settles toward 1.
		float degisken=gecenZaman*3;
		double gr_i=1,gr_m=4.8,gr_o=1.4;
		buyuk_kucuk = (float) (1-Math.exp(-gr_i*degisken)*Math.sin(degisken*gr_m+gr_o)/Math.sin(gr_o));
		}
		// Snaps to exactly 1 after the animation so present uses the plain draw, unless kucult is
		// shrinking the item.
		if (gecenZaman>=1 && yiyecekDidikleniyor==false) buyuk_kucuk=1;
	        // Requires the body to be gone, so a live item never respawns; resetting gecenZaman
	        // replays the grow-in for the new body.
	        if (gecenZaman>yenidenOlusmaBeklemeSuresi && b2_yiyecek==null)
	        {
	        	silinsin_mi=false;
	        	yiyecekOlustur();
	        	gecenZaman=0;
	        }
	        
	}
	
	@Override
	public void present(Graphics g,  boolean oyunuDurdur) {


		 if (b2_yiyecek!=null)
	      {
	        if (buyuk_kucuk==1) g.drawDunyaNesnesi( yiyecekResmi[hangiyiyecek], b2_yiyecek.getPosition().x, b2_yiyecek.getPosition().y,b2_yiyecek.getAngle());
	        else
	        	g.drawDunyaNesnesiBuyukKucuk(yiyecekResmi[hangiyiyecek], b2_yiyecek.getPosition().x, b2_yiyecek.getPosition().y,b2_yiyecek.getAngle(),buyuk_kucuk);
	      }
	}
	
	public void yiyecekOlustur() {
	       // Spot reserved per food kind; its coordinates become the spawn point.
	       yiyeceginYeri=yer.yerTahsisEt(hangiyiyecek);
	       x=yer.tahsis_x(yiyeceginYeri);
	       y=yer.tahsis_y(yiyeceginYeri);
	       
	       fizik=new FizikNesnesiUretimi(dunya);
	     b2_yiyecek=fizik.YiyecekOlustur(2.7f,x,y); 
	     // User data points back here so code that reaches the body can find this object; update
	     // clears it before dropping the body.
	     b2_yiyecek.setUserData(this);
	     yiyecekDidikleniyor=false;
	}
	
	public void tepikle (float aci,float siddet)
	{
		// Force of length 7.5*siddet at angle aci in radians, e.g. siddet 2 and aci 0 gives (15,
		// 0).
		tepiklemeSiddeti=7.5f*siddet;
		float x=(float)(tepiklemeSiddeti*Math.cos(aci));
		float y=(float)(tepiklemeSiddeti*Math.sin(aci));
		tepiklemeYonu=new Vec2(x,y);
		tepiklendi=true;
		// Random spin impulse between -7.5 and 7.5.
		if(b2_yiyecek!=null) b2_yiyecek.applyAngularImpulse((float)((Math.random()-0.5)*15));
		if(b2_yiyecek!=null) b2_yiyecek.applyForceToCenter(tepiklemeYonu);
		// Releases the reserved spot so another item can take it.
		yer.firlatilaninYeriniBosalt(hangiyiyecek);
	}
	
	
	
	
	
	
	
	
	public void yiyecekGorevdeArtikCarpisabilsin()
	{
		
    	// Dereferences b2_yiyecek without a check, so it may only be called while the body exists;
    	// setFilterData is called so Box2D re-filters the fixture's contacts.
    	for (Fixture f = b2_yiyecek.getFixtureList(); f != null; f = f.getNext()) {
 		Filter filitre = f.getFilterData();
 		filitre.groupIndex=G.GROUP_GENEL;
 		f.setFilterData(filitre);
           }
	}
	
	public void kucult()
	{
		yiyecekDidikleniyor=true;
		// Each call removes 0.03, so from full size about 20 calls reach 0.4, after which the item
		// is marked for removal and its thrown flag cleared.
		if (buyuk_kucuk>0.4) buyuk_kucuk=(float) (buyuk_kucuk-0.03);
		else
		{
			tepiklendi=false;
			silinsin_mi=true;		
		}
	}
}
