/*
 * Moves a rocket across the world in 3 seconds and releases a range of bacteria along its path.
 * dagitimYap must be called first. It stores the array and an inclusive index range, the direction
 * and the height, computes the spacing dx, and resets the counters. On each update x moves
 * linearly between sagdakiDurak (95) and soldakiDurak (-15), and the next bacterium is placed and
 * created once x passes its drop mark. When the 3 seconds are up, dagitiyor turns false and
 * present stops drawing.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Graphics.PixmapFormat;
import com.selrarel.framework.Pixmap;

public class Roket implements EkranNesneleri{
	float x,y;
	private int bakteriSayisi;
	private float dx;
	private boolean gelisYonu;
	private int hangiResim=0;		
	private float ZamanSayaci=0;
	private Pixmap[] roketResmi = new Pixmap[2];	 
	private boolean dagitiyor=false;
	private float sagdakiDurak=95;
	private float soldakiDurak=-15;
	private int baslangic; 
	private int bitis; 
	private int yerlestirilenBakteriSayaci; 
	private boolean roketinSesiDuyuldu=false;
	private Bakteri_Yuvarlak[] bakteri;
	
	public Roket(Game _oyun){				
		Graphics g=_oyun.getGraphics();
		roketResmi[0]=g.newPixmap("roket_sagdan.png", PixmapFormat.ARGB8888);	
		roketResmi[1]=g.newPixmap("roket_soldan.png", PixmapFormat.ARGB8888);		
	}

	@Override
	public void update(float deltaTime,boolean oyunuDurdur){
		
		ZamanSayaci+=deltaTime;
		if(dagitiyor==true){
			// Played at most once per run; if the game is paused at that moment, later updates try
			// again until it is not.
			if(roketinSesiDuyuldu==false&&oyunuDurdur==false){
				Assets.roketinSesi.play(0.3f);
				roketinSesiDuyuldu=true;
			}
			float istenenSure=3;
			if(gelisYonu==true){							
				if(ZamanSayaci<istenenSure){				
					// Right to left: at ZamanSayaci 1.5, x = 95 - 110*0.5 = 40.
					x=sagdakiDurak-((sagdakiDurak-soldakiDurak)*ZamanSayaci/istenenSure);	
					// Drop marks run from the right at 80-dx, 80-2dx and so on; with 3 bacteria,
					// dx=20 gives 60, 40, 20. At most one bacterium is placed per update, even if
					// x has passed several marks.
					if(x<=80-(dx*(yerlestirilenBakteriSayaci+1))){
						if(yerlestirilenBakteriSayaci<bakteriSayisi){
							bakteri[baslangic+yerlestirilenBakteriSayaci].konumBelirle(x, y);								
							bakteri[baslangic+yerlestirilenBakteriSayaci].bakteriOlustur();
							yerlestirilenBakteriSayaci++;					
						}
					}
				}else{	
					dagitiyor=false;
				}
			}
			if(gelisYonu==false){
				if(ZamanSayaci<istenenSure){				
					x=soldakiDurak+((sagdakiDurak-soldakiDurak)*ZamanSayaci/istenenSure);
					// Left to right the marks are dx, 2dx, and so on; with 3 bacteria they are 20,
					// 40, 60.
					if(x>=dx*(yerlestirilenBakteriSayaci+1)){
						if(yerlestirilenBakteriSayaci<bakteriSayisi){
							bakteri[baslangic+yerlestirilenBakteriSayaci].konumBelirle(x, y);								
							bakteri[baslangic+yerlestirilenBakteriSayaci].bakteriOlustur();
							yerlestirilenBakteriSayaci++;					
						}
					}
				}else{	
					dagitiyor=false;
				}
			}
		}
	}

	@Override
	public void present(Graphics g, boolean oyunuDurdur) {
		if(dagitiyor==true){
			g.drawDunyaNesnesi(roketResmi[hangiResim],x,y,0);
		}
	}
	
	public void dagitimYap(boolean _gelisYonu, float _y,Bakteri_Yuvarlak[] _bakteri,int _baslangic,int _bitis ){
		bakteri=_bakteri;
		baslangic=_baslangic;
		bitis=_bitis;
		
		gelisYonu=_gelisYonu;
		if(gelisYonu==true){
			// Image 0 for the right-to-left pass (gelisYonu true), image 1 for left to right.
			hangiResim=0;
		}else{
			hangiResim=1;
		}
		y=_y;	
		// The range is inclusive: baslangic 0 and bitis 2 give 3 bacteria.
		bakteriSayisi=(bitis-baslangic)+1;
		// Integer division: 3 bacteria give 20, and 6 give 11 rather than 11.43.
		dx=80/(bakteriSayisi+1);		
		dagitiyor=true;
		yerlestirilenBakteriSayaci=0;
		// Resetting the timer restarts the 3-second sweep, even if a run is still in progress.
		ZamanSayaci=0;
		roketinSesiDuyuldu=false;
	}	
}
