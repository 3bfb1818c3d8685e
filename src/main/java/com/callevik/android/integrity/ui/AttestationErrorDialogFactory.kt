/*
 * Builds alert dialogs for Play Store and Play Services problems found during attestation. Each
 * method returns a created dialog but does not show it, so the caller must call show(). Where a
 * dialog offers an action, its button passes a Play Store URL to playServicesIntentUseCase and
 * starts the returned intent from the injected context. A Close or OK button has an empty handler,
 * so clicking it only dismisses the dialog.
 */
package com.callevik.android.integrity.ui

import android.app.AlertDialog
import android.content.Context
import com.callevik.android.integrity.R
import com.callevik.android.integrity.domain.usecase.PlayServicesIntentUseCase
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * The context is an activity context because AlertDialog needs an activity window to display.
 */
class AttestationErrorDialogFactory @Inject constructor(
    @ActivityContext private val context: Context,
    private val playServicesIntentUseCase: PlayServicesIntentUseCase
) {
    /**
     * Sign In opens the Play Store apps page so the user can sign in there.
     */
    fun buildSignupPlayStore(): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.attestation_error_play_store_sign_in_needed_message)
            .setPositiveButton(R.string.sign_in) { _, _ ->
                context.startActivity(
                    playServicesIntentUseCase("https://play.google.com/store/apps")
                )
            }
            .setNegativeButton(R.string.close) { _, _ -> }
            .create()
    }

    /**
     * Offers no action: its single OK button only dismisses the dialog.
     */
    fun buildInstallPlaystore(): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.attestation_error_play_store_install_or_updated_needed_message)
            .setNegativeButton(R.string.ok) { _, _ -> }
            .create()
    }

    /**
     * Update opens the Play Store details page for Google Play Services.
     */
    fun buildUpdateGooglePlayServices(): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.attestation_error_play_services_updated_needed_message)
            .setPositiveButton(R.string.update) { _, _ ->
                context.startActivity(
                    playServicesIntentUseCase("https://play.google.com/store/apps/details?id=com.google.android.gms")
                )
            }
            .setNegativeButton(R.string.close) { _, _ -> }
            .create()
    }
}
