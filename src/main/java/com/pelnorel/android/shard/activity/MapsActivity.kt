/*
 * Lets the user pick a location on a map and return its address and a map link to the calling
 * screen. onCreate requests the map asynchronously. onMapReady configures it and keeps one marker
 * at the camera centre. Each time the camera stops, the centre is reverse-geocoded into the
 * address text. enableMyLocation, checkLocationSettings and startLocationUpdates form a chain that
 * asks for location permission, checks device settings and waits for one location fix, which moves
 * the camera; a denied permission resumes the chain through onRequestPermissionsResult using the
 * request code. setLocation geocodes the final centre, sets the result intent and finishes.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.dataBinding
import app.dialog.CallbackAdapter
import app.dialog.GeocodeCallback
import app.dialog.MapsLocationListener
import app.dialog.MapsLocationResultHandler
import app.dispatch.IntentExtras
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.legacy.databinding.ActivityMapsBinding
import com.pelnorel.android.shard.misc.WeakLocationCallback
import com.pelnorel.android.shard.viewmodel.MapsViewModel
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class MapsActivity : Hilt_MapsActivity(), OnMapReadyCallback {

    private val bindingDelegate = dataBinding<ActivityMapsBinding>()
    /**
     * Read by OnMapReadyAddressCallback to show each geocoded address.
     */
    val binding: ActivityMapsBinding by bindingDelegate

    /**
     * Holds lastLocation, so a fix already obtained survives recreation of the activity and is not
     * fetched again by enableMyLocation.
     */
    internal val mapsViewModel by viewModels<MapsViewModel>()

    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Handles a single fix: it stores the location, animates the camera to it, then unregisters
     * itself and clears the pending flag.
     */
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                mapsViewModel.lastLocation = result.lastLocation
                moveCameraToCurrentLocation(true)
                fusedLocationClient.removeLocationUpdates(weakLocationCallback)
                locationUpdatesPending = false
            }
        }
    }
    /**
     * True from the moment updates are requested until the first fix arrives; onStop and onStart
     * use it to pause and resume the request.
     */
    private var locationUpdatesPending = false
    /**
     * The object actually registered with the client; removal must pass this same lazy instance,
     * not locationCallback.
     */
    private val weakLocationCallback: WeakLocationCallback by lazy { WeakLocationCallback(locationCallback) }

    /**
     * Null until onMapReady, and every use goes through ?., so calls made earlier do nothing.
     */
    internal var mMap: GoogleMap? = null

    private var locationSettingsRequest: LocationSettingsRequest? = null
    /**
     * Built once by checkLocationSettings and reused by startLocationUpdates.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Assigned in onCreate, because activity result launchers must be registered before the
     * activity is started.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
        private set

    /**
     * Created on the first camera move and afterwards only repositioned.
     */
    internal var marker: Marker? = null

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Initial target shown until a device location is known, at zoom 15 with a 10 ms
        // animation.
        val defaultLatLng = LatLng(35.681395,139.767828)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 15f), 10, null)

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomControlsEnabled = false

            isCompassEnabled = false
            isScrollGesturesEnabled = true
            isMapToolbarEnabled = true
        }

        // Keeps exactly one marker pinned to the camera centre while the user pans.
        googleMap.setOnCameraMoveListener {
            val centerLatLng = googleMap.cameraPosition.target

            marker = if (marker != null) {
                marker?.position = centerLatLng
                marker
            } else {
                googleMap.addMarker(MarkerOptions().position(centerLatLng))
            }
        }

        googleMap.setOnCameraIdleListener {
            // Runs after every pan ends, so the address text always matches the pin.
            reverseGeocode(googleMap.cameraPosition.target, OnMapReadyAddressCallback(this@MapsActivity))
        }

        // May trigger a permission request, whose result resumes through request code 100.
        enableMyLocation()
    }

    fun moveCameraToCurrentLocation(animate: Boolean) {
        // Null when no fix is known, which makes the method a no-op; a known fix uses zoom 17,
        // closer than the default 15.
        val cu = mapsViewModel.lastLocation?.let{ location ->
            val latLng = LatLng(location.latitude, location.longitude)
            CameraUpdateFactory.newLatLngZoom(latLng, 17f)
        }

        cu?.let {
            if (animate) {
                mMap?.animateCamera(it)
            }
            else {
                mMap?.moveCamera(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        // If the fragment is not found, onMapReady never runs and mMap stays null.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = this.getString(R.string.map_title)
        }

        binding.run {
            // Re-runs the whole permission, settings and location chain, passing true as
            // isLocationPinMoved.
            mapFab.clicks()
                .onEach { checkLocationSettings(true) }
                .launchIn(lifecycleScope)


            // The layout and the view inside it trigger the same action.
            mapSetLocationLayout.clicks()
                .onEach { setLocation() }
                .launchIn(lifecycleScope)

            mapSetLocation.clicks()
                .onEach { setLocation() }
                .launchIn(lifecycleScope)
        }

        // MapsLocationResultHandler also serves as the failure listener for the settings check in
        // checkLocationSettings.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            MapsLocationResultHandler(this)
        )
    }

    // Returns the address and a map link of the camera target to the caller, then closes.
    private fun setLocation() {
        // Does nothing before the map is ready.
        mMap?.cameraPosition?.target?.let { latLng ->
            reverseGeocode(latLng) { address ->
                val url = "https://maps.google.com/maps?q=" + latLng.latitude + "," + latLng.longitude
                val intent = Intent()
                // With an empty address only the link is returned; otherwise the address, the link
                // and a newline after each.
                intent.putExtra("location", if (address.isEmpty()) "$url\n" else "$address\n$url\n")
                // Replaces the activity's own intent, which getIntent then passes to setResult.
                setIntent(intent)
                setResult(RESULT_OK, getIntent())
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pairs each requested permission with its grant result.
        with(permissions.zip(grantResults.toTypedArray())) {
            filter {
                (name, result) -> result == PackageManager.PERMISSION_GRANTED &&
                    (name == Manifest.permission.ACCESS_FINE_LOCATION || name == Manifest.permission.ACCESS_COARSE_LOCATION)
            }.run {
                // Granting either permission is enough: for example, fine location denied with
                // coarse granted leaves one pair, and the chain continues.
                if (this.isEmpty()) {
                    this@MapsActivity.showNotice(false, R.string.require_location_permission)
                    finish()
                }
                else {
                    // The request code selects which step of the chain resumes after the grant.
                    when (requestCode) {
                        PERMISSION_REQUEST_ACCESS_LOCATION_AND_MOVE_CAMERA -> enableMyLocation()
                        PERMISSION_REQUEST_ACCESS_LOCATION -> checkLocationSettings(false)
                        PERMISSION_REQUEST_ACCESS_LOCATION_AND_FETCH_ADDRESS -> startLocationUpdates()

                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts updates that onStop paused before the first fix arrived.
        if (locationUpdatesPending) {
            startLocationUpdates()
        }
    }

    override fun onResume() {
        super.onResume()
        mapsViewModel.tracker.sendLogMessage("maps_open")
    }

    override fun onStop() {
        // The flag is left true so that onStart can request updates again.
        if (locationUpdatesPending) {
            fusedLocationClient.removeLocationUpdates(weakLocationCallback)
        }
        super.onStop()
    }

    // Permissions

    fun hasLocationPermission(): Boolean {
        // Either fine or coarse location permission counts.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The callback receives an empty string when no address is found or an IOException is thrown.
     */
    fun reverseGeocode(latLng: LatLng, callback: (String) -> Unit) {
        val geocoder = Geocoder(this)
        try {
            // API 33 and later use the asynchronous path; older versions call the blocking
            // getFromLocation with at most one result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.reverseGeocode(geocoder, latLng.latitude, latLng.longitude, GeocodeCallback(this, callback))
            } else {
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.getOrNull(0)?.let {
                    val address = formatAddress(it)
                    callback(address)
                } ?: callback("")
            }
        } catch (e: IOException) {
            callback("")
        }
    }

    private fun enableMyLocation() {
        // When permission is held, a location is fetched only if none is cached yet.
        if (hasLocationPermission()) {
            mMap?.isMyLocationEnabled = true
            if (mapsViewModel.lastLocation == null) {
                checkLocationSettings(false)
            }
        }
        else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_REQUEST_ACCESS_LOCATION_AND_MOVE_CAMERA
            )
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_ACCESS_LOCATION_AND_MOVE_CAMERA = 100
        private const val PERMISSION_REQUEST_ACCESS_LOCATION = 101
        private const val PERMISSION_REQUEST_ACCESS_LOCATION_AND_FETCH_ADDRESS = 103

        internal fun formatAddress(address: Address): String {
            // If maxAddressLineIndex is -1 the range is empty and the result is "".
            return (0..address.maxAddressLineIndex)
                .map { address.getAddressLine(it) }
                .filter {
                    it.isNotBlank() && address.countryName != it
                }.joinToString("") {
                    it.replace("〒", "")
                }
        }
    }

    private fun checkLocationSettings(isLocationPinMoved: Boolean) {
        if (hasLocationPermission()) {
            // Hands the last known location to MapsLocationListener in parallel with the settings
            // check below.
            fusedLocationClient.lastLocation.addOnCompleteListener(MapsLocationListener(this, isLocationPinMoved))

            if (locationRequest == null) {
                // Requests high-accuracy updates every 10 s, and never more often than every 5 s.
                locationRequest = LocationRequest.Builder(10000L).apply {
                    setMinUpdateIntervalMillis(5000L)
                    setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                }.build()
            }

            // Built only once; setAlwaysShow asks for the settings prompt to be shown whenever the
            // check fails.
            locationSettingsRequest = locationSettingsRequest ?: locationRequest?.let { _locationRequest ->
                LocationSettingsRequest.Builder().apply {
                    addLocationRequest(_locationRequest)
                    setAlwaysShow(true)
                }.build()
            }

            // On success updates start; on failure MapsLocationResultHandler handles the result.
            locationSettingsRequest?.let { _locationSettingsRequest ->
                LocationServices.getSettingsClient(this@MapsActivity).checkLocationSettings(_locationSettingsRequest)
                    .addOnSuccessListener(CallbackAdapter(0) {
                    startLocationUpdates()
                })
                    .addOnFailureListener(MapsLocationResultHandler(this))
            }
        }
        else {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_REQUEST_ACCESS_LOCATION
            )
        }
    }

    internal fun startLocationUpdates() {
        if (hasLocationPermission()) {
            // Requires locationRequest, which is set by checkLocationSettings; before that, even
            // with permission granted, this does nothing. Updates are delivered on the main
            // looper.
            locationRequest?.let { _locationRequest ->
                locationUpdatesPending = true
                fusedLocationClient.requestLocationUpdates(_locationRequest,
                    weakLocationCallback,
                    Looper.getMainLooper())
            }
        }
        else {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_REQUEST_ACCESS_LOCATION_AND_FETCH_ADDRESS
            )
        }
    }
}
