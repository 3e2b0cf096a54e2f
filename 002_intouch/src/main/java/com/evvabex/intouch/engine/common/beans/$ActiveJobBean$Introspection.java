package com.evvabex.intouch.engine.common.beans;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.engine.jobmanagement.OnJob;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p>Bean introspection for {@link com.evvabex.intouch.engine.common.beans.ActiveJobBean}.</p>
 */
@Generated(service = "com.evvabex.intouch.engine.common.beans.$ActiveJobBean$Introspection")
public final class $ActiveJobBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    
    private static final AnnotationMetadata FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        Map.of(),
        Map.of("jakarta.annotation.Nonnull", Map.of()),
        Map.of(),
        false,
        false
    );
    
    private static final Argument[] CONSTRUCTOR_ARGUMENTS = {
        Argument.of(OnJob.class, "onJob", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
        ), null)
    };
    
    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;
    static {
        AbstractInitializableBeanIntrospection.BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[42];
        // rightsCode is read-only and carries @JsonIgnore
        Argument rightsCode = Argument.of(int.class, "rightsCode", new DefaultAnnotationMetadata(
            Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")),
            false,
            false
        ), null);
        refs[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsCode, rightsCode, null, 0, -1, 1, true, false);
        
        Argument created = Argument.of(Date.class, "created", nonnullMetadata(), null);
        refs[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(created, created, created, 2, 3, -1, false, true);
        Argument currentRetry = Argument.of(int.class, "currentRetry", nonnullMetadata(), null);
        refs[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(currentRetry, currentRetry, currentRetry, 4, 5, -1, false, true);
        Argument description = Argument.of(String.class, "description", nonnullMetadata(), null);
        refs[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(description, description, description, 6, 7, -1, false, true);
        Argument disableOnFailure = Argument.of(boolean.class, "disableOnFailure", nonnullMetadata(), null);
        refs[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(disableOnFailure, disableOnFailure, disableOnFailure, 8, 9, -1, false, true);
        Argument enabled = Argument.of(boolean.class, "enabled", nonnullMetadata(), null);
        refs[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(enabled, enabled, enabled, 10, 11, -1, false, true);
        Argument exclusiveOption = Argument.of(int.class, "exclusiveOption", nonnullMetadata(), null);
        refs[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(exclusiveOption, exclusiveOption, exclusiveOption, 12, 13, -1, false, true);
        Argument failureJobId = Argument.of(int.class, "failureJobId", nonnullMetadata(), null);
        refs[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(failureJobId, failureJobId, failureJobId, 14, 15, -1, false, true);
        Argument failureJobName = Argument.of(String.class, "failureJobName", nonnullMetadata(), null);
        refs[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(failureJobName, failureJobName, failureJobName, 16, 17, -1, false, true);
        Argument fqnName = Argument.of(String.class, "fqnName", nonnullMetadata(), null);
        refs[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(fqnName, fqnName, fqnName, 18, 19, -1, false, true);
        Argument id = Argument.of(int.class, "id", nonnullMetadata(), null);
        refs[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(id, id, id, 20, 21, -1, false, true);
        Argument jobTypeCode = Argument.of(int.class, "jobTypeCode", nonnullMetadata(), null);
        refs[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobTypeCode, jobTypeCode, jobTypeCode, 22, 23, -1, false, true);
        Argument jobsetId = Argument.of(int.class, "jobsetId", nonnullMetadata(), null);
        refs[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobsetId, jobsetId, jobsetId, 24, 25, -1, false, true);
        Argument jobsetName = Argument.of(String.class, "jobsetName", nonnullMetadata(), null);
        refs[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobsetName, jobsetName, jobsetName, 26, 27, -1, false, true);
        Argument lastDuration = Argument.of(int.class, "lastDuration", nonnullMetadata(), null);
        refs[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastDuration, lastDuration, lastDuration, 28, 29, -1, false, true);
        Argument lastRan = Argument.of(Date.class, "lastRan", nonnullMetadata(), null);
        refs[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastRan, lastRan, lastRan, 30, 31, -1, false, true);
        Argument lastResult = Argument.of(int.class, "lastResult", nonnullMetadata(), null);
        refs[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastResult, lastResult, lastResult, 32, 33, -1, false, true);
        Argument maximumRetry = Argument.of(int.class, "maximumRetry", nonnullMetadata(), null);
        refs[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maximumRetry, maximumRetry, maximumRetry, 34, 35, -1, false, true);
        Argument modified = Argument.of(Date.class, "modified", nonnullMetadata(), null);
        refs[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modified, modified, modified, 36, 37, -1, false, true);
        Argument modifierId = Argument.of(int.class, "modifierId", nonnullMetadata(), null);
        refs[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modifierId, modifierId, modifierId, 38, 39, -1, false, true);
        Argument modifierName = Argument.of(String.class, "modifierName", nonnullMetadata(), null);
        refs[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modifierName, modifierName, modifierName, 40, 41, -1, false, true);
        Argument name = Argument.of(String.class, "name", nonnullMetadata(), null);
        refs[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(name, name, name, 42, 43, -1, false, true);
        Argument ownerId = Argument.of(int.class, "ownerId", nonnullMetadata(), null);
        refs[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerId, ownerId, ownerId, 44, 45, -1, false, true);
        Argument ownerName = Argument.of(String.class, "ownerName", nonnullMetadata(), null);
        refs[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerName, ownerName, ownerName, 46, 47, -1, false, true);
        Argument projectId = Argument.of(int.class, "projectId", nonnullMetadata(), null);
        refs[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(projectId, projectId, projectId, 48, 49, -1, false, true);
        Argument projectName = Argument.of(String.class, "projectName", nonnullMetadata(), null);
        refs[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(projectName, projectName, projectName, 50, 51, -1, false, true);
        Argument referenceId = Argument.of(int.class, "referenceId", nonnullMetadata(), null);
        refs[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(referenceId, referenceId, referenceId, 52, 53, -1, false, true);
        Argument retryInterval = Argument.of(int.class, "retryInterval", nonnullMetadata(), null);
        refs[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(retryInterval, retryInterval, retryInterval, 54, 55, -1, false, true);
        Argument retryRate = Argument.of(int.class, "retryRate", nonnullMetadata(), null);
        refs[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(retryRate, retryRate, retryRate, 56, 57, -1, false, true);
        Argument rights = Argument.of(RoleObjectRightsBean.class, "rights", nonnullMetadata(), null);
        refs[29] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rights, rights, rights, 58, 59, -1, false, true);
        Argument runMask = Argument.of(int.class, "runMask", nonnullMetadata(), null);
        refs[30] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(runMask, runMask, runMask, 60, 61, -1, false, true);
        Argument yamlContent = Argument.of(String.class, "yamlContent", nonnullMetadata(), null);
        refs[31] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(yamlContent, yamlContent, yamlContent, 62, 63, -1, false, true);
        Argument yamlJobName = Argument.of(String.class, "yamlJobName", nonnullMetadata(), null);
        refs[32] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(yamlJobName, yamlJobName, yamlJobName, 64, 65, -1, false, true);
        Argument pid = Argument.of(int.class, "pid", nonnullMetadata(), null);
        refs[33] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(pid, pid, pid, 66, 67, -1, false, true);
        Argument jobId = Argument.of(int.class, "jobId", nonnullMetadata(), null);
        refs[34] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobId, jobId, jobId, 68, 69, -1, false, true);
        Argument startTime = Argument.of(Date.class, "startTime", nonnullMetadata(), null);
        refs[35] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(startTime, startTime, startTime, 70, 71, -1, false, true);
        Argument currentTry = Argument.of(int.class, "currentTry", nonnullMetadata(), null);
        refs[36] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(currentTry, currentTry, currentTry, 72, 73, -1, false, true);
        Argument currentTaskId = Argument.of(int.class, "currentTaskId", nonnullMetadata(), null);
        refs[37] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(currentTaskId, currentTaskId, currentTaskId, 74, 75, -1, false, true);
        Argument currentTaskName = Argument.of(String.class, "currentTaskName", nonnullMetadata(), null);
        refs[38] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(currentTaskName, currentTaskName, currentTaskName, 76, 77, -1, false, true);
        Argument jobName = Argument.of(String.class, "jobName", nonnullMetadata(), null);
        refs[39] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobName, jobName, jobName, 78, 79, -1, false, true);
        Argument owner = Argument.of(String.class, "owner", nonnullMetadata(), null);
        refs[40] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(owner, owner, owner, 80, 81, -1, false, true);
        Argument status = Argument.of(String.class, "status", nonnullMetadata(), null);
        refs[41] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(status, status, status, 82, 83, -1, false, true);
        PROPERTIES_REFERENCES = refs;
    }
    
    public static final AnnotationMetadata $ANNOTATION_METADATA;
    
    static {
        DefaultAnnotationMetadata.registerAnnotationDefaults(
            loadJsonIgnoreClassValue(),
            Map.of("value", true)
        );
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {
                new AnnotationValue(
                    "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                    Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                ),
                new AnnotationValue(
                    "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                    Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
            })),
            Map.of(),
            Map.of(),
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {
                new AnnotationValue(
                    "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                    Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                ),
                new AnnotationValue(
                    "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                    Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
            })),
            Map.of(),
            false,
            false
        );
    }
    
    // Metadata carrying only @Nonnull, created fresh for each property
    private static DefaultAnnotationMetadata nonnullMetadata() {
        return new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
        );
    }
    
    static AnnotationClassValue loadJsonIgnoreClassValue() {
        try {
            return new AnnotationClassValue(JsonIgnore.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
        }
    }
    
    static AnnotationClassValue loadConstraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }
    
    static AnnotationClassValue loadValidClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }
    
    @Override
    protected final Object dispatchOne(int index, Object bean, Object value) {
        switch (index) {
            case 0: return ((ActiveJobBean) bean).getRightsCode();
            case 1: throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.common.beans.ActiveJobBean");
            case 2: return ((ActiveJobBean) bean).getCreated();
            case 3: ((ActiveJobBean) bean).setCreated((Date)value); return null;
            case 4: return ((ActiveJobBean) bean).getCurrentRetry();
            case 5: ((ActiveJobBean) bean).setCurrentRetry(((Number)value).intValue()); return null;
            case 6: return ((ActiveJobBean) bean).getDescription();
            case 7: ((ActiveJobBean) bean).setDescription((String)value); return null;
            case 8: return ((ActiveJobBean) bean).getDisableOnFailure();
            case 9: ((ActiveJobBean) bean).setDisableOnFailure((Boolean)value); return null;
            case 10: return ((ActiveJobBean) bean).getEnabled();
            case 11: ((ActiveJobBean) bean).setEnabled((Boolean)value); return null;
            case 12: return ((ActiveJobBean) bean).getExclusiveOption();
            case 13: ((ActiveJobBean) bean).setExclusiveOption(((Number)value).intValue()); return null;
            case 14: return ((ActiveJobBean) bean).getFailureJobId();
            case 15: ((ActiveJobBean) bean).setFailureJobId(((Number)value).intValue()); return null;
            case 16: return ((ActiveJobBean) bean).getFailureJobName();
            case 17: ((ActiveJobBean) bean).setFailureJobName((String)value); return null;
            case 18: return ((ActiveJobBean) bean).getFqnName();
            case 19: ((ActiveJobBean) bean).setFqnName((String)value); return null;
            case 20: return ((ActiveJobBean) bean).getId();
            case 21: ((ActiveJobBean) bean).setId(((Number)value).intValue()); return null;
            case 22: return ((ActiveJobBean) bean).getJobTypeCode();
            case 23: ((ActiveJobBean) bean).setJobTypeCode(((Number)value).intValue()); return null;
            case 24: return ((ActiveJobBean) bean).getJobsetId();
            case 25: ((ActiveJobBean) bean).setJobsetId(((Number)value).intValue()); return null;
            case 26: return ((ActiveJobBean) bean).getJobsetName();
            case 27: ((ActiveJobBean) bean).setJobsetName((String)value); return null;
            case 28: return ((ActiveJobBean) bean).getLastDuration();
            case 29: ((ActiveJobBean) bean).setLastDuration(((Number)value).intValue()); return null;
            case 30: return ((ActiveJobBean) bean).getLastRan();
            case 31: ((ActiveJobBean) bean).setLastRan((Date)value); return null;
            case 32: return ((ActiveJobBean) bean).getLastResult();
            case 33: ((ActiveJobBean) bean).setLastResult(((Number)value).intValue()); return null;
            case 34: return ((ActiveJobBean) bean).getMaximumRetry();
            case 35: ((ActiveJobBean) bean).setMaximumRetry(((Number)value).intValue()); return null;
            case 36: return ((ActiveJobBean) bean).getModified();
            case 37: ((ActiveJobBean) bean).setModified((Date)value); return null;
            case 38: return ((ActiveJobBean) bean).getModifierId();
            case 39: ((ActiveJobBean) bean).setModifierId(((Number)value).intValue()); return null;
            case 40: return ((ActiveJobBean) bean).getModifierName();
            case 41: ((ActiveJobBean) bean).setModifierName((String)value); return null;
            case 42: return ((ActiveJobBean) bean).getName();
            case 43: ((ActiveJobBean) bean).setName((String)value); return null;
            case 44: return ((ActiveJobBean) bean).getOwnerId();
            case 45: ((ActiveJobBean) bean).setOwnerId(((Number)value).intValue()); return null;
            case 46: return ((ActiveJobBean) bean).getOwnerName();
            case 47: ((ActiveJobBean) bean).setOwnerName((String)value); return null;
            case 48: return ((ActiveJobBean) bean).getProjectId();
            case 49: ((ActiveJobBean) bean).setProjectId(((Number)value).intValue()); return null;
            case 50: return ((ActiveJobBean) bean).getProjectName();
            case 51: ((ActiveJobBean) bean).setProjectName((String)value); return null;
            case 52: return ((ActiveJobBean) bean).getReferenceId();
            case 53: ((ActiveJobBean) bean).setReferenceId(((Number)value).intValue()); return null;
            case 54: return ((ActiveJobBean) bean).getRetryInterval();
            case 55: ((ActiveJobBean) bean).setRetryInterval(((Number)value).intValue()); return null;
            case 56: return ((ActiveJobBean) bean).getRetryRate();
            case 57: ((ActiveJobBean) bean).setRetryRate(((Number)value).intValue()); return null;
            case 58: return ((ActiveJobBean) bean).getRights();
            case 59: ((ActiveJobBean) bean).setRights((RoleObjectRightsBean)value); return null;
            case 60: return ((ActiveJobBean) bean).getRunMask();
            case 61: ((ActiveJobBean) bean).setRunMask(((Number)value).intValue()); return null;
            case 62: return ((ActiveJobBean) bean).getYamlContent();
            case 63: ((ActiveJobBean) bean).setYamlContent((String)value); return null;
            case 64: return ((ActiveJobBean) bean).getYamlJobName();
            case 65: ((ActiveJobBean) bean).setYamlJobName((String)value); return null;
            case 66: return ((ActiveJobBean) bean).getPid();
            case 67: ((ActiveJobBean) bean).setPid(((Number)value).intValue()); return null;
            case 68: return ((ActiveJobBean) bean).getJobId();
            case 69: ((ActiveJobBean) bean).setJobId(((Number)value).intValue()); return null;
            case 70: return ((ActiveJobBean) bean).getStartTime();
            case 71: ((ActiveJobBean) bean).setStartTime((Date)value); return null;
            case 72: return ((ActiveJobBean) bean).getCurrentTry();
            case 73: ((ActiveJobBean) bean).setCurrentTry(((Number)value).intValue()); return null;
            case 74: return ((ActiveJobBean) bean).getCurrentTaskId();
            case 75: ((ActiveJobBean) bean).setCurrentTaskId(((Number)value).intValue()); return null;
            case 76: return ((ActiveJobBean) bean).getCurrentTaskName();
            case 77: ((ActiveJobBean) bean).setCurrentTaskName((String)value); return null;
            case 78: return ((ActiveJobBean) bean).getJobName();
            case 79: ((ActiveJobBean) bean).setJobName((String)value); return null;
            case 80: return ((ActiveJobBean) bean).getOwner();
            case 81: ((ActiveJobBean) bean).setOwner((String)value); return null;
            case 82: return ((ActiveJobBean) bean).getStatus();
            case 83: ((ActiveJobBean) bean).setStatus((String)value); return null;
            default: throw unknownDispatchAtIndexException(index);
        }
    }
    
    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getRightsCode");
            case 2: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getCreated");
            case 3: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setCreated", Date.class);
            case 4: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getCurrentRetry");
            case 5: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setCurrentRetry", int.class);
            case 6: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getDescription");
            case 7: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setDescription", String.class);
            case 8: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getDisableOnFailure");
            case 9: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setDisableOnFailure", boolean.class);
            case 10: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getEnabled");
            case 11: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setEnabled", boolean.class);
            case 12: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getExclusiveOption");
            case 13: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setExclusiveOption", int.class);
            case 14: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getFailureJobId");
            case 15: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setFailureJobId", int.class);
            case 16: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getFailureJobName");
            case 17: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setFailureJobName", String.class);
            case 18: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getFqnName");
            case 19: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setFqnName", String.class);
            case 20: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getId");
            case 21: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setId", int.class);
            case 22: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getJobTypeCode");
            case 23: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setJobTypeCode", int.class);
            case 24: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getJobsetId");
            case 25: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setJobsetId", int.class);
            case 26: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getJobsetName");
            case 27: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setJobsetName", String.class);
            case 28: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getLastDuration");
            case 29: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setLastDuration", int.class);
            case 30: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getLastRan");
            case 31: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setLastRan", Date.class);
            case 32: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getLastResult");
            case 33: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setLastResult", int.class);
            case 34: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getMaximumRetry");
            case 35: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setMaximumRetry", int.class);
            case 36: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getModified");
            case 37: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setModified", Date.class);
            case 38: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getModifierId");
            case 39: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setModifierId", int.class);
            case 40: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getModifierName");
            case 41: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setModifierName", String.class);
            case 42: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getName");
            case 43: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setName", String.class);
            case 44: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getOwnerId");
            case 45: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setOwnerId", int.class);
            case 46: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getOwnerName");
            case 47: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setOwnerName", String.class);
            case 48: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getProjectId");
            case 49: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setProjectId", int.class);
            case 50: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getProjectName");
            case 51: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setProjectName", String.class);
            case 52: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getReferenceId");
            case 53: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setReferenceId", int.class);
            case 54: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getRetryInterval");
            case 55: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setRetryInterval", int.class);
            case 56: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getRetryRate");
            case 57: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setRetryRate", int.class);
            case 58: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getRights");
            case 59: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setRights", RoleObjectRightsBean.class);
            case 60: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getRunMask");
            case 61: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setRunMask", int.class);
            case 62: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getYamlContent");
            case 63: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setYamlContent", String.class);
            case 64: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getYamlJobName");
            case 65: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setYamlJobName", String.class);
            case 66: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getPid");
            case 67: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setPid", int.class);
            case 68: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getJobId");
            case 69: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setJobId", int.class);
            case 70: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getStartTime");
            case 71: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setStartTime", Date.class);
            case 72: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getCurrentTry");
            case 73: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setCurrentTry", int.class);
            case 74: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getCurrentTaskId");
            case 75: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setCurrentTaskId", int.class);
            case 76: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getCurrentTaskName");
            case 77: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setCurrentTaskName", String.class);
            case 78: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getJobName");
            case 79: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setJobName", String.class);
            case 80: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getOwner");
            case 81: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setOwner", String.class);
            case 82: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "getStatus");
            case 83: return ReflectionUtils.getRequiredMethod(ActiveJobBean.class, "setStatus", String.class);
            default: throw unknownDispatchAtIndexException(index);
        }
    }
    
    public $ActiveJobBean$Introspection() {
        super(ActiveJobBean.class, $ANNOTATION_METADATA, FIELD_CONSTRUCTOR_ANNOTATION_METADATA, CONSTRUCTOR_ARGUMENTS, PROPERTIES_REFERENCES, null);
    }
    
    @Override
    public final boolean hasConstructor() {
        return true;
    }
    
    @Override
    public Object instantiateInternal(Object[] args) {
        return new ActiveJobBean(
            (OnJob) args[0]
        );
    }
    
    @Override
    public final boolean isBuildable() {
        return true;
    }
    
    @Override
    public final boolean hasBuilder() {
        return false;
    }
}
