/*
 * Resume state for SendFcmTokenWorker.doWork: when resumed, invokeSuspend stores the result, sets
 * the sign bit of label and calls doWork again with this continuation.
 */
package work;

import com.dorterel.transfer.core.workers.SendFcmTokenWorker;

public final class SendFcmTokenWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SendFcmTokenWorker currentWorker;
    public String fcmToken;
    public int label;
    public Object result;
    public final SendFcmTokenWorker worker;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }

    public SendFcmTokenWorkerContinuation(SendFcmTokenWorker sendFcmTokenWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = sendFcmTokenWorker;
    }
}
