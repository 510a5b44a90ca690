package com.dorterel.transfer.core.utils;

/** The current time for TransferDateFormatter (its callers read it as new Date()). */
public final class DateClock {
}
