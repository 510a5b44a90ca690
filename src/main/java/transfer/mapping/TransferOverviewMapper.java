/*
 * Builds a TransferOverview model from a TransferOverviewEntity response. Files become
 * TransferOverviewFile objects and recipients become Recipient objects, each list kept in source
 * order, and the creator becomes a Creator. Unlike TransferEntityMapper, string fields are passed
 * through as they are, nulls included; only the total size gets a default, 0.
 */
package transfer.mapping;

import com.dorterel.transfer.core.api.responses.transferoverview.CreatorEntity;
import com.dorterel.transfer.core.api.responses.transferoverview.RecipientEntity;
import com.dorterel.transfer.core.api.responses.transferoverview.TransferOverviewEntity;
import com.dorterel.transfer.core.api.responses.transferoverview.TransferOverviewFileEntity;
import com.dorterel.transfer.core.models.transferoverview.Creator;
import com.dorterel.transfer.core.models.transferoverview.Recipient;
import com.dorterel.transfer.core.models.transferoverview.TransferOverview;
import com.dorterel.transfer.core.models.transferoverview.TransferOverviewFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransferOverviewMapper {

    public static TransferOverview toTransferOverview(TransferOverviewEntity transferOverviewEntity) {
        CreatorEntity creatorForId;
        CreatorEntity creatorForEmail;
        Intrinsics.checkNotNullParameter(transferOverviewEntity, "transferOverviewEntity");
        // getFiles and getRecipients are iterated directly, so neither may return null.
        List<TransferOverviewFileEntity> files = transferOverviewEntity.getFiles();
        ArrayList overviewFiles = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (TransferOverviewFileEntity transferOverviewFileEntity : files) {
            overviewFiles.add(new TransferOverviewFile(transferOverviewFileEntity.getId(), transferOverviewFileEntity.getName(), transferOverviewFileEntity.getSize(), transferOverviewFileEntity.getItemType()));
        }
        // A Creator is always built: when getCreator returns null, its id and email are both null
        // rather than the Creator being left out. getCreator is called once for each of the two
        // fields.
        Creator creatorModel = new Creator((creatorForId = transferOverviewEntity.getCreator()) != null ? creatorForId.getAuth0UserId() : null, (creatorForEmail = transferOverviewEntity.getCreator()) != null ? creatorForEmail.getEmail() : null);
        List<RecipientEntity> recipients = transferOverviewEntity.getRecipients();
        ArrayList recipientList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipients, 10));
        for (RecipientEntity recipientEntity : recipients) {
            // Each recipient's id, email, security hash and downloaded flag are copied unchanged.
            recipientList.add(new Recipient(recipientEntity.getId(), recipientEntity.getEmail(), recipientEntity.getSecurityHash(), recipientEntity.isTransferDownloaded()));
        }
        String id = transferOverviewEntity.getId();
        String from = transferOverviewEntity.getFrom();
        String state = transferOverviewEntity.getState();
        Long size = transferOverviewEntity.getSize();
        // The arguments are positional, so their order here must follow the TransferOverview
        // constructor exactly. A null size becomes 0L, while every other value, including paid and
        // expiryInSeconds, is passed as returned.
        return new TransferOverview(id, from, state, size != null ? size.longValue() : 0L, transferOverviewEntity.getShortenedUrl(), transferOverviewEntity.getSecurityHash(), transferOverviewEntity.isPasswordProtected(), transferOverviewEntity.getMessage(), transferOverviewEntity.getDisplayName(), transferOverviewEntity.getRecommendedFileName(), transferOverviewEntity.getCreatedAt(), transferOverviewEntity.getUploadedAt(), transferOverviewEntity.getExpiresAt(), transferOverviewEntity.getExpiryInSeconds(), transferOverviewEntity.getNumberLinkDownloads(), overviewFiles, creatorModel, recipientList, transferOverviewEntity.getPaid());
    }
}
