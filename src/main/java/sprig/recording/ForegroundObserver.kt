package sprig.recording

// Observer for app foregrounding
internal class ForegroundObserver(private val receiver: ScreenRecorder) : Function0<Unit> {
    /**
     * Forwards the foreground signal to the recorder.
     */
    override fun invoke() {
        receiver.onForeground()
    }
}
