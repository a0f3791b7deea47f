/*
 * Turns the HTTP response of DescribeSupportedLanguages into a DescribeSupportedLanguagesResponse,
 * or throws. The class checks the status first; on failure the private error function parses the
 * error code and maps it to a modeled exception, attaching AWS error metadata. On success the
 * private body parser fills supportedLanguages into the builder, after which correctErrors and
 * build run in that order. Both helpers are private to this file, unlike the internal helpers of
 * the severity levels operation.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeSupportedLanguagesResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.sdk.kotlin.services.support.model.SupportedLanguage
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeSupportedLanguagesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeSupportedLanguagesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeSupportedLanguagesResponse {
        val response = call.response
        // The error path returns Nothing, so the builder below is only reached for successful
        // responses.
        if (!response.status.isSuccess()) {
            throwDescribeSupportedLanguagesError(context, call, payload)
        }
        val builder = DescribeSupportedLanguagesResponse.Builder()
        // With no payload the response is built from builder defaults alone.
        if (payload != null) {
            deserializeDescribeSupportedLanguagesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

// Maps the error code of a failed response to the matching modeled exception
private fun throwDescribeSupportedLanguagesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response copy holds the buffered payload so the specific error deserializers can read
    // the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Error code and message come from the headers and payload of the original response.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself is unreadable, a SupportException wraps the parse failure, and
        // no parsed details are attached.
        val e = SupportException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Two codes map to their own exception types here, "InternalServerError" and
    // "ThrottlingException"; every other code falls back to a SupportException with the service's
    // message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }
    // The metadata carries the buffered response and the parsed code and message, so callers can
    // inspect both after catching.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Writes into the caller's builder in place; only supportedLanguages is read, and every other key
 * is skipped.
 */
private fun deserializeDescribeSupportedLanguagesOperationBody(builder: DescribeSupportedLanguagesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SUPPORTEDLANGUAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedLanguages"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUPPORTEDLANGUAGES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are consumed until findNextFieldIndex reports the end, so key order in the JSON
        // is irrelevant.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SUPPORTEDLANGUAGES_DESCRIPTOR.index -> builder.supportedLanguages =
                    deserializer.deserializeList(SUPPORTEDLANGUAGES_DESCRIPTOR) {
                        val col0 = mutableListOf<SupportedLanguage>()
                        while (hasNextElement()) {
                            // A null element is read and dropped, so [a, null, b] becomes a list
                            // of two SupportedLanguage values from
                            // deserializeSupportedLanguageDocument.
                            val el0 = if (nextHasValue()) { deserializeSupportedLanguageDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // No field left means the object is done and the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
