/*
 * Builds an AttachmentSetSizeLimitExceeded value from an error response. Any payload is passed to
 * a parsing helper, then correctErrors and build run on the builder.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentSetSizeLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AttachmentSetSizeLimitExceededDeserializer : HttpDeserializer.NonStreaming<AttachmentSetSizeLimitExceeded> {
    /**
     * When payload is null the helper is not called, but correctErrors still runs before build.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentSetSizeLimitExceeded {
        val builder = AttachmentSetSizeLimitExceeded.Builder()
        if (payload != null) deserializeAttachmentSetSizeLimitExceededError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
