/*
 * Follow toggle that never flips its own checked state on click. A click hands the requested value
 * to onChangeListener and blocks further clicks. The shown state is set only by Success states
 * observed on stateLiveData. Running disables the button and shows the spinner, while Success or
 * Error hides the spinner and ends the block.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.callevik.attendee.databinding.CommonFollowButtonBinding
import com.callevik.components.kotlin.getLifecycleOwner
import com.callevik.shared.livedata.ResourceState
import java.util.concurrent.atomic.AtomicBoolean

class FollowStateButton(
    context: Context,
    attr: AttributeSet
): ConstraintLayout(context, attr) {

    private val binding = CommonFollowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set on an accepted click and cleared only by Success or Error, so clicks during Running are
     * ignored.
     */
    private val isLoading = AtomicBoolean(false)

    var isChecked: Boolean
        get() = binding.followButton.isChecked
        set(value) {
            binding.followButton.isChecked = value
        }

    /**
     * Must be assigned before the first click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onChangeListener: (Boolean) -> Unit

    init {
        binding.followButton.setOnClickListener {
            onToggleClick(isChecked)
        }
    }

    var stateLiveData: LiveData<ResourceState<Boolean>>? = null
        set(value) {
            // Without a lifecycle owner, the new LiveData is neither stored nor observed.
            val lifecycleOwner = getLifecycleOwner() ?: return
            field?.removeObservers(lifecycleOwner)

            field = value
            value?.observe(lifecycleOwner, { state ->
                onRemoteStateChanged(state)
            })
        }

    private fun onRemoteStateChanged(it: ResourceState<Boolean>) {
        when (it) {
            is ResourceState.Running -> showLoading(true)
            is ResourceState.Success -> {
                showLoading(false)
                isChecked = it.value
                isLoading.set(false)
            }
            is ResourceState.Error -> {
                showLoading(false)
                isLoading.set(false)
            }
        }
    }

    private fun onToggleClick(newValue: Boolean) {
        if (!isLoading.compareAndSet(false, true)) return

        // Shows the opposite of the value read at click time. For example, reading true shows
        // unchecked until a Success sets the result.
        isChecked = !newValue
        onChangeListener(newValue)
    }

    private fun showLoading(isLoading: Boolean) {
        binding.followButton.isEnabled = !isLoading
        binding.progressSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
