/*
 * Parses one JSON attachment object into an Attachment, taking data as binary and fileName as a
 * string while skipping other keys. The builder collects values as keys arrive in any order, then
 * correctErrors runs before build returns the model.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.Attachment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAttachmentDocument(deserializer: Deserializer): Attachment {
    val builder = Attachment.Builder()
    // Blob kind marks data as binary content rather than text, which matches the
    // deserializeByteArray call below.
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data"))
    val FILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
        field(FILENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The JSON text is base64; the bytes are decoded by the deserializer.
                DATA_DESCRIPTOR.index -> builder.data = deserializeByteArray()
                FILENAME_DESCRIPTOR.index -> builder.fileName = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the JSON leave their builder fields unset when this runs.
    builder.correctErrors()
    return builder.build()
}
