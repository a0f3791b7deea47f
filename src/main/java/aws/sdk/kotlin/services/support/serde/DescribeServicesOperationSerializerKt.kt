/*
 * Turns a DescribeServicesRequest into the JSON request body. Each of its two fields is written
 * only when it is non-null. For example, language "en" with serviceCodeList ["a","b"] gives
 * {"language":"en","serviceCodeList":["a","b"]}, and a request with both fields null gives an
 * empty object.
 */
@file:JvmName("DescribeServicesOperationSerializerKt")

package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DescribeServicesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeServicesOperationBody(context: ExecutionContext, input: DescribeServicesRequest): ByteArray {
    val serializer = JsonSerializer()

    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    val SERVICECODELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("serviceCodeList"))

    // Every field written below is registered here; its JSON key comes from its own JsonSerialName.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LANGUAGE_DESCRIPTOR)
        field(SERVICECODELIST_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null language is omitted from the output entirely, never written as JSON null.
        input.language?.let { field(LANGUAGE_DESCRIPTOR, it) }
        // A non-null but empty list still writes the key with an empty array, so "not set" and
        // "set to empty" stay distinct on the wire.
        input.serviceCodeList?.let { list ->
            listField(SERVICECODELIST_DESCRIPTOR) {
                list.forEach {
                    serializeString(it)
                }
            }
        }
    }

    // The bytes are taken only after serializeStruct has closed the object, so the JSON is
    // complete.
    return serializer.toByteArray()
}
