/*
 * Holds a close icon lambda and a lambda that renders SocialGraphExpanded with a Content state.
 * That state lists four Friend entries, each a display name paired with a remote image URL,
 * followed by a count. onStateChangeRequested is an empty lambda, so the expanded view cannot move
 * to another state from these renders.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.MarmaladeTheme

@Suppress("UnusedReceiverParameter")
object ComposableSingletonsSocialGraphExpandedKt {


    /**
     * Uses the ic_action_close drawable, unlike the action_close drawable used by the close icons
     * of the other sheets in this package.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = { ->
        Icon(
            painter = painterResource(R.drawable.ic_action_close),
            contentDescription = stringResource(R.string.close),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }


    /**
     * Content takes the friend list and then a count as positional arguments. The count is passed
     * on its own and is not computed from friends.size. Here both are 4, so adding or removing an
     * entry leaves the count unchanged unless it is edited as well. The images load from remote
     * URLs, so how they render depends on the network.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = { ->
        SocialGraphExpanded(
            onStateChangeRequested = { },
            socialGraphState = SocialGraphState.Content(
                friends = listOf(
                    Friend(
                        name = "Don Omar",
                        imageUrl =
                        "https://confidencialnoticias.com/wp-content/uploads/2023/06/Diseno-sin-titulo-2023-06-17T214006285.jpg"
                    ),
                    Friend(
                        name = "Daddy Yankee",
                        imageUrl =
                        "https://www.wfla.com/wp-content/uploads/sites/71/2023/03/GettyImages-1472577160.jpg"
                    ),
                    Friend(
                        name = "Nicky Jam",
                        imageUrl =
                        "https://www.billboard.com/wp-content/uploads/2023/08/nicky-jam-press-cr-gabo-buchelli-2022-billboard-1548.jpg?w=942&h=623&crop=1"
                    ),
                    Friend(
                        name = "Ivy Queen",
                        imageUrl =
                        "https://www.panamaenminutos.com/wp-content/uploads/2021/11/69617/ivy-queen-reivindica-en-los-latin-grammy-su-condicion-de-pionera-del-regueton.png"
                    ),
                ),
                4
            ),
        )
    }
}
