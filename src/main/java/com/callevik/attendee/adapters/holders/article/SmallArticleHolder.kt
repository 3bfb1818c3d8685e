/*
 * Binds a SmallArticleRow into the small article layout: title, a summary hidden when null or
 * empty, a byline with a formatted date, and a rounded color-extracted image. A click logs an
 * analytics event under the row's category and opens the article URL in a web view screen. The
 * save button is hidden on every bind.
 */
package com.callevik.attendee.adapters.holders.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SmallArticleRowBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.components.kotlin.roundCorners
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage

class SmallArticleHolder(val binding: SmallArticleRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent ->
            val binding = SmallArticleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SmallArticleHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // SmallArticleRow is built with this holder's factory, so the cast expects only that row
        // type; any other row throws ClassCastException.
        val row = baseRow as SmallArticleRow

        binding.title.text = row.article.title
        binding.type.text = row.article.summary
        binding.type.isGone = row.article.summary.isNullOrEmpty()
        // The resource format string joins the author byline with the article date from
        // DestinationFormatUtils.
        binding.articleByLine.text = context.getString(
            R.string.destination_article_byline,
            row.article.byline,
            DestinationFormatUtils.articleDate(context, row.article)
        )
        // The listener captures this row, so rebinding a recycled holder replaces it with the new
        // article's.
        binding.root.setOnClickListener {
            Analytics.logGAEvent(
                it.context,
                row.category,
                Analytics.GAAction.VIEW_ARTICLE,
                row.article.title,
                null
            )
            WebViewFragment
                .screenBuilder(
                    row.article.title,
                    row.article.url,
                    true,
                    row.category
                ).open(context)
        }
        binding.image.showColorExtractedImage(null, row.article.image, row.article.publicObjectId)
        binding.image.roundCorners()
        binding.saveButton.isGone = true
    }
}
