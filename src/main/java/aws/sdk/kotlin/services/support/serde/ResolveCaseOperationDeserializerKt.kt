/*
 * Holds the two ResolveCase response helpers. throwResolveCaseError maps a failed response to a
 * typed exception, and deserializeResolveCaseOperationBody fills a ResolveCaseResponse.Builder
 * from a JSON success body. ResolveCaseOperationDeserializer picks one of them by HTTP status.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.ResolveCaseResponse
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

internal fun throwResolveCaseError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the given payload bytes, and a copy of the call is made with
    // it, so the per-code deserializers and the error metadata get a call that carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body can't be parsed, a generic SupportException is thrown instead. It
        // keeps the parse failure as its cause and carries metadata from the response alone, with
        // no error details.
        throw SupportException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // The error code picks the exception type; for example, "CaseIdNotFound" goes to
    // CaseIdNotFoundDeserializer. Any unlisted code falls back to a SupportException with the
    // server's message.
    val ex = when (errorDetails.code) {
        "CaseIdNotFound" -> CaseIdNotFoundDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeResolveCaseOperationBody(builder: ResolveCaseResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val finalCaseStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("finalCaseStatus"))
    val initialCaseStatusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("initialCaseStatus"))

    val objectDescriptor = SdkObjectDescriptor.build {
        field(finalCaseStatusDescriptor)
        field(initialCaseStatusDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            // Known fields are matched by descriptor index and unknown fields are skipped. A null
            // index means the object has ended.
            when (findNextFieldIndex()) {
                finalCaseStatusDescriptor.index -> builder.finalCaseStatus = deserializeString()
                initialCaseStatusDescriptor.index -> builder.initialCaseStatus = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
