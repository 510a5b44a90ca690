/*
 * Builds an HTML diagnostics report and saves it as the view model's attachment file. write first
 * empties or creates the reports folder and names a new file after the current time. It then
 * gathers account values from the first emitted user, device values from Android services and one
 * row per report section, and packs them into a ReportData. Next it drives a kotlinx.html DOM
 * builder by hand, starting, filling and ending each element in nesting order, serializes the DOM
 * with a JAXP transformer, unescapes the embedded section markup and writes the text. If the file
 * cannot be prepared, the report is still built but never saved.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import bm.ReportSection
import com.dorterel.transfer.core.models.user.playStoreSubscription
import com.dorterel.transfer.core.models.user.revenueCatUserId
import androidx.compose.ui.text.intl.LocaleList as LocaleManager
import kotlinx.coroutines.flow.first as fetchUser
import java.io.File
import java.io.StringWriter
import java.io.Writer
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import k0.StorageStats
import model.AccountReport
import model.DeviceReport
import om.ReportData
import model.ReportRow
import report.ReportBuilder
import org.w3c.dom.Document
import ul.SectionResolver
import xt.Logger2
import kotlinx.html.BODY as BodyElement
import kotlinx.html.DIV as ChapterElement
import kotlinx.html.HTML as DocumentElement
import kotlinx.html.HEAD as HeadElement
import kotlinx.html.H1 as HeaderElement
import kotlinx.html.H2 as SectionElement
import kotlinx.html.STYLE as StyledElement
import kotlinx.html.P as TextElement
import kotlinx.html.TITLE as TitleElement
import kotlinx.html.attributesMapOf
import kotlinx.html.consumers.FinalizeConsumer as XmlNodeBuilder
import kotlinx.html.dom.HTMLDOMBuilder as DomWrapper

/**
 * Holds no state of its own; it reads its inputs from the view model and stores the output path
 * back into viewModel.attachmentFile.
 */
