// Stand-in for the uni-app x network module, which no registry serves: real HTTP with the JDK's HttpClient off the UI
// thread. A reply calls success (data parsed from JSON), a connection error or timeout calls fail, complete follows
// either; the callbacks run on the console device's UI loop.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.runtime.UniNativeApp
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

class RequestOptions<T>(
    val url: String, val data: Any? = null, val header: UTSJSONObject? = null, val method: String? = "GET",
    val timeout: Number? = 60000, val success: ((RequestSuccess<T>) -> Unit)? = null,
    val fail: ((RequestFail) -> Unit)? = null, val complete: ((Any?) -> Unit)? = null
)
class RequestSuccess<T>(val data: T?, val statusCode: Number)
class RequestFail(val errMsg: String)

private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

@Suppress("UNCHECKED_CAST")
fun <T> request(options: RequestOptions<T>) {
    val device = UniNativeApp.current!!
    val body = when (val data = options.data) { null -> ""; is String -> data; else -> JSON.stringify(data) }
    val builder = HttpRequest.newBuilder(URI.create(options.url)).timeout(Duration.ofMillis((options.timeout ?: 60000).toLong()))
        .method(options.method ?: "GET", HttpRequest.BodyPublishers.ofString(body))
    options.header?.forEach { (name, value) -> builder.header(name, value.toString()) }
    device.inFlight++
    client.sendAsync(builder.build(), HttpResponse.BodyHandlers.ofString()).whenComplete { response, error ->
        device.post {
            device.inFlight--
            val result: Any = if (error == null) {
                RequestSuccess(JSON.parseValue(response.body()) as T?, response.statusCode()).also { options.success?.invoke(it) }
            } else {
                RequestFail("request:fail " + (error.cause ?: error)).also { options.fail?.invoke(it) }
            }
            options.complete?.invoke(result)
        }
    }
}
