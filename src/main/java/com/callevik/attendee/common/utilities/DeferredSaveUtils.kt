/*
 * Records a like on an event or a follow on an organizer right away when the user is logged in, or
 * holds one such request until a later login check replays it. markSaved is the entry point: it
 * either calls reallySave directly or logs an attempt event and keeps the request in the three
 * mutable fields. checkForSave reads those fields, replays the request through reallySave and
 * clears them. reallySave writes the local state, logs analytics, may show a toast, and starts
 * SaveStateSync using the injected remote use cases. For a new follow it may also count follows
 * and show a one-time push opt-in dialog.
 */
package com.callevik.attendee.common.utilities

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import com.callevik.android.feature.bookmarks.domain.model.BookmarkError
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizer
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerLocal
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizer
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerLocal
import com.callevik.android.language.core.Either
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveState
import com.callevik.attendee.databinding.FollowNotificationDialogBinding
import com.callevik.attendee.sync.SaveStateSync
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.ui.ToastManager
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.database.PushPreferenceDao
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.NotificationsHelper
import com.callevik.shared.utilities.Tweak
import java.util.Date
import javax.inject.Inject
import kotlin.math.floor

/**
 * This is a utils Object that allows any class to perform a deferred save.
 * This class is used to store a save that may or may not happen upon login.
 */
