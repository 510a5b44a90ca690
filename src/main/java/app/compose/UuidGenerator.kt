package app.compose

import java.util.UUID

// Generates a random UUID string
object UuidGenerator : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
