package com.evvabex.intouch.common.beans

import io.micronaut.core.annotation.Introspected

@Introspected
open class PublisherBean {
    var id: Int = 0
    var name: String = ""
    var isRootAdmin: Boolean = false
    var isLibraryAdmin: Boolean = false
    var isSupportAdmin: Boolean = false
    var isSecurityAdmin: Boolean = false
    var isProjectAdmin: Boolean = false
}
