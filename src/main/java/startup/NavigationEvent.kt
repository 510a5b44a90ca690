package startup

/** Where the activity goes once the user is read (AccountViewModel.navigationFlow, navigation.NavigationEventCollector). */
sealed class NavigationEvent

/** No one is signed in: the introduction. */
object IntroductionEvent : NavigationEvent()

/** The signed-in user has not verified the e-mail address yet. */
object VerifyEmailEvent : NavigationEvent()

/** The signed-in user is verified: the activity's start destination. */
object StartDestinationEvent : NavigationEvent()

/** Shows the logo while the user is read. */
object LogoVisibleEvent : NavigationEvent()
