/*
 * Builds the attendee-specific rows of a debug settings screen on top of a shared debug fragment.
 * appSetup assembles a list of SettingsRow entries, and their onClick lambdas fake app states,
 * open screens or run receivers directly. Some rows are added only when a condition holds while
 * the list is built, such as having a stored ticket or being logged in. Several actions write
 * preferences or clear the local database and then restart or recreate the activity, so the app
 * reads the new state fresh. A nested Hilt entry-point subclass supplies the ScreenBuilder that
 * opens this screen.
 */
package com.callevik.attendee.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.text.SpannableString

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.application.receivers.UpgradeReceiver
import com.callevik.attendee.common.utilities.Appirater
import com.callevik.attendee.common.utilities.CustomDialogUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.event.ratingsummary.BottomSheetReviewSummaryFragment
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.models.CallToAction
import com.callevik.attendee.models.CustomBannerRemoteConfig
import com.callevik.attendee.models.NextScreen
import com.callevik.attendee.models.RemoteString
import com.callevik.attendee.onboarding.InnerOnboardingWhoToFollowFragment
import com.callevik.attendee.orderConfirmation.InnerOrderConfirmationFragment
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.ui.ToastManager
import com.callevik.components.ui.ToastManager.ToastDuration
import com.callevik.components.ui.ToastManager.ToastMode
import com.callevik.components.ui.adapter.SettingsRow
import com.callevik.components.ui.adapter.SettingsRowType
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.EventTickets
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.shared.debug.SharedDebugFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.showToast

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Abstract, so that the nested AttendeeDebugFragment is the class that gets instantiated; it
 * supplies the app rows and deep-link handling that the shared base asks for.
 */
internal abstract class InnerAttendeeDebugFragment : SharedDebugFragment() {

