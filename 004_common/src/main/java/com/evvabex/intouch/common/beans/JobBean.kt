/*
 * Holds one job's settings and run state as a mutable bean with non-null defaults. Its rights are
 * kept as a RoleObjectRightsBean, which applyRightsCode builds from an integer code and rightsCode
 * reads back. The secondary constructors only preset ids on top of the no-argument constructor.
 */
package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import io.micronaut.core.annotation.Introspected
import java.util.Date

@Introspected
open class JobBean {
  var id = 0
  var currentRetry = 0
  var created = Date(0)
  var description = ""
  var disableOnFailure = false
  var enabled = false
  var exclusiveOption = 0
  var fqnName = ""
  var failureJobId = 0
  var failureJobName = ""
  var jobsetId = 0
  var jobsetName = ""
  var lastDuration = 0
  var lastRan = Date(0) // never null
  /**
   * Starts at JOB_NEVER_RUN (-2) to mark a job that has not run yet.
   */
  var lastResult = JOB_NEVER_RUN
  var maximumRetry = 0
  var modified = Date(0) // never null
  var modifierId = 0
  var modifierName = ""
  var name = ""
  var ownerId = 0
  var ownerName = ""
  var projectId = 0
  var projectName = ""
  var referenceId = 0
  var retryInterval = 0
  var retryRate = 0
  var runMask = 0
  var yamlJobName = ""
  var yamlContent = ""
  var jobTypeCode = JOB_TYPE_NATIVE
  var rights = RoleObjectRightsBean()

  /**
   * Replaces the whole rights object rather than changing the existing one.
   */
  fun applyRightsCode(code: Int) {
    rights = RoleObjectRightsBean(code)
  }

  /**
   * Left out of Jackson output and recomputed from rights on every read.
   */
  @get:JsonIgnore
  val rightsCode: Int
    get() = rights.getRightsCode()

  constructor(id: Int) : this() {
    this.id = id
  }

  constructor(id: Int, jobsetId: Int) : this() {
    this.id = id
    this.jobsetId = jobsetId
  }

  constructor(id: Int, jobsetId: Int, projectId: Int) : this() {
    this.id = id
    this.jobsetId = jobsetId
    this.projectId = projectId
  }

  constructor()

  companion object {
    // -2 = never been run
    const val JOB_NEVER_RUN = -2

    const val JOB_TYPE_NATIVE = 0
    const val JOB_TYPE_JOB_FILE_LINK = 1

    // Any code other than 1, including unknown ones, maps to "native".
    fun jobTypeName(code: Int): String = if (code == JOB_TYPE_JOB_FILE_LINK) "Job file link" else "native"
  }
}
