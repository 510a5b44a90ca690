/*
 * Holds account state for the UI and hands user loading, sign-in, update checks and verification
 * to helper classes built around this view model. userSource's flow becomes userState, from which
 * showAd and four IndexedStateFlows derive. saveUser writes a user back, then refreshes analytics
 * naming, the plan tier in screenState and the purchase login sync. One-shot outputs leave through
 * shared flows that hold only the newest undelivered value, and through channels. onCleared also
 * cancels the job kept by pollConfig.
 */
package account

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataSuccess
import app.data.ErrorKind
import app.data.ErrorKinds
import app.data.OfferAction
import app.error.GenericError
import app.error.OfflineError
import app.purchase.PlanTierProvider
import app.purchase.RevenueCatIdentifierSync
import app.purchase.UserState
import app.session.CollectorFactory
import app.session.EventTracker
import app.session.FlowDependencies
import app.session.MarketingOptInChecker
import app.session.PushTokenUpdater
import app.session.ServiceStatusGuard
import app.session.TimeoutFlowFactory
import app.session.TransferDependencies
import app.session.TransferFlowProvider
import app.transfer.IndexedStateFlow
import app.user.UserStoreApi
import billing.model.DownloadUseCase
import com.dorterel.transfer.core.analytics.amplitude.events.ErrorShownEvent
import com.dorterel.transfer.core.models.user.User
import device.NativeKeyStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import results.LoginPrompt
import startup.NavigationEvent

class AccountViewModel(
    val userSource: UserStoreApi,
    val preferences: CollectorFactory,
    val settings: TransferDependencies,
    val tokens: PushTokenUpdater,
    val pollConfig: TimeoutFlowFactory,
    val featureFlags: TransferFlowProvider,
    val cacheStore: FlowDependencies,
    val eventsHub: RevenueCatIdentifierSync,
    val navigator: PlanTierProvider,
    val requestFactory: EventTracker,
    val policy: MarketingOptInChecker,
    val logger: ServiceStatusGuard,
    val deviceInfo: NativeKeyStore,
    val eventTracker: AnalyticsManager,
    val authSession: DownloadUseCase,
) : ViewModel() {

    /**
     * No replay and one buffer slot with DROP_OLDEST, so tryEmit never fails. A newer action
     * replaces one that a slow collector has not yet taken, and an action emitted while no
     * collector is subscribed is dropped.
     */
    internal val actionChannel = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val actionFlow = actionChannel.asSharedFlow()

    /**
     * Uses the same buffering as actionChannel; only the errorFlow view is public.
     */
    private val errorChannel = MutableSharedFlow<ErrorKind>(0, 1, BufferOverflow.DROP_OLDEST)
    val errorFlow = errorChannel.asSharedFlow()

    internal val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState

    /**
     * Stays null until saveUser receives a non-null plan tier, and later non-null tiers replace
     * it; screenFlow is this same mutable object.
     */
    internal val screenState = MutableStateFlow<UserState?>(null)
    val screenFlow = screenState

    // Current user, falling back to an empty user while none is stored
    val userState = userSource.dataFlow().transform { emit(it ?: User.createEmptyUserData()) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        User.createEmptyUserData(),
    )

    /**
     * Four flows over userState that differ only in the numbers 5 to 8 passed to IndexedStateFlow.
     */
    val userFlow = IndexedStateFlow(userState, 5)
    val paywallFlow = IndexedStateFlow(userState, 6)
    val tokenFlow = IndexedStateFlow(userState, 7)
    val accountFlow = IndexedStateFlow(userState, 8)

    // Whether ads are shown: not for a paid plan; null until the user is read
    val showAd = userState.map<User, Boolean?> { !it.hasProSubscription() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Asks the sign-in screen to open
    val loginChannel = Channel<LoginPrompt>(Channel.CONFLATED)

    // Where the activity navigates once the user is read (navigation.NavigationEventCollector)
    val navigationChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each event to just one collector; events sent before anyone collects
     * wait in the buffer, and send suspends once the buffer is full.
     */
    val navigationFlow = navigationChannel.receiveAsFlow()

    private val messageChannel = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val messageFlow = messageChannel.asSharedFlow()

    companion object {

        // Takes only the first value of a fresh timeout flow. A DataSuccess saves its user, and
        // anything else saves the user userSource already holds, so saveUser's follow-up steps run
        // in both cases.
        suspend fun loadUser(viewModel: AccountViewModel) {
            when (val currentUser = viewModel.pollConfig.createTimeoutFlow().first()) {
                is DataSuccess -> viewModel.saveUser(currentUser.user)
                else -> viewModel.saveUser(viewModel.userSource.readData())
            }
        }

        // Only Unknown and Offline map to an error object, whose code and text go into an
        // ErrorShownEvent; any other kind tracks nothing, and nothing is emitted to errorFlow
        // here.
        fun reportError(viewModel: AccountViewModel, error: ErrorKind) {
            when (error) {
                ErrorKinds.Unknown -> GenericError(null)
                ErrorKinds.Offline -> OfflineError("Offline")
                else -> null
            }?.let { nonNullError ->
                viewModel.eventTracker.track(
                    ErrorShownEvent(
                        nonNullError.code,
                        nonNullError.text(),
                    ),
                )
            }
        }
    }

    /**
     * Returns the launched Job at once. Inside it the steps run in order, a null plan tier leaves
     * screenState unchanged, and an exception in any step skips the steps after it.
     */
    fun saveUser(user: com.dorterel.transfer.core.models.user.User) = viewModelScope.launch {
        userSource.updateUser(user)
        eventTracker.setUserName()
        navigator.fetchPlanTier()?.let { screenState.emit(it) }
        eventsHub.syncRevenueCatLogin()
        StateEmitter(this@AccountViewModel)()
    }

    /**
     * Returns tryEmit's result, which with DROP_OLDEST is always true.
     */
    fun offerAction(actionId: Int) = actionChannel.tryEmit(OfferAction(actionId))

    fun showError(messageId: Int) = offerAction(messageId)

    fun showErrorMessage(message: String?) {
        message?.let { messageChannel.tryEmit(it) }
    }

    fun reportError(error: ErrorKind) = reportError(this, error)

    suspend fun loadUser() = loadUser(this)

    // Runs the sign-in result of [authorizationData] through the session
    fun authorize(authorizationData: auth.session.AuthorizationData) =
        viewModelScope.launch { AuthorizationObserver(this@AccountViewModel, authorizationData)() }

    fun getUser() = viewModelScope.launch { LoadUserCoroutine(this@AccountViewModel).run() }

    /**
     * Passes the launched coroutine as the scope, so the timeout flow started there runs as a
     * child of that job and is cancelled with viewModelScope.
     */
    fun checkForUpdate() = viewModelScope.launch { ApplyPendingUpdate(this@AccountViewModel).run(this) }

    fun checkEmailVerificationStatus() = viewModelScope.launch { VerificationChecker(this@AccountViewModel)() }

    suspend fun refreshAccountAfterSync() = loadUser()

    suspend fun handleVerifiedUser() = UserSignInTracker(this).run()

    suspend fun refreshVerifiedAccount() = ConfigFetcher(this)()

    override fun onCleared() {
        super.onCleared()
        pollConfig.job?.cancel(null)
    }
}
