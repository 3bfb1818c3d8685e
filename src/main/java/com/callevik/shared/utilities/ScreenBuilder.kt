/*
 * ScreenBuilder describes one fragment screen as a fragment class plus an argument Bundle, filled
 * through chained setters that return the builder. openForResult sends classes annotated with
 * ModalFragment to openAsOverlay, which adds the fragment on top of main_content_view, and every
 * other class to openFragment, which replaces the current fragment. Both paths build the fragment
 * through createFragment. Whole-stack navigation (openStack, openAtTop, clearStack) puts builders
 * into an Intent for the main activity, which is why the class is Parcelable. popScreen unwinds
 * the back stack, and the static disablePopAnimation flag is raised around synchronous pops here.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceStateManager
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.shared.R
import com.callevik.shared.activities.NavigationDrawerActivity
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.ModalFragment

import java.io.Serializable

@Suppress("LongParameterList", "TooManyFunctions")
class ScreenBuilder : Parcelable {
    /**
     * Instantiated reflectively by createFragment and written to the parcel as a Serializable, so
     * the class needs an accessible no-argument constructor.
     */
    val fragmentClass: Class<out Fragment>
    /**
     * Collects every extra from the putExtra family. createFragment copies it, so each created
     * fragment gets its own Bundle.
     */
    val extras: Bundle
    /**
     * Filled only by addSharedElement and never written to the parcel.
     */
    private val sharedElements: MutableList<View> = ArrayList()

    private var enterTransitionAnimation: Int? = null
    private var exitTransitionAnimation: Int? = null
    @Suppress("unused")
    private var entryTransition: Int? = null
    private var returnTransition: Int? = null

    constructor(fragmentClass: Class<out Fragment>) {
        this.fragmentClass = fragmentClass
        this.extras = Bundle()
    }

    /**
     * Zero means "no animation" and is stored as R.anim.nothing. Any other value, including null,
     * is stored unchanged.
     */
    private fun setEnterTransitionAnimation(value: Int?) {
        enterTransitionAnimation = when (value) {
            0 -> R.anim.nothing
            else -> value
        }
    }

    private fun setExitTransitionAnimation(value: Int?) {
        exitTransitionAnimation = when (value) {
            0 -> R.anim.nothing
            else -> value
        }
    }

    /**
     * Only stores the value. Like the other transition fields, it is held in memory only.
     */
    fun setEntryTransition(transition: Int): ScreenBuilder {
        this.entryTransition = transition
        return this
    }

    fun setReturnTransition(transition: Int): ScreenBuilder {
        this.returnTransition = transition
        return this
    }

    /** A view that the opened screen shares with the current one in its entry transition. */
    fun addSharedElement(view: View): ScreenBuilder {
        sharedElements.add(view)
        return this
    }

    /**
     * For example, setTransitions(0, R.anim.slide_out_right) stores R.anim.nothing as the enter
     * animation and slide_out_right as the exit animation.
     */
    fun setTransitions(enter: Int, exit: Int): ScreenBuilder {
        setEnterTransitionAnimation(enter)
        setExitTransitionAnimation(exit)
        return this
    }

    /**
     * Stored in extras under "ANALYTICS_CATEGORY_KEY" through whichever putExtra overload matches
     * the category's type.
     */
    fun setAnalyticsCategory(category: AnalyticsCategory) =
        putExtra("ANALYTICS_CATEGORY_KEY", category)

    fun addInitialRoute(initialRoute: String) = putExtra("initialRoute", initialRoute)

    /**
     * All overloads write into the same extras. A later call with an existing key replaces the
     * earlier value, whatever its type.
     */
    fun putExtra(key: String, value: String?) = also {
        extras.putString(key, value)
    }

    /**
     * A null list is stored as an empty ArrayList, never as null. The input is copied into a new
     * ArrayList.
     */
    fun putExtraList(key: String, value: List<Parcelable>?) = also {
        extras.putParcelableArrayList(key, ArrayList(value.orEmpty()))
    }

    fun putExtra(key: String, bundle: Bundle) = also {
        extras.putBundle(key, bundle)
    }

    fun putExtra(key: String, value: Boolean) = also {
        extras.putBoolean(key, value)
    }

    fun putExtra(key: String, value: Serializable?) = also {
        extras.putSerializable(key, value)
    }

    fun putExtra(key: String, value: Parcelable?) = also {
        extras.putParcelable(key, value)
    }

    fun putExtra(key: String, value: ArrayList<out Parcelable>) = also {
        extras.putParcelableArrayList(key, value)
    }

    /**
     * Keys already present are overwritten by the incoming bundle. A null bundle changes nothing.
     */
    fun putAllExtras(bundle: Bundle?) = also {
        if (bundle != null) extras.putAll(bundle)
    }

    /**
     * Arguments are checked before instantiation. Reflective failures are logged and rethrown as
     * NullPointerException. The fragment gets a fresh Bundle, so later putExtra calls on this
     * builder do not change its arguments.
     */
    fun createFragment(): Fragment {
        InstanceStateManager.verifyArgumentsBundle(fragmentClass, extras)
        val fragment = try {
            fragmentClass.newInstance()
        } catch (e: InstantiationException) {
            ELog.e("Can't instantiate fragment ${fragmentClass.simpleName}", e)
            throw NullPointerException("Can't instantiate fragment ${fragmentClass.simpleName}")
        } catch (e: IllegalAccessException) {
            ELog.e("Can't instantiate fragment ${fragmentClass.simpleName}", e)
            throw NullPointerException("Can't instantiate fragment ${fragmentClass.simpleName}")
        }
        val bundle = Bundle()
        bundle.putAll(extras)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Passes no request code, so the target request code falls back to 999.
     */
    fun open(context: Context?, canOpenFragmentThrow: Boolean = false) =
        openForResult(context, null, canOpenFragmentThrow)

    /**
     * Forces openFragment to rethrow. On AssertionError or IllegalStateException, it restarts the
     * main activity with the stack [null, this]. Any other Throwable, including the plain
     * Exception from openAsOverlay, is only logged.
     */
    fun openWithCleanStackOnFailure(context: Context?) {
        try {
            open(context, true)
        } catch (e: Throwable) {
            if (e is AssertionError || e is IllegalStateException) {
                openStack(context, listOf(null, this))
            } else {
                ELog.e("Unknown exception when opening fragment", e)
            }
        }
    }

    /**
     * Swaps the top fragment for this screen. The new fragment takes over the previous fragment's
     * target and request code. An empty container makes this a no-op, and modal classes are
     * rejected before anything happens.
     */
    fun replace(activity: FragmentActivity) {
        if (fragmentClass.isAnnotationPresent(ModalFragment::class.java)) {
            throw RuntimeException("Can't replace with a modal fragment")
        }
        try {
            val fm: FragmentManager = activity.supportFragmentManager
            KeyboardUtils.hideKeyboard(activity)
            val viewId = R.id.main_content_view
            val previousFragment = fm.findFragmentById(viewId)
            if (previousFragment == null) {
                return
            }
            val fragment = createFragment()
            fragment.setTargetFragment(previousFragment.targetFragment, previousFragment.targetRequestCode)
            // The flag is true only while the synchronous pop runs, so it covers just the removal
            // of the old fragment.
            disablePopAnimation = true
            fm.popBackStackImmediate()
            disablePopAnimation = false
            // The enter and exit animations are 0 (none). grow_in and slide_out_right play only
            // when this entry is later popped.
            fm.beginTransaction()
                    .setCustomAnimations(0, 0, R.anim.grow_in, R.anim.slide_out_right)
                    .replace(viewId, fragment, fragmentClass.simpleName)
                    .addToBackStack(fragmentClass.simpleName)
                    .commit()
            // Runs the commit at once, so the new fragment is in place when replace returns.
            fm.executePendingTransactions()
        } catch (e: IllegalStateException) {
            ELog.e("fragment state weirdness", e)
        }
    }

    /**
     * A null context only logs a warning. Otherwise the drawer is closed and the keyboard hidden
     * before the fragment is chosen.
     */
    fun openForResult(context: Context?, requestCode: RequestCode?, canOpenFragmentThrow: Boolean = false) {
        if (context == null) {
            ELog.w("Can't open screen $fragmentClass because context is null")
            return
        }
        if (context is NavigationDrawerActivity) {
            context.closeDrawers()
        }
        if (context is SimpleWrapperActivity) {
            KeyboardUtils.hideKeyboard(SimpleWrapperActivity.from(context)) // hide keyboard before opening new fragment
        }

        if (fragmentClass.isAnnotationPresent(ModalFragment::class.java)) {
            openAsOverlay(context, requestCode)
        } else {
            openFragment(context, requestCode, canOpenFragmentThrow)
        }
    }

    /**
     * Adds without removing the current fragment, so it stays in the container underneath. The
     * context must be an AppCompatActivity, otherwise a plain Exception is thrown.
     */
    private fun openAsOverlay(context: Context, requestCode: RequestCode?) {
        val supportManager = (context as? AppCompatActivity)?.supportFragmentManager
            ?: throw Exception("Incorrect context for fragment $fragmentClass, try using NavigationViewModel and/or the activity context.")
        val id = R.id.main_content_view
        val currentFragment = supportManager.findFragmentById(id)
        val fragment = createFragment()
        // The target may be null when the container is empty. Without a request code, 999 is used.
        fragment.setTargetFragment(currentFragment, requestCode?.intCode ?: 999)
        val transaction = supportManager.beginTransaction()
        try {
            transaction
                    .add(id, fragment)
                    .addToBackStack(fragmentClass.simpleName)
                    .commit()
        } catch (e: IllegalStateException) {
            ELog.e("fragment state weirdness", e)
        }
    }

    /**
     * If the container is empty, it returns without opening anything.
     */
    private fun openFragment(context: Context, requestCode: RequestCode?, canThrow: Boolean) {
        val activity = SimpleWrapperActivity.from(context)
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        val viewId = R.id.main_content_view
        val previousFragment = fragmentManager.findFragmentById(viewId)
        if (previousFragment == null) {
            return
        }
        val fragment = createFragment()
        fragment.setTargetFragment(previousFragment, requestCode?.intCode
            ?: 999)

        val transaction = fragmentManager.beginTransaction()
        try {
            // The back stack entry name is the simple class name. popScreen compares against this
            // name to decide where to stop.
            val backStackTag = fragmentClass.simpleName
            transaction
                    .replace(viewId, fragment, backStackTag)
                    .addToBackStack(backStackTag)
                    .commit()
            // Sent after the commit so accessibility services treat the new fragment as a window
            // change.
            activity.window.decorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        } catch (e: IllegalStateException) {
            // Lets openWithCleanStackOnFailure catch the failure and rebuild the stack.
            if (canThrow) throw e
            ELog.e("fragment state weirdness", e)
        }
    }

    /**
     * Opens a stack with this ScreenBuilder as the root screen
     */
    fun openAsMainView(context: Context?) {
        openStack(context, listOf(this))
    }

    /**
     * The builder itself is the Parcelable under "TOP_SCREEN". When called from an Activity, the
     * switch uses the no-op animation both ways.
     */
    fun openAtTop(context: Context) {
        KeyboardUtils.hideKeyboard(context)
        val intent = context.mainActivityIntent()
        intent.putExtra("TOP_SCREEN", this)
        context.startActivity(intent)
        if (context is Activity) {
            context.overridePendingTransition(R.anim.nothing, R.anim.nothing)
        }
    }

    override fun toString() = "<ScreenBuilder %s %s>".format(fragmentClass.simpleName, extras)

    override fun describeContents() = 0

    /**
     * The write order (class, then bundle) must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(fragmentClass)
        dest.writeBundle(extras)
        // we are not parceling enter and exit transitions
    }

    companion object {
        /**
         * Process-wide and shared by every builder. replace and popScreen set it before
         * popBackStackImmediate and reset it to false afterwards.
         */
        @JvmField
        var disablePopAnimation: Boolean = false
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenBuilder> {
            // Only the class and extras are restored. Transitions and shared elements come back at
            // their defaults.
            override fun createFromParcel(parcel: Parcel): ScreenBuilder {
                @Suppress("UNCHECKED_CAST")
                val fragmentClass = parcel.readSerializable() as Class<out Fragment>
                // Uses this class's loader so the bundle can unparcel the app's own Parcelable
                // types.
                val bundle = parcel.readBundle(ScreenBuilder::class.java.classLoader)
                return ScreenBuilder(fragmentClass)
                        .putAllExtras(bundle)
            }

            override fun newArray(size: Int) = arrayOfNulls<ScreenBuilder>(size)
        }

        /**
         * Sends an empty fragment_stack list to the main activity.
         */
        fun clearStack(context: Context?) {
            openStack(context, emptyList())
        }

        /**
         * Entries may be null, as in the [null, this] list from openWithCleanStackOnFailure.
         */
        fun openStack(context: Context?, stack: List<ScreenBuilder?>) {
            if (context == null) {
                return
            }
            KeyboardUtils.hideKeyboard(context)
            val intent = context.mainActivityIntent()
            intent.putExtra("fragment_stack", ArrayList(stack))
            context.startActivity(intent)
        }

        /**
         * With no class, the loop stops only at a veto, at an empty back stack, at an entry named
         * "dummy", or when a pop fails.
         */
        fun popRootScreen(context: Context?, originalOpenIntent: (() -> Unit)?, develytics: Develytics): Boolean {
            return popScreen(context, null, originalOpenIntent, develytics)
        }

        /**
         * Each pass: a top fragment implementing CanStopPopToScreen can veto (returns false).
         * Otherwise the loop stops with true when the back stack is empty or its top entry is
         * named after fragmentClass, and pops once more if not. For example, with entries A, B, C
         * and fragmentClass B, C is popped and B stays. With no FragmentActivity, it returns true
         * immediately.
         */
        fun popScreen(
            context: Context?,
            fragmentClass: Class<out Fragment>?,
            originalOpenIntent: (() -> Unit)?,
            develytics: Develytics
        ): Boolean {
            KeyboardUtils.hideKeyboard(context)
            val activity = (context as? FragmentActivity)
            val fm = activity?.supportFragmentManager ?: return true

            val screenName = fragmentClass?.simpleName ?: "dummy"
            while (true) {
                val currentFragment = fm.findFragmentById(R.id.main_content_view)
                val canBePopped = currentFragment as? CanStopPopToScreen
                if (canBePopped?.stopPopToScreen(originalOpenIntent) == true) {
                    return false
                } else {
                    // Each fragment about to be popped is detached from its target first.
                    currentFragment?.setTargetFragment(null, 0)
                }
                val count = fm.backStackEntryCount
                if (count == 0) {
                    return true
                }
                val actualTopOfBackStack = fm.getBackStackEntryAt(count - 1)
                if (actualTopOfBackStack.name == screenName) {
                    return true
                }
                ELog.i("popping ${actualTopOfBackStack.name} / ${currentFragment?.javaClass?.simpleName ?: "null"}")
                // Pop animations are disabled only when an originalOpenIntent is supplied.
                disablePopAnimation = (originalOpenIntent != null)
                try {
                    val fragmentManagerStatePopped = fm.popBackStackImmediate()
                    disablePopAnimation = false
                    // false means nothing was popped. Pending transactions are flushed and the
                    // loop ends with true.
                    if (!fragmentManagerStatePopped) {
                        fm.executePendingTransactions()
                        break
                    }
                } catch (exception: IllegalStateException) {
                    // The report carries the fragment manager's current fragment list.
                    develytics.trackError(
                        Error.Unknown(
                            "ScreenBuilder", Feature.Legacy,
                            "current fragments: ${(context as? FragmentActivity)?.supportFragmentManager?.fragments}", IllegalStateException()
                        )
                    )
                    // If the immediate pop throws, the error is reported and an asynchronous pop
                    // is queued instead. The loop then stops.
                    fm.popBackStack()
                    break
                }
            }
            return true
        }
    }
}

/**
 * Inside a SimpleWrapperActivity, the intent targets that same activity class. Otherwise it uses
 * the package's launch intent, and the !! throws if there is none. CLEAR_TOP together with
 * SINGLE_TOP delivers the intent to an existing instance instead of stacking a new one.
 */
fun Context.mainActivityIntent(): Intent {
    val intent = if (this is SimpleWrapperActivity) {
        Intent(this, this::class.java)
    } else {
        packageManager.getLaunchIntentForPackage(packageName)!!
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    return intent
}
