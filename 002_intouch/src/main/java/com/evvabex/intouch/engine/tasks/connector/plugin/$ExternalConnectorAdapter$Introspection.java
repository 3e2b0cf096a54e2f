package com.evvabex.intouch.engine.tasks.connector.plugin;

import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection$BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

@Generated(
        service = "com.evvabex.intouch.engine.tasks.connector.plugin.$ExternalConnectorAdapter$Introspection"
)
public final class $ExternalConnectorAdapter$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AnnotationMetadata $FIELD_CONSTRUCTOR_ANNOTATION_METADATA;
    private static final Argument[] $CONSTRUCTOR_ARGUMENTS;
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_1() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $ExternalConnectorAdapter$Introspection() {
        super(ExternalConnectorAdapter.class, $ANNOTATION_METADATA, $FIELD_CONSTRUCTOR_ANNOTATION_METADATA, $CONSTRUCTOR_ARGUMENTS, $PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int propertyIndex, Object target, Object value) {
        switch (propertyIndex) {
            case 0:
                return ((ExternalConnectorAdapter)target).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            case 2:
                return ((ExternalConnectorAdapter)target).isKillable();
            case 3:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            case 4:
                ((ExternalConnectorAdapter)target).setCredentialProperties((String)value);
                return null;
            case 5:
                return ((ExternalConnectorAdapter)target).setOverrides((JSONObject)value);
            case 6:
                return ((ExternalConnectorAdapter)target).getCredentialBased();
            case 7:
                ((ExternalConnectorAdapter)target).setCredentialBased((Boolean)value);
                return null;
            case 8:
                return ((ExternalConnectorAdapter)target).getCredentialName();
            case 9:
                ((ExternalConnectorAdapter)target).setCredentialName((String)value);
                return null;
            case 10:
                return ((ExternalConnectorAdapter)target).getDisplayName();
            case 11:
                ((ExternalConnectorAdapter)target).setDisplayName((String)value);
                return null;
            case 12:
                return ((ExternalConnectorAdapter)target).getId();
            case 13:
                ((ExternalConnectorAdapter)target).setId(((Number)value).intValue());
                return null;
            case 14:
                return ((ExternalConnectorAdapter)target).getJobId();
            case 15:
                ((ExternalConnectorAdapter)target).setJobId(((Number)value).intValue());
                return null;
            case 16:
                return ((ExternalConnectorAdapter)target).getJson();
            case 17:
                ((ExternalConnectorAdapter)target).setJson((String)value);
                return null;
            case 18:
                return ((ExternalConnectorAdapter)target).getMaxTime();
            case 19:
                ((ExternalConnectorAdapter)target).setMaxTime(((Number)value).intValue());
                return null;
            case 20:
                return ((ExternalConnectorAdapter)target).getName();
            case 21:
                ((ExternalConnectorAdapter)target).setName((String)value);
                return null;
            case 22:
                return ((ExternalConnectorAdapter)target).getOwnerId();
            case 23:
                ((ExternalConnectorAdapter)target).setOwnerId(((Number)value).intValue());
                return null;
            case 24:
                return ((ExternalConnectorAdapter)target).getOwnerName();
            case 25:
                ((ExternalConnectorAdapter)target).setOwnerName((String)value);
                return null;
            case 26:
                return ((ExternalConnectorAdapter)target).getResumeTaskId();
            case 27:
                ((ExternalConnectorAdapter)target).setResumeTaskId(((Number)value).intValue());
                return null;
            case 28:
                return ((ExternalConnectorAdapter)target).getResumeTaskName();
            case 29:
                ((ExternalConnectorAdapter)target).setResumeTaskName((String)value);
                return null;
            case 30:
                return ((ExternalConnectorAdapter)target).getRunCount();
            case 31:
                ((ExternalConnectorAdapter)target).setRunCount(((Number)value).intValue());
                return null;
            case 32:
                return ((ExternalConnectorAdapter)target).getRunif();
            case 33:
                ((ExternalConnectorAdapter)target).setRunif((String)value);
                return null;
            case 34:
                return ((ExternalConnectorAdapter)target).getRuntimeEnvName();
            case 35:
                ((ExternalConnectorAdapter)target).setRuntimeEnvName((String)value);
                return null;
            case 36:
                return ((ExternalConnectorAdapter)target).getSequence();
            case 37:
                ((ExternalConnectorAdapter)target).setSequence(((Number)value).intValue());
                return null;
            case 38:
                return ((ExternalConnectorAdapter)target).getTypeName();
            case 39:
                ((ExternalConnectorAdapter)target).setTypeName((String)value);
                return null;
            case 40:
                return ((ExternalConnectorAdapter)target).getActivity();
            case 41:
                ((ExternalConnectorAdapter)target).setActivity((TaskActivity)value);
                return null;
            case 42:
                return ((ExternalConnectorAdapter)target).getActivityMessages();
            case 43:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            case 44:
                return ((ExternalConnectorAdapter)target).getPublishedProperties();
            case 45:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            case 46:
                return ((ExternalConnectorAdapter)target).getTaskId();
            case 47:
                ((ExternalConnectorAdapter)target).setTaskId(((Number)value).intValue());
                return null;
            case 48:
                return ((ExternalConnectorAdapter)target).getState();
            case 49:
                ((ExternalConnectorAdapter)target).setState(((Number)value).intValue());
                return null;
            case 50:
                return ((ExternalConnectorAdapter)target).isKilled();
            case 51:
                ((ExternalConnectorAdapter)target).setKilled((Boolean)value);
                return null;
            case 52:
                return ((ExternalConnectorAdapter)target).getStartTime();
            case 53:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            case 54:
                return ((ExternalConnectorAdapter)target).getEndTime();
            case 55:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.plugin.ExternalConnectorAdapter");
            default:
                throw this.unknownDispatchAtIndexException(propertyIndex);
        }
    }

    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 4:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setCredentialProperties", String.class);
            case 5:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setOverrides", JSONObject.class);
            case 6:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setCredentialBased", Boolean.TYPE);
            case 8:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setCredentialName", String.class);
            case 10:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setDisplayName", String.class);
            case 12:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setId", Integer.TYPE);
            case 14:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setJobId", Integer.TYPE);
            case 16:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setJson", String.class);
            case 18:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setMaxTime", Integer.TYPE);
            case 20:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setName", String.class);
            case 22:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setOwnerId", Integer.TYPE);
            case 24:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setOwnerName", String.class);
            case 26:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setResumeTaskId", Integer.TYPE);
            case 28:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setResumeTaskName", String.class);
            case 30:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setRunCount", Integer.TYPE);
            case 32:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setRunif", String.class);
            case 34:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setRuntimeEnvName", String.class);
            case 36:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setSequence", Integer.TYPE);
            case 38:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setTypeName", String.class);
            case 40:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setActivity", TaskActivity.class);
            case 42:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 44:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 46:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setTaskId", Integer.TYPE);
            case 48:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setState", Integer.TYPE);
            case 50:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "setKilled", Boolean.TYPE);
            case 52:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 54:
                return ReflectionUtils.getRequiredMethod(ExternalConnectorAdapter.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw this.unknownDispatchAtIndexException(methodIndex);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiateInternal(Object[] argumentValues) {
        return new ExternalConnectorAdapter(argumentValues[0], (Class)argumentValues[1], (String)argumentValues[2], (String)argumentValues[3], (Boolean)argumentValues[4]);
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }

    static {
        $FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
        $CONSTRUCTOR_ARGUMENTS = new Argument[]{Argument.of(Object.class, "connectorInstance", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Class.class, "connectorClass", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.ofTypeVariable(Object.class, "T")}), Argument.of(String.class, "pluginName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "pluginDisplayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "pluginCredentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)};
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[29];
        Argument tool = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(tool, tool, null, 0, -1, 1, true, false);
        Argument killable = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killable, killable, null, 2, -1, 3, true, false);
        Argument credentialProperties = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialProperties, null, credentialProperties, -1, 4, -1, false, true);
        Argument overrides = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overrides, null, overrides, -1, 5, -1, false, true);
        Argument credentialBased = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBased, credentialBased, credentialBased, 6, 7, -1, false, true);
        Argument credentialName = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialName, credentialName, credentialName, 8, 9, -1, false, true);
        Argument displayName = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayName, displayName, displayName, 10, 11, -1, false, true);
        Argument id = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(id, id, id, 12, 13, -1, false, true);
        Argument jobId = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobId, jobId, jobId, 14, 15, -1, false, true);
        Argument json = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(json, json, json, 16, 17, -1, false, true);
        Argument maxTime = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTime, maxTime, maxTime, 18, 19, -1, false, true);
        Argument name = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(name, name, name, 20, 21, -1, false, true);
        Argument ownerId = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerId, ownerId, ownerId, 22, 23, -1, false, true);
        Argument ownerName = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerName, ownerName, ownerName, 24, 25, -1, false, true);
        Argument resumeTaskId = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskId, resumeTaskId, resumeTaskId, 26, 27, -1, false, true);
        Argument resumeTaskName = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskName, resumeTaskName, resumeTaskName, 28, 29, -1, false, true);
        Argument runCount = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCount, runCount, runCount, 30, 31, -1, false, true);
        Argument runif = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runif, runif, runif, 32, 33, -1, false, true);
        Argument runtimeEnvName = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvName, runtimeEnvName, runtimeEnvName, 34, 35, -1, false, true);
        Argument sequence = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequence, sequence, sequence, 36, 37, -1, false, true);
        Argument typeName = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeName, typeName, typeName, 38, 39, -1, false, true);
        Argument activity = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activity, activity, activity, 40, 41, -1, false, true);
        Argument activityMessages = Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
        refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessages, activityMessages, null, 42, -1, 43, true, false);
        Argument publishedProperties = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
        refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedProperties, publishedProperties, null, 44, -1, 45, true, false);
        Argument taskId = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskId, taskId, taskId, 46, 47, -1, false, true);
        Argument state = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(state, state, state, 48, 49, -1, false, true);
        Argument isKilled = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilled, isKilled, isKilled, 50, 51, -1, false, true);
        Argument startTime = Argument.of(Date.class, "startTime");
        refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTime, startTime, null, 52, -1, 53, true, false);
        Argument endTime = Argument.of(Date.class, "endTime");
        refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTime, endTime, null, 54, -1, 55, true, false);
        $PROPERTIES_REFERENCES = refs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }
}
