package com.evvabex.intouch.engine.tasks.connector.plugin

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import java.io.File

/**
 * Jackson model of a plugin's descriptor; fields with defaults may be absent from the input, and
 * the two license flags are ignored by Jackson, so they are always false after deserialization
 * until copied with new values.
 */
data class PluginDescriptor(
    val name: String,
    val displayName: String,
    val vendor: String,
    val version: String,
    val mainClass: String,
    val jars: List<String>,
    @JsonAlias("connectionBased") val credentialBased: Boolean = false,
    val category: String = "General",
    val authType: String = "credentials",         // 인증 방식
    val secretLabel: String = "Password",         // 비밀 필드 라벨
    val defaultServer: String = "",               // 서버 필드 기본값
    val loginLabel: String = "Login",             // 계정 필드 라벨
    val assistantDescription: String = "",        // assistant용 설명
    val installDir: File? = null,
    /** Set when the plugin requires a license; not serialized. */
    @JsonIgnore val licenseRequired: Boolean = false,
    /** Set when the plugin's license has expired; not serialized. */
    @JsonIgnore val licenseExpired: Boolean = false,
)
