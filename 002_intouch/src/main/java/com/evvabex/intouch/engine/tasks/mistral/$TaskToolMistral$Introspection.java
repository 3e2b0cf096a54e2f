package com.evvabex.intouch.engine.tasks.mistral;

import com.evvabex.intouch.common.beans.SecureCredentialBean;
import com.evvabex.intouch.engine.interfaces.IConnectableServer;
import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;
import com.evvabex.intouch.engine.tasks.openai.beans.OpenAiCredentialBean;
import com.evvabex.intouch.engine.tasks.openai.beans.TaskOpenAiBean;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.core.util.ArrayUtils;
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

/**
 * $TaskToolMistral Introspection.
 *
 */
@Generated(
        service = "com.evvabex.intouch.engine.tasks.mistral.$TaskToolMistral$Introspection"
)
@SuppressWarnings({
        "deprecation",
        "unchecked",
        "unused"
})
public final class $TaskToolMistral$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final BeanPropertyRef[] $PROPERTIES_REFERENCES = new BeanPropertyRef[35];

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        // metadata marking a property argument as non-null
        AnnotationMetadata $ANN_MD;
        $ANN_MD = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
        Argument $ANN_ARG = Argument.of(boolean.class, "tool", $ANN_MD);
        $PROPERTIES_REFERENCES[0] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            0, // getter
            -1, // setter
            1, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(IConnectableServer.class, "connection", $ANN_MD);
        $PROPERTIES_REFERENCES[1] = new BeanPropertyRef(
            $ANN_ARG,
            null,
            $ANN_ARG,
            -1, // getter
            2, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "credentialProperties", $ANN_MD);
        $PROPERTIES_REFERENCES[2] = new BeanPropertyRef(
            $ANN_ARG,
            null,
            $ANN_ARG,
            -1, // getter
            3, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(boolean.class, "killable", $ANN_MD);
        $PROPERTIES_REFERENCES[3] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            4, // getter
            -1, // setter
            5, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(JSONObject.class, "overrides", $ANN_MD);
        $PROPERTIES_REFERENCES[4] = new BeanPropertyRef(
            $ANN_ARG,
            null,
            $ANN_ARG,
            -1, // getter
            6, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(boolean.class, "credentialBased", $ANN_MD);
        $PROPERTIES_REFERENCES[5] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            7, // getter
            8, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "credentialName", $ANN_MD);
        $PROPERTIES_REFERENCES[6] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            9, // getter
            10, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "displayName", $ANN_MD);
        $PROPERTIES_REFERENCES[7] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            11, // getter
            12, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "id", $ANN_MD);
        $PROPERTIES_REFERENCES[8] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            13, // getter
            14, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "jobId", $ANN_MD);
        $PROPERTIES_REFERENCES[9] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            15, // getter
            16, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "json", $ANN_MD);
        $PROPERTIES_REFERENCES[10] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            17, // getter
            18, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "maxTime", $ANN_MD);
        $PROPERTIES_REFERENCES[11] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            19, // getter
            20, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "name", $ANN_MD);
        $PROPERTIES_REFERENCES[12] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            21, // getter
            22, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "ownerId", $ANN_MD);
        $PROPERTIES_REFERENCES[13] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            23, // getter
            24, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "ownerName", $ANN_MD);
        $PROPERTIES_REFERENCES[14] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            25, // getter
            26, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "resumeTaskId", $ANN_MD);
        $PROPERTIES_REFERENCES[15] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            27, // getter
            28, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "resumeTaskName", $ANN_MD);
        $PROPERTIES_REFERENCES[16] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            29, // getter
            30, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "runCount", $ANN_MD);
        $PROPERTIES_REFERENCES[17] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            31, // getter
            32, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "runif", $ANN_MD);
        $PROPERTIES_REFERENCES[18] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            33, // getter
            34, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "runtimeEnvName", $ANN_MD);
        $PROPERTIES_REFERENCES[19] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            35, // getter
            36, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "sequence", $ANN_MD);
        $PROPERTIES_REFERENCES[20] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            37, // getter
            38, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "typeName", $ANN_MD);
        $PROPERTIES_REFERENCES[21] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            39, // getter
            40, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(TaskActivity.class, "activity", $ANN_MD);
        $PROPERTIES_REFERENCES[22] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            41, // getter
            42, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
        $PROPERTIES_REFERENCES[23] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            43, // getter
            -1, // setter
            44, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(HashMap.class, "publishedProperties", $ANN_MD, Argument.of(String.class, "K"), Argument.of(String.class, "V"));
        $PROPERTIES_REFERENCES[24] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            45, // getter
            -1, // setter
            46, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(int.class, "taskId", $ANN_MD);
        $PROPERTIES_REFERENCES[25] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            47, // getter
            48, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(int.class, "state", $ANN_MD);
        $PROPERTIES_REFERENCES[26] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            49, // getter
            50, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(boolean.class, "isKilled", $ANN_MD);
        $PROPERTIES_REFERENCES[27] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            51, // getter
            52, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(Date.class, "startTime");
        $PROPERTIES_REFERENCES[28] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            53, // getter
            -1, // setter
            54, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(Date.class, "endTime");
        $PROPERTIES_REFERENCES[29] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            55, // getter
            -1, // setter
            56, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(TaskOpenAiBean.class, "taskBean", $ANN_MD);
        $PROPERTIES_REFERENCES[30] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            57, // getter
            58, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(OpenAiCredentialBean.class, "connBean", $ANN_MD);
        $PROPERTIES_REFERENCES[31] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            59, // getter
            60, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(SecureCredentialBean.class, "secureBean", $ANN_MD);
        $PROPERTIES_REFERENCES[32] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            $ANN_ARG,
            61, // getter
            62, // setter
            -1, // with
            false, // read only
            true // mutable
        );
        $ANN_ARG = Argument.of(String.class, "providerName", $ANN_MD);
        $PROPERTIES_REFERENCES[33] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            63, // getter
            -1, // setter
            64, // with
            true, // read only
            false // mutable
        );
        $ANN_ARG = Argument.of(String.class, "defaultServer", $ANN_MD);
        $PROPERTIES_REFERENCES[34] = new BeanPropertyRef(
            $ANN_ARG,
            $ANN_ARG,
            null,
            65, // getter
            -1, // setter
            66, // with
            true, // read only
            false // mutable
        );
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(),
            Map.of(),
            Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(),
            false,
            false
        );
    }

    static AnnotationClassValue $constraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue $validClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $TaskToolMistral$Introspection() {

        super(TaskToolMistral.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object arg1) {
        switch (index) {
            case 0: return ((TaskToolMistral) target).isTool();
            case 1: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 2: ((TaskToolMistral) target).setConnection((com.evvabex.intouch.engine.interfaces.IConnectableServer) arg1);
                return null;
            case 3: ((TaskToolMistral) target).setCredentialProperties((java.lang.String) arg1);
                return null;
            case 4: return ((TaskToolMistral) target).isKillable();
            case 5: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 6: return ((TaskToolMistral) target).setOverrides((org.json.simple.JSONObject) arg1);
            case 7: return ((TaskToolMistral) target).getCredentialBased();
            case 8: ((TaskToolMistral) target).setCredentialBased((java.lang.Boolean) arg1);
                return null;
            case 9: return ((TaskToolMistral) target).getCredentialName();
            case 10: ((TaskToolMistral) target).setCredentialName((java.lang.String) arg1);
                return null;
            case 11: return ((TaskToolMistral) target).getDisplayName();
            case 12: ((TaskToolMistral) target).setDisplayName((java.lang.String) arg1);
                return null;
            case 13: return ((TaskToolMistral) target).getId();
            case 14: ((TaskToolMistral) target).setId(((Number) arg1).intValue());
                return null;
            case 15: return ((TaskToolMistral) target).getJobId();
            case 16: ((TaskToolMistral) target).setJobId(((Number) arg1).intValue());
                return null;
            case 17: return ((TaskToolMistral) target).getJson();
            case 18: ((TaskToolMistral) target).setJson((java.lang.String) arg1);
                return null;
            case 19: return ((TaskToolMistral) target).getMaxTime();
            case 20: ((TaskToolMistral) target).setMaxTime(((Number) arg1).intValue());
                return null;
            case 21: return ((TaskToolMistral) target).getName();
            case 22: ((TaskToolMistral) target).setName((java.lang.String) arg1);
                return null;
            case 23: return ((TaskToolMistral) target).getOwnerId();
            case 24: ((TaskToolMistral) target).setOwnerId(((Number) arg1).intValue());
                return null;
            case 25: return ((TaskToolMistral) target).getOwnerName();
            case 26: ((TaskToolMistral) target).setOwnerName((java.lang.String) arg1);
                return null;
            case 27: return ((TaskToolMistral) target).getResumeTaskId();
            case 28: ((TaskToolMistral) target).setResumeTaskId(((Number) arg1).intValue());
                return null;
            case 29: return ((TaskToolMistral) target).getResumeTaskName();
            case 30: ((TaskToolMistral) target).setResumeTaskName((java.lang.String) arg1);
                return null;
            case 31: return ((TaskToolMistral) target).getRunCount();
            case 32: ((TaskToolMistral) target).setRunCount(((Number) arg1).intValue());
                return null;
            case 33: return ((TaskToolMistral) target).getRunif();
            case 34: ((TaskToolMistral) target).setRunif((java.lang.String) arg1);
                return null;
            case 35: return ((TaskToolMistral) target).getRuntimeEnvName();
            case 36: ((TaskToolMistral) target).setRuntimeEnvName((java.lang.String) arg1);
                return null;
            case 37: return ((TaskToolMistral) target).getSequence();
            case 38: ((TaskToolMistral) target).setSequence(((Number) arg1).intValue());
                return null;
            case 39: return ((TaskToolMistral) target).getTypeName();
            case 40: ((TaskToolMistral) target).setTypeName((java.lang.String) arg1);
                return null;
            case 41: return ((TaskToolMistral) target).getActivity();
            case 42: ((TaskToolMistral) target).setActivity((com.evvabex.intouch.engine.tasks.TaskActivity) arg1);
                return null;
            case 43: return ((TaskToolMistral) target).getActivityMessages();
            case 44: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 45: return ((TaskToolMistral) target).getPublishedProperties();
            case 46: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 47: return ((TaskToolMistral) target).getTaskId();
            case 48: ((TaskToolMistral) target).setTaskId(((Number) arg1).intValue());
                return null;
            case 49: return ((TaskToolMistral) target).getState();
            case 50: ((TaskToolMistral) target).setState(((Number) arg1).intValue());
                return null;
            case 51: return ((TaskToolMistral) target).isKilled();
            case 52: ((TaskToolMistral) target).setKilled((java.lang.Boolean) arg1);
                return null;
            case 53: return ((TaskToolMistral) target).getStartTime();
            case 54: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 55: return ((TaskToolMistral) target).getEndTime();
            case 56: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            // bean accessors not reachable directly are invoked through reflection
            case 57: return ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(57), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 58: ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(58), new Object[]{arg1});
                return null;
            case 59: return ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(59), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 60: ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(60), new Object[]{arg1});
                return null;
            case 61: return ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(61), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 62: ReflectionUtils.invokeMethod(target, getAccessibleTargetMethodByIndex(62), new Object[]{arg1});
                return null;
            case 63: return ((TaskToolMistral) target).getProviderName();
            case 64: throw new UnsupportedOperationException("Cannot mutate property [providerName] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            case 65: return ((TaskToolMistral) target).getDefaultServer();
            case 66: throw new UnsupportedOperationException("Cannot mutate property [defaultServer] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.mistral.TaskToolMistral");
            default: throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "isTool");
            case 2: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setConnection", com.evvabex.intouch.engine.interfaces.IConnectableServer.class);
            case 3: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setCredentialProperties", java.lang.String.class);
            case 4: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "isKillable");
            case 6: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setOverrides", org.json.simple.JSONObject.class);
            case 7: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getCredentialBased");
            case 8: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setCredentialBased", boolean.class);
            case 9: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getCredentialName");
            case 10: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setCredentialName", java.lang.String.class);
            case 11: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getDisplayName");
            case 12: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setDisplayName", java.lang.String.class);
            case 13: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getId");
            case 14: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setId", int.class);
            case 15: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getJobId");
            case 16: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setJobId", int.class);
            case 17: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getJson");
            case 18: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setJson", java.lang.String.class);
            case 19: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getMaxTime");
            case 20: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setMaxTime", int.class);
            case 21: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getName");
            case 22: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setName", java.lang.String.class);
            case 23: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getOwnerId");
            case 24: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setOwnerId", int.class);
            case 25: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getOwnerName");
            case 26: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setOwnerName", java.lang.String.class);
            case 27: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getResumeTaskId");
            case 28: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setResumeTaskId", int.class);
            case 29: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getResumeTaskName");
            case 30: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setResumeTaskName", java.lang.String.class);
            case 31: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getRunCount");
            case 32: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setRunCount", int.class);
            case 33: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getRunif");
            case 34: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setRunif", java.lang.String.class);
            case 35: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getRuntimeEnvName");
            case 36: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setRuntimeEnvName", java.lang.String.class);
            case 37: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getSequence");
            case 38: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setSequence", int.class);
            case 39: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getTypeName");
            case 40: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setTypeName", java.lang.String.class);
            case 41: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getActivity");
            case 42: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setActivity", com.evvabex.intouch.engine.tasks.TaskActivity.class);
            case 43: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getActivityMessages");
            case 45: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getPublishedProperties");
            case 47: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getTaskId");
            case 48: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setTaskId", int.class);
            case 49: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getState");
            case 50: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setState", int.class);
            case 51: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "isKilled");
            case 52: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setKilled", boolean.class);
            case 53: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getStartTime");
            case 55: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getEndTime");
            case 57: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getTaskBean");
            case 58: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setTaskBean", com.evvabex.intouch.engine.tasks.openai.beans.TaskOpenAiBean.class);
            case 59: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getConnBean");
            case 60: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setConnBean", com.evvabex.intouch.engine.tasks.openai.beans.OpenAiCredentialBean.class);
            case 61: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getSecureBean");
            case 62: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "setSecureBean", com.evvabex.intouch.common.beans.SecureCredentialBean.class);
            case 63: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getProviderName");
            case 65: return ReflectionUtils.getRequiredMethod(TaskToolMistral.class, "getDefaultServer");
            default: throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolMistral();
    }

    @Override
    public Object instantiateInternal(Object[] args) {
        // zero args
        return new TaskToolMistral();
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
