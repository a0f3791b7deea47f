/*
 * Turns a failed CreateCase HTTP response into a thrown exception, and reads the caseId out of a
 * successful JSON response body. throwCreateCaseError first parses the error envelope. It then
 * picks a deserializer for the error code and attaches the envelope and response as metadata.
 * deserializeCreateCaseOperationBody fills a response builder that the caller owns and builds
 * later.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CreateCaseResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwCreateCaseError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The payload bytes have already been read, so the response is rewrapped with them and the
    // call is copied, so that each per-code deserializer given wrappedCall can read the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the headers or body cannot be parsed as an error, the parse exception is kept as the
    // cause and the metadata gets null error details, since no code or message is known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Every branch throws, which is what lets the function return Nothing; an unlisted or absent
    // code falls through to a generic SupportException that carries the parsed message.
    when (errorDetails.code) {
        "InternalServerError" -> throw InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "AttachmentSetIdNotFound" -> throw AttachmentSetIdNotFoundDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "CaseCreationLimitExceeded" -> throw CaseCreationLimitExceededDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "AttachmentSetExpired" -> throw AttachmentSetExpiredDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        else -> {
            throw SupportException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
    }
}

internal fun deserializeCreateCaseOperationBody(builder: CreateCaseResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CASEID_DESCRIPTOR)
    }

    // Reads until findNextFieldIndex returns null at the end of the object; unknown keys are
    // skipped, and a missing caseId leaves the builder's value unchanged.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                CASEID_DESCRIPTOR.index -> builder.caseId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
