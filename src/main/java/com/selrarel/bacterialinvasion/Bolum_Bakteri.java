package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

/**
 * A bacterium with a Box2D body that swims along its facing for a random time, then spins in place
 * for one second, and shrinks and spins away for 0.2 s after being flagged for removal.
 */
public class Bolum_Bakteri implements EkranNesneleri {
	
	//true yapildiginda bakteri bir sonraki update'te yok edilir
	public boolean silinsin_mi=false; 
	
	public Pixmap[] bakteriResmi=new Pixmap[4]; //yuzerken kullanilan resimler
	public Pixmap[] bakteriResmiYuvarlanirken=new Pixmap[2]; //yuvarlanirken yalnizca bunlar olsun	
	int hangi_resim=0;
	int hangi_resim_yuvarlanirken=0;
	private float gecenZaman=0;
    private float gecenZaman_yuvarlanma_icin=0;
    private float yuzme_suresi=(float)((Math.random()*1)+1);
    private float rasgele_donus_hizi=0;
	private boolean simdi_yuvarlaniyor_mu=false;
	private float eski_yiyecek_mesafesi=-1;
	private float simdiki_yiyecek_mesafesi;
	private float x;
	private float y;
	private float sonKonum_x;
	private float sonKonum_y;
	private float sonAci;
	private World dunya;
	EsasHucre yiyecek;
	public boolean buzlu=false;
	
	//bakteri yok olmaya basladiginda
    private boolean yokOlmaYonu; //true ise saat yonu tersine donecek.
    private boolean yoketmeSureci=false;  //bakterinin vuruldugunda yok olma sureci basladi mi
    private float yoketmeSuresi;    //sn
    private float yoketmeSuresiSabit;  //sn
    private float buyuk_kucuk; //bakterinin buyuklugu 1 --> 0
    private boolean vurulmaSesiDuyuldu=false;    
	
	// box2d deki karsiligi:
	Body b2_bakteri;	
	FizikNesnesiUretimi fizik;

