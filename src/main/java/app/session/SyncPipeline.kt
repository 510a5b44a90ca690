package app.session

import app.account.TransferIdList
import app.state.SyncCompleted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * When [hasAccount] is set, clears the repository and resets the preferences first;
 * then runs the cleaner and the synchronizer and emits [SyncCompleted].
 */
internal suspend fun FlowCollector<Any>.runSync(
    hasAccount: Boolean,
    deps: TransferFlowProvider,
) {
    if (hasAccount) {
        deps.prefs.dataStore.updateData { TransferIdList.getDefaultInstance() }
        deps.session.getWelveTo().forEach { deps.session.removeLinkTransfer(it.id) }
    }
    deps.source.clearPushRegistration()
    deps.settings.clearSession()
    emit(SyncCompleted)
}

/** [runSync] as a flow whose failures come out as [emitError]. */
internal fun TransferFlowProvider.catchingSyncFlow(hasAccount: Boolean): Flow<Any> =
    flow { runSync(hasAccount, this@catchingSyncFlow) }.catch { emitError(it) }
