/*
 * Connects a runtime environment list and editor view to the REST runtimeEnvService. It loads the
 * list, passes a selected environment to the view's editable fields, and turns save and delete
 * actions into insert, update or delete calls. Each call returns an integer code, and 0 means
 * success. On success the list is reloaded and the selection and editor are reset; other codes
 * leave the view as it was, except the -30 delete code, which gets its own warning. Delete and
 * update are checked against the DTO's rights flags, but create is not.
 */
package com.evvabex.system

import com.evvabex.InTouchUI
import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.styled
import com.vaadin.ui.Notification

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener

import org.apache.commons.beanutils.BeanUtils

class RuntimeEnvsPresenter(private val view: RuntimeEnvsView) {

    /**
     * Set on selection. After a reload it is null, but after deselection it is a new empty DTO, so
     * the two reset paths leave different values behind.
     */
    private var selectedRuntimeEnv: RuntimeEnvDTO? = null

    fun viewIsEntered() {
        updateRuntimeEnvs()
    }

    fun refresh() {
        updateRuntimeEnvs()
    }

    private fun updateRuntimeEnvs() {
        // The service returns a pair of return code and list. The list is read and asserted
        // non-null only when the code is 0, so a failed call keeps the current table and
        // selection.
        val (rc, runtimeEnvs) = ApiConfig.restService.runtimeEnvService.getRuntimeEnvs()
        if (rc == 0) {
            view.setRuntimeEnvs(runtimeEnvs!!)
            selectedRuntimeEnv = null
            view.resetSelection()
        }
    }

    fun getRuntimeEnv() : RuntimeEnvDTO {
        return RuntimeEnvDTO()
    }

    fun runtimeEnvAddRequested() {
        view.showRuntimeEnvFields(true)
    }

    fun runtimeEnvDeleted(runtimeEnv : RuntimeEnvDTO) {
        // Permission is checked before the confirmation dialog opens. The delete request itself
        // runs only inside the listener, after the user picks YES.
        if (runtimeEnv.rights.hasDelete) {
            MessageBox.showPlain(
                Icon.QUESTION,
                "Confirm Delete",
                "Do you really want to remove ${runtimeEnv.name}?",
                MessageBoxListener { buttonId ->
                    if (buttonId == ButtonId.YES) {
                        val rc = ApiConfig.restService.runtimeEnvService.deleteRuntimeEnv(runtimeEnv.id)
                        // The when has no else branch, so any code other than 0 and -30 ends
                        // silently with no message.
                        when (rc) {
                            0 -> {
                                updateRuntimeEnvs()
                                // updateRuntimeEnvs has just set the selection to null. This call
                                // then replaces it with an empty DTO and clears the editor fields.
                                runtimeEnvDeselected()
                                Notification.show("${runtimeEnv.name} deleted", Notification.Type.TRAY_NOTIFICATION)
                            }

                            -30 -> MessageBox.showPlain(
                                Icon.WARN, "Delete ${runtimeEnv.name}",
                                "Runtime environment '${runtimeEnv.name}' " +
                                "cannot be deleted because it is referenced by existing tasks.",
                                ButtonId.OK
                            ).styled()
                        }
                    }
                },
                ButtonId.YES, ButtonId.NO
            ).styled()
        } else {
            Notification.show(String.format("You do not have permission to %s %s", "delete", runtimeEnv.name), Notification.Type.WARNING_MESSAGE)
        }
    }

    fun runtimeEnvWasSelected(runtimeEnv: RuntimeEnvDTO) {
        selectedRuntimeEnv = runtimeEnv
        view.setEditableRuntimeEnv(runtimeEnv)
    }

    fun runtimeEnvDeselected() {
        selectedRuntimeEnv = RuntimeEnvDTO()
        view.resetEditableRuntimeEnv()
    }

    fun runtimeEnvSaved(runtimeEnv: RuntimeEnvDTO) {
        var updateRuntimeEnvs = false
        // An id of 0 marks an environment that is not yet stored. It is created with no rights
        // check. BeanUtils.copyProperties(target, source) copies the properties with matching
        // names from runtimeEnv into the create or update DTO.
        if (runtimeEnv.id == 0) {
            val createRuntimeEnv = CreateRuntimeEnvDTO()
            BeanUtils.copyProperties(createRuntimeEnv, runtimeEnv)
            val rc = ApiConfig.restService.runtimeEnvService.insertRuntimeEnv(createRuntimeEnv)
            if (rc == 0)
                updateRuntimeEnvs = true
        } else {
            if (runtimeEnv.rights.hasUpdate) {
                val updateRuntimeEnv = UpdateRuntimeEnvDTO()
                BeanUtils.copyProperties(updateRuntimeEnv, runtimeEnv)
                val rc = ApiConfig.restService.runtimeEnvService.updateRuntimeEnv(updateRuntimeEnv)
                if (rc == 0)
                    updateRuntimeEnvs = true
            } else {
                Notification.show(String.format("You do not have permission to %s %s", "update", runtimeEnv.name), Notification.Type.WARNING_MESSAGE)
            }
        }
        // The reload and reset run only after a 0 result, so a failed or refused save keeps the
        // user's edits in the editor.
        if (updateRuntimeEnvs) {
            updateRuntimeEnvs()
            runtimeEnvDeselected()
        }
    }

    fun runtimeEnvHelpSelected() {
        InTouchUI.getCurrent().showHelpWindowForProperty("runtimeenv_help")
    }
}
