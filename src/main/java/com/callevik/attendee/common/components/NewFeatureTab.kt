/*
 * Tab view that inflates its own layout into itself and exposes its title text and a selected
 * state that restyles that title.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.NewFeatureTabBinding
import com.heapanalytics.android.internal.HeapInternal

class NewFeatureTab(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {

  private val binding: NewFeatureTabBinding =
      NewFeatureTabBinding.inflate(LayoutInflater.from(context), this, true)

  fun getTabTitleText(): String {
    return binding.title.text.toString()
  }

  fun setTabTitleText(text: String) {
    HeapInternal.suppress_android_widget_TextView_setText(binding.title, text)
  }

  /**
   * Selecting only sets the title colour, while deselecting applies the bold body text style. The
   * new value is stored only after the view has been updated.
   */
  var tabSelected: Boolean = false
    set(value) {
      if (value) {
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
      } else {
        TextViewCompat.setTextAppearance(binding.title, R.style.body_medium__bold)
      }
      field = value
    }
}
