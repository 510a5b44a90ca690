/*
 * Coroutine body that receives a scope and passes it, with a new SuspendAnimationBlock for
 * stateHolder and index, to of.q_2.F. create stores the incoming object as flowValue on a fresh
 * job, and invoke runs that job's invokeSuspend at once.
 */
package app.ui.filelist;

import cp.n_2;

import jp.d0_2;

import qr.y_2;

import wo.h_2;

public final class LaunchTransferJob extends h_2 implements n_2 {
    public final t.d_2 stateHolder;
    public final int index;
    public Object flowValue;

    @Override
    public final Object invoke(Object object, Object object2) {
        LaunchTransferJob job = (LaunchTransferJob) create((y_2) object, (uo.d_2) object2);
        qo.o_2 unit = qo.o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        d0_2.j0(object);
        // flowValue is set only by create, so this body must run on an instance made there; on an
        // instance made directly by the constructor the cast yields null.
        y_2 coroutineScope = (y_2) flowValue;
        of.q_2.F(coroutineScope, null, 0, new SuspendAnimationBlock(stateHolder, index, null), 3);
        return qo.o_2.a;
    }

    public LaunchTransferJob(t.d_2 stateHolder, int i, uo.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.index = i;
    }

    @Override
    public final uo.d_2 create(Object object, uo.d_2 continuation) {
        LaunchTransferJob job = new LaunchTransferJob(stateHolder, index, continuation);
        job.flowValue = object;
        return job;
    }
}
