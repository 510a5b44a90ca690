/*
 * Observes a lifecycle and assigns every event it is notified of to the value of eventState,
 * whichever owner sent it.
 */
package com.dorterel.transfer.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import k0.g1_2

internal class LifecycleEventStateObserver(
    private val eventState: g1_2<Lifecycle.Event>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        eventState.value = event
    }
}