class DeferredSaveUtils @Inject constructor(
    // region Dependencies
    val followOrganizerLocal: FollowOrganizerLocal,
    val unfollowOrganizerLocal: UnfollowOrganizerLocal,
    val likeEvent: LikeEvent,
    val dislikeEvent: DislikeEvent,
    val followOrganizer: FollowOrganizer,
    val unfollowOrganizer: UnfollowOrganizer
    // endregion Dependencies
) {

    /**
     * These three fields hold the single pending request; a later markSaved call while logged out
     * overwrites them, so only the newest request is kept.
     */
    var toSave: BookmarkModel? = null
    var gaCategory: GACategory? = null
    var label: String? = null

    /**
     * The saved flag and locationOnPage are used only on the logged-in path; the logged-out path
     * stores neither.
     */
    suspend fun markSaved(
        activity: SimpleWrapperActivity,
        toSave: BookmarkModel,
        gaCategory: GACategory,
        label: String?,
        saved: Boolean,
        locationOnPage: String? = null
    ) {
        if (AuthUtils.isLoggedIn(activity)) {
            // With notify false no toast is shown, and a successful follow can go on to the opt-in
            // prompt.
            reallySave(activity, toSave, gaCategory, label, saved, false, locationOnPage) // reallySave should only be called once we are sure the user is logged in.
        } else {
            // log attempt for the normal GA events.
            when (toSave) {
                is BookmarkModel.Event -> {
                    Analytics.logGAEvent(activity, gaCategory, GAAction.LIKE_EVENT_ATTEMPT, label, toSave.id)
                }
                is BookmarkModel.User -> {
                    Analytics.logGAEvent(
                        activity,
                        gaCategory,
                        GAAction.FOLLOW_ORGANIZER_ATTEMPT,
                        label,
                        locationOnPage = locationOnPage
                    )
                }
            }

            // Because saved is not stored, checkForSave always replays the request as a like or
            // follow, never as an unlike or unfollow.
            this.toSave = toSave
            this.gaCategory = gaCategory
            this.label = label
        }
    }

    /**
     * Returns true only when a pending request existed and the user is now logged in; after a
     * successful replay all three fields are cleared so the request cannot run twice.
     */
    suspend fun checkForSave(activity: SimpleWrapperActivity): Boolean {
        if (toSave != null && gaCategory != null) {
            if (AuthUtils.isLoggedIn(activity)) {
                // The replay passes saved=true and notify=true, so the user gets a completion
                // toast and a replayed follow never opens the opt-in prompt.
                reallySave(activity, toSave!!, gaCategory!!, label, true, true)
                this.toSave = null
                this.label = null
                this.gaCategory = null
                return true
            } else {
                ELog.i("Not logged in")
                // Only toSave is cleared here, which is enough to make the next call take the
                // nothing-to-save branch.
                this.toSave = null
                return false
            }
        } else {
            ELog.i("Nothing to save")
            return false
        }
    }

    /**
     * Events and organizers follow different paths. Events are written straight to Room.
     * Organizers go through the local follow use cases, whose Either result decides between
     * logging the follow or falling back.
     */
    suspend fun reallySave(
        activity: SimpleWrapperActivity,
        toSave: BookmarkModel,
        gaCategory: GACategory,
        label: String?,
        saved: Boolean,
        notify: Boolean,
        locationOnPage: String? = null
    ) {
        // In the event branch, the Room event row is updated only if it already exists, but a
        // SaveState row is always written so the sync can send the change later.
        when (toSave) {
            is BookmarkModel.Event -> {
                // manually mark the insertion.
                val entity = AttendeeRoom.instance.destinationEventDao.getEvent(toSave.id)

                // Update room in case it exists
                if (entity != null) {
                    AttendeeRoom.instance.destinationEventDao.insert(
                        entity.copy(
                            liked = saved
                        )
                    )
                }
                AttendeeRoom.instance.saveStateDao.saveState(SaveState.forEvent(toSave.id, saved, false))
                val action = if (saved) GAAction.LIKE_EVENT else GAAction.UNLIKE_EVENT
                Analytics.logGAEvent(activity, gaCategory, action, label, toSave.id)
                if (notify) {
                    ToastManager.createToast(
                        activity,
                        SpannableString(activity.getString(R.string.event_details_save_complete, toSave.name)),
                        ToastManager.ToastMode.INFO
                    ).duration(
                        ToastManager.ToastDuration.SHORT
                    )
                }
                // The event branch starts its own sync and returns, so the sync at the end of the
                // method runs only for organizers.
                SaveStateSync.sync(
                    activity.applicationContext,
                    likeEvent,
                    dislikeEvent,
                    followOrganizer,
                    unfollowOrganizer
                )
                return
            }
            is BookmarkModel.User -> {
                // If the local follow/unfollow fails, the failure is logged when logged in;
                // otherwise the request goes through markSaved and is stored as the pending
                // deferred save.
                when (val result = followOrganizer(toSave.id, saved)) {
                    is Either.Left -> if (AuthUtils.isLoggedIn(activity)) {
                        ELog.i("Local follow update failed")
                    } else {
                        // A null label becomes an empty string. Since markSaved rechecks login,
                        // this stores the follow as the pending request rather than calling
                        // reallySave again.
                        markSaved(activity, toSave, gaCategory, label ?: "", saved, locationOnPage)
                    }
                    is Either.Right -> {
                        val action = if (saved) GAAction.FOLLOW_ORGANIZER else GAAction.UNFOLLOW_ORGANIZER
                        Analytics.logGAEvent(activity, gaCategory, action, label, locationOnPage = locationOnPage)
                        // Only a new follow is counted; unfollows do not change the local follow
                        // count.
                        if (saved) {
                            // Log follow value GA metrics
                            logFollowCount(activity)
                        }
                        if (notify) {
                            ToastManager.createToast(
                                activity,
                                SpannableString(activity.getString(R.string.profile_save_complete, toSave.name)),
                                ToastManager.ToastMode.INFO
                            ).duration(
                                ToastManager.ToastDuration.SHORT
                            )
                        }
                        // The prompt appears only for direct follows, because notify is true only
                        // when checkForSave replays a request.
                        if (saved && !notify) {
                            // Show follow notification dialog only when the user follows an organizer manually
                            showFollowNotificationPrompt(activity, gaCategory)
                        }
                    }
                }
            }
        }
        // Reached by the organizer branch after either a success or a failure of the local update.
        SaveStateSync.sync(activity.applicationContext, likeEvent, dislikeEvent, followOrganizer, unfollowOrganizer)
    }

    /**
     * The two-argument call in reallySave resolves to this member function. Kotlin prefers it over
     * invoking the followOrganizer property, which is still passed unchanged to SaveStateSync.
     */
    private suspend fun followOrganizer(id: String, followed: Boolean): Either<BookmarkError, Unit> {
        return if (followed) {
            followOrganizerLocal(id)
        } else {
            unfollowOrganizerLocal(id)
        }
    }

    /**
     * Three checks run in order, each returning early: the dialog was already seen, follow-publish
     * push is already enabled, or the tweak is off. Only when all three pass is the dialog built.
     */
    fun showFollowNotificationPrompt(
        activity: SimpleWrapperActivity,
        gaCategory: GACategory
    ) {
        if (SettingsUtils.getBoolean(activity, SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG)) {
            ELog.i("Not showing follow notification dialog - already seen it")
            return
        }

        if (PushPreferenceDao.get()
            .isEnabled(activity, NotificationsHelper.PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH)
        ) {
            ELog.i("Not showing follow notification dialog - notifications already enabled")
            return
        }

        if (!Tweak.POPUP_FOR_ORGANIZER_NOTIFCATION.enabled(activity.applicationContext)) {
            ELog.i("Not showing follow notification dialog - Tweak Off")
            return
        }

        // The seen flag is set before the dialog is built or shown, so the prompt is offered at
        // most once however the user leaves it.
        SettingsUtils.setBoolean(activity, SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG, true)

        val layout = FollowNotificationDialogBinding.inflate(
            LayoutInflater.from(activity), null, false
        )

        val dialog = AlertDialog.Builder(activity)
            .setView(layout.root)
            .create()

        // These analytics calls use the label property rather than a parameter, so they carry
        // whatever markSaved last stored, or null.
        Analytics.logGAEvent(activity, gaCategory, GAAction.OPT_IN_DISPLAYED, label)

        layout.cancelButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, GAAction.OPT_IN_DECLINED, label)
            dialog.dismiss()
        }

        layout.noButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, GAAction.OPT_IN_DECLINED, label)
            dialog.dismiss()
        }

        layout.yesButton.setOnClickListener {
            Analytics.logGAEvent(activity, gaCategory, GAAction.OPT_IN_ACCEPTED, label)
            // Accepting enables only the follow-organizer publish channel, which is the same
            // channel checked before showing.
            PushPreferenceDao.get().setEnabled(
                NotificationsHelper.PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH,
                true
            )
            dialog.dismiss()
        }

        // On Android, dismiss() does not fire the cancel listener, so a button press logs one
        // event and a back press or outside tap logs a single declined event here.
        dialog.setOnCancelListener {
            Analytics.logGAEvent(activity, gaCategory, GAAction.OPT_IN_DECLINED, label)
        }
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
    }

    private fun logFollowCount(context: Context) {
        // GA incremental counter to enable monitoring follows over the install period
        val count = SettingsUtils.getInteger(
            context,
            SettingsUtils.IntegerKey.LOCAL_FOLLOW_COUNT
        ) + 1
        // The count is saved before the time check, so follows keep counting after the reporting
        // window closes.
        SettingsUtils.setInteger(context, SettingsUtils.IntegerKey.LOCAL_FOLLOW_COUNT, count)

        val installTimestamp =
            SettingsUtils.getLong(context, SettingsUtils.LongKey.INSTALL_TIMESTAMP)
        val diff: Long = Date().time - installTimestamp
        // The millisecond difference is divided by one day and floored. For example, 2.5 days
        // since install gives days=2, and with a count of 3 the event is logged as "Follow-03" and
        // "2 Day".
        val days = floor(diff / (1000.0 * 60 * 60 * 24)).toInt()

        // Pass this to GA if less than 10 and show for one more Month
        if (count < 10 && days <= 31) {
            // Events are sent only for the first nine follows and only while days is at most 31; a
            // tenth follow or day 32 logs nothing.
            Analytics.logGARawEvent(
                GACategory.TIME_BASED, String.format("Follow-%02d", count), "$days Day", null, null, null
            )
        }
    }
}
