/*
 * Encodes a value according to the kind fixed at construction. Kind 1 writes a Map.Entry as two
 * named fields, key and value, through the context's add. Kind 0 and any other kind throw an
 * EncodingError reading "Couldn't find encoder for type" followed by the value's canonical class
 * name. EncoderRegistry's THROWING_ENCODER uses kind 0 as its fallback.
 */
package app.json.encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import encoders.EncodingError;
import encoders.FieldWriterContext;
import encoders.ObjectFieldEncoder;
import protoencoding.ProtoWriterContext;

public final class MapEntryEncoder implements ObjectFieldEncoder {
    public final int kind;

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        switch (this.kind) {
            case 0: {
                FieldWriterContext context = (FieldWriterContext) o2;
                Object object = (Object)o;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Couldn't find encoder for type ");
                stringBuilder.append(object.getClass().getCanonicalName());
                throw new EncodingError(stringBuilder.toString());
            }
            // Kind 1 breaks out of the switch to reach the entry code below, which casts the value
            // to Map.Entry and the context to FieldWriterContext.
            case 1: {
                break;
            }
            default: {
                FieldWriterContext context = (FieldWriterContext) o2;
                Object object = (Object)o;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Couldn't find encoder for type ");
                stringBuilder.append(object.getClass().getCanonicalName());
                throw new EncodingError(stringBuilder.toString());
            }
        }
        Map.Entry entry = (Map.Entry)o;
        FieldWriterContext entryContext = (FieldWriterContext)o2;
        Charset charset = ProtoWriterContext.CHARSET;
        Object object = entry.getKey();
        // Key and value both use the Object overload of add, so with JsonValueWriter each follows
        // writeNamedValue's null rule and nested values recurse.
        entryContext.add(ProtoWriterContext.KEY_FIELD, object);
        entryContext.add(ProtoWriterContext.VALUE_FIELD, entry.getValue());
    }

    public MapEntryEncoder(int n) {
        this.kind = n;
    }
}
