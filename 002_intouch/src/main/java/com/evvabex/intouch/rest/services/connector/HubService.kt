package com.evvabex.intouch.rest.services.connector

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.tasks.connector.plugin.PluginLoader
import com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolLoader
import com.evvabex.intouch.rest.services.skill.SkillService
import com.evvabex.intouch.rest.services.yamljob.YamlJobService
import com.evvabex.intouch.rest.utility.BadParameterException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import jakarta.inject.Inject
import jakarta.inject.Singleton
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.slf4j.LoggerFactory

/**
 * IntouchHub marketplace client.
 *
 *   GET /index.json        — catalog (tools + skills + jobs)
 *   GET /{path}/           — per-asset files (tool.yaml, README.md, connector.json + jars,
 *                            SKILL.md, job.yaml); path comes from the index entry,
 *                            default tools/{slug}
 *
 * Hub base URL comes from ServerBean.hubUrl (default https://hub.example).
 * No authentication is sent.
 *
 * Index is cached in-memory for [cacheTtlMs] (~60s).
 * HTTP calls are blocking and run on the caller's thread.
 */
@Singleton
open class HubService @Inject constructor(
  private val skillService: SkillService,
  private val yamlJobService: YamlJobService
) {

  private val log = LoggerFactory.getLogger(HubService::class.java)
  private val mapper = jacksonObjectMapper()
  private val httpClient: HttpClient = HttpClient.newBuilder()
    .connectTimeout(Duration.ofSeconds(10))
    .build()

  @Volatile private var cachedIndex: JsonNode? = null
  @Volatile private var cachedIndexAt: Long = 0L
  @Volatile private var cachedIndexUrl: String = ""
  private val cacheTtlMs = 60_000L

  private fun hubBase(): String {
    // Trailing slashes are dropped so every "$base/..." join has exactly one slash.
    val raw = ServerBean.hubUrl.trim().trimEnd('/')
    return raw.ifBlank { "https://hub.example" }
  }

  /**
   * Returns rc and a list of index entries whose name/displayName/description/category
   * contains [query] (case-insensitive). An empty query returns the full index.
   */
  fun searchHub(query: String): Pair<Int, List<Map<String, Any>>> {
    val (rc, index) = loadIndex()
    if (rc != 0 || index == null) return rc to emptyList()
    val q = query.trim().lowercase()
    // "*" and "**" are treated like an empty query: list the full catalog.
    val matchAll = q.isEmpty() || q == "*" || q == "**"
    val out = mutableListOf<Map<String, Any>>()
    listOf("tools", "skills", "jobs").forEach { arrName ->
      val arr = index.path(arrName)
      if (!arr.isArray) return@forEach
      arr.forEach { node ->
        val entry = nodeToMap(node)
        if (matchAll || matches(entry, q)) out.add(entry)
      }
    }
    // Results keep index order, tools first, then skills, then jobs.
    return 0 to out
  }

  /** Detail by slug — merges index entry + README.md content. */
  fun getHubTool(slug: String): Pair<Int, Map<String, Any>?> {
    if (slug.isBlank()) throw BadParameterException("Hub slug is required")
    val (rc, index) = loadIndex()
    if (rc != 0 || index == null) return rc to null
    val match = findEntry(index, slug) ?: return -5 to null
    val result = nodeToMap(match).toMutableMap()
    val path = (result["path"] as? String) ?: "tools/$slug"
    val readme = fetchText("${hubBase()}/$path/README.md")
    if (readme != null) result["readme"] = readme
    return 0 to result
  }

  private fun findEntry(index: JsonNode, slug: String): JsonNode? {
    // Arrays are searched in the order tools, skills, jobs and the first name match wins, so a
    // duplicate slug in a later array is never reached.
    listOf("tools", "skills", "jobs").forEach { arrName ->
      val arr = index.path(arrName)
      if (!arr.isArray) return@forEach
      arr.forEach { entry ->
        if (entry.path("name").asText("") == slug) return entry
      }
    }
    return null
  }

  /**
   * Install an asset from the public Hub. The index entry carries an explicit
   * `source` ("yaml" | "jar", default "yaml") that selects the installer for
   * tool-type assets. `type=job` has its own installer. `type=skill` is parsed
   * from SKILL.md.
   *
   * Anything that doesn't fit the contract (unknown type, unknown source,
   * malformed connector.json, missing required fields) is rejected with an
   * actionable message — no silent best-guess fallbacks.
   */
  /**
   * Returns `rc` plus a map describing what was installed.
   */
  fun installFromHub(slug: String, version: String?): Pair<Int, Map<String, Any>?> {
    if (slug.isBlank()) throw BadParameterException("Hub slug is required")
    // Goes through getHubTool, so an install also fetches README.md; -5 there means the slug is
    // not in the index.
    val (rc, entry) = getHubTool(slug)
    if (rc != 0 || entry == null) return rc to null
    // A missing type defaults to "tool"; lowercase lets "Tool" or "JOB" match.
    val type = (entry["type"] as? String)?.lowercase() ?: "tool"
    val path = (entry["path"] as? String) ?: "tools/$slug"
    val base = "${hubBase()}/$path"
    return try {
      when (type) {
        "job" -> installJobFromHub(slug, base)
        "tool" -> {
          val source = (entry["source"] as? String)?.lowercase() ?: "yaml"
          when (source) {
            "yaml" -> installYamlFromHub(slug, base, version ?: "latest")
            "jar"  -> installJarFromHub(slug, base)
            else -> {
              log.warn("Hub install rejected: unknown tool source '$source' for slug $slug")
              throw BadParameterException(
                "Hub asset '$slug' has unknown tool source '$source' — expected 'yaml' or 'jar'"
              )
            }
          }
        }
        "skill" -> installSkillFromHub(slug, base)
        else -> {
          log.warn("Hub install rejected: unknown asset type '$type' for slug $slug")
          throw BadParameterException(
            "Hub asset '$slug' has unknown type '$type' — expected 'tool', 'skill', or 'job'"
          )
        }
      }
    } catch (e: BadParameterException) {
      // Rethrown so the caller sees the parameter error instead of the generic catch below turning
      // it into -7.
      throw e
    } catch (e: Exception) {
      log.error("Hub install failed for {}: {}", slug, e.message, e)
      -7 to null
    }
  }

  private fun installSkillFromHub(slug: String, base: String): Pair<Int, Map<String, Any>?> {
    val md = fetchText("$base/SKILL.md") ?: return -5 to null
    val (rc, skill) = skillService.installSkill(md)
    if (rc != 0 || skill == null) return rc to null
    log.info("Installed skill '{}' from hub", skill.name)
    return 0 to mapOf(
      "name" to skill.name,
      "type" to "skill",
      "installedFrom" to "intouchhub:$slug"
    )
  }

  private fun installJobFromHub(slug: String, base: String): Pair<Int, Map<String, Any>?> {
    val yaml = fetchText("$base/job.yaml") ?: return -5 to null
    val (rc, job) = yamlJobService.installJob(yaml)
    // A failed install still passes back whatever map the job service returned.
    if (rc != 0) return rc to job
    log.info("Installed job '{}' from hub", job?.get("name"))
    // With rc 0 and a null job, the result holds only type and installedFrom.
    val out = (job ?: emptyMap()).toMutableMap()
    out["type"] = "job"
    out["installedFrom"] = "intouchhub:$slug"
    return 0 to out
  }

  private fun installYamlFromHub(slug: String, base: String, version: String): Pair<Int, Map<String, Any>?> {
    val yaml = fetchText("$base/tool.yaml") ?: return -5 to null
    val provenance = "intouchhub:$slug:$version"
    val def = YamlToolLoader.installFromContent(yaml, provenance) ?: return -7 to null
    log.info("Installed YAML tool '{}' from hub", def.name)
    return 0 to mapOf(
      "name" to def.name,
      "displayName" to def.displayName,
      "source" to "yaml",
      "installedFrom" to provenance
    )
  }

  private fun installJarFromHub(slug: String, base: String): Pair<Int, Map<String, Any>?> {
    // Malformed JSON throws here; installFromHub logs it and returns -7.
    val connectorJson = fetchText("$base/connector.json") ?: return -5 to null
    val connectorNode = mapper.readTree(connectorJson)

    // Structural check of the required fields before touching disk; a missing
    // or blank field is rejected with BadParameterException.
    val pluginName = connectorNode.path("name").asText("")
    // Both checks run before the temp folder is created, so a rejected connector.json leaves
    // nothing on disk.
    if (pluginName.isBlank()) {
      log.error("Hub JAR install rejected: connector.json for $slug has no 'name'")
      throw BadParameterException(
        "Hub JAR plugin '$slug' has malformed connector.json — missing required 'name' field"
      )
    }
    val jarsNode = connectorNode.path("jars")
    if (!jarsNode.isArray || jarsNode.size() == 0) {
      log.error("Hub JAR install rejected: connector.json for $slug has no 'jars'")
      throw BadParameterException(
        "Hub JAR plugin '$slug' has malformed connector.json — 'jars' field is missing or empty"
      )
    }

    // Stage connector.json + jars + artifacts to a tmp folder, then hand off.
    val tempDir = File.createTempFile("intouchhub-$slug-", "").apply {
      // createTempFile only reserves a unique name as a file; deleting it and calling mkdirs
      // reuses that name for a directory.
      delete()
      mkdirs()
    }
    try {
      File(tempDir, "connector.json").writeText(connectorJson)

      // Download each declared jar into the temp folder.
      jarsNode.forEach { jar ->
        val jarName = jar.asText("")
        // Blank entries are skipped without error, so a list of only blank names stages no jars at
        // all.
        if (jarName.isBlank()) return@forEach
        // Only plain file names may be written into the staging folder.
        if (File(jarName).name != jarName) {
          log.error("Hub JAR install: invalid jar name $jarName for $slug")
          return -7 to null
        }
        // URLEncoder form-encodes a space as '+', which a URL path does not decode back, so "my
        // lib.jar" is sent as "my%20lib.jar".
        val encodedName = URLEncoder.encode(jarName, "UTF-8").replace("+", "%20")
        val dest = File(tempDir, jarName)
        val ok = fetchBinary("$base/$encodedName", dest)
        if (!ok) {
          log.error("Hub JAR install: failed to download $jarName for $slug")
          return -7 to null
        }
      }

      // README is optional.
      fetchText("$base/README.md")?.let { File(tempDir, "README.md").writeText(it) }

      // schema.json is copied only if the hub provides it.
      fetchText("$base/schema.json")?.let { File(tempDir, "schema.json").writeText(it) }

      val descriptor = PluginLoader.installAndLoadFromFolder(tempDir)
        ?: return -7 to null

      log.info("Installed JAR plugin '{}' from hub", descriptor.name)
      return 0 to mapOf(
        "name" to descriptor.name,
        "displayName" to descriptor.displayName,
        "version" to descriptor.version,
        "vendor" to descriptor.vendor,
        "category" to descriptor.category,
        "credentialBased" to descriptor.credentialBased,
        "source" to "jar",
        "installedFrom" to "intouchhub:$slug"
      )
    } finally {
      // Runs on every exit, including the early -7 returns and exceptions, so anything the plugin
      // keeps must be copied out of tempDir before installAndLoadFromFolder returns.
      tempDir.deleteRecursively()
    }
  }

  // ------------------------------------------------------------------
  // HTTP helpers
  // ------------------------------------------------------------------

  private fun loadIndex(): Pair<Int, JsonNode?> {
    val base = hubBase()
    val now = System.currentTimeMillis()
    val cached = cachedIndex
    // The cache is also keyed on the base URL, so changing hubUrl forces a reload within the TTL.
    // A failed fetch is never cached, so each call retries.
    if (cached != null && cachedIndexUrl == base && now - cachedIndexAt < cacheTtlMs) {
      return 0 to cached
    }
    val body = fetchText("$base/index.json") ?: return -7 to null
    val node = try {
      mapper.readTree(body)
    } catch (e: Exception) {
      log.error("Hub index.json parse failed: {}", e.message)
      return -7 to null
    }
    cachedIndex = node
    cachedIndexAt = now
    cachedIndexUrl = base
    return 0 to node
  }

  private fun fetchText(url: String): String? {
    return try {
      val req = HttpRequest.newBuilder()
        .uri(URI.create(url))
        .timeout(Duration.ofSeconds(20))
        .GET()
        .build()
      val resp = httpClient.send(req, HttpResponse.BodyHandlers.ofString())
      // Any non-2xx status or exception yields null; callers map that to -5 or -7.
      if (resp.statusCode() in 200..299) resp.body() else {
        log.warn("Hub fetch {} → HTTP {}", url, resp.statusCode())
        null
      }
    } catch (e: Exception) {
      log.warn("Hub fetch {} failed: {}", url, e.message)
      null
    }
  }

  private fun fetchBinary(url: String, dest: File): Boolean {
    return try {
      val req = HttpRequest.newBuilder()
        .uri(URI.create(url))
        .timeout(Duration.ofMinutes(5))
        .GET()
        .build()
      // ofFile writes the body to dest whatever the status; a non-2xx file is left in tempDir
      // until the finally block removes it.
      val resp = httpClient.send(req, HttpResponse.BodyHandlers.ofFile(dest.toPath()))
      resp.statusCode() in 200..299
    } catch (e: Exception) {
      log.warn("Hub download {} failed: {}", url, e.message)
      false
    }
  }

  private fun nodeToMap(node: JsonNode): Map<String, Any> {
    val out = LinkedHashMap<String, Any>()
    // Key order is kept. Booleans and integers keep their type, array elements become text, and
    // other values such as decimals become strings, with JSON null giving "".
    node.fields().forEach { (k, v) ->
      out[k] = when {
        v.isBoolean -> v.asBoolean()
        v.isInt -> v.asInt()
        v.isLong -> v.asLong()
        v.isArray -> v.map { it.asText() }
        v.isObject -> mapper.convertValue(v, Map::class.java) as Map<String, Any>
        else -> v.asText("")
      }
    }
    return out
  }

  /**
   * Only string fields are matched; q is already trimmed and lowercased by searchHub.
   */
  private fun matches(entry: Map<String, Any>, q: String): Boolean {
    return listOf("name", "displayName", "description", "category")
      .any { (entry[it] as? String)?.lowercase()?.contains(q) == true }
  }

  /** Flushes the in-process index cache. */
  fun invalidateCache() {
    // All three fields are reset, so the next loadIndex always refetches.
    cachedIndex = null
    cachedIndexAt = 0L
    cachedIndexUrl = ""
  }
}
