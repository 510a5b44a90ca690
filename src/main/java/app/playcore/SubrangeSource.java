/*
 * Exposes a window of another source, clamped at construction to fit inside it.
 */
package app.playcore;

import java.io.IOException;
import java.io.InputStream;

import sources.ByteSource;

public final class SubrangeSource extends StreamSource {
    public final StreamSource source;
    public final long start;
    public final long end;

    public SubrangeSource(ByteSource source, long offset, long length) {
        // source must be set before the clamps below, because they read source.length().
        this.source = source;
        this.start = clampOffset(offset);
        // Example: a 100-byte source with offset 90 and length 20 gives start 90 and end 100, so
        // length() returns 10.
        this.end = clampOffset(this.start + length);
    }

    public final long clampOffset(long value) {
        if (value < 0) {
            return 0L;
        }
        if (value > source.length()) {
            return source.length();
        }
        return value;
    }


    @Override
    public final long length() {
        return this.end - this.start;
    }

    @Override
    public final void close() {
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // The requested offset is applied relative to this range's start.
        long clampedOffset = clampOffset(this.start + offset);
        // Example: with start 90 over a 100-byte source, openStream(5, 20) reads 5 bytes starting
        // at 95.
        return this.source.openStream(clampedOffset, clampOffset(length + clampedOffset) - clampedOffset);
    }
}
