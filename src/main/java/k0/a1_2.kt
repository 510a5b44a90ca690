/*
 * Reuses fields A to E for different jobs, picked by the constructor, with A as the tag. Tag 0
 * holds plain lists guarded by C, and 1 is a node set with optional depth checks (d, j). Tag 2
 * builds the Glide registry (get), 3 and 6 edit entries of two disk-cache types (c, e, f, g, i), 4
 * monitors connectivity (b, a), and 5 writes protobuf extension fields (k). Methods cast the
 * fields to what their constructor stored, so calling one on an instance built for another tag can
 * fail on a cast.
 */
package k0

import android.net.ConnectivityManager
import android.os.Trace
import android.util.Log
import app.ui.filelist.AppContextUtils
import d5.e0_2
import java.io.File
import java.io.FileNotFoundException

class a1_2 : q8.f_2<Any>, com.bumptech.glide.manager.p_2 {
    @JvmField
    var A: Int

    @JvmField
    val C: Any

    @JvmField
    var D: Any? = null

    @JvmField
    var E: Any? = null

    @JvmField
    var B: Boolean = false

    /**
     * Mode 6. D marks which of the entry's cache.D values were written; it is null when entry.e is
     * set, and i() writes to it only when entry.e is false.
     */
    constructor(cache: gs.j_2, entry: gs.g_2) {
        A = 6
        E = cache
        C = entry
        D = if (entry.e) null else BooleanArray(cache.D)
    }

    /**
     * B records whether a network is active before the callback is registered; a RuntimeException
     * from registration is logged at WARN level (5) when loggable and reported as false.
     */
    override fun b(): Boolean {
        B = ((D as q8.f_2<*>).get() as ConnectivityManager).activeNetwork != null
        try {
            ((D as q8.f_2<*>).get() as ConnectivityManager)
                .registerDefaultNetworkCallback(E as ConnectivityManager.NetworkCallback)
            return true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
            return false
        }
    }

    /**
     * Mode 3 passes false to v7.d_2.a; other modes lock the gs.j_2 cache, report false only while
     * the entry still names this editor, then set B so a second call fails the check.
     */
    fun c() {
        when (A) {
            3 -> {
                v7.d_2.a(E as v7.d_2, this, false)
                return
            }
            else -> {
                val cache = E as gs.j_2
                synchronized(cache) {
                    check(!B)
                    if ((C as gs.g_2).g == this) {
                        cache.c(this, false)
                    }
                    B = true
                }
                return
            }
        }
    }

    fun d(node: q1.f0_2) {
        // When B is set, the first add records node.J, and a later add of the same node needs the
        // same J: added with J=2 and again with J=3 fails the check.
        check(node.G())
        if (B) {
            @Suppress("UNCHECKED_CAST")
            val depths = (C as qo.e_2<*>).value as MutableMap<Any?, Any?>
            val depth = depths[node] as Int?
            if (depth == null) {
                depths[node] = node.J
            } else {
                val expected = node.J
                check(depth == expected)
            }
        }
        (E as q1.r1_2).add(node)
    }

    fun e() {
        when (A) {
            3 -> {
                v7.d_2.a(E as v7.d_2, this, true)
                B = true
                return
            }
            else -> {
                val cache = E as gs.j_2
                synchronized(cache) {
                    check(!B)
                    if ((C as gs.g_2).g == this) {
                        cache.c(this, true)
                    }
                    B = true
                }
                return
            }
        }
    }

    fun f() {
        val entry = C as gs.g_2
        if (entry.g == this) {
            val cache = E as gs.j_2
            if (cache.N) {
                cache.c(this, false)
            } else {
                entry.f = true
            }
        }
    }

    /**
     * Under the v7 cache lock, throws unless the entry still names this editor, marks value 0
     * written when entry.e is false, and creates the cache's A directories before returning the
     * entry's first file.
     */
    fun g(): File {
        synchronized(E as v7.d_2) {
            val entry = C as v7.b_2
            if (entry.f !== this) {
                throw IllegalStateException()
            }
            if (!entry.e) {
                (D as BooleanArray)[0] = true
            }
            val file = entry.d[0]
            (E as v7.d_2).A.mkdirs()
            return file
        }
    }

    override fun get(): Any {
        // B guards against re-entry: a nested call during createRegistry throws, and the finally
        // block clears B even when creation throws, so a later call can retry.
        if (B) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        B = true
        try {
            return AppContextUtils.createRegistry(C as com.bumptech.glide.b_2, D as List<*>)
        } finally {
            B = false
            Trace.endSection()
        }
    }

    fun h(): Boolean {
        synchronized(C) {
            return B
        }
    }

    /**
     * Fails the check after c() or e(). Returns a new ss.e_2 when the entry no longer names this
     * editor or the file cannot be opened; otherwise it wraps the file sink in gs.k_2 with a
     * c2.i_2 callback bound to this editor.
     */
    fun i(index: Int): ss.y_2 {
        val cache = E as gs.j_2
        val sink: ss.e_2
        synchronized(cache) {
            check(!B)
            if ((C as gs.g_2).g == this) {
                if (!(C as gs.g_2).e) {
                    val written = D as BooleanArray?
                    written!![index] = true
                }
                val file = (C as gs.g_2).d[index] as File
                val fileSink: ss.b_2
                try {
                    fileSink = (cache.A as ms.a_2).e(file)
                } catch (e: FileNotFoundException) {
                    return ss.e_2()
                }
                return gs.k_2(fileSink, c2.i_2(cache, 25, this))
            }
            sink = ss.e_2()
        }
        return sink
    }

