package com.callevik.features.attendee.tickets.domain.models

/** A state a list of orders can be in while it has no orders to show (idle, loading, error). */
interface Categorizable
