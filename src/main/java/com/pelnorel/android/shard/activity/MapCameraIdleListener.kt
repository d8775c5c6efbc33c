/*
 * On every camera idle event, clears the map, drops a flag marker at the point the camera is
 * centred on, stores the marker on the activity, and asks the activity to reverse-geocode that
 * point with an OnMapReadyAddressCallback.
 */
package com.pelnorel.android.shard.activity

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import jp.ecstudio.chatworkandroid.R

/**
 * MapsActivity.onMapReady(...)中のGoogleMapがcamera idle stateになった時のコールバック
 */
class MapCameraIdleListener(
    private val map: GoogleMap,
    private val activity: MapsActivity,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        addGpsFlagMarker(map, activity)
    }

    private fun addGpsFlagMarker(map: GoogleMap, activity: MapsActivity) {
        map.clear()
        val cameraPosition = map.cameraPosition.target

        activity.marker?.remove()
        val options = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_flag))
            .position(cameraPosition)
        // The marker is added through the activity's own map reference, so if mMap is null no new
        // marker is stored.
        activity.mMap?.let { activity.marker = it.addMarker(options) }

        activity.reverseGeocode(cameraPosition, OnMapReadyAddressCallback(activity))
    }
}
