/*
 * Exposes a Koin module whose definitions come from DispatchLambda.WORKER_MODULE; false leaves
 * them not created at start.
 */
package app.di2;

import app.di.DispatchLambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ErrorKeys {
    public static final Module module = ModuleDSLKt.module(false, (Function1) DispatchLambda.WORKER_MODULE);
}
