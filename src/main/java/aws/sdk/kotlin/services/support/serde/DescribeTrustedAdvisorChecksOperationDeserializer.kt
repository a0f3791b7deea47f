/*
 * Produces a DescribeTrustedAdvisorChecksResponse from a finished HTTP call, sending any
 * non-success status down the error path before a builder is made.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeTrustedAdvisorChecksOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrustedAdvisorChecksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrustedAdvisorChecksResponse {
        val response = call.response
        // throwDescribeTrustedAdvisorChecksError returns Nothing, so a failed status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwDescribeTrustedAdvisorChecksError(context, call, payload)

        val builder = DescribeTrustedAdvisorChecksResponse.Builder()
        // With no payload, the response is built with no fields filled from the body.
        if (payload != null) {
            deserializeDescribeTrustedAdvisorChecksOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
