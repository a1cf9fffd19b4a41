/*
 * Sends the app's network traffic to MockWebServer instances. It rewrites the tool service's host,
 * sets remote config's baseDomain default to a meme server, builds PNG bodies and picker-style
 * image files, and queues upload answers. useToolServer replaces a Koin definition, so it needs
 * Koin started, which RunningApp does before calling it.
 */
package com.privovio.memeboard

import android.graphics.Bitmap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privovio.memeboard.di.createToolRetrofitService
import com.privovio.memeboard.model.network.ToolRetrofitService
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream

/**
 * Points the tool service, with its absolute addresses (meme warehouse, Instagram download page),
 * at [server].
 */
fun useToolServer(server: MockWebServer) {
    // Keeps path and query but swaps scheme, host and port, so even absolute addresses reach the
    // server; the scheme becomes http because MockWebServer serves plain http here.
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder()
            .scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
    // Relative paths already go to the server through this base URL; the interceptor covers the
    // absolute ones.
    val retrofit = Retrofit.Builder().baseUrl(server.url("/")).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()
    // override = true replaces the app's own ToolRetrofitService.
    loadKoinModules(module(override = true) {
        single<ToolRetrofitService> { createToolRetrofitService(retrofit) }
    })
}

/** A meme server answering for remote config's `baseDomain`. */
fun memeServer(): MockWebServer {
    val server = MockWebServer()
    // A default applies only while remote config has no fetched value for baseDomain.
    val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("baseDomain" to server.url("/").toString()))
    // The Task may finish through main-thread work, so this idles the main looper for up to about
    // 10 s, that is 100 rounds of 100 ms.
    awaitMain { defaults.takeIf { it.isComplete } }
    return server
}

fun pngResponse(color: Int = android.graphics.Color.RED): MockResponse {
    // An 8 by 8 bitmap filled with one colour.
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    // Content-Type image/png, with the compressed bytes as the body.
    return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(bytes))
}

/**
 * An image file on the phone, as a picker hands it over.
 */
fun imageOnPhone(name: String): android.net.Uri {
    // Lives in the app's cache folder; the same name overwrites the earlier file.
    val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "$name.png")
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return android.net.Uri.fromFile(file)
}

/**
 * A tool server whose uploads answer with the addresses in [urls], in turn; a null answers 500.
 */
fun uploadsAnswering(server: MockWebServer, vararg urls: String?) {
    // Queues one response per entry, in order; uploadsAnswering(s, null, "x") fails the first
    // upload with 500 and answers the second with sourceUrl x.
    urls.forEach { url ->
        server.enqueue(
            if (url == null) MockResponse().setResponseCode(500)
            else MockResponse().setBody("""{"sourceUrl":"$url"}""")
        )
    }
}
