/*
 * Streams Java values as JSON through an Android JsonWriter wrapped around the given
 * BufferedWriter, and serves as the context that encoders write into. The add overloads write
 * either a named field or a bare scalar. add with an Object goes through writeNamedValue, which
 * writes the name and then calls writeValue. writeValue picks the JSON form by checking, in order:
 * null, Number, arrays, Collection, Map, exact-class object encoders, exact-class scalar encoders,
 * Enum, and finally the fallback. It recurses for elements and map entries. The maps, fallback and
 * null flag are fixed at construction, and isActive gates writes through checkUsable.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import encoders.EncodedField;
import encoders.EncodingError;
import encoders.FieldWriterContext;
import encoders.ObjectFieldEncoder;
import encoders.ScalarEncoder;
import encoders.ScalarWriterContext;

public final class JsonValueWriter implements FieldWriterContext, ScalarWriterContext {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectFieldEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public boolean isActive;
    public final JsonWriter jsonWriter;

    /**
     * The two maps are kept by reference, not copied, so later changes to them affect lookups made
     * by writeValue.
     */
    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.isActive = true;
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final FieldWriterContext add(EncodedField field, int n) throws IOException {
        String string = field.name;
        this.checkUsable();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(string);
        this.checkUsable();
        jsonWriter.value((long)n);
        return this;
    }

    @Override
    public final FieldWriterContext add(EncodedField field, long l) throws IOException {
        String string = field.name;
        this.checkUsable();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(string);
        this.checkUsable();
        jsonWriter.value(l);
        return this;
    }

    @Override
    public final ScalarWriterContext add(String string) throws IOException {
        this.checkUsable();
        this.jsonWriter.value(string);
        return this;
    }

    @Override
    public final ScalarWriterContext add(boolean bl) throws IOException {
        this.checkUsable();
        this.jsonWriter.value(bl);
        return this;
    }

    @Override
    public final FieldWriterContext add(EncodedField field, Object object) throws IOException {
        return this.writeNamedValue(field.name, object);
    }

    /**
     * Writes one unnamed value; inside an object, the caller must have written the name first. The
     * order of checks matters. A Number is written as a number before any encoder lookup, and
     * Collection and Map are tested before the encoder maps, so an encoder registered for such a
     * class is never consulted.
     */
    public final JsonValueWriter writeValue(Object object) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (object instanceof Number) {
            jsonWriter.value((Number)object);
            return this;
        }
        if (object.getClass().isArray()) {
            if (object instanceof byte[]) {
                byte[] byArray = (byte[])object;
                this.checkUsable();
                // A byte array becomes one Base64 string rather than a JSON array; flag 2 is
                // Base64.NO_WRAP, so the text has no line breaks.
                jsonWriter.value(Base64.encodeToString(byArray, (int)2));
                return this;
            }
            jsonWriter.beginArray();
            // int elements are widened to long. Number[] and Object[] elements recurse, so null
            // elements become JSON null and nested arrays or maps nest as well.
            if (object instanceof int[]) {
                for (int n : (int[])object) {
                    jsonWriter.value((long)n);
                }
            } else if (object instanceof long[]) {
                for (long l : (long[])object) {
                    this.checkUsable();
                    jsonWriter.value(l);
                }
            } else if (object instanceof double[]) {
                for (double d : (double[])object) {
                    jsonWriter.value(d);
                }
            } else if (object instanceof boolean[]) {
                for (boolean bl : (boolean[])object) {
                    jsonWriter.value(bl);
                }
            } else if (object instanceof Number[]) {
                for (Number number : (Number[])object) {
                    this.writeValue(number);
                }
            } else {
                for (Object element : (Object[])object) {
                    this.writeValue(element);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (object instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection)object) {
                this.writeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            jsonWriter.beginObject();
            // Each key must be a String and is written through writeNamedValue, so with
            // ignoreNullValues a null value drops the whole entry. A key of 2 fails with an
            // EncodingError whose message names 2 and java.lang.Integer; by then the open brace
            // and earlier entries are already written.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    this.writeNamedValue((String)key, (Object)entry.getValue());
                    continue;
                }
                catch (ClassCastException classCastException) {
                    String string = String.format((String)"Only String keys are currently supported in maps, got %s of type %s instead.", (Object[])new Object[]{key, key.getClass()});
                    throw new EncodingError(string, (Throwable)classCastException);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match and falls through to the later checks. The object encoder writes its fields
        // between the braces opened here, using this writer as its context.
        ObjectFieldEncoder objectEncoder = (ObjectFieldEncoder) this.objectEncoders.get(object.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(object, (Object)this);
            jsonWriter.endObject();
            return this;
        }
        // A scalar encoder writes a bare value with no braces. For example, a String reaches
        // STRING_WRITER and becomes a JSON string.
        ScalarEncoder scalarEncoder = (ScalarEncoder) this.valueEncoders.get(object.getClass());
        if (scalarEncoder != null) {
            scalarEncoder.encode(object, (Object)this);
            return this;
        }
        // An enum with no registered encoder is written by name(): a constant RED becomes "RED".
        // Because this check comes after both maps, a registered encoder for the enum class wins.
        if (object instanceof Enum) {
            String string = ((Enum)object).name();
            this.checkUsable();
            jsonWriter.value(string);
            return this;
        }
        // Any other type goes to fallbackEncoder inside braces. With the registry default this
        // throws an EncodingError naming the canonical class, after beginObject has already been
        // written.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(object, (Object)this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * With ignoreNullValues true, a null value writes neither the name nor a value. Otherwise the
     * name is written, followed by JSON null or, for a non-null value, whatever writeValue
     * produces.
     */
    public final JsonValueWriter writeNamedValue(String string, Object object) throws IOException {
        boolean bl = this.ignoreNullValues;
        JsonWriter jsonWriter = this.jsonWriter;
        if (bl) {
            if (object == null) {
                return this;
            }
            this.checkUsable();
            jsonWriter.name(string);
            return this.writeValue(object);
        }
        this.checkUsable();
        jsonWriter.name(string);
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        return this.writeValue(object);
    }

    /**
     * Throws IllegalStateException while isActive is false; only some write paths call it before
     * touching jsonWriter.
     */
    public final void checkUsable() {
        if (!this.isActive) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
