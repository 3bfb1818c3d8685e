/*
 * Supplies Android Studio previews of OrganizerPanel at 360dp wide: a loading state, a full
 * organizer built by organizerUIPreview, and the same organizer with an overridden imageUrl. Each
 * preview wraps the panel in EBTheme and adds xLarge horizontal padding. The content previews
 * print click events to standard output instead of acting on them.
 */
package com.callevik.android.ui.organizer

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Suppresses the named lint check for every preview function in the class.
 */
@SuppressLint("PreviewAnnotationInFunctionWithParameters")
class OrganizerPanelPreview {

    /**
     * Loading carries no organizer data, so this preview shows the shimmer layout, including the
     * avatar placeholder slot.
     */
    @Preview(showBackground = true, widthDp = 360, uiMode = UI_MODE_NIGHT_NO)
    @Composable
    fun OrganizerPanelLoading() {
        // isSystemInDarkTheme reads the preview configuration, so with UI_MODE_NIGHT_NO the theme
        // renders in light mode.
        EBTheme(nightMode = isSystemInDarkTheme()) {
            OrganizerPanel(
                modifier = Modifier.padding(horizontal = Spacing.xLarge),
                state = OrganizerState.Loading,
            )
        }
    }

    /**
     * Unlike the other previews, this one also fixes the height, at 800dp.
     */
    @Preview(showBackground = true, heightDp = 800, widthDp = 360, uiMode = UI_MODE_NIGHT_NO)
    @Composable
    fun OrganizerPanelExample() {
        EBTheme(nightMode = isSystemInDarkTheme()) {
            // A follow button click prints the OrganizerUIFormat it receives, which OrganizerPanel
            // always sets to Panel.
            OrganizerPanel(
                modifier = Modifier.padding(horizontal = Spacing.xLarge),
                state = OrganizerState.Content.HasOrganizer(
                    organizer = organizerUIPreview(
                        listeners = listenersPreview(
                            onFollowUnfollow = { format ->
                                println("Organizer follow unfollow clicked in all size: $format")
                            },
                            onOrganizerClicked = {
                                println("Organizer clicked for all size")
                            },
                        ),
                    ),
                ),
            )
        }
    }

    @Preview(showBackground = true, widthDp = 360, uiMode = UI_MODE_NIGHT_NO)
    @Composable
    fun HidesAvatarIfNotAvailable() {
        EBTheme(nightMode = isSystemInDarkTheme()) {
            // Only imageUrl is overridden, and every other field comes from organizerUIPreview as
            // in OrganizerPanelExample. OrganizerPanel takes the avatar branch whenever imageUrl
            // is non-empty.
            OrganizerPanel(
                modifier = Modifier.padding(horizontal = Spacing.xLarge),
                state = OrganizerState.Content.HasOrganizer(
                    organizer = organizerUIPreview(
                        listeners = listenersPreview(
                            onFollowUnfollow = { format ->
                                println("Organizer follow unfollow clicked in all size: $format")
                            },
                            onOrganizerClicked = {
                                println("Organizer clicked for all size")
                            },
                        ),
                        imageUrl = "This Url won't load, but also we're going to hide the avatar " +
                            "so both situations produce the same output",
                    ),
                ),
            )
        }
    }
}
