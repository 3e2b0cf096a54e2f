package com.evvabex.intouch.engine.tasks.anthropic_agent;

import com.evvabex.intouch.engine.interfaces.IConnectableServer;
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
        service = "com.evvabex.intouch.engine.tasks.anthropic_agent.$TaskToolAnthropicAgent$Introspection"
)
public final class $TaskToolAnthropicAgent$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
        Argument toolArg = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(toolArg, toolArg, (Argument)null, 0, -1, 1, true, false);
        Argument connectionArg = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connectionArg, (Argument)null, connectionArg, -1, 2, -1, false, true);
        Argument credentialPropertiesArg = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialPropertiesArg, (Argument)null, credentialPropertiesArg, -1, 3, -1, false, true);
        Argument killableArg = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killableArg, killableArg, (Argument)null, 4, -1, 5, true, false);
        Argument overridesArg = Argument.of(org.json.simple.JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overridesArg, (Argument)null, overridesArg, -1, 6, -1, false, true);
        Argument credentialBasedArg = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBasedArg, credentialBasedArg, credentialBasedArg, 7, 8, -1, false, true);
        Argument credentialNameArg = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArg, credentialNameArg, credentialNameArg, 9, 10, -1, false, true);
        Argument displayNameArg = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArg, displayNameArg, displayNameArg, 11, 12, -1, false, true);
        Argument idArg = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArg, idArg, idArg, 13, 14, -1, false, true);
        Argument jobIdArg = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArg, jobIdArg, jobIdArg, 15, 16, -1, false, true);
        Argument jsonArg = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArg, jsonArg, jsonArg, 17, 18, -1, false, true);
        Argument maxTimeArg = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArg, maxTimeArg, maxTimeArg, 19, 20, -1, false, true);
        Argument nameArg = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArg, nameArg, nameArg, 21, 22, -1, false, true);
        Argument ownerIdArg = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArg, ownerIdArg, ownerIdArg, 23, 24, -1, false, true);
        Argument ownerNameArg = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArg, ownerNameArg, ownerNameArg, 25, 26, -1, false, true);
        Argument resumeTaskIdArg = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArg, resumeTaskIdArg, resumeTaskIdArg, 27, 28, -1, false, true);
        Argument resumeTaskNameArg = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArg, resumeTaskNameArg, resumeTaskNameArg, 29, 30, -1, false, true);
        Argument runCountArg = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArg, runCountArg, runCountArg, 31, 32, -1, false, true);
        Argument runifArg = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArg, runifArg, runifArg, 33, 34, -1, false, true);
        Argument runtimeEnvNameArg = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArg, runtimeEnvNameArg, runtimeEnvNameArg, 35, 36, -1, false, true);
        Argument sequenceArg = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArg, sequenceArg, sequenceArg, 37, 38, -1, false, true);
        Argument typeNameArg = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArg, typeNameArg, typeNameArg, 39, 40, -1, false, true);
        Argument activityArg = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArg, activityArg, activityArg, 41, 42, -1, false, true);
        Argument activityMessagesArg = Argument.of(List.class, "activityMessages", (AnnotationMetadata)null, (Argument[])(new Argument[]{Argument.of(ActivityMessage.class, "E")}));
        refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessagesArg, activityMessagesArg, (Argument)null, 43, -1, 44, true, false);
        Argument publishedPropertiesArg = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")}));
        refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedPropertiesArg, publishedPropertiesArg, (Argument)null, 45, -1, 46, true, false);
        Argument taskIdArg = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArg, taskIdArg, taskIdArg, 47, 48, -1, false, true);
        Argument stateArg = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArg, stateArg, stateArg, 49, 50, -1, false, true);
        Argument isKilledArg = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArg, isKilledArg, isKilledArg, 51, 52, -1, false, true);
        Argument startTimeArg = Argument.of(Date.class, "startTime");
        refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArg, startTimeArg, (Argument)null, 53, -1, 54, true, false);
        Argument endTimeArg = Argument.of(Date.class, "endTime");
        refs[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArg, endTimeArg, (Argument)null, 55, -1, 56, true, false);
        $PROPERTIES_REFERENCES = refs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }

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

    public $TaskToolAnthropicAgent$Introspection() {
        super(TaskToolAnthropicAgent.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int index, Object bean, Object value) {
        switch (index) {
            case 0:
                return ((TaskToolAnthropicAgent)bean).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            case 2:
                ((TaskToolAnthropicAgent)bean).setConnection((IConnectableServer)value);
                return null;
            case 3:
                ((TaskToolAnthropicAgent)bean).setCredentialProperties((String)value);
                return null;
            case 4:
                return ((TaskToolAnthropicAgent)bean).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            case 6:
                return ((TaskToolAnthropicAgent)bean).setOverrides((JSONObject)value);
            case 7:
                return ((TaskToolAnthropicAgent)bean).getCredentialBased();
            case 8:
                ((TaskToolAnthropicAgent)bean).setCredentialBased((Boolean)value);
                return null;
            case 9:
                return ((TaskToolAnthropicAgent)bean).getCredentialName();
            case 10:
                ((TaskToolAnthropicAgent)bean).setCredentialName((String)value);
                return null;
            case 11:
                return ((TaskToolAnthropicAgent)bean).getDisplayName();
            case 12:
                ((TaskToolAnthropicAgent)bean).setDisplayName((String)value);
                return null;
            case 13:
                return ((TaskToolAnthropicAgent)bean).getId();
            case 14:
                ((TaskToolAnthropicAgent)bean).setId(((Number)value).intValue());
                return null;
            case 15:
                return ((TaskToolAnthropicAgent)bean).getJobId();
            case 16:
                ((TaskToolAnthropicAgent)bean).setJobId(((Number)value).intValue());
                return null;
            case 17:
                return ((TaskToolAnthropicAgent)bean).getJson();
            case 18:
                ((TaskToolAnthropicAgent)bean).setJson((String)value);
                return null;
            case 19:
                return ((TaskToolAnthropicAgent)bean).getMaxTime();
            case 20:
                ((TaskToolAnthropicAgent)bean).setMaxTime(((Number)value).intValue());
                return null;
            case 21:
                return ((TaskToolAnthropicAgent)bean).getName();
            case 22:
                ((TaskToolAnthropicAgent)bean).setName((String)value);
                return null;
            case 23:
                return ((TaskToolAnthropicAgent)bean).getOwnerId();
            case 24:
                ((TaskToolAnthropicAgent)bean).setOwnerId(((Number)value).intValue());
                return null;
            case 25:
                return ((TaskToolAnthropicAgent)bean).getOwnerName();
            case 26:
                ((TaskToolAnthropicAgent)bean).setOwnerName((String)value);
                return null;
            case 27:
                return ((TaskToolAnthropicAgent)bean).getResumeTaskId();
            case 28:
                ((TaskToolAnthropicAgent)bean).setResumeTaskId(((Number)value).intValue());
                return null;
            case 29:
                return ((TaskToolAnthropicAgent)bean).getResumeTaskName();
            case 30:
                ((TaskToolAnthropicAgent)bean).setResumeTaskName((String)value);
                return null;
            case 31:
                return ((TaskToolAnthropicAgent)bean).getRunCount();
            case 32:
                ((TaskToolAnthropicAgent)bean).setRunCount(((Number)value).intValue());
                return null;
            case 33:
                return ((TaskToolAnthropicAgent)bean).getRunif();
            case 34:
                ((TaskToolAnthropicAgent)bean).setRunif((String)value);
                return null;
            case 35:
                return ((TaskToolAnthropicAgent)bean).getRuntimeEnvName();
            case 36:
                ((TaskToolAnthropicAgent)bean).setRuntimeEnvName((String)value);
                return null;
            case 37:
                return ((TaskToolAnthropicAgent)bean).getSequence();
            case 38:
                ((TaskToolAnthropicAgent)bean).setSequence(((Number)value).intValue());
                return null;
            case 39:
                return ((TaskToolAnthropicAgent)bean).getTypeName();
            case 40:
                ((TaskToolAnthropicAgent)bean).setTypeName((String)value);
                return null;
            case 41:
                return ((TaskToolAnthropicAgent)bean).getActivity();
            case 42:
                ((TaskToolAnthropicAgent)bean).setActivity((TaskActivity)value);
                return null;
            case 43:
                return ((TaskToolAnthropicAgent)bean).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            case 45:
                return ((TaskToolAnthropicAgent)bean).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            case 47:
                return ((TaskToolAnthropicAgent)bean).getTaskId();
            case 48:
                ((TaskToolAnthropicAgent)bean).setTaskId(((Number)value).intValue());
                return null;
            case 49:
                return ((TaskToolAnthropicAgent)bean).getState();
            case 50:
                ((TaskToolAnthropicAgent)bean).setState(((Number)value).intValue());
                return null;
            case 51:
                return ((TaskToolAnthropicAgent)bean).isKilled();
            case 52:
                ((TaskToolAnthropicAgent)bean).setKilled((Boolean)value);
                return null;
            case 53:
                return ((TaskToolAnthropicAgent)bean).getStartTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            case 55:
                return ((TaskToolAnthropicAgent)bean).getEndTime();
            case 56:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_agent.TaskToolAnthropicAgent");
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setConnection", new Class[]{IConnectableServer.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setCredentialProperties", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setOverrides", new Class[]{JSONObject.class});
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setCredentialBased", new Class[]{Boolean.TYPE});
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setCredentialName", new Class[]{String.class});
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setDisplayName", new Class[]{String.class});
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setId", new Class[]{Integer.TYPE});
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setJobId", new Class[]{Integer.TYPE});
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setJson", new Class[]{String.class});
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setMaxTime", new Class[]{Integer.TYPE});
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setName", new Class[]{String.class});
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setOwnerId", new Class[]{Integer.TYPE});
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setOwnerName", new Class[]{String.class});
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setResumeTaskId", new Class[]{Integer.TYPE});
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setResumeTaskName", new Class[]{String.class});
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setRunCount", new Class[]{Integer.TYPE});
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setRunif", new Class[]{String.class});
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setRuntimeEnvName", new Class[]{String.class});
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setSequence", new Class[]{Integer.TYPE});
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setTypeName", new Class[]{String.class});
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setActivity", new Class[]{TaskActivity.class});
            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setTaskId", new Class[]{Integer.TYPE});
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setState", new Class[]{Integer.TYPE});
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "setKilled", new Class[]{Boolean.TYPE});
            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropicAgent.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolAnthropicAgent();
    }

    public Object instantiateInternal(Object[] args) {
        return new TaskToolAnthropicAgent();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
