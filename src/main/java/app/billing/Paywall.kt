/*
 * Renders the subscription screen from a SaleState but never changes that state itself: each tap
 * becomes a SalesEvent passed to onEvent, or a call to onClose. SalesContent picks the body from
 * packageStatus and draws the blocking loader and the error dialog over it. Paywall builds the
 * plan tabs, the plan text and one card per billing cycle from state.offerings under
 * state.planOption. A card counts as selected when its billingCycle equals state.billingCycle. The
 * accent colour is passed as raw Long bits from Paywall into the title and the feature list.
 */
package app.billing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.filelist.LabeledItem
import com.dorterel.transfer.R
import com.revenuecat.purchases.Package

/**
 * The sales screen by the view model's packageStatus: 1 loading, 3 no packages, 4 failed (with
 * retry), 0 closed (onClose), otherwise the paywall. The blocking loading and the error dialog
 * show over it.
 */
@Composable
fun SalesContent(
    state: SaleState,
    onClose: () -> Unit,
    onSubscribe: suspend (Package) -> Unit,
    onEvent: (SalesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect is keyed on packageStatus, so it runs again on each status change. It calls
    // onClose once each time the status becomes 0, while the 0 branch below draws nothing.
    LaunchedEffect(state.packageStatus) {
        if (state.packageStatus == 0) onClose()
    }
    Box(modifier.fillMaxSize()) {
        // Only 0, 1, 3 and 4 are matched. Status 2, and also 5 (purchased), fall to else and show
        // the paywall.
        when (state.packageStatus) {
            0 -> Unit
            1 -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            3 -> SalesMessage(R.string.subscriptions_no_packages_message, null, onClose)
            4 -> SalesMessage(R.string.core_generic_error_message, { onEvent(SimpleSalesEvent.retryClicked) }, onClose)
            else -> Paywall(state, onClose, onSubscribe, onEvent)
        }
    }
    // This is drawn after the Box, so it sits over whichever body is shown. The empty
    // onDismissRequest means back or an outside tap cannot close it; only blockingLoading turning
    // false removes it.
    if (state.blockingLoading) {
        Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
    }
    // The dialog stays up for as long as errorStatus is non-null.
    state.errorStatus?.let { PaywallErrorDialog(it) }
}

/**
 * A centred message with a close button. The retry button appears only when onRetry is non-null,
 * so status 3 offers close only and status 4 adds retry.
 */
@Composable
private fun SalesMessage(message: Int, onRetry: (() -> Unit)?, onClose: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        Text(stringResource(message), textAlign = TextAlign.Center)
        if (onRetry != null) {
            Button(onClick = onRetry) { Text(stringResource(R.string.subscriptions_retry_button)) }
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.subscriptions_close_button)) }
    }
}

/**
 * The plans: Pro/Premium segments, the plan's title and features, a card per billing cycle with
 * its price, saving and monthly equivalent, the subscribe button, restore and legal links.
 */
@Composable
fun Paywall(
    state: SaleState,
    onClose: () -> Unit,
    onSubscribe: suspend (Package) -> Unit,
    onEvent: (SalesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The primary colour's 64 bits are carried as a Long. SubscriptionTitle and
    // SubscriptionFeatureList turn them back with toULong, which keeps every bit, and so rebuild
    // the same Color.
    val accentColor = MaterialTheme.colors.primary.value.toLong()
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.subscriptions_close_button))
        }
        val segments = listOf<LabeledItem>(PlanSegments.pro, PlanSegments.premium)
        // indexOfFirst gives -1 when selectedSegment matches neither id. coerceAtLeast(0) then
        // marks the Pro tab, index 0, as selected.
        TabRow(selectedTabIndex = segments.indexOfFirst { it.id == state.selectedSegment.id }.coerceAtLeast(0)) {
            segments.forEach { segment ->
                Tab(
                    selected = segment.id == state.selectedSegment.id,
                    onClick = { onEvent(TogglePlans(segment)) },
                    text = { Text(stringResource(segment.displayText)) },
                )
            }
        }
        // The texts come from the saleContent resource ids, and description is a string-array id.
        // The title is highlighted only for PREMIUM. The returned composable is invoked at once
        // with the current composer.
        SubscriptionInfoContent(
            stringResource(state.saleContent.title),
            stringResource(state.saleContent.subtitle),
            state.planOption == PlanType.PREMIUM,
            accentColor,
            stringArrayResource(state.saleContent.description),
        ).invoke(currentComposer, 0)
        // A plan with no entry in offerings gets an empty list and so shows no cards.
        state.offerings[state.planOption].orEmpty().forEach { item ->
            BillingCycleOption(item, item.billingCycle == state.billingCycle, onEvent)
        }
        // The button does not call onSubscribe. It wraps the callback in OnSubscribeClicked and
        // leaves the purchase to whoever handles the event.
        Button(
            onClick = {
                @Suppress("UNCHECKED_CAST")
                onEvent(OnSubscribeClicked(onSubscribe as Any as Function2<Any?, Any?, Any?>))
            },
            modifier = Modifier.fillMaxWidth().padding(24.dp),
        ) {
            Text(stringResource(state.saleContent.subscribeButton))
        }
        TextButton(
            onClick = { onEvent(SimpleSalesEvent.restorePurchasesClicked) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(stringResource(R.string.subscriptions_restore_purchases_button))
        }
        // Both legal buttons build LegalLinkAction with the same arguments except the last: 0 for
        // terms and 1 for privacy.
        Row(Modifier.align(Alignment.CenterHorizontally)) {
            TextButton(onClick = LegalLinkAction(onEvent, context, 0, 0)) {
                Text(stringResource(R.string.subscriptions_terms_button))
            }
            TextButton(onClick = LegalLinkAction(onEvent, context, 0, 1)) {
                Text(stringResource(R.string.subscriptions_privacy_button))
            }
        }
    }
}

