/*
 * Writes the add-attachments-to-set request as a JSON object holding an attachmentSetId string and
 * an attachments list, with each attachment written by serializeAttachmentDocument, and returns
 * the resulting bytes.
 */
@file:JvmName("AddAttachmentsToSetOperationSerializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAddAttachmentsToSetOperationBody(context: ExecutionContext, input: AddAttachmentsToSetRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTACHMENTSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentSetId"))
    val ATTACHMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachments"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTSETID_DESCRIPTOR)
        field(ATTACHMENTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null attachmentSetId leaves the key out of the object instead of writing null.
        input.attachmentSetId?.let { field(ATTACHMENTSETID_DESCRIPTOR, it) }
        // A null list omits the attachments key, while an empty list still writes the key with an
        // empty array.
        if (input.attachments != null) {
            listField(ATTACHMENTS_DESCRIPTOR) {
                // Elements are written in the list's own order.
                for (el0 in input.attachments) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeAttachmentDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
