/*
 * Turns an error response body into an AttachmentIdNotFound value. deserialize creates a builder,
 * passes a non-null payload to the private JSON helper that fills in message, and then calls
 * correctErrors and build, in that order.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentIdNotFound
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AttachmentIdNotFoundDeserializer : HttpDeserializer.NonStreaming<AttachmentIdNotFound> {
    /**
     * The context and call arguments are not read. A null payload skips parsing, so the value is
     * built from an untouched builder.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentIdNotFound {
        val builder = AttachmentIdNotFound.Builder()
        if (payload != null) deserializeAttachmentIdNotFoundError(builder, payload)
        // Called only after parsing, so it sees whatever fields the payload set.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeAttachmentIdNotFoundError(builder: AttachmentIdNotFound.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AttachmentIdNotFoundMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val AttachmentIdNotFoundDescriptor = SdkObjectDescriptor.build {
        field(AttachmentIdNotFoundMessageDescriptor)
    }
    deserializer.deserializeStruct(AttachmentIdNotFoundDescriptor) {
        // findNextFieldIndex gives the next known key's index, or null at the end of the object.
        // For {"message":"m","x":1}, message becomes "m", skipValue consumes x, and null ends the
        // loop. A repeated "message" key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AttachmentIdNotFoundMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
