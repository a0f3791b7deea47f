/*
 * Builds a DescribeAttachmentLimitExceeded error object from an HTTP call's payload.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeAttachmentLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeAttachmentLimitExceededDeserializer : HttpDeserializer.NonStreaming<DescribeAttachmentLimitExceeded> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAttachmentLimitExceeded {
        val builder = DescribeAttachmentLimitExceeded.Builder()
        
        // With no payload the body step is skipped, and the builder goes on to correctErrors and
        // build with no fields set from the response.
        if (payload != null) {
            deserializeDescribeAttachmentLimitExceededError(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
