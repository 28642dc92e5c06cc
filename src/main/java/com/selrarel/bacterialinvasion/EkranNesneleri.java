/*
 * Shared contract: screen objects are advanced with update and drawn with present.
 */
package com.selrarel.bacterialinvasion;

import com.selrarel.framework.Graphics;

public interface EkranNesneleri {
	public void update(float deltaTime, boolean oyunuDurdur);
	public void present(Graphics g, boolean oyunuDurdur);
}
