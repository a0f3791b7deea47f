/*
 * Builds the HTTP request for DescribeAttachment as a POST to the root path. Its body is the JSON
 * bytes produced by serializeDescribeAttachmentOperationBody, wrapped as an HttpBody.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeAttachmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeAttachmentOperationSerializer : HttpSerializer.NonStreaming<DescribeAttachmentRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeDescribeAttachmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is added only when the body is not empty, and setMissing keeps any value
        // already present in the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
