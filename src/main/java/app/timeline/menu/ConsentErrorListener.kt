/*
 * Logs consent failures for the ad view. A failed consent-info update and a failed form load are
 * reported the same way: as a RuntimeException carrying the form error's message, tagged CwAdView,
 * with the error code in the text. adView.logger must be a LoggerImpl, or either callback throws
 * ClassCastException.
 */
package app.timeline.menu

import com.pelnorel.android.shard.LoggerImpl
import com.pelnorel.android.shard.view.CwAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentErrorListener(
    val adView: CwAdView
) : ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (adView.logger as LoggerImpl).log(
            RuntimeException(formError.message),
            "CwAdView",
            true,
            "Error code = ${formError.errorCode}"
        )
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        (adView.logger as LoggerImpl).log(
            RuntimeException(formError.message),
            "CwAdView",
            true,
            "Error code = ${formError.errorCode}"
        )
    }
}
