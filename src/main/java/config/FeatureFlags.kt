package config

/** A feature flag; while it is enabled the debug menu leaves its DEBUG_MENU entry out. */
interface FeatureFlags {
    fun isEnabled(): Boolean
}
