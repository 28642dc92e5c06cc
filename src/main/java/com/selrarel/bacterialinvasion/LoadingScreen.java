/*
 * Loads every sound effect into the static Assets fields, reads the saved settings and then hands
 * control to the entry screen, all inside the first update call. Other code plays these fields
 * directly; for example, the trucks call Assets.kamyonet.play. So this screen must run before any
 * of them. Because setScreen is called at the end of update, this loading runs once and present is
 * never needed to draw anything.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	public void update(float deltaTime) {
		// effects
		Assets.vuruldu_Klasik = game.getAudio().newSound("vuruldugunda_klasik.ogg");
		// vuruldu_Yesil is loaded from the same file as vuruldu_Klasik, but each field gets its
		// own newSound call.
		Assets.vuruldu_Yesil = game.getAudio().newSound("vuruldugunda_klasik.ogg");
		Assets.vuruldu_ilk_Yesil = game.getAudio().newSound("vuruldugunda_ilk_yesil.ogg");
		Assets.vuruldu_yuvarlak = game.getAudio().newSound("vuruldugunda_yuvarlak.ogg");
		
		Assets.geri_don = game.getAudio().newSound("geri.ogg");
		// The _buzlu variants here load the same files as bagisiklikSecildi and firlat further
		// down.
		Assets.bagisiklikSecildi_buzlu = game.getAudio().newSound("bagisiklik_secildi.ogg");
		Assets.firlat_buzlu = game.getAudio().newSound("firlat1.ogg");
		Assets.buzFirlat_buzlu = game.getAudio().newSound("buz_firlat.ogg");
		Assets.carpti = game.getAudio().newSound("bagisiklik_carpti.ogg");
		
		Assets.bagisiklikSecildi = game.getAudio().newSound("bagisiklik_secildi.ogg");
		Assets.firlat = game.getAudio().newSound("firlat1.ogg");
		Assets.firlatKek = game.getAudio().newSound("pasta_firlatma.ogg");
		Assets.tap = game.getAudio().newSound("yeni_click.ogg");
		Assets.cikmak_mi = game.getAudio().newSound("cikmak_mi_istiyorsun.ogg");
		Assets.buzaCarpti = game.getAudio().newSound("buza_carpti.ogg");
		Assets.levelSec = game.getAudio().newSound("level_sec.ogg");
		Assets.vuruldu_buyukSiyah = game.getAudio().newSound("buyuk_siyah_vurulma.ogg");
		Assets.yokOldu_buyukSiyah = game.getAudio().newSound("buyuk_siyah_yok_olma.ogg");
		Assets.tinlama_kabuklu = game.getAudio().newSound("kabuga_carpis.ogg");
		Assets.yokOlma_kabuklu = game.getAudio().newSound("kabuklu_yok_olma.ogg");
		Assets.yenilgi = game.getAudio().newSound("yenilgi.ogg");
		Assets.basari = game.getAudio().newSound("basari.ogg");
		Assets.pause = game.getAudio().newSound("pause.ogg");
		Assets.otobusSesi_klasik = game.getAudio().newSound("bus_klasik.ogg");
		Assets.otobusSesi_yesil = game.getAudio().newSound("bus_yesil.ogg");
		Assets.roketinSesi = game.getAudio().newSound("roket.ogg");
		
		Assets.uyanma_0 = game.getAudio().newSound("uyanma_0.ogg");
		Assets.uyanma_1 = game.getAudio().newSound("uyanma_1.ogg");
		Assets.uyanma_2 = game.getAudio().newSound("uyanma_2.ogg"); 
		Assets.uykucu_carpma_0 = game.getAudio().newSound("uykucu_carpma_0.ogg"); 
		Assets.uykucu_carpma_1 = game.getAudio().newSound("uykucu_carpma_1.ogg"); 
		Assets.uykucu_carpma_2 = game.getAudio().newSound("uykucu_carpma_2.ogg"); 
		Assets.uykucu_carpma_3 = game.getAudio().newSound("uykucu_carpma_3.ogg"); 
		Assets.uykucu_carpma_4 = game.getAudio().newSound("uykucu_carpma_4.ogg"); 
		
		Assets.bolunme = game.getAudio().newSound("bolunme.ogg");
		Assets.vuruldu_bolum = game.getAudio().newSound("vuruldugunda_bolum.ogg");
		Assets.otobusSesi_bolunen = game.getAudio().newSound("otobus_bolunen.ogg");
		Assets.kamyonet = game.getAudio().newSound("kamyonet.ogg");
		Assets.uyumsuzlar_bag_kopmasi = game.getAudio().newSound("uyumsuzlar_bag_kopmasi.ogg");
		Assets.uyumsuzlar_vurulmasi = game.getAudio().newSound("uyumsuzlar_bag_vurulmasi.ogg");
		Assets.otobusSesi_ikizler = game.getAudio().newSound("bus_ikizler.ogg");
		
		// load saved settings
		Settings.load(game.getFileIO());

		// Switching screens here ends loading; the false argument is passed to the entry screen
		// unchanged.
		game.setScreen(new BF_Giris_Ekrani(game,false));
	}

	/**
	 * Nothing is drawn because update replaces this screen on its first call.
	 */
	public void present(float deltaTime) {
		return;
	}

	public void pause() {
		return;
	}

	public void resume() {
		return;
	}

	public void dispose() {
		return;
	}
}
