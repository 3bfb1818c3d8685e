/*
 * Turns a LabeledEditText into a drop-down that cannot be typed into. Clicking the view opens a
 * PopupMenu anchored to it. Picking an item shows that item's title, followed by a tinted
 * down-arrow image, as the field's text. The menu is filled from the layout's menu resource and
 * can be changed later through the menu property. The selection is kept in selectedItemId, which
 * setSelected, the menu click handler and getSelectedIndex all share. Items whose ID is 0 are told
 * apart by their title in the displayed text rather than by ID.
 */
package com.callevik.components.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.trimNotNul
import com.callevik.components.R

class LabeledSpinner : LabeledEditText {
    /**
     * Each constructor runs init after the superclass constructor and this class's property
     * initializers. This sets popupMenu before menu, setSelected or a click can use it; touching
     * them earlier throws for the unset lateinit property.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    // ID of the selected menu item, or 0 when nothing is selected.
    private var selectedItemId: Int = 0

    /**
     * @see setSelected
     */
    val selected: Int get() = selectedItemId

    private lateinit var popupMenu: PopupMenu

    /**
     * Returns the menu associated with this popup.
     * @see Menu
     */
    val menu: Menu get() = popupMenu.menu

    /**
     * Called with the picked item's ID after the displayed text has been updated, including 0 for
     * items without an ID.
     */
    var itemSelectedListener: ((itemId: Int) -> Unit)? = null
    /**
     * Called with this view on every click, just before the popup is shown.
     */
    var onOpenedListener: ((view: View) -> Unit)? = null

    /**
     * For the given menu item ID, look up its title in the menu, and then display it.
     */
    fun setSelected(itemId: Int) {
        // An ID not found in the menu clears the selection to 0, and setSelectedText(null) then
        // shows the hint in the hint colour.
        val menuItem = menu.findItem(itemId)
        if (menuItem != null) {
            selectedItemId = itemId
            setSelectedText(menuItem.title)
        } else {
            selectedItemId = 0
            setSelectedText(null)
        }
    }

    private fun init(attrs: AttributeSet?) {
        // An input type of 0 means no input type, so the field takes no typed text and only
        // changes through setSelectedText.
        inputType = 0

        popupMenu = PopupMenu(context, this@LabeledSpinner, Gravity.START or Gravity.TOP, R.attr.popupMenuStyle, 0).apply {
            setOnMenuItemClickListener { item ->
                if (item.itemId == 0) {
                    selectedItemId = 0
                    setSelectedText(item.title)
                } else {
                    setSelected(item.itemId)
                }
                itemSelectedListener?.invoke(item.itemId)
                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }
        }

        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.LabeledSpinner).apply {
                // A missing attribute yields 0, and the menu then starts empty and must be filled
                // through the menu property.
                @MenuRes val menuId = getResourceId(R.styleable.LabeledSpinner_menu, 0)
                if (menuId != 0) {
                    MenuInflater(context).inflate(menuId, menu)
                }
                recycle()
            }
        }

        setOnClickListener {
            onOpenedListener?.invoke(this)
            popupMenu.show()
        }

        // In the layout editor, the first item's title or a placeholder is shown so the preview is
        // not blank.
        if (isInEditMode) {
            if (menu.size() > 0) {
                setSelected(menu.getItem(0).itemId)
            } else {
                setText("NO MENU")
            }
        }
    }

    /**
     * Returns the position among all menu items, hidden ones included, or -1 when nothing matches.
     * Items with an ID are matched against selectedItemId; items with ID 0 are matched by their
     * title against the current text, both passed through trimNotNul. Example: with items [A id 5,
     * B id 0] and selectedItemId 5, it returns 0.
     */
    fun getSelectedIndex(): Int {
        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)
            if (menuItem.itemId != 0) {
                if (menuItem.itemId == selectedItemId) {
                    return index
                }
            } else {
                val menuItemTitle = menuItem.title.trimNotNul()
                val labelText = text?.trimNotNul()
                if (menuItemTitle == labelText) {
                    ELog.i("match")
                    return index
                }
            }
        }
        return -1
    }

    fun hideOptionMenu(@MenuRes menuResId: Int) {
        // Only hides the item; it stays in the menu and still counts for getSelectedIndex
        // positions. An unknown ID does nothing.
        menu.findItem(menuResId)?.isVisible = false
    }

    /**
     * Null or empty text shows the hint instead, coloured with the default hint colour; otherwise
     * the current text colour is used. Three spaces are appended, the colour span covers the whole
     * string, and the last space is drawn as the down-arrow.
     */
    fun setSelectedText(text: CharSequence?) {
        var displayText = text
        val textColor = if (displayText.isNullOrEmpty()) {
            displayText = hint.toString()
            hintTextColors.defaultColor
        } else {
            currentTextColor
        }
        val spanBuilder = SpannableStringBuilder(displayText)
        spanBuilder
                .append("   ")
                .setSpan(ForegroundColorSpan(textColor), 0, spanBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Calling mutate gives this drawable its own state, so tinting it does not tint other uses
        // of the same resource.
        val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_triangle_down_chunky_24dp)!!.mutate()
        // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic size.
        arrowDrawable.setBounds(0, 0, arrowDrawable.intrinsicWidth, arrowDrawable.intrinsicHeight)
        arrowDrawable.setTint(textColor)
        spanBuilder.setSpan(
                ImageSpan(arrowDrawable),
                spanBuilder.length - 1,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Cleared so that no transformation method alters the spanned text before it is drawn.
        transformationMethod = null
        setText(spanBuilder)
        // Long titles are shortened in the middle, so the arrow at the end stays visible.
        setEllipsize(TextUtils.TruncateAt.MIDDLE)
    }
}
