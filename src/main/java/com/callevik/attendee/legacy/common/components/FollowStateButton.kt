/*
 * Provides a follow toggle that never keeps its own click: it reverts the visual change and hands
 * the requested value to onChangeListener. The host then reports progress through stateLiveData.
 * Running shows a spinner and disables the button, Success shows a spinner-free button with the
 * reported value checked, and Error only hides the spinner. The isLoading flag allows one request
 * at a time and is cleared only by Success or Error. The view needs a lifecycleOwner before
 * stateLiveData is set, and onChangeListener must be assigned before the first click.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.callevik.attendee.databinding.CommonFollowButtonBinding
import com.callevik.legacy.components.kotlin.lifecycleOwner
import com.callevik.shared.livedata.ResourceState

import java.util.concurrent.atomic.AtomicBoolean

class FollowStateButton(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    private val binding: CommonFollowButtonBinding = CommonFollowButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val isLoading = AtomicBoolean(false)

    init {
        // By the time the listener runs, the toggle has already flipped, so isChecked holds the
        // requested new value.
        binding.followButton.setOnClickListener { onToggleClick(isChecked) }
    }

    var stateLiveData: LiveData<ResourceState<Boolean>>? = null
        set(value) {
            // Without a lifecycle owner, the new LiveData is dropped and the field keeps its old
            // value.
            val lifecycleOwner = lifecycleOwner ?: return
            // Detaches the previous source so that only one LiveData drives the button.
            field?.removeObservers(lifecycleOwner)
            field = value

            value?.observe(lifecycleOwner) {
                onRemoteStateChanged(it)
            }
        }

    lateinit var onChangeListener: (Boolean) -> Unit

    var isChecked: Boolean
        get() = binding.followButton.isChecked
        set(value) {
            binding.followButton.isChecked = value
        }

    private fun showLoading(isLoading: Boolean) {
        binding.followButton.isEnabled = !isLoading
        binding.progressSpinner.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onRemoteStateChanged(state: ResourceState<Boolean>) {
        when (state) {
            is ResourceState.Running -> showLoading(true)
            is ResourceState.Success -> {
                showLoading(false)
                isChecked = state.value
                // Clearing the flag here lets the next click through; Running leaves it set.
                isLoading.set(false)
            }
            is ResourceState.Error -> {
                showLoading(false)
                isLoading.set(false)
            }
        }
    }

    private fun onToggleClick(newValue: Boolean) {
        // Ignores clicks while a request is pending, so the listener never sees overlapping
        // requests.
        if (!isLoading.compareAndSet(false, true)) return

        // Visually undo the click; the checked state is updated from stateLiveData
        isChecked = !newValue

        // Transfer the click response to whoever
        // is hosting this button
        onChangeListener(newValue)
    }
}
