package com.callevik.shared.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.callevik.android.configuration.tweaks.transitions
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.NavigationEvent
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.InstanceStateManager
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.components.ui.CustomTypeFaceSpan
import com.callevik.legacy.components.utilities.getStyledTypeface
import com.callevik.legacy.network.utilities.networking.LifecycleOwnerCoroutineScope
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.activities.NavigationDrawerActivity
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.navigation.viewmodels.Event
import com.callevik.shared.navigation.viewmodels.NavigationViewModel
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.getTweaks
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Internal Fragment base for common activity result code handling.
 */
abstract class CommonFragment<B : ViewDataBinding> : Fragment() {

    /**
     * The [NavigationViewModel] shared with the host activity.
     */
    val navigationViewModel: NavigationViewModel by activityViewModels()
    @InstanceState("ANALYTICS_CATEGORY_KEY")
    private var mAnalyticsCategory: AnalyticsCategory? = null
    private var mBinding: B? = null

    private var mIsOverlay = false

    private var mToolbarReference: Toolbar? = null

    /**
     * Return toolbar context if one was set, or the activity context.
     *
     * @return the context of the toolbar or the current activity
     */
    val toolbarContext: Context
        get() {
            mToolbarReference?.let {
                return it.context
            }

            // A fragment can have a context but no activity, for example when hosted outside an
            // activity. Its own context is then the best available fallback.
            if (activity == null && context != null) {
                return requireContext()
            }

            if (activity == null) {
                // Without any host, the application context keeps callers from getting null.
                return SharedApplication.context
            }

            // This cast throws ClassCastException if the host is not an AppCompatActivity. The
            // getter resolves in order: toolbar, fragment context, application context, action bar
            // themed context, the activity's R.id.toolbar view, and last the activity itself.
            val actionBar = (activity as AppCompatActivity).supportActionBar

            actionBar?.let {
                return it.themedContext
            }

            return requireActivity().findViewById<View>(R.id.toolbar)?.context
                ?: requireActivity()
        }

    protected open val backButtonResource: Int
        @DrawableRes
            get() = R.drawable.ic_arrow_chevron_left_large

    // Coroutine scope
    private var mCoroutineScope = LifecycleOwnerCoroutineScope(this)

