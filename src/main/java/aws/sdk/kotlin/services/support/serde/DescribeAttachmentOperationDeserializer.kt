/*
 * Turns a DescribeAttachment HTTP result into a DescribeAttachmentResponse. A non-success status
 * goes to throwDescribeAttachmentError, which returns Nothing and so always throws. Otherwise any
 * body is parsed into a fresh builder.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeAttachmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeAttachmentOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAttachmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAttachmentResponse {
        if (!call.response.status.isSuccess()) throwDescribeAttachmentError(context, call, payload)

        val builder = DescribeAttachmentResponse.Builder()

        // A null payload leaves the builder unset rather than failing, and correctErrors still
        // runs before build on both paths.
        if (payload != null) {
            deserializeDescribeAttachmentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
