package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

/**
 * A boss that sways around a fixed centre; the sway widens as its health drops. Once destroyed, it
 * spins and shrinks away over 0.2 s before vanishing.
 */
public class BuyukSiyah implements EkranNesneleri {
	private World dunya;
	Body b2_buyukSiyah;
	FizikNesnesiUretimi fizik;
	private Pixmap[] buyukSiyahResmi = new Pixmap[5];
	private float hareketZamani=0;
	public int saglik=25;
	private int sagligaBagliDegisken = saglik;
	private float gozKirmiziSayaci = 0;
	public boolean silinsin_mi = false;
	private boolean yoketmeSureci = false; // Dönerek yok olacak
	private float yoketmeSuresi; 		  // Dönerek yok olma süresi
	private float yoketmeSuresiSabit;
	private boolean yokOlmaYonu;		  // Rastgele sağa ya da sola dönerek yok olacak
	private boolean yokOlmaSesiDuyuldu = false;
	private float sonAci;
	private float sonKonum_x;
	private float sonKonum_y;
	private float buyuk_kucuk;			  // Yokolurken küçülme faktörü
	private float icAci = 0;  // İçteki yapın açısı - dönsün
	private float ortaAci = 0;  // Ortadaki yapın açısı - dönsün
	private float disAci = 0;  // Dıştaki yapın açısı - dönsün
	float x;
	float y;
	
