/*
 * Builds the JSON body bytes for a RefreshTrustedAdvisorCheckRequest. A descriptor maps the single
 * checkId field to the JSON key "checkId", and serializeStruct writes the object from it.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.RefreshTrustedAdvisorCheckRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRefreshTrustedAdvisorCheckOperationBody(context: ExecutionContext, input: RefreshTrustedAdvisorCheckRequest): ByteArray {
    val serializer = JsonSerializer()
    val checkIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checkId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(checkIdDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        // A null checkId is left out rather than written as JSON null, so a request without it
        // serializes to an empty object {}.
        input.checkId?.let { field(checkIdDescriptor, it) }
    }

    return serializer.toByteArray()
}
