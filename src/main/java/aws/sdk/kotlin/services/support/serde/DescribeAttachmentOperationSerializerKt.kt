/*
 * Encodes a DescribeAttachmentRequest as a JSON object with a single "attachmentId" member and
 * returns the finished bytes. The field descriptor is built on each call and then written through
 * the serializer's struct writer.
 */
@file:JvmName("DescribeAttachmentOperationSerializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeAttachmentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeAttachmentOperationBody(context: ExecutionContext, input: DescribeAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null attachmentId is left out of the object rather than written as a JSON null, so
        // such a request produces an object with no members.
        input.attachmentId?.let { field(ATTACHMENTID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
