// Stand-in for com.google.android.play.agesignals.AgeSignalsManagerFactory of Google Play's Age
// Signals SDK (com.google.android.play:age-signals, not served). There is no Play Store on this
// host, so the manager it makes gives no signal: every check succeeds with a result that holds no
// user status, as Play answers for a user outside the regions where it gives age signals.
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class AgeSignalsManagerFactory {
  private AgeSignalsManagerFactory() {}

  public static AgeSignalsManager create(Context context) {
    return request -> Tasks.forResult(new AgeSignalsResult(null));
  }
}
