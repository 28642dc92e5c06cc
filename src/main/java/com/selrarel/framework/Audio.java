/*
 * Creates music and short sound objects from named files.
 */
package com.selrarel.framework;

public interface Audio {
    public Music newMusic(String filename);

    public Sound newSound(String filename);

}
