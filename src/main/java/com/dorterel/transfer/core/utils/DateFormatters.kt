package com.dorterel.transfer.core.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Date formats of the diagnostics report: a readable UTC date and a file-name-safe one. */
class DateFormatters {
    val timeZone: TimeZone = TimeZone.getTimeZone("UTC")

    val humanDateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = this@DateFormatters.timeZone }

    val diagnosticsReportDateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HHmmss.SSS", Locale.US).apply { timeZone = this@DateFormatters.timeZone }
}
