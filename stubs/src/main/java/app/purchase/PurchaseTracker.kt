// Stand-in for the analytics service (not rebuilt): it keeps the paywall's events in memory and
// sends nothing.
package app.purchase

class PurchaseTracker {
    val events = mutableListOf<Any>()

    fun track(event: Any) {
        events += event
    }

    fun handleEvent(event: Any) {
        events += event
    }
}
