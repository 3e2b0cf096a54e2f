package com.evvabex.intouch.engine.tasks.anthropic;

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
    service = "com.evvabex.intouch.engine.tasks.anthropic.$TaskToolAnthropic$Introspection"
)
public final class $TaskToolAnthropic$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    /**
     * The properties array.
     */
    private static final BeanPropertyRef [] $PROPERTIES_REFERENCES;

    /**
     * The annotation metadata for the bean introspection.
     */
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $PROPERTIES_REFERENCES = new BeanPropertyRef[30];
        Argument arg = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[0] = new BeanPropertyRef(
            arg,
            arg,
            null,
            0,
            -1,
            1,
            true,
            false);
        arg = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[1] = new BeanPropertyRef(
            arg,
            null,
            arg,
            -1,
            2,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[2] = new BeanPropertyRef(
            arg,
            null,
            arg,
            -1,
            3,
            -1,
            false,
            true);
        arg = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[3] = new BeanPropertyRef(
            arg,
            arg,
            null,
            4,
            -1,
            5,
            true,
            false);
        arg = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[4] = new BeanPropertyRef(
            arg,
            null,
            arg,
            -1,
            6,
            -1,
            false,
            true);
        arg = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[5] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            7,
            8,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[6] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            9,
            10,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[7] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            11,
            12,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "id", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[8] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            13,
            14,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[9] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            15,
            16,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "json", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[10] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            17,
            18,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[11] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            19,
            20,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "name", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[12] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            21,
            22,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[13] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            23,
            24,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[14] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            25,
            26,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[15] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            27,
            28,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[16] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            29,
            30,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[17] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            31,
            32,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[18] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            33,
            34,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[19] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            35,
            36,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[20] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            37,
            38,
            -1,
            false,
            true);
        arg = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[21] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            39,
            40,
            -1,
            false,
            true);
        arg = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[22] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            41,
            42,
            -1,
            false,
            true);
        arg = Argument.of(List.class, "activityMessages", null, 
            Argument.of(ActivityMessage.class, "E")
        );
        $PROPERTIES_REFERENCES[23] = new BeanPropertyRef(
            arg,
            arg,
            null,
            43,
            -1,
            44,
            true,
            false);
        arg = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), 
            Argument.of(String.class, "K"),Argument.of(String.class, "V")
        );
        $PROPERTIES_REFERENCES[24] = new BeanPropertyRef(
            arg,
            arg,
            null,
            45,
            -1,
            46,
            true,
            false);
        arg = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[25] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            47,
            48,
            -1,
            false,
            true);
        arg = Argument.of(int.class, "state", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[26] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            49,
            50,
            -1,
            false,
            true);
        arg = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[27] = new BeanPropertyRef(
            arg,
            arg,
            arg,
            51,
            52,
            -1,
            false,
            true);
        arg = Argument.of(Date.class, "startTime");
        $PROPERTIES_REFERENCES[28] = new BeanPropertyRef(
            arg,
            arg,
            null,
            53,
            -1,
            54,
            true,
            false);
        arg = Argument.of(Date.class, "endTime");
        $PROPERTIES_REFERENCES[29] = new BeanPropertyRef(
            arg,
            arg,
            null,
            55,
            -1,
            56,
            true,
            false);
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(),
            Map.of(),
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(), false, false);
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

    /**
     * Default constructor.
     */
    public $TaskToolAnthropic$Introspection() {
        super(TaskToolAnthropic.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int propertyIndex, Object target, Object value) {
        switch (propertyIndex) {
            case 0:
                return ((TaskToolAnthropic)target).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            case 2:
                ((TaskToolAnthropic)target).setConnection((IConnectableServer)value);
                return null;
            case 3:
                ((TaskToolAnthropic)target).setCredentialProperties((String)value);
                return null;
            case 4:
                return ((TaskToolAnthropic)target).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            case 6:
                return ((TaskToolAnthropic)target).setOverrides((JSONObject)value);
            case 7:
                return ((TaskToolAnthropic)target).getCredentialBased();
            case 8:
                ((TaskToolAnthropic)target).setCredentialBased(((Boolean)value));
                return null;
            case 9:
                return ((TaskToolAnthropic)target).getCredentialName();
            case 10:
                ((TaskToolAnthropic)target).setCredentialName((String)value);
                return null;
            case 11:
                return ((TaskToolAnthropic)target).getDisplayName();
            case 12:
                ((TaskToolAnthropic)target).setDisplayName((String)value);
                return null;
            case 13:
                return ((TaskToolAnthropic)target).getId();
            case 14:
                ((TaskToolAnthropic)target).setId(((Number)value).intValue());
                return null;
            case 15:
                return ((TaskToolAnthropic)target).getJobId();
            case 16:
                ((TaskToolAnthropic)target).setJobId(((Number)value).intValue());
                return null;
            case 17:
                return ((TaskToolAnthropic)target).getJson();
            case 18:
                ((TaskToolAnthropic)target).setJson((String)value);
                return null;
            case 19:
                return ((TaskToolAnthropic)target).getMaxTime();
            case 20:
                ((TaskToolAnthropic)target).setMaxTime(((Number)value).intValue());
                return null;
            case 21:
                return ((TaskToolAnthropic)target).getName();
            case 22:
                ((TaskToolAnthropic)target).setName((String)value);
                return null;
            case 23:
                return ((TaskToolAnthropic)target).getOwnerId();
            case 24:
                ((TaskToolAnthropic)target).setOwnerId(((Number)value).intValue());
                return null;
            case 25:
                return ((TaskToolAnthropic)target).getOwnerName();
            case 26:
                ((TaskToolAnthropic)target).setOwnerName((String)value);
                return null;
            case 27:
                return ((TaskToolAnthropic)target).getResumeTaskId();
            case 28:
                ((TaskToolAnthropic)target).setResumeTaskId(((Number)value).intValue());
                return null;
            case 29:
                return ((TaskToolAnthropic)target).getResumeTaskName();
            case 30:
                ((TaskToolAnthropic)target).setResumeTaskName((String)value);
                return null;
            case 31:
                return ((TaskToolAnthropic)target).getRunCount();
            case 32:
                ((TaskToolAnthropic)target).setRunCount(((Number)value).intValue());
                return null;
            case 33:
                return ((TaskToolAnthropic)target).getRunif();
            case 34:
                ((TaskToolAnthropic)target).setRunif((String)value);
                return null;
            case 35:
                return ((TaskToolAnthropic)target).getRuntimeEnvName();
            case 36:
                ((TaskToolAnthropic)target).setRuntimeEnvName((String)value);
                return null;
            case 37:
                return ((TaskToolAnthropic)target).getSequence();
            case 38:
                ((TaskToolAnthropic)target).setSequence(((Number)value).intValue());
                return null;
            case 39:
                return ((TaskToolAnthropic)target).getTypeName();
            case 40:
                ((TaskToolAnthropic)target).setTypeName((String)value);
                return null;
            case 41:
                return ((TaskToolAnthropic)target).getActivity();
            case 42:
                ((TaskToolAnthropic)target).setActivity((TaskActivity)value);
                return null;
            case 43:
                return ((TaskToolAnthropic)target).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            case 45:
                return ((TaskToolAnthropic)target).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            case 47:
                return ((TaskToolAnthropic)target).getTaskId();
            case 48:
                ((TaskToolAnthropic)target).setTaskId(((Number)value).intValue());
                return null;
            case 49:
                return ((TaskToolAnthropic)target).getState();
            case 50:
                ((TaskToolAnthropic)target).setState(((Number)value).intValue());
                return null;
            case 51:
                return ((TaskToolAnthropic)target).isKilled();
            case 52:
                ((TaskToolAnthropic)target).setKilled(((Boolean)value));
                return null;
            case 53:
                return ((TaskToolAnthropic)target).getStartTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            case 55:
                return ((TaskToolAnthropic)target).getEndTime();
            case 56:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic.TaskToolAnthropic");
            default:
                throw unknownDispatchAtIndexException(propertyIndex);
        }
    }

    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "isTool");
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setConnection", IConnectableServer.class);
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setCredentialProperties", String.class);
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "isKillable");
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setOverrides", JSONObject.class);
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getCredentialBased");
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setCredentialBased", boolean.class);
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getCredentialName");
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setCredentialName", String.class);
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getDisplayName");
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setDisplayName", String.class);
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getId");
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setId", int.class);
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getJobId");
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setJobId", int.class);
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getJson");
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setJson", String.class);
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getMaxTime");
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setMaxTime", int.class);
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getName");
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setName", String.class);
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getOwnerId");
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setOwnerId", int.class);
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getOwnerName");
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setOwnerName", String.class);
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getResumeTaskId");
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setResumeTaskId", int.class);
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getResumeTaskName");
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setResumeTaskName", String.class);
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getRunCount");
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setRunCount", int.class);
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getRunif");
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setRunif", String.class);
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getRuntimeEnvName");
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setRuntimeEnvName", String.class);
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getSequence");
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setSequence", int.class);
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getTypeName");
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setTypeName", String.class);
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getActivity");
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setActivity", TaskActivity.class);
            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getActivityMessages");
            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getPublishedProperties");
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getTaskId");
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setTaskId", int.class);
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getState");
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setState", int.class);
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "isKilled");
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "setKilled", boolean.class);
            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getStartTime");
            case 55:
                return ReflectionUtils.getRequiredMethod(TaskToolAnthropic.class, "getEndTime");
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolAnthropic();
    }

    public Object instantiateInternal(Object[] argumentValues) {
        return new TaskToolAnthropic();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
