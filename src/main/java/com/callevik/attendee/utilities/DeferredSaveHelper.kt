/*
 * Remembers a like or follow that a logged-out user attempted, so that it can be applied after
 * they log in. markSaved either applies the change at once through reallySave, or stores the
 * object, category and label in the mutable fields and opens the login prompt. A later
 * checkForSave call uses those fields, saves with a snackbar and clears them. reallySave updates
 * the Room save state, logs analytics and schedules a network sync. A follow made without a
 * snackbar can also open the notification opt-in dialog, and the dialog listeners clear the shared
 * fields when the user cancels.
 */
package com.callevik.attendee.utilities

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.DeferredLikeReminderDialogBinding
import com.callevik.attendee.databinding.DeferredSaveEventDialogBinding
import com.callevik.attendee.databinding.DeferredSaveProfileDialogBinding
import com.callevik.attendee.databinding.FollowNotificationDialogBinding
import com.callevik.attendee.networktasks.SaveStateNetworkTask
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.kotlin.roundCorners
import com.callevik.models.common.Experiment
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.network.ApiObject
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.database.JanusDao
import com.callevik.shared.database.PushPreferenceDao
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.ui.SnackbarTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.Analytics.GAAction
import com.callevik.shared.utilities.Analytics.GAAction.FOLLOW_ORGANIZER
import com.callevik.shared.utilities.Analytics.GAAction.LIKE_EVENT
import com.callevik.shared.utilities.Analytics.GAAction.MODAL_ACCEPT
import com.callevik.shared.utilities.Analytics.GAAction.MODAL_CANCEL
import com.callevik.shared.utilities.Analytics.GAAction.OPT_IN_ACCEPTED
import com.callevik.shared.utilities.Analytics.GAAction.OPT_IN_DECLINED
import com.callevik.shared.utilities.Analytics.GAAction.OPT_IN_DISPLAYED
import com.callevik.shared.utilities.Analytics.GAAction.UNFOLLOW_ORGANIZER
import com.callevik.shared.utilities.Analytics.GAAction.UNLIKE_EVENT
import com.callevik.shared.utilities.Analytics.GACategory
import com.callevik.shared.utilities.Analytics.GACategory.ONBOARDING
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.NotificationsHelper.PushChannel
import com.callevik.shared.utilities.showColorExtractedImage
import java.util.Date

class DeferredSaveHelper {

    /**
     * Pending object waiting for login; null means nothing is deferred. The save paths handle only
     * DestinationEvent and DestinationProfile, and any other type throws.
     */
    var toSave: ApiObject? = null
    var gaCategory: GACategory? = null
    var label: String? = null

    /**
     * Attempt to mark the provided object as saved.  If we are not logged in, show a modal
     * explaining the benefits of being logged in, then deferring the save.  Runs network tasks to
     * sync save state if needed.
     */
    fun markSaved(activity: SimpleWrapperActivity, toSave: ApiObject, gaCategory: GACategory, label: String, saved: Boolean, locationOnPage: String? = null) {
        // Logged in: apply now with notify false, so no snackbar is shown and a new follow may
        // lead to the opt-in prompt.
        if (AuthUtils.isLoggedIn(activity)) {
            reallySave(activity, toSave, gaCategory, label, saved, false, locationOnPage)
        } else {
            // The event attempt passes the public object id, while the profile attempt passes
            // locationOnPage in its place.
            if (toSave is DestinationEvent) {
                Analytics.logGAEvent(activity, gaCategory, GAAction.LIKE_EVENT_ATTEMPT, label, toSave.getPublicObjectId())
            } else if (toSave is DestinationProfile) {
                Analytics.logGAEvent(activity, gaCategory, GAAction.FOLLOW_ORGANIZER_ATTEMPT, label, null, locationOnPage)
            }
            // The fields must be set before showLoginPrompt, which returns early on a null toSave
            // and reads it to pick the layout. The saved flag is not kept, and checkForSave later
            // applies the object with saved = true.
            this.toSave = toSave
            this.gaCategory = gaCategory
            this.label = label
            showLoginPrompt(activity)
        }
    }

    /**
     * Checks to see if there is anything to save, and if possible, saves it.
     *
     * Returns whether we actually saved something, to determine whether or not to refresh the UI
     */
    fun checkForSave(activity: SimpleWrapperActivity): Boolean {
        // Local copies let the null checks smart-cast the mutable properties.
        val toSave = toSave
        val gaCategory = gaCategory
        if (toSave == null || gaCategory == null) {
            ELog.i("Nothing to save")
            return false
        }
        // Still logged out: only toSave is dropped, and that alone makes every later call fail the
        // first check and return false.
        if (!AuthUtils.isLoggedIn(activity)) {
            ELog.i("Not logged in")
            this.toSave = null
            return false
        }
        // notify = true shows a snackbar and, for a follow, skips the opt-in dialog; label may be
        // null at this point.
        reallySave(activity, toSave, gaCategory, label, true, true)
        // Clearing after the save stops a repeated call from saving the same object twice.
        this.toSave = null
        label = null
        this.gaCategory = null
        return true
    }

