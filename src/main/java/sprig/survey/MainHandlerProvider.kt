/*
 * Builds a new Handler on the main thread's Looper on every call.
 */
package sprig.survey

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
  override fun invoke() = Handler(Looper.getMainLooper())
}
