/*
 * Captures the arguments of one of three composable calls so that the call can be replayed later
 * as a (Composer, Int) lambda. The String constructor takes kind from its caller, while the Array
 * constructor always sets kind 2. invoke chooses priceLabel, priceLabelAlt or paywall by kind. It
 * casts the stored value back to the type that branch needs, so kind and value type must match.
 */
package app.billing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import paywall.paywall
import java.io.Serializable

internal class PaywallComposable : Function2<Composer, Int, Unit> {
    /**
     * Kinds 0 and 1 need a String here and kind 2 needs an Array<String>; a mismatch throws
     * ClassCastException in invoke.
     */
    private val value: Serializable? // String | Array<String>
    private val seed: Long
    private val modifier: Modifier
    private val changedFlags: Int
    private val defaults: Int // default-argument mask
    private val kind: Int

    /**
     * @param kind 0 = priceLabel, 1 = priceLabelAlt, 2 = paywall.
     */
    private constructor(
        kind: Int,
        value: Serializable,
        seed: Long,
        modifier: Modifier,
        changedFlags: Int,
        defaults: Int
    ) {
        this.kind = kind
        this.value = value
        this.seed = seed
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    constructor(
        priceId: String,
        seed: Long,
        modifier: Modifier,
        changedFlags: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, priceId, seed, modifier, changedFlags, defaults)

    constructor(
        modifier: Modifier,
        extras: Array<String>,
        seed: Long,
        changedFlags: Int,
        defaults: Int
    ) : this(2, extras, seed, modifier, changedFlags, defaults)

    override operator fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored flags before passing them on; for example, a stored 4 becomes
        // 5.
        val merged = changedFlags or 1
        // Kind 2 and any unknown kind fall through to the paywall branch.
        when (kind) {
            0 -> priceLabel(
                value as String,
                seed,
                modifier,
                composer,
                merged,
                defaults
            )

            1 -> priceLabelAlt(
                value as String,
                seed,
                modifier,
                composer,
                merged,
                defaults
            )

            else -> paywall(
                content = modifier,
                extra = value as Array<String>,
                args = seed,
                composer = composer,
                changed = merged,
                scope = defaults
            )
        }
    }
}
