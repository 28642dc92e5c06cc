/*
 * Debug overlay helpers with static state. ciz walks every body and fixture in the world and
 * outlines polygons, circles and chains in world coordinates. fpsGoster counts frames to show
 * frames per second, elapsed seconds and the two resolution strings.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Graphics;

import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class DebugDraw {
	
	public static String orijinal_cozunurluk, uygulanan_cozunurluk;
	private static float gecenZaman = 0;
	/**
	 * Shared by every fpsGoster call, so it must be called once per frame for the count to mean
	 * frames per second.
	 */
	private static int fpsSayaci = 0, fpsDegeri = 0, saniye = 0;
	
	public static void ciz( Graphics g, World dunya ){
		/*
		 * Bodyleri tek tek buluyoruz
		 */
		int renk;
		Body b;
		for(b = dunya.getBodyList(); b != null; b = b.getNext()){
			/*
			 * Eğer Body Active veya Sleeping durumundaysa rengini belirliyoruz
			 */
			if(b.isAwake()){ //Uyanık body'ler için kırmızı
				renk = 0xFFFF0000;
			}else{ //Sleeping durumundaki body'ler için yeşil
				renk = 0xFF00FF00;
			}
			/*
			 * Bodylerin altındaki Fixture'ları buluyoruz
			 */
			for(Fixture f = b.getFixtureList(); f != null; f = f.getNext()){
				ShapeType tip = f.getType();
				/*
				 * Fixture Tiplerine göre üççikenleri, dairenleri ve çizgileri çizdireceğiz
				 */
				int i;
				if(tip == ShapeType.POLYGON){
					PolygonShape p = (PolygonShape) f.getShape();
					int kacTane = p.getVertexCount(); //Üççikenin kaç çizgiden oluştuğunu bularak çizgileri elde etmeye çalışıyoruz.
					for(i = 0; i < kacTane; i++){
						float x1 = f.getBody().getWorldPoint(p.getVertex(i)).x;
						float y1 = f.getBody().getWorldPoint(p.getVertex(i)).y;
						// The modulo closes the outline: with 4 vertices, i = 3 joins vertex 3
						// back to vertex 0.
						float x2 = f.getBody().getWorldPoint(p.getVertex((i + 1) % kacTane)).x;
						float y2 = f.getBody().getWorldPoint(p.getVertex((i + 1) % kacTane)).y;
						g.drawDunyaCizgisi(x1, y1, x2, y2, renk);
					}
				}if(tip == ShapeType.CIRCLE){
					CircleShape p = (CircleShape) f.getShape();
					// m_p is the circle centre in body coordinates, so it is converted to world
					// coordinates before drawing.
					float x = f.getBody().getWorldPoint(p.m_p).x;
					float y = f.getBody().getWorldPoint(p.m_p).y;
					float r = p.getRadius();
					g.drawDunyaDairesi(x, y, r, renk);
				}if(tip == ShapeType.CHAIN){
					ChainShape p = (ChainShape) f.getShape();
					// One EdgeShape is reused; getChildEdge overwrites it with each segment of the
					// chain.
					EdgeShape e = new EdgeShape();
					int kacTane = p.getChildCount();
					for(i = 0; i < kacTane ;i ++){
						p.getChildEdge(e, i);
						float x1 = f.getBody().getWorldPoint(e.m_vertex1).x;
						float y1 = f.getBody().getWorldPoint(e.m_vertex1).y;
						float x2 = f.getBody().getWorldPoint(e.m_vertex2).x;
						float y2 = f.getBody().getWorldPoint(e.m_vertex2).y;
						g.drawDunyaCizgisi(x1, y1, x2, y2, renk);
					}
				}
			}
		}
	}
	
	public static void fpsGoster(float deltaTime, Graphics g){
		gecenZaman += deltaTime;
		fpsSayaci++;
		// Resetting to 0 rather than subtracting one second drops any time past the one-second
		// mark from the next count.
		if(gecenZaman >= 1.0f){
			saniye ++;
			fpsDegeri = fpsSayaci;
			fpsSayaci = 0;
			gecenZaman = 0;
		}
		g.drawTextDebugDraw(150, 90, "FPS:" + fpsDegeri, 15);
		g.drawTextDebugDraw(150, 120, "Saniye: " + saniye, 15);
		g.drawTextDebugDraw(150, 150, uygulanan_cozunurluk, 15);
		g.drawTextDebugDraw(150, 180, orijinal_cozunurluk, 15);
	}

}
