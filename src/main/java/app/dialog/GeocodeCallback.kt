/*
 * Turns a geocoder lookup into one address string for the maps screen. The first result is
 * formatted, and an empty list or a null first entry gives an empty string.
 */
package app.dialog

import android.location.Address
import android.location.Geocoder
import com.pelnorel.android.shard.activity.MapsActivity

class GeocodeCallback(
    val activity: MapsActivity,
    val callback: (address: String) -> Unit,
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        if (addresses.isEmpty()) {
            callback("")
            return
        }

        // Only the first match is used, and any later matches are ignored.
        val address: Address? = addresses[0]

        if (address != null) {
            val addressText = MapsActivity.formatAddress(address)
            callback(addressText)
        } else callback("")
    }
}
