/*
 * Holds eight argument-free composable lambdas, each calling EventSignal with one fixed
 * EventSignalUiModel: two each for Critical, Important, Standard and Success, in that order. In
 * each pair the first passes only text, so the model's default signalType applies, and the second
 * adds SignalType.Large with a theme drawable. All eight use the same string resource, so they
 * differ only in model type and icon. Each is an internal var, so module code can reassign it and
 * later reads return the replacement.
 */
package com.callevik.android.features.eventsignal

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.features.eventsignal.models.SignalType
import com.callevik.android.theme.R as ThemeR

// Cached composable lambdas that each render one EventSignal variant,
// with and without a large icon.
object `ComposableSingletons$EventSignalKt` {

    /**
     * Leaving out signalType means the look depends on Critical's constructor default; lambda-2 is
     * the same call with a large icon.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Critical(
                text = R.string.event_signal_cancelled,
            ),
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Critical(
                text = R.string.event_signal_cancelled,
                signalType = SignalType.Large(
                    iconDrawableId = ThemeR.drawable.ic_calendar_off,
                ),
            ),
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Important(
                text = R.string.event_signal_cancelled,
            ),
        )
    }

    /**
     * The label comes from the unaliased R, while the icon comes from the theme module's R
     * imported as ThemeR.
     */
    internal var `lambda-4`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Important(
                text = R.string.event_signal_cancelled,
                signalType = SignalType.Large(
                    iconDrawableId = ThemeR.drawable.ic_calendar_status,
                ),
            ),
        )
    }

    internal var `lambda-5`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Standard(
                text = R.string.event_signal_cancelled,
            ),
        )
    }

    internal var `lambda-6`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Standard(
                text = R.string.event_signal_cancelled,
                signalType = SignalType.Large(
                    iconDrawableId = ThemeR.drawable.ic_clock,
                ),
            ),
        )
    }

    internal var `lambda-7`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Success(
                text = R.string.event_signal_cancelled,
            ),
        )
    }

    /**
     * Success paired with a cash-off icon closes the set; like the others, it reuses the cancelled
     * text.
     */
    internal var `lambda-8`: @Composable () -> Unit = {
        EventSignal(
            eventSignalUiModel = EventSignalUiModel.Success(
                text = R.string.event_signal_cancelled,
                signalType = SignalType.Large(
                    iconDrawableId = ThemeR.drawable.ic_cash_off,
                ),
            ),
        )
    }
}
