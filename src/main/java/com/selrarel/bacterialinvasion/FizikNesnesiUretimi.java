/*
 * Builds JBox2D bodies in one World for the game's objects: circles, boxes, fixed polygons and
 * multi-part shapes read from coordinate strings. Each is made static, kinematic or dynamic, with
 * its own density, friction, restitution and sometimes a collision group. The body builders share
 * one BodyDef, FixtureDef, CircleShape and PolygonShape. Each overwrites the fields it needs,
 * creates the body, then adds its fixtures, and returns the body while also leaving it in govde.
 * Fixture fields a builder does not set, above all the filter's groupIndex, keep whatever the
 * previous call left. StringdenPoly adds a fixture to whatever body sits in govde, so the
 * multi-part builders create the body first, add the parts and only then rotate it, while
 * kabukBuyult and kabukKucult swap the circle fixture of a body made earlier.
 */
package com.selrarel.bacterialinvasion;

import java.util.StringTokenizer;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 *
 * JBox2D n'in yönetimini bir sınıfa devredelim :*
 */
public class FizikNesnesiUretimi {

    /**
     * The last fixture and body built; every builder overwrites them, and StringdenPoly,
     * kabukBuyult and kabukKucult work on whatever body govde holds when they run.
     */
    Fixture fikstur;
    Body govde;
    World dunya;
    /**
     * Shared shapes reshaped on every call; Box2D copies the shape into each fixture, so changing
     * them later does not alter bodies already built.
     */
    CircleShape daire;
    PolygonShape poligon;
    /**
     * Only type and position are written on this shared definition, so angle, velocity and the
     * other body settings always keep their defaults; rotation is applied afterwards with
     * setTransform where needed.
     */
    BodyDef govdeTanimi;

    /**
     * Must run before any builder, because it also creates the shared FixtureDef f that every
     * method fills in.
     */
    public FizikNesnesiUretimi(World _dunya) {
        dunya = _dunya;
        daire = new CircleShape();
        poligon = new PolygonShape();
        govdeTanimi = new BodyDef();
        f = new FixtureDef();
        
    }

