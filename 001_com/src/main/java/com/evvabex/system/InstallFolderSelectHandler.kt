/*
 * A callback that passes a chosen folder path to the view's installPluginFromFolder.
 */
package com.evvabex.system

internal class InstallFolderSelectHandler(private val view: InTouchToolsView) : (String) -> Unit {
  override fun invoke(selectedPath: String) {
    view.installPluginFromFolder(selectedPath)
  }
}
