/*
 * Builds a level whose physics outline is a 20-point path and draws three layers: a rotating
 * liquid image, a black image whose height drops as kabukluYumurtaAzalt is called, and the level
 * picture on top. The constructor parses the path the same way in two passes and attaches the
 * looped chain to a static body at the origin. update turns siviAcisi in fixed steps on a timer.
 * present uses the current angle and yumurtaMiktari.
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

public class BF_Sahne_12 implements EkranNesneleri {
	final float FdenE = 10.0f;
	private World dunya;
	Pixmap levelResmi;
	Pixmap siviResmi;
	Pixmap siyahResmi;
	
	int kenarSayisi;  // poligonu oluşturan noktaların sayısı
	Vec2[] eVeri;
	Body b2_level;
	int kategory_balon = 0x0001;
	int kategory_kara_tas = 0x0002;
	private float  yumurtaMiktari = 0;
	private float  siviAcisi=0.0f;
	private float siviDonusZamani = 0.0f;
	
	
	public BF_Sahne_12(World _dunya,Game oyun){
		dunya = _dunya;
		Graphics g = oyun.getGraphics();
		
		levelResmi = g.newPixmap("level_12.png", Graphics.PixmapFormat.ARGB8888);
		siviResmi = g.newPixmap("level_12_icin_sivi.png", Graphics.PixmapFormat.ARGB8888);
		siyahResmi = g.newPixmap("level_12_icin_siyah.png", Graphics.PixmapFormat.ARGB8888);
		
		// Each continued piece begins with a space, so the tokenizer keeps the pairs apart. The
		// path holds 20 pairs, and kenarSayisi becomes 20.
		String gelen = "M 0,129 80,129 80,0 66.800426,3.1809544 66.800426,64.859414" +
				" 64.195004,68.860991 64.195004,1.7457596 52.623281,3.185502" +
				" 52.623281,36.355271 48.059941,33.218385 48.059941,14.763616" +
				" 35.633397,10.645682 35.633397,90.200201 32.421329,93.963561" +
				" 32.421329,2.0000787 18.800829,2.585948 18.800829,45.072185" +
				" 12.463626,49.906994 12.463626,4.4356436 0,0 z";
		int o;
	
		StringTokenizer st = new StringTokenizer(gelen);
		StringTokenizer sayim_icin = new StringTokenizer(gelen);
		kenarSayisi = 0;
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
			
			
			// The y flip turns 66.800426,64.859414 into (66.800426, 63.140586).
			eVeri[to] = new Vec2(o_iks,128 - o_ye);
			to++;
		}
//*******	Level oluşturma İşlemi	**********************************************************
		
		ChainShape engebe = new ChainShape();
		engebe.createChain(eVeri, kenarSayisi);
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
		f.friction = 0.9f;
		f.restitution = 0.3f;
		b2_level.createFixture(f);					
		b2_level.setUserData(this);
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Time is summed until it passes 0.05 s, then the angle moves 0.03 rad and the sum resets
		// to 0. The leftover time is dropped, so at most one step happens per call.
		siviDonusZamani += deltaTime;
		if(siviDonusZamani > 0.05){
			siviAcisi += 0.03;
			// After 210 steps the angle is 6.3, which is at least 2π, so it snaps back to 0. A
			// full turn therefore takes at least 10.5 s.
			if(siviAcisi >= Math.PI * 2.0)
				siviAcisi = 0.0f;
			siviDonusZamani = 0.0f;
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		g.drawDunyaNesnesi(siviResmi, 42, 122,siviAcisi);
		// Bu pixmap içinde siyahın olduğu izi ifade ediyor.
		g.drawDunyaNesnesi(siyahResmi, 43, 128.9f - yumurtaMiktari,0);
		// The level picture is drawn last, so it lies over the liquid and black layers.
		g.drawPixmap(levelResmi, 0 + G.ox, 0 +G.oy);
	}
	
	public void kabukluYumurtaAzalt(){
		// Each call raises the black layer by 0.18, drawing it at y = 128.9 - yumurtaMiktari.
		// After 10 calls it is at 127.1. There is no upper bound.
		yumurtaMiktari += 0.18f;
	}
}
