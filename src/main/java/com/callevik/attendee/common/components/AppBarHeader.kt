/*
 * Builds a collapsing header on AppBarLayout that inflates its own layout and shows a title with
 * an optional subtitle, label and row of tabs. While the bar scrolls, the title block shrinks and
 * moves. The constructor reads the XML attributes once through the property setters, and each
 * setter pushes its value into the bound views. An offset listener keeps an OPEN/COLLAPSED state:
 * at each change it animates the content block, switches the subtitle and label, and fires the
 * matching callback, but its first call only snaps to the current state. onLayout sets the tab
 * margin once and recomputes the toolbar minimum height whenever the tab row's height changes, and
 * a tab click runs the callback registered under that tab's text.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.animateTopTranslate
import com.callevik.attendee.common.extensions.relativeTop
import com.callevik.attendee.databinding.ComponentAppBarHeaderBinding
import com.callevik.components.kotlin.dpToPx
import com.callevik.shared.extensions.isRootFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

/**
 * Configurable component to describe a header using an [AppBarLayout]. By default, the header
 * provides a title, subtitle and label fields (optional).
 *
 * The component is configurable via xml attributes.
 */
class AppBarHeader : AppBarLayout {

    /**
     * Kotlin runs all property initializers before a secondary constructor body, so binding and
     * every field below already exist here even though they are declared later.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        binding.label.visibility = View.GONE

        binding.subtitle.visibility = View.GONE

        binding.collapsingToolbarLayout.setAnimateScrims(true)

        parseAttributes(attributeSet)

        // Runs on every offset change; the first two branches are skipped on the first call, which
        // is handled separately below, and firstTime is cleared only at the end.
        addOnOffsetChangedListener { _, _ ->

            if (isCollapsed() && collapseStatus == CollapseStatus.OPEN && !firstTime) {

                onCollapsedListener?.invoke()

                if (subtitle.isNullOrEmpty().not()) {
                    // INVISIBLE keeps the view's layout space, unlike the GONE that the subtitle
                    // and label setters use.
                    binding.subtitle.visibility = View.INVISIBLE
                }

                if (label.isNullOrEmpty().not()) {
                    binding.label.visibility = View.INVISIBLE
                }

                collapseStatus = CollapseStatus.COLLAPSED

                animateCollapsibleContent(true)

            } else if (collapseStatus == CollapseStatus.COLLAPSED && !isCollapsed() && !firstTime) {

                onOpenedListener?.invoke()

                if (subtitle.isNullOrEmpty().not()) {
                    binding.subtitle.visibility = View.VISIBLE
                }

                if (label.isNullOrEmpty().not()) {
                    binding.label.visibility = View.VISIBLE
                }

                collapseStatus = CollapseStatus.OPEN

                animateCollapsibleContent(false)
            }

            // The first callback may arrive with the bar already offset, for example after the
            // layout is restored, so the content is placed directly without an animation.
            if (firstTime) {

                if (isCollapsed()) {

                    // If the bar starts open, collapseStatus stays OPEN and only the opened
                    // callback fires.
                    collapseContent()

                    if (subtitle.isNullOrEmpty().not()) {
                        binding.subtitle.visibility = View.INVISIBLE
                    }

                    if (label.isNullOrEmpty().not()) {
                        binding.label.visibility = View.INVISIBLE
                    }

                    collapseStatus = CollapseStatus.COLLAPSED

                    onCollapsedListener?.invoke()

                } else {
                    onOpenedListener?.invoke()
                }
            }

            // Reapplies the collapsed transform when the stored translation exceeds the current
            // totalScrollRange, because that range can shrink after the first collapse.
            if (collapseStatus == CollapseStatus.COLLAPSED &&
                binding.collapsableContent.translationY > totalScrollRange
            )
                collapseContent()

            firstTime = false
        }

        // When isRootFragment() is false the title start margin is cleared and the content block
        // is pushed 24dp lower; the same case adds a 40dp horizontal shift when collapsing.
        if (context.isRootFragment().not()) {

            marginTitleLeft = 0

            val layoutParams = binding.collapsableContent.layoutParams as CollapsingToolbarLayout.LayoutParams

            layoutParams.topMargin += dpToPx(24).toInt()
        }

        // Passes a watcher, built from the toolbar by
        // CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper, to the collapsing layout's
        // setScrimWatcher.
        binding.collapsingToolbarLayout.setScrimWatcher(
            CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar)
        )

        // The toolbar title stays empty because the text is shown by binding.title inside the
        // collapsable content.
        binding.toolbar.title = ""

        binding.tabs.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Looks up the callback by the tab's visible text; a null tab or text finds no
                // entry, so nothing runs.
                tabsMap[tab?.text?.toString()]?.invoke()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    enum class CollapseStatus {
        COLLAPSED, OPEN
    }

    /** Returns the binding instance of this component */
    val binding: ComponentAppBarHeaderBinding =
        ComponentAppBarHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /** Executed whenever the toolbar is totally collapsed */
    var onCollapsedListener: (() -> Unit)? = null

