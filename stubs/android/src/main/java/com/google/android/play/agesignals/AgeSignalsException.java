// Stand-in for com.google.android.play.agesignals.AgeSignalsException of Google Play's Age Signals
// SDK (com.google.android.play:age-signals, not served): a failed check with its
// model.AgeSignalsErrorCode.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
  private final int errorCode;

  public AgeSignalsException(int errorCode) {
    super("Age Signals error " + errorCode);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
