/*
 * Shows the React Native organizer profile component in a Hilt-injected fragment. screenBuilder
 * stores the organizer fields as fragment extras, and props reads them back from the arguments
 * into a nested organizer bundle, turning each value into a string for the React side. A close
 * request pops this fragment off the parent back stack.
 */
package com.callevik.attendee.rebranding.organizer

import android.os.Bundle
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class OrganizerProfileReactFragment : Hilt_OrganizerProfileReactFragment() {
    override val mainComponentName: String
        get() = "OrganizerProfile"

    /**
     * Adds the organizer bundle to the bundle that super.props returns, rebuilding it on each
     * read.
     */
    override val props: Bundle get() {
        return super.props.apply {
            putBundle("organizer", Bundle().apply {
                putString("id", arguments?.getString("id"))
                putString("name", arguments?.getString("name"))
                putString("imageUrl", arguments?.getString("imageUrl"))
                // Bundle.getInt gives 0 when the key is absent, so arguments without numFollowers
                // yield "0", and only null arguments yield null; followedByYou below likewise
                // becomes "false".
                putString("numFollowers", arguments?.getInt("numFollowers")?.toString())
                putString("twitter", arguments?.getString("twitter"))
                putString("facebook", arguments?.getString("facebook"))
                putString("websiteUrl", arguments?.getString("websiteUrl"))
                putString("followedByYou", arguments?.getBoolean("followedByYou")?.toString())
            })
        }
    }

    override fun closeRequested() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        fun screenBuilder(
            id: String,
            name: String?,
            imageUrl: String?,
            numFollowers: Int?,
            twitter: String?,
            facebook: String?,
            websiteUrl: String?,
            followedByYou: Boolean?
        ): ScreenBuilder {
            return ScreenBuilder(OrganizerProfileReactFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ORGANIZER_PROFILE)
                .putExtra("id", id)
                .putExtra("name", name)
                .putExtra("imageUrl", imageUrl)
                .putExtra("numFollowers", numFollowers)
                .putExtra("twitter", twitter)
                .putExtra("facebook", facebook)
                .putExtra("websiteUrl", websiteUrl)
                .putExtra("followedByYou", followedByYou)
        }
    }
}
