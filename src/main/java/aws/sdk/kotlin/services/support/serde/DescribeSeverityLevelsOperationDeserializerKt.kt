/*
 * Holds the error mapping and the body parser that DescribeSeverityLevelsOperationDeserializer
 * calls. On failure, the error code is read from the headers and payload and mapped to a modeled
 * exception, with SupportException as the fallback; AWS error metadata is attached before
 * throwing. On success, the JSON body is walked field by field and the severityLevels array is
 * filled into the builder.
 */
@file:JvmName("DescribeSeverityLevelsOperationDeserializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeSeverityLevelsResponse
import aws.sdk.kotlin.services.support.model.SeverityLevel
import aws.sdk.kotlin.services.support.model.SupportException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeSeverityLevelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is bound to a copy of the response, so later readers such as the error
    // deserializers can read the body that was already consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The original headers and payload are parsed to find the error code and message.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still surfaces as a SupportException, with the
        // parse failure as its cause and no error details in its metadata.
        val exception = SupportException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Only the code "InternalServerError" has its own exception type here; any other code,
    // including an unknown one, becomes a SupportException carrying the service's message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }

    // Metadata is set on the wrapped response so the exception keeps the buffered body together
    // with the parsed code and message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills only builder.severityLevels; the builder is filled in place and nothing is returned.
 */
internal fun deserializeDescribeSeverityLevelsOperationBody(builder: DescribeSeverityLevelsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SEVERITYLEVELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("severityLevels"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SEVERITYLEVELS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until the object ends; JSON key order does not matter.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each array element is parsed by deserializeSeverityLevelDocument into a
                // SeverityLevel; an array [x, null, y] yields a two-element list.
                SEVERITYLEVELS_DESCRIPTOR.index -> builder.severityLevels =
                    deserializer.deserializeList(SEVERITYLEVELS_DESCRIPTOR) {
                        val col0 = mutableListOf<SeverityLevel>()
                        while (hasNextElement()) {
                            // null list entries are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeSeverityLevelDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means no fields remain, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
