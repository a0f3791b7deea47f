/*
 * Reads a Trusted Advisor check result from a JSON object into its model by matching each key to a
 * registered field descriptor and storing the value on a builder. Scalar fields are read directly.
 * categorySpecificSummary, resourcesSummary and each flaggedResources element are handed to their
 * own document deserializers, which read from the same deserializer at its current position. The
 * field loop ends when findNextFieldIndex returns null, skipping unknown keys, and the builder
 * then goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckResult
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorCheckResultDocument(deserializer: Deserializer): TrustedAdvisorCheckResult {
    val builder = TrustedAdvisorCheckResult.Builder()
    val CATEGORYSPECIFICSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("categorySpecificSummary"))
    val CHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checkId"))
    val FLAGGEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("flaggedResources"))
    val RESOURCESSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resourcesSummary"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // timestamp is declared and read as a plain string, so no date parsing happens here.
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATEGORYSPECIFICSUMMARY_DESCRIPTOR)
        field(CHECKID_DESCRIPTOR)
        field(FLAGGEDRESOURCES_DESCRIPTOR)
        field(RESOURCESSUMMARY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CATEGORYSPECIFICSUMMARY_DESCRIPTOR.index -> builder.categorySpecificSummary = deserializeTrustedAdvisorCategorySpecificSummaryDocument(deserializer)

                CHECKID_DESCRIPTOR.index -> builder.checkId = deserializeString()

                // null entries are skipped
                FLAGGEDRESOURCES_DESCRIPTOR.index -> builder.flaggedResources = deserializer.deserializeList(FLAGGEDRESOURCES_DESCRIPTOR) { buildList { while (hasNextElement()) { if (nextHasValue()) { add(deserializeTrustedAdvisorResourceDetailDocument(deserializer)) } else { deserializeNull() } } } }

                RESOURCESSUMMARY_DESCRIPTOR.index -> builder.resourcesSummary = deserializeTrustedAdvisorResourcesSummaryDocument(deserializer)

                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()

                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
