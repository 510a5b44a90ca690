/*
 * Builds the HTML tables of a diagnostics report with kotlinx.html's streaming consumer, and reads
 * the report stylesheet from the app's raw resources as UTF-8 text. Each table method creates its
 * own consumer, opens a TABLE on it, writes TR rows of a label TD followed by a value TD, ends the
 * table and calls finalize to get the markup as a String. Every tag follows one protocol:
 * onTagStart, then the body, then onTagError if the body throws, then onTagEnd, so an opened tag
 * is ended once on every path. The methods share no state: each works only on its arguments and
 * its own locals, so calls can be made in any order.
 */
package report;

import android.app.Application;
import android.content.Context;

import com.dorterel.transfer.R;

import kotlinx.html.A;
import kotlinx.html.ApiKt;
import kotlinx.html.TABLE;
import kotlinx.html.TD;
import kotlinx.html.TR;
import kotlinx.html.TagConsumer;
import kotlinx.html.stream.StreamKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import model.AccountReport;
import model.DeviceReport;
import model.ReportRow;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/** Builds the HTML parts of the report. */
public final class ReportBuilder {

    /**
     * Holds the Application given to the constructor, stored under its Context supertype; it is
     * assigned once and never reassigned.
     */
    public final Context application;

    /**
     * Any Application is accepted because it is a Context; the argument is stored without a null
     * check.
     */
    public ReportBuilder(Application application) {
        this.application = application;
    }

