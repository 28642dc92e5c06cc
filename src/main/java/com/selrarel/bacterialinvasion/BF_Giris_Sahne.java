/*
 * Builds the intro scene's static level boundary and background. A path string of command letters
 * and "x,y" pairs is parsed into vertices, which become a closed JBox2D chain on a static body in
 * the shared world. That body's user data points back to this object, and the background pixmap is
 * drawn every frame while update does nothing.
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

public class BF_Giris_Sahne implements EkranNesneleri {

	final float FdenE = 10;
	
	int kategory_balon = 1;
	int kategory_kara_tas = 2;
	
	private World dunya;
	Pixmap levelResmi;
	
	int kenarSayisi ;
	Vec2[] eVeri;
	
	// cisimler
	Body b2_level;

	
	public BF_Giris_Sahne(World _dunya, Game oyun) {
		dunya = _dunya;

		Graphics g = oyun.getGraphics();
		levelResmi = g.newPixmap("girisArkaPlan.png", Graphics.PixmapFormat.RGB565);

		
		String gelen = "M 0,129 80,129 80,0 0,0 z";
		StringTokenizer st = new StringTokenizer(gelen);
		// This second tokenizer is only used for counting, so the vertex array can be sized before
		// the real parsing pass.
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		
		kenarSayisi = 0;
		while (sayim_icin.hasMoreTokens())
		{
			String s = new String(sayim_icin.nextToken());
			// Any token without a path letter counts as one vertex, so the path below gives 4.
			if(!(s.contains("M")) && !(s.contains("m")) && !(s.contains("L")) && !(s.contains("l")) && !(s.contains("Z")) && !(s.contains("z")))
			{
				kenarSayisi++;
			}
		}
		
		eVeri = new Vec2[kenarSayisi];
		
		int to = 0;
		float o_iks = 0;
		float o_ye = 0;
		// Mode stays empty until a command letter is seen; coordinate tokens before that leave
		// o_iks/o_ye unchanged and repeat the previous point (0,0 at first).
		String GoreceliMutlak= new String();
		while (st.hasMoreTokens()) 
		{
			String s = new String(st.nextToken());
			float iks;
			float ye;
			
			// Uppercase M/L switch to absolute coordinates, and lowercase m/l switch to relative
			// ones, where each pair is added to the running point.
			if(s.contains("M") || s.contains("L"))
			{
				GoreceliMutlak = "Mutlak";
				continue;
			}
			else
			{
				if(s.contains("Z") || s.contains("z"))
				{
					continue;
				}
				
				if(s.contains("m") || s.contains("l"))
				{
					GoreceliMutlak = "Goreceli";
					continue;
				}
				
				String[] sa = s.split(",");
				iks = Float.parseFloat(sa[0]);
				ye = Float.parseFloat(sa[1]);
				
				if(GoreceliMutlak.contains("Mutlak"))
				{
					o_iks = iks;
					o_ye = ye; 
				}
				else if(GoreceliMutlak.contains("Goreceli"))
				{
					o_iks += iks;
					o_ye  += ye;
				}
				
				// Y is flipped around 128, so "0,129" becomes (0,-1) and "80,0" becomes (80,128).
				eVeri[to] = new Vec2(o_iks, 128-o_ye);
				to++;
			}
			
		}
		
		ChainShape engebe = new ChainShape();
		engebe.createChain(eVeri, kenarSayisi);
		engebe.createLoop(eVeri, kenarSayisi);
		
		BodyDef govdeTanimi = new BodyDef();
		govdeTanimi.type = BodyType.STATIC;
		govdeTanimi.position.x = 0;
		govdeTanimi.position.y = 0;
			
		// The body sits at the origin, so chain vertices are used directly as world coordinates.
		b2_level = dunya.createBody(govdeTanimi);
		FixtureDef f = new FixtureDef();

		f.filter.groupIndex = G.GROUP_GENEL;
		f.shape = engebe;
		f.density = 0.1f;
		f.friction = 0.30f;
		f.restitution = 0.30f;
		b2_level.createFixture(f);
		
		// User data lets contact callbacks match this body by identity.
		b2_level.setUserData(this);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {

		// ------------- levelin resmini çizdir --------------
		g.drawPixmap(levelResmi, 
					G.ox+0*FdenE,
					G.oy+0*FdenE);
		
	}

}
