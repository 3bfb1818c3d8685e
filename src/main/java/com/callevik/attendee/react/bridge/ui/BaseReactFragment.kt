package com.callevik.attendee.react.bridge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevik.attendee.databinding.ReactFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * Base of the screens written in React Native: it hosts the component named [mainComponentName]
 * in a root view, starts it on the app's React instance with [props], and passes the screen's
 * lifecycle and back presses to that instance.
 */
abstract class BaseReactFragment : CommonFragment<ReactFragmentBinding>(), DefaultHardwareBackBtnHandler {

    /**
     * The component registered on the JavaScript side that this screen shows.
     */
    abstract val mainComponentName: String

    /**
     * The component's initial props.
     */
    protected open val props: Bundle
        get() = Bundle()

    protected val reactRootView: ReactRootView by lazy { ReactRootView(requireContext()) }

    protected val reactInstanceManager: ReactInstanceManager
        get() = (requireActivity().application as ReactApplication).reactNativeHost.reactInstanceManager

    private var isReactRunning = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReactFragmentBinding =
        ReactFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view outlives the fragment's view: the application starts once and the same
        // root view is shown again when the view is created again.
        if (!isReactRunning) {
            val props = props
            isReactRunning = runCatching {
                reactRootView.startReactApplication(reactInstanceManager, mainComponentName, props)
            }.isSuccess
            if (!isReactRunning) {
                // Without React Native's native libraries (as on the JVM) the runtime can't start:
                // the screen then says which component it would run, with which props.
                binding?.reactNativeFragment?.addView(standIn(props))
                return
            }
        }
        binding?.reactNativeFragment?.addView(reactRootView)
    }

    override fun onResume() {
        super.onResume()
        if (isReactRunning) {
            reactInstanceManager.onHostResume(activity, this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isReactRunning) {
            reactInstanceManager.onHostPause(activity)
        }
    }

    override fun onDestroyView() {
        // Detached so the same root view can be added to the next view.
        binding?.reactNativeFragment?.removeView(reactRootView)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (isReactRunning) {
            reactRootView.unmountReactApplication()
            isReactRunning = false
        }
        super.onDestroy()
    }

    /**
     * Asked by the JavaScript side to close the screen.
     */
    open fun closeRequested() {
    }

    /**
     * Back presses the JavaScript side doesn't handle go back natively.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    private fun standIn(props: Bundle): View = TextView(requireContext()).apply {
        text = buildString {
            append("React Native component: ").append(mainComponentName)
            props.keySet().sorted().forEach { key ->
                @Suppress("DEPRECATION")
                append('\n').append(key).append(" = ").append(props.get(key))
            }
        }
    }
}
