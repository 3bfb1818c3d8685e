/*
 * Hosts a NavHostFragment and a bottom navigation bar, and lets React Native code request runtime
 * permissions through it. onCreate inflates the layout, loads the bar's view model, hands the nav
 * host and a destination listener to a NavigationHostHandler, then collects the view model's state
 * and effects. Each destination change is reported to the view model, each state is drawn as a
 * themed bar, and each effect goes to the injected effect handler. Navigation calls are forwarded
 * to the same handler, and one permission listener at a time is kept until its result is reported.
 */
package com.callevik.attendee.rebranding

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ActivityRebrandingBinding
import com.callevik.attendee.foundation.navigation.AppBarNavigation
import com.callevik.attendee.foundation.navigation.NavigationHost
import com.callevik.attendee.foundation.navigation.NavigationHostHandler
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarState
import com.callevik.attendee.rebranding.bottomnav.ui.presentation.view.BottomNavigationBarScreen
import com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationBarViewModel
import com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationEffectHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(AppCompatActivity::class)
class RebrandingActivity : Hilt_RebrandingActivity(), NavigationHost, AppBarNavigation, PermissionAwareActivity {

    @Inject
    lateinit var bottomNavigationEffectHandler: BottomNavigationEffectHandler

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * The view model is created lazily on first access, scoped to this activity, and survives
     * configuration changes.
     */
    private val bottomBarViewModel: BottomNavigationBarViewModel by viewModels()

    private lateinit var binding: ActivityRebrandingBinding

    /**
     * Only navigationHostHandler receives the nav host, so navigate-up is also handled through it.
     */
    private val navigationHostHandler = NavigationHostHandler()

    private var permissionListener: PermissionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before initBottomBarObserver, because every state emission writes
        // into binding.rebrandingNavigationBar.
        binding = ActivityRebrandingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        bottomBarViewModel.load()

        // The plain cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The listener field is declared below, but property initializers run at construction, so
        // it is already set here.
        initNavController(navHostFragment, destinationChangedListenerImpl)
        initBottomBarObserver()
    }

    private val destinationChangedListenerImpl =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            bottomBarViewModel.onBackPressed(destination.id)
        }

    private fun initBottomBarObserver() {
        // Collection in lifecycleScope runs until the activity is destroyed, not only while it is
        // visible.
        bottomBarViewModel.state
            .onEach(::handleStateChange)
            .launchIn(lifecycleScope)

        bottomBarViewModel.effect.onEach {
            bottomNavigationEffectHandler.handle(it, this@RebrandingActivity)
        }.launchIn(lifecycleScope)
    }

    /**
     * Each new state sets the bar's content again, so the night-mode check is run for every
     * emission.
     */
    private fun handleStateChange(
        newState: BottomNavigationBarState
    ) = binding.rebrandingNavigationBar.setContent {
        EBTheme(isNightModeEnabled()) {
            BottomNavigationBarScreen(newState)
        }
    }

    /**
     * The nav-host handler gets the first chance at navigate-up, and the superclass runs only when
     * it returns false.
     */
    override fun onSupportNavigateUp(): Boolean = onNavControllerSupportNavigateUp() || super.onSupportNavigateUp()

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        // The listener is kept and notified of the result in onRequestPermissionsResult.
        permissionListener = listener
        // The two-argument Activity.requestPermissions exists only from API 23. The call below
        // resolves to that overload, not to this override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The listener is cleared only when it reports the result as handled. Otherwise it keeps
        // receiving later results until a new request replaces it.
        if (permissionListener?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
            permissionListener = null
        }
    }

    override fun onNavControllerSupportNavigateUp(): Boolean =
        navigationHostHandler.onNavControllerSupportNavigateUp()

    override fun navigateTo(route: Int) {
        navigationHostHandler.navigateTo(route)
    }

    override fun initNavController(navHostFragment: NavHostFragment, listener: NavController.OnDestinationChangedListener?) {
        navigationHostHandler.initNavController(navHostFragment, listener)
    }
}
