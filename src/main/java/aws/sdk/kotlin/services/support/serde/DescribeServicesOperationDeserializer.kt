package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeServicesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeServicesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeServicesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeServicesResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwDescribeServicesError returns Nothing.
        if (!call.response.status.isSuccess()) throwDescribeServicesError(context, call, payload)

        val builder = DescribeServicesResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeDescribeServicesOperationBody(builder, payload)
        }

        // Runs even when no body was read.
        builder.correctErrors()

        return builder.build()
    }
}
