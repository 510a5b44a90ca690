/*
 * Packs many small callbacks into one class: each instance keeps two captured values and an
 * integer selector, and each invoke dispatches on that selector to a different body. The Function1
 * invoke is the entry point. Selectors 3, 8, 10, 9, 13, 18, 22, 23 and 24 are forwarded to the
 * typed helpers createDisposableEffect, invoke(Boolean), findClassifier and invoke(Throwable?),
 * which branch on the same selector again. Bodies range from Compose and navigation setup to
 * emitter configuration, billing coroutine resumption and class or type lookups. Captured values
 * are cast per selector, so a selector paired with values of other types fails with
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import android.content.Context
import androidx.compose.ui.platform.AndroidComposeView
import billing.BillingRepository
import billing.FreePlanStatus
import billing.PaidPlanStatus
import billing.PlanStatus
import app.callbacks.c_2
import app.callbacks.d_2
import app.callbacks.e_2
import app.callbacks.f_2
import app.callbacks.g0_2
import app.callbacks.g_2
import app.callbacks.h0
import app.callbacks.h_2
import app.callbacks.i0_2
import app.callbacks.l_2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.dorterel.transfer.core.models.user.User
import com.dorterel.transfer.core.models.user.getStore
import e0.e1_2
import e4.x0_2
import gr.d1_2
import app.ui.filelist.a1_2
import kotlin.coroutines.Continuation
import q1.j1_2
import u.v0_2

/**
 * A one-argument function whose body is chosen by [kind]; [first] and [second] are the captured values.
 */
