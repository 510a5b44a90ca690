/*
 * Gathers unrelated adapters behind one class whose integer kind picks the branch taken by the
 * media-source setters, the collection getter, the platform checks and the scale computation,
 * while several interface methods give fixed answers or do nothing. The companion holds static
 * helpers that share no state with instances. Its largest pair turns a set of byte strings into a
 * flat int trie: buildOptions sorts, maps and prunes the strings, then buildTrie recursively
 * writes select and chain nodes into a ByteQueue, which buildOptions reads back into an IntArray.
 * claimNextSegment works on the shared TimeoutNode queue and must run under that class's monitor.
 */
package support

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.ui.layout.a_2
import bitmap.BitmapApplier
import buffers.BufferWriter
import bytes.ByteBlock
import bytes.ByteOptions
import bytes.ByteQueue
import bytes.TimeoutNode
import cleanup.Clearable
import com.bumptech.glide.manager.f_2
import com.bumptech.glide.manager.g_2
import com.bumptech.glide.manager.h_2
import engine.Resource
import geometry.PackedSize
import gif.GifImage
import image.resource.ByteBufferMediaDataSource
import image.resource.CollectionFactory
import image.resource.MediaSourceSetter
import load.Options
import load.ResourceEncoder
import model.ValueKind
import parsers.ImageTypeParser
import platform.BuiltInAlpnSupport
import platform.FetchSource
import platform.JettyAlpnSupport
import platform.SecurityProviderSupport
import pool.BitmapStore
import qualifier.KoinQualifier
import scope.Container
import urls.UrlBuilder
import app.util4.Helpers
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import javax.net.ssl.SSLSocket
import kotlin.math.max
import kotlin.math.min

/**
 * kind is public and mutable, so each method follows its current value; the primary constructor
 * accepts any value, unlike the secondary one.
 */
class MultiPurposeHelper(@JvmField var kind: Int) : ImageTypeParser, CollectionFactory, MediaSourceSetter, ResourceEncoder, g_2, f_2, Clearable, BitmapApplier {
    // Kinds outside 1..18 fall back to kind 0; the second argument is not used.
    constructor(kind: Int, ignored: Int) : this(if (kind in 1..18) kind else 0)

    override fun clear() {}

    override fun b(lifecycle: h_2) {
        lifecycle.i()
    }

    /**
     * Always reports 1, whatever options are passed, including null.
     */
    override fun getImageType(glideContext: Options?): Int {
        return 1
    }

