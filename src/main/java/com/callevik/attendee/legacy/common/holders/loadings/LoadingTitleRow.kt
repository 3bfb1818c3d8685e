/*
 * Row model for a title placeholder; LoadingTitleHolder.newInstance builds its view.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import androidx.annotation.DrawableRes
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadingTitleRow(@DrawableRes val backgroundRes: Int) : BaseRow(LoadingTitleHolder.newInstance)
