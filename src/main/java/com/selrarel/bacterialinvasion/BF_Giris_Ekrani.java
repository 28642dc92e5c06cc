/*
 * Runs the main menu: update reads the touch events and moves each element's timer forward, and
 * present draws the scene and menu from the positions and highlight flags that update leaves
 * behind. Each slide-in has its own timer, settled flag and position field, and each one eases
 * through hizliBaslaYavasBitir along a quarter sine from a start to an end coordinate. Touch-down
 * and drag only move highlights. Touch-up acts: it opens the next screen, opens or closes the exit
 * dialog, or finishes the Activity. The cikisaBasildi flag controls the dialog's animation in
 * update, its drawing in present and its Yes/No handling.
 */
package com.selrarel.bacterialinvasion;

import android.app.Activity;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Input.TouchEvent;
import com.selrarel.framework.Pixmap;
import com.selrarel.framework.Screen;

import java.util.List;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

/**
 * Main menu screen. The selrarel curtain comes first, then the title band, the three menu buttons
 * and the bacterium slide in one after another. The exit button opens a yes/no dialog with a
 * speech balloon. A gravity-free JBox2D world runs the background scene, and every contact
 * callback is left empty.
 */
public class BF_Giris_Ekrani extends Screen implements ContactListener
{
	Game oyun;
	Activity aktivite;
	Otobus_Klasik otobus_01;
	
	int bagisiklik_sayisi=1;
	int yokEdilenBakteriSayisi=0;
	float skala;
	AtisYonuBelirleyici atis;
	
	
	// selrarel perde işte olayları
	private float selrarelAsagiKayis=0.0f;
    /**
     * Seconds since the first update; the curtain begins to move once this passes the 5 s wait.
     */
    private float selrarelKisaBekleme=0.0f;
    private boolean selrarelGitti=false;
    /**
     * Seconds since the curtain began to slide, passed to selrarelPerde as a sine angle in
     * radians.
     */
    private float selrarelAciZaman=0.0f; 
	
	
	private float oyununAdiKusagiZamani=0.0f;
	private boolean oyununAdiKusagiYerlesti =false;
	/**
	 * Starts 100 scaled units above G.oy and slides down to 60 once its timer passes 5.3 s.
	 */
	private float oyununAdiKusagi_y=-100.0f*G.skala+G.oy;
	
	private boolean anaMenuOynaBasili=false;
	private float anaMenuOynaZamani=0.0f;
	private boolean anaMenuOynaYerlesti=false;
	/**
	 * Each menu button starts at x 800 scaled and slides left to 147.866, which is about where its
	 * hit box starts at 147.
	 */
	private float anaMenuOyna_x=800.0f*G.skala+G.ox;
	
	private boolean anaMenuYardimBasili=false;
	private float anaMenuYardimZamani=0.0f;
	private boolean anaMenuYardimYerlesti=false;
	private float anaMenuYardim_x=800.0f*G.skala+G.ox;
	
	private boolean anaMenuCikisBasili=false;
	private float anaMenuCikisZamani=0.0f;
	private boolean anaMenuCikisYerlesti=false;
	private float anaMenuCikis_x=800.0f*G.skala+G.ox;
	
	private float anaMenuBakteriZamani=0.0f;
	private boolean anaMenuBakteriYerlesti=false;
	/**
	 * The bacterium starts at y 1280 scaled and rises to 824.
	 */
	private float anaMenuBakteri_y=1280.0f*G.skala+G.oy;
	
	
	// giriş ekranı daha önce yüklendiyse giriş animasyonu atlanır
	World dunya;
	BF_Giris_Sahne level;
	/**
	 * Set by the constructor argument; the _goruldu flag below makes the timer jump it triggers
	 * happen on a single update only.
	 */
	private boolean giris_ekrani_ilk_defa_yuklenmiyor;
	private boolean giris_ekrani_ilk_defa_yuklenmiyor_goruldu=false;
	
	
	private Pixmap selrarel_giris;
	private Pixmap oyununAdiKusagi;
	private Pixmap anaMenuOyna;
	private Pixmap anaMenuOynaTuruncu;
	private Pixmap anaMenuYardim;
	private Pixmap anaMenuYardimTuruncu;
	private Pixmap anaMenuCikis;
	private Pixmap anaMenuCikisTuruncu;
	private Pixmap anaMenuBakteri;
	
