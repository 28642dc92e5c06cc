/*
 * Android game entry point whose first screen is a LoadingScreen.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Screen;
import com.selrarel.framework.impl.AndroidGame;

public class BacterialInvasion extends AndroidGame {
	@Override
	public Screen getStartScreen() {
		// Each call builds a new LoadingScreen and hands it this game instance.
		return new LoadingScreen(this);
	}
}
