/*
 * Turns a DescribeTrustedAdvisorChecks HTTP response into either a thrown exception or a filled
 * response builder. On the error path, the error code and message are read from the headers and
 * payload, a typed exception is chosen for known codes, and response metadata is attached before
 * throwing. The body path walks one JSON object and fills builder.checks, decoding each element
 * with deserializeTrustedAdvisorCheckDescriptionDocument.
 */
@file:JvmName("DescribeTrustedAdvisorChecksOperationDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckDescription
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeTrustedAdvisorChecksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back as the response body, so the typed exception deserializers
    // can read them through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error payload itself cannot be parsed, a generic SupportException is thrown, with
        // the parse failure as its cause.
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response) }
    }

    // InternalServerError and ThrottlingException map to their own deserializers; every other code
    // falls back to a SupportException with the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDescribeTrustedAdvisorChecksOperationBody(
    builder: DescribeTrustedAdvisorChecksResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)

    val CHECKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("checks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHECKS_DESCRIPTOR.index -> builder.checks = deserializer.deserializeList(CHECKS_DESCRIPTOR) {
                    val col0 = mutableListOf<TrustedAdvisorCheckDescription>()
                    while (hasNextElement()) {
                        // Null list entries are read and discarded, so [c1, null, c2] becomes a
                        // list of two descriptions.
                        if (nextHasValue()) {
                            val el0 = deserializeTrustedAdvisorCheckDescriptionDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // findNextFieldIndex returns null once the object ends; any field other than
                // checks is skipped with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
