/*
 * Builds a level's outer physics boundary from a path string of M, L, m, l and z commands with x,y
 * pairs, and draws the level picture. The constructor reads the string twice: one pass counts the
 * point tokens to size eVeri, and the next turns each point into a vertex with y flipped around
 * 128. Those vertices become a closed chain on a static body at the origin, and the body carries
 * this object as user data. update does nothing, and present only draws the picture.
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

public class BF_Sahne_09 implements EkranNesneleri {
	final float FdenE = 10.0f;
	private World dunya;
	Pixmap levelResmi; 
	
	int kenarSayisi;  // poligonu oluşturan noktaların sayısı
	Vec2[] eVeri;
	Body b2_level;
	int kategory_balon = 0x0001;
	int kategory_kara_tas = 0x0002;

	
	public BF_Sahne_09(World _dunya,Game oyun){
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
		
		levelResmi = g.newPixmap("level_09.png", Graphics.PixmapFormat.ARGB8888);
		String gelen = 
				"M 0,129 80,129 80,0 0,0 z";

		int o;
	
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		kenarSayisi = 0;
		// Counting pass: a token counts as a point only if it contains none of M, m, L, l, Z or z.
		// Here 4 of the 6 tokens count, so the array is sized exactly before parsing.
		while(sayim_icin.hasMoreTokens()){
			o=0;
			String s = new String(sayim_icin.nextToken());
			if(!s.contains("M"))
				if(!s.contains("m"))
					if(!s.contains("L"))
						if(!s.contains("l"))
							if(!s.contains("Z"))
								if(!s.contains("z"))
									o = 1;
									
			if(o==1)
				kenarSayisi++;
		}
		
		eVeri = new Vec2[kenarSayisi];
		int to = 0;
		float iks;
		float ye;
		float o_iks = 0.0f;
		float o_ye = 0.0f;
		String GoreceliMutlak = new String();
		while(st.hasMoreTokens()){
			String s = new String(st.nextToken());

			// M or L switches to absolute coordinates, and m or l switches to offsets from the
			// previous point. The mode stays in force for every later point token.
			if(s.contains("M") | s.contains("L")){
				GoreceliMutlak = "Mutlak";
				continue;
			}
			if(s.contains("Z") | s.contains("z"))
				continue;
			
			if(s.contains("m") | s.contains("l")){
				GoreceliMutlak = "Goreceli";
				continue;
			}
								
			String[] sa = s.split(",");
			iks = Float.parseFloat(sa[0]);
			ye = Float.parseFloat(sa[1]);
			
				
			if(GoreceliMutlak.contains("Mutlak")){
				o_iks = iks;
				o_ye = ye;
			}
			else if(GoreceliMutlak.contains("Goreceli")){
					o_iks=o_iks+iks;
					o_ye = o_ye+ye;
			}
			
			
			// Flips y about 128, so 0,129 becomes (0, -1) and 80,0 becomes (80, 128).
			eVeri[to] = new Vec2(o_iks,128 - o_ye);
			to++;
		}
//*******	Level oluşturma İşlemi	**********************************************************
		
		ChainShape engebe = new ChainShape();
		engebe.createChain(eVeri, kenarSayisi);
		// The loop joins the last vertex back to the first, so the closing z needs no repeated
		// point.
		engebe.createLoop(eVeri,kenarSayisi);
				
		// statik bir nesne olusturuyoruz.
		BodyDef govdeTanimi = new BodyDef();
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
		b2_level.setUserData(this);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		g.drawPixmap(levelResmi, 0 + G.ox, 0 +G.oy);
	}
}
