/*
 * Implements m_2 with fixed answers: a returns the unit value without suspending, b returns true
 * for every interaction, and c returns tr.k_2.A.
 */
package app.ui.filelist;

import qo.o_2;

import tr.l_2;

import uo.d_2;

import w.k_2;

import w.m_2;

public final class AlwaysVisibleSpec implements m_2 {
    @Override
    public final Object a(w.k_2 interaction, d_2 continuation) {
        return o_2.a;
    }

    @Override
    public final boolean b(w.k_2 interaction) {
        return true;
    }

    @Override
    public final l_2 c() {
        return tr.k_2.A;
    }
}
