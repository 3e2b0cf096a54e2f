/*
 * Renders a reference entry as an indented bullet line. The count is totalCount, then taskCount,
 * then 0, and only a count of 1 gives the singular "reference".
 */
package com.evvabex.system

internal object ToolReferenceFormatter : (Map<String, Any?>) -> CharSequence {
  override fun invoke(entry: Map<String, Any?>): CharSequence {
    val taskName = entry["name"]?.toString() ?: "?"
    val count = (entry["totalCount"] as? Number)?.toInt()
      ?: (entry["taskCount"] as? Number)?.toInt()
      ?: 0
    return "  • $taskName ($count reference${if (count == 1) "" else "s"})"
  }
}
