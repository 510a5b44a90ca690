/*
 * Stateless LogContext shared through INSTANCE by NoOpLoggerImpl and NoOpEventBuilderImpl. Its id
 * and parentId are fixed constants, and toString names the NoOpContext interface.
 */
package app.analytics.noop;

public final class EmptyContext implements NoOpContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final String id() {
        return "";
    }

    @Override
    public final String parentId() {
        return "";
    }

    @Override
    public final String toString() {
        return NoOpContext.class.getSimpleName();
    }
}
