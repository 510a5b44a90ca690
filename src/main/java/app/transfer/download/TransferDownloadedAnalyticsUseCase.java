/*
 * Reports a finished download as one analytics event. trackDownload derives a download type from
 * the file count and two flags, gathers transfer-level values and one map per file into a
 * parameter map, stores it on the EventSchema field and passes a CustomContextEvent wrapping that
 * schema to the Tracker. The schema object is shared by every call, so each call overwrites its
 * params.
 */
package app.transfer.download;

import app.callbacks.MeasurePolicies;

import ck.Tracker;

import com.dorterel.transfer.core.models.Transfer;
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel;

import ek.EventSender;

import analytics2.CustomContextEvent;
import analytics2.EventSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsManager;

public final class TransferDownloadedAnalyticsUseCase {
    public final Tracker repository;
    public final EventSchema fileRepository;
    public final EventSender eventStore;
    public final AnalyticsManager preferences;

    public TransferDownloadedAnalyticsUseCase(Tracker tracker, EventSchema eventSchema, EventSender eventSender, AnalyticsManager analyticsManager) {
        this.repository = tracker;
        this.fileRepository = eventSchema;
        this.eventStore = eventSender;
        this.preferences = analyticsManager;
    }

    public final Object trackDownload(Transfer transfer, List<? extends TransferFileUIModel> list, boolean downloadAll, boolean alternateMode, Continuation<? super Unit> continuation) {
        // Download type code reported with the event
        int downloadType;
        // Checked in order: downloadAll without alternateMode gives 1 at any file count; otherwise
        // one file gives 2, or 3 with alternateMode; everything else, such as three files with
        // alternateMode or an empty list, gives 4.
        if (downloadAll && !alternateMode) {
            downloadType = 1;
        } else if (list.size() == 1 && !alternateMode) {
            downloadType = 2;
        } else if (list.size() == 1 && alternateMode) {
            downloadType = 3;
        } else {
            downloadType = 4;
        }
        Intrinsics.checkNotNullParameter(transfer, "transfer");
        Intrinsics.checkNotNullParameter(list, "files");
        HashMap<String, Object> params = new HashMap<>();
        params.put("transfer_id", transfer.getId());
        params.put("transfer_type", transfer.isLinkTransfer() ? "LINK" : "EMAIL");
        params.put("number_files", list.size());
        Iterator<? extends TransferFileUIModel> iterator = list.iterator();
        // Sums each file's size, a Long unboxed here, so a null size throws NullPointerException;
        // three files of 10, 20 and 30 give 60.
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getFileItem().getSize();
        }
        params.put("files_total_size", totalSize);
        params.put("download_type", MeasurePolicies.downloadTypeName(downloadType));
        // Sized to the list's length, since each file adds exactly one map holding its id, size
        // and extension.
        ArrayList<Object> fileEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TransferFileUIModel transferFileUIModel : list) {
            Pair[] pairs = new Pair[3];
            String id = transferFileUIModel.getFileItem().getId();
            pairs[0] = new Pair("", id);
            Long size = transferFileUIModel.getFileItem().getSize();
            pairs[1] = new Pair("size", size);
            String extension = transferFileUIModel.getFileItem().readFileExtension();
            pairs[2] = new Pair("extension", extension);
            fileEntries.add(MapsKt.mapOf(pairs));
        }
        params.put("files", fileEntries);
        EventSchema eventSchema = this.fileRepository;
        eventSchema.setParams(params);
        CustomContextEvent analyticsEvent = new CustomContextEvent(eventSchema);
        // If handleEvent suspends, its suspension marker is returned so the caller is resumed
        // later; otherwise the method finishes with Unit.
        Object objHandleEvent = this.repository.handleEvent(analyticsEvent, continuation);
        if (objHandleEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objHandleEvent;
        }
        return Unit.INSTANCE;
    }
}
