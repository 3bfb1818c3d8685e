package com.callevik.attendee.legacy.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserInterestingNumbersBinding

/**
 * View to show a large number along with a smaller link text.  It also parses an attribute
 * from the given AttributeSet in the constructor.
 */
class InterestingNumber(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = UserInterestingNumbersBinding.inflate(LayoutInflater.from(context), this, true)
    private var numberLiveData: LiveData<Int>? = null
    /**
     * The getter parses the shown text, so text that is not a plain integer makes it throw; only
     * null text yields 0.
     */
    var number: Int
        get() = binding.number.text?.toString()?.toInt() ?: 0
        set(value) = binding.number.setText(value.toString())
    var linkText: String?
        get() = binding.link.text?.toString()
        set(value) = binding.link.setText(value)

    /**
     * Runs after binding is created, because parseAttributes writes linkText into the inflated
     * link view.
     */
    init {
        parseAttributes(attributeSet)
    }

    /**
     * Sets a number, in live form that can be updated, and sets the text live updates for the
     * purpose of this view.
     */
    fun setLiveNumber(owner: LifecycleOwner, liveNumber: LiveData<Int>) {
        // Detaches every observer this owner placed on the previous LiveData, so only one source
        // drives the number.
        numberLiveData?.removeObservers(owner)
        liveNumber.observe(owner) { number = it }
        numberLiveData = liveNumber
    }

    /**
     * Parses the given attributeSet for the following custom attributes:
     *
     * <ul>
     * <li>LinkText - sets the link text which is displayed typically below the number
     * </ul>
     */
    fun parseAttributes(attributeSet: AttributeSet?) {
        attributeSet ?: return
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.InterestingNumber
        ).let {
            // Index 0 is the first attribute of the InterestingNumber styleable, read here as the
            // link text.
            linkText = it.getString(0)
            // The typed array must be recycled after reading; it is not used again.
            it.recycle()
        }
    }

    fun setNumberTextAppearance(textStyle: Int) {
        binding.number.setTextAppearance(context, textStyle)
    }
}
