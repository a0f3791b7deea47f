/*
 * Reads a Trusted Advisor check refresh status from a JSON object. checkId and status are mapped
 * as strings, and millisUntilNextRefreshable as a Long, onto a builder. Fields are matched by
 * descriptor index in a loop that ends when findNextFieldIndex returns null at the end of the
 * object. Keys with no registered descriptor are skipped with skipValue.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckRefreshStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorCheckRefreshStatusDocument(deserializer: Deserializer): TrustedAdvisorCheckRefreshStatus {
    val builder = TrustedAdvisorCheckRefreshStatus.Builder()
    val CHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("checkId"))
    val MILLISUNTILNEXTREFRESHABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("millisUntilNextRefreshable"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHECKID_DESCRIPTOR)
        field(MILLISUNTILNEXTREFRESHABLE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CHECKID_DESCRIPTOR.index -> builder.checkId = deserializeString()

                // The number is read as a 64-bit Long, so millisecond counts beyond the Int range
                // still fit.
                MILLISUNTILNEXTREFRESHABLE_DESCRIPTOR.index -> builder.millisUntilNextRefreshable = deserializeLong()

                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after the whole object has been consumed and before build, so it
    // sees every field that was read.
    builder.correctErrors()
    return builder.build()
}
