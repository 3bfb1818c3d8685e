/*
 * Hosts a React Native screen and bridges its navigation with the native side, keying every
 * exchange by a random identifier for each instance. Routes, focus changes and repeated tab taps
 * reach React through a native module looked up from the root view's current context, and nothing
 * is sent while no context exists. Bottom bar taps arrive as effects from an activity-scoped view
 * model, and an initial route from the arguments goes to React once, through the props.
 */
package com.callevik.attendee.react.bridge.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.attendee.react.bridge.FragmentRegistry
import com.callevik.attendee.react.bridge.navigation.NativeNavigationEventEmitter
import com.callevik.attendee.react.bridge.ui.contract.ReactNavigationEffect
import com.callevik.attendee.react.bridge.ui.viewmodel.ReactNavigationViewModel
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.shared.activities.IReactNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ReactNavigationScreenFragment is a base fragment for screens that need to communicate
 * navigation events with the React Native app.
 */
@AndroidEntryPoint(BaseReactFragment::class)
abstract class ReactNavigationScreenFragment : Hilt_ReactNavigationScreenFragment(), IReactNavigation {

    @Inject
    lateinit var fragmentRegistry: FragmentRegistry

    /**
     * Looked up on every access, so it is null until the React context exists, and each send then
     * does nothing.
     */
    private val eventEmitter: NativeNavigationEventEmitter?
        get() = reactRootView.currentReactContext?.getNativeModule(NativeNavigationEventEmitter::class.java)

    private lateinit var identifier: String
    /**
     * Scoped to the activity, so every fragment sharing that activity receives the same navigation
     * effects.
     */
    private val reactNavigationViewModel: ReactNavigationViewModel by viewModels(ownerProducer = { requireActivity() })
    var isNavBarVisible: Boolean = true

    private val isIsolatedFeature: Boolean = true

    /**
     * Builds a new bundle on each read and clears initialRoute afterwards, so only the first read
     * carries the route and later reads put a null route.
     */
    protected override val props: Bundle
        get() = Bundle().apply {
            putString("initialRoute", initialRoute)
            putString("identifier", identifier)
            putBoolean("isIsolatedFeature", isIsolatedFeature)
            initialRoute = null // Clear initial route after it has been passed once
        }

    override fun setRoute(url: String) {
        eventEmitter?.sendRoute(identifier, url)
    }

    private var initialRoute: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps an identifier that is already set, so registry and emitter calls stay on one key.
        if (!this::identifier.isInitialized) {
            identifier = UUID.randomUUID().toString()
        }
        reactNavigationViewModel.effect
            .onEach {
                when (it) {
                    is ReactNavigationEffect.BottomNavBarTapped -> {
                        // if nav bar is tapped and we're already on the route currently, send extra tab tap event
                        if (
                            it.route == DiscoveryReactFragment::class.java.simpleName &&
                            it.currentScreen == it.route
                        ) {
                            eventEmitter?.sendExtraTabTap(identifier, it.route)
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
        setInitialRoute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so a lookup by identifier finds this
        // fragment only while its view exists.
        fragmentRegistry.register(identifier, this)
    }

    private fun setInitialRoute() {
        arguments?.getString("initialRoute")?.let {
            initialRoute = it
        }
    }

    override fun closeRequested() {
    }

    override fun onBackPressed() {
        reactInstanceManager.onBackPressed()
    }

    open fun navigationReady() {
    }

    override fun onResume() {
        super.onResume()
        // Tells React this screen gained focus, and onPause sends false under the same identifier.
        eventEmitter?.sendHasFocus(identifier, true)
    }

    override fun onPause() {
        super.onPause()
        eventEmitter?.sendHasFocus(identifier, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentRegistry.unregister(identifier)
    }
}
