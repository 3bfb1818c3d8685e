/*
 * Builds the attendee app's rows for the shared debug settings screen. appSetup assembles the rows
 * in display order, and each row's onClick lambda does its work when tapped.
 * fakeBehaviorAndRestart adds rows that wipe local state and then restart the app. getTickets
 * reads stored tickets from AttendeeRoom while the list is being built. The nested
 * AttendeeDebugFragment is the Hilt-injected subclass that gets instantiated, and its companion
 * object supplies the ScreenBuilder used to open it.
 */
package com.callevik.attendee.legacy.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.text.SpannableString
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.tweaks.newLogin
import com.callevik.android.configuration.tweaks.newOnboardingFollow
import com.callevik.android.configuration.tweaks.newOnboardingLocation
import com.callevik.android.configuration.tweaks.usecase.SetTweakValue
import com.callevik.apprating.Appirater
import com.callevik.apprating.featureflag.IsAppRatingEnabled
import com.callevik.attendee.R
import com.callevik.attendee.legacy.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.legacy.application.receivers.UpgradeReceiver
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRowType
import com.callevik.legacy.models.collection.EventTickets
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.shared.debug.SharedDebugFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Abstract so that only the nested AttendeeDebugFragment, annotated with AndroidEntryPoint, is
 * created; the lateinit fields below are filled by that injection before any row is clicked.
 */
abstract class InnerAttendeeDebugFragment : SharedDebugFragment() {

    /**
     * Used only by the onboarding reset row, which forces three tweaks to true.
     */
    @Inject
    lateinit var setTweak: SetTweakValue

    /**
     * Passed to Appirater together with isAppRatingEnabled() by the fake app rater row.
     */
    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var isAppRatingEnabled: IsAppRatingEnabled

    /**
     * Called to build the navigation that opens the user profile screen from the "User Fragment"
     * row.
     */
    @Inject
    lateinit var userProfileScreenBuilder: UserProfileNavigationBuilder

