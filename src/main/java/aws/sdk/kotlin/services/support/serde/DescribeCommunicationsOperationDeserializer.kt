/*
 * Turns the HTTP response of a DescribeCommunications call into either a
 * DescribeCommunicationsResponse or a thrown exception. deserialize checks the status first, and a
 * failure goes to throwDescribeCommunicationsError, which reads the error code, picks an
 * exception, attaches metadata and throws. On success
 * deserializeDescribeCommunicationsOperationBody fills the builder from the JSON object, and only
 * then are correctErrors and build called.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCommunicationsResponse
import aws.sdk.kotlin.services.support.model.SupportException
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

internal class DescribeCommunicationsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeCommunicationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeCommunicationsResponse {
        // Any non-success status throws here and never reaches the builder, since
        // throwDescribeCommunicationsError returns Nothing.
        if (!call.response.status.isSuccess()) throwDescribeCommunicationsError(context, call, payload)

        val builder = DescribeCommunicationsResponse.Builder()
        // With no payload, every response field stays unset.
        if (payload != null) {
            deserializeDescribeCommunicationsOperationBody(builder, payload)
        }

        // Called after the body has been read, so it works on whatever fields the payload set or
        // left unset.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwDescribeCommunicationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and the metadata get a call whose response carries the payload bytes
    // already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse exception becomes the cause of a generic
        // SupportException, and metadata is attached with no error details.
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Only two codes get a specific exception; any other code yields a generic SupportException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "CaseIdNotFound" -> CaseIdNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> {
            SupportException(errorDetails.message)
        }
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeCommunicationsOperationBody(builder: DescribeCommunicationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val COMMUNICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("communications"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMUNICATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads one top-level key per turn until findNextFieldIndex returns null at the end of the
        // object; keys other than the two registered ones are skipped, so extra fields in the
        // response do not fail parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                COMMUNICATIONS_DESCRIPTOR.index -> builder.communications = buildList {
                    deserializer.deserializeList(COMMUNICATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON nulls in the array are consumed and dropped: [c1, null, c2]
                            // gives a list of two, and an empty array still sets communications to
                            // an empty list.
                            val el0 = if (nextHasValue()) {
                                deserializeCommunicationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) add(el0)
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
