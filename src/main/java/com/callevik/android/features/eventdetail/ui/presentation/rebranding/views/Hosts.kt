/*
 * Sealed wrapper over a host list; NoHosts, Single and Multi set how that list is built.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class Hosts(val list: List<Host>) {

    internal data object NoHosts : Hosts(emptyList())

    internal class Single(host: Host) : Hosts(listOf(host))

    internal class Multi(list: List<Host>) : Hosts(list)
}
