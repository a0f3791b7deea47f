/*
 * Builds an AttachmentLimitExceeded value from an error response. A non-null JSON payload is first
 * parsed into the builder's message field by the private helper. correctErrors then runs on the
 * builder before build produces the result, so parsing must finish before either call.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AttachmentLimitExceededDeserializer : HttpDeserializer.NonStreaming<AttachmentLimitExceeded> {
    /**
     * Only the payload argument is used. When it is null, no JSON is read and message stays unset.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentLimitExceeded {
        val builder = AttachmentLimitExceeded.Builder()
        if (payload != null) deserializeAttachmentLimitExceededError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeAttachmentLimitExceededError(builder: AttachmentLimitExceeded.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only "message" has a descriptor, so every other key in the body counts as unknown.
    val AttachmentLimitExceededMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val AttachmentLimitExceededDescriptor = SdkObjectDescriptor.build {
        field(AttachmentLimitExceededMessageDescriptor)
    }
    deserializer.deserializeStruct(AttachmentLimitExceededDescriptor) {
        loop@while (true) {
            // Unknown keys go to skipValue, which consumes their whole value so the next key is
            // read from the right position. For {"a":[1,2],"message":"m"}, the array is skipped
            // and message is set to "m". A null index means the object has closed.
            when (findNextFieldIndex()) {
                AttachmentLimitExceededMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
