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
 * Same layout as BF_Sahne_20, but it loads level_21.png with an alpha channel.
 */
public class BF_Sahne_21 implements EkranNesneleri {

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

	public BF_Sahne_21(World _dunya, Game oyun) {

		dunya = _dunya; // Gonderilen dunya baglantisi kaydedilir.
		
		Graphics g = oyun.getGraphics();

		// levele ait resim yüklenir
		levelResmi = g.newPixmap("level_21.png", Graphics.PixmapFormat.ARGB8888);
		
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
			// Only "x,y" tokens count as points; command letters are skipped, so this path gives
			// 4.
			if(!s.contains("M") && !s.contains("m") && !s.contains("L") && !s.contains("l") && !s.contains("Z") && !s.contains("z")){
				kenarSayisi++; //Tokenler sayılıyor
			}
 		}
		// The second pass fills exactly one slot per counted point, so both passes must skip the
		// same tokens.
		eVeri = new Vec2[kenarSayisi]; //burada metindeki veriye gore dizi boyutu olusturuyoruz.	
		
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
				continue;
			}
			if(s.contains("m") || s.contains("l")){ //Göreceli ise
				GoreceliMutlak = "Goreceli";
				continue;
			}
			// A point token without a comma makes sa[1] throw.
			String[] sa = s.split(",");
			float iks = Float.parseFloat(sa[0]);
			float ye = Float.parseFloat(sa[1]);
			// Before any command letter neither branch matches and the previous point is kept as
			// it is.
			if(GoreceliMutlak.contains("Mutlak")){
				o_iks = iks;
				o_ye = ye;
			}else if(GoreceliMutlak.contains("Goreceli")){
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
		// The loop closes the outline from the last point back to the first, so "z" needs no
		// vertex.
		engebe.createLoop(eVeri, kenarSayisi);

		BodyDef govdeTanimi = new BodyDef(); // fizik sekli için gövde tanimi ..
		govdeTanimi.type = BodyType.STATIC; // Duvarli level sabit fizik nesnesi..
		govdeTanimi.position.x = 0f;
		govdeTanimi.position.y = 0f;

		b2_level = dunya.createBody(govdeTanimi); // dunyada hayat buluyor...

		FixtureDef f = new FixtureDef(); // Fizik Fixture(tutamac)
		// The general group controls which objects this static outline collides with.
		f.filter.groupIndex = G.GROUP_GENEL; //genel categorisi..

		f.shape = engebe; // fizik şekli fixture ile kullandiriliyor ...
		f.density = 0.1f; // sabit olduğu icin onemsiz
		f.friction = 0.3f; // surtunme
		f.restitution = 0.3f; // geri sekme

		b2_level.createFixture(f); // bagla

		// User data points back to this level so contact handling can identify it.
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
