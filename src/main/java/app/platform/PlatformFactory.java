/*
 * Returns hp.a_2 when a known SDK level is below 34; otherwise, or when no level was found, it
 * returns gp.b_2.
 */
package app.platform;

import gp.d_2;

public class PlatformFactory extends yo.b_2
{
    @Override
    public final d_2 b() {
        Integer sdkInt = SdkVersion.sdkInt;
        return ((sdkInt != null && sdkInt < 34) ? 0 : 1) != 0 ?
                new hp.a_2()
                :
                new gp.b_2();
    }
}
