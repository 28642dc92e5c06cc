/*
 * Creates a level's static physics outline from a path string and draws one of two pictures
 * depending on buzlu. The path is counted, then parsed into vertices with y flipped around 128,
 * and these form a closed chain on a static body at the origin. The fixture has no friction and
 * almost no bounce. The body's user data refers to this object. update does nothing.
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

public class BF_Sahne_13 implements EkranNesneleri {
	final float FdenE = 10.0f;
	private World dunya;
	Pixmap levelResmi;
	Pixmap levelResmi_karli;
	
	int kenarSayisi;  // poligonu oluşturan noktaların sayısı
	Vec2[] eVeri;
	Body b2_level;
	int kategory_balon = 0x0001;
	int kategory_kara_tas = 0x0002;
	/**
	 * Package-visible and only read in the code shown here. When it is true, present draws
	 * levelResmi_karli instead of levelResmi.
	 */
	boolean buzlu = false;

	
	public BF_Sahne_13(World _dunya,Game oyun){
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
		
		levelResmi = g.newPixmap("level_13.png", Graphics.PixmapFormat.ARGB8888);
		levelResmi_karli = g.newPixmap("level_13_icin_karli_yuzey.png", Graphics.PixmapFormat.ARGB8888);
		String gelen = "M 0,129 80,129 80,0 0,0 z";
		
		int o;
	
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		kenarSayisi = 0;
		// Counts the coordinate tokens, those without M, m, L, l, Z or z, so eVeri fits exactly.
		// The result is 4 here.
		while(sayim_icin.hasMoreTokens()){
			o = 0;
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
			
			
			// With y turned into 128 minus y, 0,129 gives (0, -1) and 80,129 gives (80, -1).
			eVeri[to] = new Vec2(o_iks,128 - o_ye);
			to++;
		}
//*******	Level oluşturma İşlemi	**********************************************************
		
		ChainShape engebe = new ChainShape();
		engebe.createChain(eVeri, kenarSayisi);
		// The loop closes the shape from the last vertex back to the first.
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
		// With zero friction, bodies slide along these walls without losing speed to friction.
		// Restitution 0.03 makes them barely bounce.
		f.friction = 0.0f;
		f.restitution = 0.03f;
		b2_level.createFixture(f);					
		b2_level.setUserData(this);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		// The flag is checked every frame, so setting it takes effect on the next present call.
		if(buzlu)
			g.drawPixmap(levelResmi_karli, 0 + G.ox, 0 +G.oy);
		else
			g.drawPixmap(levelResmi, 0 + G.ox, 0 +G.oy);
		
	}
}
