/*
 * Holds the Application as a plain Context for code that needs only a context.
 */
package com.dorterel.transfer.core.utils;

import android.app.Application;
import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Application application) {
        this.context = application;
    }
}
