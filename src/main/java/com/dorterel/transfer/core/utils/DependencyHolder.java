/*
 * Carries the coroutines IO dispatcher, read once when the holder is built, under the empty Marker
 * interface.
 */
package com.dorterel.transfer.core.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DependencyHolder implements Marker {

    public final CoroutineDispatcher instance = Dispatchers.getIO();
}
