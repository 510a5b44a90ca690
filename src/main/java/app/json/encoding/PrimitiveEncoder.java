/*
 * Writes a bare scalar through ScalarWriterContext: kind 0 casts the value to String, and any
 * other kind casts it to Boolean. STRING_WRITER uses 0 and BOOLEAN_WRITER uses 1; a value of the
 * wrong type throws ClassCastException.
 */
package app.json.encoding;

import java.io.IOException;

import encoders.ScalarEncoder;
import encoders.ScalarWriterContext;

public final class PrimitiveEncoder implements ScalarEncoder {
    public final int kind;

    @Override
    public final void encode(Object object, Object writerContext) throws IOException {
        switch (this.kind) {
            default: {
                Boolean value = (Boolean) object;
                ((ScalarWriterContext) writerContext).add(value);
                return;
            }
            case 0: {
                String value = (String) object;
                ((ScalarWriterContext) writerContext).add(value);
                return;
            }
        }
    }

    public PrimitiveEncoder(int n) {
        this.kind = n;
    }
}
