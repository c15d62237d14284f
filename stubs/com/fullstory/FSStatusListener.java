// Stand-in for FullStory's session status callback interface (not served here).
package com.fullstory;

public interface FSStatusListener {
    void onFSDisabled(FSReason reason);

    void onFSError(FSReason error);

    void onSession(FSSessionData sessionData);

    void onSessionDisabled(FSReason reason);
}
