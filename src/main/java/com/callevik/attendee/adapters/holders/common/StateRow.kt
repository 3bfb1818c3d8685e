/*
 * Row model for a state layout. image defaults to 0, and the texts and listener default to null;
 * StateHolder forwards all of them.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow
import com.callevik.components.ui.IStateLayout

class StateRow(
    val state: IStateLayout.State,
    val image: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    val action: String? = null,
    val listener: (() -> Unit)? = null
) : BaseRow(StateHolder.newInstance)
