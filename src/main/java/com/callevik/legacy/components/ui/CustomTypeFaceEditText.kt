/*
 * Extends the Material text input with tinting of its compound drawables, an optional trailing
 * clear icon, debounced clicks and a wrapped focus listener. The constructor reads the XML
 * attributes, which sets the tint, the text appearance and the clear button. It then tints
 * whatever compound drawables are present, and it re-tints on every drawable state change. A text
 * watcher hides the clear icon while the text is empty by tinting it transparent. Focus listeners
 * are stored inside a wrapper, so a secondary listener survives when callers replace the main one.
 */
package com.callevik.legacy.components.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.utilities.DebouncedClickListener
import com.google.android.material.textfield.TextInputEditText

/**
 * [TextInputEditText] with tinted compound drawables, an optional clear button and debounced click listeners
 *
 */
open class CustomTypeFaceEditText(context: Context, attrs: AttributeSet?): TextInputEditText(context, attrs) {

    /**
     * Tint list applied to all non-null compound drawables; a null value leaves the drawables as
     * they are.
     */
    var drawableTint: ColorStateList? = null
        set(value) {
            field = value
            filterDrawables()
            forceLayout()
        }

    /**
     * Wrapped so that tinting works through DrawableCompat. It must stay declared above the init
     * block, because Kotlin runs initializers in declaration order and init reads it.
     */
    var clearIcon: Drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_cross_24dp)!!)
        set(value) {
            field = value
            forceLayout()
        }

    /**
     * Callback after the clear button has been clicked and the input text cleared
     */
    var onClearListener: (() -> Unit)? = null

    /**
     * Set the [TextView]'s appearance
     */
    var textViewAppearance: Int = -1
        set(value) {
            setTextAppearance(value)
        }

    /**
     * Runs after the properties above are initialized, so the drawableTint setter and clearIcon
     * are usable here.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Keeps the keyboard from switching to the full-screen extract editor in landscape.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The icon starts invisible; the watcher below reveals it once the text changes to
        // something non-empty.
        DrawableCompat.setTint(clearIcon, Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text makes the icon transparent; otherwise it takes the current text
                // color, so it matches the typed text.
                DrawableCompat.setTint(clearIcon, if (TextUtils.isEmpty(s.toString())) Color.TRANSPARENT else currentTextColor)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceEditText)
            drawableTint = styledAttributes.getColorStateList(R.styleable.CustomTypeFaceEditText_drawableTintColor)
            textViewAppearance = styledAttributes.getResourceId(R.styleable.CustomTypeFaceEditText_android_textAppearance, -1)
            // Showing the clear button replaces every compound drawable with the clear icon on the
            // right; hiding it removes them all.
            showClearButton(styledAttributes.getBoolean(R.styleable.CustomTypeFaceEditText_showClearButton, false))
            styledAttributes.recycle()
        }
        // Runs even without attributes, though it does nothing unless a tint was set.
        filterDrawables()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        filterDrawables()
    }

    fun filterDrawables() {
        val tintList = drawableTint ?: return
        val drawables = compoundDrawables
        /**
         * Whenever we specify a tintList for the drawables, we must make sure the drawables are not null
         *
         */
        for (i in drawables.indices) {
            if (drawables[i] != null) {
                // Wrapping and then mutating gives this view its own tintable copy, so the tint
                // does not change the same drawable used elsewhere.
                drawables[i] = DrawableCompat.wrap(drawables[i])
                DrawableCompat.setTintList(drawables[i].mutate(), tintList)
            }
        }
        // The array is ordered left, top, right, bottom, matching the parameters here.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showClearButton(showClearButton: Boolean){
        if (showClearButton) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null)
            setOnTouchListener { _, event ->
                if (event.x > width - paddingRight - clearIcon.intrinsicWidth) {
                    setText("")
                    onClearListener?.invoke()
                }
                // Returning false lets the normal EditText touch handling still run after the
                // clear.
                false
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null,null)
            setOnTouchListener(null)
        }
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        //check if we already have a wrapping listener that was previously set
        //if so, replace its real listener and keep its secondary one
        val wrapping = super.getOnFocusChangeListener()
		// Copying keeps the secondary listener of an existing wrapper and swaps only the real one.
		// Without a wrapper, a new one is made with no secondary listener.
		val wrappingListener = (wrapping as? WrappingOnFocusChangeListener)?.copy(realOnFocusChangeListener = listener)
			?: WrappingOnFocusChangeListener(listener, null)
         super.setOnFocusChangeListener(wrappingListener)
    }

    /**
     * Hides the wrapper from callers and returns only the listener they set, or null if none was
     * set.
     */
    override fun getOnFocusChangeListener(): View.OnFocusChangeListener? {
        val wrapping = super.getOnFocusChangeListener()
        val wrappingListener = wrapping as? WrappingOnFocusChangeListener
        return wrappingListener?.realOnFocusChangeListener
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // With a click listener the field becomes clickable but not focusable, so it acts like a
        // button and does not open the keyboard. Passing null restores focusability.
        isFocusable = l == null
        isClickable = l != null
        if (l == null) {
            super.setOnClickListener(null)
        } else if (l is DebouncedClickListener) {
            super.setOnClickListener(l)
        } else {
            super.setOnClickListener(DebouncedClickListener(l))
        }
    }


    /**
     * Data class that can wrap an original listener in order to override [setOnFocusChangeListener]
     * and have a secondary one.
     */
    data class WrappingOnFocusChangeListener(val realOnFocusChangeListener: View.OnFocusChangeListener?,
                                             val secondaryOnFocusChangeListener: View.OnFocusChangeListener?) : View.OnFocusChangeListener {
        /**
         * The real listener is called first, then the secondary one.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            realOnFocusChangeListener?.onFocusChange(v, hasFocus)
            secondaryOnFocusChangeListener?.onFocusChange(v, hasFocus)
        }

    }

}
