package subscriptions

/** The content detail screen's subscriptions; the screen adds none. */
class Subscriptions
