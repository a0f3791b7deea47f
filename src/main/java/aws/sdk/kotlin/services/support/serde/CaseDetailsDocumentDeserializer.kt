/*
 * Builds a CaseDetails from one JSON case object: ten string fields are filled directly,
 * ccEmailAddresses is read as a list of strings, and the nested recentCommunications object goes
 * through deserializeRecentCaseCommunicationsDocument. Every read works on the same deserializer,
 * so each nested or list read must consume exactly its own value for the key loop to resume at the
 * next member. Unknown keys are skipped, missing keys leave fields unset, and correctErrors runs
 * on the builder before build.
 */
package aws.sdk.kotlin.services.support.serde

import aws.sdk.kotlin.services.support.model.CaseDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCaseDetailsDocument(deserializer: Deserializer): CaseDetails {
    val builder = CaseDetails.Builder()
    val CASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("caseId"))
    val CATEGORYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("categoryCode"))
    // List kind tells the deserializer this member holds a JSON array; the element type is decided
    // by the loop below, not by the descriptor.
    val CCEMAILADDRESSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ccEmailAddresses"))
    val DISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayId"))
    val LANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("language"))
    // Struct kind marks a nested JSON object, which is read by a separate function rather than
    // inline.
    val RECENTCOMMUNICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("recentCommunications"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceCode"))
    val SEVERITYCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("severityCode"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SUBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subject"))
    val SUBMITTEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("submittedBy"))
    // timeCreated is kept as the raw string from the JSON, with no timestamp parsing here.
    val TIMECREATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("timeCreated"))

    // Only descriptors registered here can be matched by findNextFieldIndex; a key without one
    // falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CASEID_DESCRIPTOR)
        field(CATEGORYCODE_DESCRIPTOR)
        field(CCEMAILADDRESSES_DESCRIPTOR)
        field(DISPLAYID_DESCRIPTOR)
        field(LANGUAGE_DESCRIPTOR)
        field(RECENTCOMMUNICATIONS_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
        field(SEVERITYCODE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUBJECT_DESCRIPTOR)
        field(SUBMITTEDBY_DESCRIPTOR)
        field(TIMECREATED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                CASEID_DESCRIPTOR.index -> builder.caseId = deserializeString()
                CATEGORYCODE_DESCRIPTOR.index -> builder.categoryCode = deserializeString()
                // null list entries are consumed and dropped
                CCEMAILADDRESSES_DESCRIPTOR.index -> builder.ccEmailAddresses =
                    deserializer.deserializeList(CCEMAILADDRESSES_DESCRIPTOR) {
                        // A new list is made for each occurrence: ["a", null, "b"] gives a
                        // two-entry list, and [] gives an empty list rather than leaving the field
                        // unset.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // deserializeNull must still be called so the null token is consumed
                            // before hasNextElement checks again.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                DISPLAYID_DESCRIPTOR.index -> builder.displayId = deserializeString()
                LANGUAGE_DESCRIPTOR.index -> builder.language = deserializeString()
                // The nested object is read by its own function on the same deserializer.
                RECENTCOMMUNICATIONS_DESCRIPTOR.index -> builder.recentCommunications = deserializeRecentCaseCommunicationsDocument(deserializer)
                SERVICECODE_DESCRIPTOR.index -> builder.serviceCode = deserializeString()
                SEVERITYCODE_DESCRIPTOR.index -> builder.severityCode = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                SUBJECT_DESCRIPTOR.index -> builder.subject = deserializeString()
                SUBMITTEDBY_DESCRIPTOR.index -> builder.submittedBy = deserializeString()
                TIMECREATED_DESCRIPTOR.index -> builder.timeCreated = deserializeString()
                // A null index marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs even if the object was empty, so an input of {} still reaches build with every field
    // unset.
    builder.correctErrors()
    return builder.build()
}