    /**
     * Static circle whose fixture is a sensor. It also leaves groupIndex at GROUP_GENEL in f for
     * the builders that follow and do not set it.
     */
    public Body GecitOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.filter.groupIndex = G.GROUP_GENEL;
        fikstur = govde.createFixture(f);
        // f's own sensor flag is never set, so the flag goes on the created fixture; contacts are
        // then reported but the fixture pushes nothing.
        fikstur.setSensor(true);
        return govde;
    }
    
    /**
     * No group index is set, so the body gets whatever group the last builder left in f. For
     * radius 1 and density 0.03 the mass is about 3.1416 × 0.03 ≈ 0.094.
     */
    Body ElmaOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density =0.03f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        return govde;
    }

    /**
     * Dynamic circle that is very light (density 0.001); the sensor call resets the fixture even
     * though f never marks it as one.
     */
    Body DinamikDaireOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }

    /**
     * Static circle; Box2D gives static bodies no mass, so the density written here does not
     * change how it moves.
     */
    Body _eski_YiyecekOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }

    /**
     * Dynamic box from two opposite corners: half sizes are half the differences and the centre is
     * the first corner plus them, e.g. (0,0)-(10,4) gives half sizes 5 and 2 and centre (5,2).
     */
    Body BakteriOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Same box maths as BakteriOlustur, but with high friction (0.99) and little bounce (0.1).
     */
    Body DinamikDikdortgenOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.99f;
        f.restitution = 0.1f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Kinematic box: it moves only by the velocity it is given, and collisions and gravity do not
     * push it.
     */
    Body KinematikDikdortgenOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.KINEMATIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.99f;
        f.restitution = 0.1f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Static box with density 1 and restitution 0.8; Box2D uses the larger restitution of two
     * touching fixtures, so anything hitting it bounces at least that much.
     */
    Body StatikDikdortgenOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 1f;
        f.friction = 0.30f;
        f.restitution = 0.8f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Dynamic body of two fixtures in group GROUP_ISTISNA (-1). In Box2D, fixtures that share a
     * negative group never collide with each other.
     */
    Body BalonOlustur(float x, float y) {
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);

        daire.setRadius(4);
        // The circle centre moves 1.9 up on the shared shape; the fixture keeps its own copy, so
        // the shape is reset right after for the later circles built from daire.
        daire.m_p.set(0,1.9f);
        f.filter.groupIndex = G.GROUP_ISTISNA;
        f.shape = daire;
        f.density = 0.002f;
        f.friction = 0.3f;
        f.restitution = 0.10f;
        govde.createFixture(f);
        // Puts the shared circle back at the origin; later circle builders and
        // kabukBuyult/kabukKucult assume a centred circle.
        daire.m_p.setZero();

        // Box of half sizes 0.8 by 2 centred at (0,-3.9), spanning y -5.9 to -1.9, so it overlaps
        // the circle's bottom by 0.2; its restitution 0.8 differs from the circle's 0.10.
        poligon.setAsBox(0.80f, 2f, new Vec2(0, -3.9f), 0);
        f.filter.groupIndex = G.GROUP_ISTISNA;
        f.shape = poligon;
        f.density = 0.002f;
        f.friction = 0.30f;
        f.restitution = 0.80f;
        govde.createFixture(f);

        return govde;
    }

    public Body DusenTasOlustur(float x, float y) {
        // Five vertices around the body origin, listed in increasing angle (counter-clockwise),
        // forming one convex outline.
        Vec2[] eVeri = {new Vec2(2, 0.5f), new Vec2(0, 2), new Vec2(-2, 1), new Vec2(-1.8f, -1.5f), new Vec2(1, -2)};
        poligon.set(eVeri, eVeri.length);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.filter.groupIndex = G.GROUP_GENEL;
        f.shape = poligon;
        f.density = 0.03f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Six vertices listed counter-clockwise around the body origin; density 0.07 makes it heavier
     * than the other polygons here, and it is placed in GROUP_ISTISNA.
     */
    public Body KaraTasOlusturAltigen(float x, float y) {
        Vec2[] eVeri = {new Vec2(2.389f, 0), new Vec2(1.195f, 2.069f), new Vec2(-1.195f, 2.069f), new Vec2(-2.389f, 0), new Vec2(-1.195f, -2.069f), new Vec2(1.195f, -2.069f)};
        poligon.set(eVeri, eVeri.length);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.filter.groupIndex = G.GROUP_ISTISNA;
        f.shape = poligon;
        f.density = 0.07f;
        f.friction = 0.4f;
        f.restitution = 0.4f;
        govde.createFixture(f);
        return govde;
    }

    /**
     * Shared fixture definition, created in the constructor and refilled by every builder before
     * each createFixture.
     */
    FixtureDef f;
    /**
     * One dynamic body carrying three quads read by StringdenPoly. The body must exist in govde
     * before the first StringdenPoly call, because each call attaches its fixture there.
     */
    public Body TahtaFor3Olustur(float x, float y, float aci) {
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);

        // StringdenPoly sets density itself right before creating each fixture, so every part gets
        // 0.001.
        f.density = 0.001f;

        StringdenPoly(new StringTokenizer("-21.852392,83.426117 43.704784,0 0,3.426276 -43.704784,0"));
        StringdenPoly(new StringTokenizer("18.425014,76.162903 3.483336,0 0,7.049414 -3.483336,0"));
        StringdenPoly(new StringTokenizer("14.300012,73.033325 7.562505,0 0,2.926111 -7.562505,0"));

        // set aci burada devreye giriyor
        govde.setTransform(govde.getPosition(), (float) (aci / 180 * Math.PI));
        return govde;
    }

    /**
     * Reads whitespace-separated "x,y" tokens. The first is a start point and each later one an
     * offset added to the running total, with y turned to 128 - y. Example: "1,2 3,0 0,4" gives
     * (1,126), (4,126), (4,122). The polygon becomes one more fixture on govde.
     */
    public void StringdenPoly(StringTokenizer st) {
        Vec2[] eVeri = new Vec2[st.countTokens()];
        int to=0;
        float o_iks=0,o_ye=0;
        while (st.hasMoreTokens()) {
            // A token without a comma throws ArrayIndexOutOfBoundsException and a non-number
            // throws NumberFormatException, before any fixture is added.
            String[] sa = new String(st.nextToken()).split(",");
            float iks = Float.parseFloat(sa[0]);
            float ye = Float.parseFloat(sa[1]);
            //yukarıdaki iki usttekiler sırasıyla diğerine göre ofset/ küme girişleridir
            o_iks += iks; //yeni noktalar eski noktalara göre değişir
            o_ye += ye;
            // Subtracting from 128 flips the running y, so a larger y in the string ends up lower
            // in the world.
            eVeri[to] = new Vec2(o_iks, 128 - o_ye);
            to++;
        }
        poligon.set(eVeri, eVeri.length);
        // The group index is not set here, so these parts keep whatever group f last held.
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.01f;
        // Each fixture gets density 0.001, friction 0.5 and restitution 0.01, set just above and
        // so applied whatever the caller put in f before.
        govde.createFixture(f);
    }
    
    /**
     * Single quad on a dynamic body, rotated by _aci degrees after the fixture is added.
     */
    public Body TahtaFor4Olustur(float _x, float _y, float _aci) {
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        
        f.density = 0.02f;
        StringdenPoly(new StringTokenizer("-26.937488,78.562742 53.874976,0 0,2.87475 -53.874976,0"));
        // set aci burada devreye giriyor
        govde.setTransform(govde.getPosition(), (float) (_aci / 180 * Math.PI));
        return govde;
    }
    
    /**
     * Single quad on a dynamic body, rotated about (_x, _y) by _aci degrees.
     */
    public Body TahtaFor5Olustur(float _x, float _y, float _aci) {
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        f.density = 0.001f;
        StringdenPoly(new StringTokenizer("-4.9372636,68.062737 9.8745272,0 0,23.874527 -9.8745272,0"));
        // set aci burada devreye giriyor
        govde.setTransform(govde.getPosition(), (float) (_aci / 180 * Math.PI));
        return govde;
    }
    
    /**
     * Four quads on one dynamic body, all added before the rotation so they turn together.
     */
    public Body mancinikUst(float _x, float _y, float _aci) {
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        f.density = 0.001f;
        StringdenPoly(new StringTokenizer("-14.223871,80.000011 41.095481,0 0,1.702023 -41.095481,0"));
        StringdenPoly(new StringTokenizer("-16.420208,76.131773 1.647246,0 0,7.736478 -1.647246,0"));
        StringdenPoly(new StringTokenizer("-24.656635,82.216356 7.81839,0 0,1.62324 -7.81839,0"));
        StringdenPoly(new StringTokenizer("-26.868251,76.131773 1.647245,0 0,7.736478 -1.647245,0"));
        // set aci burada devreye giriyor
        govde.setTransform(govde.getPosition(), (float) (_aci / 180 * Math.PI));
        return govde;
    }

    /**
     * Two quads on a static body. setTransform still moves a static body, so the rotation applies
     * here too.
     */
    public Body mancinikAlt(float _x, float _y, float _aci) {
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        f.density = 0.001f;
        StringdenPoly(new StringTokenizer("22.260164,75.120041 4.60801,0 0,5.611513 -4.60801,0"));
        StringdenPoly(new StringTokenizer("-26.904221,81.043221 53.808102,0 0,3.861 -53.808102,0"));
        // set aci burada devreye giriyor
        govde.setTransform(govde.getPosition(), (float) (_aci / 180 * Math.PI));
        return govde;
    }

    /**
     * Static box from two corners, placed in GROUP_ISTISNA, so other fixtures in that negative
     * group pass through it.
     */
    Body HucreOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        f.filter.groupIndex = G.GROUP_ISTISNA;
        fikstur = govde.createFixture(f);
        return govde;
    }

    /**
     * Dynamic circle in GROUP_ISTISNA; it never collides with the cell boxes, food or other
     * fixtures of that group.
     */
    Body BagisiklikHucresiOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        f.filter.groupIndex = G.GROUP_ISTISNA;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }

    /**
     * Light dynamic circle with no group set, so it keeps the previous builder's group.
     */
    Body TomrukOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    /**
     * Friction 0.001: Box2D mixes friction as the square root of the product, so against a 0.5
     * surface it is √0.0005 ≈ 0.022 and the circle slides almost freely.
     */
    Body YuvarlakBakteriOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.001f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    /**
     * Heavier circle (density 0.05, 50 times the usual 0.001) with restitution 0.007, so it hardly
     * bounces; it is in GROUP_ISTISNA.
     */
    Body YiyecekOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.05f;
        f.friction = 0.5f;
        f.restitution = 0.007f;
        f.filter.groupIndex = G.GROUP_ISTISNA;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    /**
     * Dynamic box with friction 0.99 and restitution 0.7: it grips surfaces but bounces well.
     */
    Body buzOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.99f;
        f.restitution = 0.7f;
        govde.createFixture(f);
        return govde;
    }
    
    /**
     * Dynamic circle of radius 2.8 that cannot rotate; the flag stays on the body when kabukBuyult
     * or kabukKucult replace its fixture.
     */
    public Body kabukluOlustur(float _x, float _y) {
        
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        
        daire.setRadius(2.8f);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        govde.setFixedRotation(true);
        return govde;
    }
    
    /**
     * Replaces the body's circle with one of radius 4.43615. Box2D recomputes the mass from the
     * new fixture, so the body gets heavier with the larger area.
     */
    public void kabukBuyult(Body _govde) {
        
        govde = _govde;
        
        // Box2D puts new fixtures at the head of the list, so this is the most recently added
        // fixture, the only one on a body from kabukluOlustur.
        fikstur = govde.getFixtureList();
        govde.destroyFixture(fikstur);
        
        daire.setRadius(4.43615f);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
    }
    /**
     * Reverse of kabukBuyult: the circle goes back to radius 2.8, the size kabukluOlustur starts
     * with.
     */
    public void kabukKucult(Body _govde) {
        
        govde = _govde;
        
        fikstur = govde.getFixtureList();
        govde.destroyFixture(fikstur);
        
        daire.setRadius(2.8f);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
    }
    
    /**
     * Dynamic sensor circle: it still has mass and moves, but other fixtures pass through it and
     * only contacts are reported.
     */
    Body buyukSiyahOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(true);
        return govde;
    }
    /**
     * Kinematic box 60 wide and 6 tall (half sizes 30 and 3) centred on the given point.
     */
    public Body KalasOlustur(float _x, float _y) {
        
        poligon.setAsBox(30, 3);
        govdeTanimi.type = BodyType.KINEMATIC;
        govdeTanimi.position.x = _x;
        govdeTanimi.position.y = _y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.99f;
        f.restitution = 0.7f;
        govde.createFixture(f);
        return govde;
    }
    
    /**
     * Takes (x1, y1) as the top-left corner: absolute half sizes, centre to the right of x1 and
     * below y1. (0,10)-(6,4) gives half sizes 3 and 3 and centre (3,7); x1 6 and x2 0 give centre
     * x 9.
     */
    public Body sabitDikdortgen(float x1, float y1, float x2, float y2) {
        
        float yarimDX = Math.abs((x2 - x1) / 2);
        float yarimDY = Math.abs((y2 - y1) / 2);
        float merkezX = x1 + yarimDX;
        float merkezY = y1 - yarimDY;
        
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.KINEMATIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.7f;
        f.restitution = 0.3f;
        govde.createFixture(f);
        return govde;
    }
    
    /**
     * Kinematic circle with restitution 0.7; it stays where it is placed until given a velocity.
     */
    Body UykucuOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.KINEMATIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.7f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }        
    
    /**
     * Round, nearly frictionless dynamic circle like YuvarlakBakteriOlustur, but with restitution
     * 0.7.
     */
    Body BolunenBakteriOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.001f;
        f.restitution = 0.7f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    /**
     * Same box maths and material values as BakteriOlustur.
     */
    Body BolumBakteriOlustur(float x1, float y1, float x2, float y2) {
        float yarimDX = (x2 - x1) / 2, yarimDY = (y2 - y1) / 2;
        float merkezX = x1 + yarimDX, merkezY = y1 + yarimDY;
        poligon.setAsBox(yarimDX, yarimDY);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = merkezX;
        govdeTanimi.position.y = merkezY;
        govde = dunya.createBody(govdeTanimi);
        f.shape = poligon;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        govde.createFixture(f);
        return govde;
    }
    
    /**
     * Restitution 1: Box2D takes the larger of two restitutions, so every contact of this circle
     * bounces with restitution 1.
     */
    Body ZiplayanOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.01f;
        f.restitution = 1f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    
        /**
         * Static circle; it never moves and its density has no effect.
         */
        Body gezegenOlustur(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.STATIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.5f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    
    /**
     * Same type and material values as YuvarlakBakteriOlustur.
     */
    Body YuvarlakBakteriOlusturYesil(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.001f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
    
    /**
     * Same type and material values as YuvarlakBakteriOlustur and YuvarlakBakteriOlusturYesil.
     */
    Body YuvarlakBakteriOlusturKirmizi(float yariCap, float x, float y) {
        daire.setRadius(yariCap);
        govdeTanimi.type = BodyType.DYNAMIC;
        govdeTanimi.position.x = x;
        govdeTanimi.position.y = y;
        govde = dunya.createBody(govdeTanimi);
        f.shape = daire;
        f.density = 0.001f;
        f.friction = 0.001f;
        f.restitution = 0.3f;
        fikstur = govde.createFixture(f);
        fikstur.setSensor(false);
        return govde;
    }
}