    /**
     * Rows appear in the order they are added. Three groups are conditional: the fake-behavior
     * rows need an attached context, the notification row needs at least one stored ticket, and
     * the "User Fragment" row is only added from inside authentication.onLogged. All of these
     * conditions are checked once, when the list is built, not again when a row is tapped.
     */
    override fun appSetup(): List<SettingsRow> {
        val rows = mutableListOf<SettingsRow>()

        rows.add(
            SettingsRow(
                type = SettingsRowType.SECTION,
                title = "Fake Attendee Behaviors"
            )
        )

        // Appends its rows in place, directly under the section header; adds nothing when the
        // fragment has no context.
        fakeBehaviorAndRestart(rows)

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Try google one tap login",
                subtitle = "Fakes Google one tap login method",
                onClick = {
                    activity?.let { activity ->

                        authentication.onLogged(onUnlogged = {
                            val loginViewModel: SharedLoginViewModel by activityViewModels()
                            val loginObserver = Observer<ResourceState<UserProfile>> {
                                // Running is the only in-progress state. Any other state, success
                                // or failure, ends the flow: it goes back and detaches, so later
                                // emissions cannot trigger another back press.
                                if (it !is ResourceState.Running) {
                                    activity.onBackPressed()
                                    // Removes every observer registered for viewLifecycleOwner on
                                    // userSignsInEvent, not only loginObserver.
                                    loginViewModel.userSignsInEvent.removeObservers(viewLifecycleOwner)
                                }
                            }
                            loginViewModel.userSignsInEvent.observe(viewLifecycleOwner, loginObserver)
                            loginViewModel.triggerOneTapLogin(activity)

                        }, onLogged = {
                            showToast("You're already logged in", LegacyToastManager.ToastMode.INFO)
                        })

                    }
                }
            )
        )

        // The ticket is looked up now, while the list is built. With zero tickets, getTickets
        // shows a toast and returns null, so this row is left out entirely. The alarm is set for
        // the current time plus 2 * 1000 ms, that is, two seconds after the tap.
        getTickets()?.let { eventTicket ->
            rows.add(
                SettingsRow(
                    type = SettingsRowType.LINK,
                    title = "Fake upcoming event notification",
                    subtitle = "Schedule a notification in 2 seconds for the first event you have tickets for. Requires you to have at least one ticket.",
                    onClick = {
                        EventNotificationAlertReceiver.createOrUpdateAlarm(
                            requireActivity(),
                            eventTicket.event,
                            System.currentTimeMillis() + (2 * 1000)
                        )

                        LegacyToastManager.createToast(
                            requireActivity(),
                            SpannableString("Scheduled for 2 seconds time"),
                            LegacyToastManager.ToastMode.INFO
                        ).duration(LegacyToastManager.ToastDuration.SHORT)
                    }
                )
            )
        }

        // The row is appended only if this callback runs while appSetup is executing; a login made
        // afterwards does not add it until the list is rebuilt.
        authentication.onLogged {
            rows.add(
                SettingsRow(
                    type = SettingsRowType.LINK,
                    title = "User Fragment",
                    subtitle = "Open UserFragment.",
                    onClick = {
                        userProfileScreenBuilder()
                            .open(context)
                    }
                )
            )
        }

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Fake app rater",
                subtitle = "Prompts a pop up to rate the app",
                onClick = {
                    lifecycleScope.launch {
                        // The activity is read when the coroutine runs. Because it is launched on
                        // the fragment's lifecycleScope, the work is cancelled if the fragment is
                        // destroyed first.
                        activity?.let {
                            Appirater.getInstance(it).userDidSignificantEvent(
                                it,
                                AnalyticsCategory.TEST,
                                develytics,
                                isAppRatingEnabled()
                            )
                        }
                    }
                }
            )
        )

        // Only writes the IS_ANY_UNREAD_NOTIFICATION flag; no notification data is created.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Fake unread notifications",
                subtitle = "Fakes that the user has unread notifications",
                onClick = {
                    context?.let { context ->
                        SettingsUtils.setBoolean(
                            context,
                            SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                            true
                        )

                        LegacyToastManager.createToast(
                            requireActivity(),
                            SpannableString("You have \"unread\" notifications"),
                            LegacyToastManager.ToastMode.INFO
                        ).duration(LegacyToastManager.ToastDuration.SHORT)
                    }
                }
            )
        )

        // Calls onReceive directly with an empty Intent, bypassing the system broadcast, so the
        // receiver sees no action and no extras.
        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Test MY_PACKAGE_REPLACED",
                subtitle = "Test logic in UpgradeReceiver.",
                onClick = {
                    UpgradeReceiver().onReceive(context, Intent())
                }
            )
        )

        rows.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Test MY_PACKAGE_REPLACED",
                subtitle = "Test logic in UpgradeReceiver.",
                onClick = {
                    UpgradeReceiver().onReceive(context, Intent())
                }
            )
        )

        // The checked state is read once, at build time. A click flips the row's own flag, stores
        // it, then recreates the activity so it starts again from the stored value.
        rows.add(
            SettingsRow(
                type = SettingsRowType.CHECKBOX,
                title = getString(R.string.settings_organizer_night_mode_title),
                subtitle = getString(R.string.settings_organizer_night_mode_subtitle),
                checked = SettingsUtils.getBoolean(
                    requireActivity(),
                    SettingsUtils.BooleanKey.NIGHT_MODE
                ),
                onClick = {
                    it.checked = !it.checked
                    SettingsUtils.setBoolean(
                        requireActivity(),
                        SettingsUtils.BooleanKey.NIGHT_MODE,
                        it.checked
                    )
                    requireActivity().recreate()
                }
            )
        )

        return rows
    }

    /**
     * Names AttendeeDeepLinkActivity explicitly, so the URI goes to this app's handler instead of
     * being resolved by the system among installed apps.
     */
    override fun openDeeplinkActivity(uri: Uri) {
        val intent = Intent(context, AttendeeDeepLinkActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Both rows capture the context that exists at build time and end with restart(activity).
     */
    private fun fakeBehaviorAndRestart(rows: MutableList<SettingsRow>) {
        context?.let { context ->

            val default = PreferenceManager.getDefaultSharedPreferences(context)
            // Read when the rows are built, not on click; the onboarding row later stores this
            // value under "restart_onboarding".
            val currentServer = getHost.invoke()

            // Keys are the enum names lowercased with Locale.US, which keeps the result the same
            // whatever the device locale. commit() writes synchronously, so the removals are saved
            // before restart runs.
            rows.add(
                SettingsRow(
                    type = SettingsRowType.LINK,
                    title = "Fake no location selected in feed",
                    subtitle = "Fakes that there is no location selected",
                    onClick = {
                        SettingsUtils.getSharedPreferences(context, SettingsUtils.Settings.SEARCH)
                            .edit()
                            .remove(SettingsUtils.StringKey.SEARCH_LOCATION.toString().lowercase(Locale.US))
                            .remove(SettingsUtils.StringKey.SEARCH_LOCATION_TYPE.toString().lowercase(Locale.US))
                            .commit()

                        SettingsUtils.getSharedPreferences(context, SettingsUtils.Settings.USER)
                            .edit()
                            .remove(SettingsUtils.FloatKey.LAST_KNOWN_LATITUDE.toString().lowercase(Locale.US))
                            .remove(SettingsUtils.FloatKey.LAST_KNOWN_LONGITUDE.toString().lowercase(Locale.US))
                            .commit()

                        restart(activity)
                    }
                )
            )

            // Clears every Room table, removes the stored current location, logs out, re-enables
            // the onboarding and login tweaks, and clears the three onboarding-shown flags, so the
            // next start behaves like a fresh install.
            rows.add(SettingsRow(
                type = SettingsRowType.LINK,
                title = "Fake onboarding flow from start",
                subtitle = "Fakes that the user just installed the app, so onboarding is shown",
                onClick = {
                    AttendeeRoom.instance.resetAllTables()

                    deleteCurrentLocation(context)
                    AuthUtils.doLogout(context)

                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // These writes run on Dispatchers.IO inside the view lifecycle scope; they
                        // are launched and not awaited by the rest of this click handler.
                        setTweak.setValueOf(newOnboardingLocation, true)
                        setTweak.setValueOf(newOnboardingFollow, true)
                        setTweak.setValueOf(newLogin, true)
                    }

                    SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, false)
                    SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.ATTENDEE_STARTUP_ONBOARDING_SHOWN, false)
                    SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.ATTENDEE_POST_LOGIN_ONBOARDING_SHOWN, false)
                    val editor = default.edit()
                    editor.putString("restart_onboarding", currentServer)
                    editor.apply()

                    restart(activity)
                }
            ))
        }
    }

    /**
     * Stores SearchParameters with a null location and SearchType.CURRENT, overwriting the saved
     * current location. The completion callback is intentionally empty.
     */
    private fun deleteCurrentLocation(context: Context) {
        SearchParameters(
            location = null,
            internalSearchType = SearchType.CURRENT
        ).storeLocation(context) {}
    }

    /**
     * Queries all tickets on the calling thread; when called from appSetup, that is the thread
     * building the list. Returns the first element, or null after showing a toast when the list is
     * empty. For example, with three tickets stored, index 0 is returned and nothing is shown.
     */
    fun getTickets(): EventTickets? {
        val ticket = AttendeeRoom.instance.attendeeDao.allTickets()
        if (ticket.isNotEmpty()) {
            return ticket[0]
        } else {
            LegacyToastManager.createToast(
                requireActivity(),
                SpannableString("No orders for future events. Some fakes may fail."),
                LegacyToastManager.ToastMode.INFO
            ).duration(LegacyToastManager.ToastDuration.SHORT)
        }

        return null
    }

    /**
     * The concrete fragment Hilt injects into; it adds nothing beyond the base class except the
     * companion object.
     */
    @AndroidEntryPoint(InnerAttendeeDebugFragment::class)
    class AttendeeDebugFragment : Hilt_InnerAttendeeDebugFragment_AttendeeDebugFragment() {

        companion object {
            /**
             * Builds a ScreenBuilder for this fragment, tagged with the TEST analytics category.
             */
            fun screenBuilder() = ScreenBuilder(AttendeeDebugFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TEST)
        }
    }
}
