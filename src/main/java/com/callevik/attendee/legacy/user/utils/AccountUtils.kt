/*
 * Helpers for account screens that open the image-upload screen for a result and check a
 * change-password form before it is sent. Validation stops at the first rule that fails, shows a
 * short error toast for that rule when an activity is given, and returns false. Only a form that
 * passes every rule returns true.
 */
package com.callevik.attendee.legacy.user.utils

import android.app.Activity
import android.text.SpannableString

import androidx.fragment.app.FragmentActivity

import com.callevik.attendee.R
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.common.ImageResource
import com.callevik.shared.fragments.ImageUploadFragment
import com.callevik.shared.utilities.RequestCode

object AccountUtils {

    /**
     * Opens the image uploader for the given image.
     */
    fun openImageUploader(activity: FragmentActivity?, analyticsCategory: AnalyticsCategory, image: ImageResource?) {
        // The screen opens for a result under RequestCode.IMAGE_UPLOAD, so the caller can match
        // the returned result by that code.
        ImageUploadFragment.screenBuilder(
            analyticsCategory,
            image,
            true,
            1.0f,
            true,
            null
        ).openForResult(activity, RequestCode.IMAGE_UPLOAD)
    }

    fun validatePasswordForm(currentPass: String, newPass: String?, confirmPass: String, activity: Activity?): Boolean {
        // The order of checks decides which toast appears: with current "a", new "a" and confirm
        // "b", the identical-password error is shown, not the mismatch one, and any empty field is
        // reported before either.
        return if (newPass.isNullOrEmpty() || currentPass.isEmpty() || confirmPass.isEmpty()) {
            // A null activity skips the toast, but the result is still false.
            activity?.let {
                LegacyToastManager.createToast(
                    it,
                    SpannableString(it.resources.getString(R.string.change_password_validation_empty)),
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.SHORT
                )
            }
            false
        } else if (currentPass == newPass) {
            activity?.let {
                LegacyToastManager.createToast(
                    it,
                    SpannableString(it.resources.getString(R.string.change_password_validation_identical)),
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.SHORT
                )
            }
            false
        } else if (newPass != confirmPass) {
            activity?.let {
                LegacyToastManager.createToast(
                    it,
                    SpannableString(it.resources.getString(R.string.change_password_validation_diferent)),
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.SHORT
                )
            }
            false
        } else {
            true
        }
    }
}
