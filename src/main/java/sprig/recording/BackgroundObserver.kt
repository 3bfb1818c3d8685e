package sprig.recording

// Observer for app backgrounding
internal class BackgroundObserver(private val receiver: ScreenRecorder) : Function0<Unit> {
    /**
     * Forwards the background signal to the recorder.
     */
    override fun invoke() {
        receiver.onBackground()
    }
}
