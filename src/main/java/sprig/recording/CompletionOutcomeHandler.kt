package sprig.recording

import sprig.outcome.EncodingOutcome

/**
 * Handler class to forward encoding outcomes to the completion handler
 */
internal class CompletionOutcomeHandler(
    private val completionHandler: (EncodingOutcome) -> Unit
) : (EncodingOutcome) -> Unit {
    /**
     * Passes each outcome on to the wrapped handler unchanged.
     */
    override fun invoke(outcome: EncodingOutcome) {
        completionHandler(outcome)
    }
}
