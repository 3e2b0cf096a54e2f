/*
 * Callback contract, generic over a GroupDTO subtype, with one method per group event: delete,
 * select, deselect, save, add, assign and help.
 */
package com.evvabex.components.group

import com.evvabex.intouch.common.dto.GroupDTO

interface GroupPresenter<T : GroupDTO> {
    fun groupDeleted(groupDTO: T)
    fun groupSelected(groupDTO: T)
    fun groupDeselected()
    fun groupSaved(groupDTO: T)
    fun groupAdded(groupDTO: T)
    fun groupAssigned(groupDTO: T)
    fun groupHelpSelected()
}
