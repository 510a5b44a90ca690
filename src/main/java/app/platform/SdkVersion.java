/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, so the class also loads off
 * Android. Any failure or non-Integer value gives null.
 */
package app.platform;

public abstract class SdkVersion
{
    public static final Integer sdkInt;
    
    static {
        final Integer sdkInt2 = null;
        Integer maybeSdk;
        try {
            final Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                maybeSdk = (Integer)value;
            }
            else {
                maybeSdk = null;
            }
        }
        catch (Throwable e) {
            maybeSdk = null;
        }
        final Integer sdk = maybeSdk;
        // Values of zero or below become null, so sdkInt is either null or positive. For example,
        // 0 gives null and 33 stays 33.
        sdkInt = ((sdk == null || sdk > 0) ? sdk : sdkInt2);
    }
}
