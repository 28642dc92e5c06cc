package com.selrarel.bacterialinvasion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrarel.framework.Game;
import com.selrarel.framework.impl.OyunSurucusu;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class NesnelerTest {

    private Game oyun;
    private World dunya;

    @Before
    public void oyunuBaslat() {
        OyunSurucusu s = new OyunSurucusu();
        s.kare();
        oyun = s.oyun;
        // Zero gravity, so bodies move only by their own forces.
        dunya = new World(new Vec2(0, 0));
    }

    /** Plays frames as a level does: the world's step, then each object's update. */
    private void oynat(int kare, EkranNesneleri... nesneler) {
        for (int i = 0; i < kare; i++) {
            // 8 velocity and 3 position iterations per step; the step comes before the objects'
            // updates.
            dunya.step(OyunSurucusu.KARE, 8, 3);
            for (EkranNesneleri nesne : nesneler)
                nesne.update(OyunSurucusu.KARE, false);
        }
    }

    /**
     * A round bacterium swims straight at the cell from far off, so its swim is a long one; the
     * roll after it runs until a second past the swim time, many frames in at least one of three
     * tries.
     */
    @Test
    public void uzunYuzmedenSonrakiDonusKesilmez() {
        int enUzunDonus = 0;
        for (int deneme = 0; deneme < 3; deneme++) {
            // Each try uses a fresh world, so earlier tries leave no bodies behind.
            dunya = new World(new Vec2(0, 0));
            Bakteri_Yuvarlak bakteri = new Bakteri_Yuvarlak(oyun, dunya, 40, 400, new EsasHucre(oyun, dunya, 40, 8));
            bakteri.bakteriOlustur();
            Body govde = bakteri.b2_bakteri;
            // Turned away from the cell and at rest, so the bacterium has to turn and swim the
            // whole way.
            govde.setTransform(govde.getPosition(), (float) Math.PI);
            govde.setAngularVelocity(0);
            // Waits up to 14 seconds for the roll to start.
            for (int kare = 0; kare < 60 * 14 && govde.getAngularVelocity() == 0; kare++)
                oynat(1, bakteri);
            int donus = 0;
            // The roll's length is counted, up to 120 frames.
            for (; donus < 120 && govde.getAngularVelocity() != 0; donus++)
                oynat(1, bakteri);
            enUzunDonus = Math.max(enUzunDonus, donus);
        }
        assertTrue("" + enUzunDonus, enUzunDonus > 10);
    }

    @Test
    public void ikizinBagiBirKezYokEdilirYenidenKurulunca() {
        Bakteri_ikiz ikiz = new Bakteri_ikiz(oyun, dunya, 40, 60, new EsasHucre(oyun, dunya, 40, 8));
        ikiz.bakteriOlustur();
        // Flagged while still joined, and its link hit in the same step.
        ikiz.silinsin_mi = true;
        ikiz.bagiKopar();
        oynat(1, ikiz);
        // The link is destroyed only once, even though it is both cut and freed in one step.
        assertEquals(0, dunya.getJointCount());
        // Reused, the pair keeps its new link.
        ikiz.tazele();
        ikiz.bakteriOlustur();
        oynat(1, ikiz);
        assertNotNull(ikiz.bag);
        assertEquals(1, dunya.getJointCount());
    }

    @Test
    public void yenidenOlusanBagisiklikYerindeBekler() {
        BagisiklikHucresi hucre = new BagisiklikHucresi(oyun, dunya, 0, new YerGosterici(), 0.3f);
        // Killed in its place, then pulled from that place and released while its body is gone.
        hucre.silinsin_mi = true;
        oynat(1, hucre);
        hucre.tepikle(0, 400);
        oynat(60, hucre);
        assertNotNull(hucre.b2_bagisiklik);
        // The velocity must be exactly zero.
        assertEquals(0, hucre.b2_bagisiklik.getLinearVelocity().length(), 0);
    }

    @Test
    public void gezegenYeniYerineGiderSilinirkenDeGuncellenir() {
        Gezegen gezegen = new Gezegen(oyun, dunya, 40, 70, null);
        gezegen.gezegenOlustur();
        gezegen.yeriniDegistir(40, 40);
        // Shrunk, moved and growing back when the next move comes.
        oynat(20, gezegen);
        gezegen.yeriniDegistir(20, 50);
        oynat(60, gezegen);
        // Within 1e-4 of the second target after 60 frames, not of the first.
        assertEquals(20, gezegen.b2_gezegen.getPosition().x, 1e-4);
        assertEquals(50, gezegen.b2_gezegen.getPosition().y, 1e-4);
        // Deleted while it shrinks for a move.
        gezegen.yeriniDegistir(60, 50);
        gezegen.silinsin_mi = true;
        oynat(60, gezegen);
        assertNull(gezegen.b2_gezegen);
    }

    @Test
    public void balondanSonrakiDaireGovdesininOrtasindadir() {
        FizikNesnesiUretimi fizik = new FizikNesnesiUretimi(dunya);
        fizik.BalonOlustur(20, 20);
        CircleShape daire = (CircleShape) fizik.DinamikDaireOlustur(2, 60, 20).getFixtureList().getShape();
        // m_p is the circle's centre relative to its body; a non-zero value would put the circle
        // off-centre.
        assertEquals(0, daire.m_p.length(), 0);
    }

    @Test
    public void yururkenSilinenKabukluDurarakYenidenOlusur() {
        Kabuklu_Serbest kabuklu = new Kabuklu_Serbest(oyun, dunya, true, null, 0);
        // Plays up to 4 seconds until the shelled one starts walking.
        for (int kare = 0; kare < 60 * 4 && kabuklu.duruyor_yuruyor; kare++)
            oynat(1, kabuklu);
        kabuklu.silinsin_mi = true;
        oynat(1, kabuklu);
        kabuklu.kabukluOlustur();
        // After it is rebuilt, it starts out standing, not walking.
        assertTrue(kabuklu.duruyor_yuruyor);
    }
}
