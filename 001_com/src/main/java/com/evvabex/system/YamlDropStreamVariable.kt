/*
 * Sends a dropped file's bytes into the given buffer. When streaming ends, they are decoded as
 * UTF-8 into the view's YAML editor and a tray notice is shown, and a failure shows a warning
 * instead. Progress is not tracked and the upload is never interrupted.
 */
package com.evvabex.system

import com.vaadin.server.StreamVariable
import com.vaadin.ui.Notification
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class YamlDropStreamVariable(
  private val baos: ByteArrayOutputStream,
  private val view: InTouchToolsView
) : StreamVariable {
  override fun getOutputStream(): OutputStream = baos

  override fun listenProgress(): Boolean = false

  override fun onProgress(event: StreamVariable.StreamingProgressEvent) {}

  override fun streamingStarted(event: StreamVariable.StreamingStartEvent) {}

  override fun streamingFinished(event: StreamVariable.StreamingEndEvent) {
    // Decodes the whole buffer, which is not cleared here. If the editor is null, nothing is set
    // but the notice still appears.
    view.yamlInstallEditor?.value = String(baos.toByteArray(), Charsets.UTF_8)
    Notification.show("Loaded ${event.fileName}", Notification.Type.TRAY_NOTIFICATION)
  }

  override fun streamingFailed(event: StreamVariable.StreamingErrorEvent) {
    Notification.show("Failed to read dropped file", Notification.Type.WARNING_MESSAGE)
  }

  override fun isInterrupted(): Boolean = false
}
