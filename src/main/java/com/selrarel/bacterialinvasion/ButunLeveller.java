/*
 * Runs the level-select screen as a jbox2d scene: one kinematic body carries every level label,
 * and vertical drags move it between a lower and an upper limit. A short tap is hit-tested against
 * a grid of label boxes. If the tapped level is at or below Settings.hangiLevelde, the next update
 * switches to that level's screen. The scroll offset is written to Settings.menuKonumu and saved
 * in pause, then added back in the constructor.
 */
package com.selrarel.bacterialinvasion;

import android.graphics.Point;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Screen;

import java.util.List;
import java.util.StringTokenizer;

import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class ButunLeveller extends Screen {
	float baslangic_y; 			// Dokunulduğundaki y konumu
	float bitis_y; 				// O anki y konumu
	/**
	 * Y of b2_hepsi at TOUCH_DOWN; each drag event offsets this fixed value instead of adding to
	 * the last position.
	 */
	float onceki_konum_in_box2d;// Konum sürüklenmesi başlamadan önceki konumu, box2d olarak aldık
	Game oyun;
	Graphics g;
	World dunya;
	Body b2_hepsi;
	float alt_sinir;
	EtiketlerArkaPlani etiketlerArkaPlani;
	
	final int levelSayisi = G.levelSayisi;
	LevelEtiketi[] levelEtiketi;	// Seviyelerin etiketleri dizilerde tutuluyor
	LevelEtiketi_Secilen levelEtiketi_Secilen;

	private AnaMenuyeDon anaMenuyeDon;
	Point tap_baslangic = new Point();
	Point tap_bitis = new Point();
	private int secilenLevel = 0;

	private boolean geciciParla = false;
	private int geciciSecilenLevel = 0;
	/**
	 * Pixel distance, scaled by G.skala, that separates a tap from a drag; it is used both to
	 * cancel the temporary highlight and to accept a selection.
	 */
	private float kabulEdilebilirSuruklenmeMesafesi = 13;
	
	// Menünün başlangıç noktası box2d'de
	private float baslangic_noktasi = 104;
	
	int kenarSayisi;
	Vec2[] eVeri;
	float ust_sinir;
	Body b2_sinirlar;
	private int carpan;
	
	public ButunLeveller(Game game) {
		super(game);
		oyun = game;
		g = oyun.getGraphics();
		Vec2 yerCekimi = new Vec2(-23, 0);
		dunya = new World(yerCekimi);
		dunya.setAutoClearForces(true);

		//***********************************************
		// İşte her şey buraya oturup kalkacak - b2_hepsi
		//***********************************************
		FizikNesnesiUretimi fizik = new FizikNesnesiUretimi(dunya);
		//  x-,y-,x+,y+
		b2_hepsi = fizik.KinematikDikdortgenOlustur(9, baslangic_noktasi, 29, baslangic_noktasi+20);
		// Taken before the saved offset is applied, so the limit is always relative to the
		// unscrolled start.
		alt_sinir = b2_hepsi.getPosition().y-10; // Bundan fazla aşağı çekilemez - ki alttaki etiketlerin de görünmesi gerek

		float kaldigimYer = Settings.menuKonumu;
		
		// Adds the stored scroll offset so the menu reopens where pause left it.
		b2_hepsi.setTransform(new Vec2(b2_hepsi.getPosition().x,b2_hepsi.getPosition().y+kaldigimYer),0);
		
		    // Arkaplan etiketi, orası geniş level etiketlerinin arkasında görünmesi için önce oluşturuluyor
			etiketlerArkaPlani = new EtiketlerArkaPlani(oyun, 40,64);
		    
		    // Bütün level etiketlerini tutan benim
		    levelEtiketi = new LevelEtiketi[levelSayisi];
			for (int i = 0; i < levelEtiketi.length; i++) {
				// Labels are placed four per row, 30 units apart from x=19, rows stepping 24 units
				// down from y=66; e.g. i=5 gives (49, 42) and level number 6.
				levelEtiketi[i] = new LevelEtiketi(oyun, b2_hepsi, (i%4)*30+19, 66-(i/4)*24,i+1);
			}
			
			// Seçilen level etiketi
			levelEtiketi_Secilen = new LevelEtiketi_Secilen(oyun, b2_hepsi);
			
			// Ana menüye dön butonu
			anaMenuyeDon = new AnaMenuyeDon(oyun, 70,9,0);  
			
			
			// Each token is an offset added to a running sum, and y is flipped as 128 minus the
			// sum, giving the points (6,124), (58,124), (58,102), (6,102).
			StringTokenizer st = new StringTokenizer("6,4 52,0 0,22 -52,0");
			kenarSayisi = st.countTokens();
			
			eVeri = new Vec2[kenarSayisi];
		
	        int to=0;
	        float o_iks=0,o_ye=0;
	        while(st.hasMoreTokens()) 
	        {
	        	String s=new String(st.nextToken());
	        	
	        	String[] sa=s.split(",");
	        	float iks = Float.parseFloat(sa[0]);
	        	float ye = Float.parseFloat(sa[1]);
				o_iks += iks;
				o_ye += ye;
				eVeri[to]= new Vec2(o_iks, 128-o_ye);
	        	to++;
	        }
	        // Counts the extra rows needed for levels past 15 at three per row, rounded up; e.g.
	        // 21 levels gives ceil(6/3)=2, so ust_sinir = 128+48 = 176.
	        carpan=0;
	        if (levelSayisi>15)
	        	carpan=(int) Math.ceil(((float)(levelSayisi-15))/3.0f);

			ust_sinir = 128+carpan*24;
			// Only the first two points, the upper edge, are raised, by the same amount as
			// ust_sinir.
			eVeri[0].y+=carpan*24;
			eVeri[1].y+=carpan*24;
	        //Tanımladık - Oluşturuyoruz
	        ChainShape engebe = new ChainShape();
	        engebe.createChain(eVeri,kenarSayisi);
	        engebe.createLoop(eVeri,kenarSayisi); // Engebenin yaratılmış olur
	        
			BodyDef govdeTanimi = new BodyDef();
			govdeTanimi.type = BodyType.STATIC;
			govdeTanimi.position.x=0;
			govdeTanimi.position.y=0;
			b2_sinirlar = dunya.createBody(govdeTanimi);
			
			FixtureDef f = new FixtureDef();
			f.shape = engebe;
			f.density = 0.001f;
			f.friction =0.01f;
			f.restitution=0.1f; // Sekme faktörü
	        
	        oyun.reklamiHemenGizle();
	}

	@Override
	public void update(float deltaTime) {
		// jbox2d step with 8 velocity and 3 position iterations.
		dunya.step(deltaTime, 8, 3);
		anaMenuyeDon.update(deltaTime,false); // Dokunma olunca ses çalması için
		
		// secilenLevel is set on TOUCH_UP but acted on here at the start of the next update, so a
		// tap opens its level one frame later. Values above 21 fall through to default.
		if((secilenLevel != 0) && (secilenLevel <= Settings.hangiLevelde))  {
			
			
			switch (secilenLevel) {
			case 1:	oyun.setScreen(new BF_Level_01(oyun)); break;
			case 2:	oyun.setScreen(new BF_Level_02(oyun)); break;
			case 3:	oyun.setScreen(new BF_Level_03(oyun)); break;
			case 4:	oyun.setScreen(new BF_Level_04(oyun)); break;
			case 5:	oyun.setScreen(new BF_Level_05(oyun)); break;
			case 6:	oyun.setScreen(new BF_Level_06(oyun)); break;
			case 7:	oyun.setScreen(new BF_Level_07(oyun)); break;
			case 8:	oyun.setScreen(new BF_Level_08(oyun)); break;
			case 9:	oyun.setScreen(new BF_Level_09(oyun)); break;
			case 10:oyun.setScreen(new BF_Level_10(oyun)); break;
			case 11:oyun.setScreen(new BF_Level_11(oyun)); break;
			case 12:oyun.setScreen(new BF_Level_12(oyun)); break;
			case 13:oyun.setScreen(new BF_Level_13(oyun)); break;
			case 14:oyun.setScreen(new BF_Level_14(oyun)); break;
			case 15:oyun.setScreen(new BF_Level_15(oyun)); break;
			
			case 16:oyun.setScreen(new BF_Level_16(oyun)); break;
			case 17:oyun.setScreen(new BF_Level_17(oyun)); break;
			case 18:oyun.setScreen(new BF_Level_18(oyun)); break;
			case 19:oyun.setScreen(new BF_Level_19(oyun)); break;
			case 20:oyun.setScreen(new BF_Level_20(oyun)); break;
			
			case 21:oyun.setScreen(new BF_Level_21(oyun)); break;
			
			default: break;
			}
		} // if (secilenLevel != 0)...
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

		// Key events are drained here but trigger no action.
		int len = keyEvents.size();
		for (int j = 0; j < len; j++) {
			Input.KeyEvent event = keyEvents.get(j);
			if (event.type == Input.KeyEvent.KEY_UP) {
				int keyCode = event.keyCode;
			}
		}
		len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

				// When the back button claims the event, or is pressed but not yet dragged off,
				// the menu ignores the touch entirely.
				boolean donuyor_mu = anaMenuyeDon.ekrandaBirseylerOldu(event);
				
				if (!donuyor_mu && !anaMenuyeDon.donuyor_mu_basildi_ama_cekilmedi) {
					
				
					if(event.type == Input.TouchEvent.TOUCH_DOWN)
					{
						tap_baslangic.set(event.x,event.y);			// Dokunma noktası
						baslangic_y=bitis_y=event.y;					// Box2d objesinin başlangıçtaki konumu olacak
						onceki_konum_in_box2d = b2_hepsi.getPosition().y;

						for (int j = 0; j < levelEtiketi.length; j++) {

							// Etiketin ekrandaki sol üst köşesi
							int ex = (int) (G.ox+((levelEtiketi[j].b2_hepsi.getPosition().x - 10)*10*G.skala) + (j%3)*24*10*G.skala);
							int vay = (int) (G.oy+((128-levelEtiketi[j].b2_hepsi.getPosition().y - 10)*10*G.skala) + (j/3)*24*10*G.skala);
							// Boxes are 200*G.skala pixels square, which is 20 world units.
							if (inBounds(event.x, event.y, ex, vay, (int)(200*G.skala),(int)(200*G.skala))){
								geciciParla = true;
								geciciSecilenLevel = j+1;
								break;
							} else {
								// Reset on each miss; the break on a hit is what keeps it true.
								geciciParla = false;
							}
						}
					} 
					
					//touch drag
					if(event.type == Input.TouchEvent.TOUCH_DRAGGED)
					{
						bitis_y=event.y;
						
						// Şimdi farkı bulup, oyunun skalasına göre çarpıp ekliyoruz
						float aradaki_fark = bitis_y-baslangic_y; // Örneğin -20 ya da +30
						
						// İlk böl 10'un yanı sıra bir de oyun skalasına göre (skala=1 ya kendimiz nokta tablet gibi ise)
						float yeni_konum_in_box2d = onceki_konum_in_box2d-((aradaki_fark/10/G.skala));
						Vec2 konum = new Vec2(b2_hepsi.getPosition().x, yeni_konum_in_box2d);

						// alt_sinir menüyü daha aşağı çekmeyi engelliyor
						if ((yeni_konum_in_box2d >= alt_sinir) && (yeni_konum_in_box2d<=ust_sinir))
							b2_hepsi.setTransform(konum,0);
						tap_bitis.set(event.x, event.y);
						int farkx = tap_bitis.x - tap_baslangic.x ;
						int farky = tap_bitis.y - tap_baslangic.y ;
						double hipotenus = Math.sqrt(farkx * farkx + farky * farky);
						// Once the finger has moved past the threshold, the press counts as a
						// scroll and the temporary highlight is dropped.
						if(hipotenus>kabulEdilebilirSuruklenmeMesafesi*G.skala)
							geciciParla = false;
					}
	
					//touch up
					if(event.type == Input.TouchEvent.TOUCH_UP)
					{
						tap_bitis.set(event.x, event.y);
						int farkx = tap_bitis.x - tap_baslangic.x ;
						int farky = tap_bitis.y - tap_baslangic.y ;
						double hipotenus = Math.sqrt(farkx * farkx + farky * farky);
						if(hipotenus<kabulEdilebilirSuruklenmeMesafesi*G.skala)
						{
							// Cleared first, so a short tap on empty space removes the selection.
							// A locked label still plays the sound and is stored, but update and
							// present act only when it is at or below hangiLevelde.
							secilenLevel = 0;
							for (int j = 0; j < levelEtiketi.length; j++) {
								
								// Etiketin ekrandaki sol üst köşesi
								int ex = (int) (G.ox+((levelEtiketi[j].b2_hepsi.getPosition().x - 10)*10*G.skala) + (j%3)*24*10*G.skala);
								int vay = (int) (G.oy+((128-levelEtiketi[j].b2_hepsi.getPosition().y - 10)*10*G.skala) + (j/3)*24*10*G.skala);

								if (inBounds(event.x, event.y, ex, (vay), (int)(200*G.skala),(int)(200*G.skala))){
									Assets.levelSec.play(1);
									secilenLevel = j+1;
									break;
								}
								
							} 
						}
						else
							geciciParla = false;
					} // if(event.type == TouchEvent.TOUCH_UP)
					
				}
			
		} // for (int i = 0; i < len; i++) {

	} // public void update(float deltaTime) {
		

	@Override
	public void present(float deltaTime) {
		g.sahneyiTemizle();
		
		// Drawn before the labels so it stays behind them.
		etiketlerArkaPlani.present(g,false);
		
		// Level etiketleri ekrana basılıyor
		for (int i = 0; i < levelEtiketi.length; i++) {
			
			// Positions each label on the same three-column, 24-unit grid that the hit test uses.
			levelEtiketi[i].KonumBelirle((i%3)*24+0, 0-(i/3)*24);
			levelEtiketi[i].present(g,false);
			
			// The persistent highlight for the confirmed selection; the block below adds the
			// temporary one shown while a press is held.
			if((secilenLevel == i+1) && (secilenLevel <= Settings.hangiLevelde)) {
				levelEtiketi_Secilen.KonumBelirle((i%3)*24+0, 0-(i/3)*24);
				levelEtiketi_Secilen.present(g,false);
			} 

			// Asıl seçilen level değişmemiş oluyor ancak sürüklenme yaptığında görüntü olarak seçili level değişiyor gibi oluyor
			// ve bırakıldığında seçilen level yine eski levele geri dönüyor.
			if(geciciParla && (geciciSecilenLevel == i+1) && (geciciSecilenLevel <= Settings.hangiLevelde)) {
				levelEtiketi_Secilen.KonumBelirle((i%3)*24+0, 0-(i/3)*24);
				levelEtiketi_Secilen.present(g,false);
			} 
			
		} 
		
		anaMenuyeDon.present(g,false);
		
		
		
	}


	// Bir tıklamanın hangi kareye denk geldiğini anlamak için
	private boolean inBounds(int hedefx, int hedefy, int x, int y, int width,
			int height) {
		// Bounds are inclusive on both sides, so the last pixel is x + width − 1.
		return hedefx >= x && hedefx <= x + width - 1 && hedefy >= y
				&& hedefy <= y + height - 1;
	}

	@Override
	public void pause() {

		// Şu anki konumu bulup, kaydediyoruz -- en başa göre int bir değer olacak
		 
		Settings.menuKonumu = (int)(b2_hepsi.getPosition().y-10-baslangic_noktasi);
		
		// Writes the settings to storage so the offset lasts after the screen is left.
		Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}


}
