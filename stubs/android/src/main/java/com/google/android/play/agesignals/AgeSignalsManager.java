// Stand-in for com.google.android.play.agesignals.AgeSignalsManager of Google Play's Age Signals
// SDK (com.google.android.play:age-signals), which no registry here serves.
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;

public interface AgeSignalsManager {
  Task<AgeSignalsResult> checkAgeSignals(AgeSignalsRequest request);
}
