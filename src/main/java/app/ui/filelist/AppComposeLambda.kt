/*
 * Gathers top-level function values of three kinds: composable-style bodies that take a composer
 * and a changed-bits Int, factory definitions that fetch constructor arguments from a scope and
 * build a service, and small folding and offset helpers. All the bodies share one guard. When
 * changed masked with 0xb equals 2 and z() on the composer cast to k0.a0_2 returns true, they call
 * only U() and draw nothing else. The factories share no state, and each call constructs a fresh
 * object from what the scope returns. The helpers are plain functions of their arguments.
 */
package app.ui.filelist

import android.app.Application
import android.content.Context
import account.AccountViewModel
import account.EventViewModel
import app.account.AccountPreferences
import app.account.AccountRepository
import app.analytics.AmplitudeAnalytics
import app.analytics.AnalyticsSettings
import app.analytics2.AnalyticsFeature
import app.analytics2.SnowplowAnalytics
import app.billing.BillingCycle
import app.billing.BillingCycleItemContent
import app.billing.EmptyCaptionLabel
import app.billing.EmptyLabelContent
import app.billing.EmptyPriceLabel
import app.billing.EmptySlotContent
import app.billing.NoOpAction2
import app.billing.NoOpEventHandler
import app.billing.PerMonth12Label
import app.billing.PerMonth19Label
import app.billing.PerMonth228Label
import app.billing.PlanType
import app.billing.PriceLabel10Euro
import app.billing.PriceLabel12Euro
import app.billing.PriceLabel23Euro
import app.billing.PurchasePackageLambda
import app.billing.SaleState
import app.billing.Save17Label
import app.billing.SaveLabel17
import app.config.AppConfig
import app.device.DeviceRepository
import app.events.EventRepository
import app.feedback.FeedbackStore
import app.locale.LocaleProvider
import app.logs.LogFileProvider
import app.network.ApiClient
import app.notifications.NotificationSettings
import app.plan.PlanTierBadge
import app.pricing.PriceFormatter
import app.purchase.PlanTierProvider
import app.purchase.PurchaseManager
import app.report.DiagnosticsCollector
import app.report.ReportAttachmentStore
import app.sales.PackageMapper
import app.session.CollectorFactory
import app.session.FlowDependencies
import app.session.JobHolder
import app.session.MarketingOptInChecker
import app.session.NavigationHolder
import app.session.PushTokenUpdater
import app.session.ScreenViewTracker
import app.session.SendIssueReportUseCase
import app.session.ServiceStatusGuard
import app.session.TimeoutFlowFactory
import app.session.TransferDependencies
import app.session.TransferFlowProvider
import app.support.PackagesViewModel
import app.support.ReportIssueViewModel
import app.tracking.AnalyticsTracker
import app.session.EventTracker
import app.transfer.SubscriptionRepository
import app.transfer.TransferHistoryRepository
import app.transfer.TransferRepository
import app.user.UserStoreApi
import com.dorterel.transfer.R
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.usecase.sales.GetPackagesUseCase
import com.dorterel.transfer.core.utils.TransferDateFormatter
import com.dorterel.transfer.core.utils.TransferFileUtils
import app.transfer.v7_2

internal val createTransferContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // Passes the literal text "Create Transfer" rather than a string resource, so this label
        // stays the same in every locale.
        kotlin.jvm.internal.h_2.O(48, 1, composer, null, "Create Transfer")
    }
}

internal val planTierContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // The badge is fixed to User.PlanTier.PRO, with false as the third argument and null for
        // the other optional arguments.
        PlanTierBadge(null, User.PlanTier.PRO, false, null, composer, 48, 13)
    }
}

/**
 * There is no else branch, so apart from the guarded U() call this body does nothing at all,
 * though it has the same shape as the others.
 */
internal val emptyContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    }
}

