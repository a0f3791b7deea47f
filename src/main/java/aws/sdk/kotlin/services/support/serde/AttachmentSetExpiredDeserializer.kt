/*
 * Maps an error response onto an AttachmentSetExpired value. The public deserialize method owns
 * the builder. It lets the private helper scan a non-null JSON body for "message", then calls
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentSetExpired
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AttachmentSetExpiredDeserializer : HttpDeserializer.NonStreaming<AttachmentSetExpired> {
    /**
     * The context and call are ignored. With a null payload, the builder reaches correctErrors and
     * build unchanged.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AttachmentSetExpired {
        val builder = AttachmentSetExpired.Builder()
        if (payload != null) deserializeAttachmentSetExpiredError(builder, payload)
        builder.correctErrors()
        // Builds only after correctErrors has run on the parsed fields.
        return builder.build()
    }
}

private fun deserializeAttachmentSetExpiredError(builder: AttachmentSetExpired.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AttachmentSetExpiredMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val AttachmentSetExpiredDescriptor = SdkObjectDescriptor.build {
        field(AttachmentSetExpiredMessageDescriptor)
    }
    deserializer.deserializeStruct(AttachmentSetExpiredDescriptor) {
        loop@while (true) {
            // Loops until findNextFieldIndex returns null at the end of the object. Keys other
            // than "message" are skipped value by value. Given {"message":"a","message":"b"}, the
            // last assignment wins and message is "b".
            when (findNextFieldIndex()) {
                AttachmentSetExpiredMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
