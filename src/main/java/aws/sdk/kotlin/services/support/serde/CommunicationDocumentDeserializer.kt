/*
 * Reads one JSON communication object into a Communication, taking body, caseId, submittedBy and
 * timeCreated as strings and attachmentSet as a list of AttachmentDetails objects. Each list
 * element is handed to deserializeAttachmentDetailsDocument on the same deserializer, which reads
 * one object and returns control here for the next element. Other keys are skipped before
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.AttachmentDetails
import aws.sdk.kotlin.services.support.model.Communication
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCommunicationDocument(deserializer: Deserializer): Communication {
    val builder = Communication.Builder()
    // List kind marks attachmentSet as a JSON array whose elements are objects, not strings.
    val ATTACHMENTSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attachmentSet"))
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("body"))
    val CASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))
    val SUBMITTEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("submittedBy"))
    val TIMECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("timeCreated"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTSET_DESCRIPTOR)
        field(BODY_DESCRIPTOR)
        field(CASEID_DESCRIPTOR)
        field(SUBMITTEDBY_DESCRIPTOR)
        field(TIMECREATED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // null list entries are consumed and dropped
                ATTACHMENTSET_DESCRIPTOR.index -> builder.attachmentSet =
                    deserializer.deserializeList(ATTACHMENTSET_DESCRIPTOR) {
                        // For [{"fileName":"a"}, null, {"fileName":"b"}], the list ends with two
                        // AttachmentDetails in source order.
                        val col0 = mutableListOf<AttachmentDetails>()
                        while (hasNextElement()) {
                            // Passing the outer deserializer, not the list iterator, lets the
                            // element function start its own struct read at the current position.
                            val el0 = if (nextHasValue()) { deserializeAttachmentDetailsDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                BODY_DESCRIPTOR.index -> builder.body = deserializeString()
                CASEID_DESCRIPTOR.index -> builder.caseId = deserializeString()
                SUBMITTEDBY_DESCRIPTOR.index -> builder.submittedBy = deserializeString()
                TIMECREATED_DESCRIPTOR.index -> builder.timeCreated = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing attachmentSet key leaves the field unset, unlike [], which gives an empty list.
    builder.correctErrors()
    return builder.build()
}
