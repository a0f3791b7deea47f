/*
 * Serves as the open base error type, passing an optional message and cause straight to
 * ServiceException.
 */
package aws.sdk.kotlin.services.support.model

import aws.smithy.kotlin.runtime.ServiceException

public open class SupportException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
