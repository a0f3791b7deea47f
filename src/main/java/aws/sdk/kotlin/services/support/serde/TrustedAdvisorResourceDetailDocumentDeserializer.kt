/*
 * Reads a JSON object describing one resource into a TrustedAdvisorResourceDetail. Scalar fields
 * are read straight into the builder as their keys come up. The metadata field is a JSON array,
 * read element by element into a list of nullable strings. Unknown keys are skipped, and the
 * builder is built once the object has no more fields.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorResourceDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorResourceDetailDocument(deserializer: Deserializer): TrustedAdvisorResourceDetail {
    val builder = TrustedAdvisorResourceDetail.Builder()
    val ISSUPPRESSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isSuppressed"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("metadata"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("region"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISSUPPRESSED_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ISSUPPRESSED_DESCRIPTOR.index -> builder.isSuppressed = deserializeBoolean()
                // The list descriptor opens the array; the block collects its elements, and its
                // result becomes the metadata value.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializer.deserializeList(METADATA_DESCRIPTOR) {
                    val col0 = mutableListOf<String?>()
                    // Nulls are kept as entries rather than dropped, so positions match the input:
                    // ["a", null, "b"] gives a list of three with null in the middle.
                    while (hasNextElement()) {
                        col0.add(if (nextHasValue()) deserializeString() else deserializeNull())
                    }
                    // An empty array yields an empty list, not null, because col0 exists before
                    // any element is read.
                    col0
                }
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // Null ends the object; unrecognised keys have their values skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, as in the other document deserializers.
    return builder.correctErrors().build()
}
