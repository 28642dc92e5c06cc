/*
 * Builds a level with a turning liquid picture: it loads the level image and two overlay images,
 * adds a middle platform body, and closes a path string into a static chain outline. update
 * advances the liquid's angle in fixed steps. kabukluYumurtaAzalt raises yumurtaMiktari, which
 * moves where the black overlay is drawn. present layers the liquid, then the black overlay, then
 * the level image.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.StringTokenizer;

import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class BF_Sahne_15 implements EkranNesneleri 
{
	final float FdenE = 10.0f;
	int	kategory_balon = 1;
	int	kategory_kara_tas = 2;
	private World dunya;
	
	Pixmap levelResmi;
	Pixmap siviResmi;
	Pixmap siyahResmi;
	
	FizikNesnesiUretimi fizik;
	
	Body b2_orta_platform;
	
	//------------ SVG VERISI --------------------------
	int kenarSayisi;
	Vec2[] eVeri;
	Body b2_level;
	//--------------------------------------------------
	
	private float yumurtaMiktari = 0;
	
	private float siviAcisi = 0;
	private float siviDonusZamani = 0;
	
	
	public BF_Sahne_15(World _dunya, Game oyun)
	{
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
							
		levelResmi = g.newPixmap("level_15.png", Graphics.PixmapFormat.ARGB8888);
		siviResmi = g.newPixmap("level_12_icin_sivi.png", Graphics.PixmapFormat.ARGB8888);
		siyahResmi = g.newPixmap("level_12_icin_siyah.png", Graphics.PixmapFormat.ARGB8888);
		
		fizik = new FizikNesnesiUretimi(dunya);

   		// The middle platform is a second fixed body built through fizik from the four given
   		// numbers, separate from the outline chain.
   		b2_orta_platform = fizik.sabitDikdortgen(35.37f, 95.514f, 44.63f, 32.486f);
				
		//------------ SVG VERISI --------------------------
		String gelen = "M 0,129 80,129 80,12 0,12 z";
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		
		kenarSayisi = 0;
		// Only coordinate tokens are counted, so for this path kenarSayisi is 4.
		while(sayim_icin.hasMoreTokens())
		{
			String s = new String(sayim_icin.nextToken());
			if(!(s.contains("M") || s.contains("m") || s.contains("L") || s.contains("l") || s.contains("Z") || s.contains("z")))
			{
				kenarSayisi++;
			}
		}
		
		eVeri = new Vec2[kenarSayisi];
		
		int to = 0;
		float o_iks = 0;
		float o_ye = 0;
		
		String GoreceliMutlak = new String();
		
		while(st.hasMoreTokens())
		{
			String s = new String(st.nextToken());
			if(s.contains("M") || s.contains("L"))
			{
				GoreceliMutlak = "Mutlak";
			}
			else if(s.contains("Z") || s.contains("z"))
			{
				
			}	
			else if(s.contains("m") || s.contains("l"))
			{
				GoreceliMutlak = "Goreceli";
			}
			else
			{
				String sa[] = s.split(",");
				float iks = Float.parseFloat(sa[0]);
				float ye = Float.parseFloat(sa[1]);
				
				if(GoreceliMutlak.contains("Mutlak"))
				{		    
					o_iks= iks; 
					o_ye= ye; 
	    	    }
	    	    else if(GoreceliMutlak.contains("Goreceli"))
	    	    {
	    	    	o_iks+= iks;
	    	    	o_ye+= ye;
	    	    }
				
				// y is flipped against 128: 0,129 gives (0,-1) and 80,12 gives (80,116), so one
				// edge of this outline lies at 116 rather than 128.
				eVeri[to] = new Vec2(o_iks, 128.0f - (o_ye));
				
				
				to++;
			}
		}
		
		ChainShape engebe = new ChainShape();								
		engebe.createChain(eVeri, kenarSayisi);
		// createLoop links the last vertex back to the first, making four closed edges.
		engebe.createLoop(eVeri, kenarSayisi);
		
		BodyDef govdeTanimi = new BodyDef();
		govdeTanimi.type = BodyType.STATIC;							
		govdeTanimi.position.x = 0;
		govdeTanimi.position.y = 0;					
		b2_level = dunya.createBody(govdeTanimi);
		
		FixtureDef f = new FixtureDef();
		f.filter.groupIndex = G.GROUP_GENEL;						
		f.shape = engebe;
		f.density = 0.1f;
		f.friction = 0.9f;
		f.restitution = 0.3f;				
		b2_level.createFixture(f);
		
		b2_level.setUserData(this);
		//--------------------------------------------------
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		//---------------- SIVI DONMESI -------------------------------
		
		
		siviDonusZamani+= deltaTime;
		// The angle moves in steps. Once more than 0.05 s has built up, it grows by 0.03 rad and
		// the timer restarts at zero, dropping leftover time. With 0.02 s frames, that is one step
		// every 3 frames.
		if(siviDonusZamani > 0.05)
		{
			siviAcisi =(float) (siviAcisi + 0.03);
			
			// The wrap comes after 210 steps, when 6.30 reaches 2π, and the angle goes back to 0.
			if(siviAcisi>= Math.PI*2)
			{
				siviAcisi = 0;
			}
			siviDonusZamani= 0;
		}
		
		//---------------- SIVI DONMESI -------------------------------
		
		 		
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		
		// Later draws cover earlier ones, so the level image, drawn last, sits over both overlays.
		g.drawDunyaNesnesi(siviResmi, 40, 128-6, siviAcisi);
		
		// The y argument falls by 0.18 with each kabukluYumurtaAzalt call: 127.1 after ten calls.
		g.drawDunyaNesnesi(siyahResmi, 41, 128.9f-yumurtaMiktari, 0);
		
		g.drawPixmap(levelResmi, G.ox+0, G.oy+0);
		
		
	}
	
	public void kabukluYumurtaAzalt()
	{
		// No limit is applied here, so every call keeps shifting the black overlay.
		yumurtaMiktari+=0.18f;		
	}

}
