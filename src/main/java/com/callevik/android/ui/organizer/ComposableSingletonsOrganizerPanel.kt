/*
 * Each lambda below is stored once in this object, so every use shares one instance rather than
 * building a new lambda. One lambda turns a follower count into single-line, left-aligned heading
 * text that ends in an ellipsis when it is too long. The other three call OrganizerPanel with
 * fixed states: loading, and a followed organizer with or without an avatar string.
 */
package com.callevik.android.ui.organizer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.organizer.model.toFollowerNumber
import unnamed.EBHeadingXSmallText

/**
 * Composable lambdas shared by OrganizerPanel: the followers counter content and the
 * preview contents.
 */
@Suppress("UnusedReceiverParameter", "UnusedPrivateClass", "unused")
object `ComposableSingletons$OrganizerPanelKt` {
    /**
     * The receiver is AnimatedContentScope and the parameter is an Int, so this lambda fits as the
     * content of an AnimatedContent keyed by the count. The count is converted to text by
     * toFollowerNumber before it is displayed, so a value such as 51 is shown as that function
     * formats it, not printed raw.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(Int) -> Unit = { count ->
        EBHeadingXSmallText(
            contentText = count.toFollowerNumber(),
            maxLines = 1,
            textColor = EBTheme.colors.secondaryBrandAndInverse,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Shows the panel in its Loading state, where no organizer data is supplied.
     */
    internal val lambda_2: @Composable () -> Unit = {
        OrganizerPanel(state = OrganizerState.Loading)
    }

    /**
     * Fills every OrganizerUI field, including a non-empty avatar URL, with followers = 51 and
     * isFollowed = true.
     */
    internal val lambda_3: @Composable () -> Unit = {
        OrganizerPanel(
            state = OrganizerState.Content.HasOrganizer(
                organizer = OrganizerUI(
                    name = "Mark Wahlberg",
                    followers = 51,
                    isFollowed = true,
                    description = "Mark Wahlberg is an American actor, businessman, and former rapper. His work as a leading man spans the comedy, drama, and action genres.",
                    avatar = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                ),
            ),
        )
    }

    /**
     * Differs from lambda_3 only in avatar, which is an empty string here; every other field is
     * identical.
     */
    internal val lambda_4: @Composable () -> Unit = {
        OrganizerPanel(
            state = OrganizerState.Content.HasOrganizer(
                organizer = OrganizerUI(
                    name = "Mark Wahlberg",
                    followers = 51,
                    isFollowed = true,
                    description = "Mark Wahlberg is an American actor, businessman, and former rapper. His work as a leading man spans the comedy, drama, and action genres.",
                    avatar = "",
                ),
            ),
        )
    }
}
