/*
 * Reads one JSON object into a SupportedLanguage. Three string descriptors, for "code", "display"
 * and "language", are registered in an object descriptor. The struct is then walked key by key,
 * filling a builder and skipping keys it does not recognise, before correctErrors and build are
 * called.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.SupportedLanguage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSupportedLanguageDocument(deserializer: Deserializer): SupportedLanguage {
    val builder = SupportedLanguage.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val DISPLAY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("display"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))

    // The when branches below compare against each descriptor's index, so each descriptor used
    // there must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(DISPLAY_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                DISPLAY_DESCRIPTOR.index -> builder.display = deserializeString()
                LANGUAGE_DESCRIPTOR.index -> builder.language = deserializeString()
                // The null index marks the end of the object. Any other unmatched index is a key
                // this type does not model, and it is skipped so the read can go on.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
