/*
 * Runs a respawning ice-cube body. The constructor claims a slot from yer and creates the body,
 * and update plays a damped grow-in stored in buyuk_kucuk. tepikle pushes the body, frees its slot
 * and starts a timer that calls kucult every 0.65 seconds. Once the scale reaches 0.4 or less,
 * silinsin_mi is set. The next update destroys the body and, after yenidenOlusmaBeklemeSuresi,
 * builds a new one at a newly claimed slot.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class BuzKupu implements EkranNesneleri{

	
	Body b2_yiyecek;
	/**
	 * Only marks the cube; the body is destroyed on the next update, not here.
	 */
	public boolean silinsin_mi = false;
	public Pixmap[] yiyecekResmi = new Pixmap[5];
	private float gecenZaman = 0;
	private int hangiyiyecek = 0;
	private float buyuk_kucuk = 0.01f;
	public boolean tepiklendi = false;
	float x; 
	float y;
	public int yiyeceginYeri;
	private World dunya;
	FizikNesnesiUretimi fizik;
	private YerGosterici yer;
	private float tepiklemeSiddeti;
	private Vec2 tepiklemeYonu;
	private float buzKupununOmru = 0;
	/**
	 * Once true, update stops snapping buyuk_kucuk back to 1, so the shrinking done by kucult
	 * persists.
	 */
	private boolean yiyecekDidikleniyor;
	private float yenidenOlusmaBeklemeSuresi;
	
	public BuzKupu(Game _oyun, World _dunya, int _hangiyiyecek, YerGosterici _yer, float _yenidenOlusmaBeklemeSuresi){
		yenidenOlusmaBeklemeSuresi = _yenidenOlusmaBeklemeSuresi;
		dunya = _dunya;
		hangiyiyecek = _hangiyiyecek;
		yer = _yer;
		yiyecekOlustur();
		Graphics g = _oyun.getGraphics();
		yiyecekResmi[0] = g.newPixmap("buz_kupu.png", PixmapFormat.ARGB8888);
		yiyecekResmi[1] = g.newPixmap("buz_kupu.png", PixmapFormat.ARGB8888);
		yiyecekResmi[2] = g.newPixmap("buz_kupu.png", PixmapFormat.ARGB8888);
		yiyecekResmi[3] = g.newPixmap("buz_kupu.png", PixmapFormat.ARGB8888);
		yiyecekResmi[4] = g.newPixmap("buz_kupu.png", PixmapFormat.ARGB8888);
		
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		if(silinsin_mi && b2_yiyecek != null){
			dunya.destroyBody(b2_yiyecek);
			b2_yiyecek.setUserData(null);
			b2_yiyecek = null;
			// Restarting the clock here makes the respawn wait count from the moment of
			// destruction.
			gecenZaman = 0;
		}
		if(tepiklendi){
			buzKupununOmru += deltaTime;
			if(buzKupununOmru >= 0.65){
				kucult();
				buzKupununOmru = 0;
			}
		}
		gecenZaman += deltaTime; //Buzkupu her yaratıldığında belli bir salınımla büyüyecek
		if(gecenZaman < 1.0f){ //gecenZaman 1 saniye geçinceye kadar sönümlü salınım formülü uygulanacak. 1 saniye geçince buzKupu eski büyüklüğüne dönecek.
			float degisken = gecenZaman * 3;
			double gr_i = 1;
			double gr_m = 4.8;
			double gr_o = 1.4;
			// At gecenZaman 0 the scale is 0; at 1 second degisken is 3 and the scale is about
			// 1.005, so the later snap to 1 is nearly seamless.
			buyuk_kucuk = (float)(1-((Math.exp(-gr_i*degisken))*(Math.sin((degisken*gr_m)+gr_o)/Math.sin(gr_o))));
		}
		if(gecenZaman >= 1.0f && !yiyecekDidikleniyor){
			buyuk_kucuk = 1.0f;
		}
		if(gecenZaman > yenidenOlusmaBeklemeSuresi && b2_yiyecek == null){
			silinsin_mi = false;
			yiyecekOlustur();
			// Resetting gecenZaman replays the grow-in for the new cube.
			gecenZaman = 0;			
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if(b2_yiyecek != null){
			if(buyuk_kucuk == 1.0f){
				g.drawDunyaNesnesi(yiyecekResmi[hangiyiyecek], b2_yiyecek.getPosition().x, b2_yiyecek.getPosition().y, b2_yiyecek.getAngle());
			}else{
				g.drawDunyaNesnesiBuyukKucuk(yiyecekResmi[hangiyiyecek], b2_yiyecek.getPosition().x, b2_yiyecek.getPosition().y, b2_yiyecek.getAngle(), buyuk_kucuk);
			}
		}
	}
	
	public void yiyecekOlustur(){
		yiyeceginYeri = yer.yerTahsisEt(hangiyiyecek);
		x = yer.tahsis_x(yiyeceginYeri); 
		y = yer.tahsis_y(yiyeceginYeri);
		fizik = new FizikNesnesiUretimi(dunya);
		b2_yiyecek = fizik.YiyecekOlustur(2.7f, x, y);
		b2_yiyecek.setUserData(this);
		yiyecekDidikleniyor = false;
	}
	
	public void tepikle(float aci, float siddet){
		// The force is 7.5 times siddet along angle aci in radians; for siddet 2 and aci 0 the
		// force is (15, 0).
		tepiklemeSiddeti = 7.5f*siddet;
		float x = (float) (tepiklemeSiddeti*Math.cos(aci));
		float y = (float) (tepiklemeSiddeti*Math.sin(aci));
		tepiklemeYonu = new Vec2(x,y);
		tepiklendi = true;
		// Random spin impulse in the range -7.5 to 7.5.
		if(b2_yiyecek != null)
			b2_yiyecek.applyAngularImpulse((float)(((Math.random()-0.5)*15)));
		if(b2_yiyecek != null)
			b2_yiyecek.applyForceToCenter(tepiklemeYonu);
		yer.firlatilaninYeriniBosalt(hangiyiyecek);
	}
	
	/**
	 * Moves every fixture into G.GROUP_GENEL; setFilterData is called again so the changed filter
	 * takes effect in the world.
	 */
	public void yiyecekGorevdeArtikCarpisabilsin(){
		for(Fixture f = b2_yiyecek.getFixtureList(); f != null ; f = f.getNext()){
			Filter filitre = f.getFilterData();
			filitre.groupIndex = G.GROUP_GENEL;
			f.setFilterData(filitre);
		}
	}

	public void kucult(){
		// Each call lowers the scale by 0.03, so a cube at 1.0 needs about twenty calls to fall to
		// 0.4.
		yiyecekDidikleniyor = true;
		if(buyuk_kucuk > 0.4){
			buyuk_kucuk -= 0.03;
		}else{
			tepiklendi = false;
			silinsin_mi = true;
		}
	}

	
}
