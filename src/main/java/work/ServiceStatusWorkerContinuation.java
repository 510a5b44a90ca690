/*
 * Resume state for ServiceStatusWorker.doWork: invokeSuspend saves the resumed value in result,
 * flags label and calls doWork again with itself.
 */
package work;

import com.dorterel.transfer.core.workers.ServiceStatusWorker;

public final class ServiceStatusWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ServiceStatusWorker worker;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit leaves the lower bits intact, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }

    public ServiceStatusWorkerContinuation(ServiceStatusWorker serviceStatusWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = serviceStatusWorker;
    }
}
