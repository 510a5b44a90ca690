/*
 * Wraps one untyped payload, B, together with an integer tag, A, and implements many small
 * callback and reader interfaces on top of it. Each constructor stores its argument and fixes the
 * tag. Each method casts B to the one type that method expects. A few methods (d, v, k, toString)
 * branch on the tag. A caller may only use the methods that match the payload it constructed with;
 * any other call fails at the cast.
 */
package androidx.activity.result

import accessibility.ViewCommand

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n4_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.bumptech.glide.integration.webp.c_2
import com.bumptech.glide.manager.n_2
import com.bumptech.glide.manager.u_2
import com.google.android.material.behavior.SwipeDismissBehavior

import common.DefaultValue

import config.AnalyticsConfig

import delegate.ActionBarDelegate
import delegate.TaggedCallback
import delegate.ToolbarItemListener

import factory.InstanceFactory

import fonts.FontEntry

import header.ByteReader
import header.EndOfDataException

import http.HttpConnection

import inject.InstanceProvider

import installer.InstallerDiagnostics

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Queue

import loader.AssetFetcherProvider
import loader.AssetUriModelLoader
import loader.DataLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceModelLoader
import loader.UriFetcherProvider
import loader.UriModelLoader

import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback

import org.xmlpull.v1.XmlPullParserException

import pool.PooledParser

import profiling.DiagnosticsCallback

import service.ServiceScheduler
import service.ServiceStore
import service.ServiceWorker

import settings.BaseConfiguration

import source.SourceProvider

import sync.SyncGuard

import task.TaskBody

import threading.Handlers

import typeface.StyleExtractor

import units.UnitTypes
import units.UnitValues

import viewcompat.ContentInfoAccess
import viewcompat.ViewDirection

import xmlconfig.XmlSectionHandler
import xmlconfig.XmlSectionReader

/**
 * B holds the payload, and A is the tag that d, v, k and toString test to pick a branch; neither
 * value changes after construction in the shown code.
 */
