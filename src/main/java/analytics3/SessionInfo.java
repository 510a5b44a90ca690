/*
 * Holds one session's identifiers and builds a map of seven named properties from the constructor
 * arguments. Five of the arguments are passed to a_2.q, each with its name, before anything is
 * stored. previousSessionId is not passed and goes into the map as given.
 */
package analytics3;

import java.util.HashMap;

import uh.f_2;

import ko.a_2;

public final class SessionInfo implements f_2 {
    /**
     * Keys match the constructor argument names, except storage, which is stored under
     * storageMechanism. sessionIndex is boxed with Integer.valueOf.
     */
    public final HashMap properties;
    public final String sessionId;
    public final int sessionIndex;
    public final String storage;
    public final String userId;

    public SessionInfo(String firstEventId, String firstEventTimestamp, String sessionId, String previousSessionId, int sessionIndex, String userId, String storage) {
        a_2.q("firstEventId", firstEventId);
        a_2.q("firstEventTimestamp", firstEventTimestamp);
        a_2.q("sessionId", sessionId);
        a_2.q("userId", userId);
        a_2.q("storage", storage);
        this.sessionId = sessionId;
        this.sessionIndex = sessionIndex;
        this.userId = userId;
        this.storage = storage;
        HashMap hashMap = new HashMap();
        this.properties = hashMap;
        hashMap.put("firstEventId", firstEventId);
        hashMap.put("firstEventTimestamp", firstEventTimestamp);
        hashMap.put("sessionId", sessionId);
        hashMap.put("previousSessionId", previousSessionId);
        hashMap.put("sessionIndex", Integer.valueOf(sessionIndex));
        hashMap.put("userId", userId);
        hashMap.put("storageMechanism", storage);
    }
}