    /**
     * Ticket presence, login state and the night-mode flag are read once, when the list is built,
     * and not on click. The rows keep reflecting that moment until the list is built again.
     */
    override fun appSetup(): MutableList<SettingsRow> {
        val settings = mutableListOf<SettingsRow>()

        settings.add(SettingsRow(SettingsRowType.SECTION, "Fake Attendee Behaviors"))
        // These rows come directly under the section header; if the fragment has no context yet,
        // they are left out without any message.
        fakeBehaviorAndRestart(settings)

        // Opens the review summary sheet for a fixed organizer id, using the activity's fragment
        // manager rather than this fragment's child manager.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake rating breakdown", "Fakes rating breakdown for a given organizer",
                onClick = { BottomSheetReviewSummaryFragment.show("22462467261", requireActivity().supportFragmentManager) }))

        // Passes a non-numeric id so that the sheet runs its error path.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake rating breakdown ERROR", "Fakes rating breakdown error",
                onClick = { BottomSheetReviewSummaryFragment.show("invalidId", requireActivity().supportFragmentManager)  }))

        // The observer is registered before the login is triggered at the end of this block, so
        // the first result the view model emits is not missed.
        settings.add(SettingsRow(SettingsRowType.LINK, "Try google one tap login", "Fakes Google one tap login method",
                onClick = {
                    val activity = activity ?: return@SettingsRow

                    if (AuthUtils.isLoggedIn(activity)) {
                        showToast("You're already logged in", ToastMode.INFO)
                    } else {
                        // The property delegate is resolved on first access, and it is scoped to
                        // the activity, so it shares the login view model with other fragments of
                        // the same activity.
                        val viewModel: SharedLoginViewModel by activityViewModels()
                        viewModel.userSignsInEvent.observe(
                                viewLifecycleOwner,
                                Observer { result: ResourceState<UserProfile> ->
                                    if (result !is ResourceState.Running) {
                                        // Any state other than Running, whether success or
                                        // failure, closes this screen. Removing the observers
                                        // right after stops later emissions from pressing back
                                        // again.
                                        activity.onBackPressed()
                                        viewModel.userSignsInEvent.removeObservers(viewLifecycleOwner)
                                    }
                                }
                        )
                        viewModel.triggerOneTapLogin(activity)
                    }
                }
        ))

        addFavoritesOptions(settings)

        // When getTickets finds nothing, it shows a toast and returns null, so both ticket rows
        // are skipped. Both rows capture the first ticket found at build time. The alarm fires
        // 2000 ms after the click, so a click at t ms schedules it for t+2000.
        getTickets()?.let { eventTickets ->
            settings.add(SettingsRow(SettingsRowType.LINK, "Fake upcoming event notification", "Schedule a notification in 2 seconds for the first event you have tickets for. Requires you to have at least one ticket.",
                    onClick = {
                        val activity = requireActivity()
                        EventNotificationAlertReceiver.createOrUpdateAlarm(activity, eventTickets.event, System.currentTimeMillis() + 2000)
                        ToastManager.createToast(getSimpleWrapperActivity(), SpannableString("Scheduled for 2 seconds time"), ToastMode.INFO)
                                .duration(ToastDuration.SHORT)
                    }))

            // Opens the order confirmation screen for the captured ticket's destination id.
            settings.add(SettingsRow(SettingsRowType.LINK, "Fake order complete screen", "Fake order complete screen.",
                    onClick = {
                        InnerOrderConfirmationFragment.OrderConfirmationFragment.screenBuilder(eventTickets.event.destinationId, false).open(activity)
                    }))
        }

        // Because this is checked at build time, logging in later does not add these rows until
        // the list is rebuilt.
        if (AuthUtils.isLoggedIn(requireContext())) {
            // The click does nothing unless the NEW_ONBOARDING_FOLLOW tweak is enabled when it
            // happens.
            settings.add(SettingsRow(SettingsRowType.LINK, "Onboarding Follow", "Open obboarding Follow.", onClick = {
                if (Tweak.NEW_ONBOARDING_FOLLOW.enabled(requireContext())) {
                    InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment
                            .screenBuilder()
                            .open(context)
                }
            }))
            settings.add(SettingsRow(SettingsRowType.LINK, "User Fragment", "Open UserFragment.", onClick = {
                UserMenuFragment.screenBuilder().open(context)
            }))
        }

        // Clears the stored rater state before reporting a significant event, so the prompt logic
        // starts from a fresh state on every click.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake app rater", "Prompts a pop up to rate the app",
                onClick = {
                    activity?.let {
                        Appirater.clearSetting(it)
                        Appirater.getInstance(it).userDidSignificantEvent(it, true, true, GACategory.TEST)
                    }
                }
        ))

        // The banner config is built in memory. Its text keys "msg", "title" and "action" match
        // the RemoteString keys below, which supply the wording shown. The cast requires the host
        // activity to be InnerMainActivity.MainActivity and throws otherwise.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake take survey pop up", "Prompts a pop up to take a survey in an external chrome",
                onClick = {
                    val remoteBanner = CustomBannerRemoteConfig(
                            "test",
                            "attendeedebug",
                            "msg",
                            "title",
                            "online_phone",
                            false,
                            CallToAction(
                                "action",
                                null,
                                NextScreen.OPEN_EXTERNAL,
                                "https://docs.google.com/forms/d/e/1FAIpQLSfKZQ59a6bSW36CUV_d4_tTi2QbmAKrdgRsvc9FR8Iws6S-9Q/viewform"
                                ),
                            false,
                            null)
                    val wording = listOf(
                            RemoteString("msg", "We'd like to hear more about your experience"),
                            RemoteString("title", "What do you think?"),
                            RemoteString("action", "Take the survey"))
                    CustomDialogUtils().showCustomBanner(activity as InnerMainActivity.MainActivity, remoteBanner, GACategory.TEST, wording)
                }
        ))

        settings.add(SettingsRow(SettingsRowType.LINK, "Fake unread notifications", "Fakes that the user has unread notifications",
                onClick = {
                    context?.let {
                        // Only the stored flag is set; no notification is created.
                        SettingsUtils.setBoolean(it, SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION, true)
                        ToastManager.createToast(getSimpleWrapperActivity(), SpannableString("You have \"unread\" notifications"), ToastMode.INFO)
                                .duration(ToastDuration.SHORT)
                    }
                }))

        // Calls onReceive directly with an empty Intent, so the receiver's logic runs without a
        // real package-replaced broadcast, and the intent carries no action or extras.
        settings.add(SettingsRow(SettingsRowType.LINK, "Test MY_PACKAGE_REPLACED", "Test logic in UpgradeReceiver.",
                onClick = { UpgradeReceiver().onReceive(context, Intent())
                }))

        settings.add(SettingsRow(SettingsRowType.LINK, "Test MY_PACKAGE_REPLACED", "Test logic in UpgradeReceiver.",
                onClick = { UpgradeReceiver().onReceive(context, Intent())
                }))

        // Sets the checkbox's initial state and is not re-read on later clicks.
        val nightModeOn = SettingsUtils.getBoolean(requireActivity(), SettingsUtils.BooleanKey.NIGHT_MODE)
        // The click flips the row's own checked value, saves it under NIGHT_MODE and recreates the
        // activity, so the saved value takes effect on recreation.
        settings.add(SettingsRow(SettingsRowType.CHECKBOX,
                getString(R.string.settings_organizer_night_mode_title),
                getString(R.string.settings_organizer_night_mode_subtitle),
                checked = nightModeOn,
                onClick = {
                    it.checked = !it.checked
                    SettingsUtils.setBoolean(requireActivity(), SettingsUtils.BooleanKey.NIGHT_MODE, it.checked)
                    requireActivity().recreate()
                }))

        return settings
    }

    /**
     * Each row opens FavoritesFragment on a different page as the main view, using the context
     * captured when clicked.
     */
    private fun addFavoritesOptions(settings: MutableList<SettingsRow>) {
        settings.add(SettingsRow(SettingsRowType.LINK, "Favorites events\' tab", "Open Favorites events\' tab", onClick = {
            FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS).openAsMainView(context)
        }))
        settings.add(SettingsRow(SettingsRowType.LINK, "Favorites organizers\' tab", "Open Favorites organizers\' tab", onClick = {
            FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS).openAsMainView(context)
        }))
        settings.add(SettingsRow(SettingsRowType.LINK, "Favorites collections\' tab", "Open Favorites collections\' tab", onClick = {
            FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS).openAsMainView(context)
        }))
    }

    /**
     * Hands the URI to AttendeeDeepLinkActivity as an ACTION_VIEW intent, so it takes the same
     * path as an incoming view link.
     */
    override fun openDeeplinkActivity(uri: Uri) {
        val intent = Intent(context, AttendeeDeepLinkActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The server value is read once here, falling back to the default_server resource, and the
     * onboarding row captures it.
     */
    private fun fakeBehaviorAndRestart(settings: MutableList<SettingsRow>) {
        val context = context ?: return

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val currentServer = prefs.getString("server_override",
                context.resources.getString(R.string.default_server))

        // Keys are built by lowercasing enum names with Locale.US, so the result does not change
        // with the device locale. commit writes synchronously, so the entries are gone before
        // restart runs.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake no location selected in feed", "Fakes that there is no location selected",
                onClick = {
                    val searchPref = SettingsUtils.getSharedPreferences(context, SettingsUtils.Settings.SEARCH).edit()
                    searchPref.remove(SettingsUtils.StringKey.SEARCH_LOCATION.toString().lowercase(Locale.US))
                            .remove(SettingsUtils.StringKey.SEARCH_LOCATION_TYPE.toString().lowercase(Locale.US)).commit()

                    val userPref = SettingsUtils.getSharedPreferences(context, SettingsUtils.Settings.USER).edit()
                    userPref.remove(SettingsUtils.FloatKey.LAST_KNOWN_LATITUDE.toString().lowercase(Locale.US))
                            .remove(SettingsUtils.FloatKey.LAST_KNOWN_LONGITUDE.toString().lowercase(Locale.US)).commit()
                    restart(activity)
                }))

        // Empties every Room table, drops the current location and logs out. It then turns the
        // three onboarding and login tweaks back on and marks destination onboarding as unseen.
        // The current server is stored under restart_onboarding before restarting.
        settings.add(SettingsRow(SettingsRowType.LINK, "Fake onboarding flow from start", "Fakes that the user just installed the app, so onboarding is shown",
                onClick = {
                    AttendeeRoom.getInstance().resetAllTables()
                    deleteCurrentLocation(context)
                    AuthUtils.doLogout(context)
                    Tweak.NEW_ONBOARDING_LOCATION.setEnabled(context, true)
                    Tweak.NEW_ONBOARDING_FOLLOW.setEnabled(context, true)
                    Tweak.NEW_LOGIN.setEnabled(context, true)
                    SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, false)

                    prefs.edit()
                            .putString("restart_onboarding", currentServer)
                            .apply()
                    restart(activity)
                }))
    }

    /**
     * Stores a CURRENT-type search with a null location, which replaces any saved current
     * location; the completion callback is empty.
     */
    private fun deleteCurrentLocation(context: Context) {
        SearchParameters(location = null, searchType = SearchType.CURRENT)
                .storeLocation(context) { }
    }

    /**
     * Queries the DAO on the calling thread, and appSetup calls it while building rows. Returns
     * the first ticket of the list. An empty list shows a toast and yields null.
     */
    fun getTickets(): EventTickets? {
        val tickets = AttendeeRoom.getInstance().attendeeDao.allTickets()
        if (tickets.isNotEmpty()) {
            return tickets[0]
        } else {
            ToastManager.createToast(getSimpleWrapperActivity(), SpannableString("No orders for future events. Some fakes may fail."), ToastMode.INFO)
                    .duration(ToastDuration.SHORT)
            return null
        }
    }

    /**
     * Hilt entry point for the screen. screenBuilder tags the screen with the TEST analytics
     * category.
     */
    @AndroidEntryPoint
    class AttendeeDebugFragment : InnerAttendeeDebugFragment() {
        companion object {
            @JvmStatic
            fun screenBuilder(): ScreenBuilder =
                    ScreenBuilder(AttendeeDebugFragment::class.java).setGaCategory(GACategory.TEST)
        }
    }
}
