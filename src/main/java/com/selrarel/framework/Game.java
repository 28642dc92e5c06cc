/*
 * Central access to input, files, graphics and audio, switching the active Screen, and calls that
 * show or hide an ad.
 */
package com.selrarel.framework;

public interface Game {
    public Input getInput();
    public FileIO getFileIO();
    public Graphics getGraphics();
    public Audio getAudio();
    public void setScreen(Screen screen);
    public Screen getCurrentScreen();
    public Screen getStartScreen();
    
    public void reklamiGoster();
    public void reklamiGizle();
    public void reklamiHemenGizle();
    public int reklamGorunuyorMu();
}
