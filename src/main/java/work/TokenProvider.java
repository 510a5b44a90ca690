package work;

import com.dorterel.transfer.core.workers.ServiceStatusWorker;

import app.di2.ScopedClientFactory;

import d5.f0_2;
import d5.u_2;
import d5.v_2;

import e5.a0_2;

public final class TokenProvider {
    public final WorkManagerProvider provider;

    public TokenProvider(WorkManagerProvider workManagerProvider) {
        this.provider = workManagerProvider;
    }

    /**
     * Nothing is cached here. Every call asks the factory for a new client.
     */
    public final a0_2 getWorkManager() {
        return ((ScopedClientFactory) this.provider).createClient();
    }

    /**
     * Uses two separately created clients: one receives the "service_status_worker" name, the
     * other receives the ServiceStatusWorker request.
     */
    public final void scheduleStatusCheck() {
        getWorkManager().A0("service_status_worker");
        f0_2 requestBuilder = (u_2) new u_2(ServiceStatusWorker.class).a("service_status_worker");
        d5.d_2 constraintsBuilder = new d5.d_2();
        constraintsBuilder.b();
        v_2 request = (v_2) ((u_2) requestBuilder.f(constraintsBuilder.a())).b();
        getWorkManager().d0(request);
    }
}
