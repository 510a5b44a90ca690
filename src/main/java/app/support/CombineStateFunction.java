package app.support;

import cp.o_2;

import jp.d0_2;

import packages.PackageState;

import wo.h_2;

public final class CombineStateFunction extends h_2 implements o_2 {
    public PackageState state;
    public boolean visible;

    @Override
    public final Object invoke(Object object, Object object2, Object obj) {
        PackageState packageState = (PackageState) object;
        boolean bV = (Boolean) object2;
        uo.d_2 continuation = (uo.d_2) obj;
        // A new instance per call, so concurrent combines never share the state fields.
        CombineStateFunction function = new CombineStateFunction(continuation);
        function.state = packageState;
        function.visible = bV;
        return function.invokeSuspend(qo.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.j0(obj);
        PackageState packageState = state;
        boolean z = visible;
        // Pairs the latest package state with the visibility flag.
        return new qo.g_2(packageState, z);
    }

    public CombineStateFunction(uo.d_2 continuation) {
        super(3, continuation);
    }
}
