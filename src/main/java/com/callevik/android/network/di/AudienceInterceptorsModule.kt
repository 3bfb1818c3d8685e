package com.callevik.android.network.di

import okhttp3.Interceptor

class AudienceInterceptorsModule {

    /**
     * Empty by default. These interceptors are added after the common ones on both clients.
     */
    fun provideAudienceInterceptors(): ArrayList<Interceptor> = arrayListOf()
}
