/*
 * Returns a fixed URL string from a file-private constant; it takes no input and holds no state.
 */
package com.callevik.android.reviews.domain.usecase

import javax.inject.Inject

class GetRatingHelpCenterUrl @Inject constructor() {

    operator fun invoke(): String = HELP_CENTER_URL
}

private const val HELP_CENTER_URL = "https://www.callevik.com/support/articleredirect?anum=41782"
