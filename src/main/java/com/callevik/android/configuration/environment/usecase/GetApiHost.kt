package com.callevik.android.configuration.environment.usecase

class GetApiHost(private val getHost: GetHost) {
    operator fun invoke(): String {
        with(getHost.invoke()) {
            return "https://www.${this}api.com"
        }
    }
}
