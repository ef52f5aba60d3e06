/*
 * Lazily builds and caches two Retrofit implementations of API, each with its own OkHttp client:
 * one for the main web service and one for a second base address. The first call to each getter
 * builds its instance, and every later call returns that same object, so timeouts, logging and
 * converters are fixed once it is created.
 */
package com.mivovo.mitra.retrofit

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {
        /**
         * Retrofit requires a base URL that ends in '/', because relative paths such as login are
         * appended after the last slash. The override read in getInstance must end with one too.
         */
        private const val BASE_URL = "https://portal.example/Webservices/"
        private const val TRANSLATED_BASE_URL = "https://172.16.1.70:5000/"

        private var api: API? = null
        private var translatedApi: API? = null


        fun getInstance(): API {
            // The instance is built once and reused, so every call shares this OkHttp client and
            // its connection pool.
            if (api == null) {
                // logs request and response headers; bodies carry passwords and OTPs
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.HEADERS

                // lenient Gson tolerates malformed JSON from the server
                val gson = GsonBuilder().setLenient().create()
                // The 90-second connect and read timeouts apply to every call, including downloads
                // through downloadFileWithDynamicUrlSync.
                val client: OkHttpClient =
                    OkHttpClient.Builder().connectTimeout(90, TimeUnit.SECONDS)
                        .addInterceptor(logging).readTimeout(90, TimeUnit.SECONDS).build()

                // When the system property mitra.base_url is set, it replaces BASE_URL. The
                // executor posts each enqueue callback to the main looper, so callbacks run on the
                // main thread.
                api = Retrofit.Builder()
                    .baseUrl(System.getProperty("mitra.base_url", BASE_URL)).client(client)
                    .callbackExecutor(Executor { Handler(Looper.getMainLooper()).post(it) })
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build().create(API::class.java)
            }
            return api!!
        }


        //for translated api -----[START]
        fun getTranslatedInstance(): API {
            if (translatedApi == null) {
                val logging = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.HEADERS
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build()

                // Uses a default Gson rather than the lenient one from getInstance, and sets no
                // callback executor of its own. Parsing here is strict, and callbacks use
                // Retrofit's default executor.
                translatedApi = Retrofit.Builder()
                    .baseUrl(TRANSLATED_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(API::class.java)
            }
            return translatedApi!!
        }
        //for translated api -----[END]

    }

}
