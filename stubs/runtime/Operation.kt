// Stand-in for the runtime library's operation package, written from this project's calls: the
// attribute store that travels with one operation.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes

public class ExecutionContext : MutableAttributes()
