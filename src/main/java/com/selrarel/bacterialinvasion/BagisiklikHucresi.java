package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Pixmap;

import java.util.Random;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Filter;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

/**
 * Immune cell that grows in with a damped spring scale, can be launched, shrinks and spins out
 * when removed, then respawns at its allocated place.
 */
public class BagisiklikHucresi implements EkranNesneleri{

	Body b2_bagisiklik;

	public boolean silinsin_mi = false; // true olunca hücre yok edilir

	private float yoketmeSuresi;   // yok olma süreci boyunca azalan süre
	private float yoketmeSuresiSabit; // Yok etme durumunda animasyon sabiti
	private boolean yoketmeSureci;    // Yok etme animasyonunun sürüp sürmediğini kontrol eden parametre
	private boolean yokOlmaYonu;      // İki farklı rastgele animasyondan birini seçer...
	private float sonKonum_x;         // Yok edilmeden önceki son konum ...
	private float sonKonum_y;         // ... x ve y
	private float sonAci;             // son açı
	private float buyuk_kucuk_yok_olma; // yok olma sırasındaki ölçek

	public Pixmap[] bagisiklikResmi = new Pixmap[5];// 5 farklı hücreye ait resim

	private float gecenZaman = 0; // oluşma ya da yok olmadan beri geçen süre
	private int hangiBagisiklik = 0;//5 resimden hangisinin çizilecegi
	private float buyuk_kucuk = 0.01f; // hücrenin oluşma sekli icin gereken küçük buyuk.
	// 0 dan 1 e giderken yapilan şekil bozulmasi...
	public boolean tepiklendi = false; // hücre fırlatıldı mı?

	public int beyazCani;
	public int beyazCaniBaslangic = 13;
	public boolean beyaz = false; //Bu hucre beyaz mi?

	private boolean gezegenVar = false; // gezegen bilgisi girildi mi?

	private float tepiklemeSiddeti; // fırlatma şiddeti
	private Vec2 tepiklemeYonu; // fırlatma yönü ve büyüklüğü

	private YerGosterici yer;

	private boolean carpmaSesiDuyuldu = false; // yok olma sesi bir kez çalınsın diye
	
	private int hucreninYeri; // yer göstericiden tahsis edilen yer

	float x;
	float y;

	private Graphics g;