	public Bolum_Bakteri(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {
		
		dunya=_dunya;
		x=_x;
		y=_y;		
		yiyecek=_esasHucre;
		
		Graphics g = _oyun.getGraphics();
		bakteriResmi[0] = g.newPixmap("bolum_bakteri_01.png", PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bolum_bakteri_02.png", PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bolum_bakteri_03.png", PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bolum_bakteri_02.png", PixmapFormat.ARGB8888);
		
		bakteriResmiYuvarlanirken[0]=g.newPixmap("bolum_bakteri_yuvarlanirken_01.png", PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1]=g.newPixmap("bolum_bakteri_yuvarlanirken_02.png", PixmapFormat.ARGB8888);				
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {

		// The last pose is copied before destroyBody, since the death animation is drawn from
		// these fields once the body is gone; the flag stays set, but the null check below keeps
		// this from running twice.
		if(silinsin_mi&&b2_bakteri!=null){			
			//yok olma animasyonu icin son konum ve aciyi sakla
			sonKonum_x=b2_bakteri.getPosition().x;
			sonKonum_y=b2_bakteri.getPosition().y;		
			sonAci=b2_bakteri.getAngle();
			// yoketmeSuresi counts down while yoketmeSuresiSabit keeps the start value, so their
			// ratio gives a scale from 1 down to 0.
			yoketmeSureci=true;yoketmeSuresiSabit=0.2f;yoketmeSuresi=0.2f; //0.2 sn
			Random rasgele=new Random();
			yokOlmaYonu=rasgele.nextBoolean();			
			
			dunya.destroyBody( b2_bakteri );
			// User data is cleared so nothing reading this body later gets back a link to this
			// object.
			b2_bakteri.setUserData(null);
			b2_bakteri=null;
		}
		
		// A zero frame time cancels the death animation, so the shrink is never drawn on such a
		// frame.
		if( deltaTime==0 ) yoketmeSureci=false;  //deltaTime 0 ise yok olma animasyonu iptal
		
		if ( yoketmeSureci==true ){	
			//Vurulma sesi
			if(vurulmaSesiDuyuldu==false){ 
				Assets.vuruldu_bolum.play(0.5f);
				vurulmaSesiDuyuldu=true;
			}
			
			yoketmeSuresi-=deltaTime;
			
			if ( yoketmeSuresi>0 ){				
				// Example: with 0.1 s left of 0.2 s the scale is 0.5.
				buyuk_kucuk=yoketmeSuresi/yoketmeSuresiSabit; //sonlara dogru 1 -->0				
				if ( yokOlmaYonu==true ){
					// Spins at 20 rad/s in the chosen direction while shrinking.
					sonAci+=20*deltaTime;
				}else {
					sonAci-=20*deltaTime;
				}				
			}else {
				yoketmeSureci=false;				
			}
		}
		
		// yiyecege yaklasiyorsa uzun sure yuz, yaklasmiyorsa kisa surede yuvarlan
		if ( yiyecek.b2_hucre!=null && b2_bakteri!=null ){
			
			//bakteri haritadan cikmissa (40,100) konumuna tasi
			if(b2_bakteri.getPosition().x<0 || b2_bakteri.getPosition().x>80 || b2_bakteri.getPosition().y<0 || b2_bakteri.getPosition().y>128){
				// Bodies that leave the 80 x 128 area are sent back to (40,100) with angle 0.
				b2_bakteri.setTransform(new Vec2(40,100), 0);
			}
			
			float dx = yiyecek.b2_hucre.getPosition().x - b2_bakteri.getPosition().x;
			float dy = yiyecek.b2_hucre.getPosition().y - b2_bakteri.getPosition().y;
			simdiki_yiyecek_mesafesi=(float)Math.sqrt((dx * dx) + (dy * dy));		
						
			// -1 marks that no distance has been measured yet, so the first frame only records
			// one. During a roll the swim time is kept, so the roll lasts its full second.
			if ( eski_yiyecek_mesafesi!=-1 && !simdi_yuvarlaniyor_mu ){  // by default -1
				// A drop of more than 0.01 counts as getting closer and allows a long swim;
				// anything else leads to a roll soon. This runs every swimming frame, so
				// yuzme_suresi is drawn again each such frame.
				if ( eski_yiyecek_mesafesi-simdiki_yiyecek_mesafesi>0.01f){
					
					yuzme_suresi=(float)((Math.random()*6)+6); //6-12 sn arasi yonunu korusun
					
				} else {
					
					yuzme_suresi=(float)((Math.random()*0.5)+0.5); //0.5-1 sn
					
				}
				eski_yiyecek_mesafesi=simdiki_yiyecek_mesafesi;
			}else{
				eski_yiyecek_mesafesi=simdiki_yiyecek_mesafesi;
			}
			
		}
		
		if(b2_bakteri!=null){
			
			gecenZaman+=deltaTime;		
			// Every 0.05 s both frame indexes advance; the swim set has 4 frames and the roll set
			// has 2.
			if(gecenZaman>=0.05){ //bakterinin yuzerken hangi pozisyonu olsun	
				hangi_resim=(hangi_resim+1)%4;
				hangi_resim_yuvarlanirken=(hangi_resim_yuvarlanirken+1)%2;
				gecenZaman=0;
			}
			
			gecenZaman_yuvarlanma_icin+=deltaTime;
			
			if (gecenZaman_yuvarlanma_icin>=yuzme_suresi ){				
				// yuvarlanmaya basla
				if ( rasgele_donus_hizi==0 ){
					rasgele_donus_hizi = (float) ((Math.random()*10)+7); //7-17 arasi
					if ( Math.random()<0.5 ){
						rasgele_donus_hizi=-rasgele_donus_hizi; //-17 --> -7
					}
				}
				b2_bakteri.setAngularVelocity(rasgele_donus_hizi);
				b2_bakteri.setLinearVelocity(new Vec2(0,0));
				simdi_yuvarlaniyor_mu=true;
				// yuvarlanmayi bitir
				if ( gecenZaman_yuvarlanma_icin>=yuzme_suresi+1 ){
					b2_bakteri.setAngularVelocity(0); //dur
					gecenZaman_yuvarlanma_icin=0;
					rasgele_donus_hizi=0;
					simdi_yuvarlaniyor_mu=false;
				}				
			} else {
				
				float hizin_siddeti=25;
				// A frozen bacterium moves at 5 instead of 25.
				if(buzlu) hizin_siddeti=5;
				
				double aci=b2_bakteri.getAngle();		
				// The angle is offset by PI/2 so that at angle 0 the velocity points along +y.
				// Example: at angle 0 with speed 25 the velocity is (0, 25).
				Vec2 hiz=new Vec2((float)Math.cos(Math.PI/2+aci)*hizin_siddeti,(float)Math.sin(Math.PI/2+aci)*hizin_siddeti);			
				b2_bakteri.setLinearVelocity(hiz); //bakteri acisina gore yonleniyor
			}
		}		
	}
	
	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		
		if(b2_bakteri!=null){
			if(simdi_yuvarlaniyor_mu){
				g.drawDunyaNesnesi( bakteriResmiYuvarlanirken[hangi_resim_yuvarlanirken], b2_bakteri.getPosition().x,
						b2_bakteri.getPosition().y, b2_bakteri.getAngle());
			}else{
				g.drawDunyaNesnesi( bakteriResmi[hangi_resim], b2_bakteri.getPosition().x,
						b2_bakteri.getPosition().y, b2_bakteri.getAngle());
			}
		}
		
		// After the body is destroyed, only the shrinking sprite is drawn, at the saved pose.
		if ( b2_bakteri==null && yoketmeSureci==true ){
			g.drawDunyaNesnesiBuyukKucuk( bakteriResmiYuvarlanirken[0], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk );
		}
	}
		
	public void konumBelirle(float _x, float _y){
		x=_x; y=_y;
	}
	
	public void bakteriOlustur(){
		fizik=new FizikNesnesiUretimi(dunya);			
		// Creates the body from x, y and a second corner at (x+4, y+9.5).
		b2_bakteri=fizik.BolumBakteriOlustur(x, y, x+4, y+9.5f);
		b2_bakteri.setUserData(this);
		// Starts with a random spin between -15 and 15.
		b2_bakteri.setAngularVelocity((float) Math.random()*30-15);
		vurulmaSesiDuyuldu=false;
	}
	
	/**
	 * Gets an object ready for reuse with a new short first swim of 1 to 2 s and clears the
	 * removal flag.
	 */
	public void tazele(){
		yuzme_suresi=(float)((Math.random()*1)+1);
		silinsin_mi=false;
	}
}
