/*
 * Reads the HTTP response of DescribeTrustedAdvisorCheckRefreshStatuses into a response object.
 * deserialize checks the status first: a failure goes to the error function, which parses an error
 * code and message from the headers and payload and always throws. On success, the JSON body, when
 * present, is read field by field into a response builder, and correctErrors runs on that builder
 * before build. The error path also puts the payload back onto a copy of the call, so the modeled
 * error deserializers and the error metadata read the same bytes.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckRefreshStatusesResponse
import aws.sdk.kotlin.services.support.model.SupportException
import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus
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

class DescribeTrustedAdvisorCheckRefreshStatusesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeTrustedAdvisorCheckRefreshStatusesResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeTrustedAdvisorCheckRefreshStatusesResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so everything below runs only for a success
            // status.
            throwDescribeTrustedAdvisorCheckRefreshStatusesError(context, call, payload)
        }
        val builder = DescribeTrustedAdvisorCheckRefreshStatusesResponse.Builder()

        // With a null payload no field is read, but correctErrors and build still run on the empty
        // builder.
        if (payload != null) {
            deserializeDescribeTrustedAdvisorCheckRefreshStatusesOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

// Maps the error code of a failed response to the matching modeled exception
private fun throwDescribeTrustedAdvisorCheckRefreshStatusesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read off the response, so it is attached again here for the
    // later deserializers and metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SupportException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Any code other than the two listed, including a missing one, falls back to a generic
    // SupportException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeDescribeTrustedAdvisorCheckRefreshStatusesOperationBody(builder: DescribeTrustedAdvisorCheckRefreshStatusesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("statuses"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object, and skips
        // unknown keys rather than failing on them.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATUSES_DESCRIPTOR.index -> builder.statuses =
                    deserializer.deserializeList(STATUSES_DESCRIPTOR) {
                        val col0 = mutableListOf<TrustedAdvisorCheckRefreshStatus>()
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped, so [a, null, b] yields a list
                            // of two statuses.
                            val el0 = if (nextHasValue()) { deserializeTrustedAdvisorCheckRefreshStatusDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
