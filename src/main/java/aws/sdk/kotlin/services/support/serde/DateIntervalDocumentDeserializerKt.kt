/*
 * Reads a DateInterval structure from a Deserializer supplied by the caller, so it can be called
 * for a nested value inside a larger document and not only for a whole payload.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.DateInterval
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDateIntervalDocument(deserializer: Deserializer): DateInterval {
    val builder = DateInterval.Builder()
    val ENDDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endDateTime"))
    val STARTDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("startDateTime"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDDATETIME_DESCRIPTOR)
        field(STARTDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // Both dates stay raw strings; no date parsing happens here, and keys other than
                // these two are skipped.
                ENDDATETIME_DESCRIPTOR.index -> builder.endDateTime = deserializeString()
                STARTDATETIME_DESCRIPTOR.index -> builder.startDateTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is applied to the builder before build, so whatever it changes appears in the
    // returned DateInterval.
    builder.correctErrors()
    return builder.build()
}
