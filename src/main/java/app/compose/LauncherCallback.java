/*
 * Forwards each result given to a() to the one-argument lambda the state holds at that moment, so
 * a newer lambda receives later results.
 */
package app.compose;

import functions.OneArgLambda;

import runtime.StateRef;

public final class LauncherCallback implements androidx.activity.result.b_2 {
    public final StateRef state;

    public LauncherCallback(StateRef state) {
        this.state = state;
    }

    @Override
    public final void a(Object result) {
        ((OneArgLambda) state.getValue()).invoke(result);
    }
}
