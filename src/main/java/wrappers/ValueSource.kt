package wrappers

/** A source of values; EmptyProvider is the one that has none. */
interface ValueSource
