// Stand-in for the runtime library's http package, written from this project's calls: requests and
// responses, their headers and bodies, and an engine that sends them through the JDK's HttpClient.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.net.URI
import java.util.TreeMap

public enum class HttpMethod { GET, POST }

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case.
 */
public class Headers {
    private val values = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]?.firstOrNull()

    public operator fun set(name: String, value: String) {
        values[name] = mutableListOf(value)
    }

    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name !in values) set(name, value)
    }

    public fun entries(): Map<String, List<String>> = values
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public fun toByteArrayOrNull(): ByteArray? = (this as? Bytes)?.bytes

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)

public interface HttpClientEngine : AutoCloseable {
    public suspend fun roundTrip(request: HttpRequestBuilder): HttpResponse
}

/**
 * Sends each request with the JDK's HttpClient over HTTP/1.1. Once closed it refuses further calls.
 */
public class JdkHttpClientEngine : HttpClientEngine {
    private val client = java.net.http.HttpClient.newBuilder().version(java.net.http.HttpClient.Version.HTTP_1_1).build()

    @Volatile
    private var closed = false

    override suspend fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        check(!closed) { "The HTTP engine is closed" }
        val body = request.body.toByteArrayOrNull()
        val builder = java.net.http.HttpRequest.newBuilder(URI(request.url.toString()))
            .method(request.method.name, body?.let { java.net.http.HttpRequest.BodyPublishers.ofByteArray(it) } ?: java.net.http.HttpRequest.BodyPublishers.noBody())
        request.headers.entries().forEach { (name, values) ->
            // The JDK sets these itself and refuses them from callers.
            if (name.lowercase() !in setOf("host", "content-length", "connection", "expect", "upgrade")) values.forEach { builder.header(name, it) }
        }
        val response = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        response.headers().map().forEach { (name, values) -> values.forEach { headers.append(name, it) } }
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body()))
    }

    override fun close() {
        closed = true
    }
}

public class SdkHttpClient(public val engine: HttpClientEngine) {
    public suspend fun call(request: HttpRequestBuilder): HttpCall = HttpCall(request, engine.roundTrip(request))
}
