/*
 * Refreshes user social data for the current profile, then again for each distinct user ID
 * emitted; a null ID clears the data, otherwise a sync runs only when cached values are missing.
 */
package com.callevik.shared.user.domain.usecase

import android.content.Context
import com.callevik.android.configuration.di.ObserveCurrentUserId
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.sync.UserProfileSocialDataSync
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

public class RefreshUserSocialData @Inject constructor(
  private val userProfileSync: IProfileSync,
  private val userProfileSocialDataSync: UserProfileSocialDataSync,
  private val observeCurrentUserId: ObserveCurrentUserId
) {
  public suspend operator fun invoke(context: Context) {
    refreshBasedOnUserId(context, userProfileSync.currentProfile(context)?.id)
    // collect suspends until the flow completes or the coroutine is cancelled, so invoke keeps
    // running while IDs keep arriving.
    observeCurrentUserId()
      .distinctUntilChanged()
      .collect { userId ->
        refreshBasedOnUserId(context, userId)
      }
  }

  private suspend fun refreshBasedOnUserId(
    context: Context,
    userId: String?
  ) {
    if (userId == null) {
      userProfileSocialDataSync.clearAllData()
    } else {
      val encryptedId = userProfileSocialDataSync.currentProfileEncryptedId(context)
      val hasContacts = userProfileSocialDataSync.hasContacts()
      // Either value being null triggers a full sync; when both exist the refresh does nothing.
      if (encryptedId == null || hasContacts == null) {
        userProfileSocialDataSync.syncUserSocialData(context, userId)
      }
    }
  }
}
