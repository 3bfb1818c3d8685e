/*
 * Row model that carries a background resource and is shown through LoadingTitleHolder's factory.
 */
package com.callevik.attendee.adapters.holders.loadings

import com.callevik.attendee.adapters.BaseRow

class LoadingTitleRow(val backgroundRes: Int): BaseRow(LoadingTitleHolder.newInstance)
