package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The flag's current value: the first one the flow gives.
 */
suspend fun Flow<Boolean>.awaitFlag(): Boolean = first()
