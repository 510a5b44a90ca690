/*
 * Brings the session up to date: a valid session is refreshed, and any other session is renewed.
 */
package app.session2

import app.transfer.SessionHandle

internal class SessionCheckCoroutine(
  private val session: SessionHandle,
) {

  suspend operator fun invoke() {
    if (session.isValid()) {
      session.refresh()
    } else {
      session.renew()
    }
  }
}
