package com.evvabex.intouch.engine.tasks.huggingface;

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

/**
 * Bean Introspection metadata for {@link
 * com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace}
 */
@Generated(
        service =
                "com.evvabex.intouch.engine.tasks.huggingface.$TaskToolHuggingFace$Introspection")
@SuppressWarnings("unchecked")
public final class $TaskToolHuggingFace$Introspection
        extends AbstractInitializableBeanIntrospectionAndReference {

    private static final Argument ARGUMENT_0_0
            = Argument.of(
            boolean.class,
            "tool",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_2_0
            = Argument.of(
            IConnectableServer.class,
            "connection",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_3_0
            = Argument.of(
            String.class,
            "credentialProperties",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_5_0
            = Argument.of(
            boolean.class,
            "killable",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_6_0
            = Argument.of(
            JSONObject.class,
            "overrides",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_7_0
            = Argument.of(
            boolean.class,
            "credentialBased",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_9_0
            = Argument.of(
            String.class,
            "credentialName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_11_0
            = Argument.of(
            String.class,
            "displayName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_13_0
            = Argument.of(
            int.class,
            "id",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_15_0
            = Argument.of(
            int.class,
            "jobId",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_17_0
            = Argument.of(
            String.class,
            "json",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_19_0
            = Argument.of(
            int.class,
            "maxTime",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_21_0
            = Argument.of(
            String.class,
            "name",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_23_0
            = Argument.of(
            int.class,
            "ownerId",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_25_0
            = Argument.of(
            String.class,
            "ownerName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_27_0
            = Argument.of(
            int.class,
            "resumeTaskId",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_29_0
            = Argument.of(
            String.class,
            "resumeTaskName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_31_0
            = Argument.of(
            int.class,
            "runCount",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_33_0
            = Argument.of(
            String.class,
            "runif",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_35_0
            = Argument.of(
            String.class,
            "runtimeEnvName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_37_0
            = Argument.of(
            int.class,
            "sequence",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_39_0
            = Argument.of(
            String.class,
            "typeName",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_41_0
            = Argument.of(
            TaskActivity.class,
            "activity",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_43_0
            = Argument.of(
            List.class,
            "activityMessages",
            null,
            Argument.of(ActivityMessage.class, "E"));

    private static final Argument ARGUMENT_45_0
            = Argument.of(
            HashMap.class,
            "publishedProperties",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            Argument.of(String.class, "K"),
            Argument.of(String.class, "V"));

    private static final Argument ARGUMENT_47_0
            = Argument.of(
            int.class,
            "taskId",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_49_0
            = Argument.of(
            int.class,
            "state",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_51_0
            = Argument.of(
            boolean.class,
            "isKilled",
            new DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull", Map.of()),
                    Map.of(),
                    false,
                    false),
            null);

    private static final Argument ARGUMENT_53_0
            = Argument.of(Date.class, "startTime");

    private static final Argument ARGUMENT_55_0
            = Argument.of(Date.class, "endTime");

    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[]
            $PROPERTIES_REFERENCES
            = new AbstractInitializableBeanIntrospection.BeanPropertyRef[]{
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_0_0, ARGUMENT_0_0, null, 0, -1, 1, true, false),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_2_0, null, ARGUMENT_2_0, -1, 2, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_3_0, null, ARGUMENT_3_0, -1, 3, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_5_0, ARGUMENT_5_0, null, 4, -1, 5, true, false),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_6_0, null, ARGUMENT_6_0, -1, 6, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_7_0, ARGUMENT_7_0, ARGUMENT_7_0, 7, 8, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_9_0, ARGUMENT_9_0, ARGUMENT_9_0, 9, 10, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_11_0, ARGUMENT_11_0, ARGUMENT_11_0, 11, 12, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_13_0, ARGUMENT_13_0, ARGUMENT_13_0, 13, 14, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_15_0, ARGUMENT_15_0, ARGUMENT_15_0, 15, 16, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_17_0, ARGUMENT_17_0, ARGUMENT_17_0, 17, 18, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_19_0, ARGUMENT_19_0, ARGUMENT_19_0, 19, 20, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_21_0, ARGUMENT_21_0, ARGUMENT_21_0, 21, 22, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_23_0, ARGUMENT_23_0, ARGUMENT_23_0, 23, 24, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_25_0, ARGUMENT_25_0, ARGUMENT_25_0, 25, 26, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_27_0, ARGUMENT_27_0, ARGUMENT_27_0, 27, 28, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_29_0, ARGUMENT_29_0, ARGUMENT_29_0, 29, 30, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_31_0, ARGUMENT_31_0, ARGUMENT_31_0, 31, 32, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_33_0, ARGUMENT_33_0, ARGUMENT_33_0, 33, 34, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_35_0, ARGUMENT_35_0, ARGUMENT_35_0, 35, 36, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_37_0, ARGUMENT_37_0, ARGUMENT_37_0, 37, 38, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_39_0, ARGUMENT_39_0, ARGUMENT_39_0, 39, 40, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_41_0, ARGUMENT_41_0, ARGUMENT_41_0, 41, 42, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_43_0, ARGUMENT_43_0, null, 43, -1, 44, true, false),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_45_0, ARGUMENT_45_0, null, 45, -1, 46, true, false),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_47_0, ARGUMENT_47_0, ARGUMENT_47_0, 47, 48, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_49_0, ARGUMENT_49_0, ARGUMENT_49_0, 49, 50, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_51_0, ARGUMENT_51_0, ARGUMENT_51_0, 51, 52, -1, false, true),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_53_0, ARGUMENT_53_0, null, 53, -1, 54, true, false),
            new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                    ARGUMENT_55_0, ARGUMENT_55_0, null, 55, -1, 56, true, false)
    };

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        // @Introspected indexing the Constraint and Valid annotations, both declared and in the full set
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of("io.micronaut.core.annotation.Introspected",
                        Map.of("indexed", new AnnotationValue[]{
                                new AnnotationValue(
                                        "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                        Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                new AnnotationValue(
                                        "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                        Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of(),
                Map.of(),
                Map.of("io.micronaut.core.annotation.Introspected",
                        Map.of("indexed", new AnnotationValue[]{
                                new AnnotationValue(
                                        "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                        Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                new AnnotationValue(
                                        "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                        Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of(),
                false,
                false);
    }

    static AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue<>(Constraint.class);
        } catch (Throwable throwable) {
            return new AnnotationClassValue<>("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_1() {
        try {
            return new AnnotationClassValue<>(Valid.class);
        } catch (Throwable throwable) {
            return new AnnotationClassValue<>("jakarta.validation.Valid");
        }
    }

    public $TaskToolHuggingFace$Introspection() {
        super(
                com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                $ANNOTATION_METADATA,
                null,
                null,
                $PROPERTIES_REFERENCES,
                null);
    }

    @Override
    protected final Object dispatchOne(int dispatchIndex, Object instance, Object value) {
        switch (dispatchIndex) {
            case 0:
                return ((TaskToolHuggingFace) instance).isTool();
            case 1:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            case 2:
                ((TaskToolHuggingFace) instance).setConnection((IConnectableServer) value);
                return null;
            case 3:
                ((TaskToolHuggingFace) instance).setCredentialProperties((String) value);
                return null;
            case 4:
                return ((TaskToolHuggingFace) instance).isKillable();
            case 5:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            case 6:
                return ((TaskToolHuggingFace) instance).setOverrides((JSONObject) value);
            case 7:
                return ((TaskToolHuggingFace) instance).getCredentialBased();
            case 8:
                ((TaskToolHuggingFace) instance).setCredentialBased((Boolean) value);
                return null;
            case 9:
                return ((TaskToolHuggingFace) instance).getCredentialName();
            case 10:
                ((TaskToolHuggingFace) instance).setCredentialName((String) value);
                return null;
            case 11:
                return ((TaskToolHuggingFace) instance).getDisplayName();
            case 12:
                ((TaskToolHuggingFace) instance).setDisplayName((String) value);
                return null;
            case 13:
                return ((TaskToolHuggingFace) instance).getId();
            case 14:
                ((TaskToolHuggingFace) instance).setId(((Number) value).intValue());
                return null;
            case 15:
                return ((TaskToolHuggingFace) instance).getJobId();
            case 16:
                ((TaskToolHuggingFace) instance).setJobId(((Number) value).intValue());
                return null;
            case 17:
                return ((TaskToolHuggingFace) instance).getJson();
            case 18:
                ((TaskToolHuggingFace) instance).setJson((String) value);
                return null;
            case 19:
                return ((TaskToolHuggingFace) instance).getMaxTime();
            case 20:
                ((TaskToolHuggingFace) instance).setMaxTime(((Number) value).intValue());
                return null;
            case 21:
                return ((TaskToolHuggingFace) instance).getName();
            case 22:
                ((TaskToolHuggingFace) instance).setName((String) value);
                return null;
            case 23:
                return ((TaskToolHuggingFace) instance).getOwnerId();
            case 24:
                ((TaskToolHuggingFace) instance).setOwnerId(((Number) value).intValue());
                return null;
            case 25:
                return ((TaskToolHuggingFace) instance).getOwnerName();
            case 26:
                ((TaskToolHuggingFace) instance).setOwnerName((String) value);
                return null;
            case 27:
                return ((TaskToolHuggingFace) instance).getResumeTaskId();
            case 28:
                ((TaskToolHuggingFace) instance).setResumeTaskId(((Number) value).intValue());
                return null;
            case 29:
                return ((TaskToolHuggingFace) instance).getResumeTaskName();
            case 30:
                ((TaskToolHuggingFace) instance).setResumeTaskName((String) value);
                return null;
            case 31:
                return ((TaskToolHuggingFace) instance).getRunCount();
            case 32:
                ((TaskToolHuggingFace) instance).setRunCount(((Number) value).intValue());
                return null;
            case 33:
                return ((TaskToolHuggingFace) instance).getRunif();
            case 34:
                ((TaskToolHuggingFace) instance).setRunif((String) value);
                return null;
            case 35:
                return ((TaskToolHuggingFace) instance).getRuntimeEnvName();
            case 36:
                ((TaskToolHuggingFace) instance).setRuntimeEnvName((String) value);
                return null;
            case 37:
                return ((TaskToolHuggingFace) instance).getSequence();
            case 38:
                ((TaskToolHuggingFace) instance).setSequence(((Number) value).intValue());
                return null;
            case 39:
                return ((TaskToolHuggingFace) instance).getTypeName();
            case 40:
                ((TaskToolHuggingFace) instance).setTypeName((String) value);
                return null;
            case 41:
                return ((TaskToolHuggingFace) instance).getActivity();
            case 42:
                ((TaskToolHuggingFace) instance).setActivity((TaskActivity) value);
                return null;
            case 43:
                return ((TaskToolHuggingFace) instance).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            case 45:
                return ((TaskToolHuggingFace) instance).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            case 47:
                return ((TaskToolHuggingFace) instance).getTaskId();
            case 48:
                ((TaskToolHuggingFace) instance).setTaskId(((Number) value).intValue());
                return null;
            case 49:
                return ((TaskToolHuggingFace) instance).getState();
            case 50:
                ((TaskToolHuggingFace) instance).setState(((Number) value).intValue());
                return null;
            case 51:
                return ((TaskToolHuggingFace) instance).isKilled();
            case 52:
                ((TaskToolHuggingFace) instance).setKilled((Boolean) value);
                return null;
            case 53:
                return ((TaskToolHuggingFace) instance).getStartTime();
            case 54:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            case 55:
                return ((TaskToolHuggingFace) instance).getEndTime();
            case 56:
                throw new UnsupportedOperationException(
                        "Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace");
            default:
                throw unknownDispatchAtIndexException(dispatchIndex);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "isTool",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class,
                        "setConnection",
                        IConnectableServer.class);
            case 3:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class,
                        "setCredentialProperties",
                        String.class);
            case 4:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "isKillable",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class,
                        "setOverrides",
                        JSONObject.class);
            case 7:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getCredentialBased",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setCredentialBased", boolean.class);
            case 9:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getCredentialName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class,
                        "setCredentialName",
                        String.class);
            case 11:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getDisplayName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setDisplayName", String.class);
            case 13:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getId",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setId", int.class);
            case 15:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getJobId",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setJobId", int.class);
            case 17:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getJson",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setJson", String.class);
            case 19:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getMaxTime",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setMaxTime", int.class);
            case 21:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setName", String.class);
            case 23:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getOwnerId",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setOwnerId", int.class);
            case 25:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getOwnerName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setOwnerName", String.class);
            case 27:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getResumeTaskId",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setResumeTaskId", int.class);
            case 29:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getResumeTaskName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setResumeTaskName", String.class);
            case 31:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getRunCount",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setRunCount", int.class);
            case 33:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getRunif",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setRunif", String.class);
            case 35:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getRuntimeEnvName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setRuntimeEnvName", String.class);
            case 37:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getSequence",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setSequence", int.class);
            case 39:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getTypeName",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setTypeName", String.class);
            case 41:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getActivity",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setActivity", TaskActivity.class);
            case 43:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getActivityMessages",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getPublishedProperties",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getTaskId",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setTaskId", int.class);
            case 49:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getState",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setState", int.class);
            case 51:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "isKilled",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52:
                return ReflectionUtils.getRequiredMethod(
                        TaskToolHuggingFace.class, "setKilled", boolean.class);
            case 53:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getStartTime",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(
                        com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace.class,
                        "getEndTime",
                        ReflectionUtils.EMPTY_CLASS_ARRAY);
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    @Override
    public final boolean isBuildable() {
        return true;
    }

    @Override
    public final boolean hasBuilder() {
        return false;
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new com.evvabex.intouch.engine.tasks.huggingface.TaskToolHuggingFace();
    }

    @Override
    public Object instantiateInternal(Object[] arguments) {
        return new TaskToolHuggingFace();
    }
}