    /*
     * Does like/follow logging, updates the save state table, and schedules a sync task
     */
    fun reallySave(activity: SimpleWrapperActivity, toSave: ApiObject, gaCategory: GACategory, label: String?, saved: Boolean, notify: Boolean,
                   locationOnPage: String? = null) {
        if (toSave is DestinationEvent) {
            // The local table is updated before the sync is scheduled, so SaveStateNetworkTask has
            // the new state to send.
            AttendeeRoom.instance.saveStateDao.markSaved(toSave, saved)
            val action = if (saved) LIKE_EVENT else UNLIKE_EVENT
            Analytics.logGAEvent(activity, gaCategory, action, label, toSave.getPublicObjectId())
            if (notify) {
                val message = activity.getString(R.string.event_details_save_complete, toSave.getName())
                SnackbarTools.newInstance(activity, message).show()
            }
        } else if (toSave is DestinationProfile) {
            AttendeeRoom.instance.saveStateDao.markFollowed(toSave, saved)
            val action = if (saved) FOLLOW_ORGANIZER else UNFOLLOW_ORGANIZER
            Analytics.logGAEvent(activity, gaCategory, action, label, null, locationOnPage)
            // Only new follows bump the local follow counter; unfollows leave it alone.
            if (saved) {
                logFollowCount(activity)
            }
            if (notify) {
                val message = activity.getString(R.string.profile_save_complete, toSave.getName())
                SnackbarTools.newInstance(activity, message).show()
            }
            // Example: a logged-in follow through markSaved (saved true, notify false) can show
            // the opt-in dialog, while the same follow through checkForSave (notify true) shows
            // only the snackbar.
            if (saved && !notify) {
                showFollowNotificationPrompt(activity, gaCategory)
            }
        } else {
            throw IllegalArgumentException("Can't save object of class ${toSave.javaClass}")
        }
        // Both supported types reach this line, and unsupported types throw before it.
        SaveStateNetworkTask.syncSoon(activity.applicationContext)
    }

