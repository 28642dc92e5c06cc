/*
 * Represents a bacterium that sleeps, wakes and then swims, with its state held in uykuDurumu and
 * set from outside. In state 0 its body is rotated directly each frame. In state 1 the body is
 * switched to dynamic and, after 1.5 seconds, moves to state 2. State 2 pushes it forward every
 * frame and gives it an angular impulse every 7 seconds. Setting silinsin_mi destroys the body but
 * keeps its last pose for a 0.2-second shrink-and-spin animation. bakteriOlustur needs
 * konumBelirle to have been called first.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

public class Uykucu implements EkranNesneleri{

	Body b2_bakteri;
	FizikNesnesiUretimi fizik;
	private World dunya; // fizige baglanmak icin her yerde lazim.
	
	private float x,y; // world icin.

	private float sonKonum_x,sonKonum_y,sonAci;
	private float yoketmeSuresi,buyuk_kucuk,yoketmeSuresiSabit;
	private boolean yokOlmaYonu;
	public boolean silinsin_mi=false;
	
	public Pixmap[] bakteriResmi=new Pixmap[3];
	
	int hangi_resim=0;
	int hangi_resim_yuvarlanirken=0;
	
	private boolean yoketmeSureci=false;
	public boolean buzlu=false;
	public int uykuDurumu=0; // 0 uyuyor, 1 yakazada, 2 uyanık.
	private float yakazaSuresi=0;
	private Vec2 kuvvet = new Vec2();
	private float yonDegisikligiicinSayim=0;
	/**
	 * A random initial heading between 0 and 2π, also applied when the body is created.
	 */
	private float yonu = (float) (Math.random()*Math.PI*2);
	private boolean donusYonu;
	private int donusHizi;
	EsasHucre yiyecek;

	public Uykucu(Game _oyun, World _dunya, float _x,float _y,EsasHucre _esasHucre){

		Random rasgele = new Random();
		donusYonu = rasgele.nextBoolean();
		// Spin speed of 1 to 5 radians per second while asleep.
		donusHizi = rasgele.nextInt(5)+1;

		dunya=_dunya;
		x=_x;
		y=_y;
		yiyecek=_esasHucre;
				
		Graphics g=_oyun.getGraphics();
		bakteriResmi[0]=g.newPixmap("uykucu_uyuyor.png", PixmapFormat.ARGB8888);
		bakteriResmi[1]=g.newPixmap("uykucu_yakaza.png", PixmapFormat.ARGB8888);
		bakteriResmi[2]=g.newPixmap("uykucu_uyanik.png", PixmapFormat.ARGB8888);
	}
		
	@Override
	public void update(float deltaTime,boolean oyunuDurdur){	
		
		// The pose is copied before destroyBody, because the body is released straight after.
		if(silinsin_mi && b2_bakteri != null) {
				sonKonum_x = b2_bakteri.getPosition().x;
				sonKonum_y = b2_bakteri.getPosition().y;
				sonAci = b2_bakteri.getAngle();
				yoketmeSureci = true;
				yoketmeSuresiSabit = 0.2f;
				yoketmeSuresi = 0.2f;
				Random rasgele = new Random();
				yokOlmaYonu = rasgele.nextBoolean();
				dunya.destroyBody(b2_bakteri);
				b2_bakteri.setUserData(null);
				b2_bakteri = null;
		}
		
		// A zero deltaTime cancels the shrink animation, so a dying bacterium vanishes at once.
		if(deltaTime==0){
			yoketmeSureci=false;
		}
	
		if(yoketmeSureci==true){					
			yoketmeSuresi-=deltaTime;			
			if(yoketmeSuresi>0){				
				// The fraction of time left: 0.1 of 0.2 seconds gives a draw scale of 0.5.
				buyuk_kucuk=yoketmeSuresi/yoketmeSuresiSabit;					
				if(yokOlmaYonu==true){
					// Spins at 20 radians per second in the randomly chosen direction.
					sonAci+=deltaTime*20;
				}else{
					sonAci-=deltaTime*20;
				}
					
			}else{				
				yoketmeSureci=false;
			}		
		}
		
		if(b2_bakteri != null){

			if(uykuDurumu==0){
				if (donusYonu) {
					yonu += donusHizi*deltaTime;
				} else {
					yonu -= donusHizi*deltaTime;
				}
				// setTransform overrides any rotation from the physics step each frame.
				b2_bakteri.setTransform(b2_bakteri.getPosition(),yonu);
			}
			if(uykuDurumu==1){
				// The type changes only if the body is currently KINEMATIC, so this happens once.
				if(	b2_bakteri.getType()==BodyType.KINEMATIC) b2_bakteri.setType(BodyType.DYNAMIC);
				yakazaSuresi+=deltaTime;
				// yakazaSuresi is never reset, so it counts only time spent in state 1.
				if(yakazaSuresi>1.5f){
					uykuDurumu=2;
				}
			}
			if(uykuDurumu==2) {
				// The force points 90° from the body angle: at angle 0 it is (0,1), scaled by 3 to
				// (0,3).
				kuvvet.set((float) Math.cos(b2_bakteri.getAngle()+Math.PI/2), (float) Math.sin(b2_bakteri.getAngle() + Math.PI / 2));
				float kuvvetSiddeti = 3;
				kuvvet.mulLocal(kuvvetSiddeti);
				b2_bakteri.applyForceToCenter(kuvvet);
				yonDegisikligiicinSayim += deltaTime;
				// Every 7 seconds an impulse of ±5 is applied, its sign set by donusYonu, and the
				// counter starts over.
				if (yonDegisikligiicinSayim > 7) {
					int itmeSiddeti = 5;
					if (donusYonu) {
						b2_bakteri.applyAngularImpulse(itmeSiddeti);
					} else {
						b2_bakteri.applyAngularImpulse(-itmeSiddeti);
					}
					yonDegisikligiicinSayim = 0;
				}
			}
		}	
	}

	@Override 
	public void present(Graphics g, boolean oyunuDurdur) {
		if(b2_bakteri!=null){			
			// The image index is the state, so uykuDurumu must stay between 0 and 2.
			hangi_resim=uykuDurumu;
			g.drawDunyaNesnesi(bakteriResmi[hangi_resim],b2_bakteri.getPosition().x,b2_bakteri.getPosition().y,b2_bakteri.getAngle());										
		}
		if(b2_bakteri==null&&yoketmeSureci==true){
			// The shrink animation always uses the awake image, whatever the state was before.
			g.drawDunyaNesnesiBuyukKucuk(bakteriResmi[2],sonKonum_x, sonKonum_y, sonAci,buyuk_kucuk);		
		}
	}

	public void konumBelirle(float _x, float _y){
		x=_x;
		y=_y;
	}
	public void bakteriOlustur(){
		fizik = new FizikNesnesiUretimi(dunya);
		b2_bakteri = fizik.UykucuOlustur(5, x,y);
		b2_bakteri.setUserData(this);
		b2_bakteri.setTransform(b2_bakteri.getPosition(),yonu);
	}	
}
