/*
 * Builds a ScheduleIntraDayDTO from any of seven schedule DTO types by copying their same-named
 * properties with Commons BeanUtils; any other input type yields a fresh, empty
 * ScheduleIntraDayDTO.
 */
package com.evvabex.utils

import com.evvabex.rest.dto.ScheduleCustomDTO
import com.evvabex.rest.dto.ScheduleDayDTO
import com.evvabex.rest.dto.ScheduleIntraDayDTO
import com.evvabex.rest.dto.ScheduleMonthRelativeDTO
import com.evvabex.rest.dto.ScheduleMonthSpecificDaysDTO
import com.evvabex.rest.dto.ScheduleWeekDTO
import com.evvabex.rest.dto.ScheduleWeekdayDTO
import com.evvabex.rest.dto.ScheduleWeekendDTO

import org.apache.commons.beanutils.BeanUtils

fun populateIntraDayBean(theDTO: Any): ScheduleIntraDayDTO {
    var intraDayDTO = ScheduleIntraDayDTO()

    if(theDTO is ScheduleDayDTO
            || theDTO is ScheduleWeekDTO
            || theDTO is ScheduleMonthSpecificDaysDTO
            || theDTO is ScheduleMonthRelativeDTO
            || theDTO is ScheduleCustomDTO
            || theDTO is ScheduleWeekdayDTO
            || theDTO is ScheduleWeekendDTO) {
        // The destination comes first and the source second; values are converted where property
        // types differ, and source properties the target lacks are skipped.
        BeanUtils.copyProperties(intraDayDTO, theDTO)
    }

    return intraDayDTO
}
