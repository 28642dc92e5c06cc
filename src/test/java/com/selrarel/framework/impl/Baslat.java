package com.selrarel.framework.impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the game on an 800x1280 display and plays the steps in the file named by -Dadimlar, one
 * a line: bekle S | dokun X Y | surukle X1 Y1 X2 Y2 | ekran FILE.png | durdur | devam. After each
 * step it prints the current screen's class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class Baslat {
    @Test
    public void baslat() throws Exception {
        OyunSurucusu s = new OyunSurucusu();
        System.out.println("baslangic -> " + s.ekran().getClass().getSimpleName());
        for (String satir : Files.readAllLines(Paths.get(System.getProperty("adimlar")))) {
            String[] a = satir.trim().split("\\s+");
            switch (a[0]) {
                case "bekle": s.bekle(Float.parseFloat(a[1])); break;
                case "dokun": s.dokun(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
                case "surukle": s.surukle(Float.parseFloat(a[1]), Float.parseFloat(a[2]),
                        Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
                case "ekran": s.ekranGoruntusu(a[1]); break;
                case "durdur": s.kontrol.pause(); break;
                case "devam": s.kontrol.resume(); break;
                default: continue;
            }
            System.out.println(satir.trim() + " -> " + s.ekran().getClass().getSimpleName()
                    + (s.oyun.isFinishing() ? " (finishing)" : ""));
        }
    }
}
