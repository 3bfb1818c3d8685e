package com.callevik.android.features.userinterests.presentation.fragment

import androidx.lifecycle.lifecycleScope
import com.callevik.android.shared.presentation.listener.TrueFeedRefreshListener
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrueFeedUserInterestsFragment : UserInterestsFragment() {

    override val entryPoint: UserInterestsEntryPoint = UserInterestsEntryPoint.TRUE_FEED
    override val userInterestsFragmentListener: UserInterestsFragmentListener =
        object : UserInterestsFragmentListener {
            override fun close() {
                onBackPressed()
            }

            override fun closeAfterInterestsSuccessfullySaved() {
                // Asks the feed to reload before this screen closes, so the saved interests are
                // reflected when the user returns.
                refreshFeedIfSet()

                lifecycleScope.launch {
                    // Keeps the screen open for 1.5 seconds after a successful save before
                    // closing; launched in lifecycleScope so the close is cancelled if the
                    // fragment is destroyed first.
                    delay(1500L)
                    onBackPressed()
                }
            }
        }

    companion object {
        /**
         * Held in the companion, so one listener is shared by every instance and replaced on each
         * screenBuilder call; a save before any call skips the feed refresh.
         */
        private lateinit var trueFeedRefreshListener: TrueFeedRefreshListener

        private fun refreshFeedIfSet() {
            if (::trueFeedRefreshListener.isInitialized) {
                trueFeedRefreshListener.refresh()
            }
        }

        /**
         * Must be called for a save to refresh the feed, since it is the only place the
         * refresh listener is set.
         */
        fun screenBuilder(trueFeedRefreshListener: TrueFeedRefreshListener): ScreenBuilder {
            this.trueFeedRefreshListener = trueFeedRefreshListener
            return ScreenBuilder(TrueFeedUserInterestsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.HOME_FEED)
        }
    }
}
