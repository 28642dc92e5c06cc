/*
 * Drives levels through the framework test driver under Robolectric and reads private state by
 * reflection through alan. A hit is simulated by building a jbox2d circle contact between two
 * bodies and passing it to the level's own beginContact, so the level's kill counting runs as it
 * does in play. One test expects levels 13 and 17 to be won when every bacterium is struck
 * quickly. The other checks that two simultaneous hits on one target count once, and that passing
 * the kill target wins level 16.
 */
package com.selrarel.bacterialinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrarel.framework.Screen;
import com.selrarel.framework.impl.OyunSurucusu;

import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.CircleContact;
import org.jbox2d.dynamics.contacts.Contact;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class DalgaTest {

    /**
     * Looks only at fields declared on the object's own class, so a field inherited from a
     * superclass raises NoSuchFieldException.
     */
    static Object alan(Object nesne, String ad) throws Exception {
        Field f = nesne.getClass().getDeclaredField(ad);
        f.setAccessible(true);
        return f.get(nesne);
    }

    static boolean kazandi(Screen level) throws Exception {
        // A level counts as won once its next-level message box is set to show.
        return ((MesajKutusuLevellerYenileve_SonrakiLeveleGec) alan(level, "mKutusuSonrakiLeveleGec")).gorunsunMu;
    }

    /** The level's contact rules see bodies a and b begin to touch. */
    static void temas(World dunya, Screen level, Body a, Body b) {
        Contact temas = new CircleContact(dunya.getPool());
        // Fixture index 0 on both sides. The contact is only handed to the listener and is not
        // added to the world.
        temas.init(a.getFixtureList(), 0, b.getFixtureList(), 0);
        ((ContactListener) level).beginContact(temas);
    }

    /**
     * Every bacterium is hit by a fired immune cell one second after it has landed, through the
     * level's own contact rules, as a fast player would do it.
     */
    static void hepsiniVur(Screen level, Map<Object, Integer> yas) throws Exception {
        World dunya = (World) alan(level, "dunya");
        BagisiklikHucresi[] bagisiklik = (BagisiklikHucresi[]) alan(level, "bagisiklik");
        // Treats every object-array field as a possible bacterium list. The break abandons an
        // array at its first non-null element that is not an immune cell and has no b2_bakteri
        // field.
        for (Field f : level.getClass().getDeclaredFields()) {
            if (!f.getType().isArray() || f.getType().getComponentType().isPrimitive())
                continue;
            f.setAccessible(true);
            for (Object bakteri : (Object[]) f.get(level)) {
                if (bakteri == null || bakteri instanceof BagisiklikHucresi)
                    continue;
                Field govde;
                try {
                    govde = bakteri.getClass().getDeclaredField("b2_bakteri");
                } catch (NoSuchFieldException e) {
                    break;
                }
                Body b = (Body) govde.get(bakteri);
                if (b == null || bakteri.getClass().getField("silinsin_mi").getBoolean(bakteri))
                    continue;
                // The IdentityHashMap gives each body its own frame count while it exists and is
                // not flagged for deletion; on the 60th counted frame it is hit.
                yas.merge(b, 1, Integer::sum);
                if (yas.get(b) < 60)
                    continue;
                for (BagisiklikHucresi hucre : bagisiklik) {
                    // Takes the first cell that has a body, is not being deleted and has not been
                    // fired, fires it with tepikle, then reports the touch. The break limits this
                    // to one cell per bacterium per frame.
                    if (hucre.b2_bagisiklik != null && !hucre.silinsin_mi && !hucre.tepiklendi) {
                        hucre.tepikle(0, 0);
                        temas(dunya, level, hucre.b2_bagisiklik, b);
                        break;
                    }
                }
            }
        }
    }

    @Test
    public void hizliOldurulenDalgaBakteriKaybetmezLevel13ve17Kazanilir() throws Exception {
        OyunSurucusu s = new OyunSurucusu();
        s.kare();
        for (Screen level : new Screen[] {new BF_Level_13(s.oyun), new BF_Level_17(s.oyun)}) {
            s.oyun.setScreen(level);
            s.dokun(400, 640);
            Map<Object, Integer> yas = new IdentityHashMap<>();
            for (int kare = 0; kare < 60 * 300 && !kazandi(level); kare++) {
                level.update(OyunSurucusu.KARE);
                hepsiniVur(level, yas);
            }
            assertTrue(level.getClass().getSimpleName(), kazandi(level));
        }
    }

    @Test
    public void ayniAdimdakiOlumlerBirKezSayilirLevel16SayacAsilincaBiter() throws Exception {
        OyunSurucusu s = new OyunSurucusu();
        s.kare();
        // Two cells touch the same bacterium in one step: one kill.
        BF_Level_02 level2 = new BF_Level_02(s.oyun);
        s.oyun.setScreen(level2);
        s.dokun(400, 640);
        // Runs frames until the first bacterium has a body, for at most 600 frames.
        for (int kare = 0; kare < 60 * 10 && level2.bakteri[0].b2_bakteri == null; kare++)
            level2.update(OyunSurucusu.KARE);
        for (int si = 0; si < 2; si++)
            temas(level2.dunya, level2, level2.bagisiklik[si].b2_bagisiklik, level2.bakteri[0].b2_bakteri);
        assertEquals(1, level2.yokEdilenBakteriSayisi);
        // Two awake sleepers die in one step at 24 kills: the count passes 25 and the level is won.
        BF_Level_16 level16 = new BF_Level_16(s.oyun);
        s.oyun.setScreen(level16);
        s.dokun(400, 640);
        level16.yokEdilenBakteriSayisi = 24;
        for (int i = 0; i < 2; i++) {
            level16.uykucu[i].uykuDurumu = 2;
            temas(level16.dunya, level16, level16.bagisiklik[i].b2_bagisiklik, level16.uykucu[i].b2_bakteri);
        }
        // A single update must be enough for the level to register both deaths and show the win
        // box.
        level16.update(OyunSurucusu.KARE);
        assertTrue(kazandi(level16));
    }
}
