// Stand-in for the runtime library's io package, written from this project's calls: a group of
// resources that a client created for itself and closes on close().
package aws.smithy.kotlin.runtime.io

import java.util.Collections
import java.util.IdentityHashMap

private val managedResources: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

/**
 * Marks a resource as owned by the client that is being built, so that client's close() releases it.
 */
public fun <T : AutoCloseable> T.manage(): T = also { managedResources.add(it) }

public class SdkManagedGroup {
    private val resources = mutableListOf<AutoCloseable>()

    internal fun add(resource: AutoCloseable) {
        resources.add(resource)
    }

    public fun unshareAll() {
        resources.forEach { it.close() }
        resources.clear()
    }
}

/**
 * Adds [resource] only when it was marked with [manage]; what a caller handed in stays open.
 */
public fun SdkManagedGroup.addIfManaged(resource: Any) {
    if (resource is AutoCloseable && managedResources.remove(resource)) add(resource)
}
