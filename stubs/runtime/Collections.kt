// Stand-in for the runtime library's collections package, written from this project's calls: typed
// attribute keys and the attribute store they index.
package aws.smithy.kotlin.runtime.collections

/**
 * Keys with equal names are equal here; the runtime library's AttributeKey is a plain class, so
 * only the same instance matches.
 */
public data class AttributeKey<T : Any>(public val name: String)

public open class MutableAttributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?

    public operator fun <T : Any> get(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalStateException("No value for attribute ${key.name}")

    public operator fun contains(key: AttributeKey<*>): Boolean = key in values
}

public fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) this[key] = value
}

public fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

public class AttributesBuilder {
    internal val attributes = MutableAttributes()

    public infix fun String.to(value: String) {
        attributes[AttributeKey<String>(this)] = value
    }
}

public fun attributesOf(block: AttributesBuilder.() -> Unit): MutableAttributes = AttributesBuilder().apply(block).attributes