    /**
     * Builds the onboarding dialog for whatever toSave holds. If toSave is null, no dialog
     * appears.
     */
    fun showLoginPrompt(activity: SimpleWrapperActivity) {
        val toSave = toSave ?: return
        val dialogContentView: View
        val context: Context = activity
        val inflater = LayoutInflater.from(context)

        if (toSave is DestinationEvent) {
            Analytics.logGAScreen(context, "OnboardingLike", toSave.getPublicObjectId())
            val binding = DeferredSaveEventDialogBinding.inflate(inflater, null, false)
            binding.eventImageView.roundCorners()
            binding.eventName.text = activity.getString(R.string.dialog_save_event_title, toSave.getName())
            transitionNameCompat(binding.eventImageView, toSave.getEventImageName())
            binding.eventImageView.showColorExtractedImage(null, toSave.getImage(), toSave.getDestinationId())
            dialogContentView = binding.root
        } else if (toSave is DestinationProfile) {
            Analytics.logGAScreen(context, "OnboardingFollow")
            val binding = DeferredSaveProfileDialogBinding.inflate(inflater, null, false)
            binding.image.setProfileImage(toSave)
            binding.profile = toSave
            dialogContentView = binding.root
        } else {
            throw AssertionError("Unknown saved object type ${toSave.javaClass}")
        }

        // The dialog is created before the listeners are attached so that each click handler can
        // dismiss it.
        val dialog = AlertDialog.Builder(context).setView(dialogContentView).create()
        // Accept keeps the pending fields, so a checkForSave call after login can still apply the
        // object.
        dialogContentView.findViewById<View>(R.id.button_get_started).setOnClickListener {
            // actionLabel is read before anything is cleared, so it still shows Like or Follow for
            // the pending object.
            Analytics.logGAEvent(it.context, ONBOARDING, MODAL_ACCEPT, actionLabel, null)
            dialog.dismiss()
            LoginFragment.screenBuilder(false, null, GACategory.LOGIN).open(activity)
        }

        // Cancel drops the pending object, and a later checkForSave then returns false.
        dialogContentView.findViewById<View>(R.id.cancel_button).setOnClickListener {
            Analytics.logGAEvent(it.context, ONBOARDING, MODAL_CANCEL, actionLabel, null)
            this.toSave = null
            this.label = null
            this.gaCategory = null
            dialog.dismiss()
        }

        // Back press or an outside tap (enabled below) runs this path. Dismissing through a button
        // does not call the cancel listener, so MODAL_CANCEL is logged only once.
        dialog.setOnCancelListener {
            Analytics.logGAEvent(activity, ONBOARDING, MODAL_CANCEL, actionLabel, null)
            this.toSave = null
            this.label = null
            this.gaCategory = null
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Logged out user had saved something, but wasn't signed in.  Show a short follow up with them.
     * TODO: Track interactions with dialog
     */
    fun showDeferredLikeReminder(activity: FragmentActivity) {
        val context: Context = activity
        val inflater = LayoutInflater.from(context)

        // Both buttons only dismiss the dialog, and neither reads nor clears the pending fields.
        val binding = DeferredLikeReminderDialogBinding.inflate(inflater, null, false)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.buttonGetStarted.setOnClickListener { dialog.dismiss() }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows follow notification optin, but only under the following condiitons:
     *  - They haven't been asked for optin yet
     *  - Notifications haven't already been enabled
     *  - The experiment is enabled
     */
    fun showFollowNotificationPrompt(activity: SimpleWrapperActivity, gaCategory: GACategory) {
        val context: Context = activity

        // Three gates are checked in order, and each one logs its reason and returns without
        // showing anything.
        if (SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG)) {
            ELog.i("Not showing follow notification dialog - already seen it")
            return
        }

        if (!JanusDao.isEnabled(Experiment.EXP_EB_79259_NOTIFICATION_ANDROID)) {
            ELog.i("Not showing follow notification dialog - experiment not enabled")
            return
        }

        if (PushPreferenceDao.get().isEnabled(context, PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH)) {
            ELog.i("Not showing follow notification dialog - notifications already enabled")
            return
        }

        // The seen flag is stored before the dialog is shown, so closing it without choosing still
        // keeps it from appearing again.
        SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG, true)

        val inflater = LayoutInflater.from(context)

        val binding = FollowNotificationDialogBinding.inflate(inflater, null, false)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()

        // label here is the helper's field, not a parameter.
        Analytics.logGAEvent(context, gaCategory, OPT_IN_DISPLAYED, label)
        binding.cancelButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, OPT_IN_DECLINED, label)
            dialog.dismiss()
        }
        binding.noButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, OPT_IN_DECLINED, label)
            dialog.dismiss()
        }
        binding.yesButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, OPT_IN_ACCEPTED, label)
            // Accept records the checkpoint and turns on the follow-publish push channel, which is
            // the same channel the gate above checks.
            JanusDao.recordCheckpoint(activity, "android_accepted_follow_modal", true)
            PushPreferenceDao.get().setEnabled(PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH, true)
            dialog.dismiss()
        }
        // A cancel by back press or outside tap is logged as a decline, just like the buttons.
        dialog.setOnCancelListener {
            Analytics.logGAEvent(activity, gaCategory, OPT_IN_DECLINED, label)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Any non-event value of toSave, including null, gives "Follow".
     */
    private val actionLabel: String
        get() {
            val toSave = toSave
            return if (toSave is DestinationEvent) "Like" else "Follow"
        }

    /**
     * Keeps a persisted count of follows and logs time-based milestones for early follows.
     */
    private fun logFollowCount(context: Context) {
        var followCount = SettingsUtils.getInteger(context, SettingsUtils.IntegerKey.LOCAL_FOLLOW_COUNT)
        // The incremented count is stored before the threshold check, so follows past the limit
        // still keep counting.
        followCount++
        SettingsUtils.setInteger(context, SettingsUtils.IntegerKey.LOCAL_FOLLOW_COUNT, followCount)
        val installTimestamp = SettingsUtils.getLong(context, SettingsUtils.LongKey.INSTALL_TIMESTAMP)
        // Whole days since install, floored: 36 hours after install gives 1.5, which floors to 1.
        val daysSinceInstall = kotlin.math.floor((Date().time - installTimestamp) / (1000.0 * 60 * 60 * 24)).toInt()
        // Only follows 1 to 9 made within 31 days are logged. Example: the third follow on day 2
        // logs action "Follow-03" with label "2 Day".
        if (followCount < 10 && daysSinceInstall <= 31) {
            Analytics.logGARawEvent(context, GACategory.TIME_BASED, String.format("Follow-%02d", followCount), "$daysSinceInstall Day", null, null, null)
        }
    }
}
