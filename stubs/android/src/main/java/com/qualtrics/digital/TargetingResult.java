// Stand-in for com.qualtrics.digital.TargetingResult (Qualtrics' Android SDK, not served here):
// whether an intercept passed its targeting, or the error that stopped the evaluation.
package com.qualtrics.digital;

public class TargetingResult {
  private final boolean passed;
  private final Exception error;

  public TargetingResult(boolean passed, Exception error) {
    this.passed = passed;
    this.error = error;
  }

  public boolean passed() {
    return passed;
  }

  public Exception getError() {
    return error;
  }
}
