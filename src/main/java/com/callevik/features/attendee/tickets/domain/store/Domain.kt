package com.callevik.features.attendee.tickets.domain.store

/** Marks the orders store's effects that the domain handler (OrdersDomainEffectHandler) runs. */
interface Domain
