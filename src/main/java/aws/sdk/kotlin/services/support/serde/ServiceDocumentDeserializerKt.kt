/*
 * Reads a Service JSON object from a shared Deserializer into a Service.Builder: a categories list
 * plus code and name strings, with unknown keys skipped. Each list element is read by
 * deserializeCategoryDocument on the same deserializer, so the read position moves through nested
 * objects in order.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.Category
import aws.sdk.kotlin.services.support.model.Service
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceDocument(deserializer: Deserializer): Service {
    val builder = Service.Builder()
    val categoriesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("categories"))
    val codeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val objectDescriptor = SdkObjectDescriptor.build {
        field(categoriesDescriptor)
        field(codeDescriptor)
        field(nameDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is read through the outer deserializer and returned as the lambda's
                // value, which becomes builder.categories.
                categoriesDescriptor.index -> builder.categories = deserializer.deserializeList(categoriesDescriptor) {
                    val col0 = mutableListOf<Category>()
                    while (hasNextElement()) {
                        // A null element is consumed with deserializeNull and dropped, so [null,
                        // {...}] yields a list of one Category.
                        if (nextHasValue()) {
                            col0.add(deserializeCategoryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                codeDescriptor.index -> builder.code = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after every field has been read and before build(), even when some fields
    // were absent.
    builder.correctErrors()

    return builder.build()
}
