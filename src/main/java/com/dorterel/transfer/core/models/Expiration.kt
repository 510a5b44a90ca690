/*
 * Lists the transfer expiration choices. Each pairs a duration code with a string resource for its
 * label and can compute its concrete end date.
 */
package com.dorterel.transfer.core.models

import com.dorterel.transfer.R

import java.util.Calendar
import java.util.Date

enum class Expiration(val value: String, val resourceId: Int) {
    ONE_WEEK("7d", R.string.core_transfer_content_expiration_dialog_one_week_title),
    FOUR_WEEKS("28d", R.string.core_transfer_content_expiration_dialog_four_weeks_title),
    THREE_MONTHS("90d", R.string.core_transfer_content_expiration_dialog_three_months_title),
    ONE_YEAR("365d", R.string.core_transfer_content_expiration_dialog_one_year_title),
    ;

    /**
     * Adds calendar units, not the day counts in value: THREE_MONTHS from 31 January gives 30
     * April, because Calendar clamps the day.
     */
    fun date(currentDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        when (this) {
            ONE_WEEK -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            FOUR_WEEKS -> calendar.add(Calendar.WEEK_OF_YEAR, 4)
            THREE_MONTHS -> calendar.add(Calendar.MONTH, 3)
            ONE_YEAR -> calendar.add(Calendar.YEAR, 1)
        }

        return calendar.time
    }
}
