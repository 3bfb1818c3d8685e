/*
 * Row data for a loading profile placeholder, built by LoadingProfileHolder.newInstance.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadingProfileRow(val backgroundRes:Int,val startOffset: Long) :
        BaseRow(LoadingProfileHolder.newInstance, false)
