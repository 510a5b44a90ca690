/*
 * In kinds 1 and 2, content holds the media type and payload holds the data; in kind 3, content is
 * the nested body and payload the media type. a, b and c each switch on kind to length, media type
 * and writing. With the first constructor, kind must be 1 or 2, since the default branches cast
 * content to q0_2.
 */
package app.transfer2;

import d5.e0_2;

import es.g0_2;
import es.q0_2;

import ss.h_2;
import ss.j_2;

import java.io.File;

/**
 * Request body backed by a file (kind 1), a byte string (kind 2) or, otherwise, another request body.
 */
public final class TypedRequestBody extends q0_2 {
    public final int kind;
    public final Object content;
    public final Object payload;

    public TypedRequestBody(final g0_2 contentType, final Object attachment, final int kind) {
        this.kind = kind;
        this.content = contentType;
        this.payload = attachment;
    }

    public TypedRequestBody(final q0_2 source, final g0_2 mediaType) {
        this.kind = 3;
        this.content = source;
        this.payload = mediaType;
    }

    @Override
    public long a() {
        switch (kind) {
            case 1:
                // For a file, the length is read from the file system at call time, not when the
                // body is built.
                return ((File) payload).length();
            case 2:
                return ((j_2) payload).f();
            default:
                final q0_2 nested = (q0_2) content;
                return nested.a();
        }
    }

    @Override
    public g0_2 b() {
        switch (kind) {
            case 1:
                return (g0_2) content;
            case 2:
                return (g0_2) content;
            default:
                return (g0_2) payload;
        }
    }

    @Override
    public void c(final h_2 sink) {
        switch (kind) {
            case 1:
                {
                    ss.c_2 source = ae.a_2.N0((File) payload);
                    try {
                        // The file source is handed to the sink in one call.
                        sink.L(source);
                    } catch (Throwable e) {
                        try {
                            // The failure is rethrown, but the finally first passes the source and
                            // the exception to e0_2.J.
                            throw e;
                        } finally {
                            e0_2.J(source, e);
                        }
                    }
                    // On success, the source goes to e0_2.J with null in place of an exception.
                    e0_2.J(source, null);
                    return;
                }
            case 2:
                sink.O((j_2) payload);
                return;
            default:
                final q0_2 nested = (q0_2) content;
                // Writing is delegated to the nested body; only the media type can differ.
                nested.c(sink);
        }
    }
}
