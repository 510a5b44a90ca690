package work;

import androidx.work.WorkManager;

/**
 * Hands out the WorkManager (ScopedClientFactory builds it from the Koin scope's Context).
 */
public interface WorkManagerProvider {
    WorkManager createClient();
}
