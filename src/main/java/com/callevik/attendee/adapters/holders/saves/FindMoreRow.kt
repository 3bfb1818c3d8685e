/*
 * Row type whose holder comes from the FindMoreHolder factory.
 */
package com.callevik.attendee.adapters.holders.saves

import com.callevik.attendee.adapters.BaseRow

class FindMoreRow : BaseRow(FindMoreHolder.newInstance)
