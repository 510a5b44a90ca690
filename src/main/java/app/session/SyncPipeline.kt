package app.session

import app.state.SyncCompleted
import kotlinx.coroutines.flow.FlowCollector

/**
 * When [hasAccount] is set, clears the repository and resets the preferences first;
 * then runs the cleaner and the synchronizer and emits [SyncCompleted].
 */
internal suspend fun FlowCollector<Any>.runSync(
    hasAccount: Boolean,
    deps: SyncDependencies,
) {
    if (hasAccount) {
        deps.repository.clear()
        deps.preferences.reset()
    }
    deps.cleaner.execute()
    deps.synchronizer.sync()
    emit(SyncCompleted)
}
