/*
 * Exposes a WorkInfo callback as a LiveData Observer. Equality and hash delegate to the wrapped
 * function, so two adapters around the same function compare equal.
 */
package sprig.recording

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * Adapter to convert a Kotlin function into an Observer
 */
internal class FunctionObserverAdapter(
    private val function: (WorkInfo?) -> Unit
) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
