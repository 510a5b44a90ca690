package bm

/**
 * A feature flag or experiment the experiment providers answer for.
 */
interface Experiment {
    val key: String

    /** True where resolving it is also reported as an exposure to the trackers. */
    fun tracksExposure(): Boolean
}
