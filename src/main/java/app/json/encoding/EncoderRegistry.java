/*
 * Holds the lookup tables for JSON encoding: a map of object encoders, a map of scalar encoders, a
 * fallback encoder that throws for unknown types, and a null-skipping flag that starts as false.
 * The constructor preloads scalar writers for String, Boolean and Date. register adds object
 * encoders and returns the registry, so calls can be chained.
 */
package app.json.encoding;

import java.util.Date;
import java.util.HashMap;

import encoderconfig.EncoderRegistrar;
import encoders.ObjectFieldEncoder;

public final class EncoderRegistry implements EncoderRegistrar {
    public static final MapEntryEncoder THROWING_ENCODER;
    public static final PrimitiveEncoder STRING_WRITER;
    public static final PrimitiveEncoder BOOLEAN_WRITER;
    public static final DateWriter DATE_WRITER;
    public final HashMap objectEncoders;
    public final HashMap primitiveEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    static {
        THROWING_ENCODER = new MapEntryEncoder(0);
        STRING_WRITER = new PrimitiveEncoder(0);
        BOOLEAN_WRITER = new PrimitiveEncoder(1);
        DATE_WRITER = new DateWriter();
    }

    public EncoderRegistry() {
        this.objectEncoders = new HashMap();
        this.primitiveEncoders = new HashMap();
        this.fallbackEncoder = THROWING_ENCODER;
        this.ignoreNullValues = false;
        // Each put is paired with a remove from the other map, so a class sits in only one table.
        // register applies the same rule the other way: registering String as an object encoder
        // drops its scalar writer.
        this.primitiveEncoders.put(String.class, STRING_WRITER);
        this.objectEncoders.remove(String.class);
        this.primitiveEncoders.put(Boolean.class, BOOLEAN_WRITER);
        this.objectEncoders.remove(Boolean.class);
        this.primitiveEncoders.put(Date.class, DATE_WRITER);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistrar register(Class clazz, ObjectFieldEncoder encoder) {
        this.objectEncoders.put(clazz, encoder);
        this.primitiveEncoders.remove(clazz);
        return this;
    }
}
