/*
 * Reads an AttachmentSetSizeLimitExceeded error body from JSON into its builder. The JvmName
 * annotation fixes the name of the JVM class that holds this top-level function.
 */
@file:JvmName("AttachmentSetSizeLimitExceededDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentSetSizeLimitExceeded
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Fills only the message field; any other JSON members are skipped.
 */
internal fun deserializeAttachmentSetSizeLimitExceededError(builder: AttachmentSetSizeLimitExceeded.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The only known member is the JSON string "message".
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading continues until findNextFieldIndex reports no further members.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // For example, {"message":"too large","size":9} sets message to "too large" and
                // skips "size". If "message" appears twice, the later value overwrites the earlier
                // one.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
