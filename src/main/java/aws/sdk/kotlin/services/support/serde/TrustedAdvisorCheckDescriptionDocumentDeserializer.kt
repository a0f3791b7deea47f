/*
 * Reads one Trusted Advisor check description from a JSON object into its model. Each JSON key
 * gets a field descriptor, and those descriptors are registered on an object descriptor. A loop
 * then asks the struct reader for the next matching field index and stores the value on a builder,
 * stopping when the reader returns null at the end of the object. Unregistered keys are skipped,
 * and keys missing from the JSON leave their builder property unset.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.TrustedAdvisorCheckDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrustedAdvisorCheckDescriptionDocument(deserializer: Deserializer): TrustedAdvisorCheckDescription {
    val builder = TrustedAdvisorCheckDescription.Builder()
    val CATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("category"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("metadata"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // A new JSON key needs its descriptor added here as well, or its value falls through to
    // skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATEGORY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CATEGORY_DESCRIPTOR.index -> builder.category = deserializeString()

                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()

                ID_DESCRIPTOR.index -> builder.id = deserializeString()

                // null entries are kept in the list
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializer.deserializeList(METADATA_DESCRIPTOR) { buildList { while (hasNextElement()) { add(if (nextHasValue()) deserializeString() else deserializeNull()) } } }

                NAME_DESCRIPTOR.index -> builder.name = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
