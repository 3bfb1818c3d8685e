/*
 * Header row that carries no data and is built by AutocompleteHeaderHolder's factory.
 */
package com.callevik.attendee.adapters.holders.home

import com.callevik.attendee.adapters.BaseRow

class AutocompleteHeaderRow : BaseRow(AutocompleteHeaderHolder.newInstance)
