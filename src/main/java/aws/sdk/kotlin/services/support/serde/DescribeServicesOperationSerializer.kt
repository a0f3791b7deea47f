/*
 * Builds the HTTP request for the DescribeServices operation: a POST to the root path whose body
 * is the JSON bytes returned by serializeDescribeServicesOperationBody. The Content-Type header is
 * only added when the body is not HttpBody.Empty, and setMissing leaves any Content-Type already
 * present on the builder in place.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeServicesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeServicesOperationSerializer : HttpSerializer.NonStreaming<DescribeServicesRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DescribeServicesRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeDescribeServicesOperationBody(context, input))
        // The header is tied to the body, so a request with no body carries no JSON media type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
