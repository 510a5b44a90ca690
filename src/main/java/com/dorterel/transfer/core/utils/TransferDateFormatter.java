/*
 * Converts the server's UTC timestamps (pattern yyyy-MM-dd'T'HH:mm:ss'Z') into display strings,
 * relative time spans and past checks. Each public string method first goes through
 * parseServerDate, which yields null for unparsable input. It then either reformats the Date or
 * compares it with the current time from new Date(). formatTimeSpan builds a Joda period, keeps
 * only its largest unit and localizes it through the context's string resources. The
 * SimpleDateFormat fields are shared mutable instances and SimpleDateFormat is not synchronized,
 * so concurrent calls on one formatter share them.
 */
package com.dorterel.transfer.core.utils;

import android.app.Application;
import android.content.Context;

import com.dorterel.transfer.R;
import com.dorterel.transfer.core.models.Expiration;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;

import org.joda.time.format.PeriodFormatterBuilder;

/** Utilities to format dates from server to application format. */
public final class TransferDateFormatter {

    public final Context context;
    public final DateClock clock;

    /**
     * 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms, the cut-off used by formatTimeLeftIfSoon.
     */
    public static final long sixDaysMillis =
            TimeUnit.MILLISECONDS.convert((long) 6, TimeUnit.DAYS);
    /**
     * Start index for the newline search and the substring in formatTimeSpan.
     */
    public static final int zeroOffset = 0;

    public final TimeZone timeZone = TimeZone.getTimeZone("UTC");

