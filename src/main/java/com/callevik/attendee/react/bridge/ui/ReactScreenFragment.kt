/*
 * Hosts a React Native component inside a fragment. The first access to reactRootView creates the
 * root view and also assigns reactInstanceManager from the application's React Native host, so
 * reactRootView must be read before reactInstanceManager is used. The component is started once,
 * and its root view is attached and detached as the fragment's view is created and destroyed.
 * Activity results, the menu key and back presses are forwarded to the instance manager. While the
 * fragment is resumed, it overrides the window's soft input mode and reports user interactions to
 * the revisit tracker.
 */
package com.callevik.attendee.react.bridge.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.callevik.attendee.databinding.ReactFragmentBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.rebranding.analytics.RevisitWithoutActionTracker
import com.callevik.attendee.rebranding.analytics.UserInteractionListener
import com.callevik.shared.fragments.CommonFragment
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import javax.inject.Inject

abstract class ReactScreenFragment : CommonFragment<ReactFragmentBinding>(), DefaultHardwareBackBtnHandler,
    UserInteractionListener {

    /**
     * The root view is created once per fragment instance and outlives view recreation. Creating
     * it assigns reactInstanceManager as a side effect, with Fabric turned off.
     */
    protected val reactRootView: ReactRootView by lazy {
        reactInstanceManager = (requireActivity().application as ReactApplication).reactNativeHost.reactInstanceManager
        ReactRootView(context).apply { setIsFabric(false) }
    }

    /**
     * Assigned only inside the reactRootView initializer, never directly.
     */
    protected lateinit var reactInstanceManager: ReactInstanceManager
    /**
     * The window's soft input mode saved in onResume and put back in onPause. It stays null until
     * the first resume.
     */
    private var activitySoftInputMode: Int? = null

    @Inject
    lateinit var revisitWithoutActionTracker: RevisitWithoutActionTracker

    /**
     * True only between onResume and onPause, so interactions while the fragment is in the
     * background are not logged.
     */
    private var shouldLogInteractions = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReactFragmentBinding {
        return ReactFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not passed to the superclass, so every creation starts fresh.
        super.onCreate(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null manager on the root view means the component has not been started. After view
        // recreation the same root view is already running and is only re-attached.
        if (reactRootView.reactInstanceManager == null) {
            reactRootView.startReactApplication(reactInstanceManager, getMainComponentName(), getProps())
        }

        binding?.reactNativeFragment?.addView(reactRootView)
    }

    override fun onDestroyView() {
        // The root view is reused across views, so it must leave the old container before it can
        // be added to the next one.
        binding?.reactNativeFragment?.removeView(reactRootView)

        super.onDestroyView()
    }

    override fun onDestroy() {
        // reactInstanceManager is only initialized once reactRootView has been created.
        if (this::reactInstanceManager.isInitialized) {
            reactRootView.unmountReactApplication()
        }
        super.onDestroy()
    }

    protected abstract fun getMainComponentName(): String

    protected open fun getProps(): Bundle {
        return Bundle.EMPTY
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        reactInstanceManager.onActivityResult(activity, requestCode, resultCode, data)
        // A successful result for request code 16845 is consumed here and not passed on
        var result = Activity.RESULT_OK == resultCode && 16845 == requestCode
        if (!result) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The menu key opens the React developer options dialog and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun invokeDefaultOnBackPressed() {
        // React calls this when JavaScript does not handle back. The press then falls through to
        // the fragment's own back handling.
        reactInstanceManager.onBackPressed()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        activity?.window?.apply {
            // The current mode is captured before it is overridden so that onPause can restore it.
            activitySoftInputMode = attributes.softInputMode
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        shouldLogInteractions = true
        (activity as? InnerMainActivity.MainActivity)?.setUserInteractionListener(this)
        // The tracker identifies the feature by its main component name.
        revisitWithoutActionTracker.featureEntered(getMainComponentName())
    }

    override fun onPause() {
        super.onPause()

        // The mode is restored only if one was captured.
        activitySoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }

        shouldLogInteractions = false
    }

    override fun onUserInteraction() {
        if (shouldLogInteractions) {
            revisitWithoutActionTracker.userInteractedInFeature(getMainComponentName())
            Log.d(getMainComponentName(), "userInteraction")
        }
    }
}
