// Stand-in for Firebase In-App Messaging's impression listener (firebase-inappmessaging, not served here).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(InAppMessage message);
}
