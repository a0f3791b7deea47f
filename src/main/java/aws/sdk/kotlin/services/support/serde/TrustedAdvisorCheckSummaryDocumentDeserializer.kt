/*
 * Reads one JSON object into a TrustedAdvisorCheckSummary by streaming its fields into a builder.
 * The field descriptors pair each JSON key with its serial kind. The object descriptor groups them
 * for deserializeStruct, and the loop dispatches on each field index until none remain. Nested
 * objects are handed to their own document deserializers, which read from the same deserializer at
 * its current position.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorCheckSummaryDocument(deserializer: Deserializer): TrustedAdvisorCheckSummary {
    val builder = TrustedAdvisorCheckSummary.Builder()
    val CATEGORYSPECIFICSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("categorySpecificSummary"))
    val CHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checkId"))
    val HASFLAGGEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("hasFlaggedResources"))
    val RESOURCESSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourcesSummary"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("timestamp"))
    // Registering each descriptor here is what lets findNextFieldIndex report that descriptor's
    // index when its JSON key comes up.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATEGORYSPECIFICSUMMARY_DESCRIPTOR)
        field(CHECKID_DESCRIPTOR)
        field(HASFLAGGEDRESOURCES_DESCRIPTOR)
        field(RESOURCESSUMMARY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }
    // Fields are taken in whatever order the JSON presents them. A key that appears twice
    // overwrites the builder value with the later one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The shared deserializer is passed on, so the helper consumes the whole inner
                // object before the loop asks for the next field.
                CATEGORYSPECIFICSUMMARY_DESCRIPTOR.index -> builder.categorySpecificSummary = deserializeTrustedAdvisorCategorySpecificSummaryDocument(deserializer)
                CHECKID_DESCRIPTOR.index -> builder.checkId = deserializeString()
                HASFLAGGEDRESOURCES_DESCRIPTOR.index -> builder.hasFlaggedResources = deserializeBoolean()
                RESOURCESSUMMARY_DESCRIPTOR.index -> builder.resourcesSummary = deserializeTrustedAdvisorResourcesSummaryDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeString()
                // A null index means the object has no more fields. A key not in OBJ_DESCRIPTOR
                // falls to else, and its value is skipped so the stream stays aligned for the next
                // key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields never seen keep whatever the builder starts with. correctErrors runs on the builder
    // before build produces the summary.
    return builder.correctErrors().build()
}
