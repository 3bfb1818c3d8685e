package com.callevik.attendee.common.components

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.increaseRemoteTweakVersion
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.feed.FeedFragmentFactory
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.attendee.search.SimpleSearchResultsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.attendee.ticket.TicketsLoggedOutStateFragment
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.RemoteTweak
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Custom component that acts as the bottom navigation menu of the app
 */
@AndroidEntryPoint
class NavigationView : FrameLayout {

    @Inject lateinit var feedFragmentFactory: FeedFragmentFactory

    private lateinit var buttonsLayout: LinearLayout

    private var lastView: String? = null

    companion object {
        var rootFragmentSelected: Boolean = false
    }

    /* Constructor */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        buttonsLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            isClickable = false
        }

        // A dimension of 0 means no fixed width has been set, and the bar falls back to
        // MATCH_PARENT.
        val width = resources.getDimensionPixelSize(R.dimen.navigation_bar_width).takeIf {
            it != 0
        } ?: FrameLayout.LayoutParams.MATCH_PARENT

        /*
        * If a navigation bar width is set, the navigation doesn't take the whole width
        * of the screen but is centered instead.
        */
        val params = LayoutParams(width, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        addView(buttonsLayout, params)

        // The buttons are built once the view exists; call rebuild later when the account state
        // changes.
        rebuild()
    }

    /**
     * Lets Ctrl + number keys select menu items, starting with 1.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Ctrl+1 selects the first button: KEYCODE_1 through KEYCODE_9 are consecutive, so Ctrl+3
        // gives index 2. Any other key, or a digit beyond the button count, falls through to the
        // default handling.
        if (event.isCtrlPressed) {
            val index = event.keyCode - KeyEvent.KEYCODE_1
            if (index in 0 until buttonsLayout.childCount) {
                buttonsLayout.getChildAt(index).performClick()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Rebuild buttons in navigation bar. This is normally only called once
     * when the object is first initialized but can be called again to
     * refresh button state when account state changes for example.
     */
    fun rebuild() {
        val loggedIn = AuthUtils.isLoggedIn(context)
        // Clearing first keeps a second rebuild from doubling the buttons. Because the new buttons
        // start unselected, the current selection has to be applied again with selectScreen.
        buttonsLayout.removeAllViews()

        // buttonsLayout is our parentView here
        // Feed
        addButton(R.string.navigation_menu_homepage,
                R.drawable.ic_navigation_home,
                GAAction.NAV_FEED,
                feedFragmentFactory.screenBuilder(),
                RemoteTweak.TweakKey.SHOW_NEW_LABEL_FEED)

        // Search
        addButton(R.string.navigation_menu_search,
                R.drawable.ic_navigation_search,
                GAAction.NAV_SEARCH,
                getSearchScreen(),
                RemoteTweak.TweakKey.SHOW_NEW_LABEL_SEARCH)

        // Favorites
        addButton(R.string.navigation_menu_favorites,
                R.drawable.ic_navigation_saves,
                GAAction.NAV_LIKES,
                if (loggedIn) FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
                else FavoritesLoggedOutStateFragment.screenBuilder(FavoritesPages.LIKED_EVENTS),
                RemoteTweak.TweakKey.SHOW_NEW_LABEL_FAVORITES)

        // Tickets
        addButton(R.string.navigation_menu_tickets,
                R.drawable.ic_navigation_tickets,
                GAAction.NAV_TICKETS,
                if (AuthUtils.isLoggedIn(context)) {
                    // Login state is read again here instead of reusing loggedIn, so a change
                    // between the two reads could leave Favorites and Tickets out of step.
                    TicketsFragment.screenBuilder()
                } else {
                    TicketsLoggedOutStateFragment.screenBuilder()
                },
                RemoteTweak.TweakKey.SHOW_NEW_LABEL_TICKETS)

        // More
        addButton(R.string.navigation_menu_more,
                R.drawable.ic_navigation_profile,
                GAAction.NAV_MORE,
                UserMenuFragment.screenBuilder(),
                RemoteTweak.TweakKey.SHOW_NEW_LABEL_PROFILE)
    }

    /**
     * Builds the search screen from the search parameters stored in the local settings.
     *
     * @return A {@link ScreenBuilder} with the appropriate search parameters
     */
    private fun getSearchScreen(): ScreenBuilder {
        return SearchFragmentFactory.screenBuilder(
                SearchParameters.fromLocalSettings(context))
    }

    private fun addButton(titleId: Int,
                          iconId: Int,
                          gaAction: GAAction,
                          screenBuilder: ScreenBuilder,
                          remoteTweak: RemoteTweak.TweakKey?) {

        // The frameLayout is a parentView of an imageButton and textView
        val frameLayout = FrameLayout(context)
        val iconButton = ImageButton(context)
        val textNewLabel = NewLabel(context, null)
        /**
         * imageButton is a child to frameLayout
         */
        textNewLabel.init(frameLayout, GACategory.BOTTOM_NAV, remoteTweak)

        textNewLabel.isClickable = false

        // Change tint color directly
        val icon = ContextCompat.getDrawable(context, iconId)!!
        // The drawable is mutated before tinting so that the tint does not carry over to other
        // users of the same shared drawable resource.
        val icon2 = DrawableCompat.wrap(icon.mutate())
        DrawableCompat.setTintList(icon2, ContextCompat.getColorStateList(context, R.color.navigation_view_icon))
        iconButton.setImageDrawable(icon2)
        iconButton.setBackgroundResource(R.drawable.transparent_pressable)

        // 80dp converted to pixels, for example 80 × 2.0 = 160 px on an xhdpi screen.
        val minimumWidth = (80 * resources.displayMetrics.density).toInt()
        iconButton.minimumWidth = minimumWidth
        iconButton.contentDescription = context.getString(titleId)
        iconButton.scaleType = ImageView.ScaleType.CENTER
        iconButton.setBackgroundResource(R.drawable.transparent_pressable)
        // Only the FrameLayout handles clicks; the icon and label pass touches through so the
        // whole cell acts as one target.
        iconButton.isClickable = false
        frameLayout.isClickable = true

        // The fragment's simple class name is the key that selectScreen matches against each
        // button's tag, so two buttons opening the same fragment class would both show as
        // selected.
        val classToBeLaunched = screenBuilder.fragmentClass.simpleName
        frameLayout.tag = classToBeLaunched

        frameLayout.setOnClickListener {
            // lastView holds the previous tab's action value, so each event is logged with the tab
            // the user came from; it is null on the first tap.
            Analytics.logGAEvent(context,
                    GACategory.BOTTOM_NAV,
                    gaAction,
                    lastView,
                    null)
            // This is set in the companion object, so it is shared by every NavigationView
            // instance rather than held per view.
            rootFragmentSelected = true
            lastView = gaAction.value
            // A tap on the tab that is already selected opens nothing; the current fragment is
            // only told about the reselection if it implements NavigationViewListener.
            if (it.isSelected) {
                (SimpleWrapperActivity.from(context).currentCommonFragment as? NavigationViewListener)?.onNavigationItemReselected()
            } else {
                // If switching tabs, not a deep link
                SimpleSearchResultsFragment.setFromDeepLink(false)
                selectScreen(classToBeLaunched, remoteTweak)
                /*
                * The screen is opened in a posted task so the new selection is applied first.
                */
                Handler().postDelayed({
                    // The one millisecond delay only pushes the call to a later message on the
                    // main looper, after the click handler returns and the selected state above
                    // has been applied.
                    screenBuilder.openAsMainView(context)
                }, 1L)
            }
        }

        frameLayout.addView(iconButton)

        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textParams.gravity = Gravity.END
        textParams.topMargin = 16;

        frameLayout.addView(textNewLabel, textParams)
        // This will evenly distribute the width of the parent
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Each button is given weight 1 with a WRAP_CONTENT width, so the space left over is
        // shared equally among the buttons.
        params.weight = 1F
        buttonsLayout.addView(frameLayout, params)
    }

    /**
     * Selects the button that when clicked launches a Screen with the given name.
     * They are set in [NavigationView.addButton] with the name of the fragment that
     * it is going to launch. If a remote tweak key is provided, its version is increased.
     * This can be used to select the button of a screen that is
     * being opened from somewhere else than the Navigation.
     *
     * @param nameOfScreen The identifier of the fragment launched by the button
     * @param remoteTweakKey [RemoteTweak.TweakKey] Key whose version is increased
     */
    fun selectScreen(nameOfScreen: String?, remoteTweakKey: RemoteTweak.TweakKey? = null) {
        // A null name leaves the current selection as it is and does not bump the tweak version
        // either.
        if (nameOfScreen == null) return

        // Dismiss Tweak
        remoteTweakKey?.let {
            // Selecting a screen dismisses its new label by raising the tweak's stored version.
            it.increaseRemoteTweakVersion(context)
        }

        for (i in 0 until buttonsLayout.childCount) {
            val button = buttonsLayout.getChildAt(i)
            // Every child of buttonsLayout is a FrameLayout built by addButton with a String tag,
            // so the cast holds as long as nothing else is added to buttonsLayout.
            button.isSelected = TextUtils.equals(button.tag as String, nameOfScreen)
        }
        invalidate()
    }

    /**
     * Gets the center x coordinate of a button based on it's
     * index in the menu. Starting at 0.
     *
     * @param index
     * @return The center x coordinate of the menu button at the
     * given index.
     */
    fun centerOfButton(index: Int): Int {
        // buttonsLayout is our parentView here
        buttonsLayout.getChildAt(index).apply {
            // The coordinates are relative to the window, not this view, and they are only
            // meaningful after layout; before that the width is 0.
            val location = IntArray(2)
            this.getLocationInWindow(location)
            return location[0] + (this.width / 2)
        }
    }

    interface NavigationViewListener {
        fun onNavigationItemReselected()
    }
}