	public BuyukSiyah(Game _oyun, World _dunya, float _x, float _y, EsasHucre _esasHucre) {
		super();
		dunya=_dunya;
		x=_x;
		y=_y;
		Graphics g = _oyun.getGraphics();
		
		buyukSiyahResmi[0] = g.newPixmap("big_black_01_dis.png", Graphics.PixmapFormat.ARGB8888);
		buyukSiyahResmi[1] = g.newPixmap("big_black_02_orta.png", Graphics.PixmapFormat.ARGB8888);
		buyukSiyahResmi[2] = g.newPixmap("big_black_03_ic.png", Graphics.PixmapFormat.ARGB8888);
		buyukSiyahResmi[3] = g.newPixmap("big_black_04_goz.png", Graphics.PixmapFormat.ARGB8888);
		buyukSiyahResmi[4] = g.newPixmap("big_black_05_goz_kirmizi.png", Graphics.PixmapFormat.ARGB8888);
		
		buyukSiyahOlustur();
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Obje ekrandan silinecek mi
		if(silinsin_mi)
		{
			// Position and angle are taken before the body is destroyed, since the shrinking
			// animation is drawn from them after the body is gone.
			if(b2_buyukSiyah!=null)
			{
				sonKonum_x = b2_buyukSiyah.getPosition().x;
				sonKonum_y = b2_buyukSiyah.getPosition().y;
				sonAci=b2_buyukSiyah.getAngle();
				yoketmeSureci = true;
				yoketmeSuresi = yoketmeSuresiSabit=0.2f;
				Random rasgele = new Random();
				yokOlmaYonu = rasgele.nextBoolean(); // Sağa ya da sola dönerek yok olacak
				dunya.destroyBody(b2_buyukSiyah); // Cisim dünyadan siliniyor
				b2_buyukSiyah.setUserData(null); // Cisme bağlı değer siliniyor
				b2_buyukSiyah=null; // Cisim iyice bellekten siliniyor
			}
		} //	if(silinsin_mi)
		
		// A zero time step (for example, while paused) cancels the shrinking animation at once.
		if(deltaTime==0)
			yoketmeSureci = false;
		if(yoketmeSureci)  // Yok olma süreci başlamış, sona doğru ilerliyor
		{
			if(!yokOlmaSesiDuyuldu) { // Yok olma sesi duyulmadıysa çal kardeşim
				Assets.yokOldu_buyukSiyah.play(0.9f);
				yokOlmaSesiDuyuldu = true;
			} // if(!yokOlmaSesiDuyuldu)
			
			yoketmeSuresi -= deltaTime;
			
			if(yoketmeSuresi>0) // Yok olma süresi devam ediyor, döne döne ve küçüle küçüle yok olacak
			{
				// The ratio goes from 1 down to 0 over the animation; e.g. 0.1 s left of 0.2 s
				// draws at half size.
				buyuk_kucuk = yoketmeSuresi/yoketmeSuresiSabit; // Oranı bulup, büyüklüğe çarpıyoruz
				if(yokOlmaYonu)
					sonAci+=20*deltaTime;
				else
					sonAci-=20*deltaTime;
			}
			else
				yoketmeSureci = false;
		} // if(yoketmeSureci)  // Yok olma süreci

		if(b2_buyukSiyah != null) {
	
			// Hareket ettirmek için
			hareketZamani+=deltaTime;
			// The timer wraps after one full sine period (2π s).
			if(hareketZamani>=(Math.PI*2))
				hareketZamani=0;
			
			// Health is sampled only at the start of each period, so a hit does not make the sway
			// amplitude jump in the middle of a swing.
			if(hareketZamani==0) // Yeni turda sağlığa bağlı değer güncelleniyor
				sagligaBagliDegisken = saglik;
		
			
			// Horizontal amplitude is 25 minus health: 0 at full health 25, 15 at health 10.
			x = (float) (40 + Math.sin(hareketZamani)*(25- sagligaBagliDegisken));
			int dikey = 0; // Sağlık 13'ün altına düşünce dikey salınım da başlıyor
			// Below health 13 a vertical swing starts at twice the frequency; e.g. health 10 gives
			// amplitude 3.
			if(sagligaBagliDegisken < 13)
				dikey = 13-sagligaBagliDegisken;
			y = (float) (100 + Math.sin(hareketZamani*2)*dikey);
				
			float aci = b2_buyukSiyah.getAngle();
			b2_buyukSiyah.setTransform(new Vec2(x,y), aci);
				
			disAci = hareketZamani + aci;
			ortaAci = aci - hareketZamani *2 ;
			icAci = aci + hareketZamani *4 ;
			
			
			// Vuruldu şekli sayaç bitene kadar gösteriliyor
			if(gozKirmiziSayaci>0) 
				gozKirmiziSayaci-=deltaTime;
			else 
				gozKirmiziSayaci = 0;
	
		} // if(b2_buyukSiyah != null)

		// Sağlığı bittiyse silinecek
		if(saglik<=0)
			silinsin_mi = true;
		
	} // public void update(float deltaTime)

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {

		if(b2_buyukSiyah != null){
			
			// Dış gövde
			g.drawDunyaNesnesi(buyukSiyahResmi[0], b2_buyukSiyah.getPosition().x, b2_buyukSiyah.getPosition().y, disAci);

			// Orta katman
			g.drawDunyaNesnesi(buyukSiyahResmi[1], b2_buyukSiyah.getPosition().x, b2_buyukSiyah.getPosition().y, ortaAci);

			// İç katman
			g.drawDunyaNesnesi(buyukSiyahResmi[2], b2_buyukSiyah.getPosition().x, b2_buyukSiyah.getPosition().y, icAci);
			
			if(gozKirmiziSayaci == 0)
				g.drawDunyaNesnesi(buyukSiyahResmi[3], b2_buyukSiyah.getPosition().x, b2_buyukSiyah.getPosition().y, b2_buyukSiyah.getAngle()); // Göz - Normal gözü
			else
				g.drawDunyaNesnesi(buyukSiyahResmi[4], b2_buyukSiyah.getPosition().x, b2_buyukSiyah.getPosition().y, b2_buyukSiyah.getAngle()); // Göz - Vuruldu kırmızı göz

			
		} // if(b2_buyukSiyah != null)
		
		if(b2_buyukSiyah == null)
			if(yoketmeSureci) {
				g.drawDunyaNesnesiBuyukKucuk(buyukSiyahResmi[0], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);		// Dış gövde
				g.drawDunyaNesnesiBuyukKucuk(buyukSiyahResmi[1], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);		// Orta katman
				g.drawDunyaNesnesiBuyukKucuk(buyukSiyahResmi[2], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);		// İç katman
				g.drawDunyaNesnesiBuyukKucuk(buyukSiyahResmi[4], sonKonum_x, sonKonum_y, sonAci, buyuk_kucuk);
			}
	} // public void present(Graphics g, boolean oyunuDurdur)

	
	//  Belirtilen konuma oluşturulması için
	public void konumBelirle(float _x, float _y) {
		x=_x;
		y=_y;
	}

	public void buyukSiyahOlustur() {
		fizik = new FizikNesnesiUretimi(dunya);
		// The body is placed at x and y; konumBelirle only takes effect if it is called before
		// this runs.
		b2_buyukSiyah = fizik.buyukSiyahOlustur(4.8f, x, y);
		b2_buyukSiyah.setUserData(this);
	}


	public void vuruldu() {
		saglik--;
		gozKirmiziSayaci = 0.35f;
		Assets.vuruldu_buyukSiyah.play(1);
	}

	
} // public class BuyukSiyah implements EkranNesneleri {
