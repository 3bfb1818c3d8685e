package com.callevik.attendee.adapters.holders.common

/**
 * Holds the various Callevik Article Placeholders for WebView Things
 */
enum class ArticleURL(val url: String) {
    /**
     * Both %s slots are filled in order: first the locale TLD, then the language code.
     */
    COVID_TICKET_ARTICLE_URL("https://www.callevik%s/support/articleredirect?anum=41690&lg=%s"),
    COVID_FEED_ARTICLE_URL("https://www.callevik%s/l/coronavirus-resources-event-attendees/?lg=%s")
}
