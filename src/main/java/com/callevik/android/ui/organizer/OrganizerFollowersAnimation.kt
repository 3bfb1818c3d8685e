/*
 * Animates changes to a follower count by sliding and fading the old value out and the new one in.
 * Whether the user is following decides the slide direction.
 */
package com.callevik.android.ui.organizer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun OrganizerFollowersAnimation(
    modifier: Modifier = Modifier,
    numberOfFollowers: Int,
    isFollowing: Boolean,
    content: @Composable AnimatedContentScope.(Int) -> Unit
) {
    // The spec is rebuilt only when isFollowing changes, so the captured direction matches the
    // current follow state, and a count change alone reuses it.
    val transitionSpec = remember(isFollowing) {
        val transitionSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
            val directionToFollowers = if (isFollowing) {
                // Following slides downward and unfollowing slides upward. Entering and leaving
                // content share one direction, so they move together.
                AnimatedContentTransitionScope.SlideDirection.Down
            } else {
                AnimatedContentTransitionScope.SlideDirection.Up
            }

            (
                slideIntoContainer(directionToFollowers) +
                    fadeIn()
                ) togetherWith (
                slideOutOfContainer(directionToFollowers) +
                    fadeOut()
                )
        }
        transitionSpec
    }
    AnimatedContent(
        targetState = numberOfFollowers,
        modifier = modifier,
        transitionSpec = transitionSpec,
        label = "number of followers",
        content = content
    )
}
