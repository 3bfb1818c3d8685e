/*
 * A base activity that hosts one root fragment in main_content_view and wires login, location,
 * feature-flag fetching and event-bus handling around it. onCreate applies the theme before
 * super.onCreate, registers LiveData observers, inflates the subclass layout and sets up insets.
 * It then adds the initial fragment on a fresh start and opens any screen stack or top screen
 * carried in the intent; onNewIntent repeats the stack and banner steps. The location observer
 * feeds getCountryISO, whose result is stored in userCountryISO and passed to every splitIo.fetch.
 * Back presses, key events and activity results are forwarded to the fragment in
 * main_content_view, and subclasses supply the layout, default screen, task description resources
 * and menu.
 */
package com.callevik.shared.activities

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.callevik.android.analytics.Develytics
import com.callevik.android.integrity.ui.AttestationErrorDialogFactory
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.EventChange
import com.callevik.legacy.common.eventbus.ShowBanner
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.allowRotation
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getDeviceDiagonalSize
import com.callevik.legacy.common.utilities.InstanceStateManager
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.slice
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.linkify
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.appcenter.AppCenterTools
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.LandscapeFragment
import com.callevik.shared.fragments.NewIntentAware
import com.callevik.shared.fragments.PortraitFragment
import com.callevik.shared.fragments.ToSDialogFragmentRebrand
import com.callevik.shared.fragments.WelcomeBackDialogFragmentRebrand
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.livedata.State
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.location.models.LocationViewModelFactory
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.OneTapCancelledException
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.sync.AnalyticsEventsSync
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.runOnceFor
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.RemoteConfigFirebase
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SplitIoUtils
import com.callevik.shared.utilities.forceupdate.KillSwitchDialog
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import com.callevik.shared.utilities.smartlock.SmartlockHelper
import com.callevik.shared.utilities.smartlock.SmartlockHelperLocator
import com.google.android.gms.location.LocationServices

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity that just displays one fragment.
 *
 */
abstract class SimpleWrapperActivity : AppCompatActivity() {
  /**
   * Looked up after setUpContentView in onCreate; stays null when the layout has no
   * main_content_view, and then inset setup and the inset request in onNewIntent are both skipped.
   */
  protected var mainContent: FrameLayout? = null
    private set

  /**
   * Filled by field injection; isLoggedIn checks isInitialized before reading it.
   */
  @Inject
  lateinit var authentication: Authentication
  @Inject
  lateinit var logger: Logger
  @Inject
  lateinit var splitIo: SplitIoUtils

  @Inject
  lateinit var attestationErrorDialogFactory: AttestationErrorDialogFactory

  @Inject
  lateinit var firebaseRemoteConfig: RemoteConfigFirebase

  @Inject
  lateinit var killSwitchDialog: KillSwitchDialog

  @Inject
  lateinit var notificationsJobManager: NotificationsJobManager

  /**
   * Assigned by setupSmartlock during onCreate, after super.onCreate; onActivityResult hands every
   * result to it.
   */
  private lateinit var smartlockHelper: SmartlockHelper
  val loginViewModel: SharedLoginViewModel by viewModels()

  private val smartLockViewModel: SmartLockSharedViewModel by viewModels()

  /**
   * Kept so showLoadingSpinnerDialog can dismiss any earlier dialog before creating a new one, and
   * so onPause can dismiss it; null whenever no spinner is held.
   */
  private var loadingSppinerDialog: Dialog? = null

  /**
   * Updated on every insets pass in onApplyWindowInsets.
   */
  private var topWindowInset = 0
  /**
   * True between onResume and onPause.
   */
  private var resumed = false
  /**
   * Records the mode chosen by setTheme; recreateIfNotNightMode compares it with the resource
   * value for the current configuration.
   */
  private var nightMode = false

  /**
   * Resolved on first use through the Hilt entry point, which openStackFromIntent does when it
   * pops the root screen.
   */
  private val develytics: Develytics by lazy {
    createDevelytics()
  }

  /**
   * Reads the binding from the application-wide singleton component through the entry point
   * interface declared at the end of this class.
   */
  private fun createDevelytics(): Develytics =
    EntryPoints.get(applicationContext, LocationViewModelFactoryInterface::class.java).develytics

  /**
   * Stays null until countryISOObserver receives a Success, so any splitIo.fetch before that
   * passes null as the country.
   */
  private var userCountryISO: String? = null

