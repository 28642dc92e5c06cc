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

/**
 * Static level body whose outline is a closed chain built from a path string; the image is drawn
 * at the G.ox/G.oy offset.
 */
public class BF_Sahne_20 implements EkranNesneleri {

	final float FdenE = 10f; // Pixel per Endchen
	
	private World dunya; // Box2D nun kurulacağı dünya
	
	// Level İçin Çizim Yapılır
	Pixmap levelResmi; // levele ait resim

	// ve level Fizik Nesnesi Olusturulur
	// **********************************
	
	// Engebelerin oldugu dizi bir yol metninden okunur.
	// ###############
	// METIN FORMATI :
	// M = Mutlak hareket
	// L = Mutlak hareket
	// m = Göreceli hareket
	// l = Göreceli hareket
	// Z = Kapat. Başlangıç noktasına dön
	// z = Kapat. Başlangıç noktasına dön
	//###############
	// M a,b L c,d M g,h L g,h ....
	// ###############
	// kenarSayisi degiskeni ise harf olmayan (nokta) tokenlerin sayısını tutar.
	int kenarSayisi; // Kac tane noktanin okunacagini bilmemiz gerek
	Vec2[] eVeri;

	Body b2_level; // level için Fizik dünyası nesnesi

	// Carpısma kontrol degiskenleri
	int kategory_balon = 0x0001; // 01. category (kategory)
	int kategory_kara_tas = 0x0002; // 02. category (kategory)

	public BF_Sahne_20(World _dunya, Game oyun) {

		dunya = _dunya; // Gonderilen dunya baglantisi kaydedilir.
		
		Graphics g = oyun.getGraphics();

		// levele ait resim yüklenir
		levelResmi = g.newPixmap("level_20.png", Graphics.PixmapFormat.RGB565);
		
		// degerleri yol metninden okuyalım
		// METIN FORMATI :
		// M = Mutlak hareket
		// L = Mutlak hareket
		// m = Göreceli hareket
		// l = Göreceli hareket
		// Z = Kapat. Başlangıç noktasına dön
		// z = Kapat. Başlangıç noktasına dön
		//###############
		// M a,b L c,d M g,h L g,h ....
		
		String gelen = "M 0,129 80,129 80,0 0,0 z";
		
		StringTokenizer st= new StringTokenizer(gelen); //okuyan
		StringTokenizer sayim_icin = new StringTokenizer(gelen); //sayım icin
		kenarSayisi = 0;
		while (sayim_icin.hasMoreTokens()) {
			String s = new String(sayim_icin.nextToken());
			// Any token holding one of these letters is a command, not a point, so only "x,y"
			// tokens are counted; for the path here that gives 4.
			if(!s.contains("M") && !s.contains("m") && !s.contains("L") && !s.contains("l") && !s.contains("Z") && !s.contains("z")){
				kenarSayisi++; //Tokenler sayılıyor
			}
 		}
		// The array length must equal the point count, because the second pass writes exactly one
		// entry per counted token.
		eVeri = new Vec2[kenarSayisi]; //burada metindeki veriye gore dizi boyutu oluşturuyoruz.	
		
		int to = 0; //sira
		float o_iks = 0; //onceki nokta x
		float o_ye = 0; //onceki nokta y
		String GoreceliMutlak = new String(); //son okunan hareket tipi
		while (st.hasMoreTokens()) { // Araclar(tokenler)
			String s = new String(st.nextToken());
			if(s.contains("M") || s.contains("L")){ //Mutlak ise
				GoreceliMutlak = "Mutlak";
				continue;
			}
			if(s.contains("Z") || s.contains("z")){ //Z ise öncekine bağla
				//Baglansin
				continue;
			}
			if(s.contains("m") || s.contains("l")){ //Göreceli ise
				GoreceliMutlak = "Goreceli";
				continue;
			}
			// Each point token must be "x,y"; a token without a comma makes sa[1] throw.
			String[] sa = s.split(",");
			float iks = Float.parseFloat(sa[0]);
			float ye = Float.parseFloat(sa[1]);
			// A point before any command letter matches neither branch and reuses the previous
			// point unchanged.
			if(GoreceliMutlak.contains("Mutlak")){
				o_iks = iks;
				o_ye = ye;
			}else if(GoreceliMutlak.contains("Goreceli")){
				// Relative points add to the last absolute result, not to the path's start point.
				o_iks = o_iks + iks;
				o_ye = o_ye + ye;
			}
						
			// önemli: Çizimlerimiz ekrandakinin tersi yönde
			// olduğu icin “o_ye” 128 den çıkarılır
			eVeri[to] = new Vec2((o_iks),128  - (o_ye)); //Ve kaydedelim ...
			to++; //bir sonrakine kaydetmek icin
	 	}
		
		ChainShape engebe = new ChainShape(); //level için Fizik şekli
		
		//SON NOKTA ÜZERİNDE ÇALIŞMA BAŞLANGIÇ NOKTASINA SAP...
		engebe.createChain(eVeri, kenarSayisi);
		// The loop joins the last point back to the first, so the "z" token adds no point of its
		// own.
		engebe.createLoop(eVeri, kenarSayisi);

		BodyDef govdeTanimi = new BodyDef(); // fizik sekli için gövde tanimi ..
		// Static bodies do not move, so the density below has no effect.
		govdeTanimi.type = BodyType.STATIC; // Duvarli level sabit fizik nesnesi..
		govdeTanimi.position.x = 0f;
		govdeTanimi.position.y = 0f;

		b2_level = dunya.createBody(govdeTanimi); // dunyada hayat buluyor...

		FixtureDef f = new FixtureDef(); // Fizik Fixture(tutamac)
		// Putting the fixture in the general group lets it collide with objects that use the same
		// group.
		f.filter.groupIndex = G.GROUP_GENEL; //genel categorisi..

		f.shape = engebe; // fizik şekli fixture ile kullandiriliyor ...
		f.density = 0.1f; // sabit olduğu icin onemsiz
		f.friction = 0.3f; // surtunme
		f.restitution = 0.3f; // geri sekme

		b2_level.createFixture(f); // bagla

		// The body carries this object as user data so contact code can find the owning level.
		b2_level.setUserData(this); // Daha sonraları kolaylık olsun diye
		// damgalanıyor
	}

	@Override
	public void update(float deltaTime, boolean oyunuDurdur) {
		// Bu objenin zaman içinde bir değişimi yok.
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		// Levelimiz ekrana çiziliyor...
		g.drawPixmap(levelResmi, G.ox + 0f, G.oy + 0f);
	}
}
