/*
 * Builds a bottom tab bar as a centred horizontal row of five button containers inside this
 * FrameLayout, one per main screen. `init` creates the row and calls `rebuild`, which clears the
 * row and adds the buttons through `addButton`. Each container is tagged with its target
 * fragment's simple class name, and `selectScreen` matches that tag to mark one container
 * selected. A tap logs analytics, then either tells the current fragment about a reselect or
 * selects the tab and opens its screen on a later message. `buttonsLayout` exists only after
 * `init`, so `rebuild`, `selectScreen`, `onKeyUp` and `centerOfButton` must not run before it.
 */
package com.callevik.attendee.common.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.increaseRemoteTweakVersion
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.attendee.search.SimpleSearchResultsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.attendee.ticket.TicketsLoggedOutStateFragment
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.RemoteTweak.TweakKey
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom navigation bar with one button per main screen.
 */
abstract class InnerNavigationView : FrameLayout {

    /**
     * Concrete subclass: every constructor funnels into the three-argument one, which calls
     * `init`, so the row is built and filled once construction ends.
     */
    @AndroidEntryPoint
    class NavigationView : InnerNavigationView {

        companion object {
            /**
             * Set to true on every tab tap and never reset here; as a companion member it is
             * shared by all instances.
             */
            var rootFragmentSelected = false
        }

        constructor(context: Context) : this(context, null, 0)

        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr
        ) {
            init()
        }

