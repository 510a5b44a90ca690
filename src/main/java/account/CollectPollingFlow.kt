/*
 * Wraps a PollingCoroutine built from pollConfig's timeout, passes it with pollConfig's dispatcher
 * to QualifierUtils.flowOn, and collects the result into a ServiceStatusCollector.
 */
package account

import app.session.PollingCoroutine
import flowutil.QualifierUtils
import tr.i1_2

class CollectPollingFlow(private val viewModel: AccountViewModel) {

    suspend fun run() {
        val config = viewModel.pollConfig
        val polling = PollingCoroutine(config, config.timeoutMillis, null)
        QualifierUtils.flowOn(i1_2(polling), config.dispatcher).collect(ServiceStatusCollector(viewModel, 1))
    }
}
