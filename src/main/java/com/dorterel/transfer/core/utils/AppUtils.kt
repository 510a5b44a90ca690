package com.dorterel.transfer.core.utils

import android.content.Context

/** The application context with the date formats the diagnostics report uses. */
class AppUtils(val context: Context) {
    val dateFormatters = DateFormatters()
}
