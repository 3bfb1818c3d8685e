package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.EventSignalBinding
import java.util.concurrent.atomic.AtomicBoolean

class EventSignal(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var binding: EventSignalBinding = EventSignalBinding.inflate(LayoutInflater.from(context), this, true)
    private var block: (() -> Unit)? = null
    private var generation = 0

    var isInitialized = AtomicBoolean(false)
    val start = System.currentTimeMillis()

    init {
        init(attrs)
    }

    /**
     * Clearing the block and moving the generation on halts the loop on its next tick; the flag
     * reset allows start() to begin a new loop.
     */
    fun stop() {
        block = null
        generation++
        isInitialized.set(false)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventSignal)
        try {
            title = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The compare-and-set makes repeated calls a no-op until stop() resets the flag, so only the
     * first block runs.
     */
    fun start(block: () -> Unit, owner: LifecycleOwner) {
        if (isInitialized.compareAndSet(false, true)) {
            this.block = block
            timeStep(owner)
        }
    }

    // Runs the block once per second until stopped or the owner is destroyed.
    private fun timeStep(owner: LifecycleOwner) {
        // stop() ends the loop at the next tick: the pending callback's generation is stale, so it
        // does not call this again.
        this.block ?: return
        // Stops the loop once the owner is destroyed, so no further ticks run for a dead screen.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        block?.invoke()
        // Schedules the next tick 1000 ms later on the UI thread, so the block runs about once a
        // second.
        val gen = generation
        runOnUI(1000) {
            if (gen == generation) timeStep(owner)
        }
    }

    var title: String?
        get() = binding.eventSignalText.text.toString()
        set(title) {
            // An empty or null title hides the text view and leaves its old text in place.
            if (TextUtils.isEmpty(title)) {
                binding.eventSignalText.visibility = GONE
            } else {
                binding.eventSignalText.visibility = VISIBLE
                binding.eventSignalText.text = title
            }
        }
}
