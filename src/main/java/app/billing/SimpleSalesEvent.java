/*
 * Sales events that carry no data, each a single shared instance. Because equals is not
 * overridden, handlers match them by reference, for example event == SimpleSalesEvent.backClicked.
 */
package app.billing;

public final class SimpleSalesEvent extends SalesEvent {
    public static final SimpleSalesEvent backClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent closeClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent retryClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent learnMoreClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent restorePurchasesClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent termsClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent privacyClicked = new SimpleSalesEvent();
    public static final SimpleSalesEvent continueClicked = new SimpleSalesEvent();
}
