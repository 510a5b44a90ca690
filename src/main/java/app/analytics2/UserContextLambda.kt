package app.analytics2

import kotlinx.coroutines.CoroutineScope

/** Supplies the user context entity as a single-item list for the tracker's global context. */
internal fun SnowplowAnalytics.userContextEntities(): suspend CoroutineScope.() -> List<fi.b_2> = {
    listOf(loadUserContext())
}
