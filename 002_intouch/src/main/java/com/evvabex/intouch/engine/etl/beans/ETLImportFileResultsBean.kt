package com.evvabex.intouch.engine.etl.beans

import io.micronaut.core.annotation.Introspected

/** What an import did: one line for each project, jobset and job it added, or could not add. */
@Introspected
class ETLImportFileResultsBean {
    /**
     * Empty until the import adds lines.
     */
    var log = ""
}
