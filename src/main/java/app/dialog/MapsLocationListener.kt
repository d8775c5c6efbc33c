/*
 * When the last-location task succeeds with a location, stores it in the maps view model and moves
 * the camera there, passing the enabled flag. A failed task or a null result changes nothing.
 */
package app.dialog

import android.location.Location
import com.pelnorel.android.shard.activity.MapsActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class MapsLocationListener(
    val activity: MapsActivity,
    val enabled: Boolean,
) : OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        if (!task.isSuccessful) return
        task.result?.also {
            activity.mapsViewModel.lastLocation = it

            activity.moveCameraToCurrentLocation(enabled)
        }
    }
}
