/*
 * Turns a DescribeTrustedAdvisorCheckSummaries HTTP response into either a thrown exception or a
 * filled response builder. On the error path, the code and message are parsed from the headers and
 * payload, and known codes go to dedicated exception deserializers. The body path walks one JSON
 * object and collects its summaries list, decoding each element with
 * deserializeTrustedAdvisorCheckSummaryDocument.
 */
@file:JvmName("DescribeTrustedAdvisorCheckSummariesOperationDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckSummary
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

internal fun throwDescribeTrustedAdvisorCheckSummariesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body arrives as payload bytes, so the response is rewrapped with them; the exception
    // deserializers below can then read it again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A payload that cannot be parsed as an error still surfaces as a SupportException, with
        // the parse failure kept as its cause and the response metadata attached.
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response) }
    }

    // Only InternalServerError and ThrottlingException get typed exceptions; any other code,
    // including an unrecognized one, becomes a plain SupportException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDescribeTrustedAdvisorCheckSummariesOperationBody(
    builder: DescribeTrustedAdvisorCheckSummariesResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)

    val SUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("summaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUMMARIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SUMMARIES_DESCRIPTOR.index -> builder.summaries = deserializer.deserializeList(SUMMARIES_DESCRIPTOR) {
                    val col0 = mutableListOf<TrustedAdvisorCheckSummary>()
                    while (hasNextElement()) {
                        // JSON nulls inside the list are consumed and dropped, so [s1, null, s2]
                        // yields a two-element list.
                        if (nextHasValue()) {
                            val el0 = deserializeTrustedAdvisorCheckSummaryDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index marks the end of the object, and fields other than summaries are
                // skipped, so unknown keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
