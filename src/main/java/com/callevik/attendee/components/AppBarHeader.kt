/*
 * Draws a collapsing app bar header with a title, an optional subtitle and label, and optional
 * tabs below the content. An offset listener tracks whether the bar has just collapsed or opened.
 * On each transition it hides or shows the subtitle and label, fires the matching listener, and
 * animates the collapsible block. The block scales by collapsedTextSize / title text size and
 * moves up into the toolbar. Tabs are registered by name against callbacks, and the first tab
 * added turns tab mode on, which raises the toolbar's minimum height and the title's bottom
 * margin.
 */
package com.callevik.attendee.components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.databinding.AppBarHeaderBinding
import com.callevik.attendee.utilities.animateTopTranslate
import com.callevik.attendee.utilities.dpToPx
import com.callevik.attendee.utilities.getRelativeTop
import com.callevik.shared.fragments.isRootFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Inflates its own binding into itself. The geometry in this class (offsets, heights, scroll
 * range) is in pixels, while several helpers take dp values and convert them through dpToPx.
 */
class AppBarHeader : AppBarLayout {

    enum class CollapseStatus {
        COLLAPSED,
        OPEN
    }

    // Inflate binding
    val binding: AppBarHeaderBinding = AppBarHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last tab height seen in onLayout. It starts at 0, so the first layout with a non-zero tab
     * height reapplies the tab-dependent toolbar height.
     */
    private var tabsPreviousHeight = 0
    private var previousCollapsibleHeight = 0
    /**
     * Pixel offset read from the collapsingTitleTune attribute and subtracted in
     * computeCollapseTranslationY. A larger value lowers the collapsed content's final position.
     */
    private var collapsingTitleTune = 0
    /**
     * Makes adjustCollapsibleMargin take effect only on the first layout pass.
     */
    private var collapsibleMarginAdjusted = false
    /**
     * Captured from the inflated toolbar before any tab change, so hiding the tabs can restore the
     * original values.
     */
    private val originalToolbarMinHeight = binding.toolbar.minimumHeight
    private val originalTitleMarginBottom = binding.toolbar.titleMarginBottom

    /**
     * Subtitle and label start hidden. parseAttributes then assigns them through their setters,
     * which recompute visibility from the text and the collapse state.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding.label.isVisible = false
        binding.subtitle.isVisible = false
        binding.collapsingToolbarLayout.setAnimateScrims(true)

        // Parse attributes
        parseAttributes(attributeSet)

        // Handle collapse, if needed
        addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // A transition is detected by comparing the bar's geometry with the last recorded
                // status. The very first callback is excluded here and handled below, without
                // animation.
                if (isCollapsed() && collapseStatus == CollapseStatus.OPEN && !firstTime) {
                    // Just collapsed
                    onCollapsedListener?.invoke()
                    if (!subtitle.isNullOrEmpty()) {
                        binding.subtitle.visibility = View.INVISIBLE
                    }
                    if (!label.isNullOrEmpty()) {
                        binding.label.visibility = View.INVISIBLE
                    }
                    collapseStatus = CollapseStatus.COLLAPSED
                    // true animates from full size at rest to the scaled, shifted collapsed
                    // position.
                    animateCollapsibleContent(true)
                } else if (collapseStatus == CollapseStatus.COLLAPSED && !isCollapsed() && !firstTime) {
                    // Just opened
                    onOpenedListener?.invoke()
                    if (!subtitle.isNullOrEmpty()) {
                        binding.subtitle.visibility = View.VISIBLE
                    }
                    if (!label.isNullOrEmpty()) {
                        binding.label.visibility = View.VISIBLE
                    }
                    collapseStatus = CollapseStatus.OPEN
                    // false runs the same animation in reverse, back to scale 1 and no
                    // translation.
                    animateCollapsibleContent(false) // animate it because it's just opened
                }

                // First offset callback: if the bar already starts collapsed, the collapsed pose
                // is applied instantly and not animated. Otherwise onOpenedListener fires once,
                // even though the status was already OPEN.
                if (firstTime) {
                    if (isCollapsed()) {
                        // Header is already collapsed on the first offset change
                        collapseContent()
                        if (!subtitle.isNullOrEmpty()) {
                            binding.subtitle.visibility = View.INVISIBLE
                        }
                        if (!label.isNullOrEmpty()) {
                            binding.label.visibility = View.INVISIBLE
                        }
                        collapseStatus = CollapseStatus.COLLAPSED
                        onCollapsedListener?.invoke()
                    } else {
                        onOpenedListener?.invoke()
                    }
                }

                // While collapsed, a translation beyond the current scroll range means the layout
                // changed size. The static collapsed position is then recomputed from the new
                // geometry.
                if (collapseStatus == CollapseStatus.COLLAPSED && binding.collapsableContent.translationY > totalScrollRange) {
                    collapseContent() // there was a change in layout, let do the original translation
                }

                firstTime = false
            }
        })

        // Handle margins for Fragment
        if (!isRootFragment(context)) {
            // Goes through the setter, so dpToPx(0) gives a start margin of 0 px.
            marginTitleLeft = 0
            val params = binding.collapsableContent.layoutParams as CollapsingToolbarLayout.LayoutParams
            // Edits the existing layout params in place, adding 24 dp of space above the content
            // when the view is not a root fragment.
            params.topMargin += dpToPx(24).toInt()
        }

        binding.collapsingToolbarLayout.setScrimWatcher(CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar))

        // The toolbar's own title stays empty; the visible title is binding.title, which is scaled
        // and moved as part of the collapsible content.
        binding.toolbar.title = ""

        // Add listener to tabs
        binding.tabs.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Finds the callback by the tab's text, which addTab sets to the map key. A tab whose
            // text has no entry does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.toString()?.let { tabTitle ->
                    tabsMap[tabTitle]?.invoke()
                }
            }
        })
    }

    /**
     * Tab name to selection callback. Names are unique because addTab ignores duplicates.
     */
    private val tabsMap = mutableMapOf<String, () -> Unit>() // key -> title, value -> callback
    private var collapseStatus = CollapseStatus.OPEN
    /**
     * true until the first offset callback, which sets up the initial state without firing
     * transition animations.
     */
    private var firstTime = true

