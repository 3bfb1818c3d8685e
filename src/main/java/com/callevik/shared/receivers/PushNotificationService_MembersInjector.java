/*
 * Sets fields on an already constructed PushNotificationService rather than creating one. create()
 * captures two providers. injectMembers reads one value from each and writes them through the two
 * static helpers. Because these helpers assign the fields directly, the fields must be visible
 * within this package.
 */
package com.callevik.shared.receivers;

import com.callevik.shared.push.usecase.CreatePushNotificationDeeplinkIntent;
import com.callevik.shared.push.usecase.UpdatePushToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<UpdatePushToken> updatePushTokenProvider;

  private final Provider<CreatePushNotificationDeeplinkIntent> createPushNotificationDeeplinkIntentProvider;

  public PushNotificationService_MembersInjector(Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<CreatePushNotificationDeeplinkIntent> createPushNotificationDeeplinkIntentProvider) {
    this.updatePushTokenProvider = updatePushTokenProvider;
    this.createPushNotificationDeeplinkIntentProvider = createPushNotificationDeeplinkIntentProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<CreatePushNotificationDeeplinkIntent> createPushNotificationDeeplinkIntentProvider) {
    return new PushNotificationService_MembersInjector(updatePushTokenProvider, createPushNotificationDeeplinkIntentProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectUpdatePushToken(instance, updatePushTokenProvider.get());
    injectCreatePushNotificationDeeplinkIntent(instance, createPushNotificationDeeplinkIntentProvider.get());
  }

  /**
   * There is no null check, so a null argument is stored as given; being static, it lets a caller
   * set this single field without a provider.
   */
  public static void injectUpdatePushToken(PushNotificationService instance,
      UpdatePushToken updatePushToken) {
    instance.updatePushToken = updatePushToken;
  }

  /**
   * Like injectUpdatePushToken, this overwrites the field on every call and does nothing else.
   */
  public static void injectCreatePushNotificationDeeplinkIntent(PushNotificationService instance,
      CreatePushNotificationDeeplinkIntent createPushNotificationDeeplinkIntent) {
    instance.createPushNotificationDeeplinkIntent = createPushNotificationDeeplinkIntent;
  }
}
