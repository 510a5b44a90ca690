/*
 * Keeps the picked files and their transfer infos in Compose snapshot lists, so composables that
 * read them recompose on change. The upload outcome sits in a StateFlow. Uploads run as coroutines
 * in the view model scope through uploader blocks that receive this view model. createTempPhotoUri
 * makes an empty cache file and exposes it as a content URI.
 */
package account;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dorterel.transfer.core.utils.AppContextProvider;
import com.dorterel.transfer.core.utils.TransferFileUtils;

import com.dorterel.transfer.core.models.transfercontent.SendTransferInfoUIModel;
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import state.UploadOutcome;
import state.UploadState;

/**
 * Tracks the picked files and their transfer infos alongside one upload state that starts and resets to INITIAL.
 */
public final class UploadViewModel extends ViewModel {

    public final AppContextProvider provider;

    public final TransferFileUtils contentResolverHelper;

    /**
     * Holds the current UploadOutcome; collectors see each new value set on it, including the
     * INITIAL reset.
     */
    public final MutableStateFlow<UploadOutcome> state;

    public final SnapshotStateList<TransferFileUIModel> files;

    public final SnapshotStateList<SendTransferInfoUIModel> sendInfos;

    public UploadViewModel(AppContextProvider fileManager, TransferFileUtils contentResolverHelper) {
        this.provider = fileManager;
        this.contentResolverHelper = contentResolverHelper;
        this.state = StateFlowKt.MutableStateFlow(UploadState.INITIAL);
        this.files = new SnapshotStateList<>();
        this.sendInfos = new SnapshotStateList<>();
    }

    /**
     * The lists are cleared before the state returns to INITIAL, so an INITIAL state never comes
     * with leftover files.
     */
    public final void resetState() {
        this.files.clear();
        this.sendInfos.clear();
        this.state.setValue(UploadState.INITIAL);
    }
    /**
     * Throws IOException when the temp file cannot be created in the cache directory.
     */
    public final Uri createTempPhotoUri() throws IOException {
        AppContextProvider fileManager = this.provider;
        // Post-increment: the prefix uses the current count, then the counter advances. For
        // example, a count of 3 gives "tmpPhoto_3" and leaves 4 for the next call.
        String prefix = "tmpPhoto_" + fileManager.pendingCount++;
        Context context = fileManager.context;
        File file = File.createTempFile(prefix, ".png", context.getCacheDir());
        try {
            file.createNewFile();
        } finally {
            // Runs even if createNewFile throws, so the file is always registered for deletion
            // when the JVM exits.
            file.deleteOnExit();
        }
        // The authority must match a FileProvider declared as the package name plus ".provider".
        // getUriForFile throws IllegalArgumentException if the cache file is not under one of its
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Records the URI on the shared provider, overwriting any earlier one.
        fileManager.selectedUri = uri;
        return uri;
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when this ViewModel is cleared. The
     * returned Job lets callers cancel or await it earlier.
     */
    public final Job uploadPhotos(List<Uri> uris, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        UriBatchUploader block = new UriBatchUploader(this, uris, onSuccess, onFailure);
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> block.invoke(continuation));
    }

    /**
     * Same launch pattern as uploadPhotos, for one URI; the flag is passed unchanged to
     * SingleUriUploader.
     */
    public final Job sendFile(boolean bool, Uri uri, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        SingleUriUploader block = new SingleUriUploader(bool, this, uri, onSuccess, onFailure);
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> block.invoke(continuation));
    }
}