    /** Executed whenever the toolbar is totally opened */
    var onOpenedListener: (() -> Unit)? = null

    /** Defines the margin of tabs to the toolbar */
    var marginTabsCollapsed: Int = 16

    /** Helps to adjust the margin of the title when the collapsing animation is running */
    var collapsingTitleTune: Int = 0

    /**
     * Starts as the toolbar's pixel margin, but the setter takes dp and stores pixels.
     */
    var marginTitleLeft = binding.toolbar.titleMarginStart

        set(value) {

            field = dpToPx(value).toInt()

            binding.toolbar.titleMarginStart = field
        }

    /**
     * The setter stores the pixel value but passes the raw dp value to setTitleMargins, which does
     * its own conversion.
     */
    var marginTitleRight = (binding.title.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0

        set(value) {

            field = dpToPx(value).toInt()

            setTitleMargins(end = value)
        }

    /**
     * Takes dp and applies it as the title's end padding, keeping the other three paddings.
     */
    var marginTitleRightOnOpen = binding.title.paddingEnd

        set(value) {

            field = dpToPx(value).toInt()

            binding.title.setPadding(binding.title.paddingLeft, binding.title.paddingTop, field, binding.title.paddingBottom)
        }

    var titleMaxLine = 1

        set(value) {

            field = value

            binding.title.maxLines = field

            requestLayout()
        }

    /**
     * Writes the same view as title, so whichever of the two was set last is shown.
     */
    var titleSpannable = SpannableString("")

        set(value) {

            field = value

            binding.title.text = field
        }

    var isTitleUnderlined = false

        set(value) {

            field = value

            binding.title.underlined = field

            requestLayout()
        }

    /**
     * Pixel sizes; the setters apply them with COMPLEX_UNIT_PX so no scaled-density conversion is
     * added.
     */
    var titleTextSize = binding.title.textSize

        set(value) {

            field = value

            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)

            requestLayout()
        }

    var subtitleTextSize = binding.subtitle.textSize

        set(value) {

            field = value

            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)

