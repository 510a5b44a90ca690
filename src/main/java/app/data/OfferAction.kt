package app.data

/** A message (string resource) the account screen shows once. */
data class OfferAction(val messageId: Int)
