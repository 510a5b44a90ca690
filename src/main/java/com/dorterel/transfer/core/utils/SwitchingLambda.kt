/*
 * Packs many one-argument functions into one class, where the kind fixed at construction decides
 * in invoke how the argument is cast and what comes back. Several kinds share helpers: 2 and 3 use
 * the mt.a_2 overload of invoke, 5 and 7 use createSerializer, 11 and 16 use typeName, and 14 and
 * 15 use describeType. Helpers whose work differs by kind read kind again.
 */
package com.dorterel.transfer.core.utils

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import builders.CoreBuilder
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel
import di.CoreDefinitions
import app.ui2.e1_2
import factories.CoreFactory
import gr.a0_2
import app.support.IoFactory
import app.support.IoProvider
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import lp.m1_2
import lp.r0_2
import lp.u1_2
import lp.v1_2
import lp.y_2
import managers.CoreManager
import or.j_2
import providers.CoreProvider
import repositories.CoreRepository
import rp.d1_2
import rp.o0_2
import services.CoreService
import sources.CoreSource
import stores.CoreStore
import up.a1_2
import usecases.CoreInteractor
import usecases.CoreUseCase

// Lambda implementations selected by kind.
class SwitchingLambda(
  private val kind: Int,
) : (Any?) -> Any? {
  /**
   * Any kind not listed below, negative ones included, lands in the else branch and needs a jp.d_2
   * argument.
   */
  override fun invoke(p1: Any?): Any? =
      when (kind) {
        0 -> (p1 as TransferFileUIModel).isSelected
        1 -> Unit
        // Overload resolution picks invoke(mt.a_2) here, not this function, so kinds 2 and 3
        // return Unit after that overload runs.
        2 -> invoke(p1 as mt.a_2)
        3 -> invoke(p1 as mt.a_2)
        4 -> Float.MAX_VALUE
        5 -> createSerializer(p1 as Class<*>)
        // Builds a new, empty map on every call, so nothing is shared between calls.
        6 -> ConcurrentHashMap<Any, Any>()
        7 -> createSerializer(p1 as Class<*>)
        8 -> y_2(p1 as Class<*>)
        9 -> r0_2(p1 as Class<*>)
        // Passes the method's declared return type, not the Method itself, to xp.c_2.b, the same
        // call typeName makes for a class.
        10 -> xp.c_2.b((p1 as Method).returnType)
        11 -> typeName(p1 as Class<*>)
        12 -> {
          val descriptor = p1 as rp.v_2
          "${rq.v_2.d.x(descriptor)} | ${v1_2.c(descriptor).a()}"
        }
        13 -> {
          val descriptor = p1 as o0_2
          "${rq.v_2.d.x(descriptor)} | ${v1_2.b(descriptor).a()}"
        }
        14 -> describeType(p1 as d1_2)
        15 -> describeType(p1 as d1_2)
        16 -> typeName(p1 as Class<*>)
        17 -> {
          // Formats one entry as key=value and prints primitive and object arrays by content, so
          // an IntArray of 1 and 2 under key ids gives ids=[1, 2] rather than the array's identity
          // string.
          val (key, value) = p1 as (Map.Entry<String, Any>)
          "$key=${
      when (value) {
        is BooleanArray ->
            value.contentToString()
        is ByteArray ->
            value.contentToString()
        is CharArray ->
            value.contentToString()
        is ShortArray ->
            value.contentToString()
        is IntArray ->
            value.contentToString()
        is LongArray ->
            value.contentToString()
        is FloatArray ->
            value.contentToString()
        is DoubleArray ->
            value.contentToString()
        is Array<*> ->
            value.contentToString()
          else -> value.toString()
        }
      }"
        }
        18 -> (p1 as j_2).iterator()
        19 -> p1
        20 -> p1 == null
        21 -> p1 as String
        // The cast to uo.f_2 throws on a wrong type, while the safe cast to qr.v_2 yields null
        // when the value is not one.
        22 -> (p1 as uo.f_2) as? qr.v_2
        23 -> (p1 as uo.f_2) as? qr.s0_2
        24 -> p1
        25 -> null
        else -> rt.a_2.a(p1 as jp.d_2)
      }

  fun describeType(type: d1_2): CharSequence {
    // Throws ClassCastException when the d1_2 given is not an a1_2.
    val kType: a0_2 = (type as a1_2).b()
    return u1_2.d(kType)
  }

  fun typeName(cls: Class<*>): String =
      xp.c_2.b(cls)

  fun createSerializer(type: Class<*>): m1_2 =
  when (kind) {
    5 -> {
      e1_2.S(lp.b_2.a(type), false)
    }
    else -> e1_2.S(lp.b_2.a(type), true)
  }

  fun invoke(single: mt.a_2) {
    // Only kind 2 takes the first branch; kind 3, and any other kind that calls this overload
    // directly, takes the else branch.
    when (kind) {
      2 -> {
        // Each entry here is built from the same root qualifier, its type, an optional string
        // qualifier, its CoreDefinitions entry and a flag of 1, and is then handed to gt.c_2
        // together with single.
        val qualifier = e1_2.V0("snowplow_tracker")
        val definition = CoreDefinitions.snowplowTracker
        val rootQualifier = pt.a_2.e
        val snowplowFactory = c2.h_2.r(gt.a_2(rootQualifier, AnalyticsTracker::class, qualifier, definition, 1), single)
        // single.a is read once. When it is true, each flag-1 entry is also passed to single.c
        // before gt.c_2.
        val createdAtStart = single.a
        if (createdAtStart) {
          single.c(snowplowFactory)
        }
        gt.c_2(single, snowplowFactory)
        // The two AnalyticsTracker entries differ only in their string qualifier; AnalyticsManager
        // has none.
        val qualifier1 = e1_2.V0("amplitude_tracker")
        val definition1 = CoreDefinitions.amplitudeTracker
        val amplitudeFactory = c2.h_2.r(gt.a_2(rootQualifier, AnalyticsTracker::class, qualifier1, definition1, 1), single)
        if (createdAtStart) {
          single.c(amplitudeFactory)
        }
        gt.c_2(single, amplitudeFactory)
        val definition2 = CoreDefinitions.analyticsManager
        val managerFactory = c2.h_2.r(gt.a_2(rootQualifier, AnalyticsManager::class, null, definition2, 1), single)
        if (createdAtStart) {
          single.c(managerFactory)
        }
        gt.c_2(single, managerFactory)
      }
      else -> {
        val rootQualifier = pt.a_2.e
        // Entries built with flag 2 go through ob.a_2.s and never through single.c, whatever
        // single.a holds. Flag-1 entries use c2.h_2.r and the same single.a check as in kind 2.
        val coreFactory = ob.a_2.s(gt.a_2(rootQualifier, CoreFactory::class, null, CoreDefinitions.coreFactory, 2), single)
        gt.c_2(single, coreFactory)
        val coreUseCase = ob.a_2.s(gt.a_2(rootQualifier, CoreUseCase::class, null, CoreDefinitions.coreUseCase, 2), single)
        gt.c_2(single, coreUseCase)
        val ioFactory = ob.a_2.s(gt.a_2(rootQualifier, IoFactory::class, null, CoreDefinitions.ioFactory, 2), single)
        gt.c_2(single, ioFactory)
        val coreInteractor = ob.a_2.s(gt.a_2(rootQualifier, CoreInteractor::class, null, CoreDefinitions.coreInteractor, 2), single)
        gt.c_2(single, coreInteractor)
        val coreService = c2.h_2.r(gt.a_2(rootQualifier, CoreService::class, null, CoreDefinitions.coreService, 1), single)
        val createdAtStart = single.a
        if (createdAtStart) {
          single.c(coreService)
        }
        gt.c_2(single, coreService)
        val coreStore = c2.h_2.r(gt.a_2(rootQualifier, CoreStore::class, null, CoreDefinitions.coreStore, 1), single)
        if (createdAtStart) {
          single.c(coreStore)
        }
        gt.c_2(single, coreStore)
        val coreManager = c2.h_2.r(gt.a_2(rootQualifier, CoreManager::class, null, CoreDefinitions.coreManager, 1), single)
        if (createdAtStart) {
          single.c(coreManager)
        }
        gt.c_2(single, coreManager)
        val coreRepository = c2.h_2.r(gt.a_2(rootQualifier, CoreRepository::class, null, CoreDefinitions.coreRepository, 1), single)
        if (createdAtStart) {
          single.c(coreRepository)
        }
        gt.c_2(single, coreRepository)
        val ioProvider = ob.a_2.s(gt.a_2(rootQualifier, IoProvider::class, null, CoreDefinitions.ioProvider, 2), single)
        gt.c_2(single, ioProvider)
        val coreProvider = c2.h_2.r(gt.a_2(rootQualifier, CoreProvider::class, null, CoreDefinitions.coreProvider, 1), single)
        if (createdAtStart) {
          single.c(coreProvider)
        }
        gt.c_2(single, coreProvider)
        val coreSource = c2.h_2.r(gt.a_2(rootQualifier, CoreSource::class, null, CoreDefinitions.coreSource, 1), single)
        if (createdAtStart) {
          single.c(coreSource)
        }
        gt.c_2(single, coreSource)
        val coreBuilder = ob.a_2.s(gt.a_2(rootQualifier, CoreBuilder::class, null, CoreDefinitions.coreBuilder, 2), single)
        gt.c_2(single, coreBuilder)
      }
    }
  }
}
