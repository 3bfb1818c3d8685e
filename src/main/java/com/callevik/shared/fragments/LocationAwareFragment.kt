package com.callevik.shared.fragments

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.location.models.LocationViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * This **[Fragment]** works with location permissions and settings.
 *
 * It requests for permissions, and normally verifies the settings configuration
 * (shows a popup asking the user to change their settings to a permitted configuration).
 *
 */
abstract class LocationAwareFragment<T : ViewDataBinding> : CommonFragment<T>() {

    val locationViewModel: LocationViewModel by activityViewModels()

    private lateinit var permissionRequestLauncher: ActivityResultLauncher<String>

    private lateinit var settingsResolverLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Both launchers must be registered here, before the fragment is started, because
     * registerForActivityResult rejects registration after that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissionRequestListener()
        registerSettingsResolverListener()
    }

    /**
     * A granted permission only leads on to the settings check; the fragment is told that all is
     * well only once the settings pass too.
     */
    private fun registerPermissionRequestListener() {
        permissionRequestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                // Handle Permission granted/rejected
                if (isGranted) {
                    checkForCorrectGPSSettings()
                } else {
                    onLocationPermissionsDenied()
                }
            }
    }

    /**
     * Result codes other than OK and CANCELED are ignored, so no callback fires for them.
     */
    private fun registerSettingsResolverListener() {
        settingsResolverLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        onLocationPermissionsGrantedAndSettingsOk()
                    }
                    Activity.RESULT_CANCELED -> {
                        onLocationSettingsReconfigurationDeclined()
                    }
                }
            }
    }

    /**
     * Requests permissions for [Manifest.permission.ACCESS_FINE_LOCATION].
     *
     * If the permission is denied, [onLocationPermissionsDenied] is called; if it is granted,
     * the location settings are checked and [onLocationPermissionsGrantedAndSettingsOk] or
     * [onLocationSettingsReconfigurationDeclined] may follow.
     */
    fun launchLocationPermissionRequest() {
        // Throws if called before onCreate, since the launcher is lateinit and is only set there.
        permissionRequestLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Checks that the device settings can serve the view model's location request; a failure hands
     * off to the resolution attempt, which reports a decline when it cannot be resolved.
     */
    private fun checkForCorrectGPSSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationViewModel.locationRequest)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        // These listeners are tied to no lifecycle, so a result arriving after the fragment has
        // gone away still calls the hooks.
        task.addOnSuccessListener {
            // All location settings are satisfied. The client can initialize
            // location requests here.
            onLocationPermissionsGrantedAndSettingsOk()
        }.addOnFailureListener { exception ->
            attemptToResolveSettingsConfiguration(exception)
        }
    }

    /**
     * Only a resolvable failure opens the system settings dialog. Any other failure is reported
     * as a declined reconfiguration.
     */
    private fun attemptToResolveSettingsConfiguration(exception: Exception) {
        if (exception is ResolvableApiException) {
            // A failure to launch the resolution is logged and swallowed, and no callback follows.
            try {
                val intentSender = exception.resolution
                settingsResolverLauncher.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            } catch (sendEx: Exception) {
                ELog.e("There was a problem resolving the location settings.", sendEx)
            }
        } else {
            onLocationSettingsReconfigurationDeclined()
        }
    }

    /**
     * Called if the user declined the modification of their settings when asked.
     */
    abstract fun onLocationSettingsReconfigurationDeclined()

    /**
     * Called if the user rejected granting permission to access their location.
     */
    abstract fun onLocationPermissionsDenied()

    /**
     * Called if all the required permissions have been granted, and the device's configuration
     * is considered adequate
     */
    abstract fun onLocationPermissionsGrantedAndSettingsOk()
}
