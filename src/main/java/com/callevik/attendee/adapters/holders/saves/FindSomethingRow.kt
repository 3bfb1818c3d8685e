/*
 * Row type whose holder comes from the FindSomethingHolder factory.
 */
package com.callevik.attendee.adapters.holders.saves

import com.callevik.attendee.adapters.BaseRow

class FindSomethingRow : BaseRow(FindSomethingHolder.newInstance)
