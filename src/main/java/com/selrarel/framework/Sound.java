/*
 * A short sound effect played at a chosen volume and released with dispose.
 */
package com.selrarel.framework;

public interface Sound {
    public void play(float volume);

    public void dispose();
}
