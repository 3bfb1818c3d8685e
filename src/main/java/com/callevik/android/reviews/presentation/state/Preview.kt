/*
 * Renders ReviewConfirmationContentState in Compose previews for both good and bad review images,
 * each in light and dark mode. Every preview entry point passes only a theme flag, a drawable and
 * the shared subtitle string to one private helper. That helper builds the themed content, so all
 * four previews differ only in those arguments.
 */
package com.callevik.android.reviews.presentation.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.reviews.R
import com.callevik.android.theme.EBTheme

class Preview {

    @Preview(name = "ReviewConfirmationContentState - Light")
    @Composable
    private fun PreviewGoodReviewConfirmationContentStateLight() {
        PreviewReviewConfirmationContentState(
            nightMode = false,
            image = R.drawable.ic_good_review,
            message = R.string.rating_and_review_confirmation_subtitle
        )
    }

    @Preview(name = "ReviewConfirmationContentState - Dark")
    @Composable
    private fun PreviewGoodReviewConfirmationContentStateDark() {
        PreviewReviewConfirmationContentState(
            nightMode = true,
            image = R.drawable.ic_good_review,
            message = R.string.rating_and_review_confirmation_subtitle
        )
    }

    /**
     * The bad-review previews keep the same subtitle as the good ones and swap only the drawable.
     */
    @Preview(name = "ReviewConfirmationContentState - Light")
    @Composable
    private fun PreviewBadReviewConfirmationContentStateLight() {
        PreviewReviewConfirmationContentState(
            nightMode = false,
            image = R.drawable.ic_bad_review,
            message = R.string.rating_and_review_confirmation_subtitle
        )
    }

    @Preview(name = "ReviewConfirmationContentState - Dark")
    @Composable
    private fun PreviewBadReviewConfirmationContentStateDark() {
        PreviewReviewConfirmationContentState(
            nightMode = true,
            image = R.drawable.ic_bad_review,
            message = R.string.rating_and_review_confirmation_subtitle
        )
    }


    @Composable
    private fun PreviewReviewConfirmationContentState(
        nightMode: Boolean,
        @DrawableRes image: Int,
        @StringRes message: Int
    ) {
        // The background color is read inside this theme block, so it follows the nightMode passed
        // in.
        EBTheme(darkTheme = nightMode) {
            // onDismiss is an empty lambda, so a dismiss action in an interactive preview does
            // nothing.
            ReviewConfirmationContentState(
                modifier = Modifier.background(EBTheme.colors.background),
                image = image,
                message = message,
                onDismiss = {}
            )
        }
    }

}
