// Stand-in for the runtime library's root package, written from this project's calls: the DSL marker
// on model builders and the base of every service exception.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

@DslMarker
public annotation class SdkDsl

/**
 * Base of the errors a service answers with. [sdkErrorMetadata] is filled once the response is read.
 */
public open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public class ErrorMetadata {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var requestId: String? = null
        public var protocolResponse: HttpResponse? = null
    }

    public val sdkErrorMetadata: ErrorMetadata = ErrorMetadata()
}
