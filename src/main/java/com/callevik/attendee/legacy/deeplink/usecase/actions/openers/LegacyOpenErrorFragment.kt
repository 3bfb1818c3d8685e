/*
 * Handles a link that could not be resolved by relaunching the app's launch activity with an error
 * banner message and, if one is given, a screen for that banner. Every path returns the no-op
 * action, because any navigation happens by starting the activity directly.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import com.callevik.attendee.R
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.qualifiers.ApplicationContext

class LegacyOpenErrorFragment @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val openNothing: LegacyOpenNothing
) {
    companion object

    operator fun invoke(
        uri: String,
        linkScreen: ScreenBuilder?
    ): DeepLinkAction {
        // When the context is a SimpleWrapperActivity, only an error is logged and nothing is
        // launched.
        if (context is SimpleWrapperActivity) {
            logger.e(
                feature = "LegacyOpenErrorFragment",
                message = "Tried to show error inside a SimpleWrapperActivity"
            )
            return openNothing()
        }
        return context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            val errorMessage = context.resources.getString(R.string.sparkpost_not_found_error_link)
            with(intent) {
                putExtra("error_banner_message", errorMessage)
                // CLEAR_TASK combined with NEW_TASK drops the existing back stack and starts the
                // launch activity as the root of a fresh task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                linkScreen?.let {
                    putExtra("error_banner_screen", it)
                }
                context.startActivity(this)
            }
            return openNothing()
        } ?: return openNothing()
    }

}
