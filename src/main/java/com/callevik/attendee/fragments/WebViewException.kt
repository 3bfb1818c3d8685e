/*
 * Throwable holding a web-view error's original message, URL and user agent, with `message`
 * joining all three on separate lines.
 */
package com.callevik.attendee.fragments

class WebViewException(val orgMessage: String?, val url: String?,
                       val userAgent: String?, throwable: Throwable?) : Throwable(orgMessage, throwable) {
    override val message: String
        get() {
            return """
            $orgMessage    
            url : ${url}
            user agent : ${userAgent}
            """
        }

}
