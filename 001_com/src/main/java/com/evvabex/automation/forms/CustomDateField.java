/*
 * Provides a form field whose value is a list of active dates, shown as all-day Active events on a
 * one-month calendar with previous and next month buttons. Clicking a date that is not in the past
 * toggles it in the list, clicking an event removes it, and the read-only flag disables only date
 * clicks. showDates is the central redraw: it clears the recorded events, adds one event per
 * active date, and puts the header and calendar back into the layout. The list given to setDates
 * is changed in place, so the caller's list reflects every toggle.
 */
package com.evvabex.automation.forms;

import com.vaadin.ui.Button;
import com.vaadin.ui.Calendar;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Notification;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.components.calendar.CalendarComponentEvents;
import com.vaadin.ui.components.calendar.event.BasicEvent;
import com.vaadin.ui.components.calendar.event.CalendarEvent;
import com.vaadin.ui.components.calendar.handler.BasicDateClickHandler;
import com.vaadin.ui.components.calendar.handler.BasicWeekClickHandler;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public class CustomDateField extends CustomField<List>
{
    private VerticalLayout datesLayout = new VerticalLayout();
    /**
     * The same list object passed to setDates; it must be mutable and non-null before any redraw,
     * since showDates iterates it and toggles add to it and remove from it.
     */
    private List<Date> activedays;

    private Button priorButton;
    private Button nextButton;
    private Label monthLabel;
    private Label yearLabel;

    /**
     * Maps each date to the event added for it, so clearEvents and removeEvent can find calendar
     * events by date.
     */
    private HashMap eventMap = new HashMap();

    private boolean limitDateRange = false;

    private boolean isReadOnly = false;

    private Date dateLimit = null;

    Component calendarHeader;
    Calendar calendar = createCalendar("");

    protected Component initContent()
    {
        VerticalLayout mainLayout = new VerticalLayout();
        mainLayout.addComponent(datesLayout);
        // initContent builds a second calendar and header, replacing the ones made at
        // construction; showDates later adds these replacements to datesLayout.
        calendar = createCalendar("");
        return mainLayout;
    }

    private Component createCalendarHeader()
    {
        HorizontalLayout row = new HorizontalLayout();
        row.setSpacing(true);
        priorButton = createPriorButton();
        monthLabel = new Label();
        monthLabel.setImmediate(true);
        yearLabel = new Label();
        yearLabel.setImmediate(true);
        nextButton = createNextButton();
        row.addComponents(priorButton, monthLabel, yearLabel, nextButton);
        return row;
    }

    public void setCalendarReadOnly(boolean value)
    {
        this.isReadOnly = value;
    }

    private Button createPriorButton()
    {
        Button button = createButton(" < ");
        button.addClickListener(new Button.ClickListener()
        {
            public void buttonClick(Button.ClickEvent event)
            {
                bumpMonths(-1);
            }
        });
        return button;
    }

    private Button createNextButton()
    {
        Button button = createButton(" > ");
        button.addClickListener(new Button.ClickListener()
        {
            public void buttonClick(Button.ClickEvent event)
            {
                bumpMonths(1);
            }
        });
        return button;
    }

    public void setCalendarDate(Date value)
    {
        // The labels show the month and year of the given date as text, taken from Joda-Time in
        // the default locale.
        DateTime setDate = new DateTime(value);
        yearLabel.setValue(setDate.year().getAsText());
        monthLabel.setValue(setDate.monthOfYear().getAsText());

        // Start at the first of the month
        DateTime jtStart = new DateTime(setDate.getYear(), setDate.getMonthOfYear(), 1, 0, 0);
        Date dtStart = jtStart.toDate();
        // Adding the month's day count to the first gives the first of the next month; for
        // February 2024, 1 February plus 29 days is 1 March.
        Date dtEnd = ((jtStart.plusDays(jtStart.dayOfMonth().getMaximumValue()))).toDate();
        calendar.setStartDate(dtStart);
        calendar.setEndDate(dtEnd);

        showDates();
    }

    private void initCalendar()
    {
        DateTime now = new DateTime();
        String year = now.year().getAsText();
        String month = now.monthOfYear().getAsText();
        yearLabel.setValue(year);
        monthLabel.setValue(month);

        int nowYear = now.getYear();
        int nowMonth = now.getMonthOfYear();

        // Start at the first of the current month
        DateTime jtStart = new DateTime(nowYear, nowMonth, 1, 0, 0);
        Date dtStart = jtStart.toDate();
        Date dtEnd = ((jtStart.plusDays(31))).toDate();
        calendar.setStartDate(dtStart);
        calendar.setEndDate(dtEnd);
    }

    private boolean isCalendarReadOnly()
    {
        return isReadOnly;
    }

    private void bumpMonths(int months)
    {
        // The calendar start date is always the first of a month here, so adding or subtracting
        // months lands on another first.
        DateTime dt = new DateTime(calendar.getStartDate());
        if (months > 0) {
            dt = dt.plusMonths(months);
        } else
        {
            dt = dt.minusMonths(months * -1);
        }
        setCalendarDate(dt.toDate());
    }

    private Button createButton(String caption)
    {
        return new Button(caption);
    }

    @Override
    public Class<? extends List> getType()
    {
        return List.class;
    }

    @Override
    protected void setInternalValue(List newValue)
    {
        super.setInternalValue(newValue);
        this.activedays = newValue;
        showDates();
    }

    public void setDates(List<Date> dates)
    {
        setInternalValue(dates);
    }

    public List<Date> getDates()
    {
        return this.activedays;
    }

    private void showDates()
    {
        // Everything is removed first because the header and calendar are added back at the end,
        // after the events are rebuilt.
        datesLayout.removeAllComponents();
        clearEvents();
        for (Date date : activedays)
        {
            addEvent(date);
        }

        datesLayout.addComponent(calendarHeader);
        datesLayout.addComponent(calendar);
    }

    private void addEvent(Date date)
    {
        new DateTime(date);
        BasicEvent event = new BasicEvent();
        event.setStart(date);
        event.setEnd(date);
        event.setAllDay(true);
        event.setCaption("Active");
        calendar.addEvent(event);
        eventMap.put(date, event);
    }

    private void clearEvents()
    {
        Iterator<CalendarEvent> itr = eventMap.values().iterator();
        while (itr.hasNext()) {
            CalendarEvent event = itr.next();
            calendar.removeEvent(event);
        }
    }

    private void removeEvent(Date date)
    {
        if (eventMap.containsKey(date))
        {
            calendar.removeEvent((CalendarEvent) eventMap.get(date));
            BasicEvent event = new BasicEvent();
            event.setStart(date);
        }
    }

    private Calendar createCalendar(String name)
    {
        calendarHeader = createCalendarHeader();
        calendar = new Calendar(name);
        calendar.setStyleName("custom-calendar");
        calendar.setDropHandler(null);
        calendar.setWidth("500px");
        calendar.setHeight("350px");
        calendar.setImmediate(true);
        // initCalendar sets the labels and the range of the calendar field, so both the header and
        // this.calendar must already be assigned.
        initCalendar();
        addCalendarEventListeners(calendar);
        return calendar;
    }

    private void addCalendarEventListeners(Calendar calendar)
    {

        // Disable week clicks
        final BasicWeekClickHandler hndWeek = null;
        // A null week-click handler turns off week-number navigation; the cast selects the
        // WeekClickHandler overload of setHandler.
        calendar.setHandler((CalendarComponentEvents.WeekClickHandler) hndWeek);

        // Toggle a clicked date unless it lies in the past
        calendar.setHandler(new BasicDateClickHandler() {
            public void dateClick(CalendarComponentEvents.DateClickEvent event) {
                if (!isCalendarReadOnly())
                {
                    Date selectedDate = event.getDate();
                    DateTime jDate = new DateTime(selectedDate);
                    // Moving to 23:59:59 of the clicked date rejects a day only once its whole
                    // span has passed; a click on today at midnight becomes 23:59:59 today, which
                    // is still after the present time.
                    jDate = jDate.plusHours(23);
                    jDate = jDate.plusMinutes(59);
                    jDate = jDate.plusSeconds(59);
                    if (jDate.isAfterNow())
                    {
                        toggleDate(selectedDate);
                    }

                    else
                    {
                        Notification.show(jDate + " is in the past");
                    }
                }
            }
        });

        // The intersection cast makes the lambda Serializable, which Vaadin session state requires
        // of component listeners.
        calendar.setHandler((CalendarComponentEvents.EventClickHandler & Serializable) event -> {

                CalendarEvent calendarEvent = event.getCalendarEvent();
                Date eventStart = calendarEvent.getStart();
                // Removes by equality, so the event's start must equal the stored Date.
                activedays.remove(eventStart);
                removeEvent(eventStart);
        });
    }

    private void toggleDate(Date date)
    {
        // contains and remove use Date equality, so a click matches a stored date only at the same
        // millisecond.
        if (this.activedays.contains(date))
        {
            this.activedays.remove(date);
            removeEvent(date);
        }
        else
        {
            this.activedays.add(date);
            addEvent(date);
        }
        showDates();
    }
}