    /**
     * Dispatches an activity result to [onCommonResultSuccess] or [onCommonResultCanceled]
     * and cascades it to the child fragments.
     *
     * @param requestCode The request code (should be used to verify dialog being returned to).
     * @param resultCode  The result code (cancelled, success depending on result from child dialog).
     * @param data        Any extra data returned from the Intent's result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val incomingCode = RequestCode.fromInt(requestCode)

        // A RESULT_OK with null data reaches neither callback, and any other result code is also
        // ignored here. In every case the result is still cascaded to child fragments.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The payload is read from the "common_result" extra and may be null even on success.
            val result = data.extras?.get("common_result")
            ELog.i("Activity returned success for request $incomingCode with object $result")
            onCommonResultSuccess(incomingCode, result)
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ELog.i("Activity cancelled for request $incomingCode")
            onCommonResultCanceled(incomingCode)
        }

        // Children started their own requests through this fragment, so they would otherwise never
        // see the result.
        cascadeActivityResultToChildFragments(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        // Your logic here!
    }

    open fun onCommonResultCanceled(requestCode: RequestCode) {
        // Your logic here!
    }

    /**
     * Cascades an onActivityResult call to the child fragments that are neither detached
     * nor being removed.
     *
     * @param requestCode The request code from the activity result.
     * @param resultCode  The result code from the activity result.
     * @param data        The data returned in the activity result.
     */
    private fun cascadeActivityResultToChildFragments(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A fragment that is not added would throw when its childFragmentManager is accessed.
        if (!isAdded) {
            return
        }
        for (fragment in childFragmentManager.fragments) {
            if (fragment != null && !fragment.isDetached && !fragment.isRemoving) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAnalyticsCategory =
                arguments?.getSerializable("ANALYTICS_CATEGORY_KEY") as? AnalyticsCategory
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Native transitions are used under tests or when the transitions tweak is on. When
        // nextAnim is 0 no custom animation is requested, so both cases defer to the framework.
        val switchToNativeTransitions = TestUtils.isRunningTests ||
            context != null &&
                getTweaks(requireContext())[transitions].isEnabled

        return when {
            switchToNativeTransitions -> super.onCreateAnimation(transit, enter, nextAnim)
            nextAnim == 0 -> super.onCreateAnimation(transit, enter, nextAnim)
            else -> applyChildFragmentAnimationWorkaround(
                transit,
                enter,
                nextAnim,
                parentFragment
            )
                ?: applyRootFragmentTransitionAnimation(nextAnim)
        }
    }

    private fun applyChildFragmentAnimationWorkaround(
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
        parent: Fragment?
    ): Animation? = when {
        // An exiting child whose parent is being removed would vanish at once. The constant alpha
        // of 1 keeps it drawn for the full screen transition duration.
        !enter && parent != null && parent.isRemoving -> {
            // Keep the child visible while its parent is being removed
            AlphaAnimation(1f, 1f).apply {
                duration = resources
                    .getInteger(R.integer.screen_transition_duration).toLong()
            }
        }

        ScreenBuilder.disablePopAnimation -> {
            // No-op animation while pop animations are disabled
            (object : Animation() {}).apply {
                duration = 200L
            }
        }

        else -> null
    }

    private fun applyRootFragmentTransitionAnimation(
        @AnimRes
        nextAnim: Int
    ): Animation? {
        // the Z position most of the time is going to be zero, so in order to make sure
        // we bump the screen far enough along Z to be on top we only need to add (or subtract)
        // 100 units.
        val translationZ = if (nextAnim == R.anim.grow_in ||
            nextAnim == R.anim.shrink_out
        ) {
            -100f
        } else {
            100f
        }

        return AnimationUtils.loadAnimation(context, nextAnim)?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                // The elevation captured at start is restored as translationZ at the end. This
                // assumes the view had no prior translationZ of its own.
                private var mOriginalElevation = 0f

                override fun onAnimationStart(animation: Animation) {
                    view?.let {
                        mOriginalElevation = ViewCompat.getElevation(it)
                        ViewCompat.setTranslationZ(it, translationZ)
                    } ?: return
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // no-op
                }

                override fun onAnimationEnd(animation: Animation) {
                    view?.let {
                        ViewCompat.setTranslationZ(it, mOriginalElevation)
                    } ?: return
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ELog.i("Active Fragment : ${this.javaClass.name}")

        // Registration here is balanced by unregister in onDestroy, not onDestroyView.
        EventBusHelper.getEventBus().register(this)
        // On a fresh creation, @InstanceState fields are filled from the arguments. After
        // recreation they come from the saved bundle instead, so state saved in
        // onSaveInstanceState takes precedence.
        if (savedInstanceState == null) {
            InstanceStateManager.retrieveInstanceState(this, arguments, true)
        } else {
            InstanceStateManager.retrieveInstanceState(this, savedInstanceState, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return when {
            // A finishing activity gets no view, so subclasses must tolerate a null view.
            activity == null || requireActivity().isFinishing -> null

            else -> getCustomOverlayView(inflater, container)?.let {
                mIsOverlay = true

                val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
                // A toolbar set earlier is kept. Only the first overlay toolbar is adopted.
                if (mToolbarReference == null) {
                    setToolbar(toolbar)
                }
                invalidateOptionsMenu()
                it
            } ?: run {
                // Binding to viewLifecycleOwner stops LiveData updates after the view is
                // destroyed. The binding is only created when there is no overlay, so binding
                // stays null for overlay screens.
                mBinding = createBinding(inflater, container).also {
                    it.lifecycleOwner = viewLifecycleOwner
                }
                initCompose(mBinding)
                mBinding!!.root
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun initCompose(binding: B?) {
        // Subclass to do some work on compose for this screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity !is SimpleWrapperActivity) {
            ELog.w("Common fragment requires SimpleWrapperActivity!")
        }

        // With a custom toolbar, the menu is rebuilt directly on it. Otherwise the activity
        // rebuilds its own options menu.
        setHasOptionsMenu(true)
        invalidateOptionsMenu()

        navigationViewModel.navigationRequest.observe(
            viewLifecycleOwner
        ) { event: Event<NavigationViewModel.NavigationRequest> ->
            event.getContentIfNotHandled()?.let {
                val resultCode = it.resultCode
                if (resultCode != null) {
                    it.screenBuilder.openForResult(activity, resultCode)
                } else {
                    it.screenBuilder.open(activity)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        // The analytics category may still be null here, and the event is posted on every resume,
        // not only the first.
        EventBusHelper.getEventBus().post(NavigationEvent(javaClass.simpleName, mAnalyticsCategory))
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        InstanceStateManager.saveInstanceState(this, outState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener drops the toolbar's reference to this fragment's lambdas, so the
        // old view does not keep the fragment alive.
        if (mToolbarReference != null) {
            mToolbarReference!!.setNavigationOnClickListener(null)
            mToolbarReference = null
        }

        mBinding?.unbind()
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getEventBus().unregister(this)
    }

    /**
     * Placeholder subscriber method so that this fragment can be registered on the EventBus.
     */
    fun onEventMainThread(pointless: CommonFragment<*>) {
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // do nothing
        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // do nothing
        return false
    }

    /**
     * Called when back is pressed; goes back by default.
     */
    open fun onBackPressed() {
        goBack()
    }

    /*
     * METHODS
     */

    protected open fun onUpPressed() {
        goUp()
    }

    /**
     * Goes up through the [SimpleWrapperActivity] and hides the keyboard.
     * This is what onUpPressed does by default.
     */
    protected fun goUp() {
        if (activity != null) {
            // The activity is captured before goBack, so the keyboard can still be hidden if going
            // back finishes it.
            val currentActivity = requireActivity()
            simpleWrapperActivity.goBack()
            KeyboardUtils.hideKeyboard(currentActivity)
        }
    }

    protected fun invalidateOptionsMenu() {
        if (activity == null) {
            return
        }
        if (mToolbarReference != null) {
            // The toolbar's menu is cleared before re-inflating, otherwise items would be added
            // again on each call.
            mToolbarReference!!.menu.clear()
            onCreateOptionsMenu(mToolbarReference!!.menu, requireActivity().menuInflater)
        } else {
            requireActivity().invalidateOptionsMenu()
        }
    }

    val simpleWrapperActivity: SimpleWrapperActivity
        get() {
            var current: Context? = activity
            // The loop walks through the ContextWrapper chain. If it ends on a non-wrapper, or on
            // a wrapper that is not a SimpleWrapperActivity, an AssertionError is thrown. It also
            // throws when there is no activity at all.
            while (current is ContextWrapper) {
                if (current is SimpleWrapperActivity) {
                    break
                }
                current = current.baseContext
            }

            if (current !is SimpleWrapperActivity) {
                throw AssertionError("not a SimpleWrapperActivity ($activity)")
            }
            return current
        }

    /**
     * If we are using a toolbar, set the opacity of the menu for when the screen is not scrolling
     */
    protected fun setMenuOpacity() {
        mToolbarReference?.let {
            it.setMenuIconOpacity()
        }
    }

    protected open fun setToolbar(toolbar: Toolbar?) {
        mToolbarReference = toolbar
        // The reference is stored even when null or detached, so a later call with null clears it.
        if (mToolbarReference == null || activity == null || context == null) {
            return
        }

        val activity = requireActivity()

        if (getApplicationType(activity) === ApplicationType.ORGANIZER) {
            // Only the organizer app shifts the toolbar content right. The end inset is 0.
            mToolbarReference!!.setContentInsetsAbsolute(
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.toolbar_left_inset
                ),
                0
            )
        }

        // Listen for menu click events and pass them to the fragment
        mToolbarReference!!.setOnMenuItemClickListener { menuItem: MenuItem ->
            onOptionsItemSelected(menuItem)
        }

        // Reset the menu
        mToolbarReference!!.menu.clear()

        // Add a navigation icon
        setToolbarNavigation(mToolbarReference!!)

        // Needed to hide toolbar title
        mToolbarReference!!.title = ""

        // Set fonts and colors
        mToolbarReference!!.setTitleTextAppearance(
            mToolbarReference!!.context,
            R.style.heading_small
        )
    }

    protected fun setToolbarNavigation(toolbar: Toolbar) {
        if (isRootFragment) {
            setToolbarNavigationOnRootFragment(toolbar)
        } else {
            setToolbarNavigationOnNonRootFragment(toolbar)
        }

        val hostActivity = activity

        if (hostActivity != null) {
            // Add a spacer view with the height of the action bar
            val statusBar = View(hostActivity)

            // The spacer has zero width, so it only forces the toolbar to be at least the action
            // bar's height.
            statusBar.minimumHeight = ResUtils.getDimension(
                requireActivity(),
                R.attr.actionBarSize
            )

            toolbar.addView(
                statusBar,
                Toolbar.LayoutParams(0, statusBar.minimumHeight)
            )
        }

        // Get the three dots in the upper right corner to match the navigation color
        val overflowIcon = toolbar.overflowIcon
        overflowIcon?.let {
            val wrappedDrawable = DrawableCompat.wrap(it)

            DrawableCompat.setTint(
                wrappedDrawable,
                ResUtils.getColor(
                    toolbar.context,
                    R.attr.colorControlNormal
                )
            )
            toolbar.overflowIcon = wrappedDrawable
        }
    }

    private fun setToolbarNavigationOnRootFragment(toolbar: Toolbar) {
        // navigation for the rootFragment only is different because we show the drawer icon.
        if (activity is NavigationDrawerActivity) {
            val navigationIcon =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_menu_chunky_24dp)
                    ?: return

            // mutate() keeps the tint from leaking into other users of the same shared drawable.
            // The overflow icon is wrapped without mutate, so its tint may be shared.
            val wrappedDrawable = DrawableCompat.wrap(navigationIcon).mutate()

            // The navigation icon should be the same color as the three dots
            DrawableCompat.setTint(
                wrappedDrawable,
                ResUtils.getColor(toolbar.context, R.attr.colorControlNormal)
            )

            toolbar.navigationIcon = wrappedDrawable

            toolbar.setNavigationContentDescription(R.string.drawer_open_description)
            toolbar.setNavigationOnClickListener {
                val hostActivity = activity
                if (hostActivity is NavigationDrawerActivity) {
                    (hostActivity as NavigationDrawerActivity?)!!.openDrawers()
                }
            }
        } else {
            // On a root screen that has no drawer, there is no icon at all.
            toolbar.navigationIcon = null
            toolbar.setNavigationContentDescription(null)
        }
    }

    private fun setToolbarNavigationOnNonRootFragment(toolbar: Toolbar) {
        // A subclass can return 0 to show no back button.
        if (backButtonResource == 0 || activity == null) {
            return
        }

        val wrappedDrawable = ContextCompat.getDrawable(
            requireActivity(),
            backButtonResource
        )
            ?.let {
                DrawableCompat.wrap(it).mutate()
            }
            ?: return

        // The navigation icon should match the three dots' color
        DrawableCompat.setTint(
            wrappedDrawable,
            ResUtils.getColor(toolbar.context, R.attr.colorControlNormal)
        )
        toolbar.navigationIcon = wrappedDrawable

        // When not opening the drawer, let's put something reasonable in the content description.
        toolbar.setNavigationContentDescription(R.string.action_bar_up_description)

        // Register listener
        toolbar.setNavigationOnClickListener { onUpPressed() }
    }

    /**
     * GETTERS / SETTERS
     */

    /**
     * A [AnalyticsCategory] associated with this Fragment's section of the app.
     * Falls back to [AnalyticsCategory.BROKEN] when none was provided.
     *
     * @return The [AnalyticsCategory] associated with this Fragment.
     */
    val analyticsCategory: AnalyticsCategory
        get() = mAnalyticsCategory ?: run {
            ELog.e("fragment $this needs a AnalyticsCategory and doesn't have one", Exception())
            AnalyticsCategory.BROKEN
        }

    protected open val isRootFragment: Boolean
        get() = parentFragmentManager.backStackEntryCount == 0

    fun goBack() {
        // Reading this property has no effect on the flow below. The early return that follows
        // means a detached fragment does nothing on back.
        viewLifecycleOwnerLiveData
        if (activity == null) return

        // if we were opened from a deep link less than 20 minutes ago, just finish the activity
        if (arguments?.get("deep_link") is Date) {
            val dateOpenedFromExternalIntent =
                requireArguments().getSerializable("deep_link") as Date?
            if (dateOpenedFromExternalIntent != null) {
                val now = Date()
                val timeElapsed = now.time -
                    dateOpenedFromExternalIntent.time
                // Finishes the activity only when the "deep_link" date is under 1,200,000 ms old,
                // which is 20 minutes. A fragment opened 19 minutes ago closes its activity, but
                // one opened 21 minutes ago falls through to goUp.
                if (timeElapsed < 1200000L) {
                    requireActivity().finish()
                    KeyboardUtils.hideKeyboard(activity)
                    return
                }
            }
        }
        goUp()
    }

    /**
     * Goes back and hands [result] to the target fragment as RESULT_OK, under "common_result"
     * when it is Parcelable or Serializable (Parcelable first).
     */
    fun goBackWithResult(result: Any?) {
        val popbackResult = Intent()
        if (result is Parcelable) {
            popbackResult.putExtra("common_result", result)
        } else if (result is Serializable) {
            popbackResult.putExtra("common_result", result)
        }
        goBackWithResult(Activity.RESULT_OK, popbackResult)
    }

    /**
     * Goes back and tells the target fragment the screen was cancelled.
     */
    fun goBackAsCancelled() {
        goBackWithResult(Activity.RESULT_CANCELED, null)
    }

    private fun goBackWithResult(resultCode: Int, data: Intent?) {
        // goBack runs before the result is delivered; nothing is delivered without a target.
        if (activity != null) {
            val target = targetFragment
            goBack()
            target?.onActivityResult(targetRequestCode, resultCode, data)
        }
    }

    /**
     * True when the runtime permission is granted; false while detached.
     */
    protected fun hasPermission(permission: String): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun setActionBarTitle(title: CharSequence?) {
        mToolbarReference?.let {
            it.title = title
        } ?: run {
            if (activity != null) {
                setCustomFontTitleInActionBar((activity as AppCompatActivity?)!!.supportActionBar, title ?: "")
            }
        }
    }

    fun setActionBarTitle(@StringRes resId: Int) {
        if (activity != null) {
            setActionBarTitle(getString(resId))
        }
    }

    /**
     * If you need a custom overlay that extends beyond the content space, include this logic.
     *
     * @return if null, the binding's root is used; otherwise, this view is used as the overlay
     */
    protected open fun getCustomOverlayView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return null
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open val binding: B?
        get() = mBinding

    private fun setCustomFontTitleInActionBar(actionBar: ActionBar?, title: CharSequence) {
        actionBar ?: return

        val ssb = SpannableStringBuilder(title)
        val styledCtx = actionBar.themedContext
        val typeface = styledCtx.getStyledTypeface(R.style.body_small)
        // The span covers the whole title. Inclusive flags also style any text inserted at either
        // end later.
        ssb.setSpan(CustomTypeFaceSpan("", typeface), 0, ssb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        actionBar.title = ssb
    }

    /**
     * Launch a new coroutine in this fragment's lifecycle-bound coroutine scope, logging any
     * uncaught [ConnectionException].
     */
    fun launch(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val scope = mCoroutineScope
        // The job runs in the lifecycle scope. Only ConnectionException is caught, so any other
        // exception propagates to the scope's handler.
        return scope.launch(scope.coroutineContext, start) {
            try {
                block()
            } catch (e: ConnectionException) {
                ELog.e("Uncaught ConnectionException! ${e.message.orEmpty()}", e)
            }
        }
    }

    companion object
}
