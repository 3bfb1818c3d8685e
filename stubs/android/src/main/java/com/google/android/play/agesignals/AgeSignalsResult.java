// Stand-in for com.google.android.play.agesignals.AgeSignalsResult of Google Play's Age Signals
// SDK (com.google.android.play:age-signals, not served). userStatus is one of
// model.AgeSignalsVerificationStatus, or null when Play has no signal for the user.
package com.google.android.play.agesignals;

import androidx.annotation.Nullable;

public final class AgeSignalsResult {
  @Nullable private final Integer userStatus;

  AgeSignalsResult(@Nullable Integer userStatus) {
    this.userStatus = userStatus;
  }

  @Nullable
  public Integer userStatus() {
    return userStatus;
  }
}
