/*
 * Gathers CSS class names as constants so components set their styles from one shared place
 * instead of repeating string literals. Each value reaches the page through styleName or
 * addStyleName, so changing a string here changes the class the theme's stylesheet has to target.
 * The object holds only compile-time constants and has no behaviour.
 */
package com.evvabex

object InTouchTheme {
    const val LOGO_STYLE = "logo"
    const val HEADER_STYLE = "intouch-header"
    const val VIEW_CONTENT_STYLE = "intouch-content"
    const val PUBLISHER_STYLE = "publisher"
    const val PROJECTS_VIEW_STYLE = "projects-view"
    const val DELETE_BUTTON_STYLE = "delete-button"
    const val LOGIN_VIEW = "login-view"
    const val LOGIN_FORM_LAYOUT = "login-form-layout"
    const val CONTROL_BUTTON = "control-button"
    const val HISTORY_COMPLETED_FILTER = "history-completed-filter"
    const val HEADER_FIELD = "header-field"
    const val ICON_BUTTON = "icon-button"
    const val HEADER_COMPONENTS = "header-components"
    const val EDITJOB_HEADER_SELECT = "editjob-header-select"
    const val PUBLISHERS_VIEW_STYLE = "publishers-view"
    const val SUBSCRIBERS_VIEW_STYLE = "subscribers-view"
    const val ROLES_VIEW_STYLE = "roles-view"
    const val SCHEDULES_VIEW_STYLE = "schedules-view"

    /**
     * Class names for the sidebar and top bar; MainView applies TOPBAR_STYLE to the bar it builds
     * in createTopBar.
     */
    const val SIDEBAR_STYLE = "sidebar-nav"
    const val SIDEBAR_HEADER_STYLE = "sidebar-nav-header"
    const val SIDEBAR_BUTTON_STYLE = "sidebar-nav-button"
    const val SIDEBAR_LOGO_STYLE = "sidebar-logo"
    const val SIDEBAR_SEPARATOR_STYLE = "sidebar-separator"
    const val TOPBAR_STYLE = "intouch-topbar"
}
