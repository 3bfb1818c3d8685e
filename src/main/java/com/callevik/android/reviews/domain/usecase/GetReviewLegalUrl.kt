/*
 * Returns a constant URL string kept in a private constant below this class.
 */
package com.callevik.android.reviews.domain.usecase

import javax.inject.Inject

class GetReviewLegalUrl @Inject constructor() {

    operator fun invoke(): String = LEGAL_URL
}

private const val LEGAL_URL = "https://www.callevik.com/l/ratings-reviews-community-guidelines/"