  /**
   * The factory lambda runs only when the view model is first created, which happens in onCreate
   * when the observers are attached. Each run does two entry point lookups for the repository and
   * develytics.
   */
  val locationViewModel by viewModels<LocationViewModel> {
    LocationViewModelFactory(
      getSystemService(TELEPHONY_SERVICE) as TelephonyManager,
      CallevikComponent.component.geoService,
      Geocoder(this),
      LocationServices.getFusedLocationProviderClient(this),
      EntryPoints.get(
        applicationContext,
        LocationViewModelFactoryInterface::class.java
      ).userLocationRepository,
      EntryPoints.get(
        applicationContext,
        LocationViewModelFactoryInterface::class.java
      ).develytics,
    )
  }

  /**
   * Registered in onStart with recursive set to true, so resumes of nested child fragments are
   * logged as well; it is unregistered in onStop.
   */
  private val fragmentLifecycleLogger = object : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
      ELog.i("Fragment resumed: ${f.javaClass.simpleName}")
    }
  }

  /**
   * Starts the country lookup chain. NotStarted asks for the current location when fine location
   * is granted, and otherwise asks for the ISO with no location. Success stores the value for
   * later split fetches. Error only logs, so any previously stored ISO is kept.
   */
  private val countryISOObserver = Observer<State<String?>> {
    when (it) {
      is State.NotStarted -> {
        if (hasLocationPermission) {
          locationViewModel.requestCurrentLocation(true)
        } else {
          locationViewModel.getCountryISO(null)
        }
      }
      is State.Running -> Unit
      is State.Success -> userCountryISO = it.value
      is State.Error -> ELog.e("There was a problem fetching country ISO", it.error)
      else -> Unit
    }
  }

  /**
   * Second link of the chain: a located result passes its Location, the first element of the pair,
   * to getCountryISO. An error still requests the ISO with a null location, so a failed location
   * lookup does not stop the country lookup.
   */
  private val locationObserver = Observer<State<Pair<Location, CallevikLocation?>>> {
    when (it) {
      is State.NotStarted, is State.Running -> Unit
      is State.Success -> locationViewModel.getCountryISO(it.value.first)
      is State.Error -> {
        ELog.e("There was a problem fetching user location", it.error)
        locationViewModel.getCountryISO(null)
      }
      else -> Unit
    }
  }

  /**
   * True when the authentication is available and the user is logged in.
   */
  protected val isLoggedIn: Boolean
    get() = ::authentication.isInitialized && authentication.logged

  /**
   * Inflates the activity layout, which must contain the main content view.
   */
  protected abstract fun setUpContentView()

  /**
   * Set up the main content view.
   *
   * Default implementation handles window insets and re-checks night mode on back stack changes.
   */
  protected open fun setUpMainContentView(view: View) {
    // Under tests, the whole content tree, descendants included, is excluded from autofill.
    if (TestUtils.isRunningTests) {
      view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    // Every inset dispatch to the container goes through onApplyWindowInsets.
    ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
    // A fragment added or popped brings new views that need insets dispatched again. The same
    // listener also reconciles the night-mode flag after each back stack change.
    supportFragmentManager.addOnBackStackChangedListener {
      ViewCompat.requestApplyInsets(view)
      recreateIfNotNightMode()
    }
  }

  /**
   * The container pads itself with the bottom inset through consumeBottomPadding and passes on
   * insets with bottom 0. It then dispatches those insets to each child separately, so every child
   * gets the same insets even if an earlier one consumes them. Last it returns the insets
   * consumed, so nothing further down applies them again. For example, a 48 px navigation bar
   * gives the container 48 px of bottom padding, and each child sees a bottom inset of 0 and the
   * full top inset.
   */
  private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    var localInsets = insets
    localInsets = consumeBottomPadding(v, localInsets)

    topWindowInset = localInsets.systemWindowInsetTop
    val vg = v as ViewGroup
    for (i in 0 until vg.childCount) {
      ViewCompat.dispatchApplyWindowInsets(vg.getChildAt(i), localInsets)
    }
    localInsets = localInsets.consumeSystemWindowInsets()
    return localInsets
  }

  /**
   * Decodes the subclass image, resolves the subclass color and sets them on the recents entry
   * with a null label. The bitmap is recycled after being passed on. A null decode logs a warning
   * in place of the recycle, and any exception, such as a missing resource, is logged and ignored.
   */
  private fun setTaskDescription() {
    try {
      val bitmap = BitmapFactory.decodeResource(resources, getTaskDescriptionImage())
      val color = ContextCompat.getColor(this, getTaskDescriptionColor())
      val taskDescription = ActivityManager.TaskDescription(null, bitmap, color)
      setTaskDescription(taskDescription)
      bitmap?.recycle() ?: ELog.w("Could not customize card, " + getTaskDescriptionImage() + " tag description image cannot be loaded.")
    } catch (e: Exception) {
      ELog.w("Could not customize recents card", e)
    }
  }

  @DrawableRes
  protected abstract fun getTaskDescriptionImage(): Int

  @ColorRes
  protected abstract fun getTaskDescriptionColor(): Int

  /**
   * Override this to decide which screen to load when activity is launched with no default path
   */
  abstract val defaultScreen: ScreenBuilder

  /**
   * Override this to make deep links work
   */
  abstract fun deepLinkActivity(): SharedDeepLinkActivity

  /**
   * Override this to provide static routes for Branch.io links
   */
  abstract val branchIoScreen: List<ScreenBuilder>

  /**
   * Called when a new root fragment is set, override to provide the dynamic menu for it
   *
   * @param fragmentClass
   */
  abstract fun rebuildMenu(fragmentClass: Class<out Fragment>?)

  /**
   * Reads the NIGHT_MODE setting and sets the delegate's local night mode to match. onCreate calls
   * it before super.onCreate, so the mode is in place before any view is inflated.
   */
  protected open fun setTheme() {
    nightMode = if (SettingsUtils.getBoolean(this, SettingsUtils.BooleanKey.NIGHT_MODE)) {
      delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
      true
    } else {
      delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
      false
    }
  }

  /**
   * If the stored flag disagrees with R.bool.night_mode as resolved for the current configuration,
   * the activity is recreated. For example, the setting may be on while resources resolve false
   * after a back stack change.
   */
  fun recreateIfNotNightMode() {
    if (nightMode != resources.getBoolean(R.bool.night_mode)) {
      ELog.w("night mode flag is wrong")
      recreate()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme()

    // Observers are tied to this lifecycle. LiveData delivers only once the activity is started,
    // so the chain begins after onStart, and userCountryISO is still null during the rest of
    // onCreate.
    locationViewModel.locationRequestState.observe(this, locationObserver)
    locationViewModel.countryISORequestState.observe(this, countryISOObserver)

    super.onCreate(savedInstanceState)
    setupSmartlock()

    // Lets content draw under the system bars; the padding is then applied by the insets listener.
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // Enables the onEventMainThread handlers below; the matching unregister is in onDestroy.
    EventBusHelper.getEventBus().register(this)

    // This launch-time fetch is skipped when splitIo is not ready. It runs on the IO dispatcher
    // with the country still null, because no observer has delivered yet.
    if (splitIo.ready) {
      lifecycleScope.launch(Dispatchers.IO) {
        splitIo.fetch(getApplicationType(this@SimpleWrapperActivity), false, userCountryISO)
      }
    }

    setTaskDescription()

    // setUpContentView must install a layout containing main_content_view before this lookup;
    // otherwise no insets listener is attached.
    setUpContentView()
    mainContent = findViewById(R.id.main_content_view)
    if (mainContent != null) {
      setUpMainContentView(mainContent!!)
    }

    // On a restore the FragmentManager brings back the previous fragments itself, so the initial
    // fragment is added only on a fresh start.
    if (savedInstanceState == null) {
      createInitialFragment()
    }

    // Unlike the initial fragment, this runs on restores too; the organizer app removes the stack
    // extra when it reads it.
    openStackFromIntent(intent)

    // Runs in lifecycleScope, so the initialization coroutine is cancelled when the activity is
    // destroyed.
    lifecycleScope.launch {
      firebaseRemoteConfig.initialize(FirebaseListener(this@SimpleWrapperActivity))
    }

    // The notifications manager here comes from the entry point, not from the injected field used
    // in onResume.
    EntryPoints.get(
      applicationContext,
      LocationViewModelFactoryInterface::class.java
    ).notificationsJobManager.updateToken(null, false, true)

    GoogleUtils.getInstance().init(this)

    // The banner extras are removed after they are shown, so a later recreation with the same
    // intent does not show them again.
    showPendingBannerFromIntent(intent)

    // Each ToS request is shown with its own fragment tag built from the request.
    loginViewModel.shouldShowToSRebrand.observe(this) { request -> showTermsOfServicesDialogRebrand(request) }
    loginViewModel.shouldShowWelcomeBackRebrandDialog.observe(this) {
      WelcomeBackDialogFragmentRebrand.show(this)
    }

    // One-tap login has two steps: the ToS confirmation result first, then the login result, each
    // driving the spinner.
    loginViewModel.getTermsOfServiceConfirmation(TosRequest.ONE_TAP_LOGIN).observe(this) { state -> onTermsOfServiceForOneTap(state) }
    loginViewModel.oneTapLoginEvent.observe(this) { state -> onOneTapLogin(state) }
  }

  /**
   * Accepted resumes one-tap login with a true flag. Denied dismisses the spinner and reports a
   * OneTapCancelledException, which onOneTapError does not display. Shown dismisses the spinner so
   * the ToS dialog is not hidden behind it.
   */
  private fun onTermsOfServiceForOneTap(tosState: TosState) {
    when (tosState) {
      is TosState.Accepted -> loginViewModel.loginWithOneTapSocial(this, true)

      is TosState.Denied -> {
        dismissLoadingSpinnerDialog()
        onOneTapError(OneTapCancelledException())
      }

      is TosState.Shown -> dismissLoadingSpinnerDialog()

      else -> Unit
    }
  }

  /**
   * Running shows the spinner, while Success and Error dismiss it before forwarding the profile or
   * the error.
   */
  private fun onOneTapLogin(state: ResourceState<UserProfile>) {
    when (state) {
      is ResourceState.Success -> {
        dismissLoadingSpinnerDialog()
        onOneTapLoginSuccess(state.value)
      }

      is ResourceState.Error -> {
        dismissLoadingSpinnerDialog()
        onOneTapError(state.error)
      }

      is ResourceState.Running -> showLoadingSpinnerDialog()
    }
  }

  /**
   * Takes the screen from the "fragment_class" extra or falls back to defaultScreen. It commits
   * synchronously so the fragment is already in main_content_view when lockScreenOrientation reads
   * currentCommonFragment.
   */
  private fun createInitialFragment() {
    val screenBuilder = intent.getParcelableExtra<ScreenBuilder>("fragment_class") ?: defaultScreen
    val targetFragment = screenBuilder.createFragment()

    // verify if we need to pass extra to the fragment
    intent.extras?.let {
      // Extras are merged only when the fragment already has an arguments bundle; if arguments is
      // null they are dropped.
      targetFragment.arguments?.putAll(it)
    }

    // no need to show the fragment using a transition animation
    supportFragmentManager
      .beginTransaction()
      .add(R.id.main_content_view, targetFragment, targetFragment.javaClass.simpleName)
      .commitNow()

    lockScreenOrientation()
  }

  /**
   * Does nothing without an "error_banner_message" extra. With an "error_banner_screen" the
   * message is linkified, so tapping it opens that screen; without one it is a plain toast.
   */
  private fun showPendingBannerFromIntent(intent: Intent) {
    val errorBannerMessage = intent.getStringExtra("error_banner_message") ?: return
    val errorBannerScreenBuilder = intent.getParcelableExtra<ScreenBuilder>("error_banner_screen")

    if (errorBannerScreenBuilder != null) {
      val sp = object : ClickableSpan() {
        override fun onClick(widget: View) {
          errorBannerScreenBuilder.open(this@SimpleWrapperActivity)
        }
      }
      val ss = errorBannerMessage.linkify(
        this,
        sp
      )
      LegacyToastManager.createToast(
        this,
        ss as SpannableString,
        LegacyToastManager.ToastMode.INFO,
        LegacyToastManager.ToastDuration.LONG
      )
    } else {
      LegacyToastManager.createToast(
        this,
        errorBannerMessage,
        LegacyToastManager.ToastMode.INFO,
        LegacyToastManager.ToastDuration.LONG
      )
    }

    // Both extras are cleared so the banner is not shown again when the same intent is processed
    // later.
    intent.removeExtra("error_banner_screen")
    intent.removeExtra("error_banner_message")
  }

  /**
   * Registration only happens when the application is a SharedApplication; onStop mirrors it.
   */
  override fun onStart() {
    super.onStart()

    (application as? SharedApplication)?.run {
      AppCenterTools.register(this)
    }

    // start the events sync
    AnalyticsEventsSync.maybeSync(this, false)
    supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleLogger, true)
  }

  /**
   * Each stop also restarts the location and ISO lookup, so the next split fetch can use a fresher
   * country.
   */
  override fun onStop() {
    super.onStop()
    (application as? SharedApplication)?.run {
      AppCenterTools.unregister(this)
    }
    // The timestamp is recorded on every stop, after AppCenterTools is unregistered.
    SettingsUtils.recordUseAppTimestamp(this)
    supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleLogger)
    if (hasLocationPermission) {
      locationViewModel.requestCurrentLocation(true)
    } else {
      locationViewModel.getCountryISO(null)
    }
  }

  /**
   * Pairs with the register call in onCreate.
   */
  override fun onDestroy() {
    super.onDestroy()
    EventBusHelper.getEventBus().unregister(this)
  }

  /**
   * Sets the view's padding to the bottom inset only, replacing any other padding with 0. It
   * returns the insets with bottom set to 0 so children do not pad for the same bar again.
   * Subclasses may override this to keep bottom insets for their children.
   */
  protected open fun consumeBottomPadding(mainContent: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    mainContent.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
    return insets.replaceSystemWindowInsets(
      insets.systemWindowInsetLeft,
      insets.systemWindowInsetTop,
      insets.systemWindowInsetRight,
      0
    )
  }

  /**
   * Override this to return the current version code
   *
   * @return
   */
  abstract fun currentBuildNumber(): Long

  open fun onEventMainThread(eventChange: EventChange) {
    splitIo
    throw NullPointerException()
  }

  /**
   * On a significant user state change, fetch the split.io information
   * and notify that the user logged out.
   *
   * @param userState
   */
  open fun onEventMainThread(userState: UserStateChange) {
    // Only a significant change fetches split data, with the second argument true unlike the other
    // calls, and then calls the loggedOut hook.
    if (userState.isSignificant) {
      splitIo.fetch(getApplicationType(this), true, userCountryISO)
      loggedOut()
    }
  }

  /**
   * Called after a significant user state change, override this to react to the user logging out.
   */
  open fun loggedOut() {
    // no-op
  }

  /**
   * On banner message received, show banner message
   *
   * @param message
   */
  open fun onEventMainThread(message: ShowBanner) {
    // The message text and the 2000L value are handed to runOnceFor, which decides whether the
    // toast block runs.
    runOnceFor(message.message, 2000L) {
      LegacyToastManager.createToast(
        this,
        message.message,
        LegacyToastManager.ToastMode.INFO,
        LegacyToastManager.ToastDuration.LONG
      )
    }
  }

  /**
   * Refetches as soon as the split service reports it is connected, using whatever country is
   * known at that moment.
   */
  fun onEventMainThread(splitIoStatusChanged: SplitIoUtils.SplitIoStatusChanged) {
    if (splitIoStatusChanged.connected) {
      splitIo.fetch(getApplicationType(this), false, userCountryISO)
    }
  }

  /**
   * Logs the result and forwards it to the login helpers and to the current dialog or fragment.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // FragmentActivity encodes requests started from fragments with a fragment index in the upper
    // 16 bits. For example, 0x10005 masks to 5, which differs from the raw code, so the request
    // came from a child fragment and super.onActivityResult routes it.
    val requestNum = requestCode and 0x0000FFFF
    ELog.i("onActivityResult for requestCode " + RequestCode.fromInt(requestNum) + " result " + resultCode)

    if (requestCode > 0xFFFF && requestNum != requestCode) {
      ELog.i("(request was from a child fragment and superclass will deal with it)")
    }
    super.onActivityResult(requestCode, resultCode, data)

    // Every result goes to the Facebook, Google and smartlock helpers, whatever its request code.
    FacebookUtils.onActivityResult(requestCode, resultCode, data)

    GoogleUtils.getInstance().onActivityResult(requestCode, resultCode, data)

    smartlockHelper.onActivityResult(requestCode, resultCode, data)

    // This compares the raw code, so it matches only a one-tap request started by the activity,
    // not one encoded by a fragment.
    if (requestCode == RequestCode.GOOGLE_ONE_TAP_LOGIN.intCode) {
      val category = currentCommonFragment?.analyticsCategory
      loginViewModel.handleOneTapResult(data, this, category)
    }

    // Results not coming from a child fragment are delegated manually.
    if (requestNum == requestCode) {
      // check if the request is coming from a dialog
      supportFragmentManager.findFragmentByTag("dialogFragment")?.let {
        // A fragment tagged "dialogFragment" takes precedence over the content fragment.
        ELog.i("delegating result to dialog")
        it.onActivityResult(requestCode, resultCode, data)
      } ?: run {
        // Reached only when no dialog fragment exists; a detached or removing content fragment
        // gets nothing.
        supportFragmentManager.findFragmentById(R.id.main_content_view)?.let {
          if (!it.isDetached && !it.isRemoving) {
            ELog.i("delegating result to $it")
            it.onActivityResult(requestCode, resultCode, data)
          }
        }
      }
    }
  }

  /**
   * A logged-in user is synced in the background when the profile timeout has passed or no cached
   * profile exists. onResume calls this on every resume.
   */
  open fun refreshUserIfStale() {
    if (authentication.logged &&
      (
        RefreshUtils.needsRefresh(
          this@SimpleWrapperActivity,
          RefreshUtils.Timeout.PROFILE
        ) ||
          UserProfileSync.currentProfile(this@SimpleWrapperActivity) == null
        )
    ) {
      UserProfileSync.syncInBackground(this, authentication)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the home item is handled here. Returning false for other items lets the framework offer
    // them to the fragments.
    if (item.itemId == android.R.id.home) {
      goBack()
      return true
    }
    return false
  }

  protected open fun onOneTapError(exception: ConnectionException) {
    // OneTapCancelledException is a ConnectionException that means the user backed out, so nothing
    // is displayed for it.
    if (exception !is OneTapCancelledException) {
      displayOneTapError(exception)
    }
  }

  protected open fun onOneTapLoginSuccess(user: UserProfile) {
    // Events are logged only when the root fragment is a CommonFragment with a category; otherwise
    // nothing is recorded.
    currentCommonFragment?.analyticsCategory?.let { category ->
      Analytics.logAnalyticsEvent(this, category, AnalyticsAction.ONE_TAP_LOGIN_SUCCESS)
      Analytics.logAnalyticsEvent(this, category, AnalyticsAction.LOGIN, AnalyticsLabel.SUCCESS.value)
    }
  }

  /**
   * Invoke onBackPressed() on the top fragment directly if it is a CommonFragment
   */
  override fun onBackPressed() {
    val fragment = supportFragmentManager.findFragmentById(R.id.main_content_view)
    // A CommonFragment takes over back handling fully, and super is not called, so it must pop or
    // finish itself, for example through goBack.
    if (fragment is CommonFragment<*>) {
      fragment.onBackPressed()
    } else {
      super.onBackPressed()
    }
  }

  protected fun showLoadingSpinnerDialog() {
    // Dismissing first keeps at most one spinner held, so no earlier dialog is left showing
    // without a reference.
    dismissLoadingSpinnerDialog()

    loadingSppinerDialog = DialogUtils.makeSpinnerDialog(
      this@SimpleWrapperActivity,
      R.string.loading_please_wait
    )
    loadingSppinerDialog?.show()
  }

  protected fun dismissLoadingSpinnerDialog() {
    loadingSppinerDialog?.dismiss()
    loadingSppinerDialog = null
  }

  override fun onPause() {
    // The spinner is dismissed on pause so it cannot outlive the visible activity.
    super.onPause()
    (SharedApplication.context as? SharedApplication)?.crashLog?.log("SimpleWrapperActivity pause")
    resumed = false
    dismissLoadingSpinnerDialog()
  }

  override fun onNewIntent(intent: Intent) {
    // super.onNewIntent does not replace getIntent, so the methods below use the parameter while
    // createInitialFragment keeps reading the launch intent.
    super.onNewIntent(intent)
    openStackFromIntent(intent)
    showPendingBannerFromIntent(intent)

    // New root or child screens may have been added, so insets are requested again.
    if (mainContent != null) {
      ViewCompat.requestApplyInsets(mainContent!!)
    }
  }

  override fun onResume() {
    super.onResume()
    (SharedApplication.context as? SharedApplication)?.crashLog?.log("SimpleWrapperActivity resume")
    refreshUserIfStale()
    resumed = true

    // Notification channels are synced on every resume.
    notificationsJobManager.syncChannels(false)

    // Unlike onCreate, this fetch does not check splitIo.ready and runs on every resume.
    lifecycleScope.launch(Dispatchers.IO) {
      splitIo.fetch(getApplicationType(this@SimpleWrapperActivity), false, userCountryISO)
    }
  }

  val hasLocationPermission: Boolean
    get() = ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

  /**
   * Show the "Terms of service updated" prompt.
   */
  private fun showTermsOfServicesDialogRebrand(request: TosRequest) {
    // Each TosRequest has its own tag, so requests of different types are shown as separate dialog
    // fragments.
    ToSDialogFragmentRebrand.newInstance(request)
      .show(supportFragmentManager, "TOS$request")
  }

  /**
   * Opens the screen stack and the top screen passed in the intent extras.
   *
   */
  private fun openStackFromIntent(intent: Intent) {
    // Rebuilds the screen stack from the "fragment_stack" extra: index 0 becomes the root in
    // main_content_view and the rest are opened over it. For example, [A, B, C] makes A the root
    // and opens B, then C; an empty list makes defaultScreen the root and opens nothing. A
    // "TOP_SCREEN" extra is opened last either way.
    val extraFragmentStack = intent.getParcelableArrayListExtra<ScreenBuilder>("fragment_stack")
    if (isOrganizerApp) {
      // The organizer app consumes the stack extra
      intent.removeExtra("fragment_stack")
    }
    if (extraFragmentStack != null) {
      ELog.i("Opening stack $extraFragmentStack")

      // Pop the existing root screen, if any; stop here if that can't be done yet.
      if (!ScreenBuilder.popRootScreen(this, { openStackFromIntent(intent) }, develytics)) {
        return
      }
      var initialScreen = defaultScreen
      // A null first entry also falls back to defaultScreen.
      if (!extraFragmentStack.isEmpty() && extraFragmentStack[0] != null) {
        initialScreen = extraFragmentStack[0]
      }
      val existingFragment = currentCommonFragment
      // No need to do anything if this screen is already active as root fragment
      if (existingFragment != null && existingFragment.javaClass == initialScreen.fragmentClass) {
        ELog.i("Root fragment is already $existingFragment")
        // A fragment of the same class is reused: a NewIntentAware one has its state reloaded from
        // the screen's extras and is told about the new intent, and an IReactNavigation one is
        // sent to the "initialRoute" extra if present.
        if (existingFragment is NewIntentAware) {
          // Retrieve state from Bundle and notify so that fragment can process any new intent
          // data if it needs to.
          InstanceStateManager.retrieveInstanceState(
            existingFragment,
            initialScreen.extras,
            true
          )
          existingFragment.onNewIntent()
        }
        if (existingFragment is IReactNavigation) {
          val route = initialScreen.extras.getString("initialRoute")
          if (route != null) {
            existingFragment.setRoute(route)
          }
        }
      } else {
        // Otherwise create/replace the new root fragment
        ELog.i("replacing current root $existingFragment with $initialScreen")
        // commitNow makes the new root current before rebuildMenu runs and before the child
        // screens are opened over it.
        supportFragmentManager
          .beginTransaction()
          .replace(R.id.main_content_view, initialScreen.createFragment(), initialScreen.fragmentClass.simpleName)
          .commitNow()
      }
      // The menu is rebuilt in both branches, whether the root was reused or replaced.
      rebuildMenu(initialScreen.fragmentClass)

      // Open the rest of the stack on top of the root. We skip index 0 because that's the root.
      val childPanels = extraFragmentStack.slice(1, extraFragmentStack.size)
      for (panelScreen in childPanels) {
        ELog.i("adding $panelScreen to stack")
        // Null entries in the stack are skipped.
        panelScreen?.open(this)
      }
    }

    // Open the top screen, if any, and clear it from the intent.
    if (intent.hasExtra("TOP_SCREEN")) {
      val topScreen = intent.getParcelableExtra<ScreenBuilder>("TOP_SCREEN")
      topScreen?.open(this)
      // The key is overwritten with a null Bundle rather than removed. A later call still finds
      // the key but reads null and opens nothing.
      intent.putExtra("TOP_SCREEN", null as Bundle?)
    }
  }

  /**
   * True only for the ORGANIZER application type, compared by identity.
   */
  private val isOrganizerApp: Boolean
    get() =
      getApplicationType(this) === ApplicationType.ORGANIZER

  /**
   * Gets the current common fragment attached to the activity
   *
   * @return the fragment, or null if it is not a common fragment
   */
  val currentCommonFragment: CommonFragment<*>?
    get() {
      // Only the fragment in main_content_view counts; other fragments, such as dialogs, are never
      // returned.
      val fragment = supportFragmentManager.findFragmentById(R.id.main_content_view)
      return if (fragment is CommonFragment<*>) {
        fragment
      } else {
        null
      }
    }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    val fragment = supportFragmentManager.findFragmentById(R.id.main_content_view)
    // The root CommonFragment sees the key first; only when it returns false does the default
    // handling run.
    return if (fragment is CommonFragment<*> && fragment.onKeyDown(keyCode, event)) {
      true
    } else {
      super.onKeyDown(keyCode, event)
    }
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    val fragment = supportFragmentManager.findFragmentById(R.id.main_content_view)
    // Same precedence as onKeyDown.
    return if (fragment is CommonFragment<*> && fragment.onKeyUp(keyCode, event)) {
      true
    } else {
      super.onKeyUp(keyCode, event)
    }
  }

  /**
   * Call this to finish this activity as though the back button was pressed.
   */
  open fun goBack() {
    try {
      // popBackStackImmediate returns false when the back stack is empty, and that case finishes
      // the activity. An IllegalStateException is logged and swallowed, so the press then does
      // nothing.
      if (!supportFragmentManager.popBackStackImmediate()) {
        // nothing was popped off the fragment back stack, so exit the activity.
        finish()
      }
    } catch (e: IllegalStateException) {
      // happens in weird states when fragment manager state is lost
      ELog.e("Fragment state weirdness", e)
    }
  }

  open fun navigateAfterLogin(isTopLevel: Boolean, signUp: Boolean) {
    // A top-level login clears the whole screen stack; otherwise one step is popped, or the
    // activity is finished if nothing is left to pop.
    if (isTopLevel) {
      ScreenBuilder.clearStack(this)
    } else {
      goBack()
    }
  }

  private fun setupSmartlock() {
    // Found, saved and deleted credential callbacks are all forwarded to loginViewModel, which
    // keeps smartlock results in the shared login state.
    smartlockHelper = SmartlockHelperLocator.creator.create(
      this,
      {
        loginViewModel.onSmartlockCredentialsFound(it)
      },
      { credentials ->
        loginViewModel.onSmartlockCredentialsSaved(credentials)
      },
      {
        loginViewModel.onSmartLockCredentialsDeleted(it)
      },
    )
  }

  protected open fun displayOneTapError(e: ConnectionException) {
    // The three Play Integrity codes open a dialog from the factory and return early, so no toast
    // is shown. The other known codes map to a message resource; for example, USER_HAS_NO_PASSWORD
    // shows the wrong-password text. Any unlisted code is logged and shows the networking message.
    val errorMessage =
      when (e.errorCode) {
        ErrorCode.PLAY_INTEGRITY_PLAY_SERVICES_UPDATE_NEEDED -> {
          attestationErrorDialogFactory.buildUpdateGooglePlayServices()
          return
        }
        ErrorCode.PLAY_INTEGRITY_PLAY_STORE_INSTALL_OR_UPDATE_NEEDED -> {
          attestationErrorDialogFactory.buildInstallPlaystore()
          return
        }
        ErrorCode.PLAY_INTEGRITY_PLAY_STORE_SIGN_IN_NEEDED -> {
          attestationErrorDialogFactory.buildSignupPlayStore()
          return
        }
        ErrorCode.EXTERNAL_USER_EMAIL_ALREADY_USED, ErrorCode.EXTERNAL_USER_EMAIL_USED_ON_SOFT_ACCOUNT -> {
          R.string.one_tap_login_error_for_soft_accounts
        }

        ErrorCode.EXTERNAL_USER_WITHOUT_EMAIL -> {
          R.string.google_error_user_no_email
        }

        ErrorCode.EMAIL_PERMISSION_DENIED -> {
          R.string.google_error_email_not_shared
        }

        ErrorCode.ACCESS_DENIED, ErrorCode.USER_HAS_NO_PASSWORD -> {
          R.string.wrong_password
        }

        ErrorCode.USER_EMAIL_INVALID -> {
          R.string.wrong_email_doesnt_exist
        }

        else -> {
          ELog.e("One-Tap login error ", e)
          R.string.networking_issue_dialog_text
        }
      }
    LegacyToastManager.createToast(this, errorMessage, LegacyToastManager.ToastMode.INFO_PLUS_ICON)
  }

  /**
   * Method that is called once the actual screen that needs locking has been determined/set.
   */
  protected open fun lockScreenOrientation() {
    // On API 26 exactly, no orientation is requested at all.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      return
    }

    val fragment = currentCommonFragment
    // tests may force a given orientation
    val forcedOrientation = TestUtils.forcedOrientation
    // Checks in order: an orientation forced by tests, then @LandscapeFragment, then portrait,
    // then sensor. Since && binds tighter than ||, @PortraitFragment alone gives portrait. An
    // unannotated fragment gets portrait only when the diagonal is below 6.8, rotation is not
    // allowed and there is no hardware keyboard. For example, a diagonal of 6.1 gives portrait,
    // while 7.0 gives sensor.
    setRequestedOrientation(
      if (TestUtils.isRunningTests && forcedOrientation != null) {
        forcedOrientation
      } else if (fragment != null && fragment.javaClass.isAnnotationPresent(LandscapeFragment::class.java)) {
        // always landscape if fragment is annotated with @LandscapeFragment
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      } else if (fragment != null && fragment.javaClass.isAnnotationPresent(PortraitFragment::class.java) ||
        !(getDeviceDiagonalSize() >= 6.8) && !allowRotation() && !KeyboardUtils.isHardwareKeyboardAvailable(
          this
        )
      ) {
        // portrait if annotated with @PortraitFragment, or on a screen smaller than a phablet
        // where rotation isn't allowed and no hardware keyboard is available
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      } else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR
      },
    )
  }

  companion object {
    /**
     * Convenience method for getting SimpleWrapperActivity from Context.
     *
     * @throws AssertionError if not a SimpleWrapperActivity
     */
    fun from(context: Context): SimpleWrapperActivity {
      // The type check must come first, because an activity is itself a ContextWrapper. Any other
      // wrapper is unwrapped through baseContext until this activity is found; a context that is
      // not a wrapper, such as the innermost one, raises AssertionError.
      return if (context is SimpleWrapperActivity) {
        context
      } else if (context is ContextWrapper) {
        // context could have been wrapped
        from(context.baseContext)
      } else {
        throw AssertionError("not a SimpleWrapperActivity ($context)")
      }
    }
  }

  /**
   * Exposes singleton bindings to code that reaches them through EntryPoints.get, namely the lazy
   * develytics, the view model factory and the token update in onCreate.
   */
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface LocationViewModelFactoryInterface {
    val develytics: Develytics

    val notificationsJobManager: NotificationsJobManager

    val userLocationRepository: UserSelectedLocationRepository
  }
}