    /**
     * Locale.US keeps parsing of the fixed server pattern independent of the device locale. The
     * UTC zone is set in the constructor and again on each parse.
     */
    public final SimpleDateFormat serverFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    /**
     * Same pattern as the server format but built with the device locale; the constructor also
     * sets it to UTC.
     */
    public final SimpleDateFormat analyticsFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    /**
     * timeFormat, dateFormat and shortDateFormat are never given a time zone, so they print in the
     * device's default zone rather than UTC.
     */
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault());

    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    public final SimpleDateFormat shortDateFormat =
            new SimpleDateFormat("MMM dd", Locale.getDefault());

    /**
     * Millisecond-precision pattern with no separators in the time part, set to UTC in the
     * constructor.
     */
    public final SimpleDateFormat compactFormat;

    /** Parses a server date in UTC, or returns null if it can't be parsed. */
    public static Date parseServerDate(
            TransferDateFormatter transferDateFormatter, String str) {
        // getClass() throws on a null formatter before any parsing starts.
        transferDateFormatter.getClass();
        Intrinsics.checkNotNullParameter(str, "serverDate");
        DateFormat dateFormat = transferDateFormatter.serverFormat;
        Date date = null;
        try {
            dateFormat.setTimeZone(transferDateFormatter.timeZone);
            // The text must match from its start, including the literal 'Z'. A value with
            // fractional seconds such as "...T10:15:30.123Z" fails at the dot and returns null,
            // while trailing text after the 'Z' is ignored.
            date = dateFormat.parse(str);
        } catch (ParseException e) {
        }
        return date;
    }

    public TransferDateFormatter(Application application) {
        DateClock clock = new DateClock();
        this.context = application;
        this.clock = clock;
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HHmmss.SSS", Locale.getDefault());
        simpleDateFormat.setTimeZone(this.timeZone);
        this.compactFormat = simpleDateFormat;
        this.serverFormat.setTimeZone(this.timeZone);
        this.analyticsFormat.setTimeZone(this.timeZone);
    }

    /** Formats a server date with the analytics format; unparsable dates are returned as is. */
    public final String toAnalyticsDate(String str) {
        String format;
        Intrinsics.checkNotNullParameter(str, "serverDate");
        Date parseServerDate = parseServerDate(this, str);
        return (parseServerDate == null
                        || (format = this.analyticsFormat.format(parseServerDate)) == null)
                ? str
                : format;
    }

    /** Formats a server date without the year if it is in the current year. */
    public final String formatShortDate(String str) {
        String format;
        Intrinsics.checkNotNullParameter(str, "serverDate");
        Date parseServerDate = parseServerDate(this, str);
        if (parseServerDate != null) {
            Calendar calendar = Calendar.getInstance();
            this.clock.getClass();
            calendar.setTime(new Date());
            // Field 1 is Calendar.YEAR. Both years come from the device's default time zone, so a
            // date near New Year can land in a different year than in its UTC form.
            int i = calendar.get(1);
            calendar.setTime(parseServerDate);
            // The same year gives the "MMM dd" pattern and any other year gives "MMM dd, yyyy";
            // both print in the device zone.
            if (i == calendar.get(1)) {
                format = this.shortDateFormat.format(parseServerDate);
            } else {
                format = this.dateFormat.format(parseServerDate);
            }
            if (format != null) {
                return format;
            }
            return str;
        }
        return str;
    }

    /** Formats expiration to server date format */
    public final String formatExpiration(Expiration expiration) {
        Intrinsics.checkNotNullParameter(expiration, "expiration");
        this.clock.getClass();
        // The expiration computes its own date from the current time. The result is printed in the
        // UTC server pattern, so parseServerDate can read it back.
        Date date = expiration.date(new Date());
        String format = this.serverFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "serverDateFormat.format(date)");
        return format;
    }

    /** Formats the time span to the server date if it is less than six days ahead, else null. */
    public final String formatTimeLeftIfSoon(String str) {
        Intrinsics.checkNotNullParameter(str, "serverDate");
        Date parseServerDate = parseServerDate(this, str);
        if (parseServerDate != null) {
            long time = parseServerDate.getTime();
            this.clock.getClass();
            // Past dates give a negative difference and also pass, so they yield the elapsed-time
            // text. Five days ahead is 432,000,000 < 518,400,000 and gets formatted, exactly six
            // days ahead does not, and an unparsable date returns null.
            boolean z = time - new Date().getTime() < sixDaysMillis;
            if (z) {
                return formatTimeSpan(parseServerDate, new Date());
            }
        }
        return null;
    }

    /** Formats the time span between the server date and now. */
    public final String formatElapsedTime(String str) {
        Intrinsics.checkNotNullParameter(str, "serverDate");
        Date parseServerDate = parseServerDate(this, str);
        if (parseServerDate != null) {
            this.clock.getClass();
            // Unlike formatTimeLeftIfSoon there is no cut-off, and an unparsable input is returned
            // unchanged instead of null.
            return formatTimeSpan(parseServerDate, new Date());
        }
        return str;
    }

    /**
     * Formats the largest unit of the span between both dates; a date before the reference
     * gets the elapsed time placeholder.
     */
    public final String formatTimeSpan(Date date, Date date2) {
        String string;
        boolean z;
        // z is true only when the first date is strictly later; equal instants count as past.
        z = date.getTime() > date2.getTime();
        DateTime dateTime = new DateTime(date);
        DateTime dateTime2 = new DateTime(date2);
        // The period runs from the earlier to the later instant, so its printed fields are never
        // negative.
        Period period = new Period(dateTime, dateTime2);
        if (z) {
            period = new Period(dateTime2, dateTime);
        }
        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
        // The standard Joda period printed here has years, months, weeks, days, hours, minutes and
        // seconds. Each unit gets its singular suffix when the value is 1 and its plural suffix
        // otherwise, and every suffix ends with the newline that separates the units.
        formatterBuilder.appendYears();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_year_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_years_suffix_label)
                        + "\n");
        formatterBuilder.appendMonths();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_month_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_months_suffix_label)
                        + "\n");
        formatterBuilder.appendWeeks();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_week_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_weeks_suffix_label)
                        + "\n");
        formatterBuilder.appendDays();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_day_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_days_suffix_label)
                        + "\n");
        formatterBuilder.appendHours();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_hour_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_hours_suffix_label)
                        + "\n");
        formatterBuilder.appendMinutes();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_minute_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_minutes_suffix_label)
                        + "\n");
        formatterBuilder.appendSeconds();
        formatterBuilder.appendSuffix(
                " " + this.context.getString(
                                R.string.core_transfer_content_second_suffix_label) + "\n",
                " "
                        + this.context.getString(
                                R.string.core_transfer_content_seconds_suffix_label)
                        + "\n");
        // Zero units are skipped, so 2 days 3 hours prints the days line and then the hours line.
        // A span under one second prints nothing, because milliseconds are not appended.
        formatterBuilder.printZeroNever();
        String result = formatterBuilder.toFormatter().print(period);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // Only the first (largest) unit is kept.
        int newlineIndex = result.indexOf("\n", zeroOffset);
        // With no newline, as in empty output, the index is -1 and the text is kept as it is.
        if (newlineIndex > 0) {
            String substring = result.substring(zeroOffset, newlineIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            result = substring;
        }
        // A future date returns the bare unit text. A past or equal date is wrapped in the elapsed
        // placeholder string, even when the unit text is empty.
        if (z) {
            string = result;
        } else {
            string =
                    this.context.getString(
                            R.string.core_transfer_content_elapsed_time_past_placeholder_label,
                            result);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge\u2026_label, result)\n        }");
        }
        return string;
    }

    /** Tells if the server date is not after the current time. */
    public final boolean isInPast(String str) {
        boolean z;
        Intrinsics.checkNotNullParameter(str, "serverDate");
        Date parseServerDate = parseServerDate(this, str);
        boolean z2 = false;
        if (parseServerDate != null) {
            long time = parseServerDate.getTime();
            this.clock.getClass();
            // A date equal to now counts as past; an unparsable date gives false.
            z = time - new Date().getTime() <= 0L;
        } else {
            z = false;
        }
        if (z) {
            z2 = true;
        }
        return z2;
    }
}
