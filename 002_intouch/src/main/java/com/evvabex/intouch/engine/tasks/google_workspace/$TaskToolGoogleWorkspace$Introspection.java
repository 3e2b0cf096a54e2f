package com.evvabex.intouch.engine.tasks.google_workspace;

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
        service = "com.evvabex.intouch.engine.tasks.google_workspace.$TaskToolGoogleWorkspace$Introspection"
)
public final class $TaskToolGoogleWorkspace$Introspection extends AbstractInitializableBeanIntrospectionAndReference {

    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] $propertiesReferences = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
        Argument toolArgument = Argument.of(boolean.class, "tool", (new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false)), null);
        $propertiesReferences[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(toolArgument, toolArgument, null, 0, -1, 1, true, false);
        Argument connectionArgument = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connectionArgument, null, connectionArgument, -1, 2, -1, false, true);
        Argument credentialPropertiesArgument = Argument.of(String.class, "credentialProperties", (new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false)), null);
        $propertiesReferences[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialPropertiesArgument, null, credentialPropertiesArgument, -1, 3, -1, false, true);
        Argument killableArgument = Argument.of(boolean.class, "killable", (new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false)), null);
        $propertiesReferences[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killableArgument, killableArgument, null, 4, -1, 5, true, false);
        Argument overridesArgument = Argument.of(JSONObject.class, "overrides", (new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false)), null);
        $propertiesReferences[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overridesArgument, null, overridesArgument, -1, 6, -1, false, true);
        Argument credentialBasedArgument = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBasedArgument, credentialBasedArgument, credentialBasedArgument, 7, 8, -1, false, true);
        Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 9, 10, -1, false, true);
        Argument displayNameArgument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArgument, displayNameArgument, displayNameArgument, 11, 12, -1, false, true);
        Argument idArgument = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArgument, idArgument, idArgument, 13, 14, -1, false, true);
        Argument jobIdArgument = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArgument, jobIdArgument, jobIdArgument, 15, 16, -1, false, true);
        Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 17, 18, -1, false, true);
        Argument maxTimeArgument = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArgument, maxTimeArgument, maxTimeArgument, 19, 20, -1, false, true);
        Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArgument, nameArgument, nameArgument, 21, 22, -1, false, true);
        Argument ownerIdArgument = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 23, 24, -1, false, true);
        Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 25, 26, -1, false, true);
        Argument resumeTaskIdArgument = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArgument, resumeTaskIdArgument, resumeTaskIdArgument, 27, 28, -1, false, true);
        Argument resumeTaskNameArgument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArgument, resumeTaskNameArgument, resumeTaskNameArgument, 29, 30, -1, false, true);
        Argument runCountArgument = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArgument, runCountArgument, runCountArgument, 31, 32, -1, false, true);
        Argument runifArgument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArgument, runifArgument, runifArgument, 33, 34, -1, false, true);
        Argument runtimeEnvNameArgument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArgument, runtimeEnvNameArgument, runtimeEnvNameArgument, 35, 36, -1, false, true);
        Argument sequenceArgument = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArgument, sequenceArgument, sequenceArgument, 37, 38, -1, false, true);
        Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 39, 40, -1, false, true);
        Argument activityArgument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArgument, activityArgument, activityArgument, 41, 42, -1, false, true);
        Argument activityMessagesArgument = Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E"));
        $propertiesReferences[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessagesArgument, activityMessagesArgument, null, 43, -1, 44, true, false);
        Argument publishedPropertiesArgument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
        $propertiesReferences[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedPropertiesArgument, publishedPropertiesArgument, null, 45, -1, 46, true, false);
        Argument taskIdArgument = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArgument, taskIdArgument, taskIdArgument, 47, 48, -1, false, true);
        Argument stateArgument = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArgument, stateArgument, stateArgument, 49, 50, -1, false, true);
        Argument isKilledArgument = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertiesReferences[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArgument, isKilledArgument, isKilledArgument, 51, 52, -1, false, true);
        Argument startTimeArgument = Argument.of(Date.class, "startTime");
        $propertiesReferences[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArgument, startTimeArgument, null, 53, -1, 54, true, false);
        Argument endTimeArgument = Argument.of(Date.class, "endTime");
        $propertiesReferences[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArgument, endTimeArgument, null, 55, -1, 56, true, false);
        $PROPERTIES_REFERENCES = $propertiesReferences;

        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        })), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        })), Map.of(), false, false);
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

    public $TaskToolGoogleWorkspace$Introspection() {
        super(TaskToolGoogleWorkspace.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int propertyIndex, Object target, Object argument) {
        switch (propertyIndex) {
            case 0:
                return ((TaskToolGoogleWorkspace)target).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            case 2:
                ((TaskToolGoogleWorkspace)target).setConnection((IConnectableServer)argument);
                return null;
            case 3:
                ((TaskToolGoogleWorkspace)target).setCredentialProperties((String)argument);
                return null;
            case 4:
                return ((TaskToolGoogleWorkspace)target).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            case 6:
                return ((TaskToolGoogleWorkspace)target).setOverrides((JSONObject)argument);
            case 7:
                return ((TaskToolGoogleWorkspace)target).getCredentialBased();
            case 8:
                ((TaskToolGoogleWorkspace)target).setCredentialBased((Boolean)argument);
                return null;
            case 9:
                return ((TaskToolGoogleWorkspace)target).getCredentialName();
            case 10:
                ((TaskToolGoogleWorkspace)target).setCredentialName((String)argument);
                return null;
            case 11:
                return ((TaskToolGoogleWorkspace)target).getDisplayName();
            case 12:
                ((TaskToolGoogleWorkspace)target).setDisplayName((String)argument);
                return null;
            case 13:
                return ((TaskToolGoogleWorkspace)target).getId();
            case 14:
                ((TaskToolGoogleWorkspace)target).setId(((Number)argument).intValue());
                return null;
            case 15:
                return ((TaskToolGoogleWorkspace)target).getJobId();
            case 16:
                ((TaskToolGoogleWorkspace)target).setJobId(((Number)argument).intValue());
                return null;
            case 17:
                return ((TaskToolGoogleWorkspace)target).getJson();
            case 18:
                ((TaskToolGoogleWorkspace)target).setJson((String)argument);
                return null;
            case 19:
                return ((TaskToolGoogleWorkspace)target).getMaxTime();
            case 20:
                ((TaskToolGoogleWorkspace)target).setMaxTime(((Number)argument).intValue());
                return null;
            case 21:
                return ((TaskToolGoogleWorkspace)target).getName();
            case 22:
                ((TaskToolGoogleWorkspace)target).setName((String)argument);
                return null;
            case 23:
                return ((TaskToolGoogleWorkspace)target).getOwnerId();
            case 24:
                ((TaskToolGoogleWorkspace)target).setOwnerId(((Number)argument).intValue());
                return null;
            case 25:
                return ((TaskToolGoogleWorkspace)target).getOwnerName();
            case 26:
                ((TaskToolGoogleWorkspace)target).setOwnerName((String)argument);
                return null;
            case 27:
                return ((TaskToolGoogleWorkspace)target).getResumeTaskId();
            case 28:
                ((TaskToolGoogleWorkspace)target).setResumeTaskId(((Number)argument).intValue());
                return null;
            case 29:
                return ((TaskToolGoogleWorkspace)target).getResumeTaskName();
            case 30:
                ((TaskToolGoogleWorkspace)target).setResumeTaskName((String)argument);
                return null;
            case 31:
                return ((TaskToolGoogleWorkspace)target).getRunCount();
            case 32:
                ((TaskToolGoogleWorkspace)target).setRunCount(((Number)argument).intValue());
                return null;
            case 33:
                return ((TaskToolGoogleWorkspace)target).getRunif();
            case 34:
                ((TaskToolGoogleWorkspace)target).setRunif((String)argument);
                return null;
            case 35:
                return ((TaskToolGoogleWorkspace)target).getRuntimeEnvName();
            case 36:
                ((TaskToolGoogleWorkspace)target).setRuntimeEnvName((String)argument);
                return null;
            case 37:
                return ((TaskToolGoogleWorkspace)target).getSequence();
            case 38:
                ((TaskToolGoogleWorkspace)target).setSequence(((Number)argument).intValue());
                return null;
            case 39:
                return ((TaskToolGoogleWorkspace)target).getTypeName();
            case 40:
                ((TaskToolGoogleWorkspace)target).setTypeName((String)argument);
                return null;
            case 41:
                return ((TaskToolGoogleWorkspace)target).getActivity();
            case 42:
                ((TaskToolGoogleWorkspace)target).setActivity((TaskActivity)argument);
                return null;
            case 43:
                return ((TaskToolGoogleWorkspace)target).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            case 45:
                return ((TaskToolGoogleWorkspace)target).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            case 47:
                return ((TaskToolGoogleWorkspace)target).getTaskId();
            case 48:
                ((TaskToolGoogleWorkspace)target).setTaskId(((Number)argument).intValue());
                return null;
            case 49:
                return ((TaskToolGoogleWorkspace)target).getState();
            case 50:
                ((TaskToolGoogleWorkspace)target).setState(((Number)argument).intValue());
                return null;
            case 51:
                return ((TaskToolGoogleWorkspace)target).isKilled();
            case 52:
                ((TaskToolGoogleWorkspace)target).setKilled((Boolean)argument);
                return null;
            case 53:
                return ((TaskToolGoogleWorkspace)target).getStartTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            case 55:
                return ((TaskToolGoogleWorkspace)target).getEndTime();
            case 56:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.google_workspace.TaskToolGoogleWorkspace");
            default:
                throw unknownDispatchAtIndexException(propertyIndex);
        }
    }

    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setConnection", new Class[]{IConnectableServer.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setCredentialProperties", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setOverrides", new Class[]{JSONObject.class});
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setCredentialBased", new Class[]{boolean.class});
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setCredentialName", new Class[]{String.class});
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setDisplayName", new Class[]{String.class});
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setId", new Class[]{int.class});
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setJobId", new Class[]{int.class});
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setJson", new Class[]{String.class});
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setMaxTime", new Class[]{int.class});
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setName", new Class[]{String.class});
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setOwnerId", new Class[]{int.class});
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setOwnerName", new Class[]{String.class});
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setResumeTaskId", new Class[]{int.class});
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setResumeTaskName", new Class[]{String.class});
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setRunCount", new Class[]{int.class});
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setRunif", new Class[]{String.class});
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setRuntimeEnvName", new Class[]{String.class});
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setSequence", new Class[]{int.class});
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setTypeName", new Class[]{String.class});
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setActivity", new Class[]{TaskActivity.class});
            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setTaskId", new Class[]{int.class});
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setState", new Class[]{int.class});
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "setKilled", new Class[]{boolean.class});
            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(TaskToolGoogleWorkspace.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolGoogleWorkspace();
    }

    public Object instantiateInternal(Object[] argumentValues) {
        return new TaskToolGoogleWorkspace();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
