package com.callevik.android.features.socialgraph.core.domain.model

/** The current user's friends who go to an event. */
sealed class SocialGraph {
    data object NotLoaded : SocialGraph()

    data object NotLoggedIn : SocialGraph()

    data object Error : SocialGraph()

    /** No friends go; [userContactsNotEnabled] when the user never synced contacts. */
    data class NoSocialGraph(val userContactsNotEnabled: Boolean) : SocialGraph() {
        val askToConnect: Boolean
            get() = userContactsNotEnabled
    }

    data class HasSocialGraph(val attendees: List<SocialFriend>, val total: Int) : SocialGraph() {
        val friends: List<SocialFriend>
            get() = attendees
    }
}
