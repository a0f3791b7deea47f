/*
 * Turns a DescribeTrustedAdvisorCheckResult HTTP call into its response. Error statuses go to
 * throwDescribeTrustedAdvisorCheckResultError. Success bodies go to
 * deserializeDescribeTrustedAdvisorCheckResultOperationBody, and then the builder is corrected and
 * built.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckResultResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeTrustedAdvisorCheckResultOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrustedAdvisorCheckResultResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrustedAdvisorCheckResultResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwDescribeTrustedAdvisorCheckResultError returns Nothing.
        if (!call.response.status.isSuccess()) throwDescribeTrustedAdvisorCheckResultError(context, call, payload)

        val builder = DescribeTrustedAdvisorCheckResultResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeDescribeTrustedAdvisorCheckResultOperationBody(builder, payload)
        }

        // correctErrors runs on both the payload and the no-payload paths, before build.
        builder.correctErrors()

        return builder.build()
    }
}
