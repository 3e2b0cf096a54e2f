/*
 * A callback that hands a chosen file path to the view's loadYamlFromPath.
 */
package com.evvabex.system

internal class YamlFileSelectHandler(private val view: InTouchToolsView) : (String) -> Unit {
  override fun invoke(selectedPath: String) {
    view.loadYamlFromPath(selectedPath)
  }
}
