/*
 * Runtime-retained annotation giving per-method write, read and connect timeouts in one unit; each
 * timeout defaults to 0.
 */
package network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * Per-method timeouts, applied by {@link TimeoutInterceptor}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Timeouts {
    int write() default 0;

    int read() default 0;

    int connect() default 0;

    TimeUnit unit();
}
