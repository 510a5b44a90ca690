package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import app.events.ReportEvent;
import app.events.ReportSendEvent;
import app.session.JobHolder;
import app.user.UserStoreApi;
import auth.tokens.CredentialsPreferences;
import com.dorterel.transfer.R;
import com.dorterel.transfer.core.models.user.User;
import com.dorterel.transfer.core.utils.AppUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ReportIssueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("encrypted", Context.MODE_PRIVATE);
    private final User user = new User(4711, "ada@example.com", "Ada", "Lovelace", true, "", false, "", "7d",
            "free", Collections.emptyList(), null);

    @Before
    public void registerProviderAndMailApp() throws Exception {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // The manifest's FileProvider, declared here as the manifest declares it.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + ".provider";
        provider.name = FileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.applicationInfo = app.getApplicationInfo();
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        packageManager.addOrUpdateProvider(provider);
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        packageManager.addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "message/rfc822");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(mailApp, filter);
    }

    private ReportIssueViewModel viewModel() {
        UserStoreApi userStore = new UserStoreApi() {
            @Override
            public Flow dataFlow() {
                return FlowKt.flowOf(user);
            }

            @Override
            public Object readData(kotlin.coroutines.Continuation continuation) {
                return user;
            }

            @Override
            public Object updateUser(User updated, kotlin.coroutines.Continuation continuation) {
                return kotlin.Unit.INSTANCE;
            }
        };
        return new ReportIssueViewModel(new JobHolder(new CredentialsPreferences(prefs)), new AppUtils(app),
                new AppUtils(app), userStore, app);
    }

    @Test
    public void sendMailsTheDiagnosticsReportThroughTheProvider() throws Exception {
        ReportIssueViewModel viewModel = viewModel();
        viewModel.handleEvent(new ReportEvent(null));
        assertFalse(viewModel.isLoading().getValue());

        File[] reports = new File(app.getFilesDir(), "DiagnosticsReports").listFiles();
        assertEquals(1, reports.length);
        String html = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        assertTrue(html, html.contains("<td>ada@example.com</td>"));
        assertTrue(html, html.contains("<td>Device language</td>"));
        assertTrue(html, html.contains("(SDK 35)"));

        viewModel.handleEvent(new ReportSendEvent(R.string.app_report_issue_type_upload, "Upload stops at 50%"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("message/rfc822", intent.getType());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith(reports[0].getName()));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("Upload stops at 50%"));

        // Back on the screen right after sending, another send is refused.
        viewModel.handleEvent(new ReportEvent(null));
        assertTrue(viewModel.isLoading().getValue());
    }

    @Test
    public void anotherReportWithinFiveMinutesIsRefused() {
        ReportIssueViewModel viewModel = viewModel();
        prefs.edit().putLong("ENCRYPTED_PREF_REPORT_ISSUE_DATE_TIME", System.currentTimeMillis() - 60 * 1000L).apply();
        viewModel.handleEvent(new ReportEvent(null));
        assertTrue(viewModel.isLoading().getValue());

        prefs.edit().putLong("ENCRYPTED_PREF_REPORT_ISSUE_DATE_TIME", System.currentTimeMillis() - 6 * 60 * 1000L).apply();
        viewModel.handleEvent(new ReportEvent(null));
        assertFalse(viewModel.isLoading().getValue());
    }
}
