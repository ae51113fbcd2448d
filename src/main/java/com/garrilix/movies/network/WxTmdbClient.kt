package com.garrilix.movies.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WxTmdbClient {
    private val client = OkHttpClient()

    /**
     * The address is read at each use from the system property tmdb.base.url, which points the app
     * at another server.
     */
    val api: WxTmdbApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty("tmdb.base.url", "https://api.themoviedb.org/3/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WxTmdbApi::class.java)
}
