/*
 * Two-argument suspend lambda that calls $action.invoke() when it runs.
 */
package app.transfer.download;

import cp.n_2;

import jp.d0_2;

import qo.o_2;

import qr.y_2;

public final class InvokeLambda extends wo.h_2 implements n_2 {
    public final cp.a_2 $action;

    public InvokeLambda(cp.a_2 action, uo.d_2 continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final uo.d_2 create(Object obj, uo.d_2 continuation) {
        return new InvokeLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it at once; create ignores its
        // first argument, so the cast value only has to be a qr.y_2 and is otherwise unused.
        InvokeLambda invokeLambda = (InvokeLambda) create((y_2) obj, (uo.d_2) obj2);
        o_2 unit = o_2.a;
        invokeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        this.$action.invoke();
        return o_2.a;
    }
}
