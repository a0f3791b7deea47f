// Stand-in for the runtime library's serde package, written from this project's calls: field and
// object descriptors, and the format-neutral serializer and deserializer interfaces.
package aws.smithy.kotlin.runtime.serde

/**
 * This stub has only these kinds, while the library's SerialKind also covers others such as Map
 * and Timestamp.
 */
public enum class SerialKind { String, Integer, Long, Double, Boolean, Blob, List, Struct }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, public vararg val traits: FieldTrait) {
    /**
     * The field's position in the object descriptor it was registered with.
     */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

public class DeserializationException(message: String) : RuntimeException(message)

public interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> T.asSdkSerializable(serialize: (Serializer, T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serialize(serializer, this@asSdkSerializable)
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeNull()
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * Here fields take only strings, ints, booleans, blobs and lists, while the library's
 * StructSerializer also writes longs, doubles, timestamps, maps and nested structs.
 */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: ByteArray)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
}

/**
 * Here only a struct can be begun, while the library's Serializer also begins lists and maps.
 */
public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    public fun endStruct()
}

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).block()
    endStruct()
}

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeLong(): Long
    public fun deserializeDouble(): Double
    public fun deserializeBoolean(): Boolean
    public fun deserializeByteArray(): ByteArray
    public fun deserializeNull(): Nothing?
}

public interface FieldIterator : PrimitiveDeserializer {
    /**
     * The index of the next field's descriptor, an index no descriptor has for an unknown key, or
     * null at the end of the object.
     */
    public fun findNextFieldIndex(): Int?
    public fun skipValue()
}

public interface ElementIterator : PrimitiveDeserializer {
    public fun hasNextElement(): Boolean
    public fun nextHasValue(): Boolean
}

public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = beginStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = beginList(descriptor).block()
