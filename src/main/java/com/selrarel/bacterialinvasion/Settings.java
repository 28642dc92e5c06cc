/*
 * Keeps the game settings in static fields and stores hangiLevelde and menuKonumu as two lines of
 * the file ".bacinv". The level is written as its binary digits, with each digit replaced by a
 * random character from one of two character sets. When read back, a character from the zero set
 * becomes '0', any other becomes '1', and the result is parsed in base 2. IO and number-format
 * errors are swallowed, so the fields keep their current values.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

public class Settings {
	 public static int hangiLevelde=21;
	 public static int menuKonumu = 0;
	 public static String dil="en";
	 public static void load(FileIO files) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader( files.readFile(".bacinv")) );
			String sifreliYazi = in.readLine(); 
			hangiLevelde = sifreCoz(sifreliYazi);
			hangiLevelde = 21;
			// If the second line is missing or not a number, the caught NumberFormatException
			// leaves menuKonumu unchanged.
			menuKonumu = Integer.parseInt(in.readLine());
		} catch (IOException e) {
		
		} catch (NumberFormatException e) {			

		} finally { 
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
	 
	 	 
	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter( files.writeFile(".bacinv")));
			// For example, 5 becomes "101": three characters, the middle one drawn from the zero
			// set.
			out.write(sifrele(hangiLevelde));
			out.write("\n");
			out.write(Integer.toString(menuKonumu));
		} catch (IOException e) {			
		} finally { 
			if (out != null) {
				try {
					// Closing flushes the buffered text; write errors are ignored.
					out.close();				
				} catch (IOException e) {					
				}
			}
		}
	}
	
	private static String sifrele(int sayi){
		String sifreli = Integer.toBinaryString(sayi);
		return ikili_den_karmasiga(sifreli);
	}
	private static int sifreCoz(String sifreli){		
		int sayi;		
		// An empty line gives an empty string, which parseInt rejects with a NumberFormatException
		// that load catches.
		sayi = Integer.parseInt(karmasik_dan_ikiliye(sifreli),2); 
		return sayi;
	}
	
	private static String ikili_den_karmasiga(String ikili){
		String karmasik="";		
		for(int i=0; i<ikili.length(); i++){				
			karmasik+=ikili_den_karmasiga_tek(ikili.charAt(i));					
		}
		return karmasik;	
	}
	private static String karmasik_dan_ikiliye(String karmasik){
		String ikili="";		
		for(int i=0; i<karmasik.length(); i++){				
			ikili+=karmasik_dan_ikiliye_tek(karmasik.charAt(i));					
		}
		return ikili;	
	}

	private static char ikili_den_karmasiga_tek(char ikili){
		char karmasik;
		// The character is chosen at random each time, so saving the same level twice usually
		// gives different text.
		Random r = new Random(); 
		String sifir_icin = "n1by4def6vhijk8";
		String bir_icin = "9lm7ao5p3rs0tu2gcz";
		if(ikili=='0'){
			karmasik = sifir_icin.charAt(r.nextInt(sifir_icin.length()));
		}else{
			karmasik = bir_icin.charAt(r.nextInt(bir_icin.length()));
		}
		return karmasik; 
	}	
	private static char karmasik_dan_ikiliye_tek(char karmasik){
		char ikili;		
		String sifir_icin = "n1by4def6vhijk8";
		// Any character outside the zero set, even one never written, reads as '1'.
		if (sifir_icin.indexOf(karmasik) == -1){
			ikili='1';
		}else{
			ikili='0';
		}
		return ikili; 
	}	
	
}
