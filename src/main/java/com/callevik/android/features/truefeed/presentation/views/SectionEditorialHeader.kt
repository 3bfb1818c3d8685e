/*
 * Fills an editorial section header with a fixed title and a summary. The summary names the
 * model's location when one is present and uses a default sentence otherwise. It also applies the
 * model's colour to the title.
 */
package com.callevik.android.features.truefeed.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.SectionEditorialHeaderBinding
import com.callevik.android.features.truefeed.presentation.views.models.BucketEditorialHeaderModel

/**
 * Section header for editorial collection sections.
 * Shows the location name in the summary if not empty, a default summary otherwise.
 */
class SectionEditorialHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 1
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SectionEditorialHeaderBinding =
        SectionEditorialHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(model: BucketEditorialHeaderModel) {
        binding.title.text = context.getString(R.string.editorial_collection_title)
        // Both a null and an empty name lead to the default summary.
        if (model.locationName.isNullOrEmpty()) {
            binding.summary.text = context.getString(R.string.editorial_collection_summary_default)
        } else {
            // The location name is passed as a format argument into the summary string resource.
            val summary = context.getString(
                R.string.editorial_collection_summary,
                model.locationName
            )
            binding.summary.text = summary
        }
        // textColor is a colour resource id, and it is applied only to the title; the summary
        // keeps its layout colour.
        binding.title.setTextColor(ContextCompat.getColor(context, model.textColor))
    }
}
