package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * A sample agenda for the agenda previews: two days, one with a single host and one with several
 * hosts, sessions with and without a time slot or description.
 */
internal fun dummyAgendaState(): AgendaState = AgendaState.MultipleDays(
    agenda = listOf(
        Track(
            name = "Friday",
            schedule = listOf(
                Session(
                    timeslot = Timeslot.HasTimeslot("6:00 PM - 7:00 PM"),
                    title = "Doors open and welcome",
                    hosts = Hosts.Single(Host(Image.NoImage, "Alex Morgan")),
                    description = Description.HasDescription(
                        "Check in, pick up your wristband and meet the other guests before the first set.",
                    ),
                ),
                Session(
                    timeslot = Timeslot.HasTimeslot("7:00 PM - 9:00 PM"),
                    title = "Main stage",
                    hosts = Hosts.NoHosts,
                    description = Description.NoDescription,
                ),
            ),
        ),
        Track(
            name = "Saturday",
            schedule = listOf(
                Session(
                    timeslot = Timeslot.NoTimeslot,
                    title = "Workshops",
                    hosts = Hosts.Multi(
                        listOf(
                            Host(Image.NoImage, "Sam Rivera"),
                            Host(Image.NoImage, "Jo Chen"),
                        ),
                    ),
                    description = Description.HasDescription("Hands-on sessions in small groups all afternoon."),
                ),
            ),
        ),
    ),
    listeners = AgendaListeners(),
)
