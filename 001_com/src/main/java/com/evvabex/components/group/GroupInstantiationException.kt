/*
 * Unchecked exception that mirrors the four usual RuntimeException constructors: none, message,
 * message with cause, and cause.
 */
package com.evvabex.components.group

class GroupInstantiationException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
