package com.evvabex.intouch.engine.tasks.groq;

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
 * Compile-time generated introspection class for TaskToolGroq.
 */
@Generated(service = "com.evvabex.intouch.engine.tasks.groq.$TaskToolGroq$Introspection")
public final class $TaskToolGroq$Introspection extends AbstractInitializableBeanIntrospectionAndReference {

    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;

    static {
            Argument argument = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_1 = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_2 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_3 = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_4 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_5 = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_6 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_7 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_8 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_9 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_10 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_11 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_12 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_13 = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_14 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_15 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_16 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_17 = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_18 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_19 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_20 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_21 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_22 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_23 = Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
            Argument argument_24 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
            Argument argument_25 = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_26 = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_27 = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_28 = Argument.of(Date.class, "startTime");
            Argument argument_29 = Argument.of(Date.class, "endTime");
            Argument argument_30 = Argument.of(TaskOpenAiBean.class, "taskBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_31 = Argument.of(OpenAiCredentialBean.class, "connBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_32 = Argument.of(SecureCredentialBean.class, "secureBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_33 = Argument.of(String.class, "providerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
            Argument argument_34 = Argument.of(String.class, "defaultServer", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);

        $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[]{
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument,
                    /* getterArgument */ argument,
                    /* setterArgument */ null,
                    /*    getterIndex */ 0,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 1,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_1,
                    /* getterArgument */ null,
                    /* setterArgument */ argument_1,
                    /*    getterIndex */ -1,
                    /*    setterIndex */ 2,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_2,
                    /* getterArgument */ null,
                    /* setterArgument */ argument_2,
                    /*    getterIndex */ -1,
                    /*    setterIndex */ 3,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_3,
                    /* getterArgument */ argument_3,
                    /* setterArgument */ null,
                    /*    getterIndex */ 4,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 5,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_4,
                    /* getterArgument */ null,
                    /* setterArgument */ argument_4,
                    /*    getterIndex */ -1,
                    /*    setterIndex */ 6,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_5,
                    /* getterArgument */ argument_5,
                    /* setterArgument */ argument_5,
                    /*    getterIndex */ 7,
                    /*    setterIndex */ 8,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_6,
                    /* getterArgument */ argument_6,
                    /* setterArgument */ argument_6,
                    /*    getterIndex */ 9,
                    /*    setterIndex */ 10,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_7,
                    /* getterArgument */ argument_7,
                    /* setterArgument */ argument_7,
                    /*    getterIndex */ 11,
                    /*    setterIndex */ 12,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_8,
                    /* getterArgument */ argument_8,
                    /* setterArgument */ argument_8,
                    /*    getterIndex */ 13,
                    /*    setterIndex */ 14,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_9,
                    /* getterArgument */ argument_9,
                    /* setterArgument */ argument_9,
                    /*    getterIndex */ 15,
                    /*    setterIndex */ 16,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_10,
                    /* getterArgument */ argument_10,
                    /* setterArgument */ argument_10,
                    /*    getterIndex */ 17,
                    /*    setterIndex */ 18,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_11,
                    /* getterArgument */ argument_11,
                    /* setterArgument */ argument_11,
                    /*    getterIndex */ 19,
                    /*    setterIndex */ 20,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_12,
                    /* getterArgument */ argument_12,
                    /* setterArgument */ argument_12,
                    /*    getterIndex */ 21,
                    /*    setterIndex */ 22,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_13,
                    /* getterArgument */ argument_13,
                    /* setterArgument */ argument_13,
                    /*    getterIndex */ 23,
                    /*    setterIndex */ 24,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_14,
                    /* getterArgument */ argument_14,
                    /* setterArgument */ argument_14,
                    /*    getterIndex */ 25,
                    /*    setterIndex */ 26,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_15,
                    /* getterArgument */ argument_15,
                    /* setterArgument */ argument_15,
                    /*    getterIndex */ 27,
                    /*    setterIndex */ 28,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_16,
                    /* getterArgument */ argument_16,
                    /* setterArgument */ argument_16,
                    /*    getterIndex */ 29,
                    /*    setterIndex */ 30,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_17,
                    /* getterArgument */ argument_17,
                    /* setterArgument */ argument_17,
                    /*    getterIndex */ 31,
                    /*    setterIndex */ 32,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_18,
                    /* getterArgument */ argument_18,
                    /* setterArgument */ argument_18,
                    /*    getterIndex */ 33,
                    /*    setterIndex */ 34,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_19,
                    /* getterArgument */ argument_19,
                    /* setterArgument */ argument_19,
                    /*    getterIndex */ 35,
                    /*    setterIndex */ 36,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_20,
                    /* getterArgument */ argument_20,
                    /* setterArgument */ argument_20,
                    /*    getterIndex */ 37,
                    /*    setterIndex */ 38,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_21,
                    /* getterArgument */ argument_21,
                    /* setterArgument */ argument_21,
                    /*    getterIndex */ 39,
                    /*    setterIndex */ 40,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_22,
                    /* getterArgument */ argument_22,
                    /* setterArgument */ argument_22,
                    /*    getterIndex */ 41,
                    /*    setterIndex */ 42,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_23,
                    /* getterArgument */ argument_23,
                    /* setterArgument */ null,
                    /*    getterIndex */ 43,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 44,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_24,
                    /* getterArgument */ argument_24,
                    /* setterArgument */ null,
                    /*    getterIndex */ 45,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 46,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_25,
                    /* getterArgument */ argument_25,
                    /* setterArgument */ argument_25,
                    /*    getterIndex */ 47,
                    /*    setterIndex */ 48,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_26,
                    /* getterArgument */ argument_26,
                    /* setterArgument */ argument_26,
                    /*    getterIndex */ 49,
                    /*    setterIndex */ 50,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_27,
                    /* getterArgument */ argument_27,
                    /* setterArgument */ argument_27,
                    /*    getterIndex */ 51,
                    /*    setterIndex */ 52,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_28,
                    /* getterArgument */ argument_28,
                    /* setterArgument */ null,
                    /*    getterIndex */ 53,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 54,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_29,
                    /* getterArgument */ argument_29,
                    /* setterArgument */ null,
                    /*    getterIndex */ 55,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 56,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_30,
                    /* getterArgument */ argument_30,
                    /* setterArgument */ argument_30,
                    /*    getterIndex */ 57,
                    /*    setterIndex */ 58,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_31,
                    /* getterArgument */ argument_31,
                    /* setterArgument */ argument_31,
                    /*    getterIndex */ 59,
                    /*    setterIndex */ 60,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_32,
                    /* getterArgument */ argument_32,
                    /* setterArgument */ argument_32,
                    /*    getterIndex */ 61,
                    /*    setterIndex */ 62,
                    /*   mutatorIndex */ -1,
                    /*       readOnly */ false,
                    /*        mutable */ true
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_33,
                    /* getterArgument */ argument_33,
                    /* setterArgument */ null,
                    /*    getterIndex */ 63,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 64,
                    /*       readOnly */ true,
                    /*        mutable */ false
                ),
                new AbstractInitializableBeanIntrospection.BeanPropertyRef<>(
                    /*       argument */ argument_34,
                    /* getterArgument */ argument_34,
                    /* setterArgument */ null,
                    /*    getterIndex */ 65,
                    /*    setterIndex */ -1,
                    /*   mutatorIndex */ 66,
                    /*       readOnly */ true,
                    /*        mutable */ false
                )
        };
    }

    /**
     * @return The class value for the Constraint annotation
     */
    static AnnotationClassValue $micronaut_load_class_value_0() {
        try {
        return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
        return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    /**
     * @return The class value for the Valid annotation
     */
    static AnnotationClassValue $micronaut_load_class_value_1() {
        try {
        return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
        return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public final static AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(

            // declared annotations
                Map.of("io.micronaut.core.annotation.Introspected",
                    Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                                                Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                                                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                                                                ),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                                                                      Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                                                                                                      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER )
                           })
                ),
                Map.of(),
                Map.of(),
                Map.of(
                    "io.micronaut.core.annotation.Introspected",
                    Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                                                Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                                                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                                                                 ),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                                                                       Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                                                                                                       AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER )
                           })
                ),
                Map.of(),
            false, false);

    /**
    * Default constructor.
    */
    public $TaskToolGroq$Introspection() {
        super(TaskToolGroq.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int propertyIndex, Object target, Object propertyValue) {
        switch (propertyIndex) {
            case 0 /* #property:tool */ : { // getter
                return ((TaskToolGroq) target).isTool();
            }
            case 1 /* #property:tool */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 2 /* #property:connection */ : { // setter
                ((TaskToolGroq) target).setConnection((IConnectableServer) propertyValue);
                return null;
            }
            case 3 /* #property:credentialProperties */ : { // setter
                ((TaskToolGroq) target).setCredentialProperties((String) propertyValue);
                return null;
            }
            case 4 /* #property:killable */ : { // getter
                return ((TaskToolGroq) target).isKillable();
            }
            case 5 /* #property:killable */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 6 /* #property:overrides */ : { // setter
                return ((TaskToolGroq) target).setOverrides((JSONObject) propertyValue);
            }
            case 7 /* #property:credentialBased */ : { // getter
                return ((TaskToolGroq) target).getCredentialBased();
            }
            case 8 /* #property:credentialBased */ : { // setter
                ((TaskToolGroq) target).setCredentialBased((Boolean) propertyValue);
                return null;
            }
            case 9 /* #property:credentialName */ : { // getter
                return ((TaskToolGroq) target).getCredentialName();
            }
            case 10 /* #property:credentialName */ : { // setter
                ((TaskToolGroq) target).setCredentialName((String) propertyValue);
                return null;
            }
            case 11 /* #property:displayName */ : { // getter
                return ((TaskToolGroq) target).getDisplayName();
            }
            case 12 /* #property:displayName */ : { // setter
                ((TaskToolGroq) target).setDisplayName((String) propertyValue);
                return null;
            }
            case 13 /* #property:id */ : { // getter
                return ((TaskToolGroq) target).getId();
            }
            case 14 /* #property:id */ : { // setter
                ((TaskToolGroq) target).setId(((Number) propertyValue).intValue());
                return null;
            }
            case 15 /* #property:jobId */ : { // getter
                return ((TaskToolGroq) target).getJobId();
            }
            case 16 /* #property:jobId */ : { // setter
                ((TaskToolGroq) target).setJobId(((Number) propertyValue).intValue());
                return null;
            }
            case 17 /* #property:json */ : { // getter
                return ((TaskToolGroq) target).getJson();
            }
            case 18 /* #property:json */ : { // setter
                ((TaskToolGroq) target).setJson((String) propertyValue);
                return null;
            }
            case 19 /* #property:maxTime */ : { // getter
                return ((TaskToolGroq) target).getMaxTime();
            }
            case 20 /* #property:maxTime */ : { // setter
                ((TaskToolGroq) target).setMaxTime(((Number) propertyValue).intValue());
                return null;
            }
            case 21 /* #property:name */ : { // getter
                return ((TaskToolGroq) target).getName();
            }
            case 22 /* #property:name */ : { // setter
                ((TaskToolGroq) target).setName((String) propertyValue);
                return null;
            }
            case 23 /* #property:ownerId */ : { // getter
                return ((TaskToolGroq) target).getOwnerId();
            }
            case 24 /* #property:ownerId */ : { // setter
                ((TaskToolGroq) target).setOwnerId(((Number) propertyValue).intValue());
                return null;
            }
            case 25 /* #property:ownerName */ : { // getter
                return ((TaskToolGroq) target).getOwnerName();
            }
            case 26 /* #property:ownerName */ : { // setter
                ((TaskToolGroq) target).setOwnerName((String) propertyValue);
                return null;
            }
            case 27 /* #property:resumeTaskId */ : { // getter
                return ((TaskToolGroq) target).getResumeTaskId();
            }
            case 28 /* #property:resumeTaskId */ : { // setter
                ((TaskToolGroq) target).setResumeTaskId(((Number) propertyValue).intValue());
                return null;
            }
            case 29 /* #property:resumeTaskName */ : { // getter
                return ((TaskToolGroq) target).getResumeTaskName();
            }
            case 30 /* #property:resumeTaskName */ : { // setter
                ((TaskToolGroq) target).setResumeTaskName((String) propertyValue);
                return null;
            }
            case 31 /* #property:runCount */ : { // getter
                return ((TaskToolGroq) target).getRunCount();
            }
            case 32 /* #property:runCount */ : { // setter
                ((TaskToolGroq) target).setRunCount(((Number) propertyValue).intValue());
                return null;
            }
            case 33 /* #property:runif */ : { // getter
                return ((TaskToolGroq) target).getRunif();
            }
            case 34 /* #property:runif */ : { // setter
                ((TaskToolGroq) target).setRunif((String) propertyValue);
                return null;
            }
            case 35 /* #property:runtimeEnvName */ : { // getter
                return ((TaskToolGroq) target).getRuntimeEnvName();
            }
            case 36 /* #property:runtimeEnvName */ : { // setter
                ((TaskToolGroq) target).setRuntimeEnvName((String) propertyValue);
                return null;
            }
            case 37 /* #property:sequence */ : { // getter
                return ((TaskToolGroq) target).getSequence();
            }
            case 38 /* #property:sequence */ : { // setter
                ((TaskToolGroq) target).setSequence(((Number) propertyValue).intValue());
                return null;
            }
            case 39 /* #property:typeName */ : { // getter
                return ((TaskToolGroq) target).getTypeName();
            }
            case 40 /* #property:typeName */ : { // setter
                ((TaskToolGroq) target).setTypeName((String) propertyValue);
                return null;
            }
            case 41 /* #property:activity */ : { // getter
                return ((TaskToolGroq) target).getActivity();
            }
            case 42 /* #property:activity */ : { // setter
                ((TaskToolGroq) target).setActivity((TaskActivity) propertyValue);
                return null;
            }
            case 43 /* #property:activityMessages */ : { // getter
                return ((TaskToolGroq) target).getActivityMessages();
            }
            case 44 /* #property:activityMessages */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 45 /* #property:publishedProperties */ : { // getter
                return ((TaskToolGroq) target).getPublishedProperties();
            }
            case 46 /* #property:publishedProperties */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 47 /* #property:taskId */ : { // getter
                return ((TaskToolGroq) target).getTaskId();
            }
            case 48 /* #property:taskId */ : { // setter
                ((TaskToolGroq) target).setTaskId(((Number) propertyValue).intValue());
                return null;
            }
            case 49 /* #property:state */ : { // getter
                return ((TaskToolGroq) target).getState();
            }
            case 50 /* #property:state */ : { // setter
                ((TaskToolGroq) target).setState(((Number) propertyValue).intValue());
                return null;
            }
            case 51 /* #property:isKilled */ : { // getter
                return ((TaskToolGroq) target).isKilled();
            }
            case 52 /* #property:isKilled */ : { // setter
                ((TaskToolGroq) target).setKilled((Boolean) propertyValue);
                return null;
            }
            case 53 /* #property:startTime */ : { // getter
                return ((TaskToolGroq) target).getStartTime();
            }
            case 54 /* #property:startTime */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 55 /* #property:endTime */ : { // getter
                return ((TaskToolGroq) target).getEndTime();
            }
            case 56 /* #property:endTime */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 57 /* #property:taskBean */ : { // getter
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(57), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 58 /* #property:taskBean */ : { // setter
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(58), new Object[]{propertyValue});
                return null;
            }
            case 59 /* #property:connBean */ : { // getter
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(59), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 60 /* #property:connBean */ : { // setter
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(60), new Object[]{propertyValue});
                return null;
            }
            case 61 /* #property:secureBean */ : { // getter
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(61), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 62 /* #property:secureBean */ : { // setter
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(62), new Object[]{propertyValue});
                return null;
            }
            case 63 /* #property:providerName */ : { // getter
                return ((TaskToolGroq) target).getProviderName();
            }
            case 64 /* #property:providerName */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [providerName] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            case 65 /* #property:defaultServer */ : { // getter
                return ((TaskToolGroq) target).getDefaultServer();
            }
            case 66 /* #property:defaultServer */ : { // mutator
                throw new UnsupportedOperationException("Cannot mutate property [defaultServer] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.groq.TaskToolGroq");
            }
            default:
                throw unknownDispatchAtIndexException(propertyIndex);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0 /* #method:isTool() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "isTool");
            }
            case 2 /* #method:setConnection(IConnectableServer) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setConnection", IConnectableServer.class);
            }
            case 3 /* #method:setCredentialProperties(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setCredentialProperties", String.class);
            }
            case 4 /* #method:isKillable() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "isKillable");
            }
            case 6 /* #method:setOverrides(org.json.simple.JSONObject) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setOverrides", JSONObject.class);
            }
            case 7 /* #method:getCredentialBased() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getCredentialBased");
            }
            case 8 /* #method:setCredentialBased(boolean) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setCredentialBased", boolean.class);
            }
            case 9 /* #method:getCredentialName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getCredentialName");
            }
            case 10 /* #method:setCredentialName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setCredentialName", String.class);
            }
            case 11 /* #method:getDisplayName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getDisplayName");
            }
            case 12 /* #method:setDisplayName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setDisplayName", String.class);
            }
            case 13 /* #method:getId() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getId");
            }
            case 14 /* #method:setId(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setId", int.class);
            }
            case 15 /* #method:getJobId() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getJobId");
            }
            case 16 /* #method:setJobId(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setJobId", int.class);
            }
            case 17 /* #method:getJson() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getJson");
            }
            case 18 /* #method:setJson(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setJson", String.class);
            }
            case 19 /* #method:getMaxTime() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getMaxTime");
            }
            case 20 /* #method:setMaxTime(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setMaxTime", int.class);
            }
            case 21 /* #method:getName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getName");
            }
            case 22 /* #method:setName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setName", String.class);
            }
            case 23 /* #method:getOwnerId() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getOwnerId");
            }
            case 24 /* #method:setOwnerId(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setOwnerId", int.class);
            }
            case 25 /* #method:getOwnerName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getOwnerName");
            }
            case 26 /* #method:setOwnerName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setOwnerName", String.class);
            }
            case 27 /* #method:getResumeTaskId() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getResumeTaskId");
            }
            case 28 /* #method:setResumeTaskId(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setResumeTaskId", int.class);
            }
            case 29 /* #method:getResumeTaskName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getResumeTaskName");
            }
            case 30 /* #method:setResumeTaskName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setResumeTaskName", String.class);
            }
            case 31 /* #method:getRunCount() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getRunCount");
            }
            case 32 /* #method:setRunCount(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setRunCount", int.class);
            }
            case 33 /* #method:getRunif() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getRunif");
            }
            case 34 /* #method:setRunif(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setRunif", String.class);
            }
            case 35 /* #method:getRuntimeEnvName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getRuntimeEnvName");
            }
            case 36 /* #method:setRuntimeEnvName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setRuntimeEnvName", String.class);
            }
            case 37 /* #method:getSequence() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getSequence");
            }
            case 38 /* #method:setSequence(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setSequence", int.class);
            }
            case 39 /* #method:getTypeName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getTypeName");
            }
            case 40 /* #method:setTypeName(java.lang.String) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setTypeName", String.class);
            }
            case 41 /* #method:getActivity() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getActivity");
            }
            case 42 /* #method:setActivity(TaskActivity) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setActivity", TaskActivity.class);
            }
            case 43 /* #method:getActivityMessages() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getActivityMessages");
            }
            case 45 /* #method:getPublishedProperties() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getPublishedProperties");
            }
            case 47 /* #method:getTaskId() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getTaskId");
            }
            case 48 /* #method:setTaskId(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setTaskId", int.class);
            }
            case 49 /* #method:getState() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getState");
            }
            case 50 /* #method:setState(int) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setState", int.class);
            }
            case 51 /* #method:isKilled() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "isKilled");
            }
            case 52 /* #method:setKilled(boolean) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setKilled", boolean.class);
            }
            case 53 /* #method:getStartTime() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getStartTime");
            }
            case 55 /* #method:getEndTime() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getEndTime");
            }
            case 57 /* #method:getTaskBean() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getTaskBean");
            }
            case 58 /* #method:setTaskBean(TaskOpenAiBean) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setTaskBean", TaskOpenAiBean.class);
            }
            case 59 /* #method:getConnBean() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getConnBean");
            }
            case 60 /* #method:setConnBean(OpenAiCredentialBean) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setConnBean", OpenAiCredentialBean.class);
            }
            case 61 /* #method:getSecureBean() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getSecureBean");
            }
            case 62 /* #method:setSecureBean(SecureCredentialBean) */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "setSecureBean", SecureCredentialBean.class);
            }
            case 63 /* #method:getProviderName() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getProviderName");
            }
            case 65 /* #method:getDefaultServer() */ : { // method
                return ReflectionUtils.getRequiredMethod(TaskToolGroq.class, "getDefaultServer");
            }
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }
    @Override
    public Object instantiate() {
        return new TaskToolGroq();
    }

    public Object instantiateInternal(Object[] args) {
        return new TaskToolGroq(            );
        
    }
    
    public final boolean isBuildable() {
        return true;
    }
    
    public final boolean hasBuilder() {
        return false;
    }
}
