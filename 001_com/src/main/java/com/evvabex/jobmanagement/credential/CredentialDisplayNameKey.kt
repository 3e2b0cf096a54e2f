/*
 * Maps a credential type to its display name, returned as a nullable comparable key.
 */
package com.evvabex.jobmanagement.credential

import com.evvabex.intouch.common.dto.CredentialTypeDTO

object CredentialDisplayNameKey : (CredentialTypeDTO) -> Comparable<*>? {
	override fun invoke(credentialType: CredentialTypeDTO): Comparable<*>? {
		return credentialType.displayName
	}
}
