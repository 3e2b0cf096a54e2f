/*
 * Renders a table cell as an icon showing whether a schedule is enabled; item ids must be
 * ScheduleDTO objects, since each is cast directly.
 */
package com.evvabex.automation.converter;

import com.evvabex.intouch.common.dto.ScheduleDTO;
import com.vaadin.server.ThemeResource;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Image;

public class ScheduleStatusColumnGenerator  implements CustomTable.ColumnGenerator {

    @Override
    public Object generateCell(CustomTable source, Object itemId, Object columnId) {
        ScheduleDTO schedule = (ScheduleDTO) itemId;
        return schedule.getEnabled() ? new Image("Enabled", new ThemeResource("icons/grn_alert16.png"))
                : new Image("Disabled", new ThemeResource("icons/disabled16.png"));
    }
}