internal val closeButtonContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // The close icon comes from of.u_2.D(), and the tint is read through e_2.g0(composer).c().
        val closeIcon = of.u_2.D()
        val tint = com.bumptech.glide.e_2.g0(composer).c()
        // The content description is read from a string resource, so the button is announced in
        // the current language.
        val closeIcon_description = com.bumptech.glide.d_2.b1(
            R.string.accessibility_subscriptions_close_button_content_description,
            composer
        )

        g0.b2_2.b(closeIcon, closeIcon_description, null, tint, composer, 0, 4)
    }
}

/**
 * Builds a fixed price table and passes it inside SaleState to h_2.W, together with NoOpAction2,
 * PurchasePackageLambda(null) and NoOpEventHandler. Nothing in this body reads prices at run time.
 */
internal val subscriptionsContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // Each plan maps to two entries, and only the second entry of each carries a savings
        // label. mapOf keeps insertion order, so PRO comes before PREMIUM.
        val packages = mapOf(
            PlanType.PRO to listOf(
                BillingCycleItemContent(
                    cycle = BillingCycle.MONTHLY,
                    priceContent = PerMonth12Label,
                    savingsContent = EmptyLabelContent,
                    equivalentPriceContent = EmptyPriceLabel
                ),
                BillingCycleItemContent(
                    cycle = BillingCycle.MONTHLY,
                    priceContent = PriceLabel10Euro,
                    savingsContent = SaveLabel17,
                    equivalentPriceContent = PerMonth19Label
                )
            ),
            PlanType.PREMIUM to listOf(
                BillingCycleItemContent(
                    cycle = BillingCycle.MONTHLY,
                    priceContent = PriceLabel23Euro,
                    savingsContent = EmptySlotContent,
                    equivalentPriceContent = EmptyCaptionLabel
                ),
                BillingCycleItemContent(
                    cycle = BillingCycle.MONTHLY,
                    priceContent = PerMonth228Label,
                    savingsContent = Save17Label,
                    equivalentPriceContent = PriceLabel12Euro
                )
            )
        )

        kotlin.jvm.internal.h_2.W(
            null,
            SaleState(2, packages, 7671),
            NoOpAction2,
            PurchasePackageLambda(null),
            NoOpEventHandler,
            composer,
            29120,
            1
        )
    }
}

/**
 * Each argument is fetched by class with no qualifier and cast to its expected type. A lookup that
 * returns null or another type makes the cast throw here.
 */
internal val snowplowTrackerDefinition: (qt.a_2, nt.a_2) -> AnalyticsTracker = { scope, _ ->
    SnowplowAnalytics(
        scope.a(null, Context::class, null) as Context,
        scope.a(null, AnalyticsFeature::class, null) as AnalyticsFeature,
        scope.a(null, qr.y_2::class, null) as qr.y_2
    )
}

/**
 * Same shape as the Snowplow definition, except that AnalyticsSettings takes the place of
 * AnalyticsFeature as the second argument.
 */
internal val amplitudeTrackerDefinition: (qt.a_2, nt.a_2) -> AnalyticsTracker = { scope, _ ->
    AmplitudeAnalytics(
        scope.a(null, Context::class, null) as Context,
        scope.a(null, AnalyticsSettings::class, null) as AnalyticsSettings,
        scope.a(null, qr.y_2::class, null) as qr.y_2
    )
}

/**
 * Both lookups ask for the same class, AnalyticsTracker. Only the qualifiers built by V0 from
 * "snowplow_tracker" and "amplitude_tracker" tell them apart, and the Snowplow tracker is passed
 * to EventTracker first.
 */
internal val eventTrackerDefinition: (qt.a_2, nt.a_2) -> EventTracker = { scope, _ ->
    val snowplowQualifier = e0.e1_2.V0("snowplow_tracker")
    val snowplowTracker = scope.a(null, AnalyticsTracker::class, snowplowQualifier) as AnalyticsTracker
    val amplitudeQualifier = e0.e1_2.V0("amplitude_tracker")
    val amplitudeTracker = scope.a(null, AnalyticsTracker::class, amplitudeQualifier) as AnalyticsTracker
    EventTracker(snowplowTracker, amplitudeTracker)
}

