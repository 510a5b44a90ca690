package com.dorterel.transfer.core.utils;

import qr.g0_2;

public final class DependencyHolder implements Marker {

    public final wr.c_2 instance = g0_2.b;
}
