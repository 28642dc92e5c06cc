/*
 * Builds the static boundary of scene 02. It loads level_02.png in ARGB8888 and parses a path
 * string in SVG-like notation into vertices, which are attached as one chain fixture to a static
 * body at the origin. update does nothing because the boundary never moves, and present only draws
 * the image shifted by G.ox and G.oy.
 */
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

	public class BF_Sahne_02 implements EkranNesneleri
	{

		final float FdenE = 10.0f;

		int kategory_balon = 0x0001;
		int kategory_kara_tas = 0x0002;

		private World dunya;

		Pixmap levelResmi;

		int kenarSayisi;
		Vec2[] eVeri;
		
		Body b2_level;

		public BF_Sahne_02( World _dunya, Game oyun)
		{

			dunya = _dunya;

			Graphics g = oyun.getGraphics();
			levelResmi = g.newPixmap("level_02.png", Graphics.PixmapFormat.ARGB8888);

			// 1 - Çözümleyicinin verilerini analiz etmek için sahneyi hazırlayın...

			String gelen_veri = "M 0,129 80,129 80,0 0,0 z"; // verileriniz farklıysa, buraya yapıştırın...

			StringTokenizer st = new StringTokenizer(gelen_veri);
			StringTokenizer sayim_icin = new StringTokenizer(gelen_veri);

			kenarSayisi = 0;

			// 2 - Öncelikle; kaç adet koordinat olduğunu hesaplaması için...

			while (sayim_icin.hasMoreTokens())
			{

				String s = new String(sayim_icin.nextToken());

				// Counting pass: tokens holding a command letter are skipped, so only the four
				// coordinate pairs count, giving kenarSayisi 4.
				if (s.contains("M") || s.contains("m") || s.contains("L") || s.contains("l") || s.contains("Z") || s.contains("z")) continue;

				kenarSayisi++;

			}

			// 3 - Koordinat sayınıza göre diziyi hazırlayın...

			eVeri = new Vec2[kenarSayisi];

			int to = 0;
			float o_iks = 0;
			float o_ye = 0;

			String GoreceliMutlak = new String();

			while (st.hasMoreTokens())
			{

				String s = new String(st.nextToken());

				// M or L switches to absolute points, and m or l to points relative to the last
				// one; a pair read before any command keeps the previous point, which starts at
				// 0,0.
				if (s.contains("M") || s.contains("L"))
				{

					GoreceliMutlak = "Mutlak";
					continue;
				}

				if (s.contains("Z") || s.contains("z"))
				{

					continue;
				}

				if (s.contains("m") || s.contains("l"))
				{

					GoreceliMutlak = "Goreceli";
					continue;
				}

				// Every coordinate token must be an x,y pair; a token without a comma throws on
				// sa[1].
				String[] sa = s.split(",");

				float iks = Float.parseFloat(sa[0]);
				float ye = Float.parseFloat(sa[1]);

				if (GoreceliMutlak.contains("Mutlak"))
				{

					o_iks = iks;
					o_ye = ye;

				}

				else if (GoreceliMutlak.contains("Goreceli"))
				{

					o_iks += iks;
					o_ye += ye;

				}

				// Flips y against 128, so 0,129 maps to (0, -1) and 80,0 maps to (80, 128); the
				// outline covers x 0 to 80 and y -1 to 128.
				eVeri[to] = new Vec2(o_iks, 128.0f - o_ye);
				to++;

			}

			ChainShape engebe = new ChainShape();

			engebe.createChain(eVeri, kenarSayisi);
			engebe.createLoop(eVeri, kenarSayisi);

			BodyDef govdeTanimi = new BodyDef();
			govdeTanimi.type = BodyType.STATIC;
			govdeTanimi.position.x = 0;
			govdeTanimi.position.y = 0;
			b2_level = dunya.createBody(govdeTanimi);

			// Şekil sahip gövdeye eklenir...

			FixtureDef f = new FixtureDef();
			f.filter.groupIndex = G.GROUP_GENEL;
			f.shape = engebe;
			f.density = 0.1f;
			f.friction = 0.3f;
			f.restitution = 0.3f;
			b2_level.createFixture(f);
			// Contact listeners receive this object rather than null user data when a body hits
			// the boundary.
			b2_level.setUserData(this);

		}

		public void update(float deltaTime, boolean oyunuDurdur)
		{

		}

		public void present(Graphics g, boolean oyunuDurdur)
		{

			g.drawPixmap(levelResmi, 0.0f + G.ox, 0.0f + G.oy);

		}

	}
