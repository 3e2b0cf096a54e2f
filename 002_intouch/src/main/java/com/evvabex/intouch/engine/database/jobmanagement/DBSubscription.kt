/*
 * Converts the eight alert flags of a NotificationBean to and from one integer mask, each flag
 * owning one bit from 1 to 128.
 */
package com.evvabex.intouch.engine.database.jobmanagement

import com.evvabex.intouch.common.beans.NotificationBean

/** The alert mask of a job notification (bis_dnlist.alrtmask): one bit per alert option. */
object DBSubscription {
    private const val START = 1
    private const val DONE = 2
    private const val ERROR = 4
    private const val RETRY = 8
    private const val WARNING = 16
    private const val OVERRUN = 32
    private const val CONTENT = 64
    private const val DETAIL = 128

    /**
     * ORs in the bit of each flag that is set; for example start, error and send content give 1 or
     * 4 or 64 = 69.
     */
    fun alerts2mask(bean: NotificationBean): Int {
        var mask = 0
        if (bean.alertOnStart) mask = mask or START
        if (bean.alertOnDone) mask = mask or DONE
        if (bean.alertOnError) mask = mask or ERROR
        if (bean.alertOnRetry) mask = mask or RETRY
        if (bean.alertOnWarning) mask = mask or WARNING
        if (bean.alertOnOverrun) mask = mask or OVERRUN
        if (bean.sendContent) mask = mask or CONTENT
        if (bean.sendDetail) mask = mask or DETAIL
        return mask
    }

    /**
     * Overwrites all eight flags from the mask, so a mask of 69 sets start, error and send content
     * and clears the other five; bits above 128 are ignored.
     */
    fun mask2alerts(bean: NotificationBean, mask: Int) {
        bean.alertOnStart = mask and START != 0
        bean.alertOnDone = mask and DONE != 0
        bean.alertOnError = mask and ERROR != 0
        bean.alertOnRetry = mask and RETRY != 0
        bean.alertOnWarning = mask and WARNING != 0
        bean.alertOnOverrun = mask and OVERRUN != 0
        bean.sendContent = mask and CONTENT != 0
        bean.sendDetail = mask and DETAIL != 0
    }
}
