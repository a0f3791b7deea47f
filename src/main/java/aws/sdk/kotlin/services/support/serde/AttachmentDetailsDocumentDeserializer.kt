/*
 * Reads one JSON object into an AttachmentDetails through its builder, matching the attachmentId
 * and fileName keys to string fields and passing over any other key. Code that parses a list of
 * attachment details calls it on the shared deserializer, so it consumes exactly one object and
 * leaves the stream just after it.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAttachmentDetailsDocument(deserializer: Deserializer): AttachmentDetails {
    val builder = AttachmentDetails.Builder()
    val ATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentId"))
    val FILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTID_DESCRIPTOR)
        field(FILENAME_DESCRIPTOR)
    }

    // For {"fileName":"a.txt","extra":1}, fileName is set, extra is skipped, and attachmentId
    // stays unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ATTACHMENTID_DESCRIPTOR.index -> builder.attachmentId = deserializeString()
                FILENAME_DESCRIPTOR.index -> builder.fileName = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
