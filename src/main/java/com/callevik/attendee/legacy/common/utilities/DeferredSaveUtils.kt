/*
 * Records a like of an event or a follow of an organizer, either at once when the user is logged
 * in or held until a later login. markSaved is the entry point: through
 * authentication.onLoggedAsync it either logs an attempt and parks the model and category in
 * toSave and analyticsCategory, or calls reallySave directly. checkForSave replays a parked model
 * as saved once the user is logged in, then clears the fields. reallySave updates local storage,
 * logs analytics, may show a toast or the follow opt-in dialog, and ends with SaveStateSync.sync.
 * As a singleton, the parked fields are shared by every caller.
 */
package com.callevik.attendee.legacy.common.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import com.callevik.android.analytics.Analytics as EBAnalytics
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.configuration.tweaks.popupForOrganizer
import com.callevik.android.feature.bookmarks.domain.model.BookmarkError
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerLocal
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerLocal
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote
import com.callevik.android.language.core.Either
import com.callevik.android.pushnotifications.domain.usecase.IsPushChannelEnabled
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences
import com.callevik.android.pushnotifications.presentation.PushChannel
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FollowNotificationDialogBinding
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.SaveState
import com.callevik.attendee.legacy.sync.SaveStateSync
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.getTweaks
import com.callevik.android.di.IoScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Utility to manage the saved state of an event or a user for a deferred auth flow
 */
