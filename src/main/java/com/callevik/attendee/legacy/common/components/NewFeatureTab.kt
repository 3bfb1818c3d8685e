/*
 * Tab view inflated from NewFeatureTabBinding, with a settable title text and a selected look.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.NewFeatureTabBinding

class NewFeatureTab(context: Context, attr: AttributeSet?= null) : ConstraintLayout(context, attr){

    private val binding: NewFeatureTabBinding = NewFeatureTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No backing field: reads and writes the title TextView directly.
     */
    var tabTitleText: String
        get() = binding.title.text.toString()
        set(newValue) {
            binding.title.text = newValue
        }

    /**
     * Starts false without running the setter, so the first look comes from the layout, not from
     * this code.
     */
    var tabSelected: Boolean = false
        set(newValue) {
        // Selected sets only the blue color; unselected applies the body_medium__bold text
        // appearance instead of a color.
        if(newValue)
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
        else
            TextViewCompat.setTextAppearance(binding.title, R.style.body_medium__bold)
            // Not part of the else branch: runs for both true and false.
            field = newValue
    }
}
