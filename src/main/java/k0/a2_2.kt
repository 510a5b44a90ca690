/*
 * Registers the scope's job with c2_2.t, appends D.r to the shared linked set held in c2_2.s,
 * calls r() on each entry of D.e under D.b, then runs a y1_2 built from E and F through qr.z_2.y.
 * The finally block releases the handle, clears D.c only if it still holds this job, and calls
 * D.w() and rg.d_2.b.
 */
package k0

class a2_2(
    @JvmField val D: c2_2,
    @JvmField val E: Function3<*, *, *, *>,
    @JvmField val F: d1_2,
) : suspend (qr.y_2) -> Unit {

    override suspend fun invoke(scope: qr.y_2) {
        val job = d5.e0_2.h0(scope.u())
        c2_2.t(D, job)
        val handle = rg.d_2.h(z1_2(D, 0))
        val composition = D.r

        // Append the composition to the shared linked set, retrying until the swap succeeds.
        var current: m0.f_2
        var updated: p0.b_2
        // An empty set gets D.r as both first and second argument with end on both sides;
        // otherwise the updated.B entry is relinked forward to D.r, which links back to it and
        // forward to end. If D.r is already present, updated stays current and the loop ends
        // without writing.
        do {
            val runningFlow = c2_2.s
            current = runningFlow.value as m0.f_2
            updated = current as p0.b_2
            val links = updated.C
            if (!links.containsKey(composition)) {
                val empty = updated.isEmpty()
                val end = gr.a1_2.K
                if (empty) {
                    val newLinks = links.a(composition, p0.a_2(end, end))
                    updated = p0.b_2(composition, composition, newLinks)
                } else {
                    val last = updated.B
                    val lastLink = links.get(last)!! as p0.a_2
                    val newLinks = links.a(last, p0.a_2(lastLink.a, composition))
                        .a(composition, p0.a_2(last, end))
                    updated = p0.b_2(updated.A, composition, newLinks)
                }
            }
        } while (current !== updated && !runningFlow.i(current, updated))

        try {
            synchronized(D.b) {
                val known = D.e
                val size = known.size
                for (index in 0 until size) {
                    (known[index] as f0_2).r()
                }
            }
            qr.z_2.y(y1_2(E, F, null))
        } finally {
            handle.a()
            synchronized(D.b) {
                if (D.c === job) {
                    D.c = null
                }
                D.w()
            }
            c2_2.s
            rg.d_2.b(D.r)
        }
    }
}
