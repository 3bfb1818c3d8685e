/*
 * A bar of icon buttons, one per root screen; tapping a button opens its screen as the main view.
 * init creates a centred horizontal LinearLayout and fills it through rebuild. rebuild picks each
 * button's destination from the login state and the MORE_NAVIGATION tweak at build time, so it
 * must run again when either changes. Each button's tag holds its fragment class's simple name:
 * selectScreen matches tags to mark a button selected, and tapping an already selected button
 * notifies the current fragment instead of reopening the screen. Ctrl plus a digit clicks the
 * button at that position.
 */
package com.callevik.attendee.components

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.attendee.R
import com.callevik.attendee.fragments.FeedFragment
import com.callevik.attendee.fragments.MoreFragment
import com.callevik.attendee.fragments.SavesFragment
import com.callevik.attendee.fragments.SavesLoginFragment
import com.callevik.attendee.fragments.SearchHomeFragment
import com.callevik.attendee.fragments.TicketsFragment
import com.callevik.attendee.fragments.TicketsLoginFragment
import com.callevik.attendee.fragments.UserFragment
import com.callevik.attendee.utilities.dpToPx
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.utilities.Analytics.GAAction
import com.callevik.shared.utilities.Analytics.GAAction.NAV_FEED
import com.callevik.shared.utilities.Analytics.GAAction.NAV_LIKES
import com.callevik.shared.utilities.Analytics.GAAction.NAV_MORE
import com.callevik.shared.utilities.Analytics.GAAction.NAV_PROFILE
import com.callevik.shared.utilities.Analytics.GAAction.NAV_SEARCH
import com.callevik.shared.utilities.Analytics.GAAction.NAV_TICKETS
import com.callevik.shared.utilities.Analytics.GACategory
import com.callevik.shared.utilities.Analytics.logGAEvent
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak

/**
 * Renders a horizontal string of icon buttons used to select a root view.
 */

class NavigationView : FrameLayout {
    interface NavigationViewListener {
        fun onNavigationItemReselected()
    }

