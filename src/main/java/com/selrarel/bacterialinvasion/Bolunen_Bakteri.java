/*
 * Drives one bacterium that owns a Box2D body, and draws it. The caller builds it, calls
 * bakteriOlustur to make the body, then calls update and present each frame. While the food cell's
 * body exists, update compares the distance to it frame by frame. Closing in gives long swims
 * along the heading; otherwise it rolls in place sooner. Setting silinsin_mi makes the next update
 * destroy the body, and a 0.1 s shrinking spin is then drawn from the saved pose.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public class Bolunen_Bakteri implements EkranNesneleri {
	
	//true yapildiginda bakteri bir sonraki update'te yok edilir
	public boolean silinsin_mi=false; 
	
	public Pixmap[] bakteriResmi=new Pixmap[4]; //yuzerken kullanilan resimler
	public Pixmap[] bakteriResmiYuvarlanirken=new Pixmap[2]; //yuvarlanirken yalnizca bunlar olsun	
	int hangi_resim=0;
	int hangi_resim_yuvarlanirken=0;
	private float gecenZaman=0;
    private float gecenZaman_yuvarlanma_icin=0;
    /**
     * The first swim lasts 1 to 2 s; tazele draws again from the same range.
     */
    private float yuzme_suresi=(float)((Math.random()*1)+1);
    private float rasgele_donus_hizi=0;
	private boolean simdi_yuvarlaniyor_mu=false;
	private float eski_yiyecek_mesafesi=-1;
	private float simdiki_yiyecek_mesafesi;
	/**
	 * Only the spawn point handed to bakteriOlustur; once the body exists, position is read from
	 * b2_bakteri instead.
	 */
	public float x;
	public float y;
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
    
	// box2d deki karsiligi:
	Body b2_bakteri;	
	FizikNesnesiUretimi fizik;

	public Bolunen_Bakteri(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {
		
		dunya=_dunya;
		x=_x;
		y=_y;		
		yiyecek=_esasHucre;
		
		Graphics g = _oyun.getGraphics();
		bakteriResmi[0] = g.newPixmap("bolunen_bakteri_01.png", PixmapFormat.ARGB8888);
		bakteriResmi[1] = g.newPixmap("bolunen_bakteri_02.png", PixmapFormat.ARGB8888);
		bakteriResmi[2] = g.newPixmap("bolunen_bakteri_03.png", PixmapFormat.ARGB8888);
		bakteriResmi[3] = g.newPixmap("bolunen_bakteri_02.png", PixmapFormat.ARGB8888);
		
		bakteriResmiYuvarlanirken[0]=g.newPixmap("bolunen_bakteri_yuvarlanirken_01.png", PixmapFormat.ARGB8888);
		bakteriResmiYuvarlanirken[1]=g.newPixmap("bolunen_bakteri_yuvarlanirken_02.png", PixmapFormat.ARGB8888);				
	}
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {

		// Runs once per removal, because the body is nulled here; the physics and drawing blocks
		// below then skip it.
		if(silinsin_mi&&b2_bakteri!=null){			
			//yok olma animasyonu icin son konum ve aciyi sakla
			sonKonum_x=b2_bakteri.getPosition().x;
			sonKonum_y=b2_bakteri.getPosition().y;		
			sonAci=b2_bakteri.getAngle();
			// Both values are set so the scale below can be the share of time left.
			yoketmeSureci=true;yoketmeSuresiSabit=0.1f;yoketmeSuresi=0.1f; //0.1 sn
			Random rasgele=new Random();
			yokOlmaYonu=rasgele.nextBoolean();			
			
			dunya.destroyBody( b2_bakteri );
			b2_bakteri.setUserData(null);
			b2_bakteri=null;
		}
		
		if( deltaTime==0 ) yoketmeSureci=false;  //deltaTime 0 ise yok olma animasyonu iptal
		
		if ( yoketmeSureci==true ){			
			
			yoketmeSuresi-=deltaTime;
			
			if ( yoketmeSuresi>0 ){				
				// Example: after 0.04 s of the 0.1 s, 0.06 remains, so the scale is 0.6.
				buyuk_kucuk=yoketmeSuresi/yoketmeSuresiSabit; //sonlara dogru 1 -->0				
				if ( yokOlmaYonu==true ){
					// At 20 rad/s, the 0.1 s animation turns the image by about 2 radians in
					// total.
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
			
			float dx = yiyecek.b2_hucre.getPosition().x - b2_bakteri.getPosition().x;
			float dy = yiyecek.b2_hucre.getPosition().y - b2_bakteri.getPosition().y;
			simdiki_yiyecek_mesafesi=(float)Math.sqrt((dx * dx) + (dy * dy));		
						
			if ( eski_yiyecek_mesafesi!=-1 && !simdi_yuvarlaniyor_mu ){  // by default -1
				// Getting closer by more than 0.01 gives a 6 to 12 s swim; otherwise a 0.5 to 1 s
				// swim. This is drawn again every swimming frame; a roll keeps it.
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
			// Both counters step every 0.05 s, so the four-frame swim loop takes 0.2 s; slots 1
			// and 3 use the same image.
			if(gecenZaman>=0.05){ //bakterinin yuzerken hangi pozisyonu olsun	
				hangi_resim=(hangi_resim+1)%4;
				hangi_resim_yuvarlanirken=(hangi_resim_yuvarlanirken+1)%2;
				gecenZaman=0;
			}
			
			gecenZaman_yuvarlanma_icin+=deltaTime;
			
			// The roll runs while the timer is between yuzme_suresi and yuzme_suresi+1. Each frame
			// of it zeroes the linear velocity and reapplies the spin.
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
				if(buzlu) hizin_siddeti=5;
				
				double aci=b2_bakteri.getAngle();		
				// Adding pi/2 points the motion along the body's own y axis. At angle 0 this gives
				// velocity (0, 25), or (0, 5) when buzlu is set.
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
		
		// After removal only the saved pose is left, so the first roll image is drawn there at the
		// shrinking scale.
		if ( b2_bakteri==null && yoketmeSureci==true ){
			g.drawDunyaNesnesiBuyukKucuk( bakteriResmiYuvarlanirken[0], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk );
		}
	}
		
	public void konumBelirle(float _x, float _y){
		x=_x; y=_y;
	}
	
	public void bakteriOlustur(){
		fizik=new FizikNesnesiUretimi(dunya);
		// The user data links the body back to this object; update clears it again when the body
		// is destroyed.
		b2_bakteri=fizik.BolunenBakteriOlustur(4.5f, x, y);		
		b2_bakteri.setUserData(this);
		// The starting spin is random, between -15 and 15.
		b2_bakteri.setAngularVelocity((float) Math.random()*30-15);
	}
	
	/**
	 * Only the swim time and the removal flag are reset; a new body still needs bakteriOlustur.
	 */
	public void tazele(){
		yuzme_suresi=(float)((Math.random()*1)+1);
		silinsin_mi=false;
	}
}
