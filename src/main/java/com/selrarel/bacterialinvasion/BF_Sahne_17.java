/*
 * Sets up a level whose bounds are a single static chain: it loads the level image and reads a
 * four-point path string into eVeri. It then builds a looped chain fixture from those points in
 * the shared World. The path is scanned once to count pairs, then again to convert them. update is
 * empty, and present only draws the level image.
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

public class BF_Sahne_17 implements EkranNesneleri 
{
	final float FdenE = 10.0f;
	int	kategory_balon = 1;
	int	kategory_kara_tas = 2;
	private World dunya;
	
	Pixmap levelResmi;
	
	//------------ SVG VERISI --------------------------
	int kenarSayisi;
	Vec2[] eVeri;
	Body b2_level;
	//--------------------------------------------------	
	
	public BF_Sahne_17(World _dunya, Game oyun)
	{
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
							
		levelResmi = g.newPixmap("level_17.png", Graphics.PixmapFormat.ARGB8888);

		//------------ SVG VERISI --------------------------
		String gelen = "M 0,129 80,129 80,0 0,0 z";
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		
		kenarSayisi = 0;
		// Counting pass: only tokens with no command letter count, giving 4 for this path and
		// sizing eVeri to match.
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
				// Each x,y pair either replaces the current point (after M or L) or is added to it
				// (after m or l).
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
				
				// With y taken from 128, 0,129 turns into (0,-1) and 80,0 into (80,128).
				eVeri[to] = new Vec2(o_iks, 128.0f - (o_ye));
				
				
				to++;
			}
		}
		
		ChainShape engebe = new ChainShape();								
		engebe.createChain(eVeri, kenarSayisi);
		// The loop form adds the closing edge from the last vertex back to the first.
		engebe.createLoop(eVeri, kenarSayisi);
		
		BodyDef govdeTanimi = new BodyDef();
		// A static body is not moved by the simulation, so the density given below plays no part
		// in its motion.
		govdeTanimi.type = BodyType.STATIC;							
		govdeTanimi.position.x = 0;
		govdeTanimi.position.y = 0;					
		b2_level = dunya.createBody(govdeTanimi);
		
		FixtureDef f = new FixtureDef();
		f.filter.groupIndex = G.GROUP_GENEL;						
		f.shape = engebe;
		f.density = 0.1f;
		f.friction = 0.3f;
		f.restitution = 0.3f;				
		b2_level.createFixture(f);
		
		// User data points back at this scene, letting code that holds the body reach it.
		b2_level.setUserData(this);
		//--------------------------------------------------		
		
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		
		g.drawPixmap(levelResmi, G.ox+0, G.oy+0);
		
		
	}
}
