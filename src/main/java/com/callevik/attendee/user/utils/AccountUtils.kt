/*
 * Provides account-screen helpers: one opens the image upload screen for a result under
 * RequestCode.IMAGE_UPLOAD. The other checks a change-password form and shows an error toast for
 * the first rule it breaks.
 */
package com.callevik.attendee.user.utils

import android.app.Activity
import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import com.callevik.attendee.R
import com.callevik.common.analytics.GACategory
import com.callevik.components.ui.ToastManager
import com.callevik.models.common.ImageResource
import com.callevik.shared.fragments.ImageUploadFragment
import com.callevik.shared.utilities.RequestCode

object AccountUtils {

    fun openImageUploader(activity: FragmentActivity?, gaCategory: GACategory, image: ImageResource?) {
        ImageUploadFragment
            .screenBuilder(gaCategory, image, true, 1f, true, null)
            .openForResult(activity, RequestCode.IMAGE_UPLOAD)
    }

    /**
     * Returns true only when all three fields are non-empty, the new password differs from the
     * current one and it equals the confirmation. A null activity skips the toast but still gives
     * false.
     */
    fun validatePasswordForm(currentPass: String, newPass: String?, confirmPass: String, activity: Activity?) : Boolean {
        // Emptiness is checked first, so current "a", new "" and confirm "a" gives the
        // empty-fields toast, not the identical one.
        if ( !newPass.isNullOrEmpty() &&
             currentPass.isNotEmpty() &&
             confirmPass.isNotEmpty()
        ) {
            // This check comes before the confirmation check, so "x", "x", "y" reports identical
            // passwords rather than a mismatch.
            if (currentPass == newPass) {
                activity?.let {
                    ToastManager.createToast(
                        context = activity,
                        message = SpannableString(activity.resources.getString(R.string.change_password_validation_identical)),
                        toastMode = ToastManager.ToastMode.ERROR,
                        duration = ToastManager.ToastDuration.SHORT
                    )
                }
            } else if (newPass != confirmPass) {
                activity?.let {
                    ToastManager.createToast(
                    context = activity,
                    message = SpannableString(activity.resources.getString(R.string.change_password_validation_diferent)),
                    toastMode = ToastManager.ToastMode.ERROR,
                    duration = ToastManager.ToastDuration.SHORT
                    )
                }
            } else {
                return true
            }
        } else {
            activity?.let {
                ToastManager.createToast(
                context = activity,
                message = SpannableString(activity.resources.getString(R.string.change_password_validation_empty)),
                toastMode = ToastManager.ToastMode.ERROR,
                duration = ToastManager.ToastDuration.SHORT
                )

            }
        }
        // Both error branches fall through to here after their toast.
        return false
    }
}
