/*
 * Builds a CaseCreationLimitExceeded error from a response body. The deserializer class creates a
 * builder, has the private reader fill the message from the JSON payload, and then corrects and
 * builds it. Neither the status nor the context is consulted.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CaseCreationLimitExceeded
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CaseCreationLimitExceededDeserializer : HttpDeserializer.NonStreaming<CaseCreationLimitExceeded> {
    /**
     * Only the payload is used. The status is not checked, so the caller must already have chosen
     * this error type.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CaseCreationLimitExceeded {
        val builder = CaseCreationLimitExceeded.Builder()
        // A null payload leaves message unset.
        if (payload != null) deserializeCaseCreationLimitExceededError(builder, payload)
        // correctErrors is called before build on both paths, including when there is no payload.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Private, so it is reached only through the deserializer class above.
 */
private fun deserializeCaseCreationLimitExceededError(builder: CaseCreationLimitExceeded.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are local and rebuilt on every call. "message" is the only member they name.
    val CaseCreationLimitExceededMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val CaseCreationLimitExceededDescriptor = SdkObjectDescriptor.build {
        field(CaseCreationLimitExceededMessageDescriptor)
    }
    deserializer.deserializeStruct(CaseCreationLimitExceededDescriptor) {
        // Members other than "message" are skipped, and the loop exits when findNextFieldIndex
        // returns null.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CaseCreationLimitExceededMessageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