class DiagnosticsReportWriter(private val viewModel: ReportIssueViewModel) {
    /**
     * Suspends only at the user lookup; the file step runs first, so the file path exists before
     * any data is gathered.
     */
    suspend fun write() {
        val now = Date()
        viewModel.apply {
            // On any exception while preparing the folder or name, the error is logged and
            // attachmentFile becomes null, which later makes the final write a no-op.
            attachmentFile =
                try {
                    val directory = File(appUtils.context.filesDir, "DiagnosticsReports")
                    if (!directory.exists()) {
                        // mkdir creates only this one folder level, so it relies on filesDir
                        // already existing.
                        directory.mkdir()
                    } else {
                        // Deletes everything already in the folder, so at most one report file is
                        // kept there. listFiles returns null when the path is not a readable
                        // directory, and then nothing is deleted.
                        directory.listFiles()?.forEach(File::deleteRecursively)
                    }

                    // The file name carries the same instant as the 'generated on' line, because
                    // both are formatted from now.
                    val fileDate = appUtils.dateFormatters.diagnosticsReportDateTimeFormat.format(now)
                    File(directory, "Diagnostics-Report-%s.html".format(fileDate))
                } catch (e: Exception) {
                    Logger2.error(e, "Failed to create Diagnostics Report file")
                    null
                }
        }

        val diagnostics = viewModel.contextWrapper

        // first suspends until the user source emits a value and then stops collecting; if the
        // source completes without a value it throws NoSuchElementException.
        val user = viewModel.reportConfig.fetchUser()
        val humanDateTimeFormat = diagnostics.dateFormatters.humanDateTimeFormat
        // The time zone is set before formatting, so the printed time follows
        // dateFormatters.timeZone rather than the device default.
        humanDateTimeFormat.timeZone = diagnostics.dateFormatters.timeZone
        val reportGeneratedOnDate = humanDateTimeFormat.format(now)
        val reportGeneratedOn = "This report was generated on $reportGeneratedOnDate UTC"
        // Any user whose isVerified is false is reported as 'Not verified'.
        val loginState = if (user.isVerified) "Logged in" else "Not verified"
        // The string fields are HTML-encoded here, so a value like a<b is stored as a&lt;b. A
        // missing subscription or RevenueCat id becomes 'Unknown'. planTier and id are passed
        // through unencoded.
        val account =
            AccountReport(
                loginState,
                user.planTier,
                TextUtils.htmlEncode(user.playStoreSubscription?.status ?: "Unknown"),
                TextUtils.htmlEncode(user.playStoreSubscription?.interval ?: "Unknown"),
                TextUtils.htmlEncode(user.playStoreSubscription?.endsAt ?: "Unknown"),
                TextUtils.htmlEncode(user.revenueCatUserId ?: "Unknown"),
                TextUtils.htmlEncode("https://console.example/transfers?plus=${user.id}&submit=Search"),
                TextUtils.htmlEncode("https://console.example/plus.php/show/${user.id}"),
                TextUtils.htmlEncode(user.email),
                user.id
            )

        val version = "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"

        val model = "${Build.MANUFACTURER} ${Build.MODEL}"

        // Takes the language code of the first locale in the current list, for example en for
        // English (United States).
        val language = LocaleManager.current.localeList[0].platformLocale.language

        val context = diagnostics.context
        // Reports free space on the volume that holds filesDir, formatted for display according to
        // the context's locale.
        val freeDiskSpace = Formatter.formatFileSize(context, context.filesDir.freeSpace)
        val networkManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = networkManager.activeNetworkInfo
        // The cases are checked in order: no active network gives 'Unknown', then a disconnected
        // one gives 'Not connected', then Wi-Fi. Any other connected type, such as ethernet, falls
        // through to 'Cellular'.
        val network =
            when {
                currentNetwork == null -> "Unknown"
                !currentNetwork.isConnected -> "Not connected"
                currentNetwork.type == ConnectivityManager.TYPE_WIFI -> "Wifi"
                else -> "Cellular"
            }

        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is a percentage, so a reading of 57 becomes '57%'.
        val batteryLevel = "${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"

        val storageStats = StorageStats(context)
        // The result of totalSize is only turned into text here; no unit is added.
        val hostLog = storageStats.totalSize().toString()

        val device =
            DeviceReport(
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown",
                version,
                model,
                language,
                freeDiskSpace,
                network,
                batteryLevel,
                hostLog
            )

        // Produces one row per ReportSection constant, in declaration order. A section whose
        // resolved value is null is shown as 'Unknown'.
        val rows =
            ReportSection.values()
                .map { key ->
                    val resolved = SectionResolver.resolve(key)
                    val value = resolved.value ?: "Unknown"
                    ReportRow(key.title, value)
                }
        val data =
            ReportData(
                reportGeneratedOn,
                account,
                device,
                rows,
            )

        val reportBuilder = viewModel.reportBuilder
        // Creates an empty DOM document that receives the nodes created by the builder below.
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        // The finished root element becomes the document's element, or the report comes out empty.
        val builder = XmlNodeBuilder(DomWrapper(document)) { root, partial ->
            if (!partial) document.appendChild(root)
            document
        }
        // Each child element is created with its parent's consumer, so all of them feed the single
        // builder.
        val root = DocumentElement(emptyMap(), builder)
        val rootListener = root.consumer
        // Fails fast if the root does not hand its events to builder, since the DOM would
        // otherwise never reach document.
        if (rootListener !== builder) {
            throw IllegalArgumentException("Wrong exception")
        }

        // Each element reports its start, any error and its end to the listener it was created with.
        rootListener.onTagStart(root)
        try {
            val head = HeadElement(emptyMap(), rootListener)
            val headListener = head.consumer
            headListener.onTagStart(head)
            try {
                val title = TitleElement(emptyMap(), headListener)
                val titleListener = title.consumer
                titleListener.onTagStart(title)
                try {
                    // The title and the h1 below carry the same fixed text.
                    title.text("Transfer - Diagnostics Report")
                } catch (e: Throwable) {
                    titleListener.onTagError(title, e)
                } finally {
                    titleListener.onTagEnd(title)
                }

                // attributesMapOf with a null value yields an empty map, so this style tag and
                // every element below given a null value have no attributes.
                val style = StyledElement(attributesMapOf("type", null), headListener)
                val styleListener = style.consumer
                styleListener.onTagStart(style)
                try {
                    // The stylesheet text is read from a resource through ReportBuilder and
                    // inlined into the head.
                    style.text(ReportBuilder.readStyleResource(reportBuilder, reportBuilder.application))
                } catch (e: Throwable) {
                    styleListener.onTagError(style, e)
                } finally {
                    styleListener.onTagEnd(style)
                }
            } catch (e: Throwable) {
                headListener.onTagError(head, e)
            } finally {
                headListener.onTagEnd(head)
            }

            // body is created with rootListener, so it becomes the root's second child, after
            // head.
            val body = BodyElement(attributesMapOf("class", null), rootListener)
            val bodyListener = body.consumer
            bodyListener.onTagStart(body)
            try {
                // Each chapter div holds a heading followed by a chapter-content div; the three
                // chapters after the intro repeat this shape.
                val introChapter = ChapterElement(attributesMapOf("class", "chapter"), bodyListener)
                val introListener = introChapter.consumer
                introListener.onTagStart(introChapter)
                try {
                    val heading = HeaderElement(attributesMapOf("class", null), introListener)
                    val headingListener = heading.consumer
                    headingListener.onTagStart(heading)
                    try {
                        heading.text("Transfer - Diagnostics Report")
                    } catch (e: Throwable) {
                        headingListener.onTagError(heading, e)
                    } finally {
                        headingListener.onTagEnd(heading)
                    }

                    val introContent = ChapterElement(attributesMapOf("class", "chapter-content"), introListener)
                    // introContent was created with introListener, so introContent.consumer is
                    // that same listener; the code from here on reads the consumer off each
                    // element instead of saving it.
                    introContent.consumer.onTagStart(introContent)
                    try {
                        val description = TextElement(attributesMapOf("class", null), introContent.consumer)
                        description.consumer.onTagStart(description)
                        try {
                            description.text("This diagnostics report can help our Support team to solve the issues you're experiencing. It includes information about your device and specific user data that allows our engineers to find out what's going on.")
                        } catch (e: Throwable) {
                            description.consumer.onTagError(description, e)
                        } finally {
                            description.consumer.onTagEnd(description)
                        }

                        val generatedOn = TextElement(attributesMapOf("class", null), introContent.consumer)
                        generatedOn.consumer.onTagStart(generatedOn)
                        try {
                            // Prints the sentence built from reportGeneratedOnDate earlier, for
                            // example 'This report was generated on … UTC'.
                            generatedOn.text(data.generatedOn)
                        } catch (e: Throwable) {
                            generatedOn.consumer.onTagError(generatedOn, e)
                        } finally {
                            generatedOn.consumer.onTagEnd(generatedOn)
                        }
                    } catch (e: Throwable) {
                        introContent.consumer.onTagError(introContent, e)
                    } finally {
                        introContent.consumer.onTagEnd(introContent)
                    }
                } catch (e: Throwable) {
                    introListener.onTagError(introChapter, e)
                } finally {
                    introListener.onTagEnd(introChapter)
                }

                val accountChapter = ChapterElement(attributesMapOf("class", "chapter"), bodyListener)
                accountChapter.consumer.onTagStart(accountChapter)
                try {
                    val accountTitle = SectionElement(attributesMapOf("class", null), accountChapter.consumer)
                    accountTitle.consumer.onTagStart(accountTitle)
                    try {
                        accountTitle.text("Account information")
                    } catch (e: Throwable) {
                        accountTitle.consumer.onTagError(accountTitle, e)
                    } finally {
                        accountTitle.consumer.onTagEnd(accountTitle)
                    }

                    val accountContent = ChapterElement(attributesMapOf("class", "chapter-content"), accountChapter.consumer)
                    accountContent.consumer.onTagStart(accountContent)
                    try {
                        // The account summary is added as a text node, so any tags it contains are
                        // escaped on output and only become markup after the replacements near the
                        // end.
                        accountContent.text(ReportBuilder.buildAccountSummary(data.account))
                    } catch (e: Throwable) {
                        accountContent.consumer.onTagError(accountContent, e)
                    } finally {
                        accountContent.consumer.onTagEnd(accountContent)
                    }
                } catch (e: Throwable) {
                    accountChapter.consumer.onTagError(accountChapter, e)
                } finally {
                    accountChapter.consumer.onTagEnd(accountChapter)
                }

                val deviceChapter = ChapterElement(attributesMapOf("class", "chapter"), bodyListener)
                deviceChapter.consumer.onTagStart(deviceChapter)
                try {
                    val deviceTitle = SectionElement(attributesMapOf("class", null), deviceChapter.consumer)
                    deviceTitle.consumer.onTagStart(deviceTitle)
                    try {
                        deviceTitle.text("App & Device information")
                    } catch (e: Throwable) {
                        deviceTitle.consumer.onTagError(deviceTitle, e)
                    } finally {
                        deviceTitle.consumer.onTagEnd(deviceTitle)
                    }

                    val deviceContent = ChapterElement(attributesMapOf("class", "chapter-content"), deviceChapter.consumer)
                    deviceContent.consumer.onTagStart(deviceContent)
                    try {
                        // The device summary goes through the same text-then-unescape path as the
                        // account summary.
                        deviceContent.text(ReportBuilder.buildDeviceSummary(reportBuilder, data.device))
                    } catch (e: Throwable) {
                        deviceContent.consumer.onTagError(deviceContent, e)
                    } finally {
                        deviceContent.consumer.onTagEnd(deviceContent)
                    }
                } catch (e: Throwable) {
                    deviceChapter.consumer.onTagError(deviceChapter, e)
                } finally {
                    deviceChapter.consumer.onTagEnd(deviceChapter)
                }

                // The per-section rows from data.rows are rendered under the 'Experiments
                // information' heading.
                val experimentsChapter = ChapterElement(attributesMapOf("class", "chapter"), bodyListener)
                experimentsChapter.consumer.onTagStart(experimentsChapter)
                try {
                    val experimentsTitle = SectionElement(attributesMapOf("class", null), experimentsChapter.consumer)
                    experimentsTitle.consumer.onTagStart(experimentsTitle)
                    try {
                        experimentsTitle.text("Experiments information")
                    } catch (e: Throwable) {
                        experimentsTitle.consumer.onTagError(experimentsTitle, e)
                    } finally {
                        experimentsTitle.consumer.onTagEnd(experimentsTitle)
                    }

                    val experimentsContent = ChapterElement(attributesMapOf("class", "chapter-content"), experimentsChapter.consumer)
                    experimentsContent.consumer.onTagStart(experimentsContent)
                    try {
                        // Like the other summaries, the entries string is inserted as text and
                        // unescaped after serialization.
                        experimentsContent.text(ReportBuilder.buildEntries(reportBuilder, data.rows))
                    } catch (e: Throwable) {
                        experimentsContent.consumer.onTagError(experimentsContent, e)
                    } finally {
                        experimentsContent.consumer.onTagEnd(experimentsContent)
                    }
                } catch (e: Throwable) {
                    experimentsChapter.consumer.onTagError(experimentsChapter, e)
                } finally {
                    experimentsChapter.consumer.onTagEnd(experimentsChapter)
                }
            } catch (e: Throwable) {
                bodyListener.onTagError(body, e)
            } finally {
                bodyListener.onTagEnd(body)
            }
        } catch (e: Throwable) {
            rootListener.onTagError(root, e)
        } finally {
            rootListener.onTagEnd(root)
        }

        // finalize returns the lambda's result, which is always document, so this cast holds. Only
        // a completed root tree is attached to it.
        val reportDocument = builder.finalize() as Document
        val writer: Writer = StringWriter()
        // The doctype is written by hand before the transformer output, because the transformer is
        // not asked to emit one.
        writer.write("<!DOCTYPE html>\n")
        val transformer = TransformerFactory.newInstance().newTransformer()
        // With the html output method and no XML declaration, the output starts directly at the
        // html element. The Xalan-specific key sets a two-space indent for nested elements.
        transformer.setOutputProperty("omit-xml-declaration", "yes")
        transformer.setOutputProperty("method", "html")
        transformer.setOutputProperty("encoding", "UTF-8")
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
        transformer.setOutputProperty("indent", "yes")
        // The transformer escapes text nodes on output. Markup such as <b> becomes &lt;b&gt;, and
        // an encoded account value a&lt;b becomes a&amp;lt;b. Replacing &amp; last turns the
        // latter back into a&lt;b and not into a<b.
        transformer.transform(DOMSource(reportDocument.documentElement), StreamResult(writer))

        // The section contents are added as text, so their markup comes out escaped.
        // Account values are entity-encoded before they go into the markup, so their entities are restored last.
        val reportHtml = writer.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        // writeText replaces any content with the report in UTF-8. When file preparation failed,
        // attachmentFile is null and the report is discarded.
        viewModel.attachmentFile?.writeText(reportHtml)
    }
}
