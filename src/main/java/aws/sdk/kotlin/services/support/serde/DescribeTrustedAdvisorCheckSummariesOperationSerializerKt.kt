/*
 * Encodes a DescribeTrustedAdvisorCheckSummariesRequest as a JSON object whose only field is the
 * checkIds list, and returns the bytes for the request body.
 */
@file:JvmName("DescribeTrustedAdvisorCheckSummariesOperationSerializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckSummariesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeTrustedAdvisorCheckSummariesOperationBody(context: ExecutionContext,input: DescribeTrustedAdvisorCheckSummariesRequest): ByteArray {
    val serializer = JsonSerializer()
    val CHECKIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("checkIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKIDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null checkIds omits the field entirely, giving the body {}, while an empty list is
        // still written as "checkIds": [].
        if (input.checkIds != null) {
            listField(CHECKIDS_DESCRIPTOR) {
                for (el0 in input.checkIds) {
                    // Null entries are kept as JSON nulls rather than dropped, so checkIds ["a",
                    // null] is sent as ["a",null].
                    if (el0 != null) serializeString(el0) else serializeNull()
                }
            }
        }
    }
    return serializer.toByteArray()
}
