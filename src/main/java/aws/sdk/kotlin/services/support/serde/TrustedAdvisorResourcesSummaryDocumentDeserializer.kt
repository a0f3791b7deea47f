/*
 * Reads a JSON object holding four Long counts into a TrustedAdvisorResourcesSummary through its
 * builder. Each field descriptor pairs a JSON name with a Long kind, and the object descriptor
 * gathers them so each has an index. The struct loop asks for the next field's index, fills the
 * matching builder property, and skips anything else. After the loop, correctErrors is called on
 * the builder before build produces the result.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorResourcesSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTrustedAdvisorResourcesSummaryDocument(deserializer: Deserializer): TrustedAdvisorResourcesSummary {
    val builder = TrustedAdvisorResourcesSummary.Builder()
    val RESOURCESFLAGGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resourcesFlagged"))
    val RESOURCESIGNORED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resourcesIgnored"))
    val RESOURCESPROCESSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resourcesProcessed"))
    val RESOURCESSUPPRESSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("resourcesSuppressed"))
    // Adding each descriptor here is what gives it the index that the when below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCESFLAGGED_DESCRIPTOR)
        field(RESOURCESIGNORED_DESCRIPTOR)
        field(RESOURCESPROCESSED_DESCRIPTOR)
        field(RESOURCESSUPPRESSED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index ends the loop once the object has no fields left.
            when (findNextFieldIndex()) {
                // A count missing from the JSON is never assigned here.
                RESOURCESFLAGGED_DESCRIPTOR.index -> builder.resourcesFlagged = deserializeLong()
                RESOURCESIGNORED_DESCRIPTOR.index -> builder.resourcesIgnored = deserializeLong()
                RESOURCESPROCESSED_DESCRIPTOR.index -> builder.resourcesProcessed = deserializeLong()
                RESOURCESSUPPRESSED_DESCRIPTOR.index -> builder.resourcesSuppressed = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
