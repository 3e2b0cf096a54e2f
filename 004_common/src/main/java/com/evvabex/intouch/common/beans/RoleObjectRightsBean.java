/*
 * Converts between eight boolean rights flags and an int code in which each flag owns one bit. The
 * int constructor sets each flag from its bit, getRightsCode ORs the set flags back together, and
 * getRights spells them out as letters. Both derived getters are marked JsonIgnore, so JSON
 * carries only the hasX flags, and unknown properties in input are skipped.
 */
package com.evvabex.intouch.common.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import io.micronaut.core.annotation.Introspected;

/**
 * The rights a role grants on one object, held as flags and packed into one rights code (one bit
 * per right). A code of -1 has every bit set and so grants everything.
 */
@Introspected
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleObjectRightsBean {
    /**
     * Bit values 1 to 128, one per flag; ALL is their sum 255, the code with all eight bits set.
     */
    public static final int READ = 1;
    public static final int CREATE = 2;
    public static final int UPDATE = 4;
    public static final int DELETE = 8;
    public static final int EXECUTE = 16;
    public static final int CASCADE = 32;
    public static final int IMPORT_EXPORT = 64;
    public static final int ADMIN = 128;
    public static final int ALL = 255;

    private boolean hasRead;
    private boolean hasCreate;
    private boolean hasUpdate;
    private boolean hasDelete;
    private boolean hasExecute;
    private boolean hasCascade;
    private boolean hasImportExport;
    private boolean hasAdmin;

    public RoleObjectRightsBean() {
    }

    /**
     * Only the low eight bits are read, so higher bits change nothing. For example, code 5 sets
     * read and update, code 0 leaves every flag off, and -1 turns all eight on.
     */
    public RoleObjectRightsBean(int code) {
        hasRead = (code & READ) != 0;
        hasCreate = (code & CREATE) != 0;
        hasUpdate = (code & UPDATE) != 0;
        hasDelete = (code & DELETE) != 0;
        hasExecute = (code & EXECUTE) != 0;
        hasCascade = (code & CASCADE) != 0;
        hasImportExport = (code & IMPORT_EXPORT) != 0;
        hasAdmin = (code & ADMIN) != 0;
    }

    /** All eight flags set gives -1, the same code the full-rights callers pass. */
    @JsonIgnore
    public int getRightsCode() {
        int code = 0;
        if (hasRead) code |= READ;
        if (hasCreate) code |= CREATE;
        if (hasUpdate) code |= UPDATE;
        if (hasDelete) code |= DELETE;
        if (hasExecute) code |= EXECUTE;
        if (hasCascade) code |= CASCADE;
        if (hasImportExport) code |= IMPORT_EXPORT;
        if (hasAdmin) code |= ADMIN;
        // Any other combination comes back as its plain sum, for example read plus execute gives
        // 17. Passing 255 or -1 to the constructor reads back as -1.
        return code == ALL ? -1 : code;
    }

    /** Short display form, one letter per granted right in the order R C U D X S I A. */
    @JsonIgnore
    public String getRights() {
        // Gives an empty string when no flag is set; code 21 (1 + 4 + 16) gives "RUX".
        StringBuilder sb = new StringBuilder();
        if (hasRead) sb.append('R');
        if (hasCreate) sb.append('C');
        if (hasUpdate) sb.append('U');
        if (hasDelete) sb.append('D');
        if (hasExecute) sb.append('X');
        if (hasCascade) sb.append('S');
        if (hasImportExport) sb.append('I');
        if (hasAdmin) sb.append('A');
        return sb.toString();
    }

    /**
     * The getters are named getHasX, so bean readers and Jackson see the properties hasRead,
     * hasCreate and so on.
     */
    public boolean getHasRead() { return hasRead; }
    public void setHasRead(boolean hasRead) { this.hasRead = hasRead; }
    public boolean getHasCreate() { return hasCreate; }
    public void setHasCreate(boolean hasCreate) { this.hasCreate = hasCreate; }
    public boolean getHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }
    public boolean getHasDelete() { return hasDelete; }
    public void setHasDelete(boolean hasDelete) { this.hasDelete = hasDelete; }
    public boolean getHasExecute() { return hasExecute; }
    public void setHasExecute(boolean hasExecute) { this.hasExecute = hasExecute; }
    public boolean getHasCascade() { return hasCascade; }
    public void setHasCascade(boolean hasCascade) { this.hasCascade = hasCascade; }
    public boolean getHasImportExport() { return hasImportExport; }
    public void setHasImportExport(boolean hasImportExport) { this.hasImportExport = hasImportExport; }
    public boolean getHasAdmin() { return hasAdmin; }
    public void setHasAdmin(boolean hasAdmin) { this.hasAdmin = hasAdmin; }
}