    /**
     * Kind 1 requires source to be a ByteBuffer, which is wrapped as a media data source; every
     * other kind requires a ParcelFileDescriptor. A source of the other type fails the cast with
     * ClassCastException before the retriever is touched.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        when (kind) {
            1 -> {
                retriever.setDataSource(
                    ByteBufferMediaDataSource(
                        source as ByteBuffer
                    )
                )
            }

            else -> {
                retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    /**
     * Same source rules as setRetrieverSource, applied to a MediaExtractor.
     */
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        when (kind) {
            1 -> {
                extractor.setDataSource(
                    ByteBufferMediaDataSource(
                        source as ByteBuffer
                    )
                )
            }

            else -> {
                extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    /**
     * Writes the GIF decoder's raw bytes unchanged; options is not read.
     */
    override fun encodeToFile(data: Any, file: File, options: Options): Boolean {
        // data must be a Resource holding a GifImage, or the cast throws ClassCastException.
        val drawable: GifImage = (data as Resource<GifImage>).get()
        var success = true
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing neither moves the
            // decoder buffer's position nor allows its content to change.
            BufferWriter.writeToFile(
                drawable.state.frameLoader.gifDecoder.data.asReadOnlyBuffer(), file
            )
        } catch (e: IOException) {
            // An IOException is logged only when the GifEncoder tag allows WARN, and becomes a
            // false result instead of being rethrown; other exceptions propagate.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success = false
        }
        return success
    }

    /**
     * Each read builds a new empty collection: kind 0 a ConcurrentHashMap, kind 1 a TreeSet, any
     * other kind a ConcurrentSkipListMap, so nothing added to one result shows up in the next
     * read.
     */
    override val reflectionTarget: Any
        get() = when (kind) {
            0 -> ConcurrentHashMap<Any, Any>()
            1 -> TreeSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }

    override fun g(lifecycle: h_2) {}

    /**
     * Also new on each read, so a caller must keep the returned list to see its own additions.
     */
    override val backStack: Any
        get() = mutableListOf<Any>()

    override fun applyBitmap(bitmap: Bitmap, coroutineScope: BitmapStore) {
    }

    override fun onShutdown() {

    }

    /**
     * Kinds 6 and 8 report their own provider's support flag; every other kind needs
     * PlatformCheck.isAvailable() and an Android API level of at least Q (29). Nothing is cached,
     * so each call re-reads these.
     */
    fun isAppInForeground(): Boolean {
        return when (kind) {
            6 -> BuiltInAlpnSupport.isSupported
            8 -> SecurityProviderSupport.isSupported
            else -> PlatformCheck.isAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }

    /**
     * Kind 6 returns a new BuiltInAlpnSupport when isAppInForeground, which for kind 6 is
     * BuiltInAlpnSupport.isSupported, is true, and null otherwise; every other kind tries the
     * Jetty ALPN classes by reflection.
     */
    fun loadAlpnSupport(): FetchSource? {
        return when (kind) {
            6 -> {
                if (isAppInForeground()) BuiltInAlpnSupport() else null
            }

            else -> {
                // A specification version that parses to 9 or more ends with null. Values that are
                // not plain integers, such as "1.8" or the "unknown" default, throw
                // NumberFormatException, which is ignored so the reflective lookup still runs.
                val jvmVersion =
                    System.getProperty("java.specification.version", "unknown")
                try {
                    if (jvmVersion.toInt() >= 9) {
                        return null
                    }
                } catch (e: NumberFormatException) {
                }
                return try {
                    // A null class loader makes Class.forName use the bootstrap loader, so only
                    // classes on the boot class path are found; the true flag initializes each
                    // class as it loads.
                    val alpnClass: Class<*> = Class.forName(
                        "org.eclipse.jetty.alpn.ALPN",
                        true,
                        null
                    )
                    val providerClass: Class<*> = Class.forName(
                        "org.eclipse.jetty.alpn.ALPN" + "\$Provider",
                        true,
                        null
                    )
                    val clientProviderClass: Class<*> = Class.forName(
                        "org.eclipse.jetty.alpn.ALPN" + "\$ClientProvider",
                        true,
                        null
                    )
                    val serverProviderClass: Class<*> = Class.forName(
                        "org.eclipse.jetty.alpn.ALPN" + "\$ServerProvider",
                        true,
                        null
                    )
                    // The three methods are looked up once with SSLSocket parameter types and
                    // handed, with the client and server provider classes, to JettyAlpnSupport.
                    val putMethod =
                        alpnClass.getMethod("put", SSLSocket::class.java, providerClass)
                    val getMethod = alpnClass.getMethod("get", SSLSocket::class.java)
                    val removeMethod = alpnClass.getMethod("remove", SSLSocket::class.java)
                    return JettyAlpnSupport(
                        putMethod,
                        getMethod,
                        removeMethod,
                        clientProviderClass,
                        serverProviderClass
                    )
                } catch (e: ClassNotFoundException) {
                    // A missing class or method yields null; other reflection errors are not
                    // caught here.
                    null
                } catch (e: NoSuchMethodException) {
                    null
                }
            }
        }
    }

    /**
     * Both arguments are packed sizes read through PackedSize.width and height; each scale is a
     * ratio of maximum to source, and the same value is passed for both axes.
     */
    fun computeScale(
        sourceDimensions: Long,
        maximumDimensions: Long
    ): Long {
        return when (kind) {
            // Kind 0 takes the larger ratio, so the scaled source covers the maximum box in both
            // directions: source 50x25 in maximum 100x100 gives ratios 2 and 4, so 4.
            0 -> {
                val scale = max(
                    PackedSize.width(
                        maximumDimensions
                    ) / PackedSize.width(
                        sourceDimensions
                    ), PackedSize.height(
                        maximumDimensions
                    ) / PackedSize.height(
                        sourceDimensions
                    )
                )
                a_2.a(
                    scale,
                    scale
                )
            }

            // Kind 3 follows width alone: the same 50x25 source in 100x100 gives 2, whatever the
            // heights.
            3 -> {
                val scale = PackedSize.width(
                    maximumDimensions
                ) / PackedSize.width(
                    sourceDimensions
                )
                a_2.a(
                    scale,
                    scale
                )
            }

            // Kind 4 takes the smaller ratio, so the scaled source fits inside the box and may
            // grow: 50x25 in 100x100 gives 2.
            4 -> {
                val scale = min(
                    PackedSize.width(
                        maximumDimensions
                    ) / PackedSize.width(
                        sourceDimensions
                    ), PackedSize.height(
                        maximumDimensions
                    ) / PackedSize.height(
                        sourceDimensions
                    )
                )
                a_2.a(
                    scale,
                    scale
                )
            }

            else -> {
                // Every other kind only shrinks: a source that already fits in both directions
                // keeps scale 1, so 50x25 in 100x100 gives 1 here.
                if (PackedSize.width(
                        sourceDimensions
                    ) <= PackedSize.width(
                        maximumDimensions
                    ) && PackedSize.height(
                        sourceDimensions
                    ) <= PackedSize.height(
                        maximumDimensions
                    )
                ) {
                    a_2.a(
                        1f,
                        1f
                    )
                } else {
                    // A source too large in either direction gets the smaller ratio, so the
                    // direction that overflows most decides.
                    val scale = min(
                        PackedSize.width(
                            maximumDimensions
                        ) / PackedSize.width(
                            sourceDimensions
                        ), PackedSize.height(
                            maximumDimensions
                        ) / PackedSize.height(
                            sourceDimensions
                        )
                    )
                    a_2.a(
                        scale,
                        scale
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Object.wait throws IllegalMonitorStateException unless the caller holds the TimeoutNode
         * class monitor, and InterruptedException can escape. head is a sentinel that must be
         * non-null; only head.next is examined, so only the first queued node can ever be
         * returned.
         */
        @JvmStatic
        fun claimNextSegment(): TimeoutNode? {
            val segment = TimeoutNode.head!!.next
            if (segment == null) {
                // Nothing is queued: wait once, then hand back the head only if it stayed idle long enough.
                val startNs = System.nanoTime()
                (TimeoutNode::class.java as java.lang.Object).wait(TimeoutNode.idleTimeoutMillis)
                // Returning head itself means the queue stayed empty for the whole idle period;
                // null covers an early wake-up or a node queued meanwhile.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNs >= TimeoutNode.idleTimeoutNanos) {
                    TimeoutNode.head
                } else {
                    null
                }
            }

            // Wait until the first node is due.
            val waitNanos = segment.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                // wait takes milliseconds plus a nanosecond remainder: 2,500,000 ns waits 2 ms and
                // 500,000 ns.
                val waitMillis = waitNanos / 1000000L
                (TimeoutNode::class.java as java.lang.Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                // Null after any wait; a node is handed out only by a later call that finds it
                // already due.
                return null
            }

            // The first node is due: unlink it from the queue.
            TimeoutNode.head!!.next = segment.next
            // Clearing next detaches the returned node so it no longer points into the queue.
            segment.next = null
            return segment
        }

        /** Builds the trie for [prefixes] into [node]. */
        @JvmStatic
        fun buildTrie(
            firstIndex: Long,
            node: ByteQueue,
            byteStringOffset: Int,
            prefixes: MutableList<ByteBlock>,
            fromIndex: Int,
            toIndex: Int,
            indexes: MutableList<Int>
        ) {
            // Preconditions: a non-empty range, and every string in it at least byteStringOffset
            // long; prefixes is sorted and indexes[i] is the result for prefixes[i]. Positions
            // count ints: node.size is in bytes, so size / 4 converts, and firstIndex is where
            // node's first int sits in the final array.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                val byteString: ByteBlock = prefixes[i]
                require(byteString.size() >= byteStringOffset)
            }

            // Scan through the byte strings preparing the prefixMap for options and leaves. Options are
            // in the order they're declared. For example, options("abc", "abd") will return a trie where
            // "abc" is the first option and "abd" is the second.
            var prefixIndex =
                -1 // Index that terminates the current prefix. May return this if no option is found.
            var from = fromIndex
            var first: ByteBlock = prefixes[from]
            var last: ByteBlock = prefixes[toIndex - 1]
            // A string ending exactly at this offset matches for the whole range; its index
            // becomes this node's prefix index and it leaves the range, as "a" does at offset 1
            // among "a", "ab", "ac".
            if (byteStringOffset == first.size()) {
                prefixIndex = indexes[from]
                first =
                    prefixes[++from] // The first value was just consumed because it terminates here.
            }

            // node's byte length before this node is written, used to place the children that
            // follow it.
            val nextByteOffset = node.size
            // In sorted order first and last differ at this offset exactly when more than one byte
            // occurs there, which needs a select node instead of a chain.
            if (first.byteAt(byteStringOffset) != last.byteAt(byteStringOffset)) {
                // Count the distinct bytes at this offset; each one is a choice of the select node.
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex) {
                    if (prefixes[i - 1].byteAt(byteStringOffset) != prefixes[i].byteAt(
                            byteStringOffset
                        )
                    ) {
                        selectChoiceCount++
                    }
                }

                // Counts ints, not bytes: select count and prefix index, then one byte value and
                // one target per choice.
                val selectCountBytes = 2 +
                        2 * selectChoiceCount

                // Int position just past this select node, where the children gathered in
                // mutableLeaves will be appended.
                val selectByteOffset = nextByteOffset / 4L + firstIndex + selectCountBytes
                node.writeInt(selectChoiceCount) // select count.

                // If the next is a match, that would always be the leftmost result.
                node.writeInt(prefixIndex) // prefix index.

                // Write out the options on a select.
                for (i in from until toIndex) {
                    val rangeByte = prefixes[i].byteAt(byteStringOffset)
                    // Equal bytes sit next to each other in sorted order, so each distinct byte is
                    // written once, ascending.
                    if (i == from || rangeByte != prefixes[i - 1].byteAt(byteStringOffset)) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }

                // Depth first: emit the leaves immediately, and leave non-leaves on a stack queue. Leaves
                // need to be emitted in the same top-down order as we need to read them.
                val mutableLeaves = ByteQueue()
                var rangeStart = from
                var defaultLeaf: Int
                while (rangeStart < toIndex) {
                    val rangeByte = prefixes[rangeStart].byteAt(byteStringOffset)

                    var rangeEnd = rangeStart + 1
                    while (rangeEnd < toIndex && rangeByte == prefixes[rangeEnd].byteAt(byteStringOffset)) {
                        rangeEnd++
                    }

                    // A single string ending right after this byte is a leaf, written as its
                    // non-negative index. Otherwise a negative target points to the child, which
                    // is built into mutableLeaves at the position it will have after this node,
                    // e.g. -11 for a child at int 11.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == prefixes[rangeStart].size()) {
                        // We are emitting a leaf value here.
                        defaultLeaf = indexes[rangeStart]
                        node.writeInt(defaultLeaf)
                    } else {
                        // We are emitting an offset value here.
                        node.writeInt(
                            -1 * (selectByteOffset + mutableLeaves.size / 4L).toInt()
                        )

                        buildTrie(
                            selectByteOffset,
                            mutableLeaves,
                            byteStringOffset + 1,
                            prefixes,
                            rangeStart,
                            rangeEnd,
                            indexes
                        )
                    }

                    rangeStart = rangeEnd
                }

                // Children follow the targets, matching the offsets computed from
                // selectByteOffset.
                node.writeAll(mutableLeaves)
            } else {
                // Return a chain of prefixes to match. Each node has exactly one link to a child.
                val scanByteCount = minOf(first.size(), last.size())
                var i = byteStringOffset
                while (i < scanByteCount) {
                    if (first.byteAt(i) != last.byteAt(i)) break
                    i++
                }

                // Ints in the chain node: length and prefix index, one per shared byte, and one
                // target.
                val chainBytes =
                    2 + (i - byteStringOffset) + 1
                val chainOffset = nextByteOffset / 4L + firstIndex + chainBytes

                // For "abc", "abd" at offset 0, i stops at 2, so this node is -2, -1, 97, 98 and
                // target -5, pointing to the select node at int 5: 2, -1, 99, 100, 0, 1; eleven
                // ints in all.
                node.writeInt(byteStringOffset - i) // chain length iff negative
                // If the next is a match, that would always be the leftmost result.
                node.writeInt(prefixIndex) // prefix index.
                var offset = byteStringOffset
                while (offset < i) {
                    node.writeInt(first.byteAt(offset).toInt() and 0xff) // prefix value
                    ++offset
                }
                // first and last are the same string here, so the scan ran to its end; check
                // confirms that before its index is written as the leaf.
                if (from + 1 == toIndex) {
                    // Only one prefix remains and it is consumed. No need to recurse.
                    check(i == prefixes[from].size())
                    val defaultLeaf = indexes[from]
                    node.writeInt(defaultLeaf)
                } else {
                    // trieBlob is still empty when the target is written, so the target is just
                    // chainOffset, the int right after this chain node.
                    val trieBlob = ByteQueue()
                    node.writeInt(
                        -1 * (chainOffset + trieBlob.size / 4L).toInt()
                    )
                    buildTrie(
                        chainOffset,
                        trieBlob,
                        i,
                        prefixes,
                        from,
                        toIndex,
                        indexes
                    )
                    node.writeAll(trieBlob)
                }
            }
        }

        /**
         * Produces endpoint, then "/api/v2/", then the signal name for trackType, after
         * UrlBuilder.checkParameter has seen trackType; endpoint is inserted as given, so a
         * trailing slash gives a double slash.
         */
        @JvmStatic
        fun buildEndpointUrl(endpoint: String, trackType: Int): String {
            UrlBuilder.checkParameter("trackType", trackType)
            return String.format(
                Locale.US,
                "%s/api/v2/%s",
                endpoint,
                Helpers.getSignalName(trackType)
            )
        }

        /**
         * Returns the first ValueKind whose value equals the argument; first throws
         * NoSuchElementException when none does.
         */
        @JvmStatic
        fun findByValue(value: String): ValueKind = ValueKind.values().first {
            it.value == value
        }

        /**
         * Builds a trie that matches the provided byte strings. Each byte string selects its index in
         * [byteStrings].
         *
         * @param byteStrings the byte strings to match.
         * @return a [ByteOptions] holding a copy of [byteStrings] and the trie.
         */
        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteBlock): ByteOptions {
            // No byte strings: an empty trie.
            if (byteStrings.isEmpty()) {
                // A select node with zero choices and prefix index -1, so no input can match.
                val trie: IntArray = intArrayOf(0, -1)
                return ByteOptions(
                    arrayOf(),
                    trie
                )
            }

            // Ensure the byte strings are sorted. This is required for our algorithm.
            val list = byteStrings.toMutableList()
            if (list.size > 1) list.sort()

            // Map each position in the sorted list back to its index in byteStrings.
            val reorderedIndex = mutableListOf(*byteStrings.map { -1 }.toTypedArray())
            for (j in byteStrings.indices) {
                // list holds the same strings as byteStrings, so each search finds a slot;
                // duplicates are rejected further down.
                reorderedIndex[list.binarySearch(byteStrings[j])] = j
            }

            // An empty string would sort first, so checking list[0] covers every input; it fails
            // with IllegalArgumentException.
            require(list[0].size() > 0) { "the empty byte string is not a supported option" }
            // Remove byte strings that can never match because a prefix of theirs with a lower index matches first.
            var i = 0
            while (i < list.size) {
                val a = list[i]
                var j = i + 1
                while (j < list.size) {
                    val b = list[j]
                    // Sorting keeps the strings that start with a together right after it, so the
                    // first one that doesn't ends the scan.
                    if (!b.startsWith(a, a.size())) break // no shared prefix
                    require(b.size() != a.size()) { "duplicate option: $b" }
                    // b is dropped when its caller's index is higher: options("a", "abc") drops
                    // "abc", while options("abc", "a") keeps both because "abc" has the lower
                    // index.
                    if (reorderedIndex[j] > reorderedIndex[i]) {
                        // Both lists lose the same slot so positions stay aligned; j stays put
                        // because the next string has moved into it.
                        list.removeAt(j)
                        reorderedIndex.removeAt(j)
                    } else {
                        j++
                    }
                }
                i++
            }

            val trieBytes = ByteQueue()
            // Starts at int 0 over the whole pruned list, with reorderedIndex supplying each
            // leaf's caller index.
            buildTrie(
                0L,
                trieBytes,
                0,
                list,
                0,
                list.size,
                reorderedIndex
            )

            // Every write was one int, so size / 4 is exact, and the loop reads the ints back in
            // order until the queue is exhausted.
            val trieArray = IntArray((trieBytes.size / 4).toInt())
            var pos = 0
            while (!trieBytes.exhausted()) {
                trieArray[pos] = trieBytes.readInt()
                pos++
            }
            // Holds the caller's strings in their given order, pruned ones included, so trie
            // indexes refer to positions in byteStrings.
            return ByteOptions(byteStrings.copyOf(), trieArray)
        }

        /**
         * Returns the shared Container.defaultQualifier on each call; nothing is built here.
         */
        @JvmStatic
        fun getDefaultSettings(): KoinQualifier {
            return Container.defaultQualifier
        }
    }
}
