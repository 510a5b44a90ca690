/*
 * Sets ReportIssueViewModel's isLoading flow to a fixed boolean from inside a coroutine. create
 * copies owner and value into a new instance, and invoke runs that instance's invokeSuspend
 * directly and returns the unit value.
 */
package app.support;

import cp.n_2;

import jp.d0_2;

import qr.y_2;

import tr.z1_2;

import wo.h_2;

public final class UpdateFlagFunction extends h_2 implements n_2 {
    public final ReportIssueViewModel owner;
    public final boolean value;

    @Override
    public final Object invoke(Object object, Object object2) {
        UpdateFlagFunction function = (UpdateFlagFunction) create((y_2)
                object, (uo.d_2) object2);
        qo.o_2 unit = qo.o_2.a;
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        z1_2 uiStateFlow = owner.isLoading;
        boolean bV = value;
        // Reads the current value and retries with a fresh read until i returns true for that read
        // value and bV. The result of the unboxing is discarded.
        while (true) {
            Object current = uiStateFlow.getValue();
            ((Boolean) current).booleanValue();
            if (uiStateFlow.i(current, bV)) {
                break;
            }
        }
        return qo.o_2.a;
    }

    public UpdateFlagFunction(ReportIssueViewModel reportIssueViewModel, boolean z, uo.d_2 continuation) {
        super(2, continuation);
        this.owner = reportIssueViewModel;
        this.value = z;
    }

    @Override
    public final uo.d_2 create(Object obj, uo.d_2 continuation) {
        return new UpdateFlagFunction(owner, value, continuation);
    }
}
