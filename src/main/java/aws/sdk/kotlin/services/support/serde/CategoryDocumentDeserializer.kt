/*
 * Turns one JSON category object into a Category by reading the code and name strings into a
 * builder and skipping every other key, then calling correctErrors and build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.Category
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCategoryDocument(deserializer: Deserializer): Category {
    val builder = Category.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    // Keys may come in any order; for {"name":"N","code":"c"} both fields are set, and a repeated
    // key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after deserializeStruct has returned, so the whole object has been read first.
    builder.correctErrors()
    return builder.build()
}
