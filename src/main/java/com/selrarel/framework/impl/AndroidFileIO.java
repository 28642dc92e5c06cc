/*
 * Each method opens a new stream and leaves closing it to the caller; any IOException from Android
 * passes straight through.
 */
package com.selrarel.framework.impl;

import android.content.Context;

import com.selrarel.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets from the APK; files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    public InputStream readAsset(String file) throws IOException {
        return context.getAssets().open(file);
    }

    public InputStream readFile(String file) throws IOException {
        return context.openFileInput(file);
    }

    public OutputStream writeFile(String file) throws IOException {
        // MODE_PRIVATE replaces an existing file of that name rather than appending to it, and
        // keeps it readable only by this app.
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }
}
