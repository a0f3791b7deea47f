package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CreateCaseResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateCaseOperationDeserializer : HttpDeserializer.NonStreaming<CreateCaseResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCaseResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwCreateCaseError returns Nothing.
        if (!call.response.status.isSuccess()) throwCreateCaseError(context, call, payload)

        val builder = CreateCaseResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeCreateCaseOperationBody(builder, payload)
        }

        // Runs even when no body was read.
        builder.correctErrors()

        return builder.build()
    }
}
