/*
 * Picks objects by a numeric apiLevel and, through reflection on a class loader's pathList object,
 * adds dex files and native library directories to that loader. The companion holds the shared
 * steps. getPathList fetches pathList. installDexFile appends dex elements unless the file is
 * already listed. The two native-library routines merge parent directories into
 * nativeLibraryDirectories. installDex and installNativeLibraries choose a routine by apiLevel,
 * and for most values they fall through to installSecondaryDexes and installNativeLibraryPaths.
 * Writes to the native library fields happen while holding the LibraryPathLock class monitor. The
 * companion also parses JSON strings into event objects and rethrows IllegalStateException and
 * NumberFormatException as JsonParseException.
 */
package cynenex

import android.util.Log
import androidx.fragment.app.y_2
import app.playcore.CryptoFactory
import app.playcore.FieldAccessor
import app.playcore.FieldArrayAppender
import app.playcore.FileReplacementCheck
import app.playcore.Provider2
import app.threading.WrappingExecutor
import app.typography.LibraryPathLock
import app.ui.filelist.AppContextUtils
import background.BackgroundComponent
import background.BackgroundThreads
import com.bumptech.glide.d_2
import defaults.DefaultValues
import inject.InstanceFactory
import json.JsonParseException
import loader.DexElementsFactory
import modes.ModeProvider
import registry.Registry
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executors

/**
 * apiLevel is fixed at construction and selects the branch in get, create, installDex and
 * installNativeLibraries; the companion routines also read apiLevel from the ClassLoaderPatcher or
 * DexElementsFactory they receive to decide which reflective method to call.
 */
