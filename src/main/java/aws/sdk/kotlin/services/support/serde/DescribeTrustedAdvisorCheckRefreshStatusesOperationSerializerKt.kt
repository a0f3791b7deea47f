/*
 * Encodes the request's checkIds list as a JSON array of strings under a single key, and returns
 * the bytes for the operation serializer to send.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeTrustedAdvisorCheckRefreshStatusesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeTrustedAdvisorCheckRefreshStatusesOperationBody(context: ExecutionContext, input: DescribeTrustedAdvisorCheckRefreshStatusesRequest): ByteArray {
    val serializer = JsonSerializer()
    // Declared with the List kind because the member is written with listField and per-element
    // serializeString, not with a single field call.
    val CHECKIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("checkIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An empty list is still written as []. Only a null list is left out.
        input.checkIds?.let { it0 -> listField(CHECKIDS_DESCRIPTOR) {
                // Elements keep list order and duplicates are kept, so ["a","a","b"] is written as
                // exactly those three strings.
                for (el0 in it0) {
                    serializeString(el0)
                }
            } }
    }

    return serializer.toByteArray()
}
