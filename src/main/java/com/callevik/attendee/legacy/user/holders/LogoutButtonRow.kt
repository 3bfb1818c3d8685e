/*
 * Logout row carrying its click callback and the LogoutButtonHolder factory.
 */
package com.callevik.attendee.legacy.user.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LogoutButtonRow(val onClick: () -> Unit) : BaseRow(LogoutButtonHolder.newInstance)