    /**
     * Holds the action value of the last tapped button and is passed with the next tap's analytics
     * event. It is null until the first tap.
     */
    internal var lastView: String? = null
    private lateinit var buttonsLayout: LinearLayout

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        buttonsLayout = LinearLayout(context)
        buttonsLayout.orientation = LinearLayout.HORIZONTAL
        buttonsLayout.gravity = Gravity.CENTER
        // A dimension of 0 falls back to MATCH_PARENT so the row spans the full width. Otherwise
        // the row gets that fixed width and is centred.
        var minWidth = resources.getDimensionPixelSize(R.dimen.navigation_bar_width)
        if (minWidth == 0) {
            minWidth = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val params = LayoutParams(
            minWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        addView(buttonsLayout, params)
        rebuild()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Click navigation buttons with ctrl+1/2/3/...
        if (event.isCtrlPressed) {
            // KEYCODE_1 through KEYCODE_9 are consecutive, so Ctrl+1 gives index 0 and Ctrl+3
            // gives index 2. Keys below KEYCODE_1 give a negative index, and indexes past the last
            // button fall through to default handling.
            val index = event.keyCode - KeyEvent.KEYCODE_1
            if (index >= 0) {
                if (index < buttonsLayout.childCount) {
                    buttonsLayout.getChildAt(index).performClick()
                    return true
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Every button is removed and re-added, so the order here defines the Ctrl+digit index and the
     * index that centerOfButton uses. New buttons start unselected, so selectScreen must be called
     * again after a rebuild.
     */
    fun rebuild() {
        buttonsLayout.removeAllViews()

        addButton(
            R.string.navigation_menu_homepage,
            R.drawable.ic_navigation_home,
            NAV_FEED,
            FeedFragment.screenBuilder()
        )
        addButton(
            R.string.navigation_menu_search,
            R.drawable.ic_navigation_search,
            NAV_SEARCH,
            SearchHomeFragment.screenBuilder(null)
        )
        addButton(
            R.string.navigation_menu_saves, R.drawable.ic_navigation_saves,
            NAV_LIKES,
            if (AuthUtils.isLoggedIn(context)) {
                SavesFragment.screenBuilder()
            } else {
                SavesLoginFragment.screenBuilder(GACategory.LOGIN)
            }
        )
        addButton(
            R.string.navigation_menu_tickets,
            R.drawable.ic_navigation_tickets,
            NAV_TICKETS,
            if (AuthUtils.isLoggedIn(context)) {
                TicketsFragment.screenBuilder()
            } else {
                TicketsLoginFragment.screenBuilder()
            }
        )
        // Five buttons are added either way; the fifth is either More or Profile.
        if (Tweak.MORE_NAVIGATION.enabled(context)) {
            addButton(
                R.string.navigation_menu_more,
                R.drawable.ic_navigation_profile,
                NAV_MORE,
                MoreFragment.screenBuilder()
            )
        } else {
            addButton(
                R.string.navigation_menu_profile,
                R.drawable.ic_navigation_profile,
                NAV_PROFILE,
                if (AuthUtils.isLoggedIn(context)) {
                    UserFragment.screenBuilder()
                } else {
                    LoginFragment.screenBuilder(false, null, GACategory.LOGIN)
                }
            )
        }
    }

    private fun addButton(
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
        action: GAAction,
        screenBuilder: ScreenBuilder
    ) {
        val button = ImageButton(context)
        // mutate keeps the tint on this copy only. The !! throws if the icon cannot be loaded.
        val drawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(context, iconRes)!!.mutate()
        )
        // The colour state list lets the icon colour follow the button's view state, such as the
        // selected flag set by selectScreen.
        DrawableCompat.setTintList(
            drawable,
            ContextCompat.getColorStateList(context, R.color.navigation_view_icon)
        )
        button.setImageDrawable(drawable)
        button.setBackgroundResource(R.drawable.transparent_pressable)
        // This is 80 dp in pixels, for example 160 px at density 2.0.
        button.minimumWidth = (80 * resources.displayMetrics.density).toInt()
        button.contentDescription = context.getString(titleRes)
        button.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // The event is logged before lastView is updated, so it carries the previously
                // tapped button's action value.
                logGAEvent(
                    context,
                    GACategory.BOTTOM_NAV,
                    action,
                    lastView,
                    null
                )
                lastView = action.value
                // A selected button's screen is already shown, according to the last selectScreen
                // call. The tap is forwarded only if the current fragment implements
                // NavigationViewListener; otherwise nothing happens.
                if (v.isSelected) {
                    val currentFragment = SimpleWrapperActivity.from(context).currentCommonFragment
                    if (currentFragment is NavigationViewListener) {
                        currentFragment.onNavigationItemReselected()
                    }
                } else {
                    // Highlights the button by its tag right away, before the screen opens.
                    selectScreen(screenBuilder.fragmentClass.simpleName)
                    // Open the screen after a short delay
                    Handler().postDelayed({
                        screenBuilder.openAsMainView(context)
                    }, 1)
                }
            }
        })
        // selectScreen compares against this tag, so callers must pass a fragment class's
        // simpleName. Buttons sharing a fragment class would be selected together.
        button.tag = screenBuilder.fragmentClass.simpleName
        button.scaleType = ImageView.ScaleType.CENTER
        button.setBackgroundResource(R.drawable.transparent_pressable)
        // Each button is nominally 30 dp in both directions, but weight 1 splits the row's spare
        // width equally among the buttons.
        val params = LinearLayout.LayoutParams(dpToPx(button, 30).toInt(), dpToPx(button, 30).toInt())
        params.weight = 1F
        buttonsLayout.addView(button, params)
    }

    fun selectScreen(name: String) {
        for (i in 0 until buttonsLayout.childCount) {
            val button = buttonsLayout.getChildAt(i)
            // Every child must carry a String tag, as addButton sets. Any other child would make
            // this cast throw.
            val title = button.tag as String
            // All other buttons are deselected, so at most one stays selected when tags are
            // unique. A name with no match leaves none selected.
            button.isSelected = TextUtils.equals(title, name)
        }
        // Manually request invalidation of this view so the button colors update properly
        invalidate()
    }

    /**
     * Returns the button's horizontal centre in window coordinates; for example, a button at
     * window x 160 that is 80 wide gives 200. The index must be in range, because getChildAt
     * returns null otherwise and the call then throws.
     */
    fun centerOfButton(index: Int): Int {
        val view = buttonsLayout.getChildAt(index)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val segmentLeft = location[0]
        return segmentLeft + view.width / 2
    }
}
