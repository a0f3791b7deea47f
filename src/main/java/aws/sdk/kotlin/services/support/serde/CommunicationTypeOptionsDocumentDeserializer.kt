/*
 * Converts one JSON object into CommunicationTypeOptions: a type string plus two lists of nested
 * objects. Dates without support are read by deserializeDateIntervalDocument, and supported hours
 * are read by deserializeSupportedHourDocument. Both lists use the same element loop, with each
 * element parsed by its own function on the shared deserializer. Unknown keys are skipped, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CommunicationTypeOptions
import aws.sdk.kotlin.services.support.model.DateInterval
import aws.sdk.kotlin.services.support.model.SupportedHour
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCommunicationTypeOptionsDocument(deserializer: Deserializer): CommunicationTypeOptions {
    val builder = CommunicationTypeOptions.Builder()
    // Both list descriptors are List kind; the element reader to use is chosen per key in the when
    // below.
    val DATESWITHOUTSUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("datesWithoutSupport"))
    val SUPPORTEDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedHours"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATESWITHOUTSUPPORT_DESCRIPTOR)
        field(SUPPORTEDHOURS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // null list entries are consumed and dropped
                DATESWITHOUTSUPPORT_DESCRIPTOR.index -> builder.datesWithoutSupport =
                    deserializer.deserializeList(DATESWITHOUTSUPPORT_DESCRIPTOR) {
                        // col0 is local to this lambda, so the two lists never share storage even
                        // though both use the same name.
                        val col0 = mutableListOf<DateInterval>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeDateIntervalDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // null list entries are consumed and dropped
                SUPPORTEDHOURS_DESCRIPTOR.index -> builder.supportedHours =
                    deserializer.deserializeList(SUPPORTEDHOURS_DESCRIPTOR) {
                        // For [null, {...}], only the second entry is added, giving a one-element
                        // list.
                        val col0 = mutableListOf<SupportedHour>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeSupportedHourDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If the same list key appears twice, the second list replaces the first rather than being
    // appended to it.
    builder.correctErrors()
    return builder.build()
}