class ClassLoaderPatcher(@JvmField val apiLevel: Int) : InstanceFactory,
    Provider2, CryptoFactory, FileReplacementCheck {

    /**
     * The default 18 matches no explicit branch in any of the four when expressions, so every call
     * takes the else path: ModeProvider(1), Registry, installSecondaryDexes, and
     * installNativeLibraryPaths with DexElementsFactory(26).
     */
    constructor() : this(18)

    /**
     * With 15, each call starts a new single-thread executor wrapped in WrappingExecutor; 16
     * returns the shared DefaultValues.DEFAULT; any other value gets a fresh ModeProvider(1).
     */
    override fun get(): Any? = when (apiLevel) {
        15 -> WrappingExecutor(
            Executors.newSingleThreadExecutor(), 1
        )
        16 -> DefaultValues.DEFAULT
        else -> ModeProvider(1)
    }

    /**
     * Every call builds a new object; each call with 22 starts another executor whose threads come
     * from BackgroundThreads.FACTORY.
     */
    override fun create(): Any = when (apiLevel) {
        21 -> BackgroundComponent()
        22 -> {
            val service = Executors.newSingleThreadExecutor(BackgroundThreads.FACTORY)
            kotlin.jvm.internal.h_2.N1(service)
            service
        }
        else -> Registry()
    }

    /**
     * The Boolean returned for dexPath is held as dexOptNeeded and inverted, so true means no
     * optimization is reported. cookie and optimizedDirectory are never read, and a missing
     * DexFile class yields false.
     */
    override fun shouldReplace(cookie: Any?, dexPath: File, optimizedDirectory: File): Boolean {
        val dexOptNeeded: Boolean
        try {
            // Only ClassNotFoundException is caught; a null or non-Boolean result fails the cast
            // and propagates to the caller.
            dexOptNeeded = AppContextUtils.invokeStaticMethod(
                Class.forName("dalvik.system.DexFile"), dexPath.path
            ) as Boolean
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "Unexpected missing dalvik.system.DexFile.")
            return false
        }
        return !dexOptNeeded
    }

    /**
     * Only 25 calls installDexFile directly with ClassLoaderPatcher(24), which selects
     * makeDexElements. Every other value goes through installSecondaryDexes, which passes
     * ClassLoaderPatcher(26) and so uses makePathElements. Both paths read each element's file
     * from its "zip" field.
     */
    override fun installDex(
        dest: ClassLoader, source: File, dexFile: File, staleCheckingEnabled: Boolean
    ): Boolean = when (apiLevel) {
        25 -> installDexFile(
            dest, source, dexFile, staleCheckingEnabled, ClassLoaderPatcher(24), "zip",
            DexElementsFactory(24)
        )
        27 -> installSecondaryDexes(dest, source, dexFile, staleCheckingEnabled)
        else -> installSecondaryDexes(dest, source, dexFile, staleCheckingEnabled)
    }

    /**
     * 25 treats nativeLibraryDirectories as a File array and only appends to it. All other values
     * treat that field as a list and also build nativeLibraryPathElements.
     */
    override fun installNativeLibraries(dest: ClassLoader, source: HashSet<File>) {
        when (apiLevel) {
            25 -> addNativeLibraryDirectories(dest, source)
            27 -> installNativeLibraryPaths(dest, source, DexElementsFactory(26))
            else -> installNativeLibraryPaths(dest, source, DexElementsFactory(26))
        }
    }

    companion object {
        private const val TAG = "CyneNex"

        /**
         * first throws NoSuchElementException when no constant's value equals the string; the
         * three finders below behave the same way.
         */
        @JvmStatic
        fun findEnumByName(value: String): CategoryType =
            CategoryType.values().first { it.value == value }

        @JvmStatic
        fun findLoadingType(value: String): LoadingType =
            LoadingType.values().first { it.value == value }

        @JvmStatic
        fun findStatus(value: String): StatusType = StatusType.values().first {
            it.value == value
        }

        /**
         * The constant's value is compared through toString, so it is matched by its text form.
         */
        @JvmStatic
        fun findTypeByName(value: String): ActionType =
            ActionType.values().first { it.value.toString() == value }

        /**
         * Only IllegalStateException and NumberFormatException are rewrapped, keeping their
         * message; any other exception passes through unchanged.
         */
        @JvmStatic
        fun parseCount(event: String): CountEvent =
            try {
                d_2.P0(event).asObject().run {
                    CountEvent(
                        getType("count").asLong()
                    )
                }
            } catch (e: IllegalStateException) {
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }

        /**
         * Neither start nor duration is read null-safely, unlike the optional members in
         * parseViewEvent.
         */
        @JvmStatic
        fun parseTimeRange(event: String): TimeRange =
            try {
                d_2.P0(event).asObject().run {
                    TimeRange(
                        getType("start").asLong(), getType("duration").asLong()
                    )
                }
            } catch (e: IllegalStateException) {
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }

        @JvmStatic
        fun parseViewEvent(event: String): ViewEvent =
            try {
                // run makes the parsed object the receiver, so each getType call reads one of its
                // members.
                d_2.P0(event).asObject().run {
                    // Members read with ?. become null when absent. id, url, time_spent, action,
                    // error and resource are read without it. Nested objects are turned back into
                    // strings with toString and handed to their own parsers, so parseCount and
                    // parseTimeRange rewrap their own errors. in_foreground_periods becomes one
                    // TimeRange per array entry.
                    ViewEvent(
                        id = getType("id").asString(),
                        referrer = getType("referrer")?.let { it.asString() },
                        url = getType("url").asString(),
                        name = getType("name")?.let { it.asString() },
                        loadingTime = getType("loading_time")?.asLong(),
                        loadingType = getType("loading_type")?.let { it.asString() }
                            ?.let { findLoadingType(it) },
                        timeSpent = getType("time_spent").asLong(),
                        firstContentfulPaint = getType("first_contentful_paint")?.asLong(),
                        largestContentfulPaint = getType("largest_contentful_paint")?.asLong(),
                        firstInputDelay = getType("first_input_delay")?.asLong(),
                        firstInputTime = getType("first_input_time")?.asLong(),
                        cumulativeLayoutShift = getType("cumulative_layout_shift")?.let { it.asNumber() },
                        domComplete = getType("dom_complete")?.asLong(),
                        domContentLoaded = getType("dom_content_loaded")?.asLong(),
                        domInteractive = getType("dom_interactive")?.asLong(),
                        loadEvent = getType("load_event")?.asLong(),
                        customTimings = getType("custom_timings")?.let { it.toString() }
                            ?.let { d_2.z0(it) },
                        isActive = getType("is_active")?.asBoolean(),
                        isSlowRendered = getType("is_slow_rendered")?.asBoolean(),
                        action = ViewEventParsers.parseAction(getType("action").toString()),
                        error = parseCount(getType("error").toString()),
                        crash = getType("crash")?.let { it.toString() }
                            ?.let { ViewEventParsers.parseCrash(it) },
                        longTask = getType("long_task")?.let { it.toString() }
                            ?.let { DexElementsFactory.parseLongTask(it) },
                        frozenFrame = getType("frozen_frame")?.let { it.toString() }
                            ?.let { DexElementsFactory.parseFrozenFrame(it) },
                        resource = DexElementsFactory.parseResource(getType("resource").toString()),
                        inForegroundPeriods = getType("in_foreground_periods")?.let { jsonArrayList ->
                            jsonArrayList.asArray().map { jsonObject ->
                                parseTimeRange(jsonObject.toString())
                            }
                        },
                        memoryAverage = getType("memory_average")?.let { it.asNumber() },
                        memoryMax = getType("memory_max")?.let { it.asNumber() },
                        cpuTicksCount = getType("cpu_ticks_count")?.let { it.asNumber() },
                        cpuTicksPerSecond = getType("cpu_ticks_per_second")?.let { it.asNumber() },
                        refreshRateAverage = getType("refresh_rate_average")?.let { it.asNumber() },
                        refreshRateMin = getType("refresh_rate_min")?.let { it.asNumber() })
                }
            } catch (e: IllegalStateException) {
                throw JsonParseException(e.message)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e.message)
            }

        /**
         * Every dex and native-library routine below works on the object read here from the
         * loader's "pathList" field.
         */
        @JvmStatic
        fun getPathList(dest: ClassLoader): Any? =
            FieldAccessor(dest, AppContextUtils.findField("pathList", dest), Any::class.java).get()

        @JvmStatic
        fun installNativeLibraryPaths(
            dest: ClassLoader, source: HashSet<File>, dexInstaller: DexElementsFactory
        ) {
            // An empty set returns before any reflection, so nothing is read or written.
            if (source.isEmpty()) return
            val hashSet = HashSet<File>()
            // Only parent directories are kept, so libraries in one directory collapse to one
            // entry: a/x.so and a/y.so give {a}.
            source.forEach { file -> hashSet.add(file.parentFile) }
            val pathList = getPathList(dest)
            // This routine handles nativeLibraryDirectories as a List, whereas
            // addNativeLibraryDirectories treats it as a File array.
            val nativeLibraryDirectories = FieldAccessor(
                pathList, AppContextUtils.findField("nativeLibraryDirectories", pathList),
                MutableList::class.java
            )
            // The current list is copied, directories it already holds are removed from hashSet,
            // and the rest are appended. hashSet then holds only new directories, so only those
            // become path elements. For example, current [a] and new {a, b} give the list [a, b]
            // and hashSet {b}.
            synchronized(LibraryPathLock::class.java) {
                @Suppress("UNCHECKED_CAST")
                val arrayList =
                    ArrayList(nativeLibraryDirectories.get() as Collection<File>)
                hashSet.removeAll(arrayList)
                arrayList.addAll(hashSet)
                nativeLibraryDirectories.set(arrayList)
            }
            val arrayListOf = ArrayList<IOException>()
            val directories = ArrayList(hashSet)
            // 26 calls the three-argument makePathElements with a null second argument and the
            // exception list. Other values call the one-argument form, which never receives
            // arrayListOf, so that list stays empty.
            val makePathElements = when (dexInstaller.apiLevel) {
                26 -> AppContextUtils.invokeMethod(
                    pathList, "makePathElements", MutableList::class.java, directories, null,
                    MutableList::class.java, arrayListOf
                )
                else -> AppContextUtils.invokeSingleArgMethod(
                    pathList, "makePathElements", Array<Any>::class.java,
                    MutableList::class.java, directories
                )
            } as Array<Any?>

            // Any collected IOException aborts before nativeLibraryPathElements is touched,
            // although nativeLibraryDirectories was already rewritten above.
            if (arrayListOf.isNotEmpty()) {
                val illegalArgumentException =
                    y_2("Error in makePathElements", 0)
                // The collected exceptions are not reported individually.
                val size = arrayListOf.size
                for (i in 0 until size) {
                    val exception: IOException = arrayListOf[i]
                }
                throw illegalArgumentException
            }
            // New path elements are appended under the same lock that guarded the directory list.
            synchronized(LibraryPathLock::class.java) {
                FieldArrayAppender(
                    pathList, AppContextUtils.findField("nativeLibraryPathElements", pathList),
                    Any::class.java
                ).appendCollection(makePathElements.toList())
            }
        }

        @JvmStatic
        fun addNativeLibraryDirectories(dest: ClassLoader, source: HashSet<File>) {
            // An empty set returns before pathList is read.
            if (source.isEmpty()) return
            val hashSet2 = HashSet<File>().apply {
                source.forEach { file ->
                    Log.d(
                        "Cynenex",
                        "Adding native library parent directory: ${file.parentFile.absolutePath}"
                    )
                    add(file.parentFile)
                }
            }
            val pathList = getPathList(dest)
            val nativeLibraryDirectories = FieldArrayAppender(
                pathList, AppContextUtils.findField("nativeLibraryDirectories", pathList),
                File::class.java
            )
            // Directories already in the array are dropped before appending, so a second call with
            // the same set appends nothing.
            hashSet2.removeAll((nativeLibraryDirectories.get() as Array<File>).toList())
            synchronized(LibraryPathLock::class.java) {
                Log.d("Cynenex", "Adding directories ${hashSet2.size}")
                nativeLibraryDirectories.appendCollection(hashSet2)
            }
        }

        @JvmStatic
        fun installDexFile(
            dest: ClassLoader,
            source: File,
            dexFile: File,
            staleCheckingEnabled: Boolean,
            dexInstaller: ClassLoaderPatcher,
            fileFieldName: String,
            fileReplacementCheckImpl: FileReplacementCheck
        ): Boolean {
            val arrayListOf = ArrayList<IOException>()
            val pathList = getPathList(dest)
            val _this = FieldArrayAppender(
                pathList, AppContextUtils.findField("dexElements", pathList), Any::class.java
            )
            // Each element's file comes from the field named by fileFieldName ("zip" from both
            // callers in this class); an element whose field is null maps to null.
            val dexElements = _this.get() as Array<Any>
            val arrayList = dexElements.map {
                FieldAccessor(
                    it, AppContextUtils.findField(fileFieldName, it), File::class.java
                ).get() as File?
            }
            // A dex that is already present counts as installed, so repeat calls return true
            // without touching dexElements.
            if (arrayList.contains(dexFile)) return true
            // Without stale checking the dex is only added when it needs no optimization.
            if (staleCheckingEnabled || fileReplacementCheckImpl.shouldReplace(
                    pathList, dexFile, source
                )) {
                val arrayList2 = ArrayList(Collections.singleton(dexFile))
                // 24 calls makeDexElements with ArrayList parameters; any other value calls
                // makePathElements with List parameters. Both pass source as the second argument
                // and arrayListOf as the exception sink.
                val makeDexElements = when (dexInstaller.apiLevel) {
                    24 -> AppContextUtils.invokeMethod(
                        pathList, "makeDexElements", ArrayList::class.java, arrayList2, source,
                        ArrayList::class.java, arrayListOf
                    )
                    else -> AppContextUtils.invokeMethod(
                        pathList, "makePathElements", MutableList::class.java, arrayList2, source,
                        MutableList::class.java, arrayListOf
                    )
                } as Array<Any?>
                // Elements are appended before the error check, so whatever the call returned
                // stays in dexElements even when it also reported exceptions.
                _this.appendList(makeDexElements.toList())
                // Each reported exception is logged and appended to
                // dexElementsSuppressedExceptions before the y_2 value is thrown.
                if (arrayListOf.isNotEmpty()) {
                    val illegalArgumentException = y_2("DexPathList.makeDexElement failed", 0)
                    arrayListOf.forEach { myobject ->
                        Log.e(TAG, "DexPathList.makeDexElement failed", myobject)
                    }
                    val dexElementsSuppressedExceptions =
                        FieldArrayAppender(
                            pathList,
                            AppContextUtils.findField("dexElementsSuppressedExceptions", pathList),
                            IOException::class.java
                        )
                    dexElementsSuppressedExceptions.appendList(arrayListOf)
                    throw illegalArgumentException
                }
                return true
            } else {
                // Returning false tells the caller the dex was left out of dexElements.
                Log.w(TAG, "Should be optimized ${dexFile.path}")
                return false
            }
        }

        /**
         * Fixes the makePathElements branch through ClassLoaderPatcher(26), the "zip" field and
         * the DexElementsFactory(24) check, leaving only the files and the staleCheckingEnabled
         * flag to the caller.
         */
        @JvmStatic
        fun installSecondaryDexes(
            dest: ClassLoader, source: File, dexFile: File, staleCheckingEnabled: Boolean
        ): Boolean = installDexFile(
            dest, source, dexFile, staleCheckingEnabled, ClassLoaderPatcher(26), "zip",
            DexElementsFactory(24)
        )
    }
}