class MultiplexedFunction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from invoke for selectors 3, 8 and 10; any selector other than 3 or 8 takes the
     * lifecycle branch.
     */
    fun createDisposableEffect(scope: k0.s0_2): k0.r0_2 = when (kind) {
        3 -> {
            val popup = first as l2.v_2
            // The provider is set before o() is called, so o() runs with the new provider; the
            // returned v0_2 carries the constant 3.
            popup.setPositionProvider(second as l2.x_2)
            popup.o()
            v0_2(3)
        }
        8 -> {
            val permissionState = first as com.google.accompanist.permissions.a_2
            // The captured value is stored into the state's e field before the returned c.c_2
            // wraps the same state with the constant 13.
            permissionState.e = second as c.n_2
            c.c_2(permissionState, 13)
        }
        else -> {
            val lifecycle = first as androidx.lifecycle.s_2
            val observer = second as androidx.lifecycle.u_2
            // The observer is handed to lifecycle.a before the returned t.o0_2 is built from the
            // same lifecycle and observer.
            lifecycle.a(observer)
            t.o0_2(lifecycle, 9, observer)
        }
    }

    /**
     * Reached for selectors 18 and 22 and returns null when no branch produces a classifier.
     * Selector 18 tries three sources in order: names in scope.r through the class finder, then
     * names in scope.s through the generator, then entries of the scope.t map. A name found in an
     * earlier source never reaches the later ones.
     */
    fun findClassifier(name: pq.g_2): rp.g_2? {
        var classifier: rp.g_2? = null
        when (kind) {
            18 -> {
                val scope = first as dq.o_2
                val lazyContext = second as z0.d_2
                val owner = scope.n
                if ((scope.r.invoke() as Set<*>).contains(name)) {
                    val finder = (lazyContext.B as cq.a_2).b
                    // The !! makes a null from wq.c_2.f(owner) throw NullPointerException instead
                    // of yielding a null result.
                    val nestedClassId = wq.c_2.f(owner)!!.d(name)
                    val javaClass = finder.a(zp.r_2(nestedClassId, scope.o, 2))
                    if (javaClass != null) {
                        classifier = dq.i_2(lazyContext, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val generated = so.a_2()
                    ((lazyContext.B as cq.a_2).x as xq.a_2).c(lazyContext, owner, name, generated)
                    e1_2.x(generated)
                    // A count of 0 leaves the result null, 1 takes the single generated element,
                    // and any higher count throws IllegalStateException.
                    when (generated.f()) {
                        0 -> {}
                        1 -> classifier = ro.u_2.g2(generated) as rp.g_2
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // Only names found in neither set reach this map; a missing entry leaves the
                    // result null.
                    val field = (scope.t.invoke() as Map<*, *>).get(name) as xp.v_2?
                    if (field != null) {
                        val storage = lazyContext.i() as fr.p_2
                        val values = fr.k_2(storage, dq.n_2(scope, 2))
                        classifier = up.u_2.z0(
                            lazyContext.i(),
                            scope.n,
                            name,
                            values,
                            m5.f_2.L(lazyContext, field),
                            ((lazyContext.B as cq.a_2).j as s5.d_2).B(field)
                        )
                    }
                }
            }
            else -> {
                val members = first as m5.m_2
                // Any selector other than 18 reads members.A and builds a classifier only when a
                // proto entry exists for the name.
                val proto = (members.A as Map<*, *>).get(name) as kq.t_2?
                if (proto != null) {
                    val descriptor = second as er.j_2
                    classifier = up.u_2.z0(
                        descriptor.L.g(),
                        descriptor,
                        name,
                        members.C as fr.r_2,
                        er.a_2(descriptor.L.g(), qp.h_2(descriptor, 10, proto)),
                        rp.t0_2.a
                    )
                }
            }
        }
        return classifier
    }

    /**
     * Reached for selectors 9 and 13. Selector 9 stores the refreshed status before forwarding
     * granted, so the callback sees the new value. Other selectors ignore granted and pass the
     * captured ll.d_2 to the captured function.
     */
    fun invoke(granted: Boolean) {
        when (kind) {
            9 -> {
                val permissionState = first as com.google.accompanist.permissions.a_2
                val status = permissionState.a()
                permissionState.d.setValue(status)
                (second as (Boolean) -> Any?).invoke(granted)
            }
            else -> (first as (Any?) -> Any?).invoke(second as ll.d_2)
        }
    }

    /**
     * Selectors without a branch of their own fall to the final else, which runs under the
     * captured lock.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val command = p1 as g_2
            // The " > " marker goes only to the command that is the same instance as the captured
            // one (identity, not equality). Other commands get three spaces, so the descriptions
            // line up.
            val builder = h_2.p(if (first as g_2 === command) " > " else "   ")
            // Text commands report the text length, not the text. Other known command types use
            // toString, and unknown ones are named by class, or by a placeholder when anonymous.
            val description = when (command) {
                is c_2 -> u5.d_2.m(
                    StringBuilder("CommitTextCommand(text.length=").append(command.a.A.length)
                        .append(", newCursorPosition="),
                    command.b,
                    ')'
                )
                is h0 -> u5.d_2.m(
                    StringBuilder("SetComposingTextCommand(text.length=").append(command.a.A.length)
                        .append(", newCursorPosition="),
                    command.b,
                    ')'
                )
                is g0_2, is e_2, is f_2, is i0_2, is l_2, is d_2 -> command.toString()
                else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
            builder.append(description).toString()
        }
        1 -> {
            val modifier = p1 as w0.l_2
            (first as q1.f0_2).b0(modifier.D(second as w0.l_2))
            Unit
        }
        2 -> {
            val owner = p1 as j1_2
            // Only an AndroidComposeView owner gets the v call; for any other owner that call is
            // skipped, but the holder's view is still saved and cleared.
            val view = if (owner is AndroidComposeView) owner else null
            val holder = first as k2.d_2
            if (view != null) {
                view.v(androidx.compose.ui.platform.u_2(view, 0, holder))
            }
            (second as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = holder.view
            holder.`setView$ui_release`(null)
            Unit
        }
        3, 8, 10 -> createDisposableEffect(p1 as k0.s0_2)
        4 -> {
            val liveData = first as androidx.lifecycle.f0_2<Any?>
            val mapper = second as (Any?) -> Any?
            liveData.k(mapper.invoke(p1))
            Unit
        }
        5 -> {
            val builder = p1 as e4.k0_2
            val animBuilder = e4.d_2()
            w1.t_2.T.invoke(animBuilder)
            val optionsBuilder = builder.a
            // Only the a and b values produced by w1.t_2.T are copied into the options; i and j
            // are always reset to -1 here.
            optionsBuilder.g = animBuilder.a
            optionsBuilder.h = animBuilder.b
            optionsBuilder.i = -1
            optionsBuilder.j = -1
            val destination = first as e4.b0_2
            val navController = second as e4.s_2
            // Destinations that are not e4.e0_2 never pop.
            var popUpToStart = false
            if (destination is e4.e0_2) {
                // Pop up to the start destination unless the current destination's parent is in this graph's hierarchy.
                val hierarchy = or.m_2.A1(destination, w1.t_2.X)
                var inCurrentHierarchy = false
                val iterator = hierarchy.iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next() as e4.b0_2
                    // When navController.f() is null, each non-null node is compared with null,
                    // nothing matches, and the start destination is popped to.
                    if (node == navController.f()?.B) {
                        inCurrentHierarchy = true
                        break
                    }
                }
                popUpToStart = !inCurrentHierarchy
            }
            if (popUpToStart) {
                val graph = navController.h()
                // startId is H of the node M1 picks from the sequence built from graph.x(graph.L,
                // true); builder.d gets the options that w1.t_2.U writes into a fresh x0_2.
                val startId = (or.l_2.M1(or.m_2.A1(graph.x(graph.L, true), w1.t_2.Y)) as e4.b0_2).H
                val popUpTo = w1.t_2.U
                builder.c = startId
                val popUpToBuilder = x0_2()
                popUpTo.invoke(popUpToBuilder)
                builder.d = popUpToBuilder.a
            }
            Unit
        }
        9, 13 -> {
            // The cast unboxes p1, so a null or non-Boolean argument throws before the helper
            // runs.
            invoke(p1 as Boolean)
            Unit
        }
        11 -> {
            // The tracking event carries the captured vh.b_2 object. The flag is then written to
            // the preferences file named package name plus "_preferences" in mode 0.
            a6.a_2.F(p1)
            wh.d_2.b(
                "SnowplowInstallTracking",
                hashMapOf("event" to (first as vh.b_2))
            )
            (second as Context).let {
                it.getSharedPreferences(it.packageName.plus("_preferences"), 0).edit()
            }
                ?.putString("installed_before", "YES")
                ?.apply()
            Unit
        }
        12 -> {
            // Applies the captured holder's settings, then the captured configuration, to the
            // incoming emitter. The sender is rebuilt after each setting that feeds it, so each
            // rebuild sees every value written before it.
            val emitter = p1 as ph.a_2
            val holder = first as com.bumptech.glide.manager.t_2
            val senderConfig = (holder.C as yh.d_2?)?.B
            val protocols = emitter.n
            val context = emitter.f
            val uri = emitter.g
            val hasCustomSender = emitter.e
            // These five values are read once here; rebuildSender and the later isConfigured
            // checks use these snapshots, not later emitter values.
            val isConfigured = emitter.b

            // Rebuilds the request sender from the emitter's current settings.
            fun rebuildSender() {
                // Rebuilds only when the emitter has no custom sender and is configured. A null
                // request count sets the sender to null instead of building one.
                if (!hasCustomSender && isConfigured) {
                    val requestCount = emitter.v
                    emitter.c(
                        if (requestCount != null) {
                            val count = requestCount.toInt()
                            if (uri == null) {
                                // A null uri throws the same exception that reading an
                                // uninitialized lateinit property would.
                                throw UninitializedPropertyAccessException("lateinit property uri has not been initialized")
                            }
                            val senderBuilder = p.b_2(context, uri)
                            senderBuilder.b(emitter.u)
                            senderBuilder.c(protocols)
                            senderBuilder.a = count
                            senderBuilder.i = emitter.w
                            senderBuilder.g = emitter.l
                            senderBuilder.h = emitter.j
                            senderBuilder.b = emitter.y
                            ei.e_2(senderBuilder)
                        } else null
                    )
                }
            }

            if (senderConfig != null) {
                emitter.u = senderConfig
                rebuildSender()
            }
            // A missing holder value counts as 0, and 0 leaves the emitter's B unchanged.
            val threadPoolSize = (holder.C as yh.d_2?)?.C ?: 0
            if (threadPoolSize != 0) {
                emitter.B = threadPoolSize
                rebuildSender()
            }
            emitter.c(null)
            // The post path is null when a holder config exists and holder.B is false; otherwise
            // holder.D is used as is, null included.
            val customPostPath = if ((holder.C as yh.d_2?) != null && !holder.B) null else holder.D as String?
            emitter.w = customPostPath
            rebuildSender()
            // Emitters that were not configured when the snapshot was taken have l and j cleared.
            if (!isConfigured) emitter.l = null
            if (!isConfigured) emitter.j = null
            val requestCount = (holder.C as yh.d_2?)?.D
            if (requestCount != null) {
                emitter.v = requestCount
                rebuildSender()
            }
            val configuration = second as ph.b_2
            emitter.q = configuration.e()
            val bufferOption = configuration.a()
            // The buffer option is only written while emitter.c reads false, and the event store
            // only when none is set yet.
            if (!emitter.c.get()) emitter.A = bufferOption
            val eventStore = configuration.f()
            if (emitter.m == null) emitter.m = eventStore
            emitter.s = configuration.c()
            emitter.r = configuration.b()
            val emitRange = configuration.i()
            if (!isConfigured) emitter.k = emitRange
            emitter.t = configuration.g()
            val headers = configuration.d()
            // Missing headers become an empty HashMap, so z is set to a non-null map here.
            emitter.z.set(headers ?: HashMap())
            emitter.y = configuration.h()
            // A final rebuild, so the sender uses the u, w, l, j and y values now in place.
            rebuildSender()
            Unit
        }
        14 -> {
            val change = p1 as l1.p_2
            val state = first as kl.j_2
            // The new position is stored first. The callback then runs with state.a() only when
            // a() differs from c(); for example, if both return the same value, the callback is
            // skipped.
            val position = kl.i_2.h(second as l1.w_2, state, change)
            state.d.setValue(position)
            if (state.a() != state.c()) {
                (state.c.getValue() as (Any?) -> Any?).invoke(state.a())
            }
            Unit
        }
        15 -> {
            // Offerings are cached on the repository before the coroutine resumes, so resumed code
            // already sees them.
            val offerings = p1 as Offerings
            (first as BillingRepository).offerings = offerings
            (second as Continuation<Offerings>).resumeWith(Result.success(offerings))
            Unit
        }
        16 -> {
            val customerInfo = p1 as CustomerInfo
            val tier = first as User.PlanTier
            // FREE maps to the shared FreePlanStatus object; every other tier gets a
            // PaidPlanStatus carrying the store from the customer info.
            val status: PlanStatus = when (tier) {
                User.PlanTier.FREE -> FreePlanStatus
                else -> PaidPlanStatus(tier, customerInfo.getStore())
            }
            (second as Continuation<PlanStatus>).resumeWith(Result.success(status))
            Unit
        }
        17 -> {
            val accessorName = p1 as pq.g_2
            val property: up.p_2 = first as up.s0_2
            // A matching name returns e1_2.F0(property). Any other name combines the results of
            // scope.w and scope.v for that name through c2.
            if (property.getName() == accessorName) {
                e1_2.F0(property)
            } else {
                val scope = second as dq.o_2
                val getters = dq.o_2.v(scope, accessorName)
                ro.u_2.c2(dq.o_2.w(scope, accessorName), getters)
            }
        }
        18, 22 -> findClassifier(p1 as pq.g_2)
        19 -> {
            val request = p1 as dq.r_2
            val scope = first as dq.v_2
            val lazyContext = second as z0.d_2
            // Resolution runs in stages. It finds binary class data, through the request's Java
            // class when one is given or else by class id. It then tries to deserialize a
            // descriptor from that data, and otherwise builds a class from the Java class.
            val classId = pq.c_2(scope.o.E, request.a)
            var javaClass: gq.g_2? = request.b
            val binaryClassResult: iq.x_2? = if (javaClass != null) {
                val finder = (lazyContext.B as cq.a_2).c as wp.d_2
                val fqName = (javaClass as xp.p_2).b().b()
                val loadedClass = a1_2.P0(finder.a, fqName)
                // If the name cannot be loaded, or no reflect class results, binaryClassResult is
                // null and no binary class is used.
                if (loadedClass != null) {
                    val reflectClass = lp.a0_2.e(loadedClass)
                    if (reflectClass != null) iq.x_2(reflectClass) else null
                } else null
            } else {
                ((lazyContext.B as cq.a_2).c as wp.d_2).a(classId)
            }
            val binaryClass = binaryClassResult?.j
            val binaryClassId = if (binaryClass != null) (binaryClass as wp.c_2).a() else null
            var result: Any? = null
            // An id for which k() or c is true skips all lookups and yields null.
            if (binaryClassId == null || !binaryClassId.k() && !binaryClassId.c) {
                // lookupResult stays dq.t_2.m when there is no binary class or no descriptor. A
                // CLASS-kind class with a descriptor becomes dq.s_2, and any other kind becomes
                // dq.u_2.
                var lookupResult: ae.a_2 = dq.t_2.m
                if (binaryClass != null) {
                    val reflectClass = binaryClass as wp.c_2
                    if (reflectClass.b.a == jq.a_2.CLASS) {
                        val deserialization = (scope.b.B as cq.a_2).d
                        val classData = deserialization.f(binaryClass)
                        val descriptor = if (classData == null) {
                            null
                        } else {
                            deserialization.c().t.a(reflectClass.a(), classData)
                        }
                        if (descriptor != null) {
                            lookupResult = dq.s_2(descriptor)
                        }
                    } else {
                        lookupResult = dq.u_2.m
                    }
                }
                // dq.s_2 yields its descriptor and dq.u_2 yields null. dq.t_2 triggers the
                // Java-class fallback, and any other result throws.
                if (lookupResult is dq.s_2) {
                    result = lookupResult.m
                } else if (lookupResult !is dq.u_2) {
                    if (lookupResult !is dq.t_2) {
                        throw androidx.fragment.app.y_2()
                    }
                    if (javaClass == null) {
                        javaClass = (lazyContext.B as cq.a_2).b.a(zp.r_2(classId, null, 4))
                    }
                    val fqName = if (javaClass != null) (javaClass as xp.p_2).b() else null
                    // The fallback builds a class only when the found name's d() is false and its
                    // e() equals scope.o.E; otherwise the result is null.
                    if (fqName != null && !fqName.d() && fqName.e() == scope.o.E) {
                        result = dq.i_2(lazyContext, scope.o, javaClass, null)
                    }
                }
            }
            result
        }
        20 -> {
            // The captured table wins when it has an entry for the index. Otherwise an index from
            // 0 to e2(values) reads the array, and any other index, such as -1, returns hq.c_2.e.
            val index = (p1 as Number).toInt()
            val table = first as hq.p_2?
            val fromTable = table?.a?.get(index) as hq.c_2?
            if (fromTable != null) {
                fromTable
            } else {
                val values = second as Array<hq.c_2>
                if (index >= 0 && index <= ro.q_2.e2(values)) values[index] else hq.c_2.e
            }
        }
        21 -> run {
            val typeInfo = p1 as hq.a_2
            val enhancement = first as hq.o_2
            val typeContext = second as jr.k_2
            val type = typeInfo.a
            // When enhancement.e is set and j0 and n0 both yield a value for the type, the result
            // is null.
            if (enhancement.e) {
                val flexibleType = if (type != null) typeContext.j0(type) else null
                val flexible = if (flexibleType != null) typeContext.n0(flexibleType) else null
                if (flexible != null) return@run null
            }
            // The result is null, not an empty list, when the type, its constructor or its
            // parameter list is missing.
            var arguments: ArrayList<hq.a_2>? = null
            if (type != null) {
                val constructor = typeContext.c0(type)
                if (constructor != null) {
                    val parameters = typeContext.a(constructor)
                    if (parameters != null) {
                        val typeArguments = typeContext.x(type)
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = typeArguments.iterator()
                        // Parameters and arguments are paired by position and stop at the shorter
                        // list; with 3 parameters and 2 arguments, 2 entries are produced.
                        val list = ArrayList<hq.a_2>(Math.min(ro.r_2.w1(parameters), ro.r_2.w1(typeArguments)))
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val parameter = parameterIterator.next()
                            val argument = argumentIterator.next() as d1_2
                            val typeParameter = parameter as jr.j_2
                            val isStarProjection = typeContext.O(argument)
                            val qualifiers = typeInfo.b
                            // A star-projected argument keeps only the outer qualifiers and the
                            // parameter, with no type. Other arguments get their type, with the
                            // qualifiers merged with that type's annotations.
                            val argumentInfo = if (isStarProjection) {
                                hq.a_2(null, qualifiers, typeParameter)
                            } else {
                                val argumentType = typeContext.K(argument)
                                val annotationQualifiers = (enhancement.c.B as cq.a_2).q
                                hq.a_2(argumentType, annotationQualifiers.b(qualifiers, argumentType.getAnnotations()), typeParameter)
                            }
                            list.add(argumentInfo)
                        }
                        arguments = list
                    }
                }
            }
            arguments
        }
        23, 24 -> {
            // A null cause is accepted; a non-null argument that is not a Throwable throws
            // ClassCastException here.
            invoke(p1 as Throwable?)
            Unit
        }
        else -> {
            val lock = first as gs.j_2
            val state = second as k0.a1_2
            // state.f() runs while holding the captured lock, so it is serialized with other code
            // synchronizing on the same object.
            synchronized(lock) {
                state.f()
            }
            Unit
        }
    }

    /**
     * Reached for selectors 23 and 24, and cause is ignored. Selector 23 removes the captured
     * Runnable through C.removeCallbacks; any other selector passes the captured value to f.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            23 -> (first as rr.d_2).C.removeCallbacks(second as Runnable)
            else -> (first as xr.d_2).f(second)
        }
    }
}
