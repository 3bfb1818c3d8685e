/*
 * Carries a page's JavaScript error details in a Throwable whose message lists the text, line,
 * source, URL and user agent.
 */
package com.callevik.integrations.checkout

class JavascriptException(url: String?, userAgent: String?, lineNum: Int?, errorMessage: String?, src: String?) : Throwable(errorMessage) {
    override val message = """
                $errorMessage
                Line : $lineNum 
                source file : $src
                url :  $url
                user agent : $userAgent
            """

    companion object
}
