package app.transfer.download;

import app.callbacks.MeasurePolicies;

import ck.Tracker;

import com.dorterel.transfer.core.models.Transfer;
import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel;

import ek.EventSender;

import analytics2.AnalyticsEvent;
import analytics2.AnalyticsTracker;
import analytics2.EventSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import qo.o_2;

import ro.b0_2;
import ro.r_2;

import download.TrackDownloadContinuation;

import vl.AnalyticsManager;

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

    public final Object trackDownload(Transfer transfer, List<? extends TransferFileUIModel> list, boolean downloadAll, boolean alternateMode, TrackDownloadContinuation continuation) {
        // Download type code reported with the event
        int downloadType;
        if (downloadAll && !alternateMode) {
            downloadType = 1;
        } else if (list.size() == 1 && !alternateMode) {
            downloadType = 2;
        } else if (list.size() == 1 && alternateMode) {
            downloadType = 3;
        } else {
            downloadType = 4;
        }
        ko.a_2.q("transfer", transfer);
        ko.a_2.q("files", list);
        HashMap<String, Object> params = new HashMap<>();
        params.put("transfer_id", transfer.getId());
        params.put("transfer_type", transfer.isLinkTransfer() ? "LINK" : "EMAIL");
        params.put("number_files", list.size());
        Iterator<? extends TransferFileUIModel> iterator = list.iterator();
        long totalSize = 0L;
        while (iterator.hasNext()) {
            totalSize += iterator.next().getFileItem().getSize();
        }
        params.put("files_total_size", totalSize);
        params.put("download_type", MeasurePolicies.downloadTypeName(downloadType));
        ArrayList<Object> fileEntries = new ArrayList<>(r_2.w1(list));
        for (TransferFileUIModel transferFileUIModel : list) {
            qo.g_2[] pairs = new qo.g_2[3];
            String id = transferFileUIModel.getFileItem().getId();
            pairs[0] = new qo.g_2("", id);
            Long size = transferFileUIModel.getFileItem().getSize();
            pairs[1] = new qo.g_2("size", size);
            String extension = transferFileUIModel.getFileItem().readFileExtension();
            pairs[2] = new qo.g_2("extension", extension);
            fileEntries.add(b0_2.o0(pairs));
        }
        params.put("files", fileEntries);
        EventSchema eventSchema = this.fileRepository;
        eventSchema.setParams(params);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventSchema);
        Object objHandleEvent = ((AnalyticsTracker) this.repository).handleEvent(analyticsEvent, continuation);
        if (objHandleEvent == vo.a_2.COROUTINE_SUSPENDED) {
            return objHandleEvent;
        }
        return o_2.a;
    }
}
