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
import app.purchase.ScreenState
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
import auth.DownloadUseCase
import com.dorterel.transfer.core.analytics.amplitude.events.ErrorShownEvent
import com.dorterel.transfer.core.models.user.User
import device.NativeKeyStore
import flowutil.QualifierUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sharing.FlowStartPolicies
import tr.i1_2
import tr.k0_2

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

    private val actionChannel = MutableSharedFlow<OfferAction>(0, 1, BufferOverflow.DROP_OLDEST)
    val actionFlow = actionChannel.asSharedFlow()

    private val errorChannel = MutableSharedFlow<ErrorKind>(0, 1, BufferOverflow.DROP_OLDEST)
    val errorFlow = errorChannel.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState

    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Initial)
    val screenFlow = screenState

    // Current user, falling back to an empty user while none is stored
    private val userState = QualifierUtils.stateIn(
        i1_2(k0_2(userSource.dataFlow(), { emit(it ?: User.createEmptyUserData()) }, null)),
        viewModelScope,
        FlowStartPolicies.DEFAULT,
        User.createEmptyUserData(),
    )

    val userFlow = IndexedStateFlow(userState, 5)
    val paywallFlow = IndexedStateFlow(userState, 6)
    val tokenFlow = IndexedStateFlow(userState, 7)
    val accountFlow = IndexedStateFlow(userState, 8)

    companion object {

        suspend fun loadUser(viewModel: AccountViewModel) {
            when (val currentUser = QualifierUtils.awaitFirst(viewModel.pollConfig.createTimeoutFlow())) {
                is DataSuccess -> viewModel.saveUser(currentUser.user)
                else -> viewModel.saveUser(viewModel.userSource.readData())
            }
        }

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

    fun saveUser(user: com.dorterel.transfer.core.models.user.User) = viewModelScope.launch {
        logger.setUserId(user.id)
        logger.addMetadata(user)
        requestFactory.client.handleEvent(
            AnalyticsAction.Identify(
                id = user.id,
                preferredLanguage = user.language.languageTag,
                username = user.fullName,
                fullName = user.fullName,
                plan = user.tier.name,
                deviceId = deviceInfo.getDeviceId(),
            ),
        )
        eventTracker.setUserName()
        navigator.switchToPlanForUser(user)
        eventsHub.dispatch(user.hasBilling(), user.id)
        policy.submit(user.marketingOptIn)
        cacheStore.update(user)
    }

    fun offerAction(actionId: Int) = actionChannel.tryEmit(OfferAction(actionId))

    override fun onCleared() {
        super.onCleared()
        pollConfig.job?.cancel(null)
    }
}
