/*
 * Builds the JSON request body for the create-case-options call from four optional string members,
 * and returns raw bytes that the operation serializer wraps as the HTTP body. Each call builds new
 * field descriptors and registers them in one object descriptor. Those descriptors then both
 * describe the struct and name each key that is written.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeCreateCaseOptionsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeCreateCaseOptionsOperationBody(context: ExecutionContext, input: DescribeCreateCaseOptionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val CATEGORYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("categoryCode"))
    val ISSUETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("issueType"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))
    // All four fields are registered here, but only members that are set get a key, so with only
    // language set the body holds just the language key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATEGORYCODE_DESCRIPTOR)
        field(ISSUETYPE_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.categoryCode?.let { field(CATEGORYCODE_DESCRIPTOR, it) }
        input.issueType?.let { field(ISSUETYPE_DESCRIPTOR, it) }
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
        input.serviceCode?.let { field(SERVICECODE_DESCRIPTOR, it) }
    }

    // This runs after serializeStruct has closed the object, so the bytes are always a complete
    // JSON object, even when no member was written.
    return serializer.toByteArray()
}
