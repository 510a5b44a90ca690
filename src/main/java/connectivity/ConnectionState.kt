package connectivity

import app.data.ErrorKind

/** Online again: the debug menu goes on to the portal. */
object OnlineState : ErrorKind

/** Offline: the debug menu says so instead of opening the portal. */
object OfflineState : ErrorKind
