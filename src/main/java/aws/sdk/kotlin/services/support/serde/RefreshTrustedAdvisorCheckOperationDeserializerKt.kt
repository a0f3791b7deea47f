/*
 * Holds the two readers behind RefreshTrustedAdvisorCheckOperationDeserializer.
 * throwRefreshTrustedAdvisorCheckError turns a failed response into a thrown exception: it reads
 * the error code and message from headers and payload, picks the exception type by code, attaches
 * error metadata and throws. deserializeRefreshTrustedAdvisorCheckOperationBody fills the response
 * builder's status from a successful JSON body.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

internal fun throwRefreshTrustedAdvisorCheckError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back as the response body. The copied call that carries it is what the
    // typed error deserializer and the parse-failure metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, the thrown SupportException keeps the parse exception as
    // its cause and gets metadata with no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // Only InternalServerError maps to a specific type; any other code becomes a SupportException
    // with just the server's message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }

    // Metadata is attached in both branches, so the thrown exception carries the response and the
    // parsed code and message whichever type was chosen.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeRefreshTrustedAdvisorCheckOperationBody(builder: RefreshTrustedAdvisorCheckResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Kind Struct marks status as a nested JSON object rather than a scalar; these descriptors are
    // rebuilt on each call.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown members are skipped, and the loop ends only when no fields remain.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested status object is read by its own deserializer on the same
                // JsonDeserializer, which continues from the current position.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeTrustedAdvisorCheckRefreshStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
