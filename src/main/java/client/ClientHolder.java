/*
 * Lazily creates one ServiceClient per process and returns the same instance to every caller,
 * creating and reading it under the holder's lock.
 */
package client;

import android.content.Context;

import services.ServiceClient;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public ServiceClient client = null;

    public static ServiceClient getClient(Context context) {
        ClientHolder clientHolder = INSTANCE;
        ServiceClient result;
        synchronized (clientHolder) {
            if (clientHolder.client == null) {
                // The application context is preferred so the client does not hold on to a
                // short-lived Activity context; the given context is used only if it returns null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                clientHolder.client = new ServiceClient(context, 3);
            }
            result = clientHolder.client;
        }
        return result;
    }
}
