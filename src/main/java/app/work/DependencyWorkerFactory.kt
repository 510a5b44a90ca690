/*
 * Builds WorkManager workers through Koin, looking each one up by a qualifier equal to its class
 * name and passing the worker parameters as definition parameters.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class DependencyWorkerFactory : WorkerFactory(), KoinComponent {
  override fun createWorker(
      appContext: Context,
      workerClassName: String,
      workerParameters: WorkerParameters
  ): ListenableWorker {
    val koin = getKoin()
    val qualifier = named(workerClassName)
    // Each worker class therefore needs a ListenableWorker definition named after its fully
    // qualified class name.
    return koin.get(ListenableWorker::class, qualifier) { parametersOf(workerParameters) }
  }
}
