/*
 * Builds the account menu screen: a recycler list of option rows plus login and logout buttons,
 * whose selector follows whether a user profile is stored. createBinding inflates the layout,
 * wires both buttons and installs an adapter from createAdapter, which adds rows in a fixed order
 * and includes the user, credits and debug rows only when their conditions hold. The view model is
 * created in onCreate and must exist before createAdapter runs, because addUserAndFollowingRows
 * calls init on it. The two onEventMainThread handlers react to event-bus messages: a user-state
 * change rebuilds the selector and adapter, and a save-state update reloads the view model.
 */
package com.callevik.attendee.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.utilities.NewLabelData
import com.callevik.attendee.credits.CreatorCreditsFragment
import com.callevik.attendee.databinding.UserMenuFragmentBinding
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.linkAccounts.LinkAccountFragment
import com.callevik.attendee.notification.InnerNotificationCenterFragment.NotificationCenterFragment
import com.callevik.attendee.setting.InnerAttendeeDebugFragment.AttendeeDebugFragment
import com.callevik.attendee.sync.SaveStateSync
import com.callevik.attendee.user.InnerAccountSettingFragment.AccountSettingFragment
import com.callevik.attendee.user.holders.NotificationCenterRow
import com.callevik.attendee.user.holders.UserMenuOptionsRow
import com.callevik.attendee.user.holders.UserOptionsRow
import com.callevik.attendee.user.viewModel.UserProfileViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.eventbus.UserStateChange
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.RemoteTweak
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.login.InnerSplitLoginFragment.SplitLoginFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.openUrlInChromeCustomTab

/**
 * Store page opened by launchOrganizerApp when the organizer deep link cannot be started.
 */
private const val ORGANIZER_MARKET_URL = "market://details?id=com.callevik.organizer"

class UserMenuFragment : CommonFragment<UserMenuFragmentBinding>() {

  companion object {
    /**
     * Lets Java callers write UserMenuFragment.screenBuilder() without going through Companion.
     */
    @JvmStatic
    fun screenBuilder(): ScreenBuilder {
      return ScreenBuilder(UserMenuFragment::class.java).setGaCategory(GACategory.PROFILE)
    }
  }

