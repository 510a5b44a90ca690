package app.support2

import android.content.Context
import android.content.res.Resources
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import apis.StatusException
import cache.WriteLock
import app.util3.AppUtils
import com.google.android.gms.common.api.Status
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.dorterel.transfer.R
import common.FontCallback
import common.LockPool
import completion.CompletionSource
import components.ListenerRegistry
import components.Supplier
import config.Configuration
import database.BoundQuery
import database.Database
import decoding.DecodeListener
import descriptors.Descriptors
import dispatch.DispatchRunnable
import drawables.DrawableResource
import emoji.EditTextHelper
import emojiimpl.EditTextHelperImpl
import engine.SourceFetchGenerator
import enhancements.FunctionBuilder
import enhancements.FunctionInfo
import enhancements.TypeInfo
import factory.InstanceFactory
import fonts.TypefaceReadyRunnable
import fonts.TypefaceResult
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import `j$`.util.DesugarCollections
import json.JsonTypeException
import keyformats.KeyFactory
import keymanagers.InternalKeyManager
import listeners.RegisteredListener
import listeners.RemovalListener
import loaders.LoaderData
import loaders.LoaderFactory
import messaging.MessengerCompat
import options.DecodeOptions
import protos.KeyData
import provider.ValueProvider
import references.ReferenceArray
import reflection.TypeConstructor
import registry.ClassEntry
import services.ConfiguredService
import services.ServiceConfig
import signatures.SignatureBuilder
import splits.ContextHolder
import splits.InstallService
import splits.PackSession
import splits.SessionSource
import splits.SessionStore
import splits.SplitInstaller
import styles.Styleables
import support.TypeChecks
import tasks.Task
import threadmaps.ThreadValueMap
import threadmaps.ThreadValueMaps
import work.WorkToken

/**
 * Holds two values whose meaning depends on [tag]; each constructor picks the tag it serves.
 */
class TaggedHolder : com.bumptech.glide.load.data.d_2, InstanceFactory, Supplier, SessionSource, RemovalListener, TypeConstructor {
    @JvmField
    var tag: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor() {
        tag = 8
    }

    constructor(context: Context, text: String) {
        tag = 24
        first = context.applicationContext.getSharedPreferences("credentials_preferences_v1", Context.MODE_PRIVATE).edit()
        second = text
    }

    constructor(view: EditText) {
        tag = 1
        first = view
        second = EditTextHelper(view)
    }

