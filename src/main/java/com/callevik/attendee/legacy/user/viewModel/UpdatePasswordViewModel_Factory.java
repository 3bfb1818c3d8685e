/*
 * Supplies UpdatePasswordViewModel instances. get() resolves a PasswordRepository through
 * updatePasswordCaseProvider and passes it to newInstance, which builds a new view model on every
 * call. create only wraps the provider, so no repository is resolved until get() runs.
 */
package com.callevik.attendee.legacy.user.viewModel;

import com.callevik.attendee.legacy.user.repository.PasswordRepository;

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
    // The repository is fetched at call time, so whether view models share one repository depends
    // only on what the provider returns.
    return newInstance(updatePasswordCaseProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<PasswordRepository> updatePasswordCaseProvider) {
    return new UpdatePasswordViewModel_Factory(updatePasswordCaseProvider);
  }

  public static UpdatePasswordViewModel newInstance(PasswordRepository updatePasswordCase) {
    return new UpdatePasswordViewModel(updatePasswordCase);
  }
}
