/*
 * Reads a fixed transfer-overview body with a Moshi built like the app's, maps it with
 * TransferOverviewMapper and checks the model's fields. The body carries a field the entity does
 * not declare, so a successful read shows that unknown fields are skipped. The body has no paid
 * field, and the model is expected to leave paid null.
 */
package transfer.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dorterel.transfer.core.api.adapters.ForceBooleanToIntAdapter;
import com.dorterel.transfer.core.api.responses.transferoverview.TransferOverviewEntity;
import com.dorterel.transfer.core.models.transferoverview.TransferOverview;
import com.dorterel.transfer.core.models.transferoverview.TransferOverviewFile;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class TransferOverviewMappingTest {

    // As the app's Moshi (app/di2/ServiceDefinition, kind 9); its last-resort reflective
    // KotlinJsonAdapterFactory is not needed here: every class read has a generated adapter.
    private final Moshi moshi = new Moshi.Builder().add(new ForceBooleanToIntAdapter()).build();

    /**
     * The transfer size 3072 equals the two file sizes 1024 + 2048, and expiry_in_seconds 604800
     * is 7 × 86400, seven days.
     */
    private static final String BODY = "{\"id\":\"t1\",\"from\":\"ann@example.com\",\"state\":\"downloadable\",\"size\":3072,"
            + "\"shortened_url\":\"https://short.example/t1\",\"security_hash\":\"h1\",\"password_protected\":false,"
            + "\"message\":\"hello\",\"display_name\":\"Holiday\",\"recommended_filename\":\"holiday.zip\","
            + "\"created_at\":\"2026-12-01T10:00:00Z\",\"uploaded_at\":\"2026-12-01T10:01:00Z\","
            + "\"expires_at\":\"2026-12-08T10:01:00Z\",\"expiry_in_seconds\":604800,\"number_link_downloads\":2,"
            + "\"files\":[{\"id\":\"f1\",\"name\":\"a.jpg\",\"size\":1024,\"item_type\":\"file\"},"
            + "{\"id\":\"f2\",\"name\":\"b.pdf\",\"size\":2048,\"item_type\":\"file\"}],"
            + "\"creator\":{\"auth0_user_id\":\"auth0|1\",\"email\":\"ann@example.com\"},"
            + "\"recipients\":[{\"id\":\"r1\",\"email\":\"bob@example.com\",\"security_hash\":\"rh1\",\"transfer_downloaded\":true}],"
            + "\"unknown_field\":{\"ignored\":true}}";

    @Test
    public void overviewBodyIsReadAndMappedToTheModel() throws Exception {
        TransferOverviewEntity entity = moshi.adapter(TransferOverviewEntity.class).fromJson(BODY);

        TransferOverview overview = TransferOverviewMapper.toTransferOverview(entity);

        assertEquals("t1", overview.getId());
        assertEquals("Holiday", overview.getDisplayName());
        assertEquals(3072L, overview.getSize());
        assertEquals(Arrays.asList("a.jpg", "b.pdf"),
                overview.getFiles().stream().map(TransferOverviewFile::getName).collect(Collectors.toList()));
        assertEquals(Arrays.asList(1024L, 2048L),
                overview.getFiles().stream().map(TransferOverviewFile::getSize).collect(Collectors.toList()));
        assertEquals("2026-12-08T10:01:00Z", overview.getExpiresAt());
        // Compared as a boxed Long, so the Object overload of assertEquals is used.
        assertEquals(Long.valueOf(604800L), overview.getExpiryInSeconds());
        assertEquals("auth0|1", overview.getCreator().getAuth0UserId());
        assertEquals("bob@example.com", overview.getRecipients().get(0).getEmail());
        assertNull(overview.getPaid());
        // false for this body, which lists one recipient.
        assertFalse(overview.isLinkTransfer());
        // The expected URL joins the transfer id with the first recipient's id and security hash,
        // in that order.
        assertEquals("https://sharing.example/downloads/t1/r1/rh1", overview.buildTransferUrl());
    }
}