@Singleton
class DeferredSaveUtils @Inject internal constructor(
    private val followOrganizerLocal: FollowOrganizerLocal,
    private val unfollowOrganizerLocal: UnfollowOrganizerLocal,
    private val likeEvent: LikeEvent,
    private val dislikeEvent: DislikeEvent,
    private val followOrganizerRemote: FollowOrganizerRemote,
    private val unfollowOrganizerRemote: UnfollowOrganizerRemote,
    val updatePushChannelPreferences: UpdatePushChannelPreferences,
    private val isPushChannelEnabled: IsPushChannelEnabled,
    private val experimentLogger: ExperimentLogger,
    @IoScope private val scope: CoroutineScope
) {

    /**
     * Model parked by a logged-out markSaved call; null means nothing is waiting for checkForSave.
     */
    var toSave: BookmarkModel? = null

    /**
     * Category paired with toSave; checkForSave replays only when both are non-null.
     */
    var analyticsCategory: AnalyticsCategory? = null

    /**
     * Applies the saved state for real. notify is true only when called from checkForSave and
     * false when called from markSaved, which decides whether a toast or the follow prompt can
     * appear.
     */
    private suspend fun reallySave(
        context: Context,
        authentication: Authentication,
        toSave: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        notify: Boolean,
        locationOnPage: String? = null
    ) {
        // Events and users take separate branches; any other model subtype skips straight to the
        // sync at the end.
        if (toSave is BookmarkModel.Event) {
            // update the local database with the new saved state of the event.
            AttendeeRoom.instance.destinationEventDao.getEvent(toSave.id)?.let {
                // Only an event already stored in the destination table is updated; if it is
                // missing, nothing is inserted here, but the SaveState row below is still written.
                AttendeeRoom.instance.destinationEventDao.insert(
                    it.copy(
                        savedByYou = saved
                    )
                )
            }
            // Written before the sync call at the end of this method, so the row exists when sync
            // runs.
            AttendeeRoom.instance.saveStateDao.saveState(
                SaveState.forEvent(
                    toSave.id,
                    saved,
                    false
                )
            )
            // The event id is passed twice, once as the analytics id and once as the label
            // argument.
            Analytics.logAnalyticsEvent(
                context,
                analyticsCategory,
                if (saved) {
                    AnalyticsAction.LIKE_EVENT
                } else {
                    AnalyticsAction.UNLIKE_EVENT
                },
                toSave.id,
                toSave.id
            )
            // The toast appears only on the post-login replay (notify true) and only inside a
            // SimpleWrapperActivity.
            if (notify && context is SimpleWrapperActivity) {
                LegacyToastManager
                    .createToast(
                        context,
                        SpannableString(
                            context.getString(
                                R.string.event_details_save_complete,
                                toSave.name
                            )
                        ),
                        LegacyToastManager.ToastMode.INFO
                    )
                    .duration(LegacyToastManager.ToastDuration.SHORT)
            }
        } else if (toSave is BookmarkModel.User) {

            // A Left from the local follow/unfollow is only logged when logged in; otherwise it
            // goes to markSaved, which defers the model for after login.
            when (
                followOrganizerLocal(
                    toSave.id,
                    saved,
                    toAnalyticsCategory(analyticsCategory)
                )
            ) {
                is Either.Left -> if (authentication.logged) {
                    ELog.i("Local follow update failed")
                } else {
                    // Goes back through onLoggedAsync; when logged out, this parks the model and
                    // category only, because the saved flag is not kept in the fields.
                    markSaved(
                        context,
                        authentication,
                        toSave,
                        analyticsCategory,
                        saved,
                        locationOnPage
                    )
                }
                is Either.Right -> {
                    // Follow analytics carry no id or label, only the optional locationOnPage.
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        if (saved) {
                            AnalyticsAction.FOLLOW_ORGANIZER
                        } else {
                            AnalyticsAction.UNFOLLOW_ORGANIZER
                        },
                        null,
                        null,
                        locationOnPage
                    )
                    // The experiment metric is sent only from the organizer profile; hasName is
                    // "true" only for a name with non-blank text, so a name of "  " or null gives
                    // "false".
                    if (analyticsCategory == AnalyticsCategory.ORGANIZER_PROFILE) {
                        experimentLogger.invoke(
                            ExperimentMetrics(
                                "Organizer Profile",
                                "All",
                                "Success - ${if (saved) "Follow" else "Unfollow"}"
                            ),
                            mapOf("hasName" to toSave.name.isNullOrBlank().not().toString())
                        )
                    }
                    // Offered only for a follow on the immediate path (notify false), so the
                    // post-login replay from checkForSave never shows the opt-in prompt.
                    if (saved && !notify && context is SimpleWrapperActivity) {
                        showFollowNotificationPrompt(context, analyticsCategory, toSave.id)
                    }
                }
            }
        }
        // Runs after every branch, including a failed local follow and an unknown model type.
        SaveStateSync.sync(
            context,
            authentication,
            likeEvent,
            dislikeEvent,
            followOrganizerRemote,
            unfollowOrganizerRemote
        )
    }

    /**
     * Saves immediately when logged in; otherwise logs an attempt and parks the model for
     * checkForSave. Logged-out calls write nothing locally.
     */
    suspend fun markSaved(
        context: Context,
        authentication: Authentication,
        toSave: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String?
    ) {
        // The first lambda handles the logged-out case and the second the logged-in case, matching
        // how checkForSave uses the same call.
        return authentication.onLoggedAsync({
            // nothing in the current task stack is logged in, so store this for later
            if (toSave is BookmarkModel.Event) {
                Analytics.logAnalyticsEvent(
                    context,
                    analyticsCategory,
                    AnalyticsAction.LIKE_EVENT_ATTEMPT,
                    toSave.id,
                    toSave.id
                )
            } else if (toSave is BookmarkModel.User) {
                Analytics.logAnalyticsEvent(
                    context,
                    analyticsCategory,
                    AnalyticsAction.FOLLOW_ORGANIZER_ATTEMPT,
                    toSave.id,
                    null,
                    locationOnPage
                )
            }
            // Overwrites any earlier parked model, so only the most recent logged-out save is
            // kept.
            this.toSave = toSave
            this.analyticsCategory = analyticsCategory

        }, {
            reallySave(context, authentication, toSave, analyticsCategory, saved, false, locationOnPage)
        })
    }

    /**
     * Returns true only when a parked model was replayed; returns false when nothing is parked or
     * the user is still logged out.
     */
    suspend fun checkForSave(context: Context, authentication: Authentication): Boolean {
        if (toSave == null || analyticsCategory == null) {
            ELog.i("Nothing to save")
            return false
        }
        return authentication.onLoggedAsync({
            ELog.i("Not logged in")
            // Only toSave is cleared here; analyticsCategory stays set, but later calls still
            // return false because toSave is null.
            toSave = null
            false
        }, {
            // Both fields were checked for null at the top. The replay passes saved = true and
            // notify = true, so an event shows its toast and a follow skips the prompt.
            reallySave(context, authentication, toSave!!, analyticsCategory!!, true, true)
            // Cleared only after reallySave returns, so each parked model is replayed at most
            // once.
            toSave = null
            analyticsCategory = null
            true
        })
    }

    /**
     * Shows the follow-notification opt-in at most once per install. It returns early if the
     * dialog was already seen, if the follow-publish push channel is already enabled, or if the
     * popupForOrganizer tweak is off.
     */
    suspend fun showFollowNotificationPrompt(
        activity: Activity,
        analyticsCategory: AnalyticsCategory,
        bookmarkModelId: String
    ) {
        if (SettingsUtils.getBoolean(
                activity,
                SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG
            )
        ) {
            ELog.i("Not showing follow notification dialog - already seen it")
            return
        }
        if (isPushChannelEnabled.invoke(PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH.id)) {
            ELog.i("Not showing follow notification dialog - notifications already enabled")
            return
        }
        if (activity.getTweaks().get(popupForOrganizer).isEnabled.not()) {
            ELog.i("Not showing follow notification dialog - Tweak Off")
            return
        }
        // The seen flag is set before the dialog is shown, so closing it without a choice still
        // keeps it from appearing again.
        SettingsUtils.setBoolean(
            activity,
            SettingsUtils.BooleanKey.SEEN_FOLLOW_NOTIFICATION_DIALOG,
            true
        )
        val binding =
            FollowNotificationDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()

        // Displayed is logged once per shown dialog, before any button is pressed.
        Analytics.logAnalyticsEvent(
            context = activity,
            category = analyticsCategory,
            action = AnalyticsAction.OPT_IN_DISPLAYED,
            analyticsId = bookmarkModelId
        )
        // The cancel and no buttons both log a decline. dismiss() does not trigger the cancel
        // listener, so each of these logs a single decline.
        binding.cancelButton.setOnClickListener {
            Analytics.logAnalyticsEvent(
                context = activity,
                category = analyticsCategory,
                action = AnalyticsAction.OPT_IN_DECLINED,
                analyticsId = bookmarkModelId
            )
            dialog.dismiss()
        }
        binding.noButton.setOnClickListener {
            Analytics.logAnalyticsEvent(
                context = activity,
                category = analyticsCategory,
                action = AnalyticsAction.OPT_IN_DECLINED,
                analyticsId = bookmarkModelId
            )
            dialog.dismiss()
        }
        binding.yesButton.setOnClickListener {
            // Logging and the channel update run on the IO scope, and the dialog is dismissed
            // right away without waiting for them.
            scope.launch {
                Analytics.logAnalyticsEvent(
                    context = activity,
                    category = analyticsCategory,
                    action = AnalyticsAction.OPT_IN_ACCEPTED,
                    analyticsId = bookmarkModelId
                )
                // Enables only the follow-publish channel and leaves other channel preferences
                // unchanged.
                updatePushChannelPreferences(
                    listOf(
                        Pair(
                            PushChannel.FOLLOW_ORGANIZER_EVENT_PUBLISH.id,
                            true
                        )
                    )
                )
            }.also { dialog.dismiss() }
        }
        // Covers back presses and outside touches, which cancel the dialog rather than go through
        // the button handlers.
        dialog.setOnCancelListener {
            Analytics.logAnalyticsEvent(
                context = activity,
                category = analyticsCategory,
                action = AnalyticsAction.OPT_IN_DECLINED,
                analyticsId = bookmarkModelId
            )
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Routes to follow or unfollow by the flag and returns the use case's Either, so reallySave
     * can branch on Left and Right.
     */
    private suspend fun followOrganizerLocal(
        id: String,
        followed: Boolean,
        category: EBAnalytics.Category
    ): Either<BookmarkError, Unit> {
        return if (followed) {
            followOrganizerLocal.invoke(id, category)
        } else {
            unfollowOrganizerLocal.invoke(id, category)
        }
    }

    // Maps AnalyticsCategory to the analytics module's Category.
    private fun toAnalyticsCategory(category: AnalyticsCategory): EBAnalytics.Category {
        // Builds a new anonymous Category on each call, with its name taken from the legacy
        // category's value.
        return object : EBAnalytics.Category {
            override val name: String = category.value
        }
    }
}
