/*
 * Dagger factory for GetTicketDetailsUiModel, which has no injected dependencies; create always
 * returns one shared factory, and each get or newInstance call constructs a new
 * GetTicketDetailsUiModel.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.reducer;

import dagger.internal.Factory;

public final class GetTicketDetailsUiModel_Factory implements Factory<GetTicketDetailsUiModel> {
  @Override
  public GetTicketDetailsUiModel get() {
    return newInstance();
  }

  public static GetTicketDetailsUiModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTicketDetailsUiModel newInstance() {
    return new GetTicketDetailsUiModel();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on first access from create.
   */
  private static final class InstanceHolder {
    private static final GetTicketDetailsUiModel_Factory INSTANCE = new GetTicketDetailsUiModel_Factory();
  }
}
