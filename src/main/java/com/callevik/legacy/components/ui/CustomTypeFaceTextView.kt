/*
 * Text view that tints its compound drawables from an optional color state list and debounces
 * clicks. With the widont attribute set, each draw joins the last two words with a non-breaking
 * space, so the final line never holds a single word.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.utilities.DebouncedClickListener

open class CustomTypeFaceTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    var drawablesTintColor: ColorStateList? = null
        set(value) {
            field = value
            filterDrawables()
        }

    private var widont = false

    init {
        init(context, attrs)
    }

    private fun removeWidows() {
        // Splitting on single spaces and dropping trailing empty entries means text of two words
        // or fewer is left unchanged.
        val words = text.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        if (words.toTypedArray().size <= 2) {
            return
        }
        val builder = Editable.Factory.getInstance().newEditable(text)
        var i = builder.length - 1
        while (i >= 0) {
            if (builder[i] == '\u00A0') {
                return
            } else if (builder[i] == ' ') {
                builder.replace(i, i + 1, "\u00A0")
                text = builder
                return
            }
            i--
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceTextView)
            drawablesTintColor = styledAttributes.getColorStateList(R.styleable.CustomTypeFaceTextView_drawableTintColor)
            widont = styledAttributes.getBoolean(R.styleable.CustomTypeFaceTextView_widont, false)
            styledAttributes.recycle()
        }
    }

    /**
     * Re-tints after drawables are set from resource ids. filterDrawables calls the Drawable
     * overload, so this does not recurse.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        filterDrawables()
    }

    override fun onDraw(canvas: Canvas) {
        if (widont) {
            removeWidows()
        }
        super.onDraw(canvas)
    }

    /**
     * Turns a single color into a state list that applies in every state.
     */
    fun setDrawablesTintColor(color: Int) {
        drawablesTintColor = ColorStateList.valueOf(color)
        filterDrawables()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        filterDrawables()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        if (l == null) {
            super.setOnClickListener(null)
        } else if (l is DebouncedClickListener) {
            super.setOnClickListener(l)
        } else {
            super.setOnClickListener(DebouncedClickListener(l))
        }
    }

    private fun filterDrawables() {
        val tintList = drawablesTintColor ?: return
        val drawables = compoundDrawables

        // Whenever we specify a tintList for the drawables, we must make sure the drawables are not null
        for (i in drawables.indices) {
            if (drawables[i] != null) {
                drawables[i] = DrawableCompat.wrap(drawables[i])
                DrawableCompat.setTintList(drawables[i].mutate(), tintList)
            }
        }

        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