/**
 * Tapping the card sends ToggleBillingCycle. The selected card gets a 2 dp primary-coloured border
 * instead of a 1 dp light grey one.
 */
@Composable
private fun BillingCycleOption(item: BillingCycleItemContent, selected: Boolean, onEvent: (SalesEvent) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp)
            .selectable(selected) { onEvent(ToggleBillingCycle(item.billingCycle)) },
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colors.primary else Color.LightGray),
    ) {
        Column(Modifier.padding(16.dp)) {
            // Each line is skipped when its producer returns null, so a cycle with no banner or
            // footer shows only its amount.
            item.bannerText()?.let { Text(it, color = MaterialTheme.colors.primary) }
            item.amount()?.let { Text(it, fontWeight = FontWeight.Bold) }
            item.footerText()?.let { Text(it) }
        }
    }
}

/**
 * The plan's title and subtitle; a highlighted plan's title is in the accent colour.
 */
@Composable
fun SubscriptionTitle(
    modifier: Modifier?,
    titleText: String,
    subtitleText: String,
    highlighted: Boolean,
    accentColor: Long,
) {
    // A null modifier falls back to Modifier. Color.Unspecified leaves an unhighlighted title in
    // the text's default colour.
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            titleText,
            style = MaterialTheme.typography.h5,
            color = if (highlighted) Color(accentColor.toULong()) else Color.Unspecified,
        )
        Text(subtitleText, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 16.dp))
    }
}

/**
 * One line per feature of the plan, each marked in the accent colour.
 */
@Composable
fun SubscriptionFeatureList(modifier: Modifier?, features: Array<String>, accentColor: Long) {
    // Rows go straight into the caller's layout with no wrapping column, and each gets the same
    // modifier. An empty array draws nothing.
    features.forEach { feature ->
        Row(modifier ?: Modifier) {
            Text("✓ ", color = Color(accentColor.toULong()))
            Text(feature)
        }
    }
}

/**
 * The paywall's error: its title, its message if any, retry when it has a primary action, and
 * close (the secondary action).
 */
@Composable
fun PaywallErrorDialog(error: PaywallActions) {
    // Dismiss, retry and close each get a ClickDispatcher for the same error, told apart by 2, 0
    // and 1. The title is error.index read as a string resource. When badgeCount is non-null it is
    // the message resource; otherwise the dialog has no text.
    AlertDialog(
        onDismissRequest = ClickDispatcher(error, 2),
        title = { Text(stringResource(error.index)) },
        text = error.badgeCount?.let { message -> { Text(stringResource(message)) } },
        confirmButton = {
            if (error.primaryAction != null) {
                // Retry is shown only when primaryAction is set, while the close button is always
                // there.
                TextButton(onClick = ClickDispatcher(error, 0)) { Text(stringResource(R.string.subscriptions_retry_button)) }
            }
        },
        dismissButton = {
            TextButton(onClick = ClickDispatcher(error, 1)) { Text(stringResource(R.string.subscriptions_close_button)) }
        },
    )
}
