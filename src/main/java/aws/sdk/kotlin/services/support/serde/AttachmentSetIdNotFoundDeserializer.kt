/*
 * Produces an AttachmentSetIdNotFound value from an error response. deserialize makes a builder
 * and hands a non-null payload to the private JSON reader, which sets message. It then calls
 * correctErrors and build. The helper only writes into the builder it is given and returns
 * nothing.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentSetIdNotFound
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AttachmentSetIdNotFoundDeserializer : HttpDeserializer.NonStreaming<AttachmentSetIdNotFound> {
    /**
     * A null payload is never parsed, so the result carries no message. The context and call
     * parameters are unused.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentSetIdNotFound {
        val builder = AttachmentSetIdNotFound.Builder()
        if (payload != null) deserializeAttachmentSetIdNotFoundError(builder, payload)
        // Ordered after parsing so that it sees the fields the payload supplied.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeAttachmentSetIdNotFoundError(builder: AttachmentSetIdNotFound.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AttachmentSetIdNotFoundMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val AttachmentSetIdNotFoundDescriptor = SdkObjectDescriptor.build {
        field(AttachmentSetIdNotFoundMessageDescriptor)
    }
    deserializer.deserializeStruct(AttachmentSetIdNotFoundDescriptor) {
        loop@while (true) {
            // Each pass reads one key. A match on the message descriptor's index reads a string,
            // null ends the scan, and any other index is passed over with skipValue. An empty
            // object {} returns null at once and leaves message unset.
            when (findNextFieldIndex()) {
                AttachmentSetIdNotFoundMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
