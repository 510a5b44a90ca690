/*
 * Builds a Transfer model from a TransferEntity response, turning each FileEntity into a FileItem
 * in the same order. Missing optional values get defaults: absent strings become empty, absent
 * sizes and dimensions become 0, and an absent paid flag becomes false.
 */
package transfer.mapping;

import com.dorterel.transfer.core.api.responses.FileEntity;
import com.dorterel.transfer.core.api.responses.TransferEntity;
import com.dorterel.transfer.core.models.FileItem;
import com.dorterel.transfer.core.models.Transfer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferEntityMapper {

    /**
     * id, state, displayName, recommendedFileName and passwordProtected are passed through
     * unchanged, so a null there reaches the Transfer as null. getFiles must not return null,
     * since its result is iterated directly.
     */
    public static Transfer toTransfer(TransferEntity transferEntity) {
        Intrinsics.checkNotNullParameter(transferEntity, "transferEntity");
        String id = transferEntity.getId();
        String from = transferEntity.getFrom();
        if (from == null) {
            from = "";
        }
        List<FileEntity> files = transferEntity.getFiles();
        // The list is presized to the file count when files is a Collection, and to 10 otherwise.
        ArrayList fileItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (FileEntity fileEntity : files) {
            String fileId = fileEntity.getId();
            String name = fileEntity.getName();
            long size = fileEntity.getSize();
            Integer displayWidth = fileEntity.getDisplayWidth();
            // A file whose display width is null gets width 0, while a width of 640 stays 640.
            int width = displayWidth != null ? displayWidth.intValue() : 0;
            Integer displayHeight = fileEntity.getDisplayHeight();
            int height = displayHeight != null ? displayHeight.intValue() : 0;
            String previewUrl = fileEntity.getPreviewUrl();
            fileItems.add(new FileItem(fileId, name, size, width, height, previewUrl != null ? previewUrl : ""));
        }
        String expiresAt = transferEntity.getExpiresAt();
        if (expiresAt == null) {
            expiresAt = "";
        }
        String uploadedAt = transferEntity.getUploadedAt();
        if (uploadedAt == null) {
            uploadedAt = "";
        }
        String state = transferEntity.getState();
        Long transferSize = transferEntity.getSize();
        // A null transfer size maps to 0L.
        long sizeValue = transferSize != null ? transferSize.longValue() : 0L;
        String message = transferEntity.getMessage();
        String shortenedUrl;
        Boolean paid;
        return new Transfer(id, from, fileItems, expiresAt, uploadedAt, state, sizeValue, message == null ? "" : message, transferEntity.getDisplayName(), (shortenedUrl = transferEntity.getShortenedUrl()) == null ? "" : shortenedUrl, transferEntity.getRecommendedFileName(), transferEntity.getPasswordProtected(), (paid = transferEntity.getPaid()) != null ? paid.booleanValue() : false);
    }
}
