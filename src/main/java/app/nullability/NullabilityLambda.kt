package app.nullability

/** Receiver lambda that never reports a value as nullable. */
val neverNullable: Any.() -> Boolean = { false }
