/*
 * Orders credential schema field DTOs by name ignoring case, by lowercasing both names and
 * comparing them naturally.
 */
package com.evvabex.jobmanagement.tasktypeforms.schema

import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO

import kotlin.comparisons.compareValues

internal class CredentialSchemaFieldNameComparator : Comparator<CredentialSchemaFieldDTO> {
    override fun compare(a: CredentialSchemaFieldDTO, b: CredentialSchemaFieldDTO): Int =
        compareValues(a.name.lowercase(), b.name.lowercase())
}
