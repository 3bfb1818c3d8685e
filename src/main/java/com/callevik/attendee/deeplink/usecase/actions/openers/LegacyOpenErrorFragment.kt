/*
 * Reports a deep link the app cannot handle. It logs the uri as an error, then relaunches the
 * app's own launch activity in a fresh task carrying an error banner message and, optionally, a
 * screen to show with it. Whatever path it takes, it ends by returning the result of
 * LegacyOpenNothing.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.callevik.attendee.R
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LegacyOpenErrorFragment @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val openNothing: LegacyOpenNothing
) {

    companion object {
        private const val TAG = "LegacyOpenErrorFragment"
    }

    operator fun invoke(
        uri: String,
        linkScreen: ScreenBuilder? = null
    ): DeepLinkAction {
        logger.e(TAG, "Callevik deeplink not handle by the app: $uri")

        if (context is SimpleWrapperActivity) {
            logger.e(TAG, "Tried to show error inside a SimpleWrapperActivity")
            openNothing()
        }

        // getLaunchIntentForPackage returns null when the package has no launch activity. In that
        // case nothing is started and the LegacyOpenNothing result is returned at once.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return openNothing()

        val errorMessage = context.resources.getString(R.string.sparkpost_not_found_error_link)
        intent.putExtra("error_banner_message", errorMessage)

        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // removes the task's existing activities so the launch activity starts over.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The banner screen extra is added only when linkScreen is non-null.
        linkScreen?.let {
            intent.putExtra("error_banner_screen", it as Parcelable)
        }

        // The activity is started as a side effect before the LegacyOpenNothing result is
        // returned.
        context.startActivity(intent)
        return openNothing()
    }
}
