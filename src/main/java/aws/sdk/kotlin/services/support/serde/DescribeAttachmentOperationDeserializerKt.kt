/*
 * Holds the two parsing paths for DescribeAttachment responses. throwDescribeAttachmentError reads
 * the error details from the headers and body and picks the deserializer that matches the error
 * code, or falls back to a generic SupportException. It then attaches error metadata and throws.
 * deserializeDescribeAttachmentOperationBody fills the response builder from a successful JSON
 * body.
 */
@file:JvmName("DescribeAttachmentOperationDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeAttachmentResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeAttachmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back into the response and the call is copied, so the per-error
    // deserializers and the metadata see a response that still carries the body already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SupportException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Dispatches on the error code string. For example, "AttachmentIdNotFound" goes to
    // AttachmentIdNotFoundDeserializer, and any code with no branch becomes a SupportException
    // carrying only the parsed message.
    val ex: SupportException = when (errorDetails.code) {
        "InternalServerError" -> {
            InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        }
        "DescribeAttachmentLimitExceeded" -> {
            DescribeAttachmentLimitExceededDeserializer().deserialize(context, wrappedCall, payload)
        }
        "AttachmentIdNotFound" -> {
            AttachmentIdNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        }
        else -> {
            // fallback to a generic API exception
            SupportException(errorDetails.message)
        }
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeDescribeAttachmentOperationBody(builder: DescribeAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("attachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The attachment member is a nested struct, decoded by
                // deserializeAttachmentDocument on the same deserializer. Keys other than
                // "attachment" are skipped.
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
