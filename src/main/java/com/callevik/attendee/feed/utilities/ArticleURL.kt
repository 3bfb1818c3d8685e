package com.callevik.attendee.feed.utilities

enum class ArticleURL(val url: String) {
    /**
     * The two %s slots are filled in order, first the domain suffix after "callevik" and then
     * the language code.
     */
    COVID_TICKET_ARTICLE_URL("https://www.callevik%s/support/articleredirect?anum=41690&lg=%s")
}
