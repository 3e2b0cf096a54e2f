/*
 * Orders credential schema fields by name without regard to case, so "apiKey" sorts before
 * "Region" and names equal except for case compare as 0.
 */
package com.evvabex.system

import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO

class SchemaFieldNameComparator : Comparator<CredentialSchemaFieldDTO> {
  override fun compare(left: CredentialSchemaFieldDTO, right: CredentialSchemaFieldDTO): Int {
    return compareValues(left.name.lowercase(), right.name.lowercase())
  }
}
