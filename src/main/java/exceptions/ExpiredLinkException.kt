package exceptions

/** The transfer's link has expired, so its files can no longer be downloaded. */
class ExpiredLinkException : Exception()
