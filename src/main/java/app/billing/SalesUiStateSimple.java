/*
 * UI states that carry no data, held as three singletons so callers can compare them by reference.
 */
package app.billing;

public final class SalesUiStateSimple extends SalesUiState {
    public static final SalesUiStateSimple loading = new SalesUiStateSimple();
    public static final SalesUiStateSimple ready = new SalesUiStateSimple();
    public static final SalesUiStateSimple failed = new SalesUiStateSimple();
}
