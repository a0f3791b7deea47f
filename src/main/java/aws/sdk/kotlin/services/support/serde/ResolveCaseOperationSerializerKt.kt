/*
 * Produces the ResolveCase JSON request body. A field descriptor maps caseId to the JSON key
 * "caseId", and serializeStruct writes the object.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.ResolveCaseRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResolveCaseOperationBody(context: ExecutionContext, input: ResolveCaseRequest): ByteArray {
    val serializer = JsonSerializer()
    val caseIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(caseIdDescriptor)
    }

    serializer.serializeStruct(objectDescriptor) {
        // caseId is optional: when it is null no key is written, so the body is {} rather than
        // {"caseId":null}.
        input.caseId?.let { field(caseIdDescriptor, it) }
    }

    return serializer.toByteArray()
}
