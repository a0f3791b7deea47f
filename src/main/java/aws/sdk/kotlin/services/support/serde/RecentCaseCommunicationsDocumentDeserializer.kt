/*
 * Reads a nested JSON object that holds a list of communications and a pagination token into a
 * RecentCaseCommunications value. It works on a Deserializer it is given, already at the start of
 * the object, so a caller reading an enclosing document passes its own instance and carries on
 * after this object ends. Each list element goes to deserializeCommunicationDocument on that same
 * deserializer.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.Communication
import aws.sdk.kotlin.services.support.model.RecentCaseCommunications
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRecentCaseCommunicationsDocument(deserializer: Deserializer): RecentCaseCommunications {
    val builder = RecentCaseCommunications.Builder()
    // Only the keys "communications" and "nextToken" are matched; any other spelling falls through
    // to skipValue.
    val COMMUNICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("communications"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMUNICATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // null list entries are consumed and dropped
                COMMUNICATIONS_DESCRIPTOR.index -> builder.communications =
                    deserializer.deserializeList(COMMUNICATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<Communication>()
                        while (hasNextElement()) {
                            // For example, an array of [c1, null, c2] yields a list of two
                            // communications.
                            val el0 = if (nextHasValue()) { deserializeCommunicationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // If nextToken appears twice, the later value replaces the earlier one.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after every key is read and before build, whether or not any field was present.
    builder.correctErrors()
    return builder.build()
}
