/*
 * Tracks which id occupies each of five fixed slots. yerTahsisEt puts an id into a random empty
 * slot, and firlatilaninYeriniBosalt frees slots by id. buradaKimVar maps a screen touch to the id
 * in the slot whose box contains it, and secilen_x/secilen_y give the screen centre of an id's
 * slot. Slot positions are stored in tens, with y counted from the bottom of a 1280-high space.
 */
package com.selrarel.bacterialinvasion;

import java.util.Random;

public class YerGosterici {
	/**
	 * -1 marks an empty slot.
	 */
	private int[] bagisiklikYerlesimi= {-1,-1,-1,-1,-1};       		
	private int[] musaitler = new int[5];	
	private int[] konum_x = {9,25,42,57,72}; // bunlari gosterim icin tahsis_x ve y icin kullaniyoruz.
	private int[] konum_y= {10,10,10,10,10};
	private Random rasgele = new Random();
	
	public int yerTahsisEt(int suBagisiklikHucresi) {
		// musaitleri doldur
		int sayac = 0;
		for (int i = 0; i < bagisiklikYerlesimi.length; i++) {
			if (bagisiklikYerlesimi[i] == -1) {
				musaitler[sayac] = i;
				sayac++;
			}
		}
		// bu kadar musait var. bunlardan birine karar vereceksin.
		int verilenYer=musaitler[rasgele.nextInt(sayac)];
		bagisiklikYerlesimi[verilenYer]=suBagisiklikHucresi;		
		return verilenYer;
	}
	public int kim_var(int _t){
		return bagisiklikYerlesimi[_t]; 
	}
	public void firlatilaninYeriniBosalt(int _firlatilan){
		for(int sayac=0;sayac<5;sayac++){
			// Frees every slot holding that id, not just the first.
			if(bagisiklikYerlesimi[sayac]==_firlatilan){
				bagisiklikYerlesimi[sayac]=-1;
			}
		}		
	}
	
	public int tahsis_x(int t){
		return konum_x[t];
	}
	public int tahsis_y(int t){
		return konum_y[t];
	}
	public int buradaKimVar(int _x,int _y){
		int su_var=-1;		
		for(int sayac=0;sayac<5;sayac++){
			float merkez_x=G.ox+ konum_x[sayac]*10* G.skala;
			// Flips y: konum_y 10 gives 1280 - 100 = 1180 before G.skala and G.oy are applied.
			float merkez_y=G.oy+ (1280-konum_y[sayac]*10)* G.skala; 
			
			// The box spans 74 to each side and 60 above and below the centre, times G.skala; if
			// boxes overlap, the later slot's id wins.
			int sol=  (int)(merkez_x-74* G.skala);			
			int sag=(int)(74* G.skala+merkez_x);
			int ust= (int)(merkez_y-60*G.skala);
			int alt=(int)(60*G.skala+merkez_y);			
			
			if(_x>=sol&&_x<=sag&&_y>=ust&&_y<=alt){
				if(bagisiklikYerlesimi[sayac]!=-1){ // bos degilse
					su_var=bagisiklikYerlesimi[sayac];
					
				}
			}			
		}	
		
		return su_var;
	}
	
	public int secilen_x(int t){
		int x=0;
		for(int sayac=0;sayac<5;sayac++){
			if(bagisiklikYerlesimi[sayac]==t){
				// Returns 0 when the id is in no slot.
				x=(int) (G.ox+ konum_x[sayac]*10* G.skala);
			}
		}
		return x;	
		
	}
	public int secilen_y(int t){
		int y=0;
		for(int sayac=0;sayac<5;sayac++){
			if(bagisiklikYerlesimi[sayac]==t){
				y=(int) (G.oy+ (1280-konum_y[sayac]*10)* G.skala);
			}
		}
		return y;		
		
	}
}