    /** Renders the device details as label/value rows. */
    public static final String buildDeviceSummary(ReportBuilder reportBuilder, DeviceReport deviceReport) throws Throwable {
        // A fresh consumer per call means the returned string holds only this table, never markup
        // from an earlier call; the first flag asks createHTML for pretty-printed output.
        TagConsumer<String> output = StreamKt.createHTML(true, false);
        // The root table is bound directly to output. attributesMapOf with a null value yields no
        // entry, so this table and every row and cell below are written without a class attribute.
        TABLE rootSpan = new TABLE(ApiKt.attributesMapOf("class", null), output);
        TagConsumer<?> scope = rootSpan.getConsumer();
        // Guards that the table writes into the consumer created above; if not, an
        // IllegalArgumentException is thrown before any tag is started, so nothing has been
        // written.
        if (scope != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        // Starts the table. Every path from here that does not rethrow must reach the onTagEnd at
        // the end of the method, or the streamed markup would be left with an open table.
        scope.onTagStart(rootSpan);
        // The protocol used for every tag: a Throwable from the body goes to onTagError; if that
        // returns, control falls through to the normal onTagEnd after the catch; if it throws,
        // onTagEnd is called in the inner catch and the new Throwable propagates. Either way the
        // tag is ended exactly once.
        try {
            // Row 1 of 8. Every row is a TR on the table's scope holding a label cell then a value
            // cell, so the result always has two columns in this order.
            TR sectionSpan = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope = sectionSpan.getConsumer();
            sectionScope.onTagStart(sectionSpan);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    // Labels are fixed English strings; only the value cells read from
                    // deviceReport.
                    textSpan.text("App version");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        // Ending the cell before rethrowing keeps it closed even when its error
                        // handler fails; the enclosing row's catch then receives th2 and applies
                        // the same rule one level up.
                        labelScope.onTagEnd(textSpan);
                        throw th2;
                    }
                }
                // Reached both on success and when onTagError returned normally, so a cell whose
                // text failed is still closed and the row goes on to its value cell.
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionScope);
                TagConsumer<?> valueScope = textSpan2.getConsumer();
                valueScope.onTagStart(textSpan2);
                try {
                    // The value is read from a field of deviceReport; any Throwable raised while
                    // reading or writing it is handled by this cell first and reaches the row only
                    // if the cell's handler rethrows.
                    textSpan2.text(deviceReport.appVersion);
                } catch (Throwable th) {
                    try {
                        valueScope.onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                valueScope.onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    // A failure that escaped a cell lands here, so the row still gets its end tag
                    // once before the next row is started.
                    sectionScope.onTagError(sectionSpan, th);
                } catch (Throwable th2) {
                    sectionScope.onTagEnd(sectionSpan);
                    throw th2;
                }
            }
            // Each row must be ended before the next TR is created, because the consumer receives
            // start and end calls in the order they are made and the markup follows that order.
            sectionScope.onTagEnd(sectionSpan);
            // Row 2 repeats the label and value pattern for the system text.
            TR sectionSpan2 = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope2 = sectionSpan2.getConsumer();
            sectionScope2.onTagStart(sectionSpan2);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope2);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    textSpan.text("System");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.onTagEnd(textSpan);
                        throw th2;
                    }
                }
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionScope2);
                TagConsumer<?> valueScope = textSpan2.getConsumer();
                valueScope.onTagStart(textSpan2);
                try {
                    textSpan2.text(deviceReport.system);
                } catch (Throwable th) {
                    try {
                        valueScope.onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                valueScope.onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope2.onTagError(sectionSpan2, th);
                } catch (Throwable th2) {
                    sectionScope2.onTagEnd(sectionSpan2);
                    throw th2;
                }
            }
            sectionScope2.onTagEnd(sectionSpan2);
            // Row 3 writes the device description from deviceReport.
            TR sectionSpan3 = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope3 = sectionSpan3.getConsumer();
            sectionScope3.onTagStart(sectionSpan3);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope3);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    textSpan.text("Device");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.onTagEnd(textSpan);
                        throw th2;
                    }
                }
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionScope3);
                TagConsumer<?> valueScope = textSpan2.getConsumer();
                valueScope.onTagStart(textSpan2);
                try {
                    textSpan2.text(deviceReport.device);
                } catch (Throwable th) {
                    try {
                        valueScope.onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                valueScope.onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope3.onTagError(sectionSpan3, th);
                } catch (Throwable th2) {
                    sectionScope3.onTagEnd(sectionSpan3);
                    throw th2;
                }
            }
            sectionScope3.onTagEnd(sectionSpan3);
            // Row 4 writes the device language exactly as deviceReport holds it; no locale
            // formatting is done here.
            TR sectionSpan4 = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope4 = sectionSpan4.getConsumer();
            sectionScope4.onTagStart(sectionSpan4);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope4);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    textSpan.text("Device language");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.onTagEnd(textSpan);
                        throw th2;
                    }
                }
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionScope4);
                TagConsumer<?> valueScope = textSpan2.getConsumer();
                valueScope.onTagStart(textSpan2);
                try {
                    textSpan2.text(deviceReport.deviceLanguage);
                } catch (Throwable th) {
                    try {
                        valueScope.onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                valueScope.onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope4.onTagError(sectionSpan4, th);
                } catch (Throwable th2) {
                    sectionScope4.onTagEnd(sectionSpan4);
                    throw th2;
                }
            }
            sectionScope4.onTagEnd(sectionSpan4);
            // Row 5 writes the free-space value as deviceReport holds it, with no unit or rounding
            // added by this method.
            TR sectionSpan5 = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope5 = sectionSpan5.getConsumer();
            sectionScope5.onTagStart(sectionSpan5);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope5);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    textSpan.text("Free space");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.onTagEnd(textSpan);
                        throw th2;
                    }
                }
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionScope5);
                TagConsumer<?> valueScope = textSpan2.getConsumer();
                valueScope.onTagStart(textSpan2);
                try {
                    textSpan2.text(deviceReport.freeSpace);
                } catch (Throwable th) {
                    try {
                        valueScope.onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                valueScope.onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope5.onTagError(sectionSpan5, th);
                } catch (Throwable th2) {
                    sectionScope5.onTagEnd(sectionSpan5);
                    throw th2;
                }
            }
            sectionScope5.onTagEnd(sectionSpan5);
            // Rows 6 to 8 read accessor methods instead of fields; each call happens inside its
            // value cell's try, so an exception from the accessor is handled the same way as a
            // failed write.
            TR sectionSpan6 = new TR(ApiKt.attributesMapOf("class", null), scope);
            TagConsumer<?> sectionScope6 = sectionSpan6.getConsumer();
            sectionScope6.onTagStart(sectionSpan6);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionScope6);
                TagConsumer<?> labelScope = textSpan.getConsumer();
                labelScope.onTagStart(textSpan);
                try {
                    textSpan.text("Network type");
                } catch (Throwable th) {
                    try {
                        labelScope.onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                labelScope.onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan6.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // networkType() is evaluated at render time, so the table shows the value it
                    // returns when this method runs.
                    textSpan2.text(deviceReport.networkType());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope6.onTagError(sectionSpan6, th);
                } catch (Throwable th2) {
                    sectionScope6.onTagEnd(sectionSpan6);
                    throw th2;
                }
            }
            sectionScope6.onTagEnd(sectionSpan6);
            // Row 7 is bound to the table through rootSpan.getConsumer(), the same consumer the
            // guard above compared with output.
            TR sectionSpan7 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan7.getConsumer().onTagStart(sectionSpan7);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan7.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("Battery level");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan7.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // The battery value is written as batteryLevel() returns it; this method does
                    // no formatting of its own.
                    textSpan2.text(deviceReport.batteryLevel());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan7.getConsumer().onTagError(sectionSpan7, th);
                } catch (Throwable th2) {
                    sectionSpan7.getConsumer().onTagEnd(sectionSpan7);
                    throw th2;
                }
            }
            sectionSpan7.getConsumer().onTagEnd(sectionSpan7);
            TR sectionSpan8 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan8.getConsumer().onTagStart(sectionSpan8);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan8.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    // The label says the status is a likelihood; the value is whatever
                    // rootedStatus() returns, and this method performs no check of its own.
                    textSpan.text("Probably rooted device");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan8.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // If rootedStatus() throws and this cell's handler rethrows, the row's handler
                    // and then the table's handler each get the chance to end their tags before
                    // the Throwable leaves the method.
                    textSpan2.text(deviceReport.rootedStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan8.getConsumer().onTagError(sectionSpan8, th);
                } catch (Throwable th2) {
                    sectionSpan8.getConsumer().onTagEnd(sectionSpan8);
                    throw th2;
                }
            }
            sectionSpan8.getConsumer().onTagEnd(sectionSpan8);
        } catch (Throwable th) {
            try {
                // A Throwable that escaped every row reaches the table's handler; if onTagError
                // returns, the table is ended below and the partly built markup is still returned.
                scope.onTagError(rootSpan, th);
            } catch (Throwable th2) {
                scope.onTagEnd(rootSpan);
                throw th2;
            }
        }
        // Ends the table on the normal path and on the path where an error was handled without
        // rethrowing.
        scope.onTagEnd(rootSpan);
        // finalize is called once, after the table is ended, and hands back everything written to
        // output as one string.
        return (String) output.finalize();
    }

    /** Renders each row as a label/value pair. */
    public static final String buildEntries(ReportBuilder reportBuilder, List<ReportRow> list) throws Throwable {
        // Same consumer setup as buildDeviceSummary, but the rows come from the list rather than
        // from fixed labels.
        TagConsumer<String> output = StreamKt.createHTML(true, false);
        TABLE rootSpan = new TABLE(ApiKt.attributesMapOf("class", null), output);
        TagConsumer<?> scope = rootSpan.getConsumer();
        if (scope != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        scope.onTagStart(rootSpan);
        try {
            // The iterator is taken inside the table's try, so a null list fails here and the
            // NullPointerException goes to the table's onTagError. An empty list yields a table
            // with no rows.
            Iterator<ReportRow> it = list.iterator();
            // Rows are written in iteration order: for a list of three ReportRow objects, three TR
            // elements follow one another, each holding that element's label and then its value.
            while (it.hasNext()) {
                ReportRow next = it.next();
                // Each element gets its own TR on the table's scope; duplicate labels are not
                // merged, so two elements with the same label give two rows.
                TR sectionSpan = new TR(ApiKt.attributesMapOf("class", null), scope);
                TagConsumer<?> scope2 = sectionSpan.getConsumer();
                scope2.onTagStart(sectionSpan);
                try {
                    TD textSpan = new TD(ApiKt.attributesMapOf("class", null), scope2);
                    TagConsumer<?> scope3 = textSpan.getConsumer();
                    scope3.onTagStart(textSpan);
                    try {
                        // label is written as the element holds it; a failure here is handled by
                        // this cell and, if swallowed, the value cell is still written.
                        textSpan.text(next.label);
                    } catch (Throwable th) {
                        try {
                            scope3.onTagError(textSpan, th);
                        } catch (Throwable th2) {
                            scope3.onTagEnd(textSpan);
                            throw th2;
                        }
                    }
                    scope3.onTagEnd(textSpan);
                    TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), scope2);
                    TagConsumer<?> scope4 = textSpan2.getConsumer();
                    scope4.onTagStart(textSpan2);
                    try {
                        // The value cell mirrors the label cell, so every row has exactly two
                        // cells unless a handler rethrows.
                        textSpan2.text(next.value);
                    } catch (Throwable th) {
                        try {
                            scope4.onTagError(textSpan2, th);
                        } catch (Throwable th2) {
                            scope4.onTagEnd(textSpan2);
                            throw th2;
                        }
                    }
                    scope4.onTagEnd(textSpan2);
                } catch (Throwable th) {
                    try {
                        // If this row's handler returns normally, the row is ended and the loop
                        // continues with the next element instead of aborting the table.
                        scope2.onTagError(sectionSpan, th);
                    } catch (Throwable th2) {
                        scope2.onTagEnd(sectionSpan);
                        throw th2;
                    }
                }
                scope2.onTagEnd(sectionSpan);
            }
        } catch (Throwable th) {
            try {
                // Only a Throwable that escaped a row, or the iterator itself, reaches the table's
                // handler.
                scope.onTagError(rootSpan, th);
            } catch (Throwable th2) {
                scope.onTagEnd(rootSpan);
                throw th2;
            }
        }
        scope.onTagEnd(rootSpan);
        // Returns the table markup; with an empty list it holds only the table's start and end
        // tags.
        return (String) output.finalize();
    }

    /** Reads the report stylesheet from the raw resources. */
    public static final String readStyleResource(ReportBuilder reportBuilder, Context context) throws IOException {
        // The resource is opened through the given context's resources, not through the stored
        // field, so any Context that can reach this app's resources works.
        InputStream openRawResource = context.getResources().openRawResource(R.raw.dr_style);
        // Kotlin null check on the platform call: a null stream throws with the expression text as
        // its message, before the try, so there is no stream to close in that case.
        Intrinsics.checkNotNullExpressionValue(openRawResource, "context.resources.openRawResource(R.raw.dr_style)");
        try {
            // available() is only an estimate used to size the buffer: an estimate of 3000 gives
            // capacity 8192, one of 20000 gives 20000; the buffer still grows if more bytes
            // arrive.
            int maxOf = Math.max(8192, openRawResource.available());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(maxOf);
            // Copies in 8192-byte chunks until end of stream, so the full content is read whether
            // or not available() was accurate.
            ByteStreamsKt.copyTo(openRawResource, byteArrayOutputStream, 8192);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
            // Bytes are decoded as UTF-8; with this String constructor malformed sequences are
            // replaced rather than raising an error.
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            // Closes the resource stream on return and on any exception, including an IOException
            // raised during the copy.
            openRawResource.close();
        }
    }

    /** Renders the account and subscription details, with links to the user's data. */
    public static String buildAccountSummary(AccountReport accountReport) throws Throwable {
        // Unlike the other builders this one takes no ReportBuilder argument; it starts the same
        // way, with a fresh consumer and a table without a class attribute.
        TagConsumer<String> output = StreamKt.createHTML(true, false);
        TABLE rootSpan = new TABLE(ApiKt.attributesMapOf("class", null), output);
        // Same guard as the other builders: the table must write into output, or the method throws
        // before starting any tag.
        if (rootSpan.getConsumer() != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        rootSpan.getConsumer().onTagStart(rootSpan);
        try {
            // Row 1 of 10. Each value comes from an AccountReport accessor called inside its value
            // cell's try, so an exception from an accessor is handled by that cell first.
            TR sectionSpan = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan.getConsumer().onTagStart(sectionSpan);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("Authentication status");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    textSpan2.text(accountReport.authenticationStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan.getConsumer().onTagError(sectionSpan, th);
                } catch (Throwable th2) {
                    sectionSpan.getConsumer().onTagEnd(sectionSpan);
                    throw th2;
                }
            }
            sectionSpan.getConsumer().onTagEnd(sectionSpan);
            TR sectionSpan2 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan2.getConsumer().onTagStart(sectionSpan2);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan2.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("Subscription type");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan2.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // The subscription type is written as accountReport returns it, with no
                    // mapping done here.
                    textSpan2.text(accountReport.subscriptionType());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan2.getConsumer().onTagError(sectionSpan2, th);
                } catch (Throwable th2) {
                    sectionSpan2.getConsumer().onTagEnd(sectionSpan2);
                    throw th2;
                }
            }
            sectionSpan2.getConsumer().onTagEnd(sectionSpan2);
            // Rows 3 to 5 describe the store subscription: its status, its billing interval and
            // its end time, each written exactly as the accessor returns it.
            TR sectionSpan3 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan3.getConsumer().onTagStart(sectionSpan3);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan3.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("PlayStore subscription status");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan3.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    textSpan2.text(accountReport.playStoreSubscriptionStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan3.getConsumer().onTagError(sectionSpan3, th);
                } catch (Throwable th2) {
                    sectionSpan3.getConsumer().onTagEnd(sectionSpan3);
                    throw th2;
                }
            }
            sectionSpan3.getConsumer().onTagEnd(sectionSpan3);
            TR sectionSpan4 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan4.getConsumer().onTagStart(sectionSpan4);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan4.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("PlayStore subscription interval");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan4.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    textSpan2.text(accountReport.playStoreSubscriptionInterval());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan4.getConsumer().onTagError(sectionSpan4, th);
                } catch (Throwable th2) {
                    sectionSpan4.getConsumer().onTagEnd(sectionSpan4);
                    throw th2;
                }
            }
            sectionSpan4.getConsumer().onTagEnd(sectionSpan4);
            TR sectionSpan5 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan5.getConsumer().onTagStart(sectionSpan5);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan5.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("PlayStore subscription ends at");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan5.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // The end time is written as text from the accessor; no date parsing or
                    // time-zone change happens in this method.
                    textSpan2.text(accountReport.playStoreSubscriptionEndsAt());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan5.getConsumer().onTagError(sectionSpan5, th);
                } catch (Throwable th2) {
                    sectionSpan5.getConsumer().onTagEnd(sectionSpan5);
                    throw th2;
                }
            }
            sectionSpan5.getConsumer().onTagEnd(sectionSpan5);
            // Row 6 shows the subscription provider's user identifier, which is separate from the
            // user identifier written in the last row.
            TR sectionSpan6 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan6.getConsumer().onTagStart(sectionSpan6);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan6.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("RevenueCat user Identifier");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan6.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    textSpan2.text(accountReport.revenueCatUserIdentifier());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan6.getConsumer().onTagError(sectionSpan6, th);
                } catch (Throwable th2) {
                    sectionSpan6.getConsumer().onTagEnd(sectionSpan6);
                    throw th2;
                }
            }
            sectionSpan6.getConsumer().onTagEnd(sectionSpan6);
            TR sectionSpan7 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan7.getConsumer().onTagStart(sectionSpan7);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan7.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("Nanoconsole Transfers");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan7.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // The URL is fetched inside the cell's try, so a failure while building it is
                    // handled by the cell, and the anchor is never started.
                    String nanoconsoleTransfersUrl = accountReport.nanoconsoleTransfersUrl();
                    // The anchor gets href from the report and target _blank so the link opens in
                    // a new browsing context; the null class value is dropped, leaving href and
                    // target as its only attributes.
                    A linkSpan = new A(ApiKt.attributesMapOf("href", nanoconsoleTransfersUrl, "target", "_blank", "class", null), textSpan2.getConsumer());
                    linkSpan.getConsumer().onTagStart(linkSpan);
                    try {
                        // The link text is fixed, so the URL itself appears only in the href
                        // attribute and not as visible text.
                        linkSpan.text("Find user's transfers in Nanoconsole");
                    } catch (Throwable th) {
                        try {
                            linkSpan.getConsumer().onTagError(linkSpan, th);
                        } catch (Throwable th2) {
                            linkSpan.getConsumer().onTagEnd(linkSpan);
                            throw th2;
                        }
                    }
                    // The anchor is ended before its cell, which keeps the a element nested inside
                    // the td in the markup.
                    linkSpan.getConsumer().onTagEnd(linkSpan);
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan7.getConsumer().onTagError(sectionSpan7, th);
                } catch (Throwable th2) {
                    sectionSpan7.getConsumer().onTagEnd(sectionSpan7);
                    throw th2;
                }
            }
            sectionSpan7.getConsumer().onTagEnd(sectionSpan7);
            TR sectionSpan8 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan8.getConsumer().onTagStart(sectionSpan8);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan8.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("Nanoconsole User");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan8.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // Row 8 builds a second link the same way, from a different accessor and with
                    // its own fixed text.
                    String nanoconsoleUserUrl = accountReport.nanoconsoleUserUrl();
                    A linkSpan2 = new A(ApiKt.attributesMapOf("href", nanoconsoleUserUrl, "target", "_blank", "class", null), textSpan2.getConsumer());
                    linkSpan2.getConsumer().onTagStart(linkSpan2);
                    try {
                        linkSpan2.text("Find user in Nanoconsole");
                    } catch (Throwable th) {
                        try {
                            linkSpan2.getConsumer().onTagError(linkSpan2, th);
                        } catch (Throwable th2) {
                            linkSpan2.getConsumer().onTagEnd(linkSpan2);
                            throw th2;
                        }
                    }
                    linkSpan2.getConsumer().onTagEnd(linkSpan2);
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan8.getConsumer().onTagError(sectionSpan8, th);
                } catch (Throwable th2) {
                    sectionSpan8.getConsumer().onTagEnd(sectionSpan8);
                    throw th2;
                }
            }
            sectionSpan8.getConsumer().onTagEnd(sectionSpan8);
            TR sectionSpan9 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan9.getConsumer().onTagStart(sectionSpan9);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan9.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("User email");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan9.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // The email is written as plain cell text, not as a mailto link.
                    textSpan2.text(accountReport.userEmail());
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan9.getConsumer().onTagError(sectionSpan9, th);
                } catch (Throwable th2) {
                    sectionSpan9.getConsumer().onTagEnd(sectionSpan9);
                    throw th2;
                }
            }
            sectionSpan9.getConsumer().onTagEnd(sectionSpan9);
            TR sectionSpan10 = new TR(ApiKt.attributesMapOf("class", null), rootSpan.getConsumer());
            sectionSpan10.getConsumer().onTagStart(sectionSpan10);
            try {
                TD textSpan = new TD(ApiKt.attributesMapOf("class", null), sectionSpan10.getConsumer());
                textSpan.getConsumer().onTagStart(textSpan);
                try {
                    textSpan.text("User identifier");
                } catch (Throwable th) {
                    try {
                        textSpan.getConsumer().onTagError(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.getConsumer().onTagEnd(textSpan);
                        throw th2;
                    }
                }
                textSpan.getConsumer().onTagEnd(textSpan);
                TD textSpan2 = new TD(ApiKt.attributesMapOf("class", null), sectionSpan10.getConsumer());
                textSpan2.getConsumer().onTagStart(textSpan2);
                try {
                    // String.valueOf turns the identifier into text: if userIdentifier() returns
                    // an object, a null result is written as the word null, and a number such as
                    // 42 is written as 42.
                    textSpan2.text(String.valueOf(accountReport.userIdentifier()));
                } catch (Throwable th) {
                    try {
                        textSpan2.getConsumer().onTagError(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.getConsumer().onTagEnd(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.getConsumer().onTagEnd(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan10.getConsumer().onTagError(sectionSpan10, th);
                } catch (Throwable th2) {
                    sectionSpan10.getConsumer().onTagEnd(sectionSpan10);
                    throw th2;
                }
            }
            // The tenth row is the last; after it the table is ended and its markup returned.
            sectionSpan10.getConsumer().onTagEnd(sectionSpan10);
        } catch (Throwable th) {
            try {
                // A Throwable that escaped all ten rows reaches here; if the handler returns, the
                // table is ended and a partial table is returned.
                rootSpan.getConsumer().onTagError(rootSpan, th);
            } catch (Throwable th2) {
                rootSpan.getConsumer().onTagEnd(rootSpan);
                throw th2;
            }
        }
        rootSpan.getConsumer().onTagEnd(rootSpan);
        // Returns the account table markup, which is built independently of the device and entries
        // tables.
        return (String) output.finalize();
    }
}
