/*
 * Builds a bottom navigation bar of four tappable tabs inside a FrameLayout and keeps their
 * selection state and badge icons in step with injected use cases. The concrete NavigationView
 * calls init() from its constructor, which creates the horizontal button row and, when the
 * injected scope and badge use case are present, starts four badge collectors; rebuildRebranded
 * then fills the row. Each tab is tagged with the simple class name of its fragment, and
 * selectScreen and addBadgeToTab find tabs by that tag. Taps log analytics, update lastView and
 * the shared rootFragmentSelected flag, select the tab, and hand the resolved ScreenBuilder to the
 * caller's listener.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callevik.android.analytics.analytics.ParamId
import com.callevik.android.di.MainScope
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.extensions.increaseRemoteTweakVersion
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder
import com.callevik.auth.Authentication
import com.callevik.badge.domain.model.ItemBadge
import com.callevik.badge.domain.usecase.GetBadge
import com.callevik.badge.domain.usecase.SetBadge
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.dpTpPixel
import com.callevik.legacy.models.utilities.customDimension
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A FrameLayout that draws the bottom navigation bar.
 * Its buttons are built manually instead of using the standard Android navigation.
 */
@AndroidEntryPoint(FrameLayout::class)
abstract class InnerNavigationView : Hilt_InnerNavigationView {
    /**
     * Scope on which the four badge collectors are launched; observers() reads it only after
     * init() has checked that it is initialized.
     */
    @Inject
    @MainScope lateinit var scope: CoroutineScope
    @Inject
    lateinit var discoveryNavigationBuilder: DiscoveryNavigationBuilder
    @Inject
    lateinit var guidesNavigationBuilder: GuidesNavigationBuilder
    @Inject
    lateinit var myTicketsNavigationBuilder: MyTicketsNavigationBuilder
    @Inject
    lateinit var userProfileNavigationBuilder: UserProfileNavigationBuilder
    @Inject
    lateinit var authentication: Authentication

    /**
     * Supplies a stream of badge flags per ItemBadge; each emission swaps the icon selector of the
     * matching tab.
     */
    @Inject
    lateinit var getBadge: GetBadge

    @Inject
    lateinit var setBadge: SetBadge

    /**
     * Horizontal row holding one FrameLayout per tab; created in init(), so rebuildRebranded,
     * selectScreen, addBadgeToTab, onKeyUp and centerOfButton all need init() to have run first.
     */
    private lateinit var buttonsLayout: LinearLayout

    /**
     * Action value of the most recently tapped tab, sent as the previous view with each tap's
     * analytics event; null until the first tap.
     */
    private var lastView: String? = null
    /**
     * Latest account badge flag from the Account collector, reported as the has_badge dimension
     * when the account tab is tapped.
     */
    internal var accountHasBadge = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run once before any other method touches buttonsLayout; NavigationView calls it from
     * its constructor.
     */
    protected fun init() {
        buttonsLayout = LinearLayout(context)
        buttonsLayout.orientation = LinearLayout.HORIZONTAL
        buttonsLayout.gravity = Gravity.CENTER
        buttonsLayout.isClickable = false
        buttonsLayout.background =
            ColorDrawable(ContextCompat.getColor(context, R.color.rebrand_background))

        // Center the buttons and cap them to the configured navigation bar width (0 means full width)
        val width =
            resources.getDimensionPixelSize(R.dimen.navigation_bar_width).let { if (it != 0) it else ViewGroup.LayoutParams.MATCH_PARENT }

        // The row gets the capped width and the full height, centered inside this FrameLayout.
        val layoutParams = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER

        addView(buttonsLayout, layoutParams)

        // Only observe badges once the scope and badge use case have been provided.
        if (this::scope.isInitialized && this::getBadge.isInitialized) {
            // Collectors start here and not in rebuildRebranded, so a badge flag can arrive while
            // the row is still empty; addBadgeToTab then finds no matching tab and changes
            // nothing.
            observers()
        }
    }

