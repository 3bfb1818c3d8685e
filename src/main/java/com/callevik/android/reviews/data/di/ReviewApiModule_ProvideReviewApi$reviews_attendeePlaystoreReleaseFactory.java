/*
 * Creates the ReviewApi for Dagger from a Retrofit instance through ReviewApiModule. get()
 * resolves Retrofit from its provider on each call and passes it on. The static method throws a
 * NullPointerException if the module returns null.
 */
package com.callevik.android.reviews.data.di;

import com.callevik.android.reviews.data.datasource.ReviewApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ReviewApiModule_ProvideReviewApi$reviews_attendeePlaystoreReleaseFactory implements Provider {
  private final ReviewApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReviewApiModule_ProvideReviewApi$reviews_attendeePlaystoreReleaseFactory(ReviewApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewApi get() {
    // Retrofit is fetched before the module call, so a failure in building it surfaces here.
    return provideReviewApi$reviews_attendeePlaystoreRelease(module, retrofitProvider.get());
  }

  public static ReviewApi provideReviewApi$reviews_attendeePlaystoreRelease(
      ReviewApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewApi$reviews_attendeePlaystoreRelease(retrofit));
  }
}
