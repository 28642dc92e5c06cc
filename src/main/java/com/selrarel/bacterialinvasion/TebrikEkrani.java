package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;

/**
 * Congratulations screen after the last level: its background and the button back to the main
 * menu.
 */
public class TebrikEkrani extends YardimEkrani {
	public TebrikEkrani(Game game) {
		// The background is centred at world (40, 64), which is design point (400, 640), the
		// middle of the 800x1280 design.
		super(game, new TebrikEkraniArkaPlani(game, 40, 64));
	}
}