    constructor(first: Any?, tag: Int, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor(second: Any?, first: Any?, tag: Int) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    constructor(builder: InstallRequestBuilder) {
        tag = 22
        first = ArrayList(builder.moduleNames as List<*>)
        second = ArrayList(builder.languages as List<*>)
    }

    constructor(context: Context) {
        tag = 18
        AppUtils.checkNotNull(context)
        val resources = context.resources
        first = resources
        second = (first as Resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(day: List<*>?, key: Configuration) {
        tag = 27
        first = day
        second = key
    }

    constructor(key: Configuration) : this(null, key)

    constructor(database: Database, tag: Int) {
        this.tag = tag
        if (tag != 6) {
            first = database
            second = InsertAdapter(this, database, 0)
        } else {
            first = database
            second = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        }
    }

    constructor(pool: ObjectPool) : this(LoaderFactory(pool))

    constructor(u: LoaderFactory) {
        tag = 11
        second = com.bumptech.glide.load.data.i_2(2)
        first = u
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            4 -> {
                first = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
            7 -> {
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }
            10 -> {
                first = HashMap<Any?, Any?>()
                second = LockPool(12, 0)
            }
            17 -> {
                first = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            13 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            14 -> {
            }
            else -> {
                first = AtomicReference(ThreadValueMaps.EMPTY)
                second = Any()
            }
        }
    }

    constructor(queue: InternalKeyManager, clazz: Class<*>) {
        tag = 23

        if (!(queue.primitiveFactories as Map<*, *>).keys.contains(clazz) && Void::class.java != clazz) {
            throw java.lang.IllegalArgumentException(
                String.format("Given internalKeyMananger %s does not support primitive class %s", queue.toString(), clazz.name)
            )
        }

        first = queue
        second = clazz
    }

    @Throws(RemoteException::class)
    constructor(service: IBinder) {
        tag = 16
        val descriptor = service.interfaceDescriptor
        if ("android.os.IMessenger" == descriptor) {
            first = Messenger(service)
            second = null
        } else if ("com.google.android.gms.iid.IMessengerCompat" == descriptor) {
            first = null
            second = MessengerCompat(service)
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(descriptor))
            throw RemoteException()
        }
    }

    constructor(parser: SignatureBuilder, replacement: String) {
        tag = 28
        first = replacement
        second = parser
    }

    companion object {

        @JvmStatic
        fun createFileLock(context: Context): TaggedHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = channel.lock()
                return TaggedHolder(channel, 25, lock)
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): DrawableResource {
            val result = ImageDecoder.decodeDrawable(source, DecodeListener(width, height, options))

            if (result !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $result")
            }

            return DrawableResource(result, 2)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun createPrimitive(
        registry: com.google.crypto.tink.shaded.protobuf.b_2
    ): Any? {
        if (Void::class.java == second) {
            throw GeneralSecurityException("Cannot create a primitive for Void")
        }
        val queue = first as InternalKeyManager
        queue.validateKey(registry)
        return queue.getPrimitive(registry, second as Class<*>)
    }

    fun notifyCallbacks(status: Boolean, result: Status) {
        var callbacks: HashMap<Any?, Any?>
        synchronized(first as Map<*, *>) {
            callbacks = HashMap(first as Map<*, *>)
        }
        var listeners: HashMap<Any?, Any?>
        synchronized(second as Map<*, *>) {
            listeners = HashMap(second as Map<*, *>)
        }
        for (entry in callbacks.entries) {
            if (status || (entry.value as Boolean)) {
                TypeChecks.check(entry.key)
                throw NullPointerException()
            }
        }
        for (entry in listeners.entries) {
            if (status || (entry.value as Boolean)) {
                (entry.key as CompletionSource).trySetException(StatusException(result))
            }
        }
    }

    override fun onRemoved(task: Task) {
        val registry = first as ListenerRegistry
        val listener = second as RegisteredListener
        synchronized(registry.lock) {
            registry.listeners.remove(listener)
        }
    }

    override fun provide(): Any? {
        return when (tag) {
            19 -> {
                val context = (first as ContextHolder).applicationContext()
                val service = (second as Supplier).provide()
                SplitInstaller(context, service as InstallService)
            }
            else -> {
                val store = first as SessionStore
                val names = second as List<*>
                // keeps, per pack name, the session with the highest id
                val latest = HashMap<String, PackSession>()
                for (session: PackSession in store.sessions.values) {
                    val name = session.pack.name
                    if (names.contains(name)) {
                        val existing = latest[name]
                        if ((existing?.id ?: -1) < session.id) {
                            latest[name] = session
                        }
                    }
                }
                latest
            }
        }
    }

    override fun d(e: Exception) {
        val generator = second as SourceFetchGenerator
        val loadData = first as LoaderData
        val current = generator.loadData
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.callback.onFetchFailed(generator.originalKey, e, fetcher, fetcher.f())
        }
    }

    override fun e(data: Any?) {
        val generator = second as SourceFetchGenerator
        val loadData = first as LoaderData
        val current = generator.loadData
        if (current != null && current === loadData) {
            val cacheStrategy = generator.helper.cacheStrategy
            if (data != null && cacheStrategy.isDataCacheable(loadData.fetcher.f())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val fetcher = loadData.fetcher
                generator.callback.onFetchReady(loadData.sourceKey, data, fetcher, fetcher.f(), generator.originalKey)
            }
        }
    }

    override fun get(): Any? {
        return when (tag) {
            3 -> {
                val entries = (first as AtomicReference<*>).get() as ThreadValueMap
                val index = entries.indexOf(Thread.currentThread().id)
                if (index >= 0) entries.values[index] else null
            }
            else -> {
                val context = (first as ValueProvider).get() as Context
                val config = (second as ValueProvider).get()
                ConfiguredService(context, config as ServiceConfig)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createEmptyEnumSet(): EnumSet<*> {
        val componentType: Type = when (val haveType = first) {
            is ParameterizedType -> (haveType as ParameterizedType).actualTypeArguments[0]
            else -> {
                throw JsonTypeException("Invalid EnumSet type: " + (first as Type).toString())
            }
        }
        createEmptyEnumSet@ while (true) {
            when (componentType) {
                is Class<*> -> {
                    // the element type is only known at runtime; the enum type argument only satisfies the compiler
                    return EnumSet.noneOf(componentType as Class<Thread.State>)
                }
                else -> {
                    throw JsonTypeException("Invalid EnumSet type: " + (first as Type).toString())
                }
            }
        }
    }

    fun addMethodSignature(kind: String, init: (FunctionBuilder) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val signatureMatcherMap = (second as SignatureBuilder).signatures as MutableMap<String, FunctionInfo>
        val methodSpecBuilder = FunctionBuilder(this, kind)
        init(methodSpecBuilder)

        val className = first as String
        val parameters = methodSpecBuilder.parameters
        val parameterTypes = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            parameterTypes.add(parameter.first as String)
        }
        val returnTypeName = methodSpecBuilder.returnType.first as String
        val methodSignature = methodSpecBuilder.name

        // class names longer than one character are written as "L<name>;"
        val signatureBuilder = StringBuilder(methodSignature)
            .append("(")
            .append(parameterTypes.joinToString("") { if (it.length > 1) "L$it;" else it })

        signatureBuilder
            .append(")")
            .append(if (returnTypeName.length > 1) "L$returnTypeName;" else returnTypeName)

        val signature = signatureBuilder.toString()
        val returnType = methodSpecBuilder.returnType.second as TypeInfo
        val valueTypes: MutableList<TypeInfo> = ArrayList(parameters.size)

        for (parameter in parameters) {
            valueTypes.add(parameter.second as TypeInfo)
        }

        signatureMatcherMap[Descriptors.signature(className, signature)] = FunctionInfo(returnType, valueTypes)
    }

    @Synchronized
    fun getDaosForClass(forClass: Class<*>): ArrayList<*> {
        return (first as LoaderFactory).getDataClasses(forClass)
    }

    fun getDependentIds(prerequisiteId: String?): ArrayList<String?> {
        val statement = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (prerequisiteId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, prerequisiteId)
        }

        (first as Database).checkAccess()

        val cursor = kotlin.jvm.internal.h_2.d1(first as Database, statement, false)

        try {
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }

            return result

        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun wrapKeyListener(delegate: KeyListener) : KeyListener {
        return (if (delegate is NumberKeyListener) {
            delegate
        } else {
            ((second as EditTextHelper).impl as EditTextHelperImpl).wrapKeyListener(delegate)
        })
    }

    @Synchronized
    fun getOrCreateList(action: String): List<ClassEntry> {
        if (!(first as List<*>).contains(action)) {
            (first as MutableList<String>).add(action)
        }
        var list: MutableList<ClassEntry>? = (second as MutableMap<String, MutableList<ClassEntry>>)[action]

        if (list == null) {
            list = ArrayList<ClassEntry>()
            (second as MutableMap<String, MutableList<ClassEntry>>)[action] = list
        }

        return list
    }

    @Synchronized
    fun findAssignableValues(check: Class<*>, defaultTarget: Class<*>): ArrayList<Any> {
        val matchingValues = ArrayList<Any>()

        for (action: String in first as List<String>) {
            var list: List<ClassEntry> = (second as Map<String, List<ClassEntry>>)[action]?: continue

            for (binding: ClassEntry in list) {
                if (binding.fromClass.isAssignableFrom(check) && defaultTarget.isAssignableFrom(binding.toClass) && !matchingValues.contains(binding.toClass)) {
                    matchingValues.add(binding.toClass)
                }
            }
        }

        return matchingValues
    }

    fun getStringResource(name: String): String? {
        val id = (first as Resources).getIdentifier(name, "string", second as String)
        if (id == 0) {
            return null
        }
        return (first as Resources).getString(id)
    }

    fun hasNoUnfinishedPrerequisites(workSpecId: String?): Boolean {
        val statement = BoundQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (first as Database).checkAccess()
        val cursor = kotlin.jvm.internal.h_2.d1(first as Database, statement, false)
        try {
            return if (cursor.moveToFirst()) {
                cursor.getInt(0) != 0
            } else {
                false
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun applyStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = (first as EditText).context.obtainStyledAttributes(
            attrs, Styleables.editText, defStyleAttr, 0
        )
        val allowUndo: Boolean
        try {
            allowUndo =
                if (ta.hasValue(14)) ta.getBoolean(14, true) else true
        } finally {
            ta.recycle()
        }
        ((second as EditTextHelper).impl as EditTextHelperImpl).setEnabled(allowUndo)
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeyProto(keyData: com.google.crypto.tink.shaded.protobuf.l_2?): KeyData {
        return try {
            val workBuilder = (first as InternalKeyManager).keyFactory() as KeyFactory
            val sample = workBuilder.parseKeyFormat(keyData)
            workBuilder.validateKeyFormat(sample)
            val constraints = workBuilder.createKey(sample)

            val builder = KeyData.newBuilder()
            val typeUrl = (first as InternalKeyManager).getKeyType()
            builder.c()
            KeyData.setTypeUrl(builder.B as KeyData, typeUrl)
            val value = constraints.e()
            builder.c()
            KeyData.setValue(builder.B as KeyData, value)
            val materialType = (first as InternalKeyManager).keyMaterialType()
            builder.c()
            KeyData.setKeyMaterialType(builder.B as KeyData, materialType)
            builder.a() as KeyData
        } catch (e: g0_2) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo): InputConnection? {
        val helper = second as EditTextHelper
        return if (connection == null) null else (helper.impl as EditTextHelperImpl).wrapInputConnection(connection, info)
    }

    fun postResult(data: TypefaceResult) {
        val code = data.result
        if (code == 0) {
            val result = first as FontCallback
            (second as Handler).post(TypefaceReadyRunnable(this, result, data.typeface, 0))
        } else {
            val result = first as FontCallback
            (second as Handler).post(DispatchRunnable(this, result, code, 5))
        }
    }

    override fun toString(): String {
        return when(tag) {
            22 -> {
                String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", first, second)
            }
            else -> super.toString()
        }
    }

    fun releaseLock(safeKey: String) {
        val cur: WriteLock
        synchronized(this) {
            cur = (first as Map<*, *>)[safeKey]!! as WriteLock

            val count = cur.interestedThreads
            if (count < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${cur.interestedThreads}")
            }

            cur.interestedThreads = count - 1

            if (cur.interestedThreads == 0) {
                val currentCount = (first as MutableMap<*, *>).remove(safeKey) as WriteLock

                if (currentCount != cur) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $cur, but actually removed: $currentCount, safeKey: $safeKey")
                }

                (second as LockPool).offer(currentCount)
            }
        }

        cur.lock.unlock()
    }

    /** Releases the held Lock.  */
    fun releaseFileLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun removeEntry(dataKey: WorkSpecKey): WorkToken? {
        synchronized(first!!) {
            @Suppress("UNCHECKED_CAST")
            return (second as MutableMap<Any?, Any?>).remove(dataKey) as WorkToken?
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntriesFor(workSpecId: String): List<Any?> {
        synchronized(first!!) {
            val map = second as Map<*, *>
            val removedEntries = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                if ((entry.key as WorkSpecKey).workSpecId == workSpecId) {
                    removedEntries[entry.key] = entry.value
                }
            }

            for (key in removedEntries.keys) {
                (second as MutableMap<Any?, Any?>).remove(key)
            }

            return removedEntries.values.toList()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setThreadValue(newValue: Any?) {
        val key = Thread.currentThread().id

        synchronized((second as Any)) {
            val entries = (first as AtomicReference<ThreadValueMap>).get()
            val index = entries.indexOf(key)
            if (index < 0) {
                (first as AtomicReference<ThreadValueMap>).set(entries.withEntry(key, newValue))
                return
            }
            entries.values[index] = newValue
        }
    }

    fun getOrCreateEntry(dataKey: WorkSpecKey): WorkToken {
        synchronized(first!!) {
            @Suppress("UNCHECKED_CAST")
            val map = (second as (MutableMap<WorkSpecKey, Any>))
            return map.getOrPut(dataKey) { WorkToken(dataKey) } as WorkToken
        }
    }

    fun containsKey2(dataKey: WorkSpecKey): Boolean {
        synchronized(first!!) {
            return (second as Map<*, *>).containsKey(dataKey)
        }
    }

}
