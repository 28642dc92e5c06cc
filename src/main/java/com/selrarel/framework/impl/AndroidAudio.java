/*
 * Creates music and sound effects from asset files. Each music file gets its own player, while
 * every effect is loaded into one SoundPool owned here and keeps only its pool id. A load failure
 * comes back as an unchecked exception carrying the file name.
 */
package com.selrarel.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.selrarel.framework.Audio;
import com.selrarel.framework.Music;
import com.selrarel.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream, the same stream the pool plays
        // on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String filename) {
        try {
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    public Sound newSound(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
