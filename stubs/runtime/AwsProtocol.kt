// Stand-in for the runtime library's awsprotocol package, written from this project's calls: the
// error details read from a failed response and the metadata they leave on the thrown exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public object AwsAttributes {
    public val Region: AttributeKey<String> = AttributeKey("AwsRegion")
}

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/**
 * The same response with [payload] as its body, for readers that come after the body was consumed.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))

public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    sdkErrorMetadata.protocolResponse = response
    sdkErrorMetadata.requestId = errorDetails?.requestId ?: response.headers["X-Amzn-RequestId"]
    sdkErrorMetadata.errorCode = errorDetails?.code
    sdkErrorMetadata.errorMessage = errorDetails?.message
}

@JvmName("setAseErrorMetadataOf")
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.setAseErrorMetadata(response, errorDetails)
}
