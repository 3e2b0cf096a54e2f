/*
 * Edition checks that compare the current InTouchUI's license edition code with fixed codes,
 * reading it on every call; isPersonalOrTeam accepts either of two editions.
 */
package unnamed

import com.evvabex.InTouchUI

fun isEnterprise() = (InTouchUI.getCurrent().licenseDTO ).editionCode == 6//Enterprise

fun isDepartment() = (InTouchUI.getCurrent().licenseDTO ).editionCode == 5//Department

fun isTeam() = (InTouchUI.getCurrent().licenseDTO ).editionCode == 4//Team

fun isPersonal() = (InTouchUI.getCurrent().licenseDTO ).editionCode == 0//Personal

fun isPersonalOrTeam() = isPersonal() || isTeam()
