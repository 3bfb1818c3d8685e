/*
 * Compose previews of the SocialGraph composable in its loading and content states, each shown in
 * light and dark through @PreviewLightDark. Every preview wraps the composable in MarmaladeTheme
 * driven by isSystemInDarkTheme(), so the theme follows whichever mode the preview tooling
 * applies. The two content previews share one sample state and differ only in showCount.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.marmalade.MarmaladeTheme

internal class SocialGraphPreview {
    @PreviewLightDark
    @Composable
    private fun FriendsLoading() {
        // isSystemInDarkTheme() lets each light or dark variant produced by @PreviewLightDark pick
        // the matching theme.
        MarmaladeTheme(isSystemInDarkTheme()) {
            SocialGraph(state = SocialGraphState.Loading)
        }
    }

    @PreviewLightDark
    @Composable
    private fun FriendsContent() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            // showCount keeps its default here, whereas FriendsContentWithNoCount passes false, so
            // the pair shows both layouts.
            SocialGraph(state = stateForSomePuertoRicanFriends)
        }
    }

    @PreviewLightDark
    @Composable
    private fun FriendsContentWithNoCount() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            // Same sample state as the content preview, with showCount switched off to show the
            // layout without the count.
            SocialGraph(state = stateForSomePuertoRicanFriends, showCount = false)
        }
    }

    /**
     * Sample content shared by the content previews; totalFriends is 4.
     */
    val stateForSomePuertoRicanFriends = SocialGraphState.Content(
        friends = listOf(
            Friend(
                name = "Don Omar",
                logo = "https://confidencialnoticias.com/wp-content/uploads/2023/06/Diseno-sin-titulo-2023-06-17T214006285.jpg",
            ),
            Friend(
                name = "Daddy Yankee",
                logo = "https://www.wfla.com/wp-content/uploads/sites/71/2023/03/GettyImages-1472577160.jpg",
            ),
            Friend(
                name = "Nicky Jam",
                logo = "https://www.billboard.com/wp-content/uploads/2023/08/nicky-jam-press-cr-gabo-buchelli-2022-billboard-1548.jpg",
            ),
            Friend(
                name = "Ivy Queen",
                logo = "https://www.panamaenminutos.com/wp-content/uploads/2021/11/69617/ivy-queen-reivindica-en-los-latin-grammy-su-condicion-de-pionera-del-regueton.png",
            ),
        ),
        totalFriends = 4
    )
}
