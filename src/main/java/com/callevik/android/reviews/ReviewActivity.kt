/*
 * Hosts the review flow in a single activity whose navigation graph is built in code, not
 * referenced from the layout. Callers build the launch intent with getReviewIntent, which stores
 * the token under the extra "t". onCreate reads that same extra and hands it to the graph as
 * "review_token", so both sides must keep using the same key.
 */
package com.callevik.android.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.callevik.android.reviews.presentation.navigation.reviewsGraph
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ReviewActivity : Hilt_ReviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views inflated by the superclass and
        // by setContentView pick it up.
        setTheme(R.style.AppTheme_Attendee)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)

        // The review token from the launching intent is passed as the graph's start argument
        val navController = findNavController(R.id.nav_host_review_fragment)
        navController.setGraph(
            navController.reviewsGraph(),
            bundleOf("review_token" to intent.getStringExtra("t"))
        )
    }

    companion object {

        /**
         * A null token is stored as is and reaches the graph as a null "review_token" argument.
         * The ACTION_VIEW action is fixed here.
         */
        fun getReviewIntent(context: Context, token: String?): Intent {
            return Intent(context, ReviewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("t", token)
            }
        }
    }
}
