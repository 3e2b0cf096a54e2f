/*
 * Holds eight independent permission flags, each false unless set.
 */
package com.evvabex.access.model

class RightsModel {

    var isCreate: Boolean = false
    var isRead: Boolean = false
    var isUpdate: Boolean = false
    var isDelete: Boolean = false
    var isExecute: Boolean = false
    var isAdmin: Boolean = false
    var isImportExport: Boolean = false
    var isCascade: Boolean = false

    constructor()

    /**
     * Sets every flag at once, in field order; all parameters are Booleans, so swapped arguments
     * still compile and silently grant the wrong right.
     */
    constructor(create: Boolean,
                read: Boolean,
                update: Boolean,
                delete: Boolean,
                execute: Boolean,
                admin: Boolean,
                importExport: Boolean,
                cascade: Boolean) {
        this.isCreate = create
        this.isRead = read
        this.isUpdate = update
        this.isDelete = delete
        this.isExecute = execute
        this.isAdmin = admin
        this.isImportExport = importExport
        this.isCascade = cascade
    }

}
