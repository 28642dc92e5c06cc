/*
 * Shows a background and one back button. Each frame, update advances the button and passes it
 * every touch queued since the previous frame; present clears to black, draws the background, then
 * the button over it. The background comes in through the protected constructor, which is how a
 * subclass reuses this screen unchanged.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Game;
import com.selrarel.framework.Graphics;
import com.selrarel.framework.Input;
import com.selrarel.framework.Screen;

import java.util.List;

/**
 * Help screen: its background and a button back to the main menu. TebrikEkrani is the same with
 * its own background.
 */
public class YardimEkrani extends Screen {
	Game oyun;
	Graphics g;
	EkranNesneleri arkaPlan;
	private AnaMenuyeDon anaMenuyeDon;

	public YardimEkrani(Game game) {
		this(game, new YardimEkraniArkaPlani(game, 40, 64));
	}

	protected YardimEkrani(Game game, EkranNesneleri _arkaPlan) {
		super(game);
		oyun = game;
		g = oyun.getGraphics();
		arkaPlan = _arkaPlan;
		// Çağıran 1: düğmenin alanı tasarımda (615, 155), 170x170
		anaMenuyeDon = new AnaMenuyeDon(oyun, 70, 104, 1);
	}

	@Override
	public void update(float deltaTime) {
		anaMenuyeDon.update(deltaTime, false);
		List<Input.TouchEvent> touchEvents = oyun.getInput().getTouchEvents();
		// The result is dropped on purpose: taking it empties the key buffer, so keys pressed here
		// do not pile up.
		oyun.getInput().getKeyEvents();
		for (int i = 0; i < touchEvents.size(); i++)
			anaMenuyeDon.ekrandaBirseylerOldu(touchEvents.get(i));
	}

	@Override
	public void present(float deltaTime) {
		g.sahneyiTemizle();
		arkaPlan.present(g, false);
		anaMenuyeDon.present(g, false);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
