/*
 * Builds the controller's web view and wires up its context. It stores the application context and
 * picks a target activity from three sources: the tracker, the given FragmentActivity, or the
 * context itself. It creates SprigWebView over a MutableContextWrapper that starts on the
 * application context. After construction, the wrapper's base is switched to the activity when one
 * was found, and a weak reference to that activity is stored.
 */
package sprig.survey

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import android.view.autofill.AutofillManager
import androidx.fragment.app.FragmentActivity
import com.userleap.SprigLoggingLevel
import java.lang.ref.WeakReference
import sprig.j.ActivityTracker

internal class WebViewCreator(
  private val context: Context,
  private val fragmentActivity: FragmentActivity?,
  private val environment: String,
  private val configuration: Map<String, Any?>,
  private val controller: SprigController,
) : () -> Unit {
  override fun invoke() {
    EventTracker.sendLoggingEvent("Creating ${SprigWebView::class.simpleName} for WebSDK access.")

    with(controller) {
      appContext = context.applicationContext

      // The first non-null source wins; if all three are null, the wrapper stays on the
      // application context and weakActivity is left unchanged.
      val targetActivity = ActivityTracker.currentActivity ?: fragmentActivity ?: (context as? Activity)

      if (targetActivity != null) {
          EventTracker.sendLoggingEvent("Using activity for web view: $targetActivity", verbosity = 1)
      } else {
          EventTracker.sendLoggingEvent("No activity available - using application context for web view", SprigLoggingLevel.WARNING, 1)
      }
      
      webViewContextWrapper = MutableContextWrapper(appContext)
      if (targetActivity != null) {
          weakActivity = WeakReference(targetActivity)
      }
      
      webView =
        SprigWebView(
          context = webViewContextWrapper,
          environment = environment,
          configuration = configuration,
          controller = controller,
        ).apply {
          importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
          // The logged base context is still the application context here, because the activity is
          // set only after construction.
          webViewContextWrapper
            .getSystemService(AutofillManager::class.java)
            .let { autofillManager ->
              EventTracker.sendEngineeringLoggingEvent(
                "AutofillManager ($autofillManager) context used: ${webViewContextWrapper.baseContext}",
                SprigLoggingLevel.DEBUG,
              )
            }
        }
      if (targetActivity != null) {
          // Because the swap comes after construction, the web view is created against the
          // application context, and later calls through the wrapper reach the activity.
          webViewContextWrapper.setBaseContext(targetActivity)
          weakActivity = WeakReference(targetActivity)
      }
    }
  }
}
