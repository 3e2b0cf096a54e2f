package com.evvabex.intouch.engine.tasks.deepseek;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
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

@Generated(service = "com.evvabex.intouch.engine.tasks.deepseek.$TaskToolDeepSeek$Introspection")
public final class $TaskToolDeepSeek$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection$BeanPropertyRef[35];

    static {
        Argument toolArgument = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(toolArgument, toolArgument, null, 0, -1, 1, true, false);
        Argument connectionArgument = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connectionArgument, null, connectionArgument, -1, 2, -1, false, true);
        Argument credentialPropertiesArgument = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialPropertiesArgument, null, credentialPropertiesArgument, -1, 3, -1, false, true);
        Argument killableArgument = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killableArgument, killableArgument, null, 4, -1, 5, true, false);
        Argument overridesArgument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overridesArgument, null, overridesArgument, -1, 6, -1, false, true);
        Argument credentialBasedArgument = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBasedArgument, credentialBasedArgument, credentialBasedArgument, 7, 8, -1, false, true);
        Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 9, 10, -1, false, true);
        Argument displayNameArgument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArgument, displayNameArgument, displayNameArgument, 11, 12, -1, false, true);
        Argument idArgument = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArgument, idArgument, idArgument, 13, 14, -1, false, true);
        Argument jobIdArgument = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArgument, jobIdArgument, jobIdArgument, 15, 16, -1, false, true);
        Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 17, 18, -1, false, true);
        Argument maxTimeArgument = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArgument, maxTimeArgument, maxTimeArgument, 19, 20, -1, false, true);
        Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArgument, nameArgument, nameArgument, 21, 22, -1, false, true);
        Argument ownerIdArgument = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 23, 24, -1, false, true);
        Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 25, 26, -1, false, true);
        Argument resumeTaskIdArgument = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArgument, resumeTaskIdArgument, resumeTaskIdArgument, 27, 28, -1, false, true);
        Argument resumeTaskNameArgument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArgument, resumeTaskNameArgument, resumeTaskNameArgument, 29, 30, -1, false, true);
        Argument runCountArgument = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArgument, runCountArgument, runCountArgument, 31, 32, -1, false, true);
        Argument runifArgument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArgument, runifArgument, runifArgument, 33, 34, -1, false, true);
        Argument runtimeEnvNameArgument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArgument, runtimeEnvNameArgument, runtimeEnvNameArgument, 35, 36, -1, false, true);
        Argument sequenceArgument = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArgument, sequenceArgument, sequenceArgument, 37, 38, -1, false, true);
        Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 39, 40, -1, false, true);
        Argument activityArgument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArgument, activityArgument, activityArgument, 41, 42, -1, false, true);
        Argument activityMessagesArgument = Argument.of(List.class, "activityMessages", null, new Argument[] {Argument.of(ActivityMessage.class, "E")});
        $PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessagesArgument, activityMessagesArgument, null, 43, -1, 44, true, false);
        Argument publishedPropertiesArgument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[] {Argument.of(String.class, "K"), Argument.of(String.class, "V")});
        $PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedPropertiesArgument, publishedPropertiesArgument, null, 45, -1, 46, true, false);
        Argument taskIdArgument = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArgument, taskIdArgument, taskIdArgument, 47, 48, -1, false, true);
        Argument stateArgument = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArgument, stateArgument, stateArgument, 49, 50, -1, false, true);
        Argument isKilledArgument = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArgument, isKilledArgument, isKilledArgument, 51, 52, -1, false, true);
        Argument startTimeArgument = Argument.of(Date.class, "startTime");
        $PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArgument, startTimeArgument, null, 53, -1, 54, true, false);
        Argument endTimeArgument = Argument.of(Date.class, "endTime");
        $PROPERTIES_REFERENCES[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArgument, endTimeArgument, null, 55, -1, 56, true, false);
        Argument taskBeanArgument = Argument.of(TaskOpenAiBean.class, "taskBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[30] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskBeanArgument, taskBeanArgument, taskBeanArgument, 57, 58, -1, false, true);
        Argument connBeanArgument = Argument.of(OpenAiCredentialBean.class, "connBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[31] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connBeanArgument, connBeanArgument, connBeanArgument, 59, 60, -1, false, true);
        Argument secureBeanArgument = Argument.of(SecureCredentialBean.class, "secureBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[32] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(secureBeanArgument, secureBeanArgument, secureBeanArgument, 61, 62, -1, false, true);
        Argument providerNameArgument = Argument.of(String.class, "providerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[33] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(providerNameArgument, providerNameArgument, null, 63, -1, 64, true, false);
        Argument defaultServerArgument = Argument.of(String.class, "defaultServer", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[34] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(defaultServerArgument, defaultServerArgument, null, 65, -1, 66, true, false);
    }

    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);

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

    public $TaskToolDeepSeek$Introspection() {
        super(TaskToolDeepSeek.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int dispatchIndex, Object bean, Object arg) {
        int propertyIndex = dispatchIndex;
        switch (propertyIndex) {
            case 0:
                return ((TaskToolDeepSeek) bean).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 2:
                ((TaskToolDeepSeek) bean).setConnection((IConnectableServer) arg);
                return null;
            case 3:
                ((TaskToolDeepSeek) bean).setCredentialProperties((String) arg);
                return null;
            case 4:
                return ((TaskToolDeepSeek) bean).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 6:
                return ((TaskToolDeepSeek) bean).setOverrides((JSONObject) arg);
            case 7:
                return ((TaskToolDeepSeek) bean).getCredentialBased();
            case 8:
                ((TaskToolDeepSeek) bean).setCredentialBased((Boolean) arg);
                return null;
            case 9:
                return ((TaskToolDeepSeek) bean).getCredentialName();
            case 10:
                ((TaskToolDeepSeek) bean).setCredentialName((String) arg);
                return null;
            case 11:
                return ((TaskToolDeepSeek) bean).getDisplayName();
            case 12:
                ((TaskToolDeepSeek) bean).setDisplayName((String) arg);
                return null;
            case 13:
                return ((TaskToolDeepSeek) bean).getId();
            case 14:
                ((TaskToolDeepSeek) bean).setId(((Number) arg).intValue());
                return null;
            case 15:
                return ((TaskToolDeepSeek) bean).getJobId();
            case 16:
                ((TaskToolDeepSeek) bean).setJobId(((Number) arg).intValue());
                return null;
            case 17:
                return ((TaskToolDeepSeek) bean).getJson();
            case 18:
                ((TaskToolDeepSeek) bean).setJson((String) arg);
                return null;
            case 19:
                return ((TaskToolDeepSeek) bean).getMaxTime();
            case 20:
                ((TaskToolDeepSeek) bean).setMaxTime(((Number) arg).intValue());
                return null;
            case 21:
                return ((TaskToolDeepSeek) bean).getName();
            case 22:
                ((TaskToolDeepSeek) bean).setName((String) arg);
                return null;
            case 23:
                return ((TaskToolDeepSeek) bean).getOwnerId();
            case 24:
                ((TaskToolDeepSeek) bean).setOwnerId(((Number) arg).intValue());
                return null;
            case 25:
                return ((TaskToolDeepSeek) bean).getOwnerName();
            case 26:
                ((TaskToolDeepSeek) bean).setOwnerName((String) arg);
                return null;
            case 27:
                return ((TaskToolDeepSeek) bean).getResumeTaskId();
            case 28:
                ((TaskToolDeepSeek) bean).setResumeTaskId(((Number) arg).intValue());
                return null;
            case 29:
                return ((TaskToolDeepSeek) bean).getResumeTaskName();
            case 30:
                ((TaskToolDeepSeek) bean).setResumeTaskName((String) arg);
                return null;
            case 31:
                return ((TaskToolDeepSeek) bean).getRunCount();
            case 32:
                ((TaskToolDeepSeek) bean).setRunCount(((Number) arg).intValue());
                return null;
            case 33:
                return ((TaskToolDeepSeek) bean).getRunif();
            case 34:
                ((TaskToolDeepSeek) bean).setRunif((String) arg);
                return null;
            case 35:
                return ((TaskToolDeepSeek) bean).getRuntimeEnvName();
            case 36:
                ((TaskToolDeepSeek) bean).setRuntimeEnvName((String) arg);
                return null;
            case 37:
                return ((TaskToolDeepSeek) bean).getSequence();
            case 38:
                ((TaskToolDeepSeek) bean).setSequence(((Number) arg).intValue());
                return null;
            case 39:
                return ((TaskToolDeepSeek) bean).getTypeName();
            case 40:
                ((TaskToolDeepSeek) bean).setTypeName((String) arg);
                return null;
            case 41:
                return ((TaskToolDeepSeek) bean).getActivity();
            case 42:
                ((TaskToolDeepSeek) bean).setActivity((TaskActivity) arg);
                return null;
            case 43:
                return ((TaskToolDeepSeek) bean).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 45:
                return ((TaskToolDeepSeek) bean).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 47:
                return ((TaskToolDeepSeek) bean).getTaskId();
            case 48:
                ((TaskToolDeepSeek) bean).setTaskId(((Number) arg).intValue());
                return null;
            case 49:
                return ((TaskToolDeepSeek) bean).getState();
            case 50:
                ((TaskToolDeepSeek) bean).setState(((Number) arg).intValue());
                return null;
            case 51:
                return ((TaskToolDeepSeek) bean).isKilled();
            case 52:
                ((TaskToolDeepSeek) bean).setKilled((Boolean) arg);
                return null;
            case 53:
                return ((TaskToolDeepSeek) bean).getStartTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 55:
                return ((TaskToolDeepSeek) bean).getEndTime();
            case 56:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 57:
                return ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(57), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 58:
                ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(58), arg);
                return null;
            case 59:
                return ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(59), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 60:
                ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(60), arg);
                return null;
            case 61:
                return ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(61), ArrayUtils.EMPTY_OBJECT_ARRAY);
            case 62:
                ReflectionUtils.invokeMethod(bean, ((AbstractInitializableBeanIntrospection)this).getAccessibleTargetMethodByIndex(62), arg);
                return null;
            case 63:
                return ((TaskToolDeepSeek) bean).getProviderName();
            case 64:
                throw new UnsupportedOperationException("Cannot mutate property [providerName] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            case 65:
                return ((TaskToolDeepSeek) bean).getDefaultServer();
            case 66:
                throw new UnsupportedOperationException("Cannot mutate property [defaultServer] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.deepseek.TaskToolDeepSeek");
            default:
                throw unknownDispatchAtIndexException(dispatchIndex);
        }
    }

    protected final Method getTargetMethodByIndex(int index) {
        int propertyIndex = index;
        switch (propertyIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setConnection", new Class[] {IConnectableServer.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setCredentialProperties", new Class[] {String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setOverrides", new Class[] {JSONObject.class});
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setCredentialBased", new Class[] {boolean.class});
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setCredentialName", new Class[] {String.class});
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setDisplayName", new Class[] {String.class});
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setId", new Class[] {int.class});
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setJobId", new Class[] {int.class});
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setJson", new Class[] {String.class});
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setMaxTime", new Class[] {int.class});
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setName", new Class[] {String.class});
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setOwnerId", new Class[] {int.class});
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setOwnerName", new Class[] {String.class});
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setResumeTaskId", new Class[] {int.class});
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setResumeTaskName", new Class[] {String.class});
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setRunCount", new Class[] {int.class});
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setRunif", new Class[] {String.class});
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setRuntimeEnvName", new Class[] {String.class});
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setSequence", new Class[] {int.class});
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setTypeName", new Class[] {String.class});
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setActivity", new Class[] {TaskActivity.class});
            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setTaskId", new Class[] {int.class});
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setState", new Class[] {int.class});
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setKilled", new Class[] {boolean.class});
            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 57:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getTaskBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 58:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setTaskBean", new Class[] {TaskOpenAiBean.class});
            case 59:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getConnBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 60:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setConnBean", new Class[] {OpenAiCredentialBean.class});
            case 61:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getSecureBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 62:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "setSecureBean", new Class[] {SecureCredentialBean.class});
            case 63:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getProviderName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 65:
                return ReflectionUtils.getRequiredMethod(TaskToolDeepSeek.class, "getDefaultServer", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolDeepSeek();
    }

    @Override
    public Object instantiateInternal(Object[] args) {
        return new TaskToolDeepSeek();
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
