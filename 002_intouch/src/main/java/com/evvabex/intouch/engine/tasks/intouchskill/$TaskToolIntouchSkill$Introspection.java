package com.evvabex.intouch.engine.tasks.intouchskill;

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
        service = "com.evvabex.intouch.engine.tasks.intouchskill.$TaskToolIntouchSkill$Introspection"
)
public final class $TaskToolIntouchSkill$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[29];
        Argument argument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, null, 0, -1, 1, true, false);
        Argument argument2 = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument2, argument2, null, 2, -1, 3, true, false);
        Argument argument3 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument3, null, argument3, -1, 4, -1, false, true);
        Argument argument4 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument4, null, argument4, -1, 5, -1, false, true);
        Argument argument5 = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument5, argument5, argument5, 6, 7, -1, false, true);
        Argument argument6 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument6, argument6, argument6, 8, 9, -1, false, true);
        Argument argument7 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument7, argument7, argument7, 10, 11, -1, false, true);
        Argument argument8 = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument8, argument8, argument8, 12, 13, -1, false, true);
        Argument argument9 = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument9, argument9, argument9, 14, 15, -1, false, true);
        Argument argument10 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument10, argument10, argument10, 16, 17, -1, false, true);
        Argument argument11 = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument11, argument11, argument11, 18, 19, -1, false, true);
        Argument argument12 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument12, argument12, argument12, 20, 21, -1, false, true);
        Argument argument13 = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument13, argument13, argument13, 22, 23, -1, false, true);
        Argument argument14 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument14, argument14, argument14, 24, 25, -1, false, true);
        Argument argument15 = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument15, argument15, argument15, 26, 27, -1, false, true);
        Argument argument16 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument16, argument16, argument16, 28, 29, -1, false, true);
        Argument argument17 = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument17, argument17, argument17, 30, 31, -1, false, true);
        Argument argument18 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument18, argument18, argument18, 32, 33, -1, false, true);
        Argument argument19 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument19, argument19, argument19, 34, 35, -1, false, true);
        Argument argument20 = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument20, argument20, argument20, 36, 37, -1, false, true);
        Argument argument21 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument21, argument21, argument21, 38, 39, -1, false, true);
        Argument argument22 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument22, argument22, argument22, 40, 41, -1, false, true);
        Argument argument23 = Argument.of(List.class, "activityMessages", (AnnotationMetadata) null, Argument.of(ActivityMessage.class, "E"));
        refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument23, argument23, null, 42, -1, 43, true, false);
        Argument argument24 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
        refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument24, argument24, null, 44, -1, 45, true, false);
        Argument argument25 = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument25, argument25, argument25, 46, 47, -1, false, true);
        Argument argument26 = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument26, argument26, argument26, 48, 49, -1, false, true);
        Argument argument27 = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument27, argument27, argument27, 50, 51, -1, false, true);
        Argument argument28 = Argument.of(Date.class, "startTime");
        refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument28, argument28, null, 52, -1, 53, true, false);
        Argument argument29 = Argument.of(Date.class, "endTime");
        refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument29, argument29, null, 54, -1, 55, true, false);
        PROPERTIES_REFERENCES = refs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }

    static AnnotationClassValue loadConstraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue loadValidClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $TaskToolIntouchSkill$Introspection() {
        super(TaskToolIntouchSkill.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int i, Object obj, Object obj2) {
        switch (i) {
            case 0:
                return ((TaskToolIntouchSkill) obj).isKillable();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            case 2:
                return ((TaskToolIntouchSkill) obj).isTool();
            case 3:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            case 4:
                ((TaskToolIntouchSkill) obj).setCredentialProperties((String) obj2);
                return null;
            case 5:
                return ((TaskToolIntouchSkill) obj).setOverrides((JSONObject) obj2);
            case 6:
                return ((TaskToolIntouchSkill) obj).getCredentialBased();
            case 7:
                ((TaskToolIntouchSkill) obj).setCredentialBased((Boolean) obj2);
                return null;
            case 8:
                return ((TaskToolIntouchSkill) obj).getCredentialName();
            case 9:
                ((TaskToolIntouchSkill) obj).setCredentialName((String) obj2);
                return null;
            case 10:
                return ((TaskToolIntouchSkill) obj).getDisplayName();
            case 11:
                ((TaskToolIntouchSkill) obj).setDisplayName((String) obj2);
                return null;
            case 12:
                return ((TaskToolIntouchSkill) obj).getId();
            case 13:
                ((TaskToolIntouchSkill) obj).setId(((Number) obj2).intValue());
                return null;
            case 14:
                return ((TaskToolIntouchSkill) obj).getJobId();
            case 15:
                ((TaskToolIntouchSkill) obj).setJobId(((Number) obj2).intValue());
                return null;
            case 16:
                return ((TaskToolIntouchSkill) obj).getJson();
            case 17:
                ((TaskToolIntouchSkill) obj).setJson((String) obj2);
                return null;
            case 18:
                return ((TaskToolIntouchSkill) obj).getMaxTime();
            case 19:
                ((TaskToolIntouchSkill) obj).setMaxTime(((Number) obj2).intValue());
                return null;
            case 20:
                return ((TaskToolIntouchSkill) obj).getName();
            case 21:
                ((TaskToolIntouchSkill) obj).setName((String) obj2);
                return null;
            case 22:
                return ((TaskToolIntouchSkill) obj).getOwnerId();
            case 23:
                ((TaskToolIntouchSkill) obj).setOwnerId(((Number) obj2).intValue());
                return null;
            case 24:
                return ((TaskToolIntouchSkill) obj).getOwnerName();
            case 25:
                ((TaskToolIntouchSkill) obj).setOwnerName((String) obj2);
                return null;
            case 26:
                return ((TaskToolIntouchSkill) obj).getResumeTaskId();
            case 27:
                ((TaskToolIntouchSkill) obj).setResumeTaskId(((Number) obj2).intValue());
                return null;
            case 28:
                return ((TaskToolIntouchSkill) obj).getResumeTaskName();
            case 29:
                ((TaskToolIntouchSkill) obj).setResumeTaskName((String) obj2);
                return null;
            case 30:
                return ((TaskToolIntouchSkill) obj).getRunCount();
            case 31:
                ((TaskToolIntouchSkill) obj).setRunCount(((Number) obj2).intValue());
                return null;
            case 32:
                return ((TaskToolIntouchSkill) obj).getRunif();
            case 33:
                ((TaskToolIntouchSkill) obj).setRunif((String) obj2);
                return null;
            case 34:
                return ((TaskToolIntouchSkill) obj).getRuntimeEnvName();
            case 35:
                ((TaskToolIntouchSkill) obj).setRuntimeEnvName((String) obj2);
                return null;
            case 36:
                return ((TaskToolIntouchSkill) obj).getSequence();
            case 37:
                ((TaskToolIntouchSkill) obj).setSequence(((Number) obj2).intValue());
                return null;
            case 38:
                return ((TaskToolIntouchSkill) obj).getTypeName();
            case 39:
                ((TaskToolIntouchSkill) obj).setTypeName((String) obj2);
                return null;
            case 40:
                return ((TaskToolIntouchSkill) obj).getActivity();
            case 41:
                ((TaskToolIntouchSkill) obj).setActivity((TaskActivity) obj2);
                return null;
            case 42:
                return ((TaskToolIntouchSkill) obj).getActivityMessages();
            case 43:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            case 44:
                return ((TaskToolIntouchSkill) obj).getPublishedProperties();
            case 45:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            case 46:
                return ((TaskToolIntouchSkill) obj).getTaskId();
            case 47:
                ((TaskToolIntouchSkill) obj).setTaskId(((Number) obj2).intValue());
                return null;
            case 48:
                return ((TaskToolIntouchSkill) obj).getState();
            case 49:
                ((TaskToolIntouchSkill) obj).setState(((Number) obj2).intValue());
                return null;
            case 50:
                return ((TaskToolIntouchSkill) obj).isKilled();
            case 51:
                ((TaskToolIntouchSkill) obj).setKilled((Boolean) obj2);
                return null;
            case 52:
                return ((TaskToolIntouchSkill) obj).getStartTime();
            case 53:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            case 54:
                return ((TaskToolIntouchSkill) obj).getEndTime();
            case 55:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.intouchskill.TaskToolIntouchSkill");
            default:
                throw unknownDispatchAtIndexException(i);
        }
    }

    protected final Method getTargetMethodByIndex(int i) {
        switch (i) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setCredentialProperties", String.class);
            case 5:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setOverrides", JSONObject.class);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setCredentialBased", Boolean.TYPE);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setCredentialName", String.class);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setDisplayName", String.class);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setId", Integer.TYPE);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setJobId", Integer.TYPE);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setJson", String.class);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setMaxTime", Integer.TYPE);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setName", String.class);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setOwnerId", Integer.TYPE);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setOwnerName", String.class);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setResumeTaskId", Integer.TYPE);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setResumeTaskName", String.class);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setRunCount", Integer.TYPE);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setRunif", String.class);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setRuntimeEnvName", String.class);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setSequence", Integer.TYPE);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setTypeName", String.class);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setActivity", TaskActivity.class);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 44:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 46:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setTaskId", Integer.TYPE);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setState", Integer.TYPE);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "setKilled", Boolean.TYPE);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 54:
                return ReflectionUtils.getRequiredMethod(TaskToolIntouchSkill.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(i);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolIntouchSkill();
    }

    public Object instantiateInternal(Object[] objArr) {
        return new TaskToolIntouchSkill();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
