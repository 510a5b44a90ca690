package state

/** A one-off event of the account the screens act on (AccountViewModel.actionFlow). */
sealed class AccountEvent {
    /** The sign-in was cancelled. */
    object Cancelled : AccountEvent()

    /** The signed-in user has not verified the e-mail address yet: the verify-email path. */
    object NotVerified : AccountEvent()

    /** No user is signed in. */
    object SignedOut : AccountEvent()
}
