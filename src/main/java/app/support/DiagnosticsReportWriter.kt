package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import ap.FileUtils
import `as`.XmlNodeBuilder
import bm.ReportSection
import bs.DomWrapper
import com.bumptech.glide.e_2
import com.dorterel.transfer.core.models.user.playStoreSubscription
import com.dorterel.transfer.core.models.user.revenueCatUserId
import d2.LocaleManager
import e0.fetchUser
import java.io.File
import java.io.StringWriter
import java.io.Writer
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import k0.StorageStats
import om.AccountReport
import om.DeviceReport
import om.ReportData
import om.ReportRow
import org.w3c.dom.Document
import ul.SectionResolver
import xt.Logger2
import app.thunk.BodyElement
import app.thunk.ChapterElement
import app.thunk.DocumentElement
import app.thunk.HeadElement
import app.thunk.HeaderElement
import app.thunk.SectionElement
import app.thunk.StyledElement
import app.thunk.TextElement
import app.thunk.TitleElement

class DiagnosticsReportWriter(private val viewModel: ReportIssueViewModel) {
    suspend fun write() {
        val now = Date()
        viewModel.apply {
            attachmentFile =
                try {
                    val directory = File(appUtils.context.filesDir, "DiagnosticsReports")
                    if (!directory.exists()) {
                        directory.mkdir()
                    } else {
                        directory.listFiles()?.forEach(FileUtils::deleteFile)
                    }

                    val fileDate = appUtils.dateFormatters.diagnosticsReportDateTimeFormat.format(now)
                    File(directory, "Diagnostics-Report-%s.html".format(fileDate))
                } catch (e: Exception) {
                    Logger2.error(e, "Failed to create Diagnostics Report file")
                    null
                }
        }

        val diagnostics = viewModel.contextWrapper

        val user = viewModel.reportConfig.fetchUser()
        val humanDateTimeFormat = diagnostics.dateFormatters.humanDateTimeFormat
        humanDateTimeFormat.timeZone = diagnostics.dateFormatters.timeZone
        val reportGeneratedOnDate = humanDateTimeFormat.format(now)
        val reportGeneratedOn = "This report was generated on $reportGeneratedOnDate UTC"
        val loginState = if (user.isVerified) "Logged in" else "Not verified"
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

        val language = LocaleManager.current.localeList[0].platformLocale.javaLocale.language

        val context = diagnostics.context
        val freeDiskSpace = Formatter.formatFileSize(context, context.filesDir.freeSpace)
        val networkManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = networkManager.activeNetworkInfo
        val network =
            when {
                currentNetwork == null -> "Unknown"
                !currentNetwork.isConnected -> "Not connected"
                currentNetwork.type == ConnectivityManager.TYPE_WIFI -> "Wifi"
                else -> "Cellular"
            }

        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batteryLevel = "${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"

        val storageStats = StorageStats(context)
        val hostLog = storageStats.totalSize().toString()

        val device =
            DeviceReport(
                version,
                model,
                language,
                freeDiskSpace,
                network,
                batteryLevel,
                hostLog
            )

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
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
        val builder = XmlNodeBuilder(DomWrapper(document)) { _, _ -> document }
        val root = DocumentElement(builder)
        val rootListener = root.listener
        if (rootListener !== builder) {
            throw IllegalArgumentException("Wrong exception")
        }

        // Each element reports its start, any error and its end to the listener it was created with.
        rootListener.onStart(root)
        try {
            val head = HeadElement(rootListener)
            val headListener = head.listener
            headListener.onStart(head)
            try {
                val title = TitleElement(headListener)
                val titleListener = title.listener
                titleListener.onStart(title)
                try {
                    title.text("Transfer - Diagnostics Report")
                } catch (e: Throwable) {
                    titleListener.onError(title, e)
                } finally {
                    titleListener.onEnd(title)
                }

                val style = StyledElement(e_2.q("type", null), headListener)
                val styleListener = style.listener
                styleListener.onStart(style)
                try {
                    style.appendStyle(reportBuilder.styleSheet(reportBuilder.context))
                } catch (e: Throwable) {
                    styleListener.onError(style, e)
                } finally {
                    styleListener.onEnd(style)
                }
            } catch (e: Throwable) {
                headListener.onError(head, e)
            } finally {
                headListener.onEnd(head)
            }

            val body = BodyElement(e_2.q("class", null), rootListener)
            val bodyListener = body.listener
            bodyListener.onStart(body)
            try {
                val introChapter = ChapterElement(e_2.q("class", "chapter"), bodyListener)
                val introListener = introChapter.listener
                introListener.onStart(introChapter)
                try {
                    val heading = HeaderElement(e_2.q("class", null), introListener)
                    val headingListener = heading.listener
                    headingListener.onStart(heading)
                    try {
                        heading.text("Transfer - Diagnostics Report")
                    } catch (e: Throwable) {
                        headingListener.onError(heading, e)
                    } finally {
                        headingListener.onEnd(heading)
                    }

                    val introContent = ChapterElement(e_2.q("class", "chapter-content"), introListener)
                    introContent.listener.onStart(introContent)
                    try {
                        val description = TextElement(e_2.q("class", null), introContent.listener)
                        description.listener.onStart(description)
                        try {
                            description.text("This diagnostics report can help our Support team to solve the issues you're experiencing. It includes information about your device and specific user data that allows our engineers to find out what's going on.")
                        } catch (e: Throwable) {
                            description.listener.onError(description, e)
                        } finally {
                            description.listener.onEnd(description)
                        }

                        val generatedOn = TextElement(e_2.q("class", null), introContent.listener)
                        generatedOn.listener.onStart(generatedOn)
                        try {
                            generatedOn.text(data.generatedOn)
                        } catch (e: Throwable) {
                            generatedOn.listener.onError(generatedOn, e)
                        } finally {
                            generatedOn.listener.onEnd(generatedOn)
                        }
                    } catch (e: Throwable) {
                        introContent.listener.onError(introContent, e)
                    } finally {
                        introContent.listener.onEnd(introContent)
                    }
                } catch (e: Throwable) {
                    introListener.onError(introChapter, e)
                } finally {
                    introListener.onEnd(introChapter)
                }

                val accountChapter = ChapterElement(e_2.q("class", "chapter"), bodyListener)
                accountChapter.listener.onStart(accountChapter)
                try {
                    val accountTitle = SectionElement(e_2.q("class", null), accountChapter.listener)
                    accountTitle.listener.onStart(accountTitle)
                    try {
                        accountTitle.text("Account information")
                    } catch (e: Throwable) {
                        accountTitle.listener.onError(accountTitle, e)
                    } finally {
                        accountTitle.listener.onEnd(accountTitle)
                    }

                    val accountContent = ChapterElement(e_2.q("class", "chapter-content"), accountChapter.listener)
                    accountContent.listener.onStart(accountContent)
                    try {
                        accountContent.text(reportBuilder.accountHtml(data.account))
                    } catch (e: Throwable) {
                        accountContent.listener.onError(accountContent, e)
                    } finally {
                        accountContent.listener.onEnd(accountContent)
                    }
                } catch (e: Throwable) {
                    accountChapter.listener.onError(accountChapter, e)
                } finally {
                    accountChapter.listener.onEnd(accountChapter)
                }

                val deviceChapter = ChapterElement(e_2.q("class", "chapter"), bodyListener)
                deviceChapter.listener.onStart(deviceChapter)
                try {
                    val deviceTitle = SectionElement(e_2.q("class", null), deviceChapter.listener)
                    deviceTitle.listener.onStart(deviceTitle)
                    try {
                        deviceTitle.text("App & Device information")
                    } catch (e: Throwable) {
                        deviceTitle.listener.onError(deviceTitle, e)
                    } finally {
                        deviceTitle.listener.onEnd(deviceTitle)
                    }

                    val deviceContent = ChapterElement(e_2.q("class", "chapter-content"), deviceChapter.listener)
                    deviceContent.listener.onStart(deviceContent)
                    try {
                        deviceContent.text(reportBuilder.deviceHtml(data.device))
                    } catch (e: Throwable) {
                        deviceContent.listener.onError(deviceContent, e)
                    } finally {
                        deviceContent.listener.onEnd(deviceContent)
                    }
                } catch (e: Throwable) {
                    deviceChapter.listener.onError(deviceChapter, e)
                } finally {
                    deviceChapter.listener.onEnd(deviceChapter)
                }

                val experimentsChapter = ChapterElement(e_2.q("class", "chapter"), bodyListener)
                experimentsChapter.listener.onStart(experimentsChapter)
                try {
                    val experimentsTitle = SectionElement(e_2.q("class", null), experimentsChapter.listener)
                    experimentsTitle.listener.onStart(experimentsTitle)
                    try {
                        experimentsTitle.text("Experiments information")
                    } catch (e: Throwable) {
                        experimentsTitle.listener.onError(experimentsTitle, e)
                    } finally {
                        experimentsTitle.listener.onEnd(experimentsTitle)
                    }

                    val experimentsContent = ChapterElement(e_2.q("class", "chapter-content"), experimentsChapter.listener)
                    experimentsContent.listener.onStart(experimentsContent)
                    try {
                        experimentsContent.text(reportBuilder.experimentsHtml(data.rows))
                    } catch (e: Throwable) {
                        experimentsContent.listener.onError(experimentsContent, e)
                    } finally {
                        experimentsContent.listener.onEnd(experimentsContent)
                    }
                } catch (e: Throwable) {
                    experimentsChapter.listener.onError(experimentsChapter, e)
                } finally {
                    experimentsChapter.listener.onEnd(experimentsChapter)
                }
            } catch (e: Throwable) {
                bodyListener.onError(body, e)
            } finally {
                bodyListener.onEnd(body)
            }
        } catch (e: Throwable) {
            rootListener.onError(root, e)
        } finally {
            rootListener.onEnd(root)
        }

        val reportDocument = builder.finish() as Document
        val writer: Writer = StringWriter()
        writer.write("<!DOCTYPE html>\n")
        val transformer = TransformerFactory.newInstance().newTransformer()
        transformer.setOutputProperty("omit-xml-declaration", "yes")
        transformer.setOutputProperty("method", "html")
        transformer.setOutputProperty("encoding", "UTF-8")
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
        transformer.setOutputProperty("indent", "yes")
        transformer.transform(DOMSource(reportDocument.documentElement), StreamResult(writer))

        // The section contents are added as text, so their markup comes out escaped.
        // Account values are entity-encoded before they go into the markup, so their entities are restored last.
        val reportHtml = writer.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        viewModel.attachmentFile?.writeText(reportHtml)
    }
}
