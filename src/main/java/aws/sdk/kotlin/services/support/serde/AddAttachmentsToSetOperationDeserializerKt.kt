/*
 * Holds the error reader and body reader for the add-attachments-to-set operation. The error path
 * attaches the payload to a copied call, reads the error code, and maps known codes to their own
 * exception deserializers, falling back to a generic SupportException; it throws in every branch.
 * The body path reads the attachmentSetId and expiryTime JSON fields into the response builder and
 * skips any other field.
 */
@file:JvmName("AddAttachmentsToSetOperationDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AddAttachmentsToSetResponse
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

internal fun throwAddAttachmentsToSetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The copied response carries the payload bytes, so each per-code deserializer and the
    // metadata step can read the body from the call they are given.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // An error body that cannot be parsed becomes a SupportException that keeps the parse failure
    // as its cause and still carries the response metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SupportException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response)
        throw e
    }

    // Codes match exactly, so "AttachmentSetExpired" goes to its own deserializer, while any other
    // code yields a SupportException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "AttachmentSetIdNotFound" -> AttachmentSetIdNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "AttachmentLimitExceeded" -> AttachmentLimitExceededDeserializer().deserialize(context, wrappedCall, payload)
        "AttachmentSetExpired" -> AttachmentSetExpiredDeserializer().deserialize(context, wrappedCall, payload)
        "AttachmentSetSizeLimitExceeded" -> AttachmentSetSizeLimitExceededDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so known and generic errors alike carry
    // the response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeAddAttachmentsToSetOperationBody(builder: AddAttachmentsToSetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTACHMENTSETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentSetId"))
    // expiryTime is read as a plain string, not parsed into a time value.
    val EXPIRYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("expiryTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTSETID_DESCRIPTOR)
        field(EXPIRYTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop;
            // unknown keys are skipped rather than failing the parse.
            when (findNextFieldIndex()) {
                ATTACHMENTSETID_DESCRIPTOR.index -> builder.attachmentSetId = deserializeString()
                EXPIRYTIME_DESCRIPTOR.index -> builder.expiryTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
