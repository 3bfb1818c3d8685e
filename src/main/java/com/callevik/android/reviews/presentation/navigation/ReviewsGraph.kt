/*
 * Builds the reviews navigation graph in code. It has three fragment destinations keyed by
 * resource ids, starts at the review screen, and each destination declares its typed arguments.
 */
package com.callevik.android.reviews.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment

import com.callevik.android.reviews.R
import com.callevik.android.reviews.presentation.screens.feedback.ReviewConfirmationFragment
import com.callevik.android.reviews.presentation.screens.review.ReviewFragment
import com.callevik.android.reviews.presentation.screens.tag.TagsFragment

/**
 * The start destination reuses ReviewFragment's own id, so the graph opens on that screen.
 */
fun NavController.reviewsGraph(): NavGraph = createGraph(
    startDestination = R.id.id_review_graph
) {

    fragment<ReviewFragment>(R.id.id_review_graph) {
        argument("review_token") {
            type = NavType.StringType
            nullable = true
        }
    }

    fragment<TagsFragment>(R.id.id_review_tags_graph) {
        // listOf only groups the calls; each argument call registers itself on the builder, and
        // the resulting list is unused.
        listOf(
            argument("event_id") {
                type = NavType.StringType
                nullable = true
            },

            argument("event_name") {
                type = NavType.StringType
                nullable = false
            },

            argument("rating") {
                // rating is a non-nullable Int, while event_id is a nullable String.
                type = NavType.IntType
                nullable = false
            }
        )
    }

    fragment<ReviewConfirmationFragment>(R.id.id_review_confirmation_graph) {
        listOf(
            argument("rating") {
                type = NavType.IntType
                nullable = false
            },

            argument("event_id") {
                type = NavType.StringType
                nullable = true
            }
        )
    }
}
