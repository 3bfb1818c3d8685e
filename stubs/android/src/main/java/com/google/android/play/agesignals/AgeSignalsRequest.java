// Stand-in for com.google.android.play.agesignals.AgeSignalsRequest of Google Play's Age Signals
// SDK (com.google.android.play:age-signals, not served): a request with no options.
package com.google.android.play.agesignals;

public final class AgeSignalsRequest {
  private AgeSignalsRequest() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AgeSignalsRequest build() {
      return new AgeSignalsRequest();
    }
  }
}
