/*
 * Serializes a DescribeTrustedAdvisorChecksRequest into a POST to "/" that carries the bytes of
 * serializeDescribeTrustedAdvisorChecksOperationBody, and returns the request for later steps to
 * complete.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeTrustedAdvisorChecksOperationSerializer : HttpSerializer.NonStreaming<DescribeTrustedAdvisorChecksRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeTrustedAdvisorChecksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        builder.body = HttpBody.fromBytes(serializeDescribeTrustedAdvisorChecksOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present alone; on this fresh builder
            // there is none, so the JSON 1.1 type is set whenever the body is not Empty.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
