/*
 * Builds a floating action button that, when tapped, grows to fill the view and slides up a row of
 * tiles made from an Android menu resource, and can also collapse back or hide. Setting a menu
 * inflates it, creates one tile per item and themes the button and tiles. The reveal, conceal and
 * hide methods each drive one shared animator that moves the button's scale, the button wrapper
 * and the menu wrapper together. Each of them records a state that the layout pass replays without
 * animation whenever the bounds change, and a listener hears of each state change and each tile
 * tap.
 */
package com.callevik.components.ui

import android.animation.Animator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.callevik.common.utilities.ResUtils
import com.callevik.components.R
import com.callevik.components.databinding.CustomFabMenuBinding
import com.callevik.components.utilities.animateLayoutChanges

class CustomFabMenu @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * State stays null until the first reveal, conceal or hide call, because init styles the views
     * directly and sets no state; onLayout replays nothing while it is null.
     */
    private enum class State {
        EXPANDED,
        COLLAPSED,
        HIDDEN
    }

    interface CustomFabMenuListener {
        fun onMenuItemSelected(menuItemId: Int)
        fun onHideFabMenu()
        fun onRevealFabMenu()
        fun onConcealFabMenu(fabImageView: View)
    }

    private val binding = CustomFabMenuBinding.inflate(LayoutInflater.from(context), this, true)

    var fabBackgroundColor = 0
    private var menuBackgroundColor = 0
    var foregroundColor = 0
    /**
     * Set on each layout pass to twice the view width divided by the button width, in integer
     * arithmetic, e.g. a 360px view with a 56px button gives 720 / 56 = 12; it stays -1 before the
     * first layout.
     */
    private var fabScaleMax = -1
    /**
     * Vertical shift of the button wrapper when expanded: the button wrapper height minus the menu
     * wrapper height, so a 200px wrapper over a 72px menu gives 128.
     */
    private var wrapperOffset = -1
    private var menu: Menu? = null
    private var state: State? = null

    /**
     * Wrapped so that setTheme can tint it; both branches of init assign it before anything reads
     * it.
     */
    private lateinit var fabIconDrawable: Drawable

    var listener: CustomFabMenuListener? = null

    val isFabMenuRevealed: Boolean
        get() = state == State.EXPANDED

    val isHidden: Boolean
        get() = state == State.HIDDEN

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFabMenu)
            val fabIconResId = typedArray.getResourceId(R.styleable.CustomFabMenu_fabIcon, R.drawable.ic_plus_chunky_24dp)

            // The icon must be assigned before setMenu below, because setMenu calls setTheme,
            // which tints this drawable.
            fabIconDrawable = ContextCompat.getDrawable(context, fabIconResId)!!.let { DrawableCompat.wrap(it) }

            val menuResId = typedArray.getResourceId(R.styleable.CustomFabMenu_fabMenu, 0)

            if (menuResId != 0) {
                setMenu(menuResId)
            }

            typedArray.recycle()
        } else {
            fabIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_plus_chunky_24dp)!!.let { DrawableCompat.wrap(it) }
        }
        // Starts with the collapsed look (scale 1, no offsets, no animation) without recording a
        // state.
        setViewStates(false, 1f, 0f, 0f)

        // Disable ripple effect
        binding.fabImageView.rippleColor = Color.TRANSPARENT

        // A tap always requests a reveal; when already expanded this only re-sets the state.
        binding.fabImageView.setOnClickListener {
            revealFabMenu(true)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val fabWidth = binding.fabImageView.measuredWidth
        fabScaleMax = if (fabWidth > 0) measuredWidth * 2 / fabWidth else 10
        wrapperOffset = binding.fabImageWrapper.measuredHeight - binding.fabMenuWrapper.measuredHeight

        // State is cleared first because each target method skips its view work when the state
        // already matches; clearing forces the views to be laid out again for the new size, and
        // the listener is notified again.
        if (changed && state != null) {
            val oldState = state
            state = null

            when (oldState) {
                State.EXPANDED -> revealFabMenu(false)
                State.COLLAPSED -> concealFabMenu(false)
                State.HIDDEN -> hide(false)
                null -> return
            }
        }
    }

    /**
     * The colors are resolved once and reused, and expanding swaps the button tint to the menu
     * background color. Tiles are matched to menu items by child index and cast to
     * CustomTypeFaceTextView, so the children must be those created by createMenuViews.
     */
    fun setTheme(@ColorRes menuBackground: Int, @DrawableRes menuTile: Int, @ColorRes fabBackground: Int, @ColorRes fabForeground: Int) {
        fabBackgroundColor = ContextCompat.getColor(context, fabBackground)
        foregroundColor = ContextCompat.getColor(context, fabForeground)
        menuBackgroundColor = ContextCompat.getColor(context, menuBackground)

        binding.fabImageView.backgroundTintList = ColorStateList.valueOf(fabBackgroundColor)
        DrawableCompat.setTint(fabIconDrawable, ContextCompat.getColor(context, fabForeground))
        binding.fabImageView.setImageDrawable(fabIconDrawable)

        binding.fabMenuWrapper.setBackgroundColor(menuBackgroundColor)

        if (menu == null) {
            return
        }

        for (i in 0 until binding.fabMenuWrapper.childCount) {
            val tileView = binding.fabMenuWrapper.getChildAt(i) as CustomTypeFaceTextView
            val item = menu!!.getItem(i)

            if (item.icon != null) {
                // mutate() gives this tile its own drawable state, so the tint does not spread to
                // other users of the same icon.
                val tileIcon = DrawableCompat.wrap(item.icon!!).mutate()
                DrawableCompat.setTint(tileIcon, ContextCompat.getColor(context, fabForeground))

                // This replaces the icon placed by createMenuViews, now using intrinsic bounds,
                // for items that have an icon.
                tileView.setCompoundDrawablesWithIntrinsicBounds(null, tileIcon, null, null)
            }

            tileView.setTextColor(ContextCompat.getColor(context, fabForeground))
            tileView.setBackgroundResource(menuTile)
            tileView.visibility = View.VISIBLE
        }
    }

    /**
     * PopupMenu, with a null anchor, only supplies an empty Menu to inflate into. The tiles are
     * rebuilt, then the default colors are applied.
     */
    fun setMenu(@MenuRes menuRes: Int) {
        menu = PopupMenu(context, null).menu
        MenuInflater(context).inflate(menuRes, menu)

        createMenuViews()

        setTheme(R.color.primary_brand,
                ResUtils.getDrawable(context, android.R.attr.selectableItemBackground),
                R.color.primary_brand, R.color.white)
    }

    /**
     * Scale 0 shrinks the button out of sight, and the menu wrapper is pushed down by its own
     * height; the listener fires only on a change into this state.
     */
    fun hide(animate: Boolean) {
        if (state != State.HIDDEN) {
            setViewStates(animate, 0f, 0f, binding.fabMenuWrapper.measuredHeight.toFloat())
            listener?.onHideFabMenu()
        }

        state = State.HIDDEN
    }

    /**
     * Uses the metrics from the last layout pass, so before the first layout the scale and offset
     * are both -1.
     */
    fun revealFabMenu(animate: Boolean) {
        if (state != State.EXPANDED) {
            setViewStates(animate, fabScaleMax.toFloat(), wrapperOffset.toFloat(), 0f)
            listener?.onRevealFabMenu()
        }

        state = State.EXPANDED
    }

    /**
     * Java callers also get a no-argument version, which animates.
     */
    @JvmOverloads
    fun concealFabMenu(animate: Boolean = true) {
        if (state != State.COLLAPSED) {
            setViewStates(animate, 1f, 0f, 0f)
            listener?.onConcealFabMenu(binding.fabImageView)
        }

        state = State.COLLAPSED
    }

    /**
     * Tile ids are set to the menu item ids, so a menu id finds its tile.
     */
    fun getMenuItem(@IdRes menuId: Int) : View {
        return binding.fabMenuWrapper.findViewById(menuId)
    }

    /**
     * The icon is removed while animating and restored when the scale animation ends. The menu
     * wrapper is shown at once only when the scale does not change.
     */
    private fun setViewStates(animate: Boolean, fabScale: Float, wrapperOffset: Float, menuOffset: Float) {
        binding.fabImageView.setImageDrawable(null)
        binding.fabImageView.visibility = View.VISIBLE

        binding.fabMenuWrapper.visibility = if (fabScale == binding.fabImageView.scaleX) View.VISIBLE else View.INVISIBLE
        // While expanding, the enlarged button takes the menu background color, so it blends with
        // the menu behind it.
        binding.fabImageView.backgroundTintList = if (fabScale > 1f) ColorStateList.valueOf(menuBackgroundColor) else ColorStateList.valueOf(fabBackgroundColor)

        // Expanding takes 300 ms and shrinking takes 150 ms; without animation, a zero duration
        // applies the end values at once and still runs onAnimationEnd.
        val fabDuration: Long = if (animate) {
            (if (fabScale > 1f) 300 else 150).toLong()
        } else {
            0L
        }

        val menuDuration: Long = if (animate) {
            150L
        } else {
            0L
        }

        binding.fabImageView.animate()
                .scaleX(fabScale)
                .scaleY(fabScale)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(fabDuration)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // The menu ends visible only when expanded; at scale 0 (hidden) the button
                    // ends invisible.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.fabImageView.setImageDrawable(fabIconDrawable)
                        binding.fabMenuWrapper.visibility = if (fabScale > 1f) View.VISIBLE else View.INVISIBLE
                        binding.fabImageView.visibility = if (fabScale == 0f) View.INVISIBLE else View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                .start()

        // The wrapper moves in half the scale time, e.g. 150 ms when expanding with animation.
        binding.fabImageWrapper.animate()
                .translationY(wrapperOffset)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(fabDuration / 2)
                .start()

        // A positive offset means the menu is sliding down out of view, so it accelerates;
        // otherwise it decelerates into place.
        val menuInterpolator: TimeInterpolator = if (menuOffset > 0) AccelerateInterpolator() else DecelerateInterpolator()
        binding.fabMenuWrapper.animate()
                .translationY(menuOffset)
                .setInterpolator(menuInterpolator)
                .setDuration(menuDuration)
                .start()
    }

    /**
     * Any existing tiles are removed first, so calling this again never leaves duplicate tiles.
     */
    private fun createMenuViews() {

        binding.fabMenuWrapper.removeAllViews()

        if (menu == null) {
            return
        }

        val inflater = LayoutInflater.from(context)

        for (i in 0 until menu!!.size()) {
            val item = menu!!.getItem(i)
            val tile = inflater.inflate(R.layout.custom_fab_menu_item, binding.fabMenuWrapper, false)
            val tileTextView = tile.findViewById<TextView>(R.id.custom_fab_menu_item_text_view)
            binding.fabMenuWrapper.addView(tile)

            // The tile id is the item id so getMenuItem can look it up, and a click reports that
            // id.
            tile.id = item.itemId
            tileTextView.text = item.title
            // Unlike setTheme, this uses the drawable's existing bounds.
            tileTextView.setCompoundDrawables(null, item.icon, null, null)
            tile.setOnClickListener {
                listener?.onMenuItemSelected(item.itemId)
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // As soon as the user starts dragging the list, an expanded menu collapses with animation;
        // the scroll listener is never removed.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (isFabMenuRevealed) {
                            concealFabMenu()
                        }
                    }
                }
            }
        })
    }

    fun animateLayoutChanges() {
        // The same 150 as the menu slide duration in setViewStates.
        animateLayoutChanges(binding.fabMenuWrapper, 150)
    }
}
