/*
 * Serializable value holder with the same fields as CredentialFormBean: one String property per
 * form field plus a Boolean tab flag, each exposed through a getter and a setter that store values
 * unchanged. All String fields start as empty strings, so a new bean never returns null for them
 * unless a setter was given null. Fields are package-private, so classes in this package can
 * bypass the accessors.
 */
package com.evvabex.jobmanagement.tasktypeforms;

import java.io.Serializable;

public class FormBean implements Serializable {
    /** Variable to support Serializability check */
    private static final long serialVersionUID = 1L;
    String name = "";
    String type = "";
    /**
     * Stored as text like the other counters; nothing here checks that it is numeric.
     */
    String retry = "";
    String task = "";
    String connection = "";
    String schema = "";
    String threads = "";
    String consistency = "";
    String delimiters = "";
    String columns = "";
    /**
     * The only field without a default, so getTab returns null on a new bean; unboxing it without
     * calling setTab first throws.
     */
    Boolean tab;
    String formats =  "";
    String nullField = "";
    String booleanField = "";
    String export = "";
    String startToken = "";
    String endToken = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType(){
        return type;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getTask(){
        return task;
    }

    public void setTask(String task){
        this.task = task;
    }

    public String getConnection() {
        return connection;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getThreads(){
        return threads;
    }

    public void setThreads(String threads){
        this.threads = threads;
    }

    public String getConsistency() {
        return consistency;
    }

    public void setConsistency(String consistency) {
        this.consistency = consistency;
    }

    public String getDelimiters(){
        return delimiters;
    }

    public void setDelimiters(String delimiters){
        this.delimiters = delimiters;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public Boolean getTab(){
        return tab;
    }

    public void setTab(Boolean tab){
        this.tab = tab;
    }

    public String getFormats(){
        return formats;
    }

    public void setFormats(String formats){
        this.formats = formats;
    }

    public String getNullField(){
        return nullField;
    }

    public void setNullField(String nullField) {
        this.nullField = nullField;
    }

    public String getBooleanField(){
        return booleanField;
    }

    /**
     * Writes to booleanField even though the parameter is named boolField.
     */
    public void setBooleanField(String boolField) {
        this.booleanField = boolField;
    }

    public String getExport() {
        return export;
    }

    public void setExport(String export) {
        this.export = export;
    }

    public String getStartToken() {
        return startToken;
    }

    public void setStartToken(String startToken) {
        this.startToken = startToken;
    }

    public String getEndToken() {
        return endToken;
    }

    public void setEndToken(String endToken) {
        this.endToken = endToken;
    }
}
