/*
 * An on/off result for a flag, handing out "enabled" or "disabled".
 */
package bm

enum class ExperimentState(override val value: String) : ExperimentResult {
    ENABLED("enabled"),
    DISABLED("disabled"),
}
