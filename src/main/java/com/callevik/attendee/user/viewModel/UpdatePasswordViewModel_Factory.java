/*
 * Supplies UpdatePasswordViewModel instances: get asks the held provider for a PasswordRepository
 * each time and passes it to newInstance, which calls the constructor directly, while create only
 * wraps a provider.
 */
package com.callevik.attendee.user.viewModel;

import com.callevik.attendee.user.repository.PasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  private final Provider<PasswordRepository> updatePasswordCaseProvider;

  public UpdatePasswordViewModel_Factory(
      Provider<PasswordRepository> updatePasswordCaseProvider) {
    this.updatePasswordCaseProvider = updatePasswordCaseProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // A new view model comes back on every call, and nothing here caches it.
    return newInstance(updatePasswordCaseProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<PasswordRepository> updatePasswordCaseProvider) {
    return new UpdatePasswordViewModel_Factory(updatePasswordCaseProvider);
  }

  /**
   * Static so that callers that already hold a repository can build the view model without any
   * provider.
   */
  public static UpdatePasswordViewModel newInstance(PasswordRepository updatePasswordCase) {
    return new UpdatePasswordViewModel(updatePasswordCase);
  }
}
