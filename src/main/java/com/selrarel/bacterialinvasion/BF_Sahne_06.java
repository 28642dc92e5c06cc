/*
 * Creates a level scene made of a background image and one static chain body, a closed 80 by 129
 * frame parsed from a path string of commands and x,y pairs. The constructor first counts pairs on
 * one tokenizer, then fills the vertex array from a second tokenizer over the same string, then
 * registers the body with the world. Nothing moves afterwards: update is empty and present draws
 * the image.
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

public class BF_Sahne_06 implements EkranNesneleri {
	final float FdenE = 10.0f; // Fiziksel Dünya Px-Metre' dönüşüm değeri
	int kategory_balon = 1, kategory_kara_tas = 2;
	private World dunya;
	Pixmap levelResmi;
	int kenarSayisi;
	Vec2[] eVeri;
	Body b2_level;
	public BF_Sahne_06(World _dunya, Game oyun) {
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
		levelResmi = g.newPixmap("level_06.png", Graphics.PixmapFormat.ARGB8888);
		/*- Köşeleri kordinat olarak elde et ----------*/ 
		String gelen = "M 0,129 80,129 80,0 0,0 z";
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		kenarSayisi=0; while(sayim_icin.hasMoreTokens()){
			String s= new String(sayim_icin.nextToken());
			// Counting must skip exactly the tokens the parse loop treats as commands, or eVeri
			// would be sized wrong. A letter must stand apart from its numbers for this to work.
			if (s.contains("M")||s.contains("m")||s.contains("L")||s.contains("l")||s.contains("Z")||s.contains("z")) {} else kenarSayisi++;
		}
		eVeri = new Vec2[kenarSayisi];
		int to=0; float o_iks=0, o_ye=0;String GoreceliMutlak = new String();
		while(st.hasMoreTokens()){
			String s= new String(st.nextToken());
			if(s.contains("M")||s.contains("L")){GoreceliMutlak = "Mutlak";}
			else if(s.contains("Z")||s.contains("z")){}
			else if(s.contains("m")||s.contains("l")){GoreceliMutlak = "Goreceli";}
			else {
				// Any token left over must be an x,y pair with two floats.
				String[] sa = s.split(",");
				float iks=Float.parseFloat(sa[0]);
				float ye=Float.parseFloat(sa[1]);
				if(GoreceliMutlak.contains("Mutlak")){o_iks=iks;o_ye=ye;}
				else if(GoreceliMutlak.contains("Goreceli")){o_iks=o_iks+iks;o_ye=o_ye+ye;}
				// The running point is stored with y mirrored, so 0,129 becomes (0,-1).
				eVeri[to] = new Vec2(o_iks,128-o_ye); to++;
			}
		}
		ChainShape engebe=new ChainShape();
		engebe.createChain(eVeri, kenarSayisi);
		// The loop form closes the outline from the fourth vertex back to the first.
		engebe.createLoop(eVeri, kenarSayisi);
		BodyDef govdeTanimi = new BodyDef();
		govdeTanimi.type = BodyType.STATIC;
		govdeTanimi.position.x = 0 / FdenE;
		govdeTanimi.position.y = 0 / FdenE;
		b2_level = dunya.createBody(govdeTanimi);
		FixtureDef f = new FixtureDef();
		f.filter.groupIndex=G.GROUP_GENEL;
		f.shape = engebe;
		f.density = 0.1f;
		f.friction = 0.3f;
		f.restitution = 0.3f;
		b2_level.createFixture(f);
		b2_level.setUserData(this);
	}
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		
	}
	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		// The 0/FdenE terms add zero, so the image sits at G.ox, G.oy.
		g.drawPixmap(levelResmi, G.ox + 0/FdenE, G.oy + 0/FdenE);
		
	}
}