	// çıkmak için dikdörtgen çıkıyor bunun için kullanılanlar
	
	private boolean anaMenuCikisIcinHayirBasili=false;
	private float anaMenuCikisIcinHayirZamani=0.0f;
	private boolean anaMenuCikisIcinHayirYerlesti=false;
	/**
	 * Start positions of the dialog buttons; the No handler in update writes these values back so
	 * the next opening replays the slide-in.
	 */
	private float anaMenuCikisIcinHayir_x=800.0f*G.skala+G.ox;
	
	private boolean anaMenuCikisIcinEvetBasili=false;
	private float anaMenuCikisIcinEvetZamani=0.0f;
	private boolean anaMenuCikisIcinEvetYerlesti=false;
	private float anaMenuCikisIcinEvet_x=800.0f*G.skala+G.ox;
	
	private Pixmap anaMenuCikisIcinHayir;
	private Pixmap anaMenuCikisIcinHayirAcikRenk;
	private Pixmap anaMenuCikisIcinEvet;
	private Pixmap anaMenuCikisIcinEvetAcikRenk;
	private Pixmap anaMenuBalon;
	
	//çıkmak için söylenen mesajın animasyonu
	private float anaMenuBalonZamani=0.0f;
	private boolean anaMenuBalonYerlesti=false;
	private float anaMenuBalon_x=(190+225)*G.skala+G.ox;
	private float anaMenuBalon_y=(100+40+1010)*G.skala+G.oy;
	/**
	 * Stays 0 until the first update with the dialog open sets it from the balloon's easing.
	 */
	private float anaMenuBalon_skala=0.0f;
	
