/*
 * Forwards a stored argument set to one of seven composables, chosen by kind. The slots first,
 * second, layout, label and content are reused with different types for each kind. Each dedicated
 * constructor fixes a kind and fits its parameter types to that kind's branch. The typed invoke
 * casts every slot nullably, then calls the target with flags or 1 and extraFlags unchanged. It
 * never reads changed and never tests z() the way ComposeLambda does.
 */
package app.ui.lambdas

import com.dorterel.transfer.core.models.analytics.SubscriptionContext
import kotlin.jvm.internal.Lambda
import app.ui.lambda.p1_2

/**
 * Restart lambdas for composables that share one class; [kind] selects the composable to call.
 */
class ComposeLambdaWrapper private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val layout: Any?,
    val label: Any?,
    val content: Any?,
    val flags: Int,
    val extraFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Kind 2: first is a String, second a Function0, label a String and content a Function0,
     * matching h_2.R.
     */
    constructor(
        first: String,
        second: Function0<*>,
        layout: w0.l_2,
        label: String,
        content: Function0<*>,
        flags: Int,
        extraFlags: Int
    ) : this(2, first, second, layout, label, content, flags, extraFlags)

    /**
     * Kind 4: second and label are Strings, layout is a List and content a Function3, so label is
     * not a function here.
     */
    constructor(
        first: kl.j_2,
        layout: List<*>,
        content: Function3<*, *, *, *>,
        second: String,
        label: String,
        flags: Int,
        extraFlags: Int
    ) : this(4, first, second, layout, label, content, flags, extraFlags)

    /**
     * Kind 0: first is the transition, second the spec argument, label a Function1 and content a
     * Function3.
     */
    constructor(
        first: p1_2,
        layout: w0.l_2,
        second: t.b0_2,
        label: Function1<*, *>,
        content: Function3<*, *, *, *>,
        flags: Int,
        extraFlags: Int
    ) : this(0, first, second, layout, label, content, flags, extraFlags)

    /**
     * Leaves kind to the caller. Its label is a Function1, which fits the branches for kinds 1 and
     * 5 and the default branch. A kind whose branch expects other types throws ClassCastException
     * in invoke.
     */
    constructor(
        layout: w0.l_2,
        first: Any?,
        second: Any?,
        content: Any?,
        label: Function1<*, *>,
        flags: Int,
        extraFlags: Int,
        kind: Int
    ) : this(kind, first, second, layout, label, content, flags, extraFlags)

    /**
     * Kind 3 takes three Strings for first, second and label. It reuses h_2 with member p instead
     * of R.
     */
    constructor(
        layout: w0.l_2,
        first: String,
        second: String,
        label: String,
        content: Function0<*>,
        flags: Int,
        extraFlags: Int
    ) : this(3, first, second, layout, label, content, flags, extraFlags)

    /**
     * Casts the erased arguments and throws ClassCastException if p1 is not a k0.j_2 or p2 is not
     * a Number.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as k0.j_2, (p2 as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: k0.j_2, changed: Int) {
        // Each branch sets bit 0 with flags or 1 and forwards extraFlags untouched. The argument
        // order differs per target, so slots are not passed in field order.
        when (kind) {
            0 -> e0.e1_2.g(
                first as p1_2?,
                layout as w0.l_2?,
                second as t.b0_2?,
                label as Function1<Any?, Any?>?,
                content as Function3<Any?, Any?, Any?, Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
            // Here content carries an e0.v0_2 rather than a function, and label is the Function1
            // callback.
            1 -> j1.c_2.q(
                layout as w0.l_2?,
                first as String?,
                second as String?,
                content as e0.v0_2?,
                label as Function1<Any?, Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
            2 -> kotlin.jvm.internal.h_2.R(
                first as String?,
                second as Function0<Any?>?,
                layout as w0.l_2?,
                label as String?,
                content as Function0<Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
            3 -> kotlin.jvm.internal.h_2.p(
                layout as w0.l_2?,
                first as String?,
                second as String?,
                label as String?,
                content as Function0<Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
            4 -> kl.f_2.c(
                first as kl.j_2?,
                layout as List<*>?,
                content as Function3<Any?, Any?, Any?, Any?>?,
                second as String?,
                label as String?,
                composer,
                flags or 1,
                extraFlags
            )
            // first is an ll.d0_2 and content a Function2. Kinds 1 and 5 and the default branch
            // all take layout as the first argument.
            5 -> kotlin.jvm.internal.h_2.W(
                layout as w0.l_2?,
                first as ll.d0_2?,
                second as Function0<Any?>?,
                content as Function2<Any?, Any?, Any?>?,
                label as Function1<Any?, Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
            else -> subscription.SubscriptionScreen.SubscriptionContent(
                layout as w0.l_2?,
                first as Function0<Any?>?,
                second as Function0<Any?>?,
                content as SubscriptionContext?,
                label as Function1<Any?, Any?>?,
                composer,
                flags or 1,
                extraFlags
            )
        }
    }
}
