package com.callevik.shared.utilities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.R
import com.callevik.shared.fragments.LogoutFragment

class DialogUtils {
    companion object {
        /**
         * Neither back nor an outside tap closes this dialog; the caller has to dismiss it when
         * the work ends.
         */
        fun makeSpinnerDialog(context: Context, @StringRes contentId: Int): Dialog {
            val inflater = LayoutInflater.from(context)
            val dialogLayout = inflater.inflate(R.layout.custom_spinner_dialog, null, false)
            val titleView = dialogLayout.findViewById<TextView>(android.R.id.title)
            titleView.setText(contentId)

            val dialog = AlertDialog.Builder(context).setView(dialogLayout).setCustomTitle(null).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

        /**
         * Construct a simple alert dialog with an OK button using the Callevik brand assets and
         * common use scenarios in mind. Important dialogs like terms of service agreements should
         * probably use more complex dialogs with scrollable views, multiple buttons, etc.
         *
         * @param context the context
         * @param titleId title string resource
         * @param contentId content string resource
         * @return Non-null android AlertDialog
         */
        fun makeSimpleDialog(context: Context, titleId: Int, contentId: Int): Dialog {
            // Cancelable, and OK has no listener, so tapping it only dismisses the dialog.
            return CallevikDialogBuilder(context)
                .setTitle(titleId)
                .setMessage(contentId)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        }

        /**
         * Asks the user to confirm logging out; on confirm, logs it under [analyticsCategory] and
         * opens the logout screen as the main view, which clears the user's state.
         */
        fun promptForLogout(activity: Activity, analyticsCategory: AnalyticsCategory) {
            CallevikDialogBuilder(activity)
                .setMessage(R.string.logout_dialog_text)
                .setPositiveButton(R.string.logout_dialog_logout_button) {
                    Analytics.logAnalyticsEvent(activity, analyticsCategory, AnalyticsAction.LOGOUT)
                    LogoutFragment.screenBuilder().openAsMainView(activity)
                }
                .setNegativeButton(R.string.logout_dialog_cancel_button, null)
                .show()
        }
    }
}
