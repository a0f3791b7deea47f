/*
 * Reads a JSON object with two numeric savings fields into a TrustedAdvisorCostOptimizingSummary.
 * The descriptors name the JSON keys, and deserializeStruct walks the object's fields in input
 * order. Each recognised key is parsed as a Double into the builder, which is built once the
 * object ends.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCostOptimizingSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorCostOptimizingSummaryDocument(deserializer: Deserializer): TrustedAdvisorCostOptimizingSummary {
    val builder = TrustedAdvisorCostOptimizingSummary.Builder()
    val ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("estimatedMonthlySavings"))
    val ESTIMATEDPERCENTMONTHLYSAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("estimatedPercentMonthlySavings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR)
        field(ESTIMATEDPERCENTMONTHLYSAVINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both values are read as Double, so a whole number in the JSON such as 12 still
                // ends up as 12.0 on the builder.
                ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR.index -> builder.estimatedMonthlySavings = deserializeDouble()
                ESTIMATEDPERCENTMONTHLYSAVINGS_DESCRIPTOR.index -> builder.estimatedPercentMonthlySavings = deserializeDouble()
                // Null marks the end of the object. Any other key is skipped, so extra fields in a
                // response do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
