/*
 * Closeable byte source that opens a stream over a given offset and length and reports its total
 * size.
 */
package app.playcore;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamSource implements Closeable {
    public abstract InputStream openStream(long offset, long length) throws IOException;

    public abstract long length();
}
