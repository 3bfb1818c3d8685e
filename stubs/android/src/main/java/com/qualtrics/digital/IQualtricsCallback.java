// Stand-in for com.qualtrics.digital.IQualtricsCallback (Qualtrics' Android SDK, not served here):
// the callback that receives an intercept's targeting result.
package com.qualtrics.digital;

public interface IQualtricsCallback {
  void run(TargetingResult result);
}
