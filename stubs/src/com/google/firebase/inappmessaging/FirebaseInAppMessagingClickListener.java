// Stand-in for Firebase In-App Messaging's click listener (firebase-inappmessaging, not served here).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage message);
}
