/*
 * Contract for content that feeds byte ranges into several digests at once and reports its length.
 */
package app.playcore;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigests(MessageDigest[] digestsToUpdate, long offset, int length) throws IOException;

    long getLength();
}
