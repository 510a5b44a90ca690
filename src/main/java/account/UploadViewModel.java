package account;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;

import com.dorterel.transfer.core.utils.AppContextProvider;
import com.dorterel.transfer.core.utils.TransferFileUtils;

import flow.StateFlows;
import flow.UiStateFlow;

import functions.Function0Ref;

import java.io.File;
import java.io.IOException;
import java.util.List;

import results.UploadState;

import scopes.LaunchHandle;
import scopes.SubscriptionResult;

import snapshot.ObservableList;

import strings.UrlBuilder;

import typography.CoroutineLauncher;

/**
 * Tracks pending and failed URIs alongside one upload state that starts and resets to INITIAL.
 */
public final class UploadViewModel extends ViewModel {

    public final AppContextProvider fileManager;

    public final TransferFileUtils contentResolverHelper;

    public final UiStateFlow stateFlow;

    public final ObservableList pendingUris;

    public final ObservableList failedUris;

    public UploadViewModel(AppContextProvider fileManager, TransferFileUtils contentResolverHelper) {
        this.fileManager = fileManager;
        this.contentResolverHelper = contentResolverHelper;
        this.stateFlow = StateFlows.of(UploadState.INITIAL);
        this.pendingUris = new ObservableList();
        this.failedUris = new ObservableList();
    }

    /**
     * The lists are cleared before the state returns to INITIAL, so an INITIAL state never comes
     * with leftover URIs.
     */
    public final void resetState() {
        this.pendingUris.clear();
        this.failedUris.clear();
        this.stateFlow.setValue(UploadState.INITIAL);
    }
    public final Uri createTempPhotoUri() throws IOException {
        AppContextProvider fileManager = this.fileManager;
        // The post-increment gives each call in this process a new prefix, e.g. tmpPhoto_0, then
        // tmpPhoto_1.
        String prefix = UrlBuilder.join("tmpPhoto_", fileManager.photoCounter++);
        Context context = fileManager.context;
        File file = File.createTempFile(prefix, ".png", context.getCacheDir());
        try {
            // createTempFile has already created the file, so this returns false; the finally
            // still marks it for deletion at exit.
            file.createNewFile();
        } finally {
            file.deleteOnExit();
        }
        // The authority is the package name plus ".provider". FileProvider throws if no provider
        // with that authority covers the cache directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Overwrites any earlier value, so only the latest photo URI is kept.
        fileManager.lastPhotoUri = uri;
        return uri;
    }

    /**
     * Uploads the whole list in one launched block and forwards both callbacks unchanged.
     */
    public final LaunchHandle uploadPhotos(List uris, Function0Ref onSuccess, Function0Ref onFailure) {
        UriBatchUploader block = new UriBatchUploader(this, uris, onSuccess, onFailure, null);
        return CoroutineLauncher.launch(SubscriptionResult.scopeOf(this), null, 0, block, 3);
    }

    public final LaunchHandle sendFile(boolean bool, Uri uri, Function0Ref onSuccess, Function0Ref onFailure) {
        // The flag is passed to SingleUriUploader without being interpreted here.
        SingleUriUploader block = new SingleUriUploader(bool, this, uri, onSuccess, onFailure, null);
        return CoroutineLauncher.launch(SubscriptionResult.scopeOf(this), null, 0, block, 3);
    }
}
