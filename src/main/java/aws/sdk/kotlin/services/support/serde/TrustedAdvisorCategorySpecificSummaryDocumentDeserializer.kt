/*
 * Reads one JSON object into a TrustedAdvisorCategorySpecificSummary. Its one field,
 * "costOptimizing", is itself a struct, so its value is handed to a nested document reader and the
 * result is stored on the builder. Other keys are skipped, and correctErrors and build finish the
 * object.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCategorySpecificSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTrustedAdvisorCategorySpecificSummaryDocument(deserializer: Deserializer): TrustedAdvisorCategorySpecificSummary {
    val builder = TrustedAdvisorCategorySpecificSummary.Builder()
    val COSTOPTIMIZING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("costOptimizing"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTOPTIMIZING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it continues from the current
                // position inside this object and consumes the whole nested value before the loop
                // asks for the next key.
                COSTOPTIMIZING_DESCRIPTOR.index -> builder.costOptimizing = deserializeTrustedAdvisorCostOptimizingSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
