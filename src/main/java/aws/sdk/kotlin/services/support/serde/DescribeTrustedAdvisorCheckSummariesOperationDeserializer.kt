/*
 * Turns a finished call into a DescribeTrustedAdvisorCheckSummariesResponse. A failed status goes
 * to throwDescribeTrustedAdvisorCheckSummariesError; otherwise
 * deserializeDescribeTrustedAdvisorCheckSummariesOperationBody fills a fresh builder from the
 * payload, then correctErrors runs and the builder is built.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeTrustedAdvisorCheckSummariesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrustedAdvisorCheckSummariesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrustedAdvisorCheckSummariesResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwDescribeTrustedAdvisorCheckSummariesError returns Nothing.
        if (!call.response.status.isSuccess()) throwDescribeTrustedAdvisorCheckSummariesError(context, call, payload)

        val builder = DescribeTrustedAdvisorCheckSummariesResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeDescribeTrustedAdvisorCheckSummariesOperationBody(builder, payload)
        }

        // correctErrors runs on every successful path, including a null payload, and only after
        // the body has been read, so it sees the fields as parsed.
        builder.correctErrors()

        return builder.build()
    }
}
