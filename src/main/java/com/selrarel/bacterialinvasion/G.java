package com.selrarel.bacterialinvasion;

/**
 *
 * Bu sınıf oyunun hassas ayarlarını kendi içeriyor
 */
public class G {
    /**
     * Scale and offset shared as global state across the game.
     */
    public static float skala = 1, ox = 0, oy = 0;
    /**
     * Fixtures with the same negative group index never collide with each other; the same positive
     * index always collide.
     */
    public static int GROUP_GENEL=1,GROUP_ISTISNA=-1;
    public static int levelSayisi=21;//oynatılabilir level sayısı
    public static int reklamIcinSayac=0;
    public static boolean reklamiGoster=false;
}
