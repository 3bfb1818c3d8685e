package com.callevik.legacy.common.logs

import android.content.Context
import android.util.Log
import com.callevik.attendee.R
import com.callevik.legacy.common.analytics.AnalyticsLog
import java.util.regex.Pattern

@Deprecated("use Callevik's log implementation - this is a direct copy of ELog")
object ELog {

    /**
     * Matches the numeric suffixes of anonymous class names, e.g. "$1$2".
     */
    private val ANONYMOUS_CLASS: Pattern = "(\\$\\d+)+$".toPattern()

    /**
     * False until setContext runs, so nothing reaches Logcat before then; analytics still gets
     * errors.
     */
    private var printLogs: Boolean = false

    @JvmField
    var analytics: AnalyticsLog? = null

    /**
     * Extract the tag which should be used for the message from the class.  By default
     * this is the simple name of the class that is
     * requesting logging.
     */
    private val tag: String
        get() {
            // Index 0 is this getter and index 1 is the ELog method, so index 2 is the caller, as
            // long as the getter is read straight from e, i or w.
            val stackTrace = Throwable().stackTrace
            return if (stackTrace.size > 2) {
                createStackElementTag(stackTrace[2])
            } else {
                "Unknown"
            }
        }

    @JvmStatic
    fun setContext(context: Context) {
        // The resource decides per build whether logs are printed.
        printLogs = context.resources.getBoolean(R.bool.callevik_print_logs)
    }
    /**
     * @param msg descriptive message of what error occurred
     *
     * @param tr
     * throwable passed from where the exception was caught
     */
    @JvmStatic
    fun e(msg: String, tr: Throwable) {
        if (printLogs) {
            Log.e("Callevik::$tag", msg, tr)
        }
        // Errors go to analytics whether or not printing is enabled; i and w never do.
        analytics?.logError(msg, tr)
    }

    /**
     * See [Log.i]
     */
    @JvmStatic
    fun i(msg: String, tr: Throwable? = null) {
        if (printLogs) {
            Log.i("Callevik::$tag", msg, tr)
        }
    }

    /**
     * See [Log.w]
     */
    @JvmStatic
    fun w(msg: String, tr: Throwable? = null) {
        if (printLogs) {
            Log.w("Callevik::$tag", msg, tr)
        }
    }

    /**
     * Extract the tag which should be used for the message from the class's stack element. By default
     * this is the simple name of the class that is
     * requesting logging.
     */
    private fun createStackElementTag(element: StackTraceElement): String {
        // For example "com.app.Foo$1$2" becomes "com.app.Foo" and then "Foo"; a named inner class
        // keeps "Outer$Inner".
        var tag = element.className
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return tag.substring(tag.lastIndexOf('.') + 1)
    }
}
