/*
 * Sets a header on an n0_2 builder by calling g with the name, then a with the name and value, in
 * that order.
 */
package tracing.okhttp;

import es.n0_2;

/**
 * Writes header values into a request builder.
 */
public final class HeaderSetter {

    public final n0_2 builder;
    public HeaderSetter(n0_2 builder) {
        this.builder = builder;
    }

    public final void setHeader(String str, String str2) {
        n0_2 builder = this.builder;
        builder.g(str);
        builder.a(str, str2);
    }
}
