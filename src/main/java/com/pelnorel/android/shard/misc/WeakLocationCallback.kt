/*
 * Forwards location results to a weakly held callback, so results are dropped once that callback
 * has been garbage collected.
 */
package com.pelnorel.android.shard.misc

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.WeakReference

class WeakLocationCallback(locationCallback: LocationCallback) : LocationCallback() {

    private val callbackRef = WeakReference(locationCallback)

    override fun onLocationResult(result: LocationResult) {
        callbackRef.get()?.onLocationResult(result)
    }
}