	/**
	 * True while the exit dialog is open; set by releasing on the exit button and cleared by No.
	 */
	private boolean cikisaBasildi=false;
	OyunuDurdur oyunuDurdur;
	public BF_Giris_Ekrani(Game oyun, boolean ilkDefaYuklenmiyor)
	{
		
		super(oyun);
		this.oyun=oyun;
		// The cast needs the Game implementation to be an Activity, or the constructor throws
		// ClassCastException; the reference is used to finish the Activity on a confirmed exit.
		aktivite=(Activity) oyun;
		giris_ekrani_ilk_defa_yuklenmiyor=ilkDefaYuklenmiyor;
		
		
		
		Vec2 yerCekimi=new Vec2(0.0f,0.0f);// yerçekimsiz box2d dünyası
		dunya=new World(yerCekimi);
		dunya.setAutoClearForces(true); //her adımdan sonra kuvvetler temizlenecek
		level=new BF_Giris_Sahne(dunya,oyun);
		
		Graphics g=oyun.getGraphics();
		
		//resimler seçili dile göre yükleniyor
		String dil=Settings.dil;
		// Only the curtain and the bacterium images are shared across languages; every other file
		// name gets the Settings.dil suffix, so each language needs its own full set of images.
		selrarel_giris=g.newPixmap("selrarel_giris.png",PixmapFormat.ARGB8888);
		oyununAdiKusagi=g.newPixmap("ana_menu_oyunun_adi_kusagi_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuOyna=g.newPixmap("ana_menu_oyna_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuOynaTuruncu=g.newPixmap("ana_menu_oyna_turuncu_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuYardim=g.newPixmap("ana_menu_yardim_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuYardimTuruncu=g.newPixmap("ana_menu_yardim_turuncu_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuCikis=g.newPixmap("ana_menu_cikis_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuCikisTuruncu=g.newPixmap("ana_menu_cikis_turuncu_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuBakteri=g.newPixmap("ana_menu_bakteri.png",PixmapFormat.ARGB8888);
		anaMenuCikisIcinHayir=g.newPixmap("ana_menu_cikis_icin_hayir_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuCikisIcinHayirAcikRenk=g.newPixmap("ana_menu_cikis_icin_hayir_acik_renk_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuCikisIcinEvet=g.newPixmap("ana_menu_cikis_icin_evet_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuCikisIcinEvetAcikRenk=g.newPixmap("ana_menu_cikis_icin_evet_acik_renk_"+dil+".png",PixmapFormat.ARGB8888);
		anaMenuBalon=g.newPixmap("ana_menu_balon_"+dil+".png",PixmapFormat.ARGB8888);
		
		// Only its durdu_mu flag is read here, and it is passed to the scene in present.
		oyunuDurdur=new OyunuDurdur(oyun,74.0f,122.0f,atis);
		
		
		dunya.setContactListener(this);
	}
	
	/**
	 * Touches are handled before the timers; after a release on Play or Help calls setScreen, the
	 * rest of this update still runs on this screen.
	 */
	@Override
	public void update(float deltaTime) {
        
		List<TouchEvent> touchEvents=oyun.getInput().getTouchEvents();
		oyun.getInput().getKeyEvents();
		//dokunma olayları sıra ile işleniyor
		int len=touchEvents.size();
        for(int i=0;i<len;i++)
        {
        	TouchEvent event=touchEvents.get(i);
        	// Touch-down and drag apply the same highlight rules, so a finger sliding
        	// across the buttons moves the orange highlight with it. Pressing Play or Help clears
        	// the exit highlight.
        	if (event.type == TouchEvent.TOUCH_DOWN) // dokunma başladı
        	{
        		// The menu hit boxes are 504×114 scaled at x 147, with tops at 300, 445 and 589.
        		// At scale 1 with zero offsets, the Play box covers x 147..650 and y 300..413,
        		// because inBounds stops at width-1.
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(300*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuOynaBasili=true;
        			anaMenuCikisBasili=false;
        		}
        		else
        		{
        			anaMenuOynaBasili=false;
        		}
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(445*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuYardimBasili=true;
        			anaMenuCikisBasili=false;
        		}
        		else
        		{
        			anaMenuYardimBasili=false;
        		}
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(589*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuCikisBasili=true;
        		}
        		else
        		{
        			// While the dialog is open the exit highlight is not cleared by touches
        			// elsewhere, so the exit button stays orange; touching Play or Help still
        			// clears it.
        			if (!cikisaBasildi)
        				anaMenuCikisBasili=false;
        		}
        		
        		// The No box is 322×102 at (240,725) and the Yes box is 206×102 at (578,725). Both
        		// are tested even while the dialog is hidden, but present shows their flags only
        		// when cikisaBasildi is set.
        		if (inBounds(event,(int)(240*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(322*G.skala),(int)(102*G.skala)))
        		{
        			anaMenuCikisIcinHayirBasili=true;
        		}
        		else
        		{
        			anaMenuCikisIcinHayirBasili=false;
        		}
        		
        		if (inBounds(event,(int)(578*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(206*G.skala),(int)(102*G.skala)))
        		{
        			anaMenuCikisIcinEvetBasili=true;
        		}
        		else
        		{
        			anaMenuCikisIcinEvetBasili=false;
        		}
        	}
        	if (event.type == TouchEvent.TOUCH_DRAGGED) // sürükleme
        	{
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(300*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuOynaBasili=true;
        			anaMenuCikisBasili=false;
        		}
        		else
        		{
        			anaMenuOynaBasili=false;
        		}
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(445*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuYardimBasili=true;
        			anaMenuCikisBasili=false;
        		}
        		else
        		{
        			anaMenuYardimBasili=false;
        		}
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(589*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			anaMenuCikisBasili=true;
        		}
        		else
        		{
        			if (!cikisaBasildi)
        				anaMenuCikisBasili=false;
        		}
        		
        		if (inBounds(event,(int)(240*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(322*G.skala),(int)(102*G.skala)))
        		{
        			anaMenuCikisIcinHayirBasili=true;
        		}
        		else
        		{
        			anaMenuCikisIcinHayirBasili=false;
        		}
        		
        		if (inBounds(event,(int)(578*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(206*G.skala),(int)(102*G.skala)))
        		{
        			anaMenuCikisIcinEvetBasili=true;
        		}
        		else
        		{
        			anaMenuCikisIcinEvetBasili=false;
        		}
        	}
        	// Only the release point decides the action, not where the touch began.
        	if (event.type == TouchEvent.TOUCH_UP) // dokunma bitti
        	{
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(300*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			Assets.tap.play(1);
        			oyun.setScreen(new ButunLeveller(oyun));
        		}
        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(445*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
        		{
        			Assets.tap.play(1);
        			oyun.setScreen(new YardimEkrani(oyun));
        		}
        		// The Yes box is tested first, and its else branch holds the exit and No checks,
        		// so a release inside it cannot open the dialog. With the dialog closed, it only
        		// sets a highlight flag that is never drawn.
        		if (inBounds(event,(int)(578*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(206*G.skala),(int)(102*G.skala)))
        		{
        			anaMenuCikisIcinEvetBasili=true;
        			if (cikisaBasildi)
        			{
        				Assets.tap.play(1);
        				aktivite.finish();
        			}
        			
        		}
        		else
        		{
	        		if (inBounds(event,(int)(147*G.skala+G.ox),(int)(589*G.skala+G.oy), (int)(504*G.skala),(int)(114*G.skala)))
	        		{
	        			// Opening the dialog plays the question sound. The dialog timers continue
	        			// from their current values, which are zero on the first opening and after
	        			// a No.
	        			Assets.cikmak_mi.play(1);
	        			cikisaBasildi=true;
	        			
	        		}
	        		else
	        		{
	        			if (cikisaBasildi )
		        		{
		        			if (inBounds(event,(int)(240*G.skala+G.ox),(int)(725*G.skala+G.oy), (int)(322*G.skala),(int)(102*G.skala)))
		        			{
		        				Assets.tap.play(1);
		        				// No resets every dialog timer, position and settled flag, and
		        				// drops the exit highlight. The balloon scale is not reset here,
		        				// but the next dialog update overwrites it.
		        				anaMenuCikisIcinEvetBasili=false;
		        				cikisaBasildi=false;
		        				anaMenuBalonZamani=0.0f;
		        				anaMenuCikisIcinEvetZamani=0.0f;
		        				anaMenuCikisIcinHayirZamani=0.0f;
		        				
		        				anaMenuCikisIcinHayir_x=800.0f*G.skala+G.ox;
		        				anaMenuCikisIcinEvet_x=800.0f*G.skala+G.ox;
		        				anaMenuBalon_x=(190+225)*G.skala+G.ox;
		        				anaMenuBalon_y=(100+40+1010)*G.skala+G.oy;
		        				anaMenuCikisIcinHayirYerlesti=false;
		        				anaMenuCikisIcinEvetYerlesti =false;
		        				anaMenuBalonYerlesti=false;
		        				
		        				anaMenuCikisBasili=false;
		        			}
		        		}
	        		}
        		}
        	}
        }

        // Runs once. It marks the curtain gone and sets each slide timer to 5, equal to
        // beklemeKistasi, so the band and Play start 0.3 s later and the bacterium 0.9 s later,
        // without the 5 s wait. The curtain's own timer keeps running, but the curtain is no
        // longer drawn.
        if (!giris_ekrani_ilk_defa_yuklenmiyor_goruldu && giris_ekrani_ilk_defa_yuklenmiyor)
        {
        	selrarelGitti=true;
			anaMenuBakteriZamani=5; // yukarı kaydırma
			anaMenuCikisZamani=5;
			anaMenuYardimZamani=5;
			anaMenuOynaZamani=5;
			oyununAdiKusagiZamani=5;
    		
        	giris_ekrani_ilk_defa_yuklenmiyor_goruldu=true;
        	//animasyonu durdur
        	
        }
        float beklemeKistasi=5.0f;
        
        // The curtain stays still for beklemeKistasi seconds (5 s), then slides down over about
        // 1.57 s until selrarelPerde marks it gone.
        selrarelKisaBekleme=selrarelKisaBekleme+deltaTime;
        // selrarelPerde sets selrarelGitti on the frame the angle reaches PI/2, so from then on
        // neither this branch nor the curtain drawing runs.
        if (!selrarelGitti) //selrarel perdesi henüz gitmemiş ise
        	if (selrarelKisaBekleme>beklemeKistasi)
        	{
        		
        		selrarelAciZaman+=1.0f*deltaTime;
        		selrarelAsagiKayis=selrarelPerde(selrarelAciZaman);
        	}
        
        oyununAdiKusagiZamani=oyununAdiKusagiZamani+deltaTime;

        if (!oyununAdiKusagiYerlesti)
        	if (oyununAdiKusagiZamani>beklemeKistasi+0.3f)
        	{
        		// Time past the start, doubled, becomes the sine angle. The position reaches its
        		// end at angle PI/2, 0.785 s in, but the settled flag waits for angle PI, 1.57 s
        		// in, and holds the end value meanwhile. For example, 0.262 s in gives angle 0.524
        		// and sin 0.5, so y = -100 + 160·0.5 = -20 scaled.
        		float zamaninAyari=(oyununAdiKusagiZamani-(beklemeKistasi+0.3f))*2;
        		
        		oyununAdiKusagi_y=hizliBaslaYavasBitir(-100.0f*G.skala+G.oy, 60.0f*G.skala+G.oy, zamaninAyari);
        		if (zamaninAyari>=Math.PI)
        		{
        			oyununAdiKusagiYerlesti=true;
        		}
        	}

        anaMenuOynaZamani=anaMenuOynaZamani+deltaTime;

        if (!anaMenuOynaYerlesti)
	        if (anaMenuOynaZamani>beklemeKistasi+0.3f)
	        {
	        	float zamaninAyari=(anaMenuOynaZamani-(beklemeKistasi+0.3f))*2;
	        	anaMenuOyna_x=hizliBaslaYavasBitir(800.0f*G.skala+G.ox, 147.866f*G.skala+G.ox, zamaninAyari);
	        	if (zamaninAyari>=Math.PI)
	        	{
	        		anaMenuOynaYerlesti=true;
	        	}
	        }
        anaMenuYardimZamani=anaMenuYardimZamani+deltaTime;

        if (!anaMenuYardimYerlesti)
	        if (anaMenuYardimZamani>beklemeKistasi+0.5f)
	        {
	        	float zamaninAyari=(anaMenuYardimZamani-(beklemeKistasi+0.5f))*2;
	        	anaMenuYardim_x=hizliBaslaYavasBitir(800.0f*G.skala+G.ox,147.866f*G.skala+G.ox, zamaninAyari);
	        	if (zamaninAyari>=Math.PI)
	        	{
	        		anaMenuYardimYerlesti=true;
	        	}
	        }

        anaMenuCikisZamani=anaMenuCikisZamani+deltaTime;

        if (!anaMenuCikisYerlesti)
	        if (anaMenuCikisZamani>beklemeKistasi+0.7f)
	        {
	        	float zamaninAyari=(anaMenuCikisZamani-(beklemeKistasi+0.7f))*2;
	        	anaMenuCikis_x=hizliBaslaYavasBitir(800.0f*G.skala+G.ox, 147.866f*G.skala+G.ox, zamaninAyari);
	        	if (zamaninAyari>=Math.PI)
	        	{
	        		anaMenuCikisYerlesti=true;
	        	}
	        }
	
        anaMenuBakteriZamani=anaMenuBakteriZamani+deltaTime;
        if (!anaMenuBakteriYerlesti)
        	if (anaMenuBakteriZamani>beklemeKistasi+0.9f)
        	{
        		float zamaninAyari=(anaMenuBakteriZamani-(beklemeKistasi+0.9f))*2;
        		anaMenuBakteri_y=hizliBaslaYavasBitir(1280.0f*G.skala+G.oy,(824.0f)*G.skala+G.oy, zamaninAyari);
        		if (zamaninAyari>=Math.PI)
        		{
        			anaMenuBakteriYerlesti=true;
        		}
        	}
        
        // The dialog animations advance only while it is open and have no 5 s wait.
        if (cikisaBasildi)
        {
        	anaMenuCikisIcinHayirZamani=(anaMenuCikisIcinHayirZamani+deltaTime);
        	if (!anaMenuCikisIcinHayirYerlesti)
        		if (anaMenuCikisIcinHayirZamani>0.1)
        		{
        			// At rate 5, No reaches its end 0.1 + PI/10 ≈ 0.41 s after opening. Yes starts
        			// 0.1 s later from x 1138 and lands at about 0.51 s.
        			float zamaninAyari=(anaMenuCikisIcinHayirZamani-(0.1f))*5;
        			anaMenuCikisIcinHayir_x=hizliBaslaYavasBitir(800.0f*G.skala+G.ox, (219.386f+20)*G.skala+G.ox, zamaninAyari);
	        		if (zamaninAyari>=Math.PI)
	        		{
	        			anaMenuCikisIcinHayirYerlesti=true;
	        		}
        		}
        	anaMenuCikisIcinEvetZamani=(anaMenuCikisIcinEvetZamani+deltaTime);
        	if (!anaMenuCikisIcinEvetYerlesti)
        	{
        		if (anaMenuCikisIcinEvetZamani>0.2)
        		{
	    			float zamaninAyari=(anaMenuCikisIcinEvetZamani-(0.2f))*5;
	    			anaMenuCikisIcinEvet_x=hizliBaslaYavasBitir(1138*G.skala+G.ox, (558.658f+20)*G.skala+G.ox, zamaninAyari);
	        		if (zamaninAyari>=Math.PI)
	        		{
	        			anaMenuCikisIcinEvetYerlesti=true;
	        		}
        		}
        	}
        
        	anaMenuBalonZamani=(anaMenuBalonZamani+deltaTime);
        	if (!anaMenuBalonYerlesti)
        		if (anaMenuBalonZamani>0)
        		{
        			// At rate 6, the balloon lands PI/12 ≈ 0.26 s after opening. It moves from
        			// (415,1150) to (175,955) scaled while its scale grows from 0.4 to 1.0.
        			float zamaninAyari=(anaMenuBalonZamani-(0f))*6;
        			anaMenuBalon_x=hizliBaslaYavasBitir((190+225)*G.skala+G.ox, (155+20)*G.skala+G.ox, zamaninAyari);
        			anaMenuBalon_y=hizliBaslaYavasBitir((100+40+1010)*G.skala+G.oy, (15+20+920)*G.skala+G.oy, zamaninAyari);
        			anaMenuBalon_skala=hizliBaslaYavasBitir(0.4f, 1.0f, zamaninAyari);
	        		if (zamaninAyari>=Math.PI)
	        		{
	        			anaMenuBalonYerlesti=true;
	        		}
        		}
        	
        }
        
        
        
	  
   }
	
	 /**
	  * Draw order sets the layering: clear, scene, title band, three buttons, dialog, bacterium,
	  * and the curtain last, so the curtain covers everything until it has slid away.
	  */
	 @Override
	    public void present(float deltaTime) 
	    {
		 	Graphics g=oyun.getGraphics();
		 	
		 	g.sahneyiTemizle();
		 	level.present(g,oyunuDurdur.durdu_mu);
		 	g.drawPixmap(oyununAdiKusagi, 0+G.ox, oyununAdiKusagi_y);
		 	// Each button shows its orange image while its highlight flag from update is set.
		 	if (anaMenuOynaBasili)
		 		g.drawPixmap(anaMenuOynaTuruncu, anaMenuOyna_x, 300.576f*G.skala+G.oy);
		 	else
		 		g.drawPixmap(anaMenuOyna, anaMenuOyna_x, 300.576f*G.skala+G.oy);
		 	if (anaMenuYardimBasili)
		 		g.drawPixmap(anaMenuYardimTuruncu, anaMenuYardim_x, 445.028f*G.skala+G.oy);
		 	else
		 		g.drawPixmap(anaMenuYardim, anaMenuYardim_x, 445.028f*G.skala+G.oy);
		 	if (anaMenuCikisBasili)
		 		g.drawPixmap(anaMenuCikisTuruncu, anaMenuCikis_x, 589.479f*G.skala+G.oy);
		 	else
		 		g.drawPixmap(anaMenuCikis, anaMenuCikis_x, 589.479f*G.skala+G.oy);
		 	if (cikisaBasildi)
		 	{
		 		if (anaMenuCikisIcinHayirBasili)
		 		{
		 			g.drawPixmap(anaMenuCikisIcinHayirAcikRenk, anaMenuCikisIcinHayir_x, 726.0f*G.skala+G.oy);
		 		}
		 		else
		 		{
		 			g.drawPixmap(anaMenuCikisIcinHayir, anaMenuCikisIcinHayir_x, 726.0f*G.skala+G.oy);
		 		}
		 		if (anaMenuCikisIcinEvetBasili)
		 		{
		 			g.drawPixmap(anaMenuCikisIcinEvetAcikRenk, anaMenuCikisIcinEvet_x, 726.0f*G.skala+G.oy);
		 		}
		 		else
		 		{
		 			g.drawPixmap(anaMenuCikisIcinEvet, anaMenuCikisIcinEvet_x, 726.0f*G.skala+G.oy);
		 		}
		 		g.drawPixmapBuyukKucuk(anaMenuBalon, anaMenuBalon_x, anaMenuBalon_y,0, anaMenuBalon_skala);
		 	}
		 	g.drawPixmap(anaMenuBakteri, 45*G.skala+G.ox, anaMenuBakteri_y);
		 	
		 	if (!selrarelGitti)
		 		g.drawPixmap(selrarel_giris, 0+G.ox, 0+G.oy+ selrarelAsagiKayis);
	    }
	 // perdenin aşağı kayma miktarı; açı PI/2'ye ulaşınca perde gitmiş sayılır
	 private float selrarelPerde(float zaman)
	 {
		 // Returns 1280·G.skala·sin(zaman) while zaman is below PI/2; for example, zaman 0.5236
		 // gives 640 scaled. At or past PI/2 it returns 0 and sets selrarelGitti as a side effect.
		 float donusDegeri=0.0f;
		 if (zaman<Math.PI/2)
		 {
			 donusDegeri=(float)(1280*G.skala*Math.sin(zaman));
		 }
		 if (zaman>=Math.PI/2)
		 {
			 selrarelGitti=true;
		 }
		 return donusDegeri;
		 
		}
	 // sinüs ile başlangıçtan bitişe hızlı başlayıp yavaş biten geçiş
	 private float hizliBaslaYavasBitir(float baslangic, float bitis,float aciZaman)
	 {
		 // Sine rises fast near 0 and flattens near PI/2, so the motion starts fast and ends
		 // slowly. Any angle at or above PI/2 returns bitis exactly, which lets callers push the
		 // angle on to PI and still hold the end value.
		 float donusDegeri=0.0f;
		 if (aciZaman<Math.PI/2)
		 {
			 donusDegeri=(float)(baslangic+(bitis-baslangic)*Math.sin(aciZaman));
		 }
		 else
		 {
			 donusDegeri=bitis;
		 }
		 return donusDegeri;
	 }



	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        // Both edges are inclusive, so the box spans x..x+width-1 and y..y+height-1.
        if(event.x >= x && event.x <= x + width - 1 && 
                event.y >= y && event.y <= y + height - 1) 
            return true;
        else
            return false;
    }

	    @Override
	    public void pause() {
	        // Settings are saved through the game's file IO whenever the screen pauses.
	        Settings.save(oyun.getFileIO());
	    }

	    @Override
	    public void resume() {
	    }

	    @Override
	    public void dispose() {
	    }
		@Override
		public void beginContact(Contact contact) {
		}
		@Override
		public void endContact(Contact contact) {
		}
		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		}
		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}
		
	
}
