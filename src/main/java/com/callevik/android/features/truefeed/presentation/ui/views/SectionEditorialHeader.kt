/*
 * Fills an editorial collection header with a fixed title and a summary that names a location when
 * the model has one. render picks the summary string from the model's location name. It then
 * colours only the title with the model's colour resource and leaves the summary colour untouched.
 */
package com.callevik.android.features.truefeed.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.SectionEditorialHeaderBinding
import com.callevik.android.features.truefeed.presentation.ui.models.BucketEditorialHeaderModel

internal class SectionEditorialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SectionEditorialHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(model: BucketEditorialHeaderModel) {
        binding.title.text = context.getString(R.string.editorial_collection_title)
        val locationName = model.locationName
        // Both null and an empty string select the default summary; any other value is formatted
        // into the summary string.
        binding.summary.text = if (locationName.isNullOrEmpty()) {
            context.getString(R.string.editorial_collection_summary_default)
        } else {
            context.getString(R.string.editorial_collection_summary, locationName)
        }

        binding.title.setTextColor(ContextCompat.getColor(context, model.textColor))
    }
}