        /**
         * Implemented by a fragment that wants to react when its tab is tapped while already
         * selected.
         */
        interface NavigationViewListener {
            fun onNavigationItemReselected()
        }
    }

    private lateinit var buttonsLayout: LinearLayout
    /**
     * Action value of the previous tab tap, sent as the label of the next analytics event; null
     * until the first tap.
     */
    private var lastView: String? = null

    /**
     * These constructors do not call `init`; a subclass must call it before the view is used.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    protected fun init() {

        buttonsLayout = LinearLayout(context)
        buttonsLayout.orientation = LinearLayout.HORIZONTAL
        buttonsLayout.gravity = Gravity.CENTER
        buttonsLayout.isClickable = false

        // If `navigation_bar_width` resolves to 0 the row matches the parent width, otherwise it
        // uses that pixel size centred, e.g. 600 px centred in a 1080 px wide bar.
        val buttonContainerLayoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.navigation_bar_width).takeIf { it != 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        addView(buttonsLayout, buttonContainerLayoutParams)

        rebuild()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Ctrl + 1..n clicks the matching navigation button
        if (event.isCtrlPressed) {
            // Ctrl+1 gives index 0 (first tab) and Ctrl+5 gives index 4; keys below KEYCODE_1 give
            // negative values and fall through to the default handling.
            val childPosition = event.keyCode - KeyEvent.KEYCODE_1
            if (childPosition in 0 until buttonsLayout.childCount) {
                buttonsLayout.getChildAt(childPosition).performClick()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Button order sets the index used by Ctrl shortcuts and `centerOfButton`. Login state is read
     * at call time, so calling this again swaps logged-in and logged-out screens. The new
     * containers start unselected, so `selectScreen` is needed afterwards.
     */
    fun rebuild() {
        val isLoggedIn: Boolean = AuthUtils.isLoggedIn(context)

        buttonsLayout.removeAllViews()
        addButton(
            R.string.navigation_menu_homepage,
            R.drawable.ic_navigation_home,
            GAAction.NAV_FEED,
            TrueFeedFragment.screenBuilder(),
            TweakKey.SHOW_NEW_LABEL_FEED
        )
        addButton(
            R.string.navigation_menu_search,
            R.drawable.ic_navigation_search,
            GAAction.NAV_SEARCH,
            getSearchScreen(),
            TweakKey.SHOW_NEW_LABEL_SEARCH
        )
        addButton(
            R.string.navigation_menu_favorites,
            R.drawable.ic_navigation_saves,
            GAAction.NAV_LIKES,
            if (isLoggedIn) FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS) else FavoritesLoggedOutStateFragment.screenBuilder(
                FavoritesPages.LIKED_EVENTS
            ),
            TweakKey.SHOW_NEW_LABEL_FAVORITES
        )
        addButton(
            R.string.navigation_menu_tickets,
            R.drawable.ic_navigation_tickets,
            GAAction.NAV_TICKETS,
            if (AuthUtils.isLoggedIn(context)) TicketsFragment.screenBuilder() else TicketsLoggedOutStateFragment.screenBuilder(),
            TweakKey.SHOW_NEW_LABEL_TICKETS
        )
        addButton(
            R.string.navigation_menu_more,
            R.drawable.ic_navigation_profile,
            GAAction.NAV_MORE,
            UserMenuFragment.screenBuilder(),
            TweakKey.SHOW_NEW_LABEL_PROFILE
        )
    }

    /**
     * Search parameters are read from local settings each time the bar is rebuilt, not when the
     * tab is tapped.
     */
    private fun getSearchScreen(): ScreenBuilder = SearchFragmentFactory.screenBuilder(
        SearchParameters.fromLocalSettings(
            context
        )
    )

    /**
     * The FrameLayout container, not the ImageButton, is the clickable and selectable unit. Its
     * tag links it to `selectScreen`.
     */
    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun addButton(
        titleId: Int,
        iconId: Int,
        action: GAAction,
        screenBuilder: ScreenBuilder,
        tweakKey: TweakKey? = null
    ) {
        val buttonLayout = FrameLayout(context)

        val button = ImageButton(context)
        val newLabel = NewLabel(context, null).also { it.init(buttonLayout, GACategory.BOTTOM_NAV, tweakKey) }
        newLabel.isClickable = false

        // Throws if the icon resource cannot be loaded; `mutate` keeps the tint from spreading to
        // other users of the same drawable.
        var buttonIcon = ContextCompat.getDrawable(context, iconId)!!
        buttonIcon = DrawableCompat.wrap(buttonIcon.mutate())
        // Selecting the parent container propagates the selected state to its children, so this
        // colour state list can recolour the icon of the selected tab.
        DrawableCompat.setTintList(
            buttonIcon,
            ContextCompat.getColorStateList(context, R.color.navigation_view_icon)
        )
        button.setImageDrawable(buttonIcon)

        button.setBackgroundResource(R.drawable.transparent_pressable)
        // 80 dp in pixels, e.g. density 2.0 gives a 160 px minimum width.
        button.minimumWidth = (resources.displayMetrics.density * 80).toInt()
        button.contentDescription = context.getString(titleId)
        button.scaleType = ImageView.ScaleType.CENTER
        button.setBackgroundResource(R.drawable.transparent_pressable)
        // The button is not clickable, so taps fall through to the container's listener.
        button.isClickable = false

        buttonLayout.isClickable = true
        buttonLayout.tag = screenBuilder.fragmentClass.simpleName
        buttonLayout.setOnClickListener { v ->
            Analytics.logGAEvent(context, GACategory.BOTTOM_NAV, action, lastView, null)

            NavigationView.rootFragmentSelected = true
            lastView = action.value

            // The container is already selected, so the tap is a reselect and no navigation
            // happens.
            if (v.isSelected) {
                // Same tab tapped again: let the current fragment react to it.
                val currentFragment = SimpleWrapperActivity.from(context).currentCommonFragment
                (currentFragment as? NavigationView.NavigationViewListener)?.onNavigationItemReselected()
            } else {
                SimpleSearchResultsFragment.fromDeepLink = false

                // Marks the tab and applies the tweak key before the screen opens.
                selectScreen(screenBuilder.fragmentClass.simpleName, tweakKey)

                // Deferred through the current thread's looper so the screen opens after this
                // click handling returns.
                Handler().postDelayed({
                    screenBuilder.openAsMainView(context)
                }, 1)
            }
        }

        buttonLayout.addView(button)
        // The new-label badge sits at the top end of the container with a 16 px (not dp) top
        // margin.
        buttonLayout.addView(newLabel, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END
                    topMargin = 16 })
        buttonsLayout.addView(
            buttonLayout,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // With equal weights the containers share the row's spare width evenly.
                weight = 1f
            }
        )
    }

    /**
     * A null name does nothing at all, not even the tweak update. Each container ends selected
     * only if its tag equals the name, so an unknown name leaves every tab unselected.
     */
    fun selectScreen(
        screenName: String?,
        tweakKey: TweakKey? = null,
    ) {
        screenName?.let {
            // Runs only when both a screen name and a tweak key are given.
            tweakKey?.let { increaseRemoteTweakVersion(it, context) }

            for (i in 0 until buttonsLayout.childCount) {
                val child = buttonsLayout.getChildAt(i)
                child.isSelected = TextUtils.equals(child.tag as String, screenName)
            }
            invalidate()
        }
    }

    /**
     * Returns the button's horizontal centre in window coordinates, e.g. left edge 300 and width
     * 160 give 380. An index outside the row throws, and before layout the width is 0, so the left
     * edge is returned.
     */
    fun centerOfButton(index: Int): Int {
        val child = buttonsLayout.getChildAt(index)
        val windowLocation = IntArray(2)
        child.getLocationInWindow(windowLocation)
        return windowLocation[0] + (child.width / 2)
    }
}
