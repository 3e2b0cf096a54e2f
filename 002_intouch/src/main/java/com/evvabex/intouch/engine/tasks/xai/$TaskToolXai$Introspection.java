package com.evvabex.intouch.engine.tasks.xai;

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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * AOT generated bean introspection for {@link TaskToolXai}.
 *
 * @see TaskToolXai
 */
@Generated(service = "com.evvabex.intouch.engine.tasks.xai.$TaskToolXai$Introspection")
@SuppressWarnings({
        "deprecation",
        "rawtypes",
        "unchecked"
})
public final class $TaskToolXai$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final BeanPropertyRef[] PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        BeanPropertyRef[] propertyRefs = new BeanPropertyRef[35];
        Argument argument0 = Argument.of(
                boolean.class,
                "tool",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[0] = new BeanPropertyRef(
                argument0,
                argument0,
                null,
                0,
                -1,
                1,
                true,
                false);
        Argument argument1 = Argument.of(
                IConnectableServer.class,
                "connection",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[1] = new BeanPropertyRef(
                argument1,
                null,
                argument1,
                -1,
                2,
                -1,
                false,
                true);
        Argument argument2 = Argument.of(
                String.class,
                "credentialProperties",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[2] = new BeanPropertyRef(
                argument2,
                null,
                argument2,
                -1,
                3,
                -1,
                false,
                true);
        Argument argument3 = Argument.of(
                boolean.class,
                "killable",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[3] = new BeanPropertyRef(
                argument3,
                argument3,
                null,
                4,
                -1,
                5,
                true,
                false);
        Argument argument4 = Argument.of(
                JSONObject.class,
                "overrides",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[4] = new BeanPropertyRef(
                argument4,
                null,
                argument4,
                -1,
                6,
                -1,
                false,
                true);
        Argument argument5 = Argument.of(
                boolean.class,
                "credentialBased",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[5] = new BeanPropertyRef(
                argument5,
                argument5,
                argument5,
                7,
                8,
                -1,
                false,
                true);
        Argument argument6 = Argument.of(
                String.class,
                "credentialName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[6] = new BeanPropertyRef(
                argument6,
                argument6,
                argument6,
                9,
                10,
                -1,
                false,
                true);
        Argument argument7 = Argument.of(
                String.class,
                "displayName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[7] = new BeanPropertyRef(
                argument7,
                argument7,
                argument7,
                11,
                12,
                -1,
                false,
                true);
        Argument argument8 = Argument.of(
                int.class,
                "id",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[8] = new BeanPropertyRef(
                argument8,
                argument8,
                argument8,
                13,
                14,
                -1,
                false,
                true);
        Argument argument9 = Argument.of(
                int.class,
                "jobId",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[9] = new BeanPropertyRef(
                argument9,
                argument9,
                argument9,
                15,
                16,
                -1,
                false,
                true);
        Argument argument10 = Argument.of(
                String.class,
                "json",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[10] = new BeanPropertyRef(
                argument10,
                argument10,
                argument10,
                17,
                18,
                -1,
                false,
                true);
        Argument argument11 = Argument.of(
                int.class,
                "maxTime",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[11] = new BeanPropertyRef(
                argument11,
                argument11,
                argument11,
                19,
                20,
                -1,
                false,
                true);
        Argument argument12 = Argument.of(
                String.class,
                "name",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[12] = new BeanPropertyRef(
                argument12,
                argument12,
                argument12,
                21,
                22,
                -1,
                false,
                true);
        Argument argument13 = Argument.of(
                int.class,
                "ownerId",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[13] = new BeanPropertyRef(
                argument13,
                argument13,
                argument13,
                23,
                24,
                -1,
                false,
                true);
        Argument argument14 = Argument.of(
                String.class,
                "ownerName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[14] = new BeanPropertyRef(
                argument14,
                argument14,
                argument14,
                25,
                26,
                -1,
                false,
                true);
        Argument argument15 = Argument.of(
                int.class,
                "resumeTaskId",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[15] = new BeanPropertyRef(
                argument15,
                argument15,
                argument15,
                27,
                28,
                -1,
                false,
                true);
        Argument argument16 = Argument.of(
                String.class,
                "resumeTaskName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[16] = new BeanPropertyRef(
                argument16,
                argument16,
                argument16,
                29,
                30,
                -1,
                false,
                true);
        Argument argument17 = Argument.of(
                int.class,
                "runCount",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[17] = new BeanPropertyRef(
                argument17,
                argument17,
                argument17,
                31,
                32,
                -1,
                false,
                true);
        Argument argument18 = Argument.of(
                String.class,
                "runif",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[18] = new BeanPropertyRef(
                argument18,
                argument18,
                argument18,
                33,
                34,
                -1,
                false,
                true);
        Argument argument19 = Argument.of(
                String.class,
                "runtimeEnvName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[19] = new BeanPropertyRef(
                argument19,
                argument19,
                argument19,
                35,
                36,
                -1,
                false,
                true);
        Argument argument20 = Argument.of(
                int.class,
                "sequence",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[20] = new BeanPropertyRef(
                argument20,
                argument20,
                argument20,
                37,
                38,
                -1,
                false,
                true);
        Argument argument21 = Argument.of(
                String.class,
                "typeName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[21] = new BeanPropertyRef(
                argument21,
                argument21,
                argument21,
                39,
                40,
                -1,
                false,
                true);
        Argument argument22 = Argument.of(
                TaskActivity.class,
                "activity",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[22] = new BeanPropertyRef(
                argument22,
                argument22,
                argument22,
                41,
                42,
                -1,
                false,
                true);
        Argument argument23 = Argument.of(
                List.class,
                "activityMessages",
                null,
                new Argument[] {
                        Argument.of(
                                ActivityMessage.class,
                                "E")
                });
        propertyRefs[23] = new BeanPropertyRef(
                argument23,
                argument23,
                null,
                43,
                -1,
                44,
                true,
                false);
        Argument argument24 = Argument.of(
                HashMap.class,
                "publishedProperties",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                new Argument[] {
                        Argument.of(
                                String.class,
                                "K"),
                        Argument.of(
                                String.class,
                                "V")
                });
        propertyRefs[24] = new BeanPropertyRef(
                argument24,
                argument24,
                null,
                45,
                -1,
                46,
                true,
                false);
        Argument argument25 = Argument.of(
                int.class,
                "taskId",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[25] = new BeanPropertyRef(
                argument25,
                argument25,
                argument25,
                47,
                48,
                -1,
                false,
                true);
        Argument argument26 = Argument.of(
                int.class,
                "state",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[26] = new BeanPropertyRef(
                argument26,
                argument26,
                argument26,
                49,
                50,
                -1,
                false,
                true);
        Argument argument27 = Argument.of(
                boolean.class,
                "isKilled",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[27] = new BeanPropertyRef(
                argument27,
                argument27,
                argument27,
                51,
                52,
                -1,
                false,
                true);
        Argument argument28 = Argument.of(
                Date.class,
                "startTime");
        propertyRefs[28] = new BeanPropertyRef(
                argument28,
                argument28,
                null,
                53,
                -1,
                54,
                true,
                false);
        Argument argument29 = Argument.of(
                Date.class,
                "endTime");
        propertyRefs[29] = new BeanPropertyRef(
                argument29,
                argument29,
                null,
                55,
                -1,
                56,
                true,
                false);
        Argument argument30 = Argument.of(
                TaskOpenAiBean.class,
                "taskBean",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[30] = new BeanPropertyRef(
                argument30,
                argument30,
                argument30,
                57,
                58,
                -1,
                false,
                true);
        Argument argument31 = Argument.of(
                OpenAiCredentialBean.class,
                "connBean",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[31] = new BeanPropertyRef(
                argument31,
                argument31,
                argument31,
                59,
                60,
                -1,
                false,
                true);
        Argument argument32 = Argument.of(
                SecureCredentialBean.class,
                "secureBean",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[32] = new BeanPropertyRef(
                argument32,
                argument32,
                argument32,
                61,
                62,
                -1,
                false,
                true);
        Argument argument33 = Argument.of(
                String.class,
                "providerName",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[33] = new BeanPropertyRef(
                argument33,
                argument33,
                null,
                63,
                -1,
                64,
                true,
                false);
        Argument argument34 = Argument.of(
                String.class,
                "defaultServer",
                new DefaultAnnotationMetadata(
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        Collections.emptyMap(),
                        Map.of(
                                "jakarta.annotation.Nonnull",
                                Collections.emptyMap()),
                        Collections.emptyMap(),
                        false,
                        false),
                null);
        propertyRefs[34] = new BeanPropertyRef(
                argument34,
                argument34,
                null,
                65,
                -1,
                66,
                true,
                false);
        PROPERTIES_REFERENCES = propertyRefs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of(
                        "io.micronaut.core.annotation.Introspected",
                        Map.of(
                                "indexed",
                                new AnnotationValue[] {
                                        new AnnotationValue(
                                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                Map.of(
                                                        "annotation",
                                                        new AnnotationClassValue[] { loadClassValue$0() }),
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                        new AnnotationValue(
                                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                Map.of(
                                                        "annotation",
                                                        new AnnotationClassValue[] { loadClassValue$1() }),
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                })),
                Collections.emptyMap(),
                Collections.emptyMap(),
                Map.of(
                        "io.micronaut.core.annotation.Introspected",
                        Map.of(
                                "indexed",
                                new AnnotationValue[] {
                                        new AnnotationValue(
                                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                Map.of(
                                                        "annotation",
                                                        new AnnotationClassValue[] { loadClassValue$0() }),
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                        new AnnotationValue(
                                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                                Map.of(
                                                        "annotation",
                                                        new AnnotationClassValue[] { loadClassValue$1() }),
                                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                })),
                Collections.emptyMap(),
                false,
                false);
    }

    static AnnotationClassValue loadClassValue$0() {
        try {
            return new AnnotationClassValue(
                    Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue loadClassValue$1() {
        try {
            return new AnnotationClassValue(
                    Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $TaskToolXai$Introspection() {
        super(TaskToolXai.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object arg) {
        switch (index) {
            case 0: {
                return ((TaskToolXai) target).isTool();
            }
            case 1: {
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 2: {
                ((TaskToolXai) target).setConnection((IConnectableServer) arg);
                return null;
            }
            case 3: {
                ((TaskToolXai) target).setCredentialProperties((String) arg);
                return null;
            }
            case 4: {
                return ((TaskToolXai) target).isKillable();
            }
            case 5: {
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 6: {
                return ((TaskToolXai) target).setOverrides((JSONObject) arg);
            }
            case 7: {
                return ((TaskToolXai) target).getCredentialBased();
            }
            case 8: {
                ((TaskToolXai) target).setCredentialBased((Boolean) arg);
                return null;
            }
            case 9: {
                return ((TaskToolXai) target).getCredentialName();
            }
            case 10: {
                ((TaskToolXai) target).setCredentialName((String) arg);
                return null;
            }
            case 11: {
                return ((TaskToolXai) target).getDisplayName();
            }
            case 12: {
                ((TaskToolXai) target).setDisplayName((String) arg);
                return null;
            }
            case 13: {
                return ((TaskToolXai) target).getId();
            }
            case 14: {
                ((TaskToolXai) target).setId(((Number) arg).intValue());
                return null;
            }
            case 15: {
                return ((TaskToolXai) target).getJobId();
            }
            case 16: {
                ((TaskToolXai) target).setJobId(((Number) arg).intValue());
                return null;
            }
            case 17: {
                return ((TaskToolXai) target).getJson();
            }
            case 18: {
                ((TaskToolXai) target).setJson((String) arg);
                return null;
            }
            case 19: {
                return ((TaskToolXai) target).getMaxTime();
            }
            case 20: {
                ((TaskToolXai) target).setMaxTime(((Number) arg).intValue());
                return null;
            }
            case 21: {
                return ((TaskToolXai) target).getName();
            }
            case 22: {
                ((TaskToolXai) target).setName((String) arg);
                return null;
            }
            case 23: {
                return ((TaskToolXai) target).getOwnerId();
            }
            case 24: {
                ((TaskToolXai) target).setOwnerId(((Number) arg).intValue());
                return null;
            }
            case 25: {
                return ((TaskToolXai) target).getOwnerName();
            }
            case 26: {
                ((TaskToolXai) target).setOwnerName((String) arg);
                return null;
            }
            case 27: {
                return ((TaskToolXai) target).getResumeTaskId();
            }
            case 28: {
                ((TaskToolXai) target).setResumeTaskId(((Number) arg).intValue());
                return null;
            }
            case 29: {
                return ((TaskToolXai) target).getResumeTaskName();
            }
            case 30: {
                ((TaskToolXai) target).setResumeTaskName((String) arg);
                return null;
            }
            case 31: {
                return ((TaskToolXai) target).getRunCount();
            }
            case 32: {
                ((TaskToolXai) target).setRunCount(((Number) arg).intValue());
                return null;
            }
            case 33: {
                return ((TaskToolXai) target).getRunif();
            }
            case 34: {
                ((TaskToolXai) target).setRunif((String) arg);
                return null;
            }
            case 35: {
                return ((TaskToolXai) target).getRuntimeEnvName();
            }
            case 36: {
                ((TaskToolXai) target).setRuntimeEnvName((String) arg);
                return null;
            }
            case 37: {
                return ((TaskToolXai) target).getSequence();
            }
            case 38: {
                ((TaskToolXai) target).setSequence(((Number) arg).intValue());
                return null;
            }
            case 39: {
                return ((TaskToolXai) target).getTypeName();
            }
            case 40: {
                ((TaskToolXai) target).setTypeName((String) arg);
                return null;
            }
            case 41: {
                return ((TaskToolXai) target).getActivity();
            }
            case 42: {
                ((TaskToolXai) target).setActivity((TaskActivity) arg);
                return null;
            }
            case 43: {
                return ((TaskToolXai) target).getActivityMessages();
            }
            case 44: {
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 45: {
                return ((TaskToolXai) target).getPublishedProperties();
            }
            case 46: {
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 47: {
                return ((TaskToolXai) target).getTaskId();
            }
            case 48: {
                ((TaskToolXai) target).setTaskId(((Number) arg).intValue());
                return null;
            }
            case 49: {
                return ((TaskToolXai) target).getState();
            }
            case 50: {
                ((TaskToolXai) target).setState(((Number) arg).intValue());
                return null;
            }
            case 51: {
                return ((TaskToolXai) target).isKilled();
            }
            case 52: {
                ((TaskToolXai) target).setKilled((Boolean) arg);
                return null;
            }
            case 53: {
                return ((TaskToolXai) target).getStartTime();
            }
            case 54: {
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 55: {
                return ((TaskToolXai) target).getEndTime();
            }
            case 56: {
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 57: {
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(57), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 58: {
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(58), new Object[]{arg});
                return null;
            }
            case 59: {
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(59), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 60: {
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(60), new Object[]{arg});
                return null;
            }
            case 61: {
                return ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(61), ArrayUtils.EMPTY_OBJECT_ARRAY);
            }
            case 62: {
                ReflectionUtils.invokeMethod(target, ((AbstractInitializableBeanIntrospection) this).getAccessibleTargetMethodByIndex(62), new Object[]{arg});
                return null;
            }
            case 63: {
                return ((TaskToolXai) target).getProviderName();
            }
            case 64: {
                throw new UnsupportedOperationException("Cannot mutate property [providerName] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            case 65: {
                return ((TaskToolXai) target).getDefaultServer();
            }
            case 66: {
                throw new UnsupportedOperationException("Cannot mutate property [defaultServer] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.xai.TaskToolXai");
            }
            default: {
                throw unknownDispatchAtIndexException(index);
            }
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 2: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setConnection", new Class[]{IConnectableServer.class});
            }
            case 3: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setCredentialProperties", new Class[]{String.class});
            }
            case 4: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 6: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setOverrides", new Class[]{JSONObject.class});
            }
            case 7: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 8: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setCredentialBased", new Class[]{Boolean.TYPE});
            }
            case 9: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 10: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setCredentialName", new Class[]{String.class});
            }
            case 11: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 12: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setDisplayName", new Class[]{String.class});
            }
            case 13: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 14: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setId", new Class[]{Integer.TYPE});
            }
            case 15: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 16: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setJobId", new Class[]{Integer.TYPE});
            }
            case 17: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 18: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setJson", new Class[]{String.class});
            }
            case 19: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 20: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setMaxTime", new Class[]{Integer.TYPE});
            }
            case 21: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 22: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setName", new Class[]{String.class});
            }
            case 23: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 24: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setOwnerId", new Class[]{Integer.TYPE});
            }
            case 25: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 26: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setOwnerName", new Class[]{String.class});
            }
            case 27: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 28: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setResumeTaskId", new Class[]{Integer.TYPE});
            }
            case 29: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 30: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setResumeTaskName", new Class[]{String.class});
            }
            case 31: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 32: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setRunCount", new Class[]{Integer.TYPE});
            }
            case 33: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 34: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setRunif", new Class[]{String.class});
            }
            case 35: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 36: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setRuntimeEnvName", new Class[]{String.class});
            }
            case 37: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 38: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setSequence", new Class[]{Integer.TYPE});
            }
            case 39: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 40: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setTypeName", new Class[]{String.class});
            }
            case 41: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 42: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setActivity", new Class[]{TaskActivity.class});
            }
            case 43: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 45: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 47: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 48: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setTaskId", new Class[]{Integer.TYPE});
            }
            case 49: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 50: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setState", new Class[]{Integer.TYPE});
            }
            case 51: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 52: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setKilled", new Class[]{Boolean.TYPE});
            }
            case 53: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 55: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 57: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getTaskBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 58: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setTaskBean", new Class[]{TaskOpenAiBean.class});
            }
            case 59: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getConnBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 60: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setConnBean", new Class[]{OpenAiCredentialBean.class});
            }
            case 61: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getSecureBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 62: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "setSecureBean", new Class[]{SecureCredentialBean.class});
            }
            case 63: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getProviderName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            case 65: {
                return ReflectionUtils.getRequiredMethod(TaskToolXai.class, "getDefaultServer", ReflectionUtils.EMPTY_CLASS_ARRAY);
            }
            default: {
                throw unknownDispatchAtIndexException(index);
            }
        }
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolXai();
    }

    @Override
    public Object instantiateInternal(Object[] args) {
        return new TaskToolXai();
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
