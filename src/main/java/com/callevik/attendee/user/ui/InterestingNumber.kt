package com.callevik.attendee.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserInterestingNumbersBinding

/**
 * A basic widget that displays some data flow as if a settings item, with a title and then some other
 * information (presumably a number) over the right.
 */
class InterestingNumber(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = UserInterestingNumbersBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private var numberLiveData: LiveData<Int>? = null

    var linkText: String?
        get() = binding.link.text?.toString()
        set(value) {
            binding.link.text = value
        }

    var number: Int
        get() = binding.number.text?.toString()?.toInt() ?: 0
        set(value) {
            binding.number.text = value.toString()
        }

    /**
     * Connects up so that when the value of the number parameter changes it will update
     * this widget.
     */
    fun setLiveNumber(owner: LifecycleOwner, liveNumber: LiveData<Int>) {
        // Observers of the previous source are removed for this owner only, so one widget never
        // follows two sources at once.
        numberLiveData?.removeObservers(owner)
        // Each emitted value goes through the number setter, which rewrites the displayed text.
        liveNumber.observe(owner, { number = it })
        numberLiveData = liveNumber
    }

    init {
        // This runs after binding is initialised, because property initialisers above it run first
        // and linkText writes to binding.
        parseAttributes(attributeSet)
    }

    fun parseAttributes(attributeSet: AttributeSet?) {

        if (attributeSet == null) return

        val attributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.InterestingNumber
        )
        // Index 0 is the first attribute in the InterestingNumber styleable.
        linkText = attributes.getString(0)
        // The typed array must be recycled once read.
        attributes.recycle()
    }
}
