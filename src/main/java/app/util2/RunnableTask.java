/*
 * Bundles a numeric kind with a target and a payload, so that unrelated small jobs can be handed
 * to any executor as one Runnable type. run() switches on kind, casts target and payload to the
 * types that kind expects, and performs the job; the longer jobs live in private helpers. Some
 * kinds chain with each other. SerialExecutor wraps each command as kind 0 or kind 6, so that
 * finishing it triggers runNext(). Kind 11 computes a response and dispatches a new task of kind
 * 12 carrying that response, or kind 13 carrying the caught error.
 */
package app.util2;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.revenuecat.purchases.Purchases$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/* Runs one of several small tasks, chosen by kind, on the target and payload it was built with. */
public final class RunnableTask implements Runnable {
    /**
     * Picks the branch in run(). Kinds 3 and 20 have no case of their own, so, like any negative
     * or unlisted value, they reach the default branch.
     */
    public final int kind;
    /**
     * Target and payload are untyped and each kind casts them itself, so a mismatched pairing
     * shows up as a ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object payload;

    public RunnableTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs under the worker's lock F so that reading G and writing H happen together. If G is
     * true, H is completed with a fresh d5.p_2 through i(). Otherwise H is bound to the inner
     * result future through k().
     */
    private final void notifyWorkerFinished() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        wf.a_2 resultFuture = (wf.a_2) this.payload;
        ko.a_2.q("this$0", constraintTrackingWorker);
        ko.a_2.q("$innerFuture", resultFuture);
        synchronized (constraintTrackingWorker.F) {
            if (constraintTrackingWorker.G) {
                o5.j_2 future = constraintTrackingWorker.H;
                ko.a_2.p("future", future);
                String tag = q5.a_2.a;
                future.i(new d5.p_2());
            } else {
                constraintTrackingWorker.H.k(resultFuture);
            }
        }
    }

    /**
     * The event is added to D, with A, while holding D's lock. Posting E to B with delay F happens
     * after the lock is released.
     */
    private final void postEventDelayed() {
        ia.b_2 eventRouter = (ia.b_2) this.target;
        of.u_2 event = (of.u_2) this.payload;
        int routerState = ia.b_2.G;
        ko.a_2.q("this$0", eventRouter);
        ko.a_2.q("$event", event);
        synchronized (eventRouter.D) {
            eventRouter.D.a(event, eventRouter.A);
        }
        eventRouter.B.postDelayed(eventRouter.E, ia.b_2.F);
    }

    /**
     * Rejects a repeated call by checking that b still holds the sentinel d. Under the provider's
     * own lock it then stores the value holder in b and takes the previous a, leaving a null.
     */
    private final void provideOnce() {
        jg.r_2 onceProvider = (jg.r_2) this.target;
        tg.a_2 valueHolder = (tg.a_2) this.payload;
        if (onceProvider.b != jg.r_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        c1.e_2 deferred = null;
        synchronized (onceProvider) {
            c1.e_2 deferred2 = onceProvider.a;
            onceProvider.a = null;
            onceProvider.b = valueHolder;
            deferred = deferred2;
        }
        // This dereferences the value taken from a, so a null a raises NullPointerException after
        // b has already been set.
        deferred.getClass();
    }

    /**
     * Under the collector's lock, the holder itself is queued in a while b is null. Once b exists,
     * the holder's resolved value from get() is added to b directly.
     */
    private final void addPending() {
        jg.p_2 collector = (jg.p_2) this.target;
        tg.a_2 valueHolder = (tg.a_2) this.payload;
        synchronized (collector) {
            if (collector.b == null) {
                collector.a.add(valueHolder);
            } else {
                collector.b.add(valueHolder.get());
            }
        }
    }

    /**
     * If sink m is present, the payload goes to it. When a() is true, c() runs and the payload is
     * delivered through b(). Otherwise the payload is appended to the sink's list b under the
     * sink's lock.
     */
    private final void emitPayload() {
        ph.a_2 emitter = (ph.a_2) this.target;
        fi.a_2 emitData = (fi.a_2) this.payload;
        ko.a_2.q("this$0", emitter);
        ko.a_2.q("$payload", emitData);
        ai.b_2 eventSink = emitter.m;
        if (eventSink != null) {
            qh.b_2 bufferedSink = (qh.b_2) eventSink;
            if (bufferedSink.a()) {
                bufferedSink.c();
                bufferedSink.b(emitData);
            } else {
                synchronized (bufferedSink) {
                    bufferedSink.b.add(emitData);
                }
            }
        }
        // The compareAndSet on c lets only one caller start emission with x's current value. If
        // emission throws, c is set back to false so a later call can try again, and the error is
        // logged with the emitter's tag.
        if (emitter.c.compareAndSet(false, true)) {
            try {
                emitter.a((ei.d_2) emitter.x.get());
            } catch (Throwable error) {
                emitter.c.set(false);
                String tag = emitter.a;
                ko.a_2.p("TAG", tag);
                j1.c_2.M(tag, "Received error during emission process: %s", error);
            }
        }
    }

    /**
     * Every branch returns or throws, so no case falls through into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int taskKind = this.kind;
        switch (taskKind) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.payload;
                serialExecutor.getClass();
                // The command runs, and runNext() is called in finally so the queue keeps moving
                // even when the command throws. The exception still propagates to the executor
                // thread.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.runNext();
                }
            case 1:
                InputMethodManager inputMethodManager = (InputMethodManager) this.target;
                c2.p_2 inputController = (c2.p_2) this.payload;
                ko.a_2.q("$imm", inputMethodManager);
                ko.a_2.q("this$0", inputController);
                // Asks the input method manager to show the keyboard for the controller's view a,
                // with flags 0.
                inputMethodManager.showSoftInput(inputController.a, 0);
                return;
            case 2:
                ((ph.e_2) this.target).R((Typeface) this.payload);
                return;
            case 4:
                String source = (String) this.target;
                y3.j_2 violation = (y3.j_2) this.payload;
                y3.b_2 policy = y3.c_2.a;
                ko.a_2.q("$violation", violation);
                // Logs the violation together with its source and then throws it, so this kind
                // never returns normally.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + source, violation);
                throw violation;
            case 5:
                p4.t_2 tableInvalidator = (p4.t_2) this.target;
                String[] tableNames = (String[]) this.payload;
                int trackerVersion = p4.r_2.b;
                ko.a_2.q("this$0", tableInvalidator);
                ko.a_2.q("$tables", tableNames);
                p4.o_2 invalidationTracker = tableInvalidator.b;
                // Works on a copy of the caller's table names, so that observers receive a
                // separate array.
                String[] tables = Arrays.copyOf(tableNames, tableNames.length);
                invalidationTracker.getClass();
                ko.a_2.q("tables", tables);
                // Walks the observers while holding lock k. Only observers whose a() returns false
                // get b(tables) called on their wrapper.
                synchronized (invalidationTracker.k) {
                    n.e_2 iteratorWrapper = (n.e_2) invalidationTracker.k.iterator();
                    while (iteratorWrapper.hasNext()) {
                        Map.Entry entry = (Map.Entry) iteratorWrapper.next();
                        ko.a_2.p("(observer, wrapper)", entry);
                        p4.l_2 observer = (p4.l_2) entry.getKey();
                        p4.m_2 observerWrapper = (p4.m_2) entry.getValue();
                        if (!observer.a()) {
                            observerWrapper.b(tables);
                        }
                    }
                }
                return;
            case 6:
                Runnable runnable2 = (Runnable) this.payload;
                SerialExecutor serialExecutor2 = (SerialExecutor) this.target;
                ko.a_2.q("$command", runnable2);
                ko.a_2.q("this$0", serialExecutor2);
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor2.runNext();
                }
            case 7:
                e5.c0_2 taskRequest = (e5.c0_2) this.target;
                Future future = (wf.a_2) this.payload;
                // Cancels the payload future with interruption only when P.A is an o5.a_2;
                // otherwise the branch does nothing.
                if (taskRequest.P.A instanceof o5.a_2) {
                    future.cancel(true);
                    return;
                }
                return;
            case 8:
                Iterable iterable = (List) this.target;
                k5.f_2 listenerRegistry = (k5.f_2) this.payload;
                ko.a_2.q("$listenersList", iterable);
                ko.a_2.q("this$0", listenerRegistry);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    j5.b_2 listener = (j5.b_2) it.next();
                    // Each listener's field d is set to the registry's e before d(e, value) is
                    // called, so every listener in the list receives the same current value.
                    Object listenerValue = listener.d = listenerRegistry.e;
                    listener.d(listener.e, listenerValue);
                }
                return;
            case 9:
                n5.s_2 futureState = (n5.s_2) this.target;
                o5.j_2 settableFuture = (o5.j_2) this.payload;
                // Completes the settable future with D.a() unless A.A is an o5.a_2. In that case
                // the future is cancelled with interruption instead.
                if (!(futureState.A.A instanceof o5.a_2)) {
                    settableFuture.k(futureState.D.a());
                    return;
                } else {
                    settableFuture.cancel(true);
                    return;
                }
            case 10:
                notifyWorkerFinished();
                return;
            case 11:
                com.auth0.android.request.internal.a_2 requestHandler = (com.auth0.android.request.internal.a_2) this.target;
                q7.a_2 resultCallback = (q7.a_2) this.payload;
                ko.a_2.q("this$0", requestHandler);
                com.auth0.android.request.internal.l_2 dispatcher = requestHandler.e;
                ko.a_2.q("$callback", resultCallback);
                try {
                    // b() runs on the current thread. Only o7.b_2 is caught and routed to the
                    // callback as kind 13; any other exception escapes this task.
                    Object response = requestHandler.b();
                    dispatcher.a(new RunnableTask(resultCallback, 12, response));
                    return;
                } catch (o7.b_2 e) {
                    dispatcher.a(new RunnableTask(resultCallback, 13, e));
                    return;
                }
            // Success path dispatched by kind 11: the payload is the response and is passed to
            // b().
            case 12:
                q7.a_2 resultCallback2 = (q7.a_2) this.target;
                ko.a_2.q("$callback", resultCallback2);
                resultCallback2.b(this.payload);
                return;
            // Failure path dispatched by kind 11: the payload is the caught o7.b_2 and is passed
            // to g().
            case 13:
                q7.a_2 resultCallback3 = (q7.a_2) this.target;
                o7.b_2 requestError = (o7.b_2) this.payload;
                ko.a_2.q("$callback", resultCallback3);
                ko.a_2.q("$uError", requestError);
                resultCallback3.g(requestError);
                return;
            case 14:
                d9.g_2 listHolder = (d9.g_2) this.target;
                List list = (List) this.payload;
                ko.a_2.q("this$0", listHolder);
                ko.a_2.q("$data", list);
                listHolder.a.b(list);
                return;
            case 15:
                d9.g_2 listHolder2 = (d9.g_2) this.target;
                ko.a_2.q("this$0", listHolder2);
                Object element = this.payload;
                ko.a_2.q("$element", element);
                listHolder2.a.a(element);
                return;
            case 16:
                postEventDelayed();
                return;
            case 17:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int serviceFlag = JobInfoSchedulerService.A;
                // Reports the job as finished and passes false, so no reschedule is requested.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 18:
                provideOnce();
                return;
            case 19:
                addPending();
                return;
            case 21:
                kg.a_2 taskContext = (kg.a_2) this.target;
                Runnable runnable3 = (Runnable) this.payload;
                // The priority and the optional StrictMode policy are set on the current thread
                // before the runnable runs, and they stay in effect after it returns.
                Process.setThreadPriority(taskContext.c);
                StrictMode.ThreadPolicy threadPolicy = taskContext.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable3.run();
                return;
            case 22:
                Callable callable = (Callable) this.target;
                FutureHandle futureHandle = (FutureHandle) this.payload;
                try {
                    Object call = callable.call();
                    kg.g_2 resultSlot = (kg.g_2) futureHandle.delegate;
                    int slotState = kg.g_2.I;
                    resultSlot.getClass();
                    // A null result from call() is replaced by m2.h_2.G before it is stored.
                    // m2.h_2.f then runs only if F.h(slot, null, resolved) returns true. Any
                    // Exception from call() goes to onFailure instead.
                    Object resolved = call == null ? m2.h_2.G : call;
                    if (m2.h_2.F.h(resultSlot, null, resolved)) {
                        m2.h_2.f(resultSlot);
                    }
                    return;
                } catch (Exception e) {
                    futureHandle.onFailure(e);
                    return;
                }
            case 23:
                zg.j_2 intentHandler = (zg.j_2) this.target;
                Intent intent = (Intent) this.payload;
                intentHandler.getClass();
                zg.j_2.a(intent);
                return;
            case 24:
                zg.o_2 valueSupplier = (zg.o_2) this.target;
                le.j_2 taskCompletionSource = (le.j_2) this.payload;
                valueSupplier.getClass();
                try {
                    // Completes the task source with the supplier's value. If a() throws an
                    // Exception, the source is failed through a.i with that exception.
                    taskCompletionSource.a(valueSupplier.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a.i(e);
                    return;
                }
            case 25:
                Purchases$Companion$canMakePayments$2$1.b((n7.e_2) this.target, (Callback) this.payload);
                return;
            case 26:
                emitPayload();
                return;
            case 27:
                Runnable runnable4 = (Runnable) this.payload;
                ph.d_2 errorHandler = (ph.d_2) this.target;
                // A null runnable is ignored. A Throwable it throws goes to the error handler when
                // one is given, and is dropped when the handler is null.
                if (runnable4 != null) {
                    try {
                        runnable4.run();
                        return;
                    } catch (Throwable error) {
                        if (errorHandler != null) {
                            errorHandler.a(error);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                // Reached by every kind without its own case. It passes the session state straight
                // to the consumer.
                i3.a_2 consumer = (i3.a_2) this.target;
                gi.b_2 sessionInfo = (gi.b_2) this.payload;
                jf.n_2 patchStep = th.a_2.r;
                ko.a_2.q("$onSessionUpdate", consumer);
                ko.a_2.q("$state", sessionInfo);
                consumer.accept(sessionInfo);
                return;
        }
    }

    /**
     * Fills the same three fields as the other constructor, but with the payload first.
     * SerialExecutor uses it to build kind 6 wrappers around queued commands.
     */
    public RunnableTask(Runnable payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
