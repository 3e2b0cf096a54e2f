package com.evvabex.intouch.common.annotations

/**
 * Marks a settings field that holds a secret (key, password, token). pairedWith names the field
 * that forms one credential with it, such as an access key id for its secret.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Sensitive(val pairedWith: String = "")
