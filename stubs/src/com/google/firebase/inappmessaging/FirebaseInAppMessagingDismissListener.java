// Stand-in for Firebase In-App Messaging's dismiss listener (firebase-inappmessaging, not served here).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDismissListener {
    void messageDismissed(InAppMessage message);
}
