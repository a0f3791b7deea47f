/*
 * Reads one JSON object into a SupportedHour. The "endTime" and "startTime" strings are copied
 * into a builder while the struct is walked, and every other key is skipped. Then correctErrors
 * and build produce the result.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.SupportedHour
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSupportedHourDocument(deserializer: Deserializer): SupportedHour {
    val builder = SupportedHour.Builder()
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endTime"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("startTime"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }

    // The loop ends only when findNextFieldIndex returns null at the end of the object. Keys can
    // come in either order, a repeated key keeps its last value, and a missing one stays unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
