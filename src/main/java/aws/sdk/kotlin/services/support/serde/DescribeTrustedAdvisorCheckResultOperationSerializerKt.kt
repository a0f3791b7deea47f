/*
 * Writes the check id and optional language of a check-result request as a JSON object, and
 * returns its bytes for the operation serializer. Both members are plain strings, and their
 * descriptors are built again on every call.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckResultRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeTrustedAdvisorCheckResultOperationBody(context: ExecutionContext, input: DescribeTrustedAdvisorCheckResultRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checkId"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKID_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
    }

    // Keys are written in the order of the calls below: checkId first, then language.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.checkId?.let { field(CHECKID_DESCRIPTOR, it) }
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
    }

    // With both members null the bytes are {}, which is still not empty, so the operation
    // serializer still sets Content-Type.
    return serializer.toByteArray()
}
