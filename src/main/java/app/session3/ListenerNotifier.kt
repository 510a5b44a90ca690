/*
 * Waits for the owner's job, then, if the session config is enabled, passes each listener in every
 * registry list to the pipeline starter, holding that list's lock while iterating.
 */
package app.session3

import app.di.DispatchLambda

class ListenerNotifier(private val owner: SessionManager) {
    suspend operator fun invoke() {
        owner.job.join()
        val config = owner.config as SessionConfig
        if (!config.enabled) return

        val allListeners = owner.registry.map
        val dispatcher = DispatchLambda.pipelineStarter
        for ((_, listenerList) in allListeners) {
            synchronized(listenerList.list) {
                for (d in listenerList.list) {
                    dispatcher.invoke(d)
                }
            }
        }
    }
}
