/*
 * Handles the maps screen's location settings flow. A failed settings check with a resolvable
 * status launches the system resolution dialog through the activity's launcher. onActivityResult
 * handles an activity result: acceptance starts location updates, and cancellation shows a notice
 * that high accuracy is needed, then closes the screen. Other failure statuses either start
 * updates or close the screen directly.
 */
package app.dialog

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.MapsActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import jp.ecstudio.chatworkandroid.R

class MapsLocationResultHandler(
    val activity: MapsActivity,
) : ActivityResultCallback<ActivityResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                activity.startLocationUpdates()
            }
            Activity.RESULT_CANCELED -> {
                activity.showNotice(false, R.string.require_location_high_accuracy)
                activity.finish()
            }
        }
    }

    override fun onFailure(e: Exception) {
        // Exceptions that are not API exceptions give a null code, so no branch runs and nothing
        // happens.
        when ((e as? ApiException)?.statusCode) {
            // Every cast and step in the chain is null-safe, so an exception without a resolution
            // intent launches nothing. A send failure is swallowed, and the screen stays as it is.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    (e as? ResolvableApiException)?.resolution?.intentSender
                        ?.let { IntentSenderRequest.Builder(it) }
                        ?.build()
                        ?.let(activity.activityResultLauncher::launch)
                } catch (ignored: IntentSender.SendIntentException) {
                    // do nothing
                }
            }
            LocationSettingsStatusCodes.SUCCESS -> {
                activity.startLocationUpdates()
            }
            // When the settings cannot be changed, the screen closes without a notice, unlike a
            // cancelled resolution.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                activity.finish()
            }
        }
    }
}
