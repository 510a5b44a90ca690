/*
 * Holds options and turns them into a t_2 around a d_2 writer. build chooses the writer from
 * rumEnabled and alwaysSample. createWriter picks the feature that supplies a core by useEuServer,
 * then joins an r9.a_2 built from the options, that core, the recording and tracking flags and an
 * i9.a_2 over samplingRate into a t9.c_2. Set options before build, which reads them only when it
 * runs.
 */
package rum.config;

import b9.c_2;

import gr.a1_2;

import m5.t_2;

import t9.d_2;
import t9.e_2;

/**
 * Collects the options used to build a logger and its handler.
 */
public final class RumConfiguration {
    public final boolean rumEnabled;
    public final float samplingRate;
    public String environment = u8.a_2.p;

    public boolean sessionRecording = true;

    public boolean userTrackingEnabled = true;

    public boolean useDeveloperModeSampling;
    public String clientToken = u8.a_2.n;

    public boolean useEuServer;

    public boolean alwaysSample;

    public RumConfiguration() {
        // Both final fields get fixed values here, so every instance has rumEnabled true and
        // samplingRate 1.
        this.samplingRate = (float) 1;
        this.rumEnabled = true;
    }

    public final d_2 createWriter() {

        c_2 sdkCore;
        r9.a_2 exportStrategy;

        // Stays null unless useDeveloperModeSampling is set, in either branch below.
        a9.e_2 encryption = null;

        // Only the non-EU branch logs a setup message when its feature is not ready; the EU branch
        // just leaves the core null.
        if (useEuServer) {
            u8.b_2 feat = x9.a_2.f;
            if (feat.d()) {
               sdkCore = feat.b.t();
            } else {
                sdkCore = null;
            }
        } else {
            u8.b_2 feat = q9.a_2.f;
            if (feat.d()) {
                sdkCore = feat.b.t();
            } else {
                t_2.l(l9.b_2.b, "Datadog has not been initialized." + "\nPlease add the following code in your application's onCreate() method:" + "\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")" + "\nDatadog.initialize(context, credentials, configuration, trackingConsent);", null, 6);
                sdkCore = null;
            }
        }

        // Without an initialized feature nothing is written.
        if (sdkCore == null) {
            return new a1_2();
        } else {
            if(useEuServer){
                if (useDeveloperModeSampling){
                    encryption = u8.a_2.f;
                }
                // This branch ignores environment and passes a fixed name and "prod", plus a new
                // tp.c_2 on each call.
                exportStrategy = new r9.a_2(
                        "dd-sdk-android",
                        clientToken,
                        encryption,
                        new tp.c_2(),
                        u8.a_2.h,
                        u8.a_2.r,
                        "prod",
                        u8.a_2.o
                );

            }else {
                if (useDeveloperModeSampling){
                    encryption = u8.a_2.f;
                }
                exportStrategy = new r9.a_2(
                        environment,
                        clientToken,
                        encryption,
                        u8.a_2.j,
                        u8.a_2.h,
                        u8.a_2.r,
                        u8.a_2.u,
                        u8.a_2.o
                );

            }

            return  new t9.c_2(
                exportStrategy,
                sdkCore,
                sessionRecording,
                userTrackingEnabled,
                new i9.a_2(samplingRate));
        }

    }

    public final t_2 build() {
        // With rum on and alwaysSample set, createWriter's result and an e_2 for environment are
        // joined in a t9.a_2; rum on alone uses createWriter; rum off gives an e_2 with
        // alwaysSample and an a1_2 without.
        d_2 writer = rumEnabled ? (alwaysSample ? new t9.a_2(createWriter(), new e_2(environment, true)) : createWriter()) : (alwaysSample ? new e_2(environment, true) : new a1_2());
        return new t_2(writer);
    }
}
