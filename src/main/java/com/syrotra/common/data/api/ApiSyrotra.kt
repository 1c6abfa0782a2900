package com.syrotra.common.data.api

import com.syrotra.common.R
import com.syrotra.common.presentation.Commons
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client. Each request goes to the server selected now (see baseUrl), with the stored
 * access token as a bearer token.
 */
class ApiSyrotra {

    /** The shipped default server, or another one selected or set. */
    enum class ServerType { DEFAULT, OTHER }

    companion object {
        /** A server to put first in the list, e.g. the stand-in backend on this machine. */
        const val SERVER_PROPERTY = "syrotra.server"
        private const val PREF_SERVER = "pref_selected_server"

        private val common get() = Commons.instance.commonComponent

        fun getServers(): List<String> =
            listOfNotNull(System.getProperty(SERVER_PROPERTY)) +
                common.appContext().resources.getStringArray(R.array.api_servers)

        fun baseUrl(): String =
            common.sharedPreferences().getString(PREF_SERVER, null) ?: getServers().first()

        fun getServerType() =
            if (baseUrl() == common.appContext().resources.getStringArray(R.array.api_servers).first()) ServerType.DEFAULT else ServerType.OTHER

        fun selectServer(url: String) =
            common.sharedPreferences().edit().putString(PREF_SERVER, url).apply()
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val server = HttpUrl.get(baseUrl())
            val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
            val builder = request.newBuilder().url(url)
            common.syrotraAuth().accessToken?.let { builder.header("Authorization", "Bearer $it") }
            chain.proceed(builder.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
