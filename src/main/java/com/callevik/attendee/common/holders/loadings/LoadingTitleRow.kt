/*
 * Placeholder row that pairs backgroundRes with the LoadingTitleHolder factory.
 */
package com.callevik.attendee.common.holders.loadings

import com.callevik.attendee.common.adapters.BaseRow

class LoadingTitleRow (val backgroundRes: Int): BaseRow (holderInstance = LoadingTitleHolder.newInstance)
