package com.evvabex.intouch.engine.tasks.fine_tuning;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection.BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * $TaskToolFineTuning$Introspection is a generated bean introspection class for {@link TaskToolFineTuning}.
 * <p>
 * Note: This is a generated class, you should not modify this class directly.
 *
 */
@Generated(service = "com.evvabex.intouch.engine.tasks.fine_tuning.$TaskToolFineTuning$Introspection")
public final class $TaskToolFineTuning$Introspection extends AbstractInitializableBeanIntrospectionAndReference {

    private static final BeanPropertyRef[] PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        BeanPropertyRef[] $propertyReferences = new BeanPropertyRef[30];
        Argument $arg$0 = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[0] = new BeanPropertyRef($arg$0, $arg$0, null, 0, -1, 1, true, false);
        Argument $arg$1 = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[1] = new BeanPropertyRef($arg$1, null, $arg$1, -1, 2, -1, false, true);
        Argument $arg$2 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[2] = new BeanPropertyRef($arg$2, null, $arg$2, -1, 3, -1, false, true);
        Argument $arg$3 = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[3] = new BeanPropertyRef($arg$3, $arg$3, null, 4, -1, 5, true, false);
        Argument $arg$4 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[4] = new BeanPropertyRef($arg$4, null, $arg$4, -1, 6, -1, false, true);
        Argument $arg$5 = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[5] = new BeanPropertyRef($arg$5, $arg$5, $arg$5, 7, 8, -1, false, true);
        Argument $arg$6 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[6] = new BeanPropertyRef($arg$6, $arg$6, $arg$6, 9, 10, -1, false, true);
        Argument $arg$7 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[7] = new BeanPropertyRef($arg$7, $arg$7, $arg$7, 11, 12, -1, false, true);
        Argument $arg$8 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[8] = new BeanPropertyRef($arg$8, $arg$8, $arg$8, 13, 14, -1, false, true);
        Argument $arg$9 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[9] = new BeanPropertyRef($arg$9, $arg$9, $arg$9, 15, 16, -1, false, true);
        Argument $arg$10 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[10] = new BeanPropertyRef($arg$10, $arg$10, $arg$10, 17, 18, -1, false, true);
        Argument $arg$11 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[11] = new BeanPropertyRef($arg$11, $arg$11, $arg$11, 19, 20, -1, false, true);
        Argument $arg$12 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[12] = new BeanPropertyRef($arg$12, $arg$12, $arg$12, 21, 22, -1, false, true);
        Argument $arg$13 = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[13] = new BeanPropertyRef($arg$13, $arg$13, $arg$13, 23, 24, -1, false, true);
        Argument $arg$14 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[14] = new BeanPropertyRef($arg$14, $arg$14, $arg$14, 25, 26, -1, false, true);
        Argument $arg$15 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[15] = new BeanPropertyRef($arg$15, $arg$15, $arg$15, 27, 28, -1, false, true);
        Argument $arg$16 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[16] = new BeanPropertyRef($arg$16, $arg$16, $arg$16, 29, 30, -1, false, true);
        Argument $arg$17 = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[17] = new BeanPropertyRef($arg$17, $arg$17, $arg$17, 31, 32, -1, false, true);
        Argument $arg$18 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[18] = new BeanPropertyRef($arg$18, $arg$18, $arg$18, 33, 34, -1, false, true);
        Argument $arg$19 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[19] = new BeanPropertyRef($arg$19, $arg$19, $arg$19, 35, 36, -1, false, true);
        Argument $arg$20 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[20] = new BeanPropertyRef($arg$20, $arg$20, $arg$20, 37, 38, -1, false, true);
        Argument $arg$21 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[21] = new BeanPropertyRef($arg$21, $arg$21, $arg$21, 39, 40, -1, false, true);
        Argument $arg$22 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[22] = new BeanPropertyRef($arg$22, $arg$22, $arg$22, 41, 42, -1, false, true);
        Argument $arg$23 = Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E"));
        $propertyReferences[23] = new BeanPropertyRef($arg$23, $arg$23, null, 43, -1, 44, true, false);
        Argument $arg$24 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
        $propertyReferences[24] = new BeanPropertyRef($arg$24, $arg$24, null, 45, -1, 46, true, false);
        Argument $arg$25 = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[25] = new BeanPropertyRef($arg$25, $arg$25, $arg$25, 47, 48, -1, false, true);
        Argument $arg$26 = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[26] = new BeanPropertyRef($arg$26, $arg$26, $arg$26, 49, 50, -1, false, true);
        Argument $arg$27 = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $propertyReferences[27] = new BeanPropertyRef($arg$27, $arg$27, $arg$27, 51, 52, -1, false, true);
        Argument $arg$28 = Argument.of(Date.class, "startTime");
        $propertyReferences[28] = new BeanPropertyRef($arg$28, $arg$28, null, 53, -1, 54, true, false);
        Argument $arg$29 = Argument.of(Date.class, "endTime");
        $propertyReferences[29] = new BeanPropertyRef($arg$29, $arg$29, null, 55, -1, 56, true, false);
        PROPERTIES_REFERENCES = $propertyReferences;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {
            new AnnotationValue(
                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[] {
                    loadConstraintClassValue()
                }),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            ),
            new AnnotationValue(
                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[] {
                    loadValidClassValue()
                }),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            )
        })), Map.of(),
        Map.of(),
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {
            new AnnotationValue(
                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[] {
                    loadConstraintClassValue()
                }),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            ),
            new AnnotationValue(
                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[] {
                    loadValidClassValue()
                }),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            )
        })), Map.of(),
        false, false);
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

    /**
     * Default constructor for the introspection.
     */
    @SuppressWarnings("unchecked")
    public $TaskToolFineTuning$Introspection() {
        super(TaskToolFineTuning.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final Object dispatchOne(int index, Object target, Object value) {
        switch (index) {
        case 0:
             return ((TaskToolFineTuning) target).isTool();
        case 1:
             throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        case 2:
             ((TaskToolFineTuning) target).setConnection((IConnectableServer) value);
             return null;
        case 3:
             ((TaskToolFineTuning) target).setCredentialProperties((String) value);
             return null;
        case 4:
             return ((TaskToolFineTuning) target).isKillable();
        case 5:
             throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        case 6:
             return ((TaskToolFineTuning) target).setOverrides((JSONObject) value);
        case 7:
             return ((TaskToolFineTuning) target).getCredentialBased();
        case 8:
             ((TaskToolFineTuning) target).setCredentialBased((Boolean) value);
             return null;
        case 9:
             return ((TaskToolFineTuning) target).getCredentialName();
        case 10:
             ((TaskToolFineTuning) target).setCredentialName((String) value);
             return null;
        case 11:
             return ((TaskToolFineTuning) target).getDisplayName();
        case 12:
             ((TaskToolFineTuning) target).setDisplayName((String) value);
             return null;
        case 13:
             return ((TaskToolFineTuning) target).getId();
        case 14:
             ((TaskToolFineTuning) target).setId(((Number) value).intValue());
             return null;
        case 15:
             return ((TaskToolFineTuning) target).getJobId();
        case 16:
             ((TaskToolFineTuning) target).setJobId(((Number) value).intValue());
             return null;
        case 17:
             return ((TaskToolFineTuning) target).getJson();
        case 18:
             ((TaskToolFineTuning) target).setJson((String) value);
             return null;
        case 19:
             return ((TaskToolFineTuning) target).getMaxTime();
        case 20:
             ((TaskToolFineTuning) target).setMaxTime(((Number) value).intValue());
             return null;
        case 21:
             return ((TaskToolFineTuning) target).getName();
        case 22:
             ((TaskToolFineTuning) target).setName((String) value);
             return null;
        case 23:
             return ((TaskToolFineTuning) target).getOwnerId();
        case 24:
             ((TaskToolFineTuning) target).setOwnerId(((Number) value).intValue());
             return null;
        case 25:
             return ((TaskToolFineTuning) target).getOwnerName();
        case 26:
             ((TaskToolFineTuning) target).setOwnerName((String) value);
             return null;
        case 27:
             return ((TaskToolFineTuning) target).getResumeTaskId();
        case 28:
             ((TaskToolFineTuning) target).setResumeTaskId(((Number) value).intValue());
             return null;
        case 29:
             return ((TaskToolFineTuning) target).getResumeTaskName();
        case 30:
             ((TaskToolFineTuning) target).setResumeTaskName((String) value);
             return null;
        case 31:
             return ((TaskToolFineTuning) target).getRunCount();
        case 32:
             ((TaskToolFineTuning) target).setRunCount(((Number) value).intValue());
             return null;
        case 33:
             return ((TaskToolFineTuning) target).getRunif();
        case 34:
             ((TaskToolFineTuning) target).setRunif((String) value);
             return null;
        case 35:
             return ((TaskToolFineTuning) target).getRuntimeEnvName();
        case 36:
             ((TaskToolFineTuning) target).setRuntimeEnvName((String) value);
             return null;
        case 37:
             return ((TaskToolFineTuning) target).getSequence();
        case 38:
             ((TaskToolFineTuning) target).setSequence(((Number) value).intValue());
             return null;
        case 39:
             return ((TaskToolFineTuning) target).getTypeName();
        case 40:
             ((TaskToolFineTuning) target).setTypeName((String) value);
             return null;
        case 41:
             return ((TaskToolFineTuning) target).getActivity();
        case 42:
             ((TaskToolFineTuning) target).setActivity((TaskActivity) value);
             return null;
        case 43:
             return ((TaskToolFineTuning) target).getActivityMessages();
        case 44:
             throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        case 45:
             return ((TaskToolFineTuning) target).getPublishedProperties();
        case 46:
             throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        case 47:
             return ((TaskToolFineTuning) target).getTaskId();
        case 48:
             ((TaskToolFineTuning) target).setTaskId(((Number) value).intValue());
             return null;
        case 49:
             return ((TaskToolFineTuning) target).getState();
        case 50:
             ((TaskToolFineTuning) target).setState(((Number) value).intValue());
             return null;
        case 51:
             return ((TaskToolFineTuning) target).isKilled();
        case 52:
             ((TaskToolFineTuning) target).setKilled((Boolean) value);
             return null;
        case 53:
             return ((TaskToolFineTuning) target).getStartTime();
        case 54:
             throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        case 55:
             return ((TaskToolFineTuning) target).getEndTime();
        case 56:
             throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.fine_tuning.TaskToolFineTuning");
        }
        throw unknownDispatchAtIndexException(index);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
        case 0:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 2:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setConnection", IConnectableServer.class);
        case 3:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setCredentialProperties", String.class);
        case 4:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 6:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setOverrides", JSONObject.class);
        case 7:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 8:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setCredentialBased", boolean.class);
        case 9:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 10:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setCredentialName", String.class);
        case 11:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 12:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setDisplayName", String.class);
        case 13:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 14:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setId", int.class);
        case 15:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 16:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setJobId", int.class);
        case 17:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 18:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setJson", String.class);
        case 19:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 20:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setMaxTime", int.class);
        case 21:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 22:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setName", String.class);
        case 23:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 24:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setOwnerId", int.class);
        case 25:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 26:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setOwnerName", String.class);
        case 27:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 28:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setResumeTaskId", int.class);
        case 29:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 30:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setResumeTaskName", String.class);
        case 31:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 32:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setRunCount", int.class);
        case 33:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 34:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setRunif", String.class);
        case 35:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 36:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setRuntimeEnvName", String.class);
        case 37:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 38:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setSequence", int.class);
        case 39:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 40:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setTypeName", String.class);
        case 41:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 42:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setActivity", TaskActivity.class);
        case 43:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 45:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 47:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 48:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setTaskId", int.class);
        case 49:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 50:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setState", int.class);
        case 51:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 52:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "setKilled", boolean.class);
        case 53:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
        case 55:
            return ReflectionUtils.getRequiredMethod(TaskToolFineTuning.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
        }
        throw unknownDispatchAtIndexException(index);
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolFineTuning();
    }

    @Override
    public Object instantiateInternal(Object[] args) {
        return new TaskToolFineTuning();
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
