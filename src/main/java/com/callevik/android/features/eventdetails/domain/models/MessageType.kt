package com.callevik.android.features.eventdetails.domain.models

enum class MessageType {

    // Default messages, our parser can generate a default well localized message
    // Based on the code. Can be "Sold out" or "Tickets not on sale"
    DEFAULT,

    // Returned canonical messages that we need to parse even more
    // Example: My Event has been cancelled. Thus we fix the text into "Your order of My Event is cancelled"
    CANONICAL,

    // Custom organizer message. We just return the message as is. We do not parse it anymore.
    CUSTOM
}
