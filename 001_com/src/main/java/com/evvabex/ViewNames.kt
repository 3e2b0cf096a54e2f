/*
 * Holds the view display names as string constants. Most of these strings are the same text
 * StartView uses as row captions, and StartView lower-cases a caption to build its navigation
 * route. So changing a value here without changing the matching caption makes them diverge, and
 * the reverse is also true.
 */
package com.evvabex

object ViewNames {
  const val JOBS = "Jobs"
  const val BUILDER = "Builder"
  const val PROJECTS = "Projects"
  const val CREDENTIALS = "Credentials"
  const val ACTIVE = "Active"
  const val COMPLETE = "Complete"
  const val PUBLISHERS = "Publishers"
  const val SUBSCRIBERS = "Subscribers"
  const val ROLES = "Roles"
  const val FILES = "Files/Folders"
  const val SCHEDULES = "Schedules"
  const val SERVER = "Server"
  const val SETTINGS = "Settings"
  const val LIVEVIEW = "Live"
  const val SERVER_SETTINGS = "Server Settings"
  const val SERVER_MANAGEMENT = "Management"
  const val RUNTIME_ENVS = "Runtime Environments"
  const val AI_TRIGGERS = "AI Triggers"
  const val ALERTS = "Alerts"
  const val INBOX = "Inbox"
  const val ONESHOT = "Run Skill"
  const val SKILLS = "InTouch Skills"
  const val INTOUCH_TOOLS = "InTouch Tools"
  const val YAML_JOBS = "Job Files"
  const val CLAWHUB = "ClawHub Skills"
  const val PROMPT_TEMPLATES = "Prompt Templates"
  const val AI_USAGE = "AI Usage"
}
