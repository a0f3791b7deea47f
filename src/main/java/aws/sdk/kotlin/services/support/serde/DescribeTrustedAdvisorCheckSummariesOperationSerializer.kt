/*
 * Builds the HTTP request for DescribeTrustedAdvisorCheckSummaries as a POST to the root path,
 * with the JSON from serializeDescribeTrustedAdvisorCheckSummariesOperationBody as its body.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeTrustedAdvisorCheckSummariesOperationSerializer : HttpSerializer.NonStreaming<DescribeTrustedAdvisorCheckSummariesRequest> {
    override fun serialize(context: ExecutionContext,input: DescribeTrustedAdvisorCheckSummariesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        builder.body = HttpBody.fromBytes(serializeDescribeTrustedAdvisorCheckSummariesOperationBody(context, input))
        // The awsJson1.1 content type is set only when there is a body, and setMissing keeps any
        // Content-Type that an earlier step already put on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
