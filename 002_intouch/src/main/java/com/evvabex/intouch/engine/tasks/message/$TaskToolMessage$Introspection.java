package com.evvabex.intouch.engine.tasks.message;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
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
        service = "com.evvabex.intouch.engine.tasks.message.$TaskToolMessage$Introspection"
)
public final class $TaskToolMessage$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES = new BeanPropertyRef[29];
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    // Falls back to the class name when the annotation class cannot be loaded.
    static AnnotationClassValue constraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            AnnotationClassValue acv = new AnnotationClassValue("jakarta.validation.Constraint");
            return acv;
        }
    }

    static AnnotationClassValue validClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            AnnotationClassValue acv = new AnnotationClassValue("jakarta.validation.Valid");
            return acv;
        }
    }

    public $TaskToolMessage$Introspection() {
        super(TaskToolMessage.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolMessage();
    }

    public Object instantiateInternal(Object[] argumentValues) {
        return new TaskToolMessage();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }

    protected final Method getTargetMethodByIndex(int index) {
        switch(index) {
        case 0:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setOverrides", new Class[]{JSONObject.class});
        case 1:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "isKillable", new Class[0]);
        case 2:
        case 4:
        case 43:
        case 45:
        case 53:
        case 55:
        default:
            throw this.unknownDispatchAtIndexException(index);
        case 3:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "isTool", new Class[0]);
        case 5:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setCredentialProperties", new Class[]{String.class});
        case 6:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getCredentialBased", new Class[0]);
        case 7:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setCredentialBased", new Class[]{Boolean.TYPE});
        case 8:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getCredentialName", new Class[0]);
        case 9:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setCredentialName", new Class[]{String.class});
        case 10:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getDisplayName", new Class[0]);
        case 11:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setDisplayName", new Class[]{String.class});
        case 12:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getId", new Class[0]);
        case 13:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setId", new Class[]{Integer.TYPE});
        case 14:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getJobId", new Class[0]);
        case 15:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setJobId", new Class[]{Integer.TYPE});
        case 16:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getJson", new Class[0]);
        case 17:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setJson", new Class[]{String.class});
        case 18:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getMaxTime", new Class[0]);
        case 19:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setMaxTime", new Class[]{Integer.TYPE});
        case 20:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getName", new Class[0]);
        case 21:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setName", new Class[]{String.class});
        case 22:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getOwnerId", new Class[0]);
        case 23:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setOwnerId", new Class[]{Integer.TYPE});
        case 24:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getOwnerName", new Class[0]);
        case 25:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setOwnerName", new Class[]{String.class});
        case 26:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getResumeTaskId", new Class[0]);
        case 27:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setResumeTaskId", new Class[]{Integer.TYPE});
        case 28:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getResumeTaskName", new Class[0]);
        case 29:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setResumeTaskName", new Class[]{String.class});
        case 30:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getRunCount", new Class[0]);
        case 31:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setRunCount", new Class[]{Integer.TYPE});
        case 32:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getRunif", new Class[0]);
        case 33:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setRunif", new Class[]{String.class});
        case 34:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getRuntimeEnvName", new Class[0]);
        case 35:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setRuntimeEnvName", new Class[]{String.class});
        case 36:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getSequence", new Class[0]);
        case 37:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setSequence", new Class[]{Integer.TYPE});
        case 38:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getTypeName", new Class[0]);
        case 39:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setTypeName", new Class[]{String.class});
        case 40:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getActivity", new Class[0]);
        case 41:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setActivity", new Class[]{TaskActivity.class});
        case 42:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getActivityMessages", new Class[0]);
        case 44:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getPublishedProperties", new Class[0]);
        case 46:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getTaskId", new Class[0]);
        case 47:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setTaskId", new Class[]{Integer.TYPE});
        case 48:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getState", new Class[0]);
        case 49:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setState", new Class[]{Integer.TYPE});
        case 50:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "isKilled", new Class[0]);
        case 51:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "setKilled", new Class[]{Boolean.TYPE});
        case 52:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getStartTime", new Class[0]);
        case 54:
            return ReflectionUtils.getRequiredMethod(TaskToolMessage.class, "getEndTime", new Class[0]);
        }
    }

    protected final Object dispatchOne(int index, Object instance, Object value) {
        switch(index) {
        case 0:
            JSONObject overrides = (JSONObject)value;
            return ((TaskToolMessage)instance).setOverrides(overrides);
        case 1:
            return ((TaskToolMessage)instance).isKillable();
        case 2:
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        case 3:
            return ((TaskToolMessage)instance).isTool();
        case 4:
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        case 5:
            String credentialProperties = (String)value;
            ((TaskToolMessage)instance).setCredentialProperties(credentialProperties);
            return null;
        case 6:
            return ((TaskToolMessage)instance).getCredentialBased();
        case 7:
            Boolean credentialBased = (Boolean)value;
            ((TaskToolMessage)instance).setCredentialBased(credentialBased);
            return null;
        case 8:
            return ((TaskToolMessage)instance).getCredentialName();
        case 9:
            String credentialName = (String)value;
            ((TaskToolMessage)instance).setCredentialName(credentialName);
            return null;
        case 10:
            return ((TaskToolMessage)instance).getDisplayName();
        case 11:
            String displayName = (String)value;
            ((TaskToolMessage)instance).setDisplayName(displayName);
            return null;
        case 12:
            return ((TaskToolMessage)instance).getId();
        case 13:
            Number id = (Number)value;
            ((TaskToolMessage)instance).setId(id.intValue());
            return null;
        case 14:
            return ((TaskToolMessage)instance).getJobId();
        case 15:
            Number jobId = (Number)value;
            ((TaskToolMessage)instance).setJobId(jobId.intValue());
            return null;
        case 16:
            return ((TaskToolMessage)instance).getJson();
        case 17:
            String json = (String)value;
            ((TaskToolMessage)instance).setJson(json);
            return null;
        case 18:
            return ((TaskToolMessage)instance).getMaxTime();
        case 19:
            Number maxTime = (Number)value;
            ((TaskToolMessage)instance).setMaxTime(maxTime.intValue());
            return null;
        case 20:
            return ((TaskToolMessage)instance).getName();
        case 21:
            String name = (String)value;
            ((TaskToolMessage)instance).setName(name);
            return null;
        case 22:
            return ((TaskToolMessage)instance).getOwnerId();
        case 23:
            Number ownerId = (Number)value;
            ((TaskToolMessage)instance).setOwnerId(ownerId.intValue());
            return null;
        case 24:
            return ((TaskToolMessage)instance).getOwnerName();
        case 25:
            String ownerName = (String)value;
            ((TaskToolMessage)instance).setOwnerName(ownerName);
            return null;
        case 26:
            return ((TaskToolMessage)instance).getResumeTaskId();
        case 27:
            Number resumeTaskId = (Number)value;
            ((TaskToolMessage)instance).setResumeTaskId(resumeTaskId.intValue());
            return null;
        case 28:
            return ((TaskToolMessage)instance).getResumeTaskName();
        case 29:
            String resumeTaskName = (String)value;
            ((TaskToolMessage)instance).setResumeTaskName(resumeTaskName);
            return null;
        case 30:
            return ((TaskToolMessage)instance).getRunCount();
        case 31:
            Number runCount = (Number)value;
            ((TaskToolMessage)instance).setRunCount(runCount.intValue());
            return null;
        case 32:
            return ((TaskToolMessage)instance).getRunif();
        case 33:
            String runif = (String)value;
            ((TaskToolMessage)instance).setRunif(runif);
            return null;
        case 34:
            return ((TaskToolMessage)instance).getRuntimeEnvName();
        case 35:
            String runtimeEnvName = (String)value;
            ((TaskToolMessage)instance).setRuntimeEnvName(runtimeEnvName);
            return null;
        case 36:
            return ((TaskToolMessage)instance).getSequence();
        case 37:
            Number sequence = (Number)value;
            ((TaskToolMessage)instance).setSequence(sequence.intValue());
            return null;
        case 38:
            return ((TaskToolMessage)instance).getTypeName();
        case 39:
            String typeName = (String)value;
            ((TaskToolMessage)instance).setTypeName(typeName);
            return null;
        case 40:
            return ((TaskToolMessage)instance).getActivity();
        case 41:
            TaskActivity activity = (TaskActivity)value;
            ((TaskToolMessage)instance).setActivity(activity);
            return null;
        case 42:
            return ((TaskToolMessage)instance).getActivityMessages();
        case 43:
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        case 44:
            return ((TaskToolMessage)instance).getPublishedProperties();
        case 45:
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        case 46:
            return ((TaskToolMessage)instance).getTaskId();
        case 47:
            Number taskId = (Number)value;
            ((TaskToolMessage)instance).setTaskId(taskId.intValue());
            return null;
        case 48:
            return ((TaskToolMessage)instance).getState();
        case 49:
            Number state = (Number)value;
            ((TaskToolMessage)instance).setState(state.intValue());
            return null;
        case 50:
            return ((TaskToolMessage)instance).isKilled();
        case 51:
            Boolean killed = (Boolean)value;
            ((TaskToolMessage)instance).setKilled(killed);
            return null;
        case 52:
            return ((TaskToolMessage)instance).getStartTime();
        case 53:
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        case 54:
            return ((TaskToolMessage)instance).getEndTime();
        case 55:
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.message.TaskToolMessage");
        default:
            throw this.unknownDispatchAtIndexException(index);
        }
    }

    static {
        Argument overridesArgument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[0] = new BeanPropertyRef(overridesArgument, (Argument)null, overridesArgument, -1, 0, -1, false, true);
        Argument killableArgument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[1] = new BeanPropertyRef(killableArgument, killableArgument, (Argument)null, 1, -1, 2, true, false);
        Argument toolArgument = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[2] = new BeanPropertyRef(toolArgument, toolArgument, (Argument)null, 3, -1, 4, true, false);
        Argument credentialPropertiesArgument = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[3] = new BeanPropertyRef(credentialPropertiesArgument, (Argument)null, credentialPropertiesArgument, -1, 5, -1, false, true);
        Argument credentialBasedArgument = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[4] = new BeanPropertyRef(credentialBasedArgument, credentialBasedArgument, credentialBasedArgument, 6, 7, -1, false, true);
        Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[5] = new BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 8, 9, -1, false, true);
        Argument displayNameArgument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[6] = new BeanPropertyRef(displayNameArgument, displayNameArgument, displayNameArgument, 10, 11, -1, false, true);
        Argument idArgument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[7] = new BeanPropertyRef(idArgument, idArgument, idArgument, 12, 13, -1, false, true);
        Argument jobIdArgument = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[8] = new BeanPropertyRef(jobIdArgument, jobIdArgument, jobIdArgument, 14, 15, -1, false, true);
        Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[9] = new BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 16, 17, -1, false, true);
        Argument maxTimeArgument = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[10] = new BeanPropertyRef(maxTimeArgument, maxTimeArgument, maxTimeArgument, 18, 19, -1, false, true);
        Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[11] = new BeanPropertyRef(nameArgument, nameArgument, nameArgument, 20, 21, -1, false, true);
        Argument ownerIdArgument = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[12] = new BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 22, 23, -1, false, true);
        Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[13] = new BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 24, 25, -1, false, true);
        Argument resumeTaskIdArgument = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[14] = new BeanPropertyRef(resumeTaskIdArgument, resumeTaskIdArgument, resumeTaskIdArgument, 26, 27, -1, false, true);
        Argument resumeTaskNameArgument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[15] = new BeanPropertyRef(resumeTaskNameArgument, resumeTaskNameArgument, resumeTaskNameArgument, 28, 29, -1, false, true);
        Argument runCountArgument = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[16] = new BeanPropertyRef(runCountArgument, runCountArgument, runCountArgument, 30, 31, -1, false, true);
        Argument runifArgument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[17] = new BeanPropertyRef(runifArgument, runifArgument, runifArgument, 32, 33, -1, false, true);
        Argument runtimeEnvNameArgument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[18] = new BeanPropertyRef(runtimeEnvNameArgument, runtimeEnvNameArgument, runtimeEnvNameArgument, 34, 35, -1, false, true);
        Argument sequenceArgument = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[19] = new BeanPropertyRef(sequenceArgument, sequenceArgument, sequenceArgument, 36, 37, -1, false, true);
        Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[20] = new BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 38, 39, -1, false, true);
        Argument activityArgument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[21] = new BeanPropertyRef(activityArgument, activityArgument, activityArgument, 40, 41, -1, false, true);
        Argument activityMessagesArgument = Argument.of(List.class, "activityMessages", (AnnotationMetadata)null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
        $PROPERTIES_REFERENCES[22] = new BeanPropertyRef(activityMessagesArgument, activityMessagesArgument, (Argument)null, 42, -1, 43, true, false);
        Argument publishedPropertiesArgument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
        $PROPERTIES_REFERENCES[23] = new BeanPropertyRef(publishedPropertiesArgument, publishedPropertiesArgument, (Argument)null, 44, -1, 45, true, false);
        Argument taskIdArgument = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[24] = new BeanPropertyRef(taskIdArgument, taskIdArgument, taskIdArgument, 46, 47, -1, false, true);
        Argument stateArgument = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[25] = new BeanPropertyRef(stateArgument, stateArgument, stateArgument, 48, 49, -1, false, true);
        Argument isKilledArgument = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
        $PROPERTIES_REFERENCES[26] = new BeanPropertyRef(isKilledArgument, isKilledArgument, isKilledArgument, 50, 51, -1, false, true);
        Argument startTimeArgument = Argument.of(Date.class, "startTime");
        $PROPERTIES_REFERENCES[27] = new BeanPropertyRef(startTimeArgument, startTimeArgument, (Argument)null, 52, -1, 53, true, false);
        Argument endTimeArgument = Argument.of(Date.class, "endTime");
        $PROPERTIES_REFERENCES[28] = new BeanPropertyRef(endTimeArgument, endTimeArgument, (Argument)null, 54, -1, 55, true, false);
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }
}
