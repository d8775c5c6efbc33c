// Stand-in for Firebase In-App Messaging's display callbacks (firebase-inappmessaging, not served
// here): only the reason type that a display error is reported with.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingErrorReason {}
}
