// Stand-in for the runtime library's client package, written from this project's calls: the client
// level options an operation's context carries.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

public enum class LogMode { Default }

public object SdkClientOption {
    public val ClientName: AttributeKey<String> = AttributeKey("ClientName")
    public val LogMode: AttributeKey<LogMode> = AttributeKey("LogMode")
}
