/*
 * Maps a credential type to its category, returned as a nullable comparable key.
 */
package com.evvabex.jobmanagement.credential

import com.evvabex.intouch.common.dto.CredentialTypeDTO

object CredentialCategoryKey : (CredentialTypeDTO) -> Comparable<*>? {
	override fun invoke(credentialType: CredentialTypeDTO): Comparable<*>? {
		return credentialType.category
	}
}