/**
 * Fetches config, account repository, store API and preferences from the scope and passes them to
 * PurchaseManager in constructor order.
 */
internal val purchaseManagerDefinition: (qt.a_2, nt.a_2) -> PurchaseManager = { scope, _ ->
    val appConfig = scope.a(null, AppConfig::class, null) as AppConfig
    val accountRepository = scope.a(null, AccountRepository::class, null) as AccountRepository
    val userStoreApi = scope.a(null, UserStoreApi::class, null) as UserStoreApi
    val accountPreferences = scope.a(null, AccountPreferences::class, null) as AccountPreferences
    PurchaseManager(appConfig, accountRepository, userStoreApi, accountPreferences)
}

/**
 * Shares AccountPreferences and UserStoreApi with the purchase definition, and adds
 * DeviceRepository and ApiClient.
 */
internal val planTierProviderDefinition: (qt.a_2, nt.a_2) -> PlanTierProvider = { scope, _ ->
    val accountPreferences = scope.a(null, AccountPreferences::class, null) as AccountPreferences
    val userStoreApi = scope.a(null, UserStoreApi::class, null) as UserStoreApi
    val deviceRepository = scope.a(null, DeviceRepository::class, null) as DeviceRepository
    val apiClient = scope.a(null, ApiClient::class, null) as ApiClient
    PlanTierProvider(accountPreferences, userStoreApi, deviceRepository, apiClient)
}

/**
 * Needs nothing from the scope, so both parameters are ignored and a new PackageMapper is built on
 * every call.
 */
internal val packageMapperFactory: (qt.a_2, nt.a_2) -> PackageMapper = { _, _ ->
    PackageMapper()
}

/**
 * The LocaleProvider fetched from the scope is the only input PriceFormatter receives.
 */
internal val priceFormatterFactory: (qt.a_2, nt.a_2) -> PriceFormatter = { scope, _ ->
    val localeProvider = scope.a(null, LocaleProvider::class, null) as LocaleProvider
    PriceFormatter(localeProvider)
}

internal val eventViewModelDefinition: (qt.a_2, nt.a_2) -> EventViewModel = { scope, _ ->
    val eventRepository = scope.a(null, EventRepository::class, null) as EventRepository
    EventViewModel(eventRepository)
}

/**
 * Like the mapper factory, this definition and the next ignore the scope and call no-argument
 * constructors.
 */
internal val reportAttachmentStoreDefinition: (qt.a_2, nt.a_2) -> ReportAttachmentStore = { _, _ ->
    ReportAttachmentStore()
}

internal val feedbackStoreDefinition: (qt.a_2, nt.a_2) -> FeedbackStore = { _, _ ->
    FeedbackStore()
}

/**
 * The Application comes from requireApplication rather than scope.a, and is then paired with the
 * fetched TransferDateFormatter.
 */
internal val diagnosticsCollectorDefinition: (qt.a_2, nt.a_2) -> DiagnosticsCollector = { scope, _ ->
    val application: Application = requireApplication(scope)
    val dateFormatter = scope.a(null, TransferDateFormatter::class, null) as TransferDateFormatter
    DiagnosticsCollector(application, dateFormatter)
}

/**
 * Uses the same requireApplication path as the diagnostics definition and needs nothing else.
 */
internal val logFileProviderDefinition: (qt.a_2, nt.a_2) -> LogFileProvider = { scope, _ ->
    val application: Application = requireApplication(scope)
    LogFileProvider(application)
}

internal val reportIssueContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // The title is read from a string resource and passed as the first argument of v7_2.b. The
        // remaining arguments are literals.
        val title = com.bumptech.glide.d_2.b1(R.string.app_report_issue_screen_title, composer)
        v7_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            composer, 0, 3120, 120830
        )
    }
}

internal val backButtonContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // Unlike the close button, this passes 0L in the position where that one passes a tint,
        // and 12 rather than 4 as the last argument.
        val icon = m5.f_2.v()
        val label_description = com.bumptech.glide.d_2.b1(R.string.core_generic_back_button, composer)
        g0.b2_2.b(icon, label_description, null, 0L, composer, 0, 12)
    }
}

