/*
 * Supplies HasContacts by passing a UserProfileSocialDataSync to
 * HasContactsBindingModule.providesHasContacts. get() pulls the sync object from its provider,
 * then the static method calls the module and null-checks the result.
 */
package com.callevik.attendee.legacy.bindings.socialgraph;

import com.callevik.android.features.socialgraph.core.data.repository.HasContacts;
import com.callevik.shared.sync.UserProfileSocialDataSync;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HasContactsBindingModule_ProvidesHasContactsFactory implements Provider<HasContacts> {
  private final HasContactsBindingModule module;

  private final Provider<UserProfileSocialDataSync> userProfileSocialDataSyncProvider;

  public HasContactsBindingModule_ProvidesHasContactsFactory(HasContactsBindingModule module,
      Provider<UserProfileSocialDataSync> userProfileSocialDataSyncProvider) {
    this.module = module;
    this.userProfileSocialDataSyncProvider = userProfileSocialDataSyncProvider;
  }

  @Override
  public HasContacts get() {
    // Each call resolves the sync provider again and asks the module afresh, because no result is
    // cached here.
    return providesHasContacts(module, userProfileSocialDataSyncProvider.get());
  }

  public static HasContacts providesHasContacts(HasContactsBindingModule instance,
      UserProfileSocialDataSync userProfileSocialDataSync) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesHasContacts(userProfileSocialDataSync));
  }
}
