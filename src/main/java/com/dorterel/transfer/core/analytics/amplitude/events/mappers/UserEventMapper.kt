/*
 * Builds a sign-in event from the provider's c?.d, using an empty string when either part is null.
 */
package com.dorterel.transfer.core.analytics.amplitude.events.mappers

import com.dorterel.transfer.core.analytics.amplitude.events.UserSignInEvent
import xk.c_2

class UserEventMapper(private val auth0Provider: c_2) {
  fun toSignInEvent() = UserSignInEvent(auth0Provider.c?.d.orEmpty())
}
