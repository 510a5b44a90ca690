package app.di2;

import app.ui.filelist.a1_2;

public abstract class ErrorKeys {
    public static final mt.a_2 module = a1_2.o0(p4.a_2.X);
}
