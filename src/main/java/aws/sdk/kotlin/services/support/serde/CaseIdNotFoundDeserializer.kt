/*
 * Builds a CaseIdNotFound error from a response body. The public deserializer creates a builder,
 * lets the private reader copy the JSON "message" into it, then corrects and builds it. The error
 * handlers for AddCommunicationToCase and DescribeCases call it with their rebuilt call whenever
 * the error code is "CaseIdNotFound".
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CaseIdNotFound
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CaseIdNotFoundDeserializer : HttpDeserializer.NonStreaming<CaseIdNotFound> {
    /**
     * The HTTP status and the context are ignored, so only the payload shapes the result.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CaseIdNotFound {
        val builder = CaseIdNotFound.Builder()
        // A null payload yields an error with no message.
        if (payload != null) deserializeCaseIdNotFoundError(builder, payload)
        // correctErrors always runs before build, whether or not a payload was read.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Private, so it is reached only through CaseIdNotFoundDeserializer.
 */
private fun deserializeCaseIdNotFoundError(builder: CaseIdNotFound.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CaseIdNotFoundMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val CaseIdNotFoundDescriptor = SdkObjectDescriptor.build {
        field(CaseIdNotFoundMessageDescriptor)
    }
    deserializer.deserializeStruct(CaseIdNotFoundDescriptor) {
        loop@while (true) {
            // For example, {"message":"no case"} sets message to "no case". Any other member is
            // skipped.
            when (findNextFieldIndex()) {
                CaseIdNotFoundMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