    /**
     * Starts four independent coroutines, one per ItemBadge. Each is launched separately because
     * collect suspends for as long as its flow runs, so one collector would otherwise hold up the
     * next.
     */
    private fun observers() {
        scope.launch {
            // The tab is found by the simple class name of the screen the builder returns, which
            // is the same tag addButton sets on that tab.
            getBadge(ItemBadge.Discover).collect { isFavouriteBadged ->
                val navigationMenuScreen = discoveryNavigationBuilder.invoke()
                val fragmentName = navigationMenuScreen.fragmentClass.simpleName

                // true picks the badged selector; false picks the plain selector that
                // rebuildRebranded also uses, which removes the badge again.
                when (isFavouriteBadged) {
                    true -> {
                        addBadgeToTab(
                            fragmentName,
                            R.drawable.discover_badge_navigation_view_icon_selector,
                        )
                    }

                    else -> {
                        addBadgeToTab(fragmentName, R.drawable.discover_navigation_view_icon_selector)
                    }
                }
            }
        }

        scope.launch {
            getBadge(ItemBadge.Saved).collect { isFavouriteBadged ->
                val navigationMenuScreen = guidesNavigationBuilder.invoke()
                val fragmentName = navigationMenuScreen.fragmentClass.simpleName

                when (isFavouriteBadged) {
                    true -> {
                        addBadgeToTab(
                            fragmentName,
                            R.drawable.saved_badge_navigation_view_icon_selector,
                        )
                    }

                    else -> {
                        addBadgeToTab(fragmentName, R.drawable.saved_navigation_view_icon_selector)
                    }
                }
            }
        }

        // Same pattern as the two collectors above, for the tickets tab.
        scope.launch {
            getBadge(ItemBadge.Tickets).collect { isTicketsBadged ->
                val navigationMenuScreen = myTicketsNavigationBuilder.invoke()
                val fragmentName = navigationMenuScreen.fragmentClass.simpleName

                when (isTicketsBadged) {
                    true -> {
                        addBadgeToTab(
                            fragmentName,
                            R.drawable.ticket_badge_navigation_view_icon_selector,
                        )
                    }

                    else -> {
                        addBadgeToTab(fragmentName, R.drawable.ticket_navigation_view_icon_selector)
                    }
                }
            }
        }

        // Besides swapping the icon, this collector stores the flag so the account tab's click
        // handler can report it.
        scope.launch {
            getBadge(ItemBadge.Account).collect { isAccountBadged ->
                accountHasBadge = isAccountBadged
                val navigationMenuScreen = userProfileNavigationBuilder.invoke()
                val fragmentName = navigationMenuScreen.fragmentClass.simpleName

                when (isAccountBadged) {
                    true -> {
                        addBadgeToTab(
                            fragmentName,
                            R.drawable.account_badge_navigation_view_icon_selector,
                        )
                    }

                    else -> {
                        addBadgeToTab(fragmentName, R.drawable.account_navigation_view_icon_selector)
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this always adds the label: the icon and a text label are stacked in a
     * vertical container placed inside the tab's frame.
     */
    private fun addLabelIfNeeded(label: String, imageView: ImageButton, frameView: FrameLayout) {
        val textView = TextView(context)
        textView.text = label
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(R.style.ActionXXS)
        // The label color comes from a state list, so it follows the frame's selected state set by
        // selectScreen.
        textView.setTextColor(
            ContextCompat.getColorStateList(
                textView.context,
                R.color.navigation_view_icon_selector,
            ),
        )
        // 2 dp of padding on every side of the icon, converted to pixels for the current screen
        // density.
        val padding = dpTpPixel(context, 2)
        imageView.setPadding(padding, padding, padding, padding)

        val viewsContainer = LinearLayout(context)
        viewsContainer.orientation = LinearLayout.VERTICAL
        viewsContainer.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
        viewsContainer.gravity = Gravity.CENTER
        // addBadgeToTab finds the icon through this id and then through the icon's own image_view
        // id, so both ids must stay as they are.
        viewsContainer.id = R.id.linear_layout
        viewsContainer.addView(imageView)
        viewsContainer.addView(textView)

        // The frame's background selector shows which tab is selected.
        frameView.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.navigation_view_background_selector_rebranded,
            )
        frameView.addView(viewsContainer)
    }

    /**
     * Ctrl plus a key picks a tab by position: the key code minus 8 is the child index, so a key
     * code of 10 clicks the third tab. Indexes below 0 or past the last tab fall through to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.isCtrlPressed) {
            val index = event.keyCode - 8

            if (index >= 0 && index < buttonsLayout.childCount) {
                val button = buttonsLayout.getChildAt(index)
                // performClick runs the same handler as a tap, including analytics and selection.
                button.performClick()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Clears the row and adds the four tabs in a fixed order; that order is the index used by
     * onKeyUp and centerOfButton. Every tab forwards its resolved ScreenBuilder to
     * onClickListener.
     */
    fun rebuildRebranded(onClickListener: (screenBuilder: ScreenBuilder) -> Unit) {
        buttonsLayout.removeAllViews()

        addButton(
            id = R.id.bottom_nav_bar_home,
            titleId = R.string.rebranding_navigation_menu_discovery,
            defaultIconId = R.drawable.discover_outline,
            iconSelectorRes = R.drawable.discover_navigation_view_icon_selector,
            isRebranded = true,
            action = AnalyticsAction.NAV_FEED,
            category = AnalyticsCategory.REBRANDED_BOTTOM_NAV,
            screenBuilder = { discoveryNavigationBuilder.invoke() },
            remoteTweak = RemoteTweak.TweakKey.SHOW_NEW_LABEL_FEED,
            label = context.getString(R.string.rebranding_navigation_menu_discovery),
            onClickListener = onClickListener,
            onNotSelected = {},
        )

        addButton(
            id = R.id.bottom_nav_bar_saved,
            titleId = R.string.rebranding_navigation_menu_saved,
            defaultIconId = R.drawable.saved_outline,
            iconSelectorRes = R.drawable.saved_navigation_view_icon_selector,
            isRebranded = true,
            action = AnalyticsAction.NAV_LIKES,
            category = AnalyticsCategory.REBRANDED_BOTTOM_NAV,
            screenBuilder = { guidesNavigationBuilder.invoke() },
            remoteTweak = RemoteTweak.TweakKey.SHOW_NEW_LABEL_FAVORITES,
            label = context.getString(R.string.rebranding_navigation_menu_saved),
            onClickListener = onClickListener,
            onNotSelected = {},
        )

        addButton(
            id = R.id.bottom_nav_bar_tickets,
            titleId = R.string.rebranding_navigation_menu_tickets,
            defaultIconId = R.drawable.ticket_outline,
            iconSelectorRes = R.drawable.ticket_navigation_view_icon_selector,
            isRebranded = true,
            action = AnalyticsAction.NAV_TICKETS,
            category = AnalyticsCategory.REBRANDED_BOTTOM_NAV,
            screenBuilder = { myTicketsNavigationBuilder.invoke() },
            remoteTweak = RemoteTweak.TweakKey.SHOW_NEW_LABEL_TICKETS,
            label = context.getString(R.string.rebranding_navigation_menu_tickets),
            onClickListener = onClickListener,
            onNotSelected = {},
        )

        // The account tab wraps the caller's listener: addButton's own handler logs the tap first,
        // then this wrapper logs a second event carrying the has_badge dimension before
        // forwarding.
        addButton(
            id = R.id.bottom_nav_bar_account,
            titleId = R.string.rebranding_navigation_menu_profile,
            defaultIconId = R.drawable.account_outline,
            iconSelectorRes = R.drawable.account_navigation_view_icon_selector,
            isRebranded = true,
            action = AnalyticsAction.NAV_MORE,
            category = AnalyticsCategory.REBRANDED_BOTTOM_NAV,
            screenBuilder = { userProfileNavigationBuilder.invoke() },
            remoteTweak = RemoteTweak.TweakKey.SHOW_NEW_LABEL_PROFILE,
            label = context.getString(R.string.rebranding_navigation_menu_profile),
            onClickListener = {
                Analytics.logAnalyticsEvent(
                    context,
                    AnalyticsCategory.REBRANDED_BOTTOM_NAV,
                    AnalyticsAction.NAV_MORE,
                    lastView,
                    customDimension = customDimension(ParamId("has_badge"), accountHasBadge.toString()),
                )
                onClickListener.invoke(it)
            },
            onNotSelected = { },
        )
    }

    /**
     * Builds one tab: a clickable frame holding the icon, its label and a NewLabel badge view,
     * then adds it to the row with equal weight.
     */
    private fun addButton(
        id: Int,
        titleId: Int,
        defaultIconId: Int,
        iconSelectorRes: Int,
        isRebranded: Boolean,
        action: AnalyticsAction,
        category: AnalyticsCategory,
        screenBuilder: () -> ScreenBuilder,
        remoteTweak: RemoteTweak.TweakKey,
        label: String,
        onClickListener: (screen: ScreenBuilder) -> Unit,
        onNotSelected: () -> Unit,
    ) {
        val frameView = FrameLayout(context)
        val badgeView = NewLabel(context, null)
        // NewLabel is given the frame, the analytics category and the remote tweak key; clicks are
        // disabled on it so taps reach the frame.
        badgeView.init(frameView, category, remoteTweak)
        badgeView.isClickable = false
        val imageView = createImageView(isRebranded, iconSelectorRes, defaultIconId, titleId)
        frameView.id = id
        frameView.isClickable = true

        // The builder is invoked once, when the tab is built; every later click reuses this same
        // ScreenBuilder.
        val screenBuilderResolved = screenBuilder.invoke()
        // This tag is the key selectScreen and addBadgeToTab match against, so each tab needs a
        // distinct fragment class name.
        frameView.tag = screenBuilderResolved.fragmentClass.simpleName

        // The analytics event is logged before lastView is overwritten, so it reports the view the
        // user came from.
        frameView.setOnClickListener { v ->
            Analytics.logAnalyticsEvent(
                context,
                category,
                action,
                lastView,
                null,
            )

            // Companion flag shared by every NavigationView instance; set on each tap, including
            // taps on the tab already selected.
            NavigationView.rootFragmentSelected = true
            lastView = action.value

            // Only update the selection when the tapped tab isn't already selected
            if (!v.isSelected) {
                // Selecting also bumps the tab's remote tweak version through selectScreen.
                selectScreen(screenBuilderResolved.fragmentClass.simpleName, remoteTweak)
                onNotSelected.invoke()
            }

            // Runs on every tap, so the caller still receives the screen when the selected tab is
            // tapped again.
            onClickListener.invoke(screenBuilderResolved)
        }

        addLabelIfNeeded(label, imageView, frameView)
        val badgeLayoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // The badge sits at the frame's top end; the top margin of 16 is in raw pixels, not dp.
        badgeLayoutParams.gravity = Gravity.END
        badgeLayoutParams.topMargin = 16
        frameView.addView(badgeView, badgeLayoutParams)

        val buttonLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        // With weight 1 for each of the four tabs, the tabs split the row's width equally.
        buttonLayoutParams.weight = 1f

        buttonsLayout.addView(frameView, buttonLayoutParams)
    }

    /**
     * Returns a non-clickable icon button so taps land on the enclosing frame. Rebranded icons use
     * the state selector on a transparent background; others get the default icon tinted with a
     * color state list.
     */
    private fun createImageView(
        isRebranded: Boolean,
        iconSelectorRes: Int,
        defaultIconId: Int,
        titleId: Int,
    ): ImageButton {
        val imageView = ImageButton(context)

        if (isRebranded) {
            imageView.setImageResource(iconSelectorRes)
            imageView.background =
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent,
                    ),
                )
        } else {
            // mutate() keeps the tint on this one drawable instead of on the shared drawable state
            // of other users of the same resource.
            val icon =
                DrawableCompat.wrap(
                    ContextCompat.getDrawable(context, defaultIconId)!!.mutate(),
                )

            DrawableCompat.setTintList(
                icon,
                ContextCompat.getColorStateList(
                    context,
                    R.color.navigation_view_icon,
                ),
            )
            imageView.setImageDrawable(icon)
            imageView.setBackgroundResource(R.drawable.transparent_pressable)
        }

        // Minimum width of 80 dp in pixels; at a density of 2.0 this is 160 px.
        imageView.minimumWidth = (resources.displayMetrics.density * 80).toInt()
        // The title string serves as the accessibility description, because the icon carries no
        // text of its own.
        imageView.contentDescription = context.getString(titleId)
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.isClickable = false
        imageView.id = R.id.image_view

        return imageView
    }

    /**
     * Marks the tab whose tag equals name as selected and every other tab as not selected; a null
     * name leaves everything unchanged. When a tweak key is given, its version is increased first.
     */
    fun selectScreen(name: String?, remoteTweakKey: RemoteTweak.TweakKey? = null) {
        if (name == null) return

        remoteTweakKey?.let {
            remoteTweakKey.increaseRemoteTweakVersion(context)
        }

        for (childIndex in 0 until buttonsLayout.childCount) {
            val child = buttonsLayout.getChildAt(childIndex)
            // Every child added by addButton carries a String tag, so this cast holds for the row
            // that rebuildRebranded builds.
            val fragmentName = child.tag as String
            child.isSelected = TextUtils.equals(fragmentName, name)
        }
        invalidate()
    }

    /**
     * Replaces the icon of the first tab whose tag matches; a null or unmatched name changes no
     * icon.
     */
    internal fun addBadgeToTab(tab: String?, @DrawableRes @ColorRes iconSelectorRes: Int) {
        tab ?: return

        for (childIndex in 0 until buttonsLayout.childCount) {
            // The cast holds because addButton adds only FrameLayouts to the row.
            val child = buttonsLayout.getChildAt(childIndex) as FrameLayout

            if (TextUtils.equals(child.tag as String, tab)) {
                val viewsWrapper = child.findViewById<LinearLayout>(R.id.linear_layout)
                val item = viewsWrapper.findViewById<ImageButton>(R.id.image_view)

                item.setImageResource(iconSelectorRes)
                break
            }
        }
        invalidate()
    }

    /**
     * Returns the x coordinate, in window space, of the middle of the tab at index: a tab whose
     * left edge is at 300 px and which is 200 px wide gives 400.
     */
    fun centerOfButton(index: Int): Int {
        val button = buttonsLayout.getChildAt(index)
        val buttonLocation = IntArray(2)
        button.getLocationInWindow(buttonLocation)
        return buttonLocation[0] + button.width / 2
    }

    /**
     * Concrete, injectable version of the bar that can be used from layouts; it adds no behavior
     * except calling init() on construction.
     */
    @AndroidEntryPoint(InnerNavigationView::class)
    open class NavigationView : Hilt_InnerNavigationView_NavigationView {
        companion object {
            /**
             * Set to true by every tab tap and never reset in this class.
             */
            var rootFragmentSelected = false
        }

        /** A screen shown under the navigation bar that reacts when its tab is tapped again. */
        interface NavigationViewListener {
            /**
             * Called when the user taps the tab whose screen is already shown.
             */
            fun onNavigationItemReselected()
        }

        /**
         * JvmOverloads generates the one, two and three argument constructors, so layout inflation
         * can use the two-argument form.
         */
        @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context,
            attrs,
            defStyleAttr,
        ) {
            // Runs after the superclass constructors, so the button row exists before any caller
            // can invoke rebuildRebranded.
            init()
        }
    }
}
