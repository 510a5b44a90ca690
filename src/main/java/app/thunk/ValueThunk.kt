package app.thunk

import function.Function0Ref
import kotlin.jvm.internal.j_2

/** Zero-argument function that yields the value produced by [source]. */
class ValueThunk(val source: Source) : j_2<Any?>(0), Function0Ref<Any?> {

    override fun invoke(): Any? {
        return source.get()
    }

}
