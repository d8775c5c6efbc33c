/*
 * Writes each geocoded address into the map screen's address text view.
 */
package com.pelnorel.android.shard.activity

internal class OnMapReadyAddressCallback(private val activity: MapsActivity): (String) -> Unit {
    override fun invoke(address: String) {
        activity.binding.addressText.text = address
    }
}
