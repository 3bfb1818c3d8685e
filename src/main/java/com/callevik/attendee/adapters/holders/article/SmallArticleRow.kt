/*
 * Pairs an article with its analytics category for SmallArticleHolder to render.
 */
package com.callevik.attendee.adapters.holders.article

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.article.Article
import com.callevik.shared.utilities.Analytics

class SmallArticleRow(
    val category: Analytics.GACategory,
    val article: Article
) : BaseRow(SmallArticleHolder.newInstance, false)