internal val sendIconContent: (k0.j_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && (composer as k0.a0_2).z()) {
        composer.U()
    } else {
        // The icon is built on first use and cached afterwards
        var sendIcon = ae.a_2.j
        if (sendIcon == null) {
            // The builder is named Filled.Send with 24 by 24 sizes. The path starts with g at
            // 2.01, 21, continues through e and f calls, and is added to the builder with a fill
            // made from b1.r_2.b.
            val builder = f1.d_2("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            val fillType = f1.k1_2.a
            val fillColor = b1.r_2.b
            val fill = b1.j0_2(fillColor)
            val path = f1.f_2(0)
            path.g(2.01f, 21.0f)
            path.e(23.0f, 12.0f)
            path.e(2.01f, 3.0f)
            path.e(2.0f, 10.0f)
            path.f(15.0f, 2.0f)
            path.f(-15.0f, 2.0f)
            path.a()
            f1.d_2.c(builder, path.a, fill)
            sendIcon = builder.d()
            // Writing the result back into ae.a_2.j is what lets later calls skip the build.
            ae.a_2.j = sendIcon
        }
        // The send label is read from a string resource and used as the icon's description.
        val sendLabel = com.bumptech.glide.d_2.b1(R.string.app_report_issue_send_button, composer)
        g0.b2_2.b(sendIcon, sendLabel, null, 0L, composer, 0, 12)
    }
}

/**
 * Computes (e() - item.a.d) / 2 with integer division, so e() = 101 and d = 40 give 30. The added
 * zeros change nothing.
 */
internal val centerItemOffset: (ko.l_2, ko.d_2) -> Int = { layout, item ->
    (layout.e() + 0 - item.a.d) / 2 + 0
}

/**
 * Computes e() - d, so 100 and 40 give 60. If d is larger than e(), the result is negative.
 */
internal val endItemOffset: (ko.l_2, ko.d_2) -> Int = { layout, item ->
    layout.e() - item.a.d
}

/**
 * Returns 0 whatever layout and item are passed.
 */
internal val startItemOffset: (ko.l_2, ko.d_2) -> Int = { _, _ ->
    0
}

/**
 * An empty accumulator takes the element's string alone, so folding A and then B from "" gives "A"
 * and then "A, B".
 */
internal val contextToStringFold: (String, uo.f_2) -> String = { acc, element ->
    if (acc.length == 0) element.toString() else "$acc, $element"
}

// Folds an element into the accumulated context
internal val contextPlusFold: (uo.h_2, uo.f_2) -> uo.h_2 = { acc, element ->
    var result: uo.h_2 = element
    val removed = acc.n(element.key)
    val empty = uo.i_2.A
    if (removed !== empty) {
        // Reached only when something is left after n removes the element's key; otherwise the
        // result is the element alone. An entry under s5.d_2.G is looked up next so it can be
        // placed first.
        val interceptorKey = s5.d_2.G
        val interceptor = removed.f(interceptorKey) as uo.e_2?
        result = if (interceptor == null) {
            // With no entry under that key, the element is paired in front of what remains.
            uo.c_2(element, removed)
        } else {
            // With such an entry, it is removed as well. If nothing else is left, the result is
            // (interceptor, element); otherwise it is (interceptor, (element, rest)).
            val left = removed.n(interceptorKey)
            if (left === empty) uo.c_2(interceptor, element) else uo.c_2(interceptor, uo.c_2(element, left))
        }
    }
    result
}

/**
 * When rp.r_2.b returns null, the result is turned into 0.
 */
internal val compareOrZero: (rp.p_2, rp.p_2) -> Int = { first, second ->
    rp.r_2.b(first, second) ?: 0
}

/**
 * Calls b0 on the accumulator with each element in turn. Unlike contextPlusFold, it does no key
 * removal or reordering here.
 */
internal val contextAddFold: (uo.h_2, uo.f_2) -> uo.h_2 = { acc, element ->
    acc.b0(element)
}
