// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump, not served here).
// No consent service can be reached: consent stays unknown and no consent form is ever available.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    /** There is no form to load: always answers the failure listener. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        failureListener.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form available"));
    }
}
