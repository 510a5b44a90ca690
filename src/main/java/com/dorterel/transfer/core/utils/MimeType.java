/*
 * Pairs a top-level media type with its list of subtypes and expands them into full "type/subtype"
 * strings. Equality and hashing use both fields, so two instances with the same type and the same
 * subtypes in the same order are equal.
 */
package com.dorterel.transfer.core.utils;

import java.util.ArrayList;
import java.util.List;

public final class MimeType {

    public final String type;
    public final List subtypes;

    public MimeType(String str, List list) {
        this.type = str;
        this.subtypes = list;
    }

    /** Returns every subtype joined with the type, e.g. "image/png". */
    public final ArrayList toFullMimeTypes() {
        Iterable iterable = this.subtypes;
        // The new list is presized to the subtypes' size when they form a collection, else to 10.
        // "image" with ["png", "jpeg"] yields ["image/png", "image/jpeg"], and each call builds a
        // new list.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : (Iterable<String>) iterable) {
            arrayList.add(this.type + '/' + ((String) obj));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MimeType)) return false;
        MimeType mimeType = (MimeType) obj;
        String str = mimeType.type;
        String str2 = this.type;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(str2, str)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subtypes, mimeType.subtypes);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 × type hash + subtypes hash, the same fields that equals
        // compares.
        int hashCode = this.type.hashCode() * 31;
        return this.subtypes.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "MimeType(type=" + this.type + ", subtypes=" + this.subtypes + ")";
    }
}
