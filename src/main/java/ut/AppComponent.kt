package ut

/**
 * The clock ClearTransferCacheWorker ages cached transfer files by.
 */
class AppComponent {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