	/**
	 * The body is created before the images load, so bagisiklikOlustur must not depend on the
	 * images.
	 */
	public BagisiklikHucresi(Game _oyun, World _dunya, int _hangiBagisiklik, YerGosterici _yer, float _yenidenOlusmaBeklemeSuresi) {
		yenidenOlusmaBeklemeSuresi = _yenidenOlusmaBeklemeSuresi;
		dunya = _dunya;
		hangiBagisiklik = _hangiBagisiklik;
		yer = _yer;
		bagisiklikOlustur();
		g = _oyun.getGraphics();
		// resimler yüklenir
		bagisiklikResmi[0] = g.newPixmap("bagisiklik_hucresi_01.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[1] = g.newPixmap("bagisiklik_hucresi_02.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[2] = g.newPixmap("bagisiklik_hucresi_03.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[3] = g.newPixmap("bagisiklik_hucresi_04.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[4] = g.newPixmap("bagisiklik_hucresi_05.png", Graphics.PixmapFormat.ARGB8888);
	}

	
	private float yenidenOlusmaBeklemeSuresi;
	private World dunya;
	
	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Saves the last pose before the body is destroyed, because the removal animation keeps
		// drawing from those values.
		if (silinsin_mi && b2_bagisiklik != null) {
			sonKonum_x = b2_bagisiklik.getPosition().x;
			sonKonum_y = b2_bagisiklik.getPosition().y;
			sonAci = b2_bagisiklik.getAngle();
			yoketmeSureci = true; //son konum degerlerini saklayip yoketme surecini baslatalim
			yoketmeSuresiSabit = 0.2f;
			yoketmeSuresi = 0.2f;
			Random rasgele = new Random();
			yokOlmaYonu = rasgele.nextBoolean(); //2 farkli yok olmadan birisini secer.
			dunya.destroyBody(b2_bagisiklik);
			// User data is cleared so stale references to this body no longer point back to the
			// cell.
			b2_bagisiklik.setUserData(null);
			b2_bagisiklik = null;
			// Resetting the clock starts the respawn wait and also restarts the grow-in scale on
			// respawn.
			gecenZaman = 0; // yeniden oluşma bekleme süresi buradan sayılır
		}
		// A zero time step cancels the removal animation outright instead of leaving it frozen.
		if(deltaTime == 0 ) yoketmeSureci = false; // oyun durmuşsa yok etme animasyonunu iptal et
		if (yoketmeSureci) {
			if (!carpmaSesiDuyuldu) { // yok edilirken ses bir defa çalınır
				Assets.carpti.play(0.3f);
				carpmaSesiDuyuldu = true;
			}
			yoketmeSuresi = yoketmeSuresi - deltaTime; //deltatime i eksiltelim
			if (yoketmeSuresi > 0f) {
				// Over 0.2 s the scale falls from 1 to 0; at 0.1 s left it is 0.5.
				buyuk_kucuk_yok_olma = yoketmeSuresi / yoketmeSuresiSabit;//yoketmeSuresi ==> 0 olana kadar 1den 0a azaltir
				if (yokOlmaYonu) { //true ise
					// The spin rate is 20 radians per second, and yokOlmaYonu picks its sign.
					sonAci = sonAci + (20*deltaTime);
				} else {
					sonAci = sonAci - (20*deltaTime);
				}
			} else {
				yoketmeSureci = false; // yok etme islemini bitiriyor ...
			}
		} //yok etme islemi sonu ...
		if (tepiklendi && b2_bagisiklik != null) {
			if (gezegenVar) { // gezegen varsa fırlatma ona doğru çekilir
				Vec2 bagisikliktan_gezegene_vektoru = new Vec2(0f,0f);
				bagisikliktan_gezegene_vektoru.set(gezegen.b2_gezegen.getPosition().x - b2_bagisiklik.getPosition().x, gezegen.b2_gezegen.getPosition().y - b2_bagisiklik.getPosition().y);
				bagisikliktan_gezegene_vektoru.addLocal(tepiklemeYonu);
				float mesafe	= bagisikliktan_gezegene_vektoru.length();
				// Division comes before multiplication, so this equals 5/mesafe*mesafe, which is 5
				// for any nonzero distance.
				float cekimKuvveti = 5/mesafe*mesafe;
				bagisikliktan_gezegene_vektoru.normalize();
				Vec2 olcekliVektor = bagisikliktan_gezegene_vektoru.mul(cekimKuvveti);
				Vec2 cekimKuvveti_vektor = new Vec2(olcekliVektor);
				tepiklemeYonu.addLocal(cekimKuvveti_vektor);
				// tepiklemeYonu is used as a force once and then zeroed, so after the first frame
				// only the pull toward the planet stays.
				b2_bagisiklik.applyForceToCenter(tepiklemeYonu);
				tepiklemeYonu.setZero();
			} else { //gezegen yoksa
				// Without a planet the launch velocity is reapplied every frame, so the cell keeps
				// a constant speed.
				b2_bagisiklik.setLinearVelocity(tepiklemeYonu);
			}
		}

		//***************************************************************
		//
		//	  buyuk kucuk kontrol durumu
		//
		//***************************************************************
		//	    eger gecen Zaman <1.0f ise
		//	degisken = gecenZaman * 3;
		//	buyuk_kucuk = 1 - e^(-degisken) * sin(degisken * 4.8 + 1.4) / sin(1.4);
		//	    degilse
		//	buyuk_kucuk = 1.0f;
		//***************************************************************
		gecenZaman = gecenZaman + deltaTime; //gecen zaman
		if (gecenZaman < 1f) { // büyük küçük 0 dan 1 e çıkana kadar çalışır
			float degisken = (gecenZaman * 3f);
			double gr_i = 1;
			double gr_m = 4.8;
			double gr_o = 1.4;
			// Damped oscillation that starts at 0 (at t=0 sin(1.4)/sin(1.4)=1) and settles near 1
			// with overshoot.
			buyuk_kucuk = (float) (1.0f - (Math.exp(-gr_i*degisken) *Math.sin(degisken * gr_m + gr_o)/Math.sin(gr_o)));
		}
		// From 1 s on, the scale is pinned to exactly 1 so present can use the unscaled drawing
		// call.
		if(gecenZaman >= 1.0f) buyuk_kucuk = 1.0f;// Bu gercek limit
		// Artik b2_bagisiklik yoksa bir yeni yaratalim... It waits at its place, not launched.
		if (gecenZaman > yenidenOlusmaBeklemeSuresi && b2_bagisiklik == null){
			silinsin_mi = false;
			tepiklendi = false;
			bagisiklikOlustur();
			gecenZaman = 0;
			carpmaSesiDuyuldu = false; //carpma sesi tekrar verilebilir hale gelsin
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if (b2_bagisiklik != null){
			// An exact comparison works because the value is set to exactly 1.0f once growth ends.
			if(buyuk_kucuk == 1.0f) {
				g.drawDunyaNesnesi(bagisiklikResmi[hangiBagisiklik], b2_bagisiklik.getPosition().x, b2_bagisiklik.getPosition().y, b2_bagisiklik.getAngle());  //cizim.
			}else{
				g.drawDunyaNesnesiBuyukKucuk(bagisiklikResmi[hangiBagisiklik], b2_bagisiklik.getPosition().x, b2_bagisiklik.getPosition().y, b2_bagisiklik.getAngle(), buyuk_kucuk);
			}
		}
		// During removal the cell is drawn from the saved pose, because its body no longer exists.
		if(b2_bagisiklik == null && yoketmeSureci){ // yok etme
			g.drawDunyaNesnesiBuyukKucuk(bagisiklikResmi[hangiBagisiklik],
					sonKonum_x,
					sonKonum_y,
					sonAci,
					buyuk_kucuk_yok_olma);
		}
	}

	public void bagisiklikOlustur() {
		// yer göstericiden yer tahsis edilir
		hucreninYeri = yer.yerTahsisEt(hangiBagisiklik);
		x = yer.tahsis_x(hucreninYeri);
		y = yer.tahsis_y(hucreninYeri);
		beyazCani = beyazCaniBaslangic;
		// fizik nesnesi FizikNesnesiUretimi ile oluşturulur
		fizik = new FizikNesnesiUretimi(dunya);
		// A new FizikNesnesiUretimi is created on every spawn.
		b2_bagisiklik = fizik.BagisiklikHucresiOlustur(2.7f, x, y);
		b2_bagisiklik.setUserData(this);
	}

	public void tepikle(float aci, float siddet){
		// The launch strength is divided by 4, and the angle is in radians.
		tepiklemeSiddeti = siddet / 4f;
		float x = (float)(tepiklemeSiddeti * Math.cos(aci));
		float y = (float)(tepiklemeSiddeti * Math.sin(aci));
		tepiklemeYonu = new Vec2(x,y);
		tepiklendi = true;
		// The body may already be destroyed, but the place is still released.
		if(b2_bagisiklik != null){
			b2_bagisiklik.applyAngularImpulse((float)((Math.random()-.5)*5)); // rastgele dönme
		}
		yer.firlatilaninYeriniBosalt(hangiBagisiklik); // fırlatılan hücrenin yeri boşaltılır
	}

	// Hücrenin bütün fixture'larını genel gruba alır; artık diğer nesnelerle çarpışabilir.
	public void bagisiklikGorevdeArtikCarpisabilsin(){
		// Filter data is written back with setFilterData so the new group actually takes effect.
		for (Fixture f = b2_bagisiklik.getFixtureList(); f != null; f = f.getNext()) {
			Filter filitre = f.getFilterData();
			filitre.groupIndex = G.GROUP_GENEL;
			f.setFilterData(filitre);
		}
	}

	/**
	 * Loads a fresh set of white images each call; earlier pixmaps are only replaced, not
	 * released.
	 */
	public void beyazlastir(){ // Hücre resimleri beyaz olanlarla değiştirilir
		bagisiklikResmi[0] = g.newPixmap("bagisiklik_hucresi_beyaz_01.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[1] = g.newPixmap("bagisiklik_hucresi_beyaz_02.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[2] = g.newPixmap("bagisiklik_hucresi_beyaz_03.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[3] = g.newPixmap("bagisiklik_hucresi_beyaz_04.png", Graphics.PixmapFormat.ARGB8888);
		bagisiklikResmi[4] = g.newPixmap("bagisiklik_hucresi_beyaz_05.png", Graphics.PixmapFormat.ARGB8888);
		beyaz = true;
	}

	public void gezegenBilgileriniGir(Gezegen _gezegen){
		gezegen = _gezegen;
		gezegenVar = true;
	}
	private Gezegen gezegen;

	FizikNesnesiUretimi fizik;

}
