/*
 * Two TLS version constants; toString passes the name through StringUtils.replace with "_" and
 * ".".
 */
package app.util3;

import text.StringUtils;

public enum TlsVersion {
    TLSv1_1, TLSv1_2;

    public final String toString() {
        return StringUtils.replace(name(), "_", ".");
    }
}
