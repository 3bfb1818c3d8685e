/*
 * Concrete Recorder subclass that adds nothing to the base class.
 */
package sprig.recording

import sprig.replay.Recorder

internal class PlainRecorder : Recorder()
