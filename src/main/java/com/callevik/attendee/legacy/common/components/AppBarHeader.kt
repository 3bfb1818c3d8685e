/*
 * A collapsing app-bar header that shows a title, an optional subtitle and label, and an optional
 * row of tabs, and shrinks and slides its title block into the toolbar as the bar scrolls away.
 * Layout attributes are read once at construction and pushed through the property setters, which
 * write to the bound views. An offset listener keeps an OPEN/COLLAPSED state, fires the collapse
 * and open callbacks on each change and animates the title block. onLayout keeps the tab margin
 * and the toolbar minimum height in step with measured sizes. Tab selection is routed to callbacks
 * stored under each tab's text.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentAppBarHeaderBinding
import com.callevik.attendee.legacy.common.extensions.animateTopTranslate
import com.callevik.attendee.legacy.common.extensions.getRelativeTop
import com.callevik.legacy.components.kotlin.dpToPx
import com.callevik.shared.extensions.isRootFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

class AppBarHeader(context: Context, attributeSet: AttributeSet) :
        AppBarLayout(context, attributeSet) {

    /**
     * Kotlin runs property initializers in declaration order, so the binding must come before the
     * properties below that read their starting values from it.
     */
    val binding = ComponentAppBarHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? = null
        set(value) {
            field = value
            binding.label.text = value
            // The label shows only when it has text and the header is open; the live offset is
            // checked as well because collapseStatus only changes once the offset listener runs.
            binding.label.visibility = if (value.isNullOrEmpty().not() && collapseStatus != CollapseStatus.COLLAPSED && !isCollapsed()) {
                VISIBLE
            } else {
                GONE
            }
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitle.text = value
            binding.subtitle.visibility = if (value.isNullOrEmpty().not() && collapseStatus != CollapseStatus.COLLAPSED && !isCollapsed()) {
                VISIBLE
            } else {
                GONE
            }
        }

    var title: String? = null
        set(value) {
            field = value
            // Unlike label and subtitle, the title's visibility depends only on its text, not on
            // the collapse state.
            binding.title.visibility = if (value.isNullOrEmpty().not()) VISIBLE else GONE
            binding.title.text = value
        }

    var tabsVisible: Boolean = false
        set(value) {
            field = value
            performTabsVisibleUpdate()
        }


    /**
     * A pixel amount read from the attributes that enlarges the collapse translation, since it is
     * subtracted inside the bracket that computeCollapseTranslationY subtracts from the scroll
     * range.
     */
    var collapsingTitleTune = 0

    /**
     * Assigned values are dp and are stored as px; the starting value is the toolbar's own margin,
     * already in px.
     */
    var marginTitleLeft = binding.toolbar.titleMarginStart
        set(value) {
            field = dpToPx(value).toInt()
            binding.toolbar.titleMarginStart = field
        }

    /**
     * setTitleMargins receives the assigned dp value and converts it to px once.
     */
    var marginTitleRight = (binding.title.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        set(value) {
            field = dpToPx(value).toInt()
            setTitleMargins(end = value)
        }

    /**
     * Added as it stands to the toolbar minimum height in performTabsVisibleUpdate, so it acts as
     * a pixel count.
     */
    @Suppress("MagicNumber")
    var marginTabsCollapsed: Int = 16

    /**
     * Same dp-to-px rule as marginTitleLeft, applied to the title's end padding instead of a
     * margin.
     */
    var marginTitleRightOnOpen = binding.title.paddingEnd
        set(value) {
            field = dpToPx(value).toInt()
            binding.title.setPadding(
                    binding.title.paddingLeft,
                    binding.title.paddingTop,
                    field,
                    binding.title.paddingBottom
            )
        }


    private val originalToolbarMinHeight = binding.toolbar.minimumHeight
    private val originalTitleMarginBottom = binding.toolbar.titleMarginBottom
    /**
     * Last measured tab row height, so onLayout reruns performTabsVisibleUpdate only when that
     * height changes.
     */
    private var tabsPreviousHeight = 0

    var titleMaxLine = 1
        set(value) {
            field = value
            binding.title.maxLines = value
            requestLayout()
        }

    var titleTextSize = binding.title.textSize
        set(value) {
            field = value
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    var subtitleTextSize = binding.subtitle.textSize
        set(value) {
            field = value
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    var labelTextSize = binding.label.textSize
        set(value) {
            field = value
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            requestLayout()
        }

    /**
     * Pixel size the title visually shrinks to when collapsed; its ratio to the real title size
     * gives the scale.
     */
    var collapsedTextSize = dpToPx(24)

    var isTitleUnderlined: Boolean = false
        set(value) {
            field = value
            binding.title.setUnderlined(value)
            requestLayout()
        }

    var titleSpannable: SpannableString = SpannableString("")
        set(value) {
            field = value
            binding.title.text = value
        }


    var iconEnd: Drawable? = null
        set(value) {
            // A null assignment is ignored, so an earlier icon stays on the title.
            if (value == null) return
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, value, null)
            binding.title.compoundDrawablePadding = dpToPx(8).toInt()
        }

    var onCollapsedListener: (() -> Unit)? = null
    var onOpenedListener: (() -> Unit)? = null


    enum class CollapseStatus { COLLAPSED, OPEN }

    /**
     * Lets adjustCollapsibleMargin place the tabs only once, on the first layout.
     */
    private var collapsibleMarginAdjusted = false
    private var previousCollapsibleHeight = 0
    private var collapseStatus = CollapseStatus.OPEN

    /**
     * Bottom title margin used while the tab row is visible, so the title sits above the tabs.
     */
    private val requiredTitleMargin = dpToPx(36).toInt()
    private val tabsMap = mutableMapOf<String, () -> Unit>()
    /**
     * True until the first offset callback, which sets the starting pose without animating.
     */
    private var firstTime = true

    init {
        binding.label.visibility = GONE
        binding.subtitle.visibility = GONE
        binding.collapsingToolbarLayout.animateScrims = true
        parseAttributes(attributeSet)

        addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            when {
                // Open-to-collapsed change. Subtitle and label become INVISIBLE rather than GONE,
                // which keeps their space, so the title block's size stays the same while it
                // animates.
                isCollapsed() && collapseStatus == CollapseStatus.OPEN && !firstTime -> {
                    onCollapsedListener?.invoke()
                    subtitle.takeIf { it.isNullOrEmpty().not() }?.let { binding.subtitle.visibility = INVISIBLE }
                    label.takeIf { it.isNullOrEmpty().not() }?.let { binding.label.visibility = INVISIBLE }
                    collapseStatus = CollapseStatus.COLLAPSED
                    animateCollapsibleContent(true)
                }
                // Collapsed-to-open change, the reverse of the branch above.
                collapseStatus == CollapseStatus.COLLAPSED && !isCollapsed() && !firstTime -> {
                    onOpenedListener?.invoke()
                    subtitle.takeIf { it.isNullOrEmpty().not() }?.let { binding.subtitle.visibility = VISIBLE }
                    label.takeIf { it.isNullOrEmpty().not() }?.let { binding.label.visibility = VISIBLE }
                    collapseStatus = CollapseStatus.OPEN
                    animateCollapsibleContent(false)
                }
            }

            if (firstTime) {
                // On the first callback there is no earlier state; if the bar is already scrolled,
                // the content snaps to its collapsed pose and the collapse callback fires,
                // otherwise only the open callback fires.
                if (isCollapsed()) {
                    collapseContent()
                    subtitle.takeIf { it.isNullOrEmpty().not() }?.let { binding.subtitle.visibility = INVISIBLE }
                    label.takeIf { it.isNullOrEmpty().not() }?.let { binding.label.visibility = INVISIBLE }
                    collapseStatus = CollapseStatus.COLLAPSED
                    onCollapsedListener?.invoke()
                } else {
                    onOpenedListener?.invoke()
                }
            }

            // While collapsed, a stored translation larger than the current totalScrollRange is
            // replaced by a recomputed one.
            if (collapseStatus == CollapseStatus.COLLAPSED && binding.collapsableContent.translationY > totalScrollRange) {
                collapseContent()
            }

            firstTime = false
        })

        // Non-root screens start the title flush left and push the content down 24dp; this matches
        // the 24dp offset in adjustCollapsibleMargin and the 24+16dp horizontal shift used when
        // collapsing.
        if (!context.isRootFragment()) {
            marginTitleLeft = 0
            (binding.collapsableContent.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin =
                    (binding.collapsableContent.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin + dpToPx(24).toInt()
        }

        binding.collapsingToolbarLayout.setScrimWatcher(
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar)
        )

        // The toolbar's built-in title is emptied; the visible text comes from binding.title.
        binding.toolbar.title = ""

        binding.tabs.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The callback is found by the tab's text, which addTab sets to the same name it
                // uses as the map key.
                val callback = tabsMap.get(tab?.text)
                callback?.invoke()
            }
        })
    }

    /**
     * Adds a tab to the header, with the callback run when it is selected. A repeated name is
     * ignored; the first tab turns the tab row on.
     */
    fun addTab(name: String, callback: () -> Unit) {
        if (tabsMap.containsKey(name)) return

        if (tabsMap.isEmpty()) {
            tabsVisible = true
        }

        tabsMap[name] = callback

        binding.tabs.newTab().apply {
            text = name
            binding.tabs.addTab(this)
        }
    }

    private fun performTabsVisibleUpdate() {
        binding.tabs.visibility = if (tabsVisible) VISIBLE else GONE
        // Example: a 112px original minimum, a 96px tab row and a margin of 16 give 112 + 76.8 +
        // 16 = 204.8, truncated to 204. The tab row is 0px high before it is measured, hence the
        // rerun from onLayout.
        binding.toolbar.minimumHeight = if (tabsVisible) {
            (originalToolbarMinHeight + binding.tabs.height * .8f + marginTabsCollapsed).toInt()
        } else {
            originalToolbarMinHeight
        }
        adjustTitleMarginBottom()
    }


    /**
     * bottom equals height only while the bar's top sits at 0, so any scroll offset at all counts
     * as collapsed.
     */
    fun isCollapsed() = (height - bottom) != 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        adjustCollapsibleMargin()
        if (tabsPreviousHeight != binding.tabs.height) {
            performTabsVisibleUpdate()
            tabsPreviousHeight = binding.tabs.height
        }
    }


    private fun animateCollapsibleContent(isCollapsed: Boolean) {
        // Collapsing runs from scale 1 and no translation to the collapsed pose; opening swaps the
        // endpoints. The horizontal shift is 24dp + 16dp.
        var endTranslationY = computeCollapseTranslationY()
        var endScale = getTitleCollapseRatio()
        var startTranslationX = dpToPx(24) + dpToPx(16)
        var endTranslationX = dpToPx(24) + dpToPx(16)
        val startScale: Float
        val startTranslationY: Float
        if (isCollapsed) {
            startScale = 1f
            startTranslationY = 0f
            startTranslationX = 0f
        } else {
            startTranslationY = endTranslationY
            startScale = endScale
            endScale = 1f
            endTranslationY = 0f
            endTranslationX = 0f
        }

        // Root screens animate only scale and vertical position, with no horizontal shift.
        if (context.isRootFragment()) {
            animateTopTranslate(binding.collapsableContent, startScale, endScale, startTranslationY, endTranslationY)
        } else {
            animateTopTranslate(binding.collapsableContent, startScale, endScale, startTranslationY, endTranslationY, startTranslationX, endTranslationX)
        }
    }


    private fun adjustCollapsibleMargin() {
        val collapsibleOffsetY = if (context.isRootFragment().not()) dpToPx(24) else 0f
        val newCollapsibleHeight = collapsibleOffsetY.toInt() + binding.collapsableContent.height

        // Runs only once, so later layouts never move the tabs again.
        if (collapsibleMarginAdjusted) return
        previousCollapsibleHeight = newCollapsibleHeight
        (binding.tabs.layoutParams as FrameLayout.LayoutParams).topMargin = (newCollapsibleHeight * 1.0F).toInt()
        collapsibleMarginAdjusted = true
    }

    private fun adjustTitleMarginBottom() {
        val marginBottom = if (tabsVisible) requiredTitleMargin else originalTitleMarginBottom
        // This method is reached from onLayout, so setting the margin only when it differs avoids
        // asking for another layout when nothing changed.
        if (binding.toolbar.titleMarginBottom != marginBottom) {
            binding.toolbar.titleMarginBottom = marginBottom
        }
    }

    private fun collapseContent() {
        // The pivot sits at the left edge, one pixel from the top, so scaling shrinks the block
        // toward its top-left while translation does the vertical placement.
        binding.collapsableContent.pivotX = 0f
        binding.collapsableContent.pivotY = 1f
        binding.collapsableContent.scaleX = getTitleCollapseRatio()
        binding.collapsableContent.scaleY = getTitleCollapseRatio()
        // Example: a scroll range of 300, title top 100, toolbar 56 (half 28), title 40 high (half
        // 20) at ratio 0.5, content top 20 and tune 0 give 300 - (100 - 28 + 10 + 20) = 198. Only
        // the half title height is scaled.
        val translationY = computeCollapseTranslationY()
        binding.collapsableContent.translationY = translationY
        if (!context.isRootFragment()) {
            binding.collapsableContent.translationX = dpToPx(24) + dpToPx(16)
        }
    }


    /**
     * Vertical translation that moves the scaled title to the middle of the collapsed toolbar.
     */
    private fun computeCollapseTranslationY(): Float =
            totalScrollRange - ((binding.title.getRelativeTop().toFloat()) -
                    (binding.toolbar.height / 2F) + (binding.title.height / 2F) *
                    (getTitleCollapseRatio()) +
                    (binding.collapsableContent.top) -
                    collapsingTitleTune)


    private fun parseAttributes(attr: AttributeSet) {
        // Entries are read by styleable index. A fallback of -1 marks an absent colour or size,
        // and the current value is then kept.
        val styledAttr = context.obtainStyledAttributes(attr, R.styleable.AppBarHeader)
        styledAttr.getColor(11, -1).also { titleColor ->
            if (titleColor != -1) {
                binding.title.setTextColor(titleColor)
            }
        }

        styledAttr.getColor(8, -1).also { subtitleColor ->
            if (subtitleColor != -1) {
                binding.subtitle.setTextColor(subtitleColor)
            }
        }

        styledAttr.getColor(4, -1).also { labelColor ->
            if (labelColor != -1) {
                binding.label.setTextColor(labelColor)
            }
        }

        styledAttr.getString(13).also {
            // Missing strings become empty, which the setters treat as hidden.
            title = it ?: ""
        }
        styledAttr.getString(9).also {
            subtitle = it ?: ""
        }
        styledAttr.getString(5).also {
            label = it ?: ""
        }
        styledAttr.getBoolean(3, false).also {
            isTitleUnderlined = it
        }
        styledAttr.getDimensionPixelSize(1, 0).also {
            collapsingTitleTune = it
        }
        // The line count defaults to 1 when the entry is absent.
        styledAttr.getInt(12, 1).also {
            titleMaxLine = it
        }
        styledAttr.getDrawable(2).also {
            iconEnd = it
        }

        styledAttr.getDimensionPixelSize(14, -1).also {
            if (it != -1) titleTextSize = it.toFloat()
        }
        styledAttr.getDimensionPixelSize(10, -1).also {
            if (it != -1) subtitleTextSize = it.toFloat()
        }
        styledAttr.getDimensionPixelSize(6, -1).also {
            if (it != -1) labelTextSize = it.toFloat()
        }
        styledAttr.getDimensionPixelSize(0, -1).also {
            if (it != -1) collapsedTextSize = it.toFloat()
        }
        styledAttr.getInt(12, -1).also {
            if (it != -1) titleMaxLine = it
        }
        styledAttr.getDimensionPixelSize(7, -1).also {
            // The size arrives in px but the setter expects dp, so it is divided by density first.
            // Example: 48px at density 2 gives 24dp, which the setter turns back into 48px.
            if (it != -1) marginTitleRight = (it / resources.displayMetrics.density).roundToInt()
        }
        // The TypedArray must be recycled once all reads are done.
        styledAttr.recycle()
    }

    private fun getTitleCollapseRatio(): Float {
        // Example: a 24dp collapsed size at density 2 is 48px; with a 96px title this gives 0.5.
        return collapsedTextSize / binding.title.textSize
    }


    private fun setTitleMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        // Each argument that is given is a dp value converted to px; null arguments leave that
        // margin as it is.
        val params: ViewGroup.MarginLayoutParams = binding.title.layoutParams as ViewGroup.MarginLayoutParams
        start?.let { params.marginStart = dpToPx(it).toInt() }
        top?.let { params.topMargin = dpToPx(it).toInt() }
        end?.let { params.marginEnd = dpToPx(it).toInt() }
        bottom?.let { params.bottomMargin = dpToPx(it).toInt() }
    }
}