            requestLayout()
        }

    var labelTextSize = binding.label.textSize

        set(value) {

            field = value

            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)

            requestLayout()
        }


    var iconEnd: Drawable? = null

        set(value) {

            // A null value leaves any end drawable already on the title in place; a non-null one
            // is placed at the end with 8dp padding.
            if (value == null) return

            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, value, null)

            binding.title.compoundDrawablePadding = dpToPx(8).toInt()
        }

    /**
     * Pixel size the title block shrinks toward; it is divided by the title's size in
     * titleCollapseRatio.
     */
    var collapsedTextSize = dpToPx(24)

    var title: String? = null

        set(value) {

            field = value

            // A null or empty title removes the view from layout.
            binding.title.visibility = if (field.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.title.text = value
        }

    var subtitle: String? = null

        set(value) {

            field = value

            binding.subtitle.text = value

            // Stays hidden while the header counts as collapsed, so setting text mid-scroll does
            // not reveal it.
            binding.subtitle.visibility =
                if (value.isNullOrEmpty() || collapseStatus == CollapseStatus.COLLAPSED || isCollapsed()) View.GONE
                else View.VISIBLE
        }

    var label: String? = null

        set(value) {

            field = value

            binding.label.text = value

            binding.label.visibility =
                if (value.isNullOrEmpty() || collapseStatus == CollapseStatus.COLLAPSED || isCollapsed()) View.GONE
                else View.VISIBLE
        }

    var tabsVisible = false

        set(value) {

            field = value

            performTabsVisibleUpdate()
        }

    /**
     * bottom equals top plus height, so this is the negation of top: with height 300 and top -10,
     * bottom is 290 and the result is true.
     */
    fun isCollapsed(): Boolean = height - bottom != 0

    private val originalToolbarMinHeight: Int = binding.toolbar.minimumHeight

    private val originalTitleMarginBottom: Int = binding.toolbar.titleMarginBottom

    private var collapseStatus: CollapseStatus = CollapseStatus.OPEN

    private var collapsibleMarginAdjusted: Boolean = false

    private var tabsPreviousHeight: Int = 0

    private var previousCollapsibleHeight: Int = 0

    private val requiredTitleMargin: Int = dpToPx(36).toInt()

    /**
     * Keyed by tab text; addTab refuses duplicate names, so each text maps to exactly one
     * callback.
     */
    private val tabsMap = mutableMapOf<String, () -> Unit>()

    private var firstTime = true

    /**
     * Adds a new tab to the header. You may define its callback listener.
     *
     * @param name the name of the tab
     * @param callback executed whenever the tab is clicked
     */
    fun addTab(name: String, callback: () -> Unit) {

        // A duplicate name adds neither a callback nor a second tab.
        if (tabsMap.containsKey(name)) return

        // The first tab turns the tab row on, which also raises the toolbar minimum height.
        if (tabsMap.isEmpty()) {
            tabsVisible = true
        }

        tabsMap[name] = callback

        binding.tabs.newTab().apply {

            text = name

            binding.tabs.addTab(this)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        super.onLayout(changed, l, t, r, b)

        adjustCollapsibleMargin()

        // The tab row has zero height before it is measured, so the minimum height is recomputed
        // each time the measured height changes.
        if (tabsPreviousHeight != binding.tabs.height) {

            performTabsVisibleUpdate()

            tabsPreviousHeight = binding.tabs.height
        }
    }

    private fun performTabsVisibleUpdate() {

        // Minimum height is the original height plus 80% of the tab row plus marginTabsCollapsed
        // taken as pixels; with 56, 48 and 16 that is 56 + 38.4 + 16 = 110.4, stored as 110.
        binding.tabs.visibility = if (tabsVisible) View.VISIBLE else View.GONE

        binding.toolbar.minimumHeight =

            if (tabsVisible) (originalToolbarMinHeight + binding.tabs.height * 0.80f + marginTabsCollapsed).toInt()
            else originalToolbarMinHeight

        adjustTitleMarginBottom()
    }

    /**
     * When collapsing, the content goes from scale 1 and no offset to titleCollapseRatio and the
     * computed Y; when opening, the same values run in reverse. The 40dp X shift is used only when
     * isRootFragment() is false.
     */
    private fun animateCollapsibleContent(isCollapsed: Boolean) {

        var collapseTranslateY = computeCollapseTranslationY()

        var collapseScale = titleCollapseRatio

        var initTranslateX = dpToPx(24) + dpToPx(16)

        var collapseTranslateX = dpToPx(24) + dpToPx(16)

        val initScale: Float

        val initTranslateY: Float

        if (isCollapsed) {

            initScale = 1f

            initTranslateY = 0f

            initTranslateX = 0f

        } else {

            initTranslateY = collapseTranslateY

            initScale = collapseScale

            collapseScale = 1f

            collapseTranslateY = 0f

            collapseTranslateX = 0f
        }

        if (context.isRootFragment()) {

            binding.collapsableContent.animateTopTranslate(
                initScale,
                collapseScale,
                initTranslateY,
                collapseTranslateY
            )
        } else {

            binding.collapsableContent.animateTopTranslate(
                initScale,
                collapseScale,
                initTranslateY,
                collapseTranslateY,
                initTranslateX, collapseTranslateX
            )
        }
    }

    /**
     * Runs on every layout but takes effect once: on the first pass the tabs' top margin becomes
     * the content block's height, plus 24dp when isRootFragment() is false.
     */
    private fun adjustCollapsibleMargin() {

        val marginStart = if (context.isRootFragment()) 0f else dpToPx(24)

        val collapsibleHeight = binding.collapsableContent.height + marginStart.toInt()

        if (collapsibleMarginAdjusted) return

        previousCollapsibleHeight = collapsibleHeight

        (binding.tabs.layoutParams as FrameLayout.LayoutParams).topMargin = (1f * collapsibleHeight).toInt()

        collapsibleMarginAdjusted = true
    }

    private fun adjustTitleMarginBottom() {

        // With tabs the title needs a 36dp bottom margin; without them the toolbar's original
        // margin is restored. The value is written only when it differs.
        val requiredMargin = if (tabsVisible) requiredTitleMargin else originalTitleMarginBottom

        if (binding.toolbar.titleMarginBottom != requiredMargin) {
            binding.toolbar.setTitleMarginBottom(requiredMargin)
        }
    }

    /**
     * Sets the collapsed end state of animateCollapsibleContent directly, with the pivot at the
     * left edge, for use when no animation should play.
     */
    private fun collapseContent() {

        binding.collapsableContent.pivotX = 0f
        binding.collapsableContent.pivotY = 1f

        binding.collapsableContent.scaleX = titleCollapseRatio
        binding.collapsableContent.scaleY = titleCollapseRatio

        binding.collapsableContent.translationY = computeCollapseTranslationY()

        if (context.isRootFragment().not()) {

            binding.collapsableContent.translationX = dpToPx(24) + dpToPx(16)
        }
    }

    private fun computeCollapseTranslationY(): Float {

        // Example: relativeTop 40, toolbar height 112 (half is 56), title height 60 at ratio 0.5
        // (adds 15), content top 100 and tune 0 give 40 - 56 + 15 + 100 = 99. With
        // totalScrollRange 200 the result is 101.
        val collapsableHeightExpanded =
            binding.title.relativeTop - binding.toolbar.height / 2f + binding.title.height / 2f * titleCollapseRatio +
                    binding.collapsableContent.top - collapsingTitleTune

        return totalScrollRange - collapsableHeightExpanded
    }

    /**
     * Example: collapsedTextSize 48px over a 96px title gives 0.5, so the block is drawn at half
     * size when collapsed.
     */
    private val titleCollapseRatio: Float

        get() = collapsedTextSize / binding.title.textSize

    private fun parseAttributes(attr: AttributeSet) {

        with(context.obtainStyledAttributes(attr, R.styleable.AppBarHeader)) {

            // White is the default, so an explicitly white attribute is also left unapplied and
            // the layout's own color remains.
            getColor(R.styleable.AppBarHeader_headerTitleTextColor, Color.WHITE)
                .takeIf { it != Color.WHITE }?.also { binding.title.setTextColor(it) }

            getColor(R.styleable.AppBarHeader_headerSubtitleTextColor, Color.WHITE)
                .takeIf { it != Color.WHITE }?.also { binding.subtitle.setTextColor(it) }

            getColor(R.styleable.AppBarHeader_headerLabelTextColor, Color.WHITE)
                .takeIf { it != Color.WHITE }?.also { binding.label.setTextColor(it) }

            // Missing strings become empty, which through the setters hides the title and leaves
            // the subtitle and label gone.
            title = getString(R.styleable.AppBarHeader_headerTitle) ?: ""

            subtitle = getString(R.styleable.AppBarHeader_headerSubtitle) ?: ""

            label = getString(R.styleable.AppBarHeader_headerLabel) ?: ""

            isTitleUnderlined = getBoolean(R.styleable.AppBarHeader_headerTitleUnderlined, false)

            collapsingTitleTune =
                getDimensionPixelSize(R.styleable.AppBarHeader_headerExpandedTextSizeTune, 0)

            // Max lines is read twice; the second read uses -1 as its default and so changes the
            // value only when the attribute is present.
            titleMaxLine = getInt(R.styleable.AppBarHeader_headerTitleMaxLine, 1)

            iconEnd = getDrawable(R.styleable.AppBarHeader_headerTitleIconEnd)

            getDimensionPixelSize(R.styleable.AppBarHeader_headerTitleTextSize, -1)
                .takeIf { it != -1 }?.also { titleTextSize = it.toFloat() }

            getDimensionPixelSize(R.styleable.AppBarHeader_headerSubtitleTextSize, -1)
                .takeIf { it != -1 }?.also { subtitleTextSize = it.toFloat() }

            getDimensionPixelSize(R.styleable.AppBarHeader_headerLabelTextSize, -1)
                .takeIf { it != -1 }?.also { labelTextSize = it.toFloat() }

            getDimensionPixelSize(R.styleable.AppBarHeader_headerCollapsedTextSize, -1)
                .takeIf { it != -1 }?.also { collapsedTextSize = it.toFloat() }

            getInt(R.styleable.AppBarHeader_headerTitleMaxLine, -1)
                .takeIf { it != -1 }?.also { titleMaxLine = it }

            // The pixel value is turned back into dp because the setter expects dp; at density 2,
            // 32px becomes 16dp and is converted to 32px again.
            getDimensionPixelSize(R.styleable.AppBarHeader_headerTitleMarginEnd, -1)
                .takeIf { it != -1 }?.also { marginTitleRight = (it / resources.displayMetrics.density).roundToInt() }

            // The typed array must be recycled after reading; no attribute can be read after this
            // call.
            recycle()
        }
    }

    /**
     * Each argument is in dp and converted to pixels; a null argument keeps that side's current
     * margin.
     */
    private fun setTitleMargins(
        start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null
    ) {

        val layoutParams = binding.title.layoutParams as MarginLayoutParams

        layoutParams.marginStart = start?.let { dpToPx(it).toInt() } ?: layoutParams.marginStart

        layoutParams.topMargin = top?.let { dpToPx(it).toInt() } ?: layoutParams.topMargin

        layoutParams.marginEnd = end?.let { dpToPx(it).toInt() } ?: layoutParams.marginEnd

        layoutParams.bottomMargin = bottom?.let { dpToPx(it).toInt() } ?: layoutParams.bottomMargin
    }
}

private const val DEFAULT_COLLAPSED_TEXT_SIZE = 24
private const val TABS_MARGIN_MAGIC = 1f
private const val COLLAPSED_TABS_MARGIN_MAGIC = 0.8f
private const val DEFAULT_REQUIRED_TITLE_MARGIN = 36
private const val DEFAULT_ARROW_MARGIN = 24
private const val DEFAULT_MARGIN_TABS_COLLAPSED = 16
