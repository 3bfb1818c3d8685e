/*
 * Three singleton time states; a when over them needs no else branch.
 */
package com.callevik.android.ui.calendar

sealed class TimeState {

    data object Focus : TimeState()
    data object Default : TimeState()

    data object Active : TimeState()
}
