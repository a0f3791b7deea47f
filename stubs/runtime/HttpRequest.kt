// Stand-in for the runtime library's http.request package, written from this project's calls: the
// request a serializer builds and the middleware, signer and engine complete.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import java.net.URI

public class UrlBuilder {
    public class Path {
        public var encoded: String = "/"
    }

    public var scheme: String = "https"
    public var host: String = ""
    public var port: Int = -1
    public val path: Path = Path()

    public operator fun invoke(block: UrlBuilder.() -> Unit) {
        block()
    }

    /**
     * Takes scheme, host and port from [endpoint]; the path stays what the serializer set.
     */
    public fun setEndpoint(endpoint: String) {
        val uri = URI(endpoint)
        scheme = uri.scheme ?: throw IllegalArgumentException("Endpoint $endpoint has no scheme")
        host = uri.host ?: throw IllegalArgumentException("Endpoint $endpoint has no host")
        port = uri.port
    }

    /**
     * The Host header value: the host, with the port when one other than the scheme's default was given.
     */
    public val authority: String get() = if (port == -1 || port == (if (scheme.equals("https", ignoreCase = true)) 443 else 80)) host else "$host:$port"

    override fun toString(): String = "$scheme://$authority${path.encoded}"
}

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}
