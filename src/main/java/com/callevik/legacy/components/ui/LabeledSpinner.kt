/*
 * Turns the labeled field into a dropdown that cannot be typed into: a click opens a PopupMenu
 * anchored to the view, and picking an item stores its id in selected, writes its title into the
 * field and reports the id to itemSelectedListener. Menu items come from a menu resource given in
 * the layout attributes. setSelectedText renders the choice, or the hint when empty, followed by a
 * tinted down-arrow icon.
 */
package com.callevik.legacy.components.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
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
import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.trimNotNul
import com.callevik.legacy.components.R

class LabeledSpinner : LabeledEditText {

    /**
     * Receives the clicked item's id, which is 0 for items without an id.
     */
    var itemSelectedListener: ((Int)-> Unit)? = null
    /**
     * Called with this view just before the popup is shown.
     */
    var onOpenedListener: ((View)-> Unit)? = null

    private lateinit var popupMenu: PopupMenu

    /**
     * Id of the chosen item, or 0 when nothing with an id is chosen.
     */
    private var selected = 0
    fun getSelected(): Int = selected

    /**
     * An id missing from the menu resets the selection to 0 and shows the hint instead.
     */
    fun setSelected(@IdRes itemId: Int) {
        val item = popupMenu.menu.findItem(itemId)
        if (item != null) {
            selected = itemId
            setSelectedText(item.title)
        } else {
            selected = 0
            setSelectedText(null)
        }
    }

    fun getMenu(): Menu = popupMenu.menu

    /**
     * Items with an id match by id; items with id 0 match by comparing their trimNotNul title with
     * the field's trimNotNul text; the result is -1 when nothing matches.
     */
    fun getSelectedIndex(): Int {
        for (i in 0 until getMenu().size()) {
            val item = getMenu().getItem(i)
            if (item.itemId != 0) {
                if (item.itemId == selected) {
                    return i
                }
            } else if (item.title.trimNotNul() == text?.trimNotNul()) {
                ELog.i("match")
                return i
            }
        }
        return -1
    }

    @SuppressLint("SetTextI18n")
    private fun init(attrs: AttributeSet?) {

        // TYPE_NULL keeps the soft keyboard from opening, so the field only reacts to clicks.
        inputType = InputType.TYPE_NULL
        popupMenu = PopupMenu(context, this, Gravity.START or Gravity.TOP, R.attr.popupMenuStyle, 0).apply {
            setOnMenuItemClickListener { item ->
                if (item.itemId == 0) {
                    selected = 0
                    setSelectedText(item.title)
                } else {
                    setSelected(item.itemId)
                }

                itemSelectedListener?.invoke(item.itemId)
                true
            }
        }

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.LabeledSpinner)
            val menuResId = attributes.getResourceId(R.styleable.LabeledSpinner_menu, 0)
            if (menuResId != 0) {
                MenuInflater(context).inflate(menuResId, getMenu())
            }
            attributes.recycle()
        }

        setOnClickListener {
            onOpenedListener?.invoke(this)
            popupMenu.show()
        }
        // In the layout preview the first item is shown, or a placeholder text when the menu is
        // empty.
        if (isInEditMode) {
            if (getMenu().size() > 0) {
                setSelected(getMenu().getItem(0).itemId)
            } else {
                setText("NO MENU")
            }
        }
    }

    fun hideOptionMenu(@IdRes menuResId: Int) {
        // Does nothing when no item has this id.
        getMenu().findItem(menuResId)?.isVisible = false
    }

    fun setSelectedText(text: CharSequence?) {
        var str = text
        var color = currentTextColor

        if (str == null || str.isEmpty()) {
            color = hintTextColors.defaultColor
            str = hint.toString()
        }

        val builder = SpannableStringBuilder(str)
        // The ImageSpan below replaces only the last of these three spaces; the other two leave a
        // gap before the icon.
        builder.append("   ")  // As a placeholder for drawable later.
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_triangle_down_chunky_24dp)!!
        // mutate keeps the tint from changing other users of the same drawable.
        val mutatedIcon = icon.mutate().apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            setTint(color)
        }

        // The whole string, arrow included, takes the text color, or the hint color when the hint
        // is showing.
        builder.setSpan(
            ForegroundColorSpan(color),
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            ImageSpan(mutatedIcon),
            builder.length - 1,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        transformationMethod = null  // transformationMethod could be SingleLineTransformationMethod, show the full spinner string.
        setText(builder)
        // Middle ellipsizing keeps both the start of the choice and the trailing arrow visible
        // when the text is too long.
        ellipsize = TextUtils.TruncateAt.MIDDLE
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(attrs)
    }
}