  /**
   * The flag is read on every access rather than cached, so a changed value shows up the next time
   * createAdapter runs.
   */
  val linkingAccountsUserProfileEnabled: Boolean
    get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_LINKING_ACCOUNTS_USER_PROFILE)

  val isCreditsEnabled: Boolean
    get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_CREATOR_CREDITS)

  private lateinit var userProfileViewModel: UserProfileViewModel

  /**
   * Builds the view model in onCreate so it already exists when createAdapter passes it to the
   * user row.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // activity!! throws if the fragment is not attached. The view model is scoped to this
    // fragment, not the activity, so each menu instance gets its own.
    with(activity!!) {
      userProfileViewModel = ViewModelProvider(
        this@UserMenuFragment,
        SavedStateViewModelFactory(application, this@UserMenuFragment),
      ).get(UserProfileViewModel::class.java)
    }
  }

  /**
   * Recomputed on each access. It is null when the fragment has no context or no profile is
   * stored, and callers treat null as logged out.
   */
  private val loggedUser: UserProfile?
    get() {
      return context?.let { UserProfileSync.currentProfile(it) }
    }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): UserMenuFragmentBinding {
    val binding = UserMenuFragmentBinding.inflate(inflater, container, false)
    // Login and logout buttons are toggled by a selector that is set when the binding is
    // created and again on each user-state change.
    binding.loginButtonsState.setBooleanSelector(loggedUser != null)
    binding.loginButton.setOnClickListener {
      SplitLoginFragment.screenBuilder(false, null, gaCategory).open(activity)
    }
    binding.logoutButton.setOnClickListener {
      activity?.let {
        DialogUtils.promptForLogout(
          activity = it,
          category = gaCategory,
        )
      }
    }
    binding.recyclerview.adapter = createAdapter()
    return binding
  }

  /**
   * Row order is user rows (logged in only), ticket issues, my events, credits, settings, then
   * debug. For example, a logged-out user with the debug config off gets three rows: ticket
   * issues, my events and settings.
   */
  private fun createAdapter(): CommonAdapter {
    val adapter = CommonAdapter()
    val rows = mutableListOf<BaseRow>()
    if (loggedUser != null) {
      addUserAndFollowingRows(rows)
    }
    rows.add(
      UserMenuOptionsRow(
        title = getString(R.string.profile_ticket_issues_menu_title),
        callback = {
          activity?.let {
            openUrlInChromeCustomTab(
              host = it,
              url = "https://www.callevik.com/support/contact-us",
              addPaymentComplianceParams = false,
            )
          }
        },
      ),
    )
    rows.add(
      UserMenuOptionsRow(title = getString(R.string.drawer_menu_my_events), callback = {
        launchOrganizerApp()
      }),
    )
    addCreditsRow(rows)
    rows.add(
      UserMenuOptionsRow(title = getString(R.string.settings), callback = {
        Analytics.logGAEvent(context, gaCategory, GAAction.TAP_SETTINGS)
        UserSettingsFragment.screenBuilder().open(activity)
      }),
    )
    addDebugRows(rows)

    adapter.addAll(rows)
    return adapter
  }

  private fun addDebugRows(rows: MutableList<BaseRow>) {
    // Comparing with true treats a missing context or resources the same as a false config value.
    if (context?.resources?.getBoolean(R.bool.config_enable_debug_menu) == true) {
      rows.add(UserMenuOptionsRow(
        title = "Feature flags",
        callback = {
          AttendeeDebugFragment.screenBuilder().open(activity)
        }
      ))
    }
  }

  private fun addUserAndFollowingRows(rows: MutableList<BaseRow>) {
    // Rechecks the user and context because this method can return without adding rows. The
    // non-null local context is captured by the callbacks below.
    val currentUser = loggedUser ?: return
    val context = context ?: return // bail if no context
    // init runs before UserOptionsRow is built, because the row receives this same view model
    // instance.
    userProfileViewModel.init(currentUser)
    rows.add(UserOptionsRow(
      profile = currentUser,
      userProfileViewModel = userProfileViewModel,
      viewProfileCallback = {
        Analytics.logGAEvent(context, gaCategory, GAAction.TAP_USER_PROFILE)
        AccountSettingFragment.screenBuilder(context).open(activity)
      },
      gaCategory = gaCategory,
      fragment = this
    ))

    rows.add(
      NotificationCenterRow(callback = {
        Analytics.logGAEvent(context, gaCategory, GAAction.OPEN_NOTIFICATION_CENTER)
        NotificationCenterFragment.screenBuilder().open(activity)
      })
    )

    // When the flag is on, the linked accounts row goes between the notification center and
    // following rows.
    if (linkingAccountsUserProfileEnabled) {
      addLinkAccountOptions(rows)
    }

    rows.add(
      UserMenuOptionsRow(
        title = getString(R.string.profile_following_title),
        callback = {
          Analytics.logGAEvent(context, gaCategory, GAAction.TAP_FOLLOWING)
          FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS).open(activity)
        },
      ),
    )
  }

  private fun addLinkAccountOptions(rows: MutableList<BaseRow>) {
    // The profile captured here is the one passed to LinkAccountFragment when the row is tapped,
    // not a fresh read at tap time.
    val currentUser = loggedUser ?: return
    val context = context ?: return // bail if no context
    rows.add(
      UserMenuOptionsRow(
        title = context.getString(R.string.linked_accounts),
        callback = {
          Analytics.logGAEvent(context, gaCategory, GAAction.TAP_LINKED_ACCOUNTS)
          LinkAccountFragment.screenBuilder(currentUser).open(activity)
        },
      ),
    )
  }

  /**
   * Adds the row only when a user is logged in and the credits flag is on. The new-label data is
   * keyed by a remote tweak.
   */
  private fun addCreditsRow(rows: MutableList<BaseRow>) {
    if (loggedUser == null) {
      // If the user isn't logged in, we won't show it.
      return
    }
    if (isCreditsEnabled) {
      rows.add(
        UserMenuOptionsRow(
          title = getString(R.string.creator_credits_menu_label),
          callback = {
            Analytics.logGAEvent(context, gaCategory, GAAction.TAP_CREDITS)
            CreatorCreditsFragment.screenBuilder().open(activity)
          },
          newLabel = NewLabelData(
            configKey = RemoteTweak.TweakKey.SHOW_NEW_CREDITS_LABEL,
            gaCategory = gaCategory,
            fragment = this,
          )
        )
      )
    }
  }

  /**
   * Tries the organizer app through a bare custom-scheme URI with no host or path, and opens the
   * store page if starting it throws.
   */
  fun launchOrganizerApp() {
    val activity: FragmentActivity = activity ?: return
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // The new-task flag starts the organizer in its own task rather than stacking it on this app's
    // task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    val uriBuilder = Uri.Builder().scheme("com-callevik-organizer")
    intent.data = uriBuilder.build()

    try {
      // If no app handles the scheme, startActivity throws, typically ActivityNotFoundException,
      // which the catch below handles.
      activity.startActivity(intent)
    } catch (e: Exception) {
      // Organizer app not installed: open its store page instead
      activity.startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse(ORGANIZER_MARKET_URL),
        ),
      )
    }
  }

  /**
   * The adapter and the login selector are rebuilt here, so rows built in createAdapter (which
   * depend on whether a user is logged in) follow the current user state.
   */
  fun onEventMainThread(@Suppress("UNUSED_PARAMETER") ignored: UserStateChange) {
    // binding is null once the view is gone, so a user-state event that arrives then is dropped.
    // The adapter is built again when the view is next created.
    binding?.let {
      it.loginButtonsState.setBooleanSelector(loggedUser != null)
      it.recyclerview.adapter = createAdapter()
    }
  }

  fun onEventMainThread(@Suppress("UNUSED_PARAMETER") ignored: SaveStateSync.SaveStateUpdated) {
    // Refreshes the data the user row observes without rebuilding the adapter or the row list.
    userProfileViewModel.reload()
  }
}
