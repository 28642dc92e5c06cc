/*
 * Builds a level with three static bodies in the given world: two five-point spikes mirrored about
 * x = 40, and the 0..80 by 0..129 outer frame. Each body repeats the same steps: count the
 * coordinate tokens of a path string, size eVeri, parse the points with y flipped about 128, then
 * make a closed chain, a static body at the origin and a frictionless fixture. The working
 * variables and b2_level are reused for each body, so they hold the last one's values when the
 * constructor ends. update does nothing and present only draws the level image.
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

public class BF_Sahne_07 implements EkranNesneleri {
	final float FdenE = 10.0f; // Fiziksel Dünya Px-Metre' dönüşüm değeri
	int kategory_balon = 1, kategory_kara_tas = 2;
	private World dunya;
	Pixmap levelResmi;
	int kenarSayisi;
	Vec2[] eVeri;
	Body b2_level;
	public BF_Sahne_07(World _dunya, Game oyun) {
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
		levelResmi = g.newPixmap("level_07.png", Graphics.PixmapFormat.ARGB8888);
		/*- Köşeleri kordinat olarak elde et ----------*/
		String gelen = "M 48.663078,91.821689 49.925769,58.486659 73.159277,23.636396 44.622468,58.739197 44.875006,92.074229 z";
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		kenarSayisi=0; while(sayim_icin.hasMoreTokens()){
			String s= new String(sayim_icin.nextToken());
			// Any token with M, m, L, l, Z or z is a command and is not counted, so this path
			// gives five pairs. Letters must stand apart from the numbers or the whole token is
			// skipped.
			if (s.contains("M")||s.contains("m")||s.contains("L")||s.contains("l")||s.contains("Z")||s.contains("z")) {} else kenarSayisi++;
		}
		eVeri = new Vec2[kenarSayisi];
		int to=0; float o_iks=0, o_ye=0;
		String GoreceliMutlak = new String();
		while(st.hasMoreTokens()){
			String s= new String(st.nextToken());
			if(s.contains("M")||s.contains("L")){GoreceliMutlak = "Mutlak"; }
			else if(s.contains("Z")||s.contains("z")){}
			else if(s.contains("m")||s.contains("l")){GoreceliMutlak = "Goreceli"; }
			else {
				// Any other token must split into two floats. A pair before any command keeps the
				// previous point.
				String[] sa = s.split(",");
				float iks=Float.parseFloat(sa[0]);
				float ye=Float.parseFloat(sa[1]);
				if(GoreceliMutlak.contains("Mutlak")){o_iks=iks;o_ye=ye;}
				else if (GoreceliMutlak.contains("Goreceli")) {o_iks=o_iks+iks;o_ye=o_ye+ye;}
				// The first pair 48.663078,91.821689 becomes (48.663078, 36.178311) after the flip
				// about 128.
				eVeri[to] = new Vec2(o_iks,128-o_ye); to++;
			}
		}
		ChainShape engebe2=new ChainShape();
		engebe2.createChain(eVeri, kenarSayisi);
		// The loop form joins the fifth vertex back to the first, so z adds none.
		engebe2.createLoop(eVeri, kenarSayisi);
		BodyDef govdeTanimi2 = new BodyDef();
		govdeTanimi2.type = BodyType.STATIC;
		govdeTanimi2.position.x = 0 / FdenE;
		govdeTanimi2.position.y = 0 / FdenE;
		// Each createBody adds a new body to dunya. The field keeps only the latest reference.
		b2_level = dunya.createBody(govdeTanimi2);
		FixtureDef f2 = new FixtureDef();
		f2.filter.groupIndex=G.GROUP_GENEL;
		f2.shape = engebe2;
		f2.density = 0.1f;
		// All three bodies in this scene use zero friction.
		f2.friction = 0.0f;
		f2.restitution = 0.3f;
		b2_level.createFixture(f2);
		b2_level.setUserData(this);
		
		// Mirror of the first spike about x = 40: 48.663078 + 31.336922 = 80, and the y values
		// nearly match.
		gelen = "M 31.336922,91.821693 30.074231,58.486659 6.8407228,23.636396 35.377532,58.739197 35.124994,92.074231 z";
		st = new StringTokenizer(gelen);
		sayim_icin = new StringTokenizer(gelen);
		kenarSayisi=0; while(sayim_icin.hasMoreTokens()){
			String s= new String(sayim_icin.nextToken());
			if (s.contains("M")||s.contains("m")||s.contains("L")||s.contains("l")||s.contains("Z")||s.contains("z")) {} else kenarSayisi++;
		}
		eVeri = new Vec2[kenarSayisi];
		// The running point and mode are reset so nothing carries over from the first path.
		to=0; o_iks=0; o_ye=0;GoreceliMutlak = new String();
		while(st.hasMoreTokens()){
			String s= new String(st.nextToken());
			if(s.contains("M")||s.contains("L")){GoreceliMutlak = "Mutlak";}
			else if(s.contains("Z")||s.contains("z")){}
			else if(s.contains("m")||s.contains("l")){GoreceliMutlak = "Goreceli";}
			else {
				String[] sa = s.split(",");
				float iks=Float.parseFloat(sa[0]);
				float ye=Float.parseFloat(sa[1]);
				if(GoreceliMutlak.contains("Mutlak")){o_iks=iks;o_ye=ye;}
				else if(GoreceliMutlak.contains("Goreceli")){o_iks=o_iks+iks;o_ye=o_ye+ye;}
				eVeri[to] = new Vec2(o_iks,128-o_ye); to++;
			}
		}
		ChainShape engebe1=new ChainShape();
		engebe1.createChain(eVeri, kenarSayisi);
		engebe1.createLoop(eVeri, kenarSayisi);
		BodyDef govdeTanimi1 = new BodyDef();
		govdeTanimi1.type = BodyType.STATIC;
		govdeTanimi1.position.x = 0 / FdenE;
		govdeTanimi1.position.y = 0 / FdenE;
		b2_level = dunya.createBody(govdeTanimi1);
		FixtureDef f1 = new FixtureDef();
		f1.filter.groupIndex=G.GROUP_GENEL;
		f1.shape = engebe1;
		f1.density = 0.1f;
		f1.friction = 0.0f;
		f1.restitution = 0.3f;
		b2_level.createFixture(f1);
		b2_level.setUserData(this);
		// The outer frame, the same path the other scenes use, gives corners (0,-1), (80,-1),
		// (80,128), (0,128).
		gelen = "M 0,129 80,129 80,0 0,0 z";
		st = new StringTokenizer(gelen);
		sayim_icin = new StringTokenizer(gelen);
		kenarSayisi=0;
		while(sayim_icin.hasMoreTokens()){
			String s= new String(sayim_icin.nextToken());
			if (s.contains("M")||s.contains("m")||s.contains("L")||s.contains("l")||s.contains("Z")||s.contains("z")) {} else kenarSayisi++;
		}
		eVeri = new Vec2[kenarSayisi];
		to=0; o_iks=0; o_ye=0;GoreceliMutlak = new String();
		while(st.hasMoreTokens()){
			String s= new String(st.nextToken());
			if(s.contains("M")||s.contains("L")){GoreceliMutlak = "Mutlak"; }
			else if(s.contains("Z")||s.contains("z")){}
			else if(s.contains("m")||s.contains("l")){GoreceliMutlak = "Goreceli";}
			else{
				String[] sa = s.split(",");
				float iks=Float.parseFloat(sa[0]);
				float ye=Float.parseFloat(sa[1]);
				if(GoreceliMutlak.contains("Mutlak")){o_iks=iks;o_ye=ye;}
				else if(GoreceliMutlak.contains("Goreceli")){o_iks=o_iks+iks;o_ye=o_ye+ye;}
				eVeri[to] = new Vec2(o_iks,128-o_ye); to++;
			}
		}
		ChainShape engebe2a=new ChainShape();
		engebe2a.createChain(eVeri, kenarSayisi);
		engebe2a.createLoop(eVeri, kenarSayisi);
		BodyDef govdeTanimi2a = new BodyDef();
		govdeTanimi2a.type = BodyType.STATIC;
		govdeTanimi2a.position.x = 0 / FdenE;
		govdeTanimi2a.position.y = 0 / FdenE;
		b2_level = dunya.createBody(govdeTanimi2a);
		FixtureDef f2a = new FixtureDef();
		f2a.filter.groupIndex=G.GROUP_GENEL;
		f2a.shape = engebe2a;
		f2a.density = 0.1f;
		f2a.friction = 0.0f;
		f2a.restitution = 0.3f;
		b2_level.createFixture(f2a);
		// All three bodies point back to this scene through their user data.
		b2_level.setUserData(this);
	}
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
	}
	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		g.drawPixmap(levelResmi, G.ox + 0/FdenE, G.oy + 0/FdenE);
		
	}
}