    fun j(node: q1.f0_2): Boolean {
        // Mirror of d(): when B is set, a node that was in the set must have a recorded depth
        // equal to node.J, and a node that was absent must have none.
        check(node.G())
        val removed = (E as q1.r1_2).remove(node)
        if (B) {
            @Suppress("UNCHECKED_CAST")
            val depth = ((C as qo.e_2<*>).value as MutableMap<Any?, Any?>).remove(node) as Int?
            if (removed) {
                val expected = node.J
                check(depth != null && depth == expected)
            } else {
                check(depth == null)
            }
        }
        return removed
    }

    /**
     * Writes pending extension fields in order until it reaches one whose number B is at least
     * number, leaving D on that entry for the next call: entries 5, 10, 20 with number 12 write 5
     * and 10 and stop with D at 20.
     */
    fun k(number: Int, output: qq.g_2) {
        while (true) {
            val next = D as Map.Entry<*, *>?
            if (next == null || (next.key as qq.n_2).B >= number) {
                return
            }
            val key = (D as Map.Entry<*, *>).key as qq.n_2
            val messageSet = B
            var size = 0
            // With B set, a non-repeated MESSAGE field takes the message-set branch with key.B as
            // its id; all other fields go through qq.j_2.
            if (messageSet && key.C.A == qq.l0_2.MESSAGE && !key.D) {
                val value = (D as Map.Entry<*, *>).value as qq.a_2
                output.x(1, 3)
                output.x(2, 0)
                output.v(key.B)
                output.o(3, value)
                output.x(1, 4)
            } else {
                val value = (D as Map.Entry<*, *>).value
                qq.j_2.d
                val fieldType = key.C
                val repeated = key.D
                val fieldNumber = key.B
                if (repeated) {
                    val list = value as List<*>
                    // When key.E is set, the element sizes are summed first because v(size) is
                    // emitted before any element is written with m.
                    if (key.E) {
                        output.x(fieldNumber, 2)
                        for (element in list) {
                            size += qq.j_2.c(fieldType, element)
                        }
                        output.v(size)
                        for (element in list) {
                            qq.j_2.m(output, fieldType, element)
                        }
                    } else {
                        for (element in list) {
                            qq.j_2.l(output, fieldType, fieldNumber, element)
                        }
                    }
                } else {
                    qq.j_2.l(output, fieldType, fieldNumber, value)
                }
            }
            val iterator = C as Iterator<*>
            if (iterator.hasNext()) {
                D = iterator.next() as Map.Entry<*, *>
                continue
            }
            D = null
        }
    }

    override fun toString(): String {
        when (A) {
            1 -> return (E as q1.r1_2).toString()
            else -> return super.toString()
        }
    }

    constructor(i: Int) {
        A = 1
        B = false
        C = e0_2.n0(3, q1.k_2.B)
        D = s_2(1)
        @Suppress("UNCHECKED_CAST")
        E = q1.r1_2(D as Comparator<q1.f0_2>)
    }

    constructor() {
        A = 0
        C = Any()
        D = ArrayList<Any?>()
        E = ArrayList<Any?>()
        B = true
    }

    constructor(glide: com.bumptech.glide.b_2, list: ArrayList<*>, h: kotlin.jvm.internal.h_2) {
        A = 2
        C = glide
        D = list
        E = h
    }

    /**
     * Mode 4: D supplies the ConnectivityManager used by b() and a(), and E is the callback they
     * register and unregister.
     */
    constructor(supplier: d.a_2, listener: com.bumptech.glide.manager.o_2) {
        A = 4
        E = k5.h_2(this, 2)
        D = supplier
        C = listener
    }

    constructor(message: qq.m_2) : this(message, 0)

    /**
     * Mode 5 iterates the message's field map, wrapped by a1_2 when fields.c is set, and primes D
     * with the first entry; with no fields D stays null and k() returns at once.
     */
    constructor(message: qq.m_2, i: Int) {
        A = 5
        E = message
        val fields = message.A
        val wrapIterator = fields.c
        val map = fields.a
        C = if (wrapIterator) {
            androidx.datastore.preferences.protobuf.a1_2(
                (map.e() as androidx.datastore.preferences.protobuf.k2_2).iterator(), 3
            )
        } else {
            (map.e() as androidx.datastore.preferences.protobuf.k2_2).iterator()
        }
        if ((C as Iterator<*>).hasNext()) {
            D = (C as Iterator<*>).next() as Map.Entry<*, *>
        }
        B = false
    }

    constructor(cache: v7.d_2, entry: v7.b_2, i: Int) : this(cache, entry)

    constructor(cache: v7.d_2, entry: v7.b_2) {
        A = 3
        E = cache
        C = entry
        D = if (entry.e) null else BooleanArray(cache.G)
    }

    /**
     * Undoes the registration made in b().
     */
    override fun a() {
        ((D as q8.f_2<*>).get() as ConnectivityManager)
            .unregisterNetworkCallback(E as ConnectivityManager.NetworkCallback)
    }
}