    var onCollapsedListener: (() -> Unit)? = null
    var onOpenedListener: (() -> Unit)? = null

    var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitle.text = value
            // Shown only when the text is non-empty and both the recorded status and the current
            // geometry say the bar is open.
            binding.subtitle.isVisible = !value.isNullOrEmpty() && collapseStatus != CollapseStatus.COLLAPSED && !isCollapsed()
        }

    var label: String? = null
        set(value) {
            field = value
            binding.label.text = value
            binding.label.isVisible = !value.isNullOrEmpty() && collapseStatus != CollapseStatus.COLLAPSED && !isCollapsed()
        }

    /**
     * The setter takes dp and stores pixels, so after setting 16 the property reads back
     * dpToPx(16). The initial value is the toolbar's margin in pixels.
     */
    var marginTitleLeft: Int = binding.toolbar.titleMarginStart
        set(value) {
            field = dpToPx(value).toInt()
            binding.toolbar.setTitleMarginStart(field)
        }

    /**
     * Added as raw pixels to the toolbar minimum height in performTabsVisibleUpdate, with no dp
     * conversion.
     */
    var marginTabsCollapsed: Int = 16

    var tabsVisible: Boolean = false
        set(value) {
            field = value
            performTabsVisibleUpdate()
        }

    /**
     * Layout is requested because the change can alter the title's measured size.
     */
    var isTitleUnderlined: Boolean = false
        set(value) {
            field = value
            binding.title.underlined = value
            requestLayout()
        }

    // If height - bottom isn't 0, That means AppBar is collapsed
    fun isCollapsed(): Boolean = height - bottom != 0

    /**
     * Pixel size. titleCollapseRatio reads the view's current text size, so changing this also
     * changes how far the content scales when collapsed.
     */
    var titleTextSize: Float = binding.title.textSize
        set(value) {
            field = value
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    var subtitleTextSize: Float = binding.subtitle.textSize
        set(value) {
            field = value
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    var labelTextSize: Float = binding.label.textSize
        set(value) {
            field = value
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    /**
     * Target pixel size of the title when collapsed. For example, 24 dp against a 48 dp title
     * gives a collapse scale of 0.5.
     */
    var collapsedTextSize: Float = dpToPx(24)

    /**
     * Writes the same text view as title without updating title's field, so whichever of the two
     * was set last is what shows.
     */
    var titleSpannable: SpannableString = SpannableString("")
        set(value) {
            field = value
            binding.title.text = value
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Adjust collapsible margin for animations if needed
        adjustCollapsibleMargin()

        // Update tabs margins on layout change
        if (tabsPreviousHeight != binding.tabs.height) {
            // Tab height feeds the toolbar minimum height, so a change in it needs the min height
            // recomputed.
            performTabsVisibleUpdate()
            tabsPreviousHeight = binding.tabs.height
        }
    }

    /**
     * A name that is already registered is ignored and keeps its first callback. The map entry is
     * stored before the tab is added, so a selection event raised while adding already finds its
     * callback.
     */
    fun addTab(name: String, callback: () -> Unit) {
        if (tabsMap.containsKey(name)) {
            return
        }

        val newTab = binding.tabs.newTab()
        newTab.text = name
        tabsMap[name] = callback
        binding.tabs.addTab(newTab)

        // Only the first registered tab turns tab mode on. Later tabs leave tabsVisible as it is.
        if (tabsMap.size == 1) {
            tabsVisible = true
        }
    }

    /**
     * With tabs shown, the collapsed height keeps room for 80% of the tab strip plus
     * marginTabsCollapsed. For example, 56 + 48 × 0.8 + 16 = 110.4, which is truncated to 110 px.
     */
    private fun performTabsVisibleUpdate() {
        binding.tabs.isVisible = tabsVisible
        binding.toolbar.minimumHeight = if (tabsVisible) {
            (originalToolbarMinHeight + (binding.tabs.height * 0.80F) + marginTabsCollapsed).toInt()
        } else {
            originalToolbarMinHeight
        }
        adjustTitleMarginBottom()
    }

    /**
     * true means collapsing: scale 1 → titleCollapseRatio, Y 0 → computed offset, X 0 → 40 dp.
     * false swaps start and end. Horizontal movement is applied only outside root fragments,
     * matching collapseContent.
     */
    private fun animateCollapsibleContent(startValue: Boolean) {
        var finalTranslationY = computeCollapseTranslationY()
        var finalScale = titleCollapseRatio
        var finalTranslationX = dpToPx(24) + dpToPx(16)

        var originalScale = 1F
        var originalTranslationY = 0F
        var originalTranslationX = 0F

        // Switch target and original
        if (!startValue) {
            originalScale = finalScale
            originalTranslationY = finalTranslationY
            originalTranslationX = finalTranslationX

            finalScale = 1F
            finalTranslationY = 0F
            finalTranslationX = 0F
        }

        if (isRootFragment(context)) {
            binding.collapsableContent.animateTopTranslate(
                originalScale,
                finalScale,
                originalTranslationY,
                finalTranslationY)
        } else {
            binding.collapsableContent.animateTopTranslate(
                originalScale,
                finalScale,
                originalTranslationY,
                finalTranslationY,
                originalTranslationX,
                finalTranslationX)
        }
    }

    /**
     * Runs on the first layout only. It pushes the tabs down by the collapsible content's height
     * so they sit below it; later height changes do not move them.
     */
    private fun adjustCollapsibleMargin() {
        val collapsibleHeight = binding.collapsableContent.height
        if (collapsibleMarginAdjusted) { // only once
            return
        } else {
            previousCollapsibleHeight = collapsibleHeight
        }
        val params = binding.tabs.layoutParams as FrameLayout.LayoutParams
        params.topMargin = (collapsibleHeight * 1F).toInt()
        collapsibleMarginAdjusted = true
    }

    /**
     * The margin is written only when it differs from the toolbar's current value, so repeated
     * layout passes leave an unchanged margin alone.
     */
    private fun adjustTitleMarginBottom() {
        val requiredTitleMargin = if (tabsVisible) {
            this.requiredTitleMargin
        } else {
            originalTitleMarginBottom
        }
        if (binding.toolbar.titleMarginBottom != requiredTitleMargin) {
            binding.toolbar.titleMarginBottom = requiredTitleMargin
        }
    }

    /**
     * The instant counterpart of the collapse animation, giving the same end pose. Scaling pivots
     * on the content's left edge, near its top.
     */
    private fun collapseContent() {
        binding.collapsableContent.pivotX = 0F
        binding.collapsableContent.pivotY = 1F
        binding.collapsableContent.scaleX = titleCollapseRatio
        binding.collapsableContent.scaleY = titleCollapseRatio
        val collapsableContentTranslationY = computeCollapseTranslationY()
        binding.collapsableContent.translationY = collapsableContentTranslationY

        if (!isRootFragment(context)) {
            binding.collapsableContent.translationX = dpToPx(24) + dpToPx(16)
        }
    }

    /**
     * totalHeight is where the scaled title's center ends up relative to the toolbar's center.
     * Example: a scroll range of 300, a relative top of 100, a toolbar of 56 (half is 28), a 40 px
     * title at ratio 0.5 (adds 10), a content top of 20 and a tune of 0 give 102, so the offset is
     * 198.
     */
    private fun computeCollapseTranslationY(): Float {
        val totalHeight = getRelativeTop(binding.title) - binding.toolbar.height / 2F + binding.title.height / 2F * titleCollapseRatio + binding.collapsableContent.top - collapsingTitleTune
        return totalScrollRange - totalHeight
    }

    private fun parseAttributes(attr: AttributeSet) {
        // Color and size lookups use -1 as a "not set" marker, so the view's inflated defaults
        // stay in place unless an attribute is given.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.AppBarHeader)

        val titleColorAttr = typedArray.getColor(R.styleable.AppBarHeader_titleColor, -1)
        if (titleColorAttr != -1) {
            binding.title.setTextColor(titleColorAttr)
        }

        val subtitleColorAttr = typedArray.getColor(R.styleable.AppBarHeader_subtitleColor, -1)
        if (subtitleColorAttr != -1) {
            binding.subtitle.setTextColor(subtitleColorAttr)
        }

        val labelColorAttr = typedArray.getColor(R.styleable.AppBarHeader_labelColor, -1)
        if (labelColorAttr != -1) {
            binding.label.setTextColor(labelColorAttr)
        }

        title = typedArray.getString(R.styleable.AppBarHeader_title) ?: ""

        // A missing subtitle or label becomes "" rather than null. The setter then keeps it
        // hidden.
        subtitle = typedArray.getString(R.styleable.AppBarHeader_subtitle) ?: ""

        label = typedArray.getString(R.styleable.AppBarHeader_label) ?: ""

        isTitleUnderlined = typedArray.getBoolean(R.styleable.AppBarHeader_titleUnderlined, false)

        collapsingTitleTune = typedArray.getDimensionPixelSize(R.styleable.AppBarHeader_collapsingTitleTune, 0)

        // Sizes

        val titleTextSizeAttr = typedArray.getDimensionPixelSize(R.styleable.AppBarHeader_titleTextSize, -1)
        if (titleTextSizeAttr != -1) {
            titleTextSize = titleTextSizeAttr.toFloat()
        }

        val subtitleTextSizeAttr = typedArray.getDimensionPixelSize(R.styleable.AppBarHeader_subtitleTextSize, -1)
        if (subtitleTextSizeAttr != -1) {
            subtitleTextSize = subtitleTextSizeAttr.toFloat()
        }

        val labelTextSizeAttr = typedArray.getDimensionPixelSize(R.styleable.AppBarHeader_labelTextSize, -1)
        if (labelTextSizeAttr != -1) {
            labelTextSize = labelTextSizeAttr.toFloat()
        }

        val collapsedTextSizeAttr = typedArray.getDimensionPixelSize(R.styleable.AppBarHeader_collapsedTextSize, -1)
        if (collapsedTextSizeAttr != -1) {
            collapsedTextSize = collapsedTextSizeAttr.toFloat()
        }

        // The typed array is released only after every attribute has been read; no read may follow
        // this call.
        typedArray.recycle()
    }

    // Title bottom margin used while the tabs are visible
    private val requiredTitleMargin: Int = dpToPx(36).toInt()

    // Get a ratio increasing or decreasing based on the values set on collapsedTextSize and titleTextSize
    private val titleCollapseRatio: Float
        get() = collapsedTextSize / binding.title.textSize
}

private const val DEFAULT_REQUIRED_TITLE_MARGIN = 36

private const val DEFAULT_ARROW_MARGIN = 24

private const val DEFAULT_MARGIN_TABS_COLLAPSED = 16

private const val TABS_MARGIN_MAGIC = 1f

private const val COLLAPSED_TABS_MARGIN_MAGIC = 0.8f

private const val DEFAULT_COLLAPSED_TEXT_SIZE = 24
