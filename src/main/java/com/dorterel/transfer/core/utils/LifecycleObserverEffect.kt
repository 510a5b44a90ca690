package com.dorterel.transfer.core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import k0.g1_2
import k0.s0_2
import app.ui.lambda.o0_2

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val eventState: g1_2<Lifecycle.Event>,
) : (s0_2) -> o0_2 {

    /**
     * addObserver replays events up to the owner's current state, so eventState is filled at once.
     * Each call registers a separate observer.
     */
    override fun invoke(scope: s0_2): o0_2 {
        val observer = LifecycleEventStateObserver(eventState = eventState)
        owner.lifecycle.addObserver(observer = observer)
        // Dispose handle of the effect, bound to the owner and its observer
        return o0_2(owner, 10, observer)
    }
}
