package com.evvabex.intouch.engine.tasks.workflow;

import com.evvabex.intouch.common.beans.JobBean;
import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean;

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

@Generated(service = "com.evvabex.intouch.engine.tasks.workflow.$TaskToolWorkflow$Introspection")
public final class $TaskToolWorkflow$Introspection extends AbstractInitializableBeanIntrospectionAndReference<TaskToolWorkflow> {

    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[31];

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    // Each property reference: argument, read argument, write argument, then getter, setter and mutator dispatch indexes
    static {
        Argument toolArgument = Argument.of(boolean.class, "tool",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(toolArgument,
            toolArgument,
            null,
            0,
            -1,
            1,
            true,
            false);
        Argument credentialPropertiesArgument = Argument.of(java.lang.String.class, "credentialProperties",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialPropertiesArgument,
            null,
            credentialPropertiesArgument,
            -1,
            2,
            -1,
            false,
            true);
        Argument overridesArgument = Argument.of(JSONObject.class, "overrides",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(overridesArgument,
            null,
            overridesArgument,
            -1,
            3,
            -1,
            false,
            true);
        Argument killableArgument = Argument.of(boolean.class, "killable",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(killableArgument,
            killableArgument,
            null,
            4,
            -1,
            5,
            true,
            false);
        Argument credentialBasedArgument = Argument.of(boolean.class, "credentialBased",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialBasedArgument,
            credentialBasedArgument,
            credentialBasedArgument,
            6,
            7,
            -1,
            false,
            true);
        Argument credentialNameArgument = Argument.of(java.lang.String.class, "credentialName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialNameArgument,
            credentialNameArgument,
            credentialNameArgument,
            8,
            9,
            -1,
            false,
            true);
        Argument displayNameArgument = Argument.of(java.lang.String.class, "displayName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(displayNameArgument,
            displayNameArgument,
            displayNameArgument,
            10,
            11,
            -1,
            false,
            true);
        Argument idArgument = Argument.of(int.class, "id",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(idArgument,
            idArgument,
            idArgument,
            12,
            13,
            -1,
            false,
            true);
        Argument jobIdArgument = Argument.of(int.class, "jobId",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobIdArgument,
            jobIdArgument,
            jobIdArgument,
            14,
            15,
            -1,
            false,
            true);
        Argument jsonArgument = Argument.of(java.lang.String.class, "json",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jsonArgument,
            jsonArgument,
            jsonArgument,
            16,
            17,
            -1,
            false,
            true);
        Argument maxTimeArgument = Argument.of(int.class, "maxTime",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maxTimeArgument,
            maxTimeArgument,
            maxTimeArgument,
            18,
            19,
            -1,
            false,
            true);
        Argument nameArgument = Argument.of(java.lang.String.class, "name",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArgument,
            nameArgument,
            nameArgument,
            20,
            21,
            -1,
            false,
            true);
        Argument ownerIdArgument = Argument.of(int.class, "ownerId",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerIdArgument,
            ownerIdArgument,
            ownerIdArgument,
            22,
            23,
            -1,
            false,
            true);
        Argument ownerNameArgument = Argument.of(java.lang.String.class, "ownerName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerNameArgument,
            ownerNameArgument,
            ownerNameArgument,
            24,
            25,
            -1,
            false,
            true);
        Argument resumeTaskIdArgument = Argument.of(int.class, "resumeTaskId",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(resumeTaskIdArgument,
            resumeTaskIdArgument,
            resumeTaskIdArgument,
            26,
            27,
            -1,
            false,
            true);
        Argument resumeTaskNameArgument = Argument.of(java.lang.String.class, "resumeTaskName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(resumeTaskNameArgument,
            resumeTaskNameArgument,
            resumeTaskNameArgument,
            28,
            29,
            -1,
            false,
            true);
        Argument runCountArgument = Argument.of(int.class, "runCount",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(runCountArgument,
            runCountArgument,
            runCountArgument,
            30,
            31,
            -1,
            false,
            true);
        Argument runifArgument = Argument.of(java.lang.String.class, "runif",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(runifArgument,
            runifArgument,
            runifArgument,
            32,
            33,
            -1,
            false,
            true);
        Argument runtimeEnvNameArgument = Argument.of(java.lang.String.class, "runtimeEnvName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(runtimeEnvNameArgument,
            runtimeEnvNameArgument,
            runtimeEnvNameArgument,
            34,
            35,
            -1,
            false,
            true);
        Argument sequenceArgument = Argument.of(int.class, "sequence",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(sequenceArgument,
            sequenceArgument,
            sequenceArgument,
            36,
            37,
            -1,
            false,
            true);
        Argument typeNameArgument = Argument.of(java.lang.String.class, "typeName",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(typeNameArgument,
            typeNameArgument,
            typeNameArgument,
            38,
            39,
            -1,
            false,
            true);
        Argument activityArgument = Argument.of(TaskActivity.class, "activity",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(activityArgument,
            activityArgument,
            activityArgument,
            40,
            41,
            -1,
            false,
            true);
        Argument activityMessagesArgument = Argument.of(List.class, "activityMessages", null,
                new Argument[]{Argument.of(ActivityMessage.class, "E")});
        $PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(activityMessagesArgument,
            activityMessagesArgument,
            null,
            42,
            -1,
            43,
            true,
            false);
        Argument publishedPropertiesArgument = Argument.of(HashMap.class, "publishedProperties",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false),
                new Argument[]{Argument.of(java.lang.String.class, "K"), Argument.of(java.lang.String.class, "V")});
        $PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(publishedPropertiesArgument,
            publishedPropertiesArgument,
            null,
            44,
            -1,
            45,
            true,
            false);
        Argument taskIdArgument = Argument.of(int.class, "taskId",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(taskIdArgument,
            taskIdArgument,
            taskIdArgument,
            46,
            47,
            -1,
            false,
            true);
        Argument stateArgument = Argument.of(int.class, "state",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(stateArgument,
            stateArgument,
            stateArgument,
            48,
            49,
            -1,
            false,
            true);
        Argument isKilledArgument = Argument.of(boolean.class, "isKilled",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(isKilledArgument,
            isKilledArgument,
            isKilledArgument,
            50,
            51,
            -1,
            false,
            true);
        Argument startTimeArgument = Argument.of(Date.class, "startTime");
        $PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(startTimeArgument,
            startTimeArgument,
            null,
            52,
            -1,
            53,
            true,
            false);
        Argument endTimeArgument = Argument.of(Date.class, "endTime");
        $PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(endTimeArgument,
            endTimeArgument,
            null,
            54,
            -1,
            55,
            true,
            false);
        Argument taskWorkflowBeanArgument = Argument.of(TaskWorkflowBean.class, "taskWorkflowBean",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $PROPERTIES_REFERENCES[29] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(taskWorkflowBeanArgument,
            taskWorkflowBeanArgument,
            taskWorkflowBeanArgument,
            56,
            57,
            -1,
            false,
            true);
        Argument jobBeansArgument = Argument.of(List.class, "jobBeans",
                new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false),
                new Argument[]{Argument.of(JobBean.class, "E")});
        $PROPERTIES_REFERENCES[30] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobBeansArgument,
            jobBeansArgument,
            jobBeansArgument,
            58,
            59,
            -1,
            false,
            true);

        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of(
            "io.micronaut.core.annotation.Introspected", Map.of(
            "indexed",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                              Map.of(
                                                               "annotation",
                                                               new AnnotationClassValue[]{$CONSTRAINT_ANN()}),
                                                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue(
                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[]{$VALID_ANN()
                    }),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                                                 Map.of(),
                                                 Map.of(),
                                                 Map.of(
                                                        "io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                Map.of(
                                 "annotation",
                                 new AnnotationClassValue[]{$CONSTRAINT_ANN()}),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue(
                    "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                    Map.of("annotation", new AnnotationClassValue[]{$VALID_ANN()}),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)

        })),
                                                 Map.of(), false, false
    );
    }

    public $TaskToolWorkflow$Introspection() {
        super(TaskToolWorkflow.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object tool, Object value) {
        switch (index) {
            case 0:
                return ((TaskToolWorkflow) tool).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 2:
                ((TaskToolWorkflow) tool).setCredentialProperties((java.lang.String) value);
                return null;
            case 3:
                return ((TaskToolWorkflow) tool).setOverrides((org.json.simple.JSONObject) value);
            case 4:
                return ((TaskToolWorkflow) tool).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 6:
                return ((TaskToolWorkflow) tool).getCredentialBased();
            case 7:
                ((TaskToolWorkflow) tool).setCredentialBased((java.lang.Boolean) value);
                return null;
            case 8:
                return ((TaskToolWorkflow) tool).getCredentialName();
            case 9:
                ((TaskToolWorkflow) tool).setCredentialName((java.lang.String) value);
                return null;
            case 10:
                return ((TaskToolWorkflow) tool).getDisplayName();
            case 11:
                ((TaskToolWorkflow) tool).setDisplayName((java.lang.String) value);
                return null;
            case 12:
                return ((TaskToolWorkflow) tool).getId();
            case 13:
                ((TaskToolWorkflow) tool).setId((((Number) value).intValue()));
                return null;
            case 14:
                return ((TaskToolWorkflow) tool).getJobId();
            case 15:
                ((TaskToolWorkflow) tool).setJobId((((Number) value).intValue()));
                return null;
            case 16:
                return ((TaskToolWorkflow) tool).getJson();
            case 17:
                ((TaskToolWorkflow) tool).setJson((java.lang.String) value);
                return null;
            case 18:
                return ((TaskToolWorkflow) tool).getMaxTime();
            case 19:
                ((TaskToolWorkflow) tool).setMaxTime((((Number) value).intValue()));
                return null;
            case 20:
                return ((TaskToolWorkflow) tool).getName();
            case 21:
                ((TaskToolWorkflow) tool).setName((java.lang.String) value);
                return null;
            case 22:
                return ((TaskToolWorkflow) tool).getOwnerId();
            case 23:
                ((TaskToolWorkflow) tool).setOwnerId((((Number) value).intValue()));
                return null;
            case 24:
                return ((TaskToolWorkflow) tool).getOwnerName();
            case 25:
                ((TaskToolWorkflow) tool).setOwnerName((java.lang.String) value);
                return null;
            case 26:
                return ((TaskToolWorkflow) tool).getResumeTaskId();
            case 27:
                ((TaskToolWorkflow) tool).setResumeTaskId((((Number) value).intValue()));
                return null;
            case 28:
                return ((TaskToolWorkflow) tool).getResumeTaskName();
            case 29:
                ((TaskToolWorkflow) tool).setResumeTaskName((java.lang.String) value);
                return null;
            case 30:
                return ((TaskToolWorkflow) tool).getRunCount();
            case 31:
                ((TaskToolWorkflow) tool).setRunCount((((Number) value).intValue()));
                return null;
            case 32:
                return ((TaskToolWorkflow) tool).getRunif();
            case 33:
                ((TaskToolWorkflow) tool).setRunif((java.lang.String) value);
                return null;
            case 34:
                return ((TaskToolWorkflow) tool).getRuntimeEnvName();
            case 35:
                ((TaskToolWorkflow) tool).setRuntimeEnvName((java.lang.String) value);
                return null;
            case 36:
                return ((TaskToolWorkflow) tool).getSequence();
            case 37:
                ((TaskToolWorkflow) tool).setSequence((((Number) value).intValue()));
                return null;
            case 38:
                return ((TaskToolWorkflow) tool).getTypeName();
            case 39:
                ((TaskToolWorkflow) tool).setTypeName((java.lang.String) value);
                return null;
            case 40:
                return ((TaskToolWorkflow) tool).getActivity();
            case 41:
                ((TaskToolWorkflow) tool).setActivity((com.evvabex.intouch.engine.tasks.TaskActivity) value);
                return null;
            case 42:
                return ((TaskToolWorkflow) tool).getActivityMessages();
            case 43:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 44:
                return ((TaskToolWorkflow) tool).getPublishedProperties();
            case 45:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 46:
                return ((TaskToolWorkflow) tool).getTaskId();
            case 47:
                ((TaskToolWorkflow) tool).setTaskId((((Number) value).intValue()));
                return null;
            case 48:
                return ((TaskToolWorkflow) tool).getState();
            case 49:
                ((TaskToolWorkflow) tool).setState((((Number) value).intValue()));
                return null;
            case 50:
                return ((TaskToolWorkflow) tool).isKilled();
            case 51:
                ((TaskToolWorkflow) tool).setKilled((java.lang.Boolean) value);
                return null;
            case 52:
                return ((TaskToolWorkflow) tool).getStartTime();
            case 53:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 54:
                return ((TaskToolWorkflow) tool).getEndTime();
            case 55:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.workflow.TaskToolWorkflow");
            case 56:
                return ((TaskToolWorkflow) tool).getTaskWorkflowBean();
            case 57:
                ((TaskToolWorkflow) tool).setTaskWorkflowBean((com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean) value);
                return null;
            case 58:
                return ((TaskToolWorkflow) tool).getJobBeans();
            case 59:
                ((TaskToolWorkflow) tool).setJobBeans((java.util.List) value);
                return null;
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setCredentialProperties", java.lang.String.class);
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setOverrides", org.json.simple.JSONObject.class);
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setCredentialBased", boolean.class);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setCredentialName", java.lang.String.class);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setDisplayName", java.lang.String.class);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setId", int.class);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setJobId", int.class);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setJson", java.lang.String.class);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setMaxTime", int.class);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setName", java.lang.String.class);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setOwnerId", int.class);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setOwnerName", java.lang.String.class);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setResumeTaskId", int.class);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setResumeTaskName", java.lang.String.class);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setRunCount", int.class);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setRunif", java.lang.String.class);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setRuntimeEnvName", java.lang.String.class);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setSequence", int.class);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setTypeName", java.lang.String.class);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setActivity", TaskActivity.class);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 44:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 46:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setTaskId", int.class);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setState", int.class);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setKilled", boolean.class);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 54:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 56:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getTaskWorkflowBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 57:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setTaskWorkflowBean", TaskWorkflowBean.class);
            case 58:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "getJobBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 59:
                return ReflectionUtils.getRequiredMethod(TaskToolWorkflow.class, "setJobBeans", java.util.List.class);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public TaskToolWorkflow instantiate() {
        return new TaskToolWorkflow();
    }

    @Override
    public TaskToolWorkflow instantiateInternal(Object[] args) {
        return new TaskToolWorkflow();
    }

    @Override
    public final boolean isBuildable() {
        return true;
    }

    @Override
    public final boolean hasBuilder() {
        return false;
    }

    static AnnotationClassValue $CONSTRAINT_ANN() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue $VALID_ANN() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

}
