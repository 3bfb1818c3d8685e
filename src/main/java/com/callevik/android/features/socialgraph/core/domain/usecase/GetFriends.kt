/*
 * Loads the social graph for an id only when a user is logged in.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import com.callevik.android.language.core.right
import com.callevik.auth.IsUserLogged
import javax.inject.Inject

class GetFriends @Inject constructor(
    private val isUserLogged: IsUserLogged,
    private val repository: SocialGraphRepository,
) {

    /**
     * Login is checked on each call. When no user is logged in, the repository is skipped and
     * SocialGraph.NotLoggedIn comes back as a right, successful value, so logged-out callers never
     * get a NetworkFailure.
     */
    suspend fun fetch(id: String) = if (isUserLogged.logged()) {
        repository.getFriends(id)
    } else {
        SocialGraph.NotLoggedIn.right()
    }
}
