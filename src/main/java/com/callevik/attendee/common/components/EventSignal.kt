/*
 * Shows an optional label and repeatedly runs a caller-given block until stopped or until its
 * lifecycle owner is destroyed. start arms the loop only once, guarded by isInitialized. timeStep
 * runs the block and then schedules itself again through runOnUI with 1000L. stop clears the block
 * and bumps generation, so any step already scheduled sees a stale number and ends, after which
 * start can arm a new loop.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.callevik.common.utilities.runOnUI
import com.callevik.components.R
import com.callevik.components.databinding.EventSignalBinding
import java.util.concurrent.atomic.AtomicBoolean

class EventSignal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding: EventSignalBinding = EventSignalBinding.inflate(LayoutInflater.from(context), this, true)

    val start: Long = System.currentTimeMillis()

    /**
     * start sets this to true and stop sets it to false. Because start uses compareAndSet, a
     * second start while armed is ignored and the first block is kept.
     */
    var isInitialized: AtomicBoolean = AtomicBoolean(false)

    private var block: (() -> Unit)? = null
    /**
     * Each scheduled step captures this value and continues only if it is unchanged. For example,
     * a step captures 3, stop raises it to 4, and the pending step does nothing.
     */
    private var generation = 0

    fun stop() {
        block = null
        generation++
        isInitialized.set(false)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventSignal)
        try {
            // The title setter runs here, so a missing attribute hides the label.
            title = typedArray.getString(R.styleable.EventSignal_eventSignalText)
        } finally {
            typedArray.recycle()
        }
    }

    fun start(block: () -> Unit, owner: LifecycleOwner) {
        if (isInitialized.compareAndSet(false, true)) {
            this.block = block
            timeStep(owner)
        }
    }

    private fun timeStep(owner: LifecycleOwner) {
        if (block == null) {
            return
        }

        // Once the owner is destroyed the loop ends without calling the block. isInitialized stays
        // true, so start does nothing until stop is called.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // The block runs first, and only then is the next step scheduled.
        block?.invoke()
        val gen = generation
        runOnUI(1000L) { if (gen == generation) timeStep(owner) }
    }

    var title: String?
        get() = binding.eventSignalText.text.toString()
        set(value) {
            // Null or empty input only hides the view. The old text stays in place, so the getter
            // still returns it.
            if (TextUtils.isEmpty(value)) {
                binding.eventSignalText.visibility = View.GONE
            } else {
                binding.eventSignalText.visibility = View.VISIBLE
                binding.eventSignalText.text = value
            }
        }
}
