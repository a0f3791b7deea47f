package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RefreshTrustedAdvisorCheckOperationDeserializer : HttpDeserializer.NonStreaming<RefreshTrustedAdvisorCheckResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RefreshTrustedAdvisorCheckResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwRefreshTrustedAdvisorCheckError returns Nothing.
        if (!call.response.status.isSuccess()) throwRefreshTrustedAdvisorCheckError(context, call, payload)

        val builder = RefreshTrustedAdvisorCheckResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeRefreshTrustedAdvisorCheckOperationBody(builder, payload)
        }

        // Runs even when no body was read.
        builder.correctErrors()

        return builder.build()
    }
}
