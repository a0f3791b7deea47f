/*
 * Builds the POST request for CreateCase: the path is always the root, and the request fields go
 * as a JSON body produced by serializeCreateCaseOperationBody.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CreateCaseRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCaseOperationSerializer : HttpSerializer.NonStreaming<CreateCaseRequest> {
    override fun serialize(context: ExecutionContext, input: CreateCaseRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        val payload = serializeCreateCaseOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already set on the builder, and this check leaves the
        // header off when the body is empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
