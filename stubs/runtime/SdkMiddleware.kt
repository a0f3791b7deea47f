// Stand-in for the SDK runtime's middleware package, written from this project's calls: the
// invocation id, recursion detection and user agent headers.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/**
 * Gives every attempt of one operation the same `amz-sdk-invocation-id`.
 */
public class AwsRetryHeaderMiddleware : ModifyRequestMiddleware {
    private val invocationId = UUID.randomUUID().toString()

    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["amz-sdk-invocation-id"] = invocationId
    }
}

/**
 * Inside a function runtime that set a trace id, passes it on in `X-Amzn-Trace-Id`.
 */
public class RecursionDetection : ModifyRequestMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val traceId = System.getenv("_X_AMZN_TRACE_ID")
        if (System.getenv("AWS_LAMBDA_FUNCTION_NAME") != null && traceId != null) request.headers.setMissing("X-Amzn-Trace-Id", traceId)
    }
}

public class UserAgent(private val metadata: AwsUserAgentMetadata) : ModifyRequestMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
        request.headers["x-amz-user-agent"] = metadata.userAgent
    }
}
