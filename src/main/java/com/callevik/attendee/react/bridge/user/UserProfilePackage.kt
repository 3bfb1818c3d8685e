/*
 * Hands React Native four native modules for the user profile, followed creators and social
 * onboarding, and no view managers. The dependencies are injected once into the package, and every
 * module it creates gets those same objects. `profileSync` backs both `UserProfileBridge` and
 * `UserProfileEventEmitter`, and the application-named coroutine scope is shared by
 * `UserFollowingCreatorsEventEmitter` and `SocialOnboardingModule`. Bridge payloads are built
 * through the `Arguments` factory functions passed in as references.
 */
package com.callevik.attendee.react.bridge.user

import android.view.View
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.user.onboarding.SocialOnboardingModule
import com.callevik.shared.onboarding.SocialOnboardingRepository
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.sync.UserProfileSocialDataSync
import com.callevik.shared.utilities.IAuthUtils
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

class UserProfilePackage @Inject constructor(
  private val profileSync: IProfileSync,
  private val userProfileSocialDataSync: UserProfileSocialDataSync,
  private val authUtils: IAuthUtils,
  private val bookmarksRepository: BookmarksRepository,
  private val socialOnboardingRepository: SocialOnboardingRepository,
  @Named("application") private val coroutineScope: CoroutineScope,
  private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {

  /**
   * Returns a new empty list, so this package adds no native UI components.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View?, ReactShadowNode<*>?>> {
    return mutableListOf()
  }

  /**
   * Each call builds new module instances bound to the given `reactContext`. Their dependencies
   * are the same package-level objects, so modules from repeated calls still read and write
   * through one shared profile sync, bookmarks repository and onboarding repository.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
    return mutableListOf(
      UserProfileBridge(
        reactContext = reactContext,
        userProfileSync = profileSync,
        userProfileSocialDataSync = userProfileSocialDataSync,
        createMap = Arguments::createMap,
        nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics 
      ),
      UserProfileEventEmitter(
        reactContext = reactContext,
        userProfileSync = profileSync,
        createMap = Arguments::createMap
      ),
      UserFollowingCreatorsEventEmitter(
        reactContext = reactContext,
        bookmarksRepository = bookmarksRepository,
        createMap = Arguments::createMap,
        createArray = Arguments::createArray,
        coroutineScope = coroutineScope,
      ),
      SocialOnboardingModule(
        reactContext = reactContext,
        socialOnboardingRepository = socialOnboardingRepository,
        coroutineScope = coroutineScope,
      )
    )
  }
}
