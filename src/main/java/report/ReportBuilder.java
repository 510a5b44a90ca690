package report;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.e_2;
import com.dorterel.transfer.R;

import html.HtmlTags;
import html.LinkSpan;
import html.RootSpan;
import html.SectionSpan;
import app.thunk.TagScope;
import html.TextSpan;

import htmlstream.ScopeProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import model.AccountReport;
import model.DeviceReport;
import model.ReportRow;

import streams.StreamUtils;

/** Builds the HTML parts of the report. */
public final class ReportBuilder {

    public final Context application;

    public ReportBuilder(Application application) {
        this.application = application;
    }

    /** Renders the device details as label/value rows. */
    public static final String buildDeviceSummary(ReportBuilder reportBuilder, DeviceReport deviceReport) throws Throwable {
        TagScope output = ScopeProvider.create();
        RootSpan rootSpan = new RootSpan(e_2.q("class", null), output);
        TagScope scope = rootSpan.consumer;
        if (scope != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        scope.enter(rootSpan);
        try {
            SectionSpan sectionSpan = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope = sectionSpan.consumer;
            sectionScope.enter(sectionSpan);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("App version");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionScope);
                TagScope valueScope = textSpan2.consumer;
                valueScope.enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.appVersion);
                } catch (Throwable th) {
                    try {
                        valueScope.fail(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.exit(textSpan2);
                        throw th2;
                    }
                }
                valueScope.exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope.fail(sectionSpan, th);
                } catch (Throwable th2) {
                    sectionScope.exit(sectionSpan);
                    throw th2;
                }
            }
            sectionScope.exit(sectionSpan);
            SectionSpan sectionSpan2 = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope2 = sectionSpan2.consumer;
            sectionScope2.enter(sectionSpan2);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope2);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("System");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionScope2);
                TagScope valueScope = textSpan2.consumer;
                valueScope.enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.system);
                } catch (Throwable th) {
                    try {
                        valueScope.fail(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.exit(textSpan2);
                        throw th2;
                    }
                }
                valueScope.exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope2.fail(sectionSpan2, th);
                } catch (Throwable th2) {
                    sectionScope2.exit(sectionSpan2);
                    throw th2;
                }
            }
            sectionScope2.exit(sectionSpan2);
            SectionSpan sectionSpan3 = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope3 = sectionSpan3.consumer;
            sectionScope3.enter(sectionSpan3);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope3);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("Device");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionScope3);
                TagScope valueScope = textSpan2.consumer;
                valueScope.enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.device);
                } catch (Throwable th) {
                    try {
                        valueScope.fail(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.exit(textSpan2);
                        throw th2;
                    }
                }
                valueScope.exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope3.fail(sectionSpan3, th);
                } catch (Throwable th2) {
                    sectionScope3.exit(sectionSpan3);
                    throw th2;
                }
            }
            sectionScope3.exit(sectionSpan3);
            SectionSpan sectionSpan4 = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope4 = sectionSpan4.consumer;
            sectionScope4.enter(sectionSpan4);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope4);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("Device language");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionScope4);
                TagScope valueScope = textSpan2.consumer;
                valueScope.enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.deviceLanguage);
                } catch (Throwable th) {
                    try {
                        valueScope.fail(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.exit(textSpan2);
                        throw th2;
                    }
                }
                valueScope.exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope4.fail(sectionSpan4, th);
                } catch (Throwable th2) {
                    sectionScope4.exit(sectionSpan4);
                    throw th2;
                }
            }
            sectionScope4.exit(sectionSpan4);
            SectionSpan sectionSpan5 = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope5 = sectionSpan5.consumer;
            sectionScope5.enter(sectionSpan5);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope5);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("Free space");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        labelScope.exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionScope5);
                TagScope valueScope = textSpan2.consumer;
                valueScope.enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.freeSpace);
                } catch (Throwable th) {
                    try {
                        valueScope.fail(textSpan2, th);
                    } catch (Throwable th2) {
                        valueScope.exit(textSpan2);
                        throw th2;
                    }
                }
                valueScope.exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope5.fail(sectionSpan5, th);
                } catch (Throwable th2) {
                    sectionScope5.exit(sectionSpan5);
                    throw th2;
                }
            }
            sectionScope5.exit(sectionSpan5);
            SectionSpan sectionSpan6 = new SectionSpan(e_2.q("class", null), scope);
            TagScope sectionScope6 = sectionSpan6.consumer;
            sectionScope6.enter(sectionSpan6);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionScope6);
                TagScope labelScope = textSpan.consumer;
                labelScope.enter(textSpan);
                try {
                    textSpan.text("Network type");
                } catch (Throwable th) {
                    try {
                        labelScope.fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                labelScope.exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan6.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.networkType());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionScope6.fail(sectionSpan6, th);
                } catch (Throwable th2) {
                    sectionScope6.exit(sectionSpan6);
                    throw th2;
                }
            }
            sectionScope6.exit(sectionSpan6);
            SectionSpan sectionSpan7 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan7.scope().enter(sectionSpan7);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan7.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Battery level");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan7.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.batteryLevel());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan7.scope().fail(sectionSpan7, th);
                } catch (Throwable th2) {
                    sectionSpan7.scope().exit(sectionSpan7);
                    throw th2;
                }
            }
            sectionSpan7.scope().exit(sectionSpan7);
            SectionSpan sectionSpan8 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan8.scope().enter(sectionSpan8);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan8.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Probably rooted device");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan8.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(deviceReport.rootedStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan8.scope().fail(sectionSpan8, th);
                } catch (Throwable th2) {
                    sectionSpan8.scope().exit(sectionSpan8);
                    throw th2;
                }
            }
            sectionSpan8.scope().exit(sectionSpan8);
        } catch (Throwable th) {
            try {
                scope.fail(rootSpan, th);
            } catch (Throwable th2) {
                scope.exit(rootSpan);
                throw th2;
            }
        }
        scope.exit(rootSpan);
        return (String) output.result();
    }

    /** Renders each row as a label/value pair. */
    public static final String buildEntries(ReportBuilder reportBuilder, List<ReportRow> list) throws Throwable {
        TagScope output = ScopeProvider.create();
        RootSpan rootSpan = new RootSpan(e_2.q("class", null), output);
        TagScope scope = rootSpan.consumer;
        if (scope != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        scope.enter(rootSpan);
        try {
            Iterator<ReportRow> it = list.iterator();
            while (it.hasNext()) {
                ReportRow next = it.next();
                SectionSpan sectionSpan = new SectionSpan(e_2.q("class", null), scope);
                TagScope scope2 = sectionSpan.consumer;
                scope2.enter(sectionSpan);
                try {
                    TextSpan textSpan = new TextSpan(e_2.q("class", null), scope2);
                    TagScope scope3 = textSpan.consumer;
                    scope3.enter(textSpan);
                    try {
                        textSpan.text(next.label);
                    } catch (Throwable th) {
                        try {
                            scope3.fail(textSpan, th);
                        } catch (Throwable th2) {
                            scope3.exit(textSpan);
                            throw th2;
                        }
                    }
                    scope3.exit(textSpan);
                    TextSpan textSpan2 = new TextSpan(e_2.q("class", null), scope2);
                    TagScope scope4 = textSpan2.consumer;
                    scope4.enter(textSpan2);
                    try {
                        textSpan2.text(next.value);
                    } catch (Throwable th) {
                        try {
                            scope4.fail(textSpan2, th);
                        } catch (Throwable th2) {
                            scope4.exit(textSpan2);
                            throw th2;
                        }
                    }
                    scope4.exit(textSpan2);
                } catch (Throwable th) {
                    try {
                        scope2.fail(sectionSpan, th);
                    } catch (Throwable th2) {
                        scope2.exit(sectionSpan);
                        throw th2;
                    }
                }
                scope2.exit(sectionSpan);
            }
        } catch (Throwable th) {
            try {
                scope.fail(rootSpan, th);
            } catch (Throwable th2) {
                scope.exit(rootSpan);
                throw th2;
            }
        }
        scope.exit(rootSpan);
        return (String) output.result();
    }

    /** Reads the report stylesheet from the raw resources. */
    public static final String readStyleResource(ReportBuilder reportBuilder, Context context) throws IOException {
        InputStream openRawResource = context.getResources().openRawResource(R.raw.dr_style);
        ko.a_2.p("context.resources.openRawResource(R.raw.dr_style)", openRawResource);
        int maxOf = Math.max(8192, openRawResource.available());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(maxOf);
        StreamUtils.copy(openRawResource, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        ko.a_2.p("buffer.toByteArray()", byteArray);
        return new String(byteArray, pr.a_2.a);
    }

    /** Renders the account and subscription details, with links to the user's data. */
    public static String buildAccountSummary(AccountReport accountReport) throws Throwable {
        TagScope output = ScopeProvider.create();
        RootSpan rootSpan = new RootSpan(e_2.q("class", null), output);
        if (rootSpan.scope() != output) {
            throw new IllegalArgumentException("Wrong exception");
        }
        rootSpan.scope().enter(rootSpan);
        try {
            SectionSpan sectionSpan = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan.scope().enter(sectionSpan);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Authentication status");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.authenticationStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan.scope().fail(sectionSpan, th);
                } catch (Throwable th2) {
                    sectionSpan.scope().exit(sectionSpan);
                    throw th2;
                }
            }
            sectionSpan.scope().exit(sectionSpan);
            SectionSpan sectionSpan2 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan2.scope().enter(sectionSpan2);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan2.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Subscription type");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan2.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.subscriptionType());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan2.scope().fail(sectionSpan2, th);
                } catch (Throwable th2) {
                    sectionSpan2.scope().exit(sectionSpan2);
                    throw th2;
                }
            }
            sectionSpan2.scope().exit(sectionSpan2);
            SectionSpan sectionSpan3 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan3.scope().enter(sectionSpan3);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan3.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("PlayStore subscription status");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan3.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.playStoreSubscriptionStatus());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan3.scope().fail(sectionSpan3, th);
                } catch (Throwable th2) {
                    sectionSpan3.scope().exit(sectionSpan3);
                    throw th2;
                }
            }
            sectionSpan3.scope().exit(sectionSpan3);
            SectionSpan sectionSpan4 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan4.scope().enter(sectionSpan4);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan4.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("PlayStore subscription interval");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan4.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.playStoreSubscriptionInterval());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan4.scope().fail(sectionSpan4, th);
                } catch (Throwable th2) {
                    sectionSpan4.scope().exit(sectionSpan4);
                    throw th2;
                }
            }
            sectionSpan4.scope().exit(sectionSpan4);
            SectionSpan sectionSpan5 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan5.scope().enter(sectionSpan5);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan5.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("PlayStore subscription ends at");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan5.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.playStoreSubscriptionEndsAt());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan5.scope().fail(sectionSpan5, th);
                } catch (Throwable th2) {
                    sectionSpan5.scope().exit(sectionSpan5);
                    throw th2;
                }
            }
            sectionSpan5.scope().exit(sectionSpan5);
            SectionSpan sectionSpan6 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan6.scope().enter(sectionSpan6);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan6.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("RevenueCat user Identifier");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan6.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.revenueCatUserIdentifier());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan6.scope().fail(sectionSpan6, th);
                } catch (Throwable th2) {
                    sectionSpan6.scope().exit(sectionSpan6);
                    throw th2;
                }
            }
            sectionSpan6.scope().exit(sectionSpan6);
            SectionSpan sectionSpan7 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan7.scope().enter(sectionSpan7);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan7.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Nanoconsole Transfers");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan7.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    String nanoconsoleTransfersUrl = accountReport.nanoconsoleTransfersUrl();
                    int i = HtmlTags.linkTag;
                    LinkSpan linkSpan = new LinkSpan(e_2.r("href", nanoconsoleTransfersUrl, "target", "_blank", "class", null), textSpan2.scope());
                    linkSpan.scope().enter(linkSpan);
                    try {
                        linkSpan.text("Find user's transfers in Nanoconsole");
                    } catch (Throwable th) {
                        try {
                            linkSpan.scope().fail(linkSpan, th);
                        } catch (Throwable th2) {
                            linkSpan.scope().exit(linkSpan);
                            throw th2;
                        }
                    }
                    linkSpan.scope().exit(linkSpan);
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan7.scope().fail(sectionSpan7, th);
                } catch (Throwable th2) {
                    sectionSpan7.scope().exit(sectionSpan7);
                    throw th2;
                }
            }
            sectionSpan7.scope().exit(sectionSpan7);
            SectionSpan sectionSpan8 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan8.scope().enter(sectionSpan8);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan8.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("Nanoconsole User");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan8.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    String nanoconsoleUserUrl = accountReport.nanoconsoleUserUrl();
                    int i2 = HtmlTags.linkTag;
                    LinkSpan linkSpan2 = new LinkSpan(e_2.r("href", nanoconsoleUserUrl, "target", "_blank", "class", null), textSpan2.scope());
                    linkSpan2.scope().enter(linkSpan2);
                    try {
                        linkSpan2.text("Find user in Nanoconsole");
                    } catch (Throwable th) {
                        try {
                            linkSpan2.scope().fail(linkSpan2, th);
                        } catch (Throwable th2) {
                            linkSpan2.scope().exit(linkSpan2);
                            throw th2;
                        }
                    }
                    linkSpan2.scope().exit(linkSpan2);
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan8.scope().fail(sectionSpan8, th);
                } catch (Throwable th2) {
                    sectionSpan8.scope().exit(sectionSpan8);
                    throw th2;
                }
            }
            sectionSpan8.scope().exit(sectionSpan8);
            SectionSpan sectionSpan9 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan9.scope().enter(sectionSpan9);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan9.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("User email");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan9.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(accountReport.userEmail());
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan9.scope().fail(sectionSpan9, th);
                } catch (Throwable th2) {
                    sectionSpan9.scope().exit(sectionSpan9);
                    throw th2;
                }
            }
            sectionSpan9.scope().exit(sectionSpan9);
            SectionSpan sectionSpan10 = new SectionSpan(e_2.q("class", null), rootSpan.scope());
            sectionSpan10.scope().enter(sectionSpan10);
            try {
                TextSpan textSpan = new TextSpan(e_2.q("class", null), sectionSpan10.scope());
                textSpan.scope().enter(textSpan);
                try {
                    textSpan.text("User identifier");
                } catch (Throwable th) {
                    try {
                        textSpan.scope().fail(textSpan, th);
                    } catch (Throwable th2) {
                        textSpan.scope().exit(textSpan);
                        throw th2;
                    }
                }
                textSpan.scope().exit(textSpan);
                TextSpan textSpan2 = new TextSpan(e_2.q("class", null), sectionSpan10.scope());
                textSpan2.scope().enter(textSpan2);
                try {
                    textSpan2.text(String.valueOf(accountReport.userIdentifier()));
                } catch (Throwable th) {
                    try {
                        textSpan2.scope().fail(textSpan2, th);
                    } catch (Throwable th2) {
                        textSpan2.scope().exit(textSpan2);
                        throw th2;
                    }
                }
                textSpan2.scope().exit(textSpan2);
            } catch (Throwable th) {
                try {
                    sectionSpan10.scope().fail(sectionSpan10, th);
                } catch (Throwable th2) {
                    sectionSpan10.scope().exit(sectionSpan10);
                    throw th2;
                }
            }
            sectionSpan10.scope().exit(sectionSpan10);
        } catch (Throwable th) {
            try {
                rootSpan.scope().fail(rootSpan, th);
            } catch (Throwable th2) {
                rootSpan.scope().exit(rootSpan);
                throw th2;
            }
        }
        rootSpan.scope().exit(rootSpan);
        return (String) output.result();
    }
}
