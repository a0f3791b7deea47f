/*
 * Serializes the single optional language member of a check-listing request into JSON bytes for
 * the operation serializer to send.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorChecksRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeTrustedAdvisorChecksOperationBody(context: ExecutionContext, input: DescribeTrustedAdvisorChecksRequest): ByteArray {
    val serializer = JsonSerializer()
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    // The object descriptor holds only this one field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LANGUAGE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null language is left out, so the body is then an empty JSON object.
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
    }

    // The struct is closed before this, so the returned array is never empty.
    return serializer.toByteArray()
}
