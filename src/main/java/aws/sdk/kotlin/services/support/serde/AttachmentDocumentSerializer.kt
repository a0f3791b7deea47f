/*
 * Writes one Attachment as a JSON object into the caller's Serializer. The "fileName" and "data"
 * members are each written only when their property is non-null.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.Attachment
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAttachmentDocument(serializer: Serializer, input: Attachment) {
    // The descriptors are rebuilt on every call. The same instances registered in the object
    // descriptor must be passed to field() below, so that each value is written under its key.
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data"))
    val FILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileName"))
    val attachmentDocumentDescriptor = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
        field(FILENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(attachmentDocumentDescriptor) {
        // Null properties are left out rather than written as JSON null. If both are null, the
        // struct is written with no members.
        input.fileName?.let { field(FILENAME_DESCRIPTOR, it) }
        input.data?.let { field(DATA_DESCRIPTOR, it) }
    }
}
