package results

/** Asks the sign-in screen to open (AccountViewModel.loginChannel). */
object LoginPrompt
