/*
 * Builds the HTTP request for the add-attachments-to-set operation: a POST to the root path whose
 * body is the JSON bytes from the body serializer.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddAttachmentsToSetOperationSerializer : HttpSerializer.NonStreaming<AddAttachmentsToSetRequest> {
    override fun serialize(context: ExecutionContext, input: AddAttachmentsToSetRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        val payload = serializeAddAttachmentsToSetOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is not Empty and the header is not already
        // present, so a value set elsewhere is kept.
        if (this.body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
