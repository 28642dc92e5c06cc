/*
 * Opens input streams on bundled assets or stored files, and output streams for writing files;
 * each may throw IOException.
 */
package com.selrarel.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String file) throws IOException;

    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;
}
