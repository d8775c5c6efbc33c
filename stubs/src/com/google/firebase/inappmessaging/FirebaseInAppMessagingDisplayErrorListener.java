// Stand-in for Firebase In-App Messaging's displayerror listener (firebase-inappmessaging, not served here).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayErrorListener {
    void displayErrorEncountered(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason);
}
