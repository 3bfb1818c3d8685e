// Stand-in for com.qualtrics.digital.Qualtrics (Qualtrics' Android SDK, com.qualtrics:digital, not
// served here). Only the members the app calls. No Qualtrics service is reachable here, so a
// project initializes locally, no intercept passes its targeting, and none is displayed.
package com.qualtrics.digital;

import android.content.Context;

public class Qualtrics {
  private static final Qualtrics INSTANCE = new Qualtrics();

  private String brandId;
  private String projectId;

  public static Qualtrics instance() {
    return INSTANCE;
  }

  public void initializeProject(String brandId, String projectId, Context context) {
    this.brandId = brandId;
    this.projectId = projectId;
  }

  public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
    callback.run(new TargetingResult(false, null));
  }

  public boolean displayIntercept(Context context, String interceptId) {
    return false;
  }
}