class k_2(@JvmField var B: Any?, @JvmField val A: Int) : MenuPresenterCallback, MenuCallback,
    StyleExtractor, ContentInfoAccess, DiagnosticsCallback, c_2, TaskBody, LoaderFactory,
    AssetFetcherProvider, UriFetcherProvider, ByteReader, n_2, InstanceFactory, ViewCommand,
    XmlSectionHandler {
    /**
     * A null payload with tag 14 means every method that casts B to a non-null type fails, so only
     * methods that ignore B, such as w, can be used on this instance.
     */
    constructor() : this(null, 14)
    /**
     * The tag picks a fresh payload. 23 gives an empty deque for the pool in D, 4 gives a list for
     * the C/B stack, 12 gives a handler on the main looper, and any other value shares
     * DefaultValue.INSTANCE; the tag is kept exactly as passed.
     */
    constructor(i: Int) : this(when (i) {
        23 -> ArrayDeque<Any?>(0)
        4 -> ArrayList<Any?>()
        12 -> Handlers.createHandler(Looper.getMainLooper())
        else -> DefaultValue.INSTANCE
    }, i)

    constructor(configuration: BaseConfiguration) : this(configuration, 13)
    constructor(info: ContentInfo) : this(info, 7)
    /**
     * This sets the order on the caller's own buffer. The reads here still go one byte at a time,
     * and v assembles the high byte first.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 22) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    // Only configures the behavior; this instance keeps no reference to it.
    constructor(behavior: SwipeDismissBehavior<*>) : this(null, 28) {
        // Each clamp keeps the value in 0 to 1, so the results are 0.1 and 0.6. Setting d to 0
        // gives the direction that g tests: with d 0 a dismissed child moves right in
        // left-to-right layout and left in right-to-left layout.
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F)
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F)
        behavior.d = 0
    }

    /**
     * The text is Base64-decoded with default flags and unmarshalled into a newly obtained Parcel.
     * The position is then rewound to 0 so that y, x and a start at the first byte. Malformed
     * Base64 makes decode throw before the object exists.
     */
    constructor(s: String) : this(Parcel.obtain().apply {
        Base64.decode(s, 0).let {
            unmarshall(it, 0, it.size)
            setDataPosition(0)
        }
    }, 5)

    /**
     * Pops the most recently added element, so together with C the list behaves as a stack; on an
     * empty list the index is -1 and removeAt throws.
     */
    fun B(): Any? = (B as ArrayList<*>).removeAt((B as ArrayList<*>).size - 1)

    /**
     * Synchronized on this instance so concurrent returns do not interleave. The fields are
     * cleared before the parser re-enters the queue, so a reused parser carries none of its
     * earlier data.
     */
    @Synchronized
    fun D(parser: PooledParser) {
        parser.source = null
        parser.result = null
        (B as Queue<PooledParser>).offer(parser)
    }

    // Uses the configured server URL if present, otherwise the default endpoint for the zone and batch mode.
    fun E(): HttpConnection {
        // A non-empty configured URL always wins. Otherwise zone 2 selects the EU host and
        // useBatch selects the batch path; for example, zone 2 with batching off gives the EU
        // single-request endpoint, and any other zone uses the default host.
        val url = if (!(B as AnalyticsConfig).serverUrl.isNullOrEmpty()) {
            (B as AnalyticsConfig).serverUrl!!
        } else {
            val m1 = (B as AnalyticsConfig).serverZone
            val l1 = (B as AnalyticsConfig).useBatch
            if (m1 == 2) {
                if (l1) {
                    "https://api.eu.amplitude.com/batch"
                } else {
                    "https://api.eu.amplitude.com/2/httpapi"
                }
            } else if (l1) {
                "https://api2.amplitude.com/batch"
            } else {
                "https://api2.amplitude.com/2/httpapi"
            }
        }
        // MalformedURLException is already an IOException; rewrapping it only adds the offending
        // URL to the message.
        val endpoint = try {
            URL(url)
        } catch (e: MalformedURLException) {
            throw IOException("Attempted to use malformed url: $url", e)
        }

        // doOutput must be true before outputStream is read, and reading outputStream opens the
        // connection, so connect failures surface from E itself. The timeouts are 15 seconds to
        // connect and 201 seconds to read.
        return (endpoint.openConnection() as HttpURLConnection)
            .apply {
                requestMethod = "POST"
                setRequestProperty( "Content-Type", "application/json; charset=utf-8")
                setRequestProperty( "Accept", "application/json")
                doOutput = true
                doInput = true
                connectTimeout = 15_000
                readTimeout = 201_000
            }.let { connection ->
                HttpConnection(this, connection, connection.outputStream)
            }
    }

    /**
     * The reader receives a TaggedCallback that wraps it with tag 24 and handles the
     * "split-install-errors" section.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun b() {
        (B as XmlSectionReader)
            .let {
                val callback = TaggedCallback(it, 24)
                it.readSection("split-install-errors", callback)
            }
    }

    /**
     * The provider's value must be a Context; a null package name is turned into a
     * NullPointerException rather than returned.
     */
    override fun get(): Any {
        val packageName = ((B as InstanceProvider).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Tag 16 skips on the stream, and every other tag skips on the buffer. For the buffer,
     * remaining 3 and n 10 advance the position by 3 and return 3.
     */
    @Throws(IOException::class)
    override fun d(n: Long): Long {
        when (A) {
            16 -> {
                // A negative request skips nothing on the stream path.
                if (n < 0L) return 0L
                var skipped = n
                while (skipped > 0L) {
                    var skipped3 = (B as InputStream).skip(skipped)
                    if (skipped3 <= 0L) {
                        // skip() may make no progress; a single read tells whether the stream has ended
                        if ((B as InputStream).read() == -1) {
                            break
                        } else {
                            // The byte consumed by read counts as one skipped byte, so the loop
                            // still advances.
                            skipped3 = 1L
                        }
                    }
                    skipped -= skipped3
                }
                // This is the count actually skipped. For example, with n 10 and a stream that
                // ends after 6 bytes, skipped stays 4 and the method returns 6.
                return n - skipped
            }
        }
        val skipped2 = Math.min((B as ByteBuffer).remaining().toLong(), n).toInt()
        (B as ByteBuffer).position((B as ByteBuffer).position() + skipped2)
        return skipped2.toLong()
    }

    /**
     * Returns the byte as unsigned, so 0xFF yields 255 rather than -1; an empty buffer throws
     * EndOfDataException instead of BufferUnderflowException.
     */
    @Throws(EndOfDataException::class)
    override fun j(): Short {
        if ((B as ByteBuffer).remaining() < 1) {
            throw EndOfDataException()
        }
        return ((B as ByteBuffer).get().toInt() and 0xFF).toShort()
    }

    /**
     * Tag 20 builds a resource loader on top of the registry's Uri-to-AssetFileDescriptor loader.
     * Tag 18 and every other tag pass this instance as the fetcher source, which reaches n or i
     * respectively.
     */
    override fun k(registry: LoaderRegistry): DataLoader {
        return when (A) {
            20 -> {
                ResourceModelLoader(
                    B as Resources,
                    registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                )
            }
            18 -> AssetUriModelLoader(B as AssetManager, this)
            else -> UriModelLoader(this)
        }
    }

    /**
     * Acts only when the behavior's s accepts the child. It then pushes the child a full child
     * width sideways, hides it, and notifies the listener. With d 1 in left-to-right layout, the
     * child moves left by its width.
     */
    override fun g(child: View): Boolean {
        if ((B as SwipeDismissBehavior<*>).s(child)) {
            val isRtl = ViewDirection.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL
            val swipeDirection0 = (B as SwipeDismissBehavior<*>).d
            val dismissToLeft = (swipeDirection0 == 0 && isRtl
                    || swipeDirection0 == 1
                    && !isRtl)
            val parentWidth0 = child.width
            child.offsetLeftAndRight(if (dismissToLeft) -parentWidth0 else parentWidth0)
            child.alpha = 0F
            val listener = (B as SwipeDismissBehavior<*>).b
            listener?.onDismiss(child)
            return true
        }
        return false
    }

    // The type byte selects the unit bits packed above the float value; any other value means unspecified.
    fun y(): Long {
        // The type byte is read before any float. When the unit is unspecified no float is read,
        // so the next read starts right after the type byte.
        val dimensionType = (B as Parcel).readByte()
        val unitType = when (dimensionType.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
       return when {
           UnitTypes.isSame(unitType, 0L) -> UnitValues.UNSPECIFIED
           else -> com.bumptech.glide.d_2.M0(x(), unitType)
       }
    }

    /**
     * With no listener on the menu view the click is unhandled. Otherwise the toolbar's j0 gets
     * the item first, and l0 is asked only if that returns false; a missing l0 counts as false.
     */
    override fun h(menu: MenuModel, item: MenuItem?): Boolean {
        val itemClickListener = (B as ActionMenuView).d0
        return if (itemClickListener != null) {
            val listener = itemClickListener as ToolbarItemListener
            listener.run {
                var result =
                    (target as Toolbar)
                        .j0
                        .B(item)
                if (!result) {
                    result = (target as Toolbar)
                        .l0
                        ?.onMenuItemClick(item) == true
                }
                result
            }
        } else
            false
    }

    /**
     * Reports success even when no window callback exists.
     */
    override fun p(menu: MenuModel): Boolean {
        val callback = (B as ActionBarDelegate).getWindowCallback()
        // 108 is the feature id of the support action bar
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Forwards to V when it is set and otherwise does nothing.
     */
    override fun r(menu: MenuModel) {
        val callback = (B as ActionMenuView).V
        callback?.r(menu)
    }

    /**
     * Both accessors fail at the cast for anything that is not a FontEntry.
     */
    override fun m(o: Any) = (o as FontEntry).weight
    override fun o(o: Any) = (o as FontEntry).italic

    /**
     * The flag b is ignored; every call closes the action menu.
     */
    override fun c(menu: MenuModel, b: Boolean) {
        (B as ActionBarDelegate)
            .closeActionMenu(menu)
    }

    /**
     * Builds an unsigned 16-bit big-endian value; bytes 0x12 then 0x34 give 0x1234, which is 4660.
     * The buffer path throws EndOfDataException from j when a byte is missing.
     */
    @Throws(IOException::class)
    override fun v() =
        when (A) {
            16 -> ((B as InputStream).read() shl 8 and 0xFF00) or
                ((B as InputStream).read() and 0xFF)
            else -> (j().toInt() shl 8) or
                j().toInt()
        }

    /**
     * Returns one byte as 0 to 255, or -1 at the end of the stream.
     */
    @Throws(IOException::class)
    override fun S() = (B as InputStream).read()

    fun x() = (B as Parcel).readFloat()

    /**
     * The shared diagnostics see the code first; the receiver then gets i as its broadcast result
     * code, and o is not passed to it.
     */
    override fun z(i: Int, o: Any?) {
        InstallerDiagnostics.DEFAULT.z(i, o)
        (B as ProfileInstallReceiver)
            .setResultCode(i)
    }

    /**
     * Copies into b starting at index 0. With 5 bytes remaining and i 8, it copies 5 and returns
     * 5. It returns -1 whenever nothing is copied, including when i is 0.
     */
    override fun s(i: Int, b: ByteArray): Int {
        val size = Math.min(i, (B as ByteBuffer).remaining())
        if (size == 0) {
            return -1
        }
        (B as ByteBuffer).get(b, 0, size)
        return size
    }

    fun C(o: Any?) {
        (B as ArrayList<Any?>).add(o)
    }

    /**
     * Counts the unread bytes between the current position and the end of the Parcel data.
     */
    fun a() = (B as Parcel).dataAvail()

    /**
     * t returns the wrapped platform object itself; the other three read single fields from it.
     */
    override fun t() = (B as ContentInfo)
    override fun e() = (B as ContentInfo).getSource()
    override fun f() = (B as ContentInfo).getClip()
    override fun q() = (B as ContentInfo).getFlags()

    /**
     * Each call builds a new worker from the holder's current fields; a field of the wrong type
     * fails at its cast.
     */
    override fun l(): Any {
        val holder = B as n4_2
        return ServiceWorker(
            holder.b as SourceProvider,
            holder.c as SourceProvider,
            holder.d as SourceProvider,
            holder.e as SourceProvider,
            holder.f as ServiceStore,
            holder.g as ServiceScheduler,
            holder.h as SyncGuard
        )
    }

    /**
     * Opens the asset path s through the given manager, always with mode 0.
     */
    override fun n(
        manager: AssetManager,
        s: String): com.bumptech.glide.load.data.k_2 =
        com.bumptech.glide.load.data.k_2(manager, s, 0)

    override fun i(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.o_2(B as ContentResolver, uri)

    override fun w() {
        InstallerDiagnostics.DEFAULT.w()
    }

    /**
     * Tag 7 wraps the content text and tag 24 appends the u_2 payload; any other tag falls back to
     * the default text.
     */
    override fun toString(): String {
        return when (A) {
            7 -> "ContentInfoCompat{${(B as ContentInfo)}}"
            24 -> super.toString() + "{fragment=" + (B as u_2) + "}"
            else -> super.toString()
        }
    }

    companion object {
        // Falls back to the error stream when the server answered with an error status.
        @JvmStatic
        fun A(connection: HttpURLConnection): InputStream =
            try {
                // For an error status the platform throws from inputStream, and the error body is
                // taken instead. That error stream may itself be null when the server sent no
                // body.
                connection.inputStream
            } catch (e: IOException) {
                connection.errorStream
            }

        @JvmStatic
        fun u(url: String): ByteArrayInputStream {
            require(url.startsWith("data:image")) {
                "Not a valid image data URL."
            }

            val i = url.indexOf(',')
            require(i != -1) {
                "Missing comma in data URL."
            }

            require((url.substring(0, i).endsWith(";base64"))) {
                "Not a base64 image data URL."
            }

            val s = url.substring(i + 1)
            return ByteArrayInputStream(Base64.decode(s, 0))
        }
    }
}
