/*
 * Hands out the WorkManager singleton, looked up with the Context resolved from the held Koin
 * scope.
 */
package app.di2

import android.content.Context
import androidx.work.WorkManager as ClientBuilder
import org.koin.core.scope.Scope
import work.WorkManagerProvider

class ScopedClientFactory(
    val scope: Scope
) : WorkManagerProvider {
    override fun createClient(): ClientBuilder = ClientBuilder.getInstance(scope.get<Context>())
}
