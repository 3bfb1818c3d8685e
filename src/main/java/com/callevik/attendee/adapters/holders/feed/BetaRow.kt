package com.callevik.attendee.adapters.holders.feed

import com.callevik.attendee.adapters.BaseRow

/**
 * Carries the two callbacks that BetaHolder wires to its close and main buttons.
 */
class BetaRow(val onClose: () -> Unit,val onClick: () -> Unit): BaseRow(BetaHolder.newInstance)
