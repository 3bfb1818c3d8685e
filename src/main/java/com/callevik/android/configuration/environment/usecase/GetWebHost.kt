package com.callevik.android.configuration.environment.usecase

class GetWebHost(private val getHost: GetHost) {
    operator fun invoke(): String {
        with(getHost.invoke()) {
            return "https://www.${this}.com"
        }
    }
}
