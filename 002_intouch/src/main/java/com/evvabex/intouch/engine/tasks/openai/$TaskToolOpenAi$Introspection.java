package com.evvabex.intouch.engine.tasks.openai;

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

@Generated(
    service = "com.evvabex.intouch.engine.tasks.openai.$TaskToolOpenAi$Introspection"
)
public final class $TaskToolOpenAi$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final BeanPropertyRef[] $PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        BeanPropertyRef[] pr = new BeanPropertyRef[35];
        Argument ba = Argument.of(
            boolean.class,
            "tool",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[0] = new BeanPropertyRef(ba, ba, null, 0, -1, 1, true, false);
        ba = Argument.of(
            IConnectableServer.class,
            "connection",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[1] = new BeanPropertyRef(ba, null, ba, -1, 2, -1, false, true);
        ba = Argument.of(
            String.class,
            "credentialProperties",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[2] = new BeanPropertyRef(ba, null, ba, -1, 3, -1, false, true);
        ba = Argument.of(
            boolean.class,
            "killable",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[3] = new BeanPropertyRef(ba, ba, null, 4, -1, 5, true, false);
        ba = Argument.of(
            JSONObject.class,
            "overrides",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[4] = new BeanPropertyRef(ba, null, ba, -1, 6, -1, false, true);
        ba = Argument.of(
            boolean.class,
            "credentialBased",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[5] = new BeanPropertyRef(ba, ba, ba, 7, 8, -1, false, true);
        ba = Argument.of(
            String.class,
            "credentialName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[6] = new BeanPropertyRef(ba, ba, ba, 9, 10, -1, false, true);
        ba = Argument.of(
            String.class,
            "displayName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[7] = new BeanPropertyRef(ba, ba, ba, 11, 12, -1, false, true);
        ba = Argument.of(
            int.class,
            "id",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[8] = new BeanPropertyRef(ba, ba, ba, 13, 14, -1, false, true);
        ba = Argument.of(
            int.class,
            "jobId",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[9] = new BeanPropertyRef(ba, ba, ba, 15, 16, -1, false, true);
        ba = Argument.of(
            String.class,
            "json",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[10] = new BeanPropertyRef(ba, ba, ba, 17, 18, -1, false, true);
        ba = Argument.of(
            int.class,
            "maxTime",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[11] = new BeanPropertyRef(ba, ba, ba, 19, 20, -1, false, true);
        ba = Argument.of(
            String.class,
            "name",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[12] = new BeanPropertyRef(ba, ba, ba, 21, 22, -1, false, true);
        ba = Argument.of(
            int.class,
            "ownerId",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[13] = new BeanPropertyRef(ba, ba, ba, 23, 24, -1, false, true);
        ba = Argument.of(
            String.class,
            "ownerName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[14] = new BeanPropertyRef(ba, ba, ba, 25, 26, -1, false, true);
        ba = Argument.of(
            int.class,
            "resumeTaskId",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[15] = new BeanPropertyRef(ba, ba, ba, 27, 28, -1, false, true);
        ba = Argument.of(
            String.class,
            "resumeTaskName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[16] = new BeanPropertyRef(ba, ba, ba, 29, 30, -1, false, true);
        ba = Argument.of(
            int.class,
            "runCount",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[17] = new BeanPropertyRef(ba, ba, ba, 31, 32, -1, false, true);
        ba = Argument.of(
            String.class,
            "runif",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[18] = new BeanPropertyRef(ba, ba, ba, 33, 34, -1, false, true);
        ba = Argument.of(
            String.class,
            "runtimeEnvName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[19] = new BeanPropertyRef(ba, ba, ba, 35, 36, -1, false, true);
        ba = Argument.of(
            int.class,
            "sequence",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[20] = new BeanPropertyRef(ba, ba, ba, 37, 38, -1, false, true);
        ba = Argument.of(
            String.class,
            "typeName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[21] = new BeanPropertyRef(ba, ba, ba, 39, 40, -1, false, true);
        ba = Argument.of(
            TaskActivity.class,
            "activity",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[22] = new BeanPropertyRef(ba, ba, ba, 41, 42, -1, false, true);
        ba = Argument.of(
            List.class,
            "activityMessages",
            null,
            Argument.of(ActivityMessage.class, "E")
        );
        pr[23] = new BeanPropertyRef(ba, ba, null, 43, -1, 44, true, false);
        ba = Argument.of(
            HashMap.class,
            "publishedProperties",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            Argument.of(String.class, "K"),
            Argument.of(String.class, "V")
        );
        pr[24] = new BeanPropertyRef(ba, ba, null, 45, -1, 46, true, false);
        ba = Argument.of(
            int.class,
            "taskId",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[25] = new BeanPropertyRef(ba, ba, ba, 47, 48, -1, false, true);
        ba = Argument.of(
            int.class,
            "state",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[26] = new BeanPropertyRef(ba, ba, ba, 49, 50, -1, false, true);
        ba = Argument.of(
            boolean.class,
            "isKilled",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[27] = new BeanPropertyRef(ba, ba, ba, 51, 52, -1, false, true);
        ba = Argument.of(Date.class, "startTime");
        pr[28] = new BeanPropertyRef(ba, ba, null, 53, -1, 54, true, false);
        ba = Argument.of(Date.class, "endTime");
        pr[29] = new BeanPropertyRef(ba, ba, null, 55, -1, 56, true, false);
        ba = Argument.of(
            TaskOpenAiBean.class,
            "taskBean",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[30] = new BeanPropertyRef(ba, ba, ba, 57, 58, -1, false, true);
        ba = Argument.of(
            OpenAiCredentialBean.class,
            "connBean",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[31] = new BeanPropertyRef(ba, ba, ba, 59, 60, -1, false, true);
        ba = Argument.of(
            SecureCredentialBean.class,
            "secureBean",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[32] = new BeanPropertyRef(ba, ba, ba, 61, 62, -1, false, true);
        ba = Argument.of(
            String.class,
            "providerName",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[33] = new BeanPropertyRef(ba, ba, null, 63, -1, 64, true, false);
        ba = Argument.of(
            String.class,
            "defaultServer",
            new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
            ),
            null
        );
        pr[34] = new BeanPropertyRef(ba, ba, null, 65, -1, 66, true, false);
        $PROPERTIES_REFERENCES = pr;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of(
                "io.micronaut.core.annotation.Introspected",
                Map.of(
                    "indexed",
                    new AnnotationValue[]{
                        new AnnotationValue(
                            "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                            Map.of("annotation",
                            new AnnotationClassValue[] {
                                    loadConstraintClassValue()
                                }),
                            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        ),
                        new AnnotationValue(
                            "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                            Map.of("annotation",
                            new AnnotationClassValue[] {
                                    loadValidClassValue()
                                }),
                            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        )
                    }
                )
            ),
            Map.of(),
            Map.of(),
            Map.of(
                "io.micronaut.core.annotation.Introspected",
                Map.of(
                    "indexed",
                    new AnnotationValue[]{
                        new AnnotationValue(
                            "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                            Map.of("annotation",
                            new AnnotationClassValue[] {
                                    loadConstraintClassValue()
                                }),
                            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        ),
                        new AnnotationValue(
                            "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                            Map.of("annotation",
                            new AnnotationClassValue[] {
                                    loadValidClassValue()
                                }),
                            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        )
                    }
                )
            ),
            Map.of(),
            false,
            false
        );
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

    public $TaskToolOpenAi$Introspection() {
        super(TaskToolOpenAi.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object bean, Object value) {
        switch (index) {
            case 0:
                return ((TaskToolOpenAi) bean).isTool();
            case 1:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 2:
                ((TaskToolOpenAi) bean).setConnection((IConnectableServer) value);
                return null;
            case 3:
                ((TaskToolOpenAi) bean).setCredentialProperties((String) value);
                return null;
            case 4:
                return ((TaskToolOpenAi) bean).isKillable();
            case 5:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 6:
                return ((TaskToolOpenAi) bean).setOverrides((JSONObject) value);
            case 7:
                return ((TaskToolOpenAi) bean).getCredentialBased();
            case 8:
                ((TaskToolOpenAi) bean).setCredentialBased((Boolean) value);
                return null;
            case 9:
                return ((TaskToolOpenAi) bean).getCredentialName();
            case 10:
                ((TaskToolOpenAi) bean).setCredentialName((String) value);
                return null;
            case 11:
                return ((TaskToolOpenAi) bean).getDisplayName();
            case 12:
                ((TaskToolOpenAi) bean).setDisplayName((String) value);
                return null;
            case 13:
                return ((TaskToolOpenAi) bean).getId();
            case 14:
                ((TaskToolOpenAi) bean).setId(((Number) value).intValue());
                return null;
            case 15:
                return ((TaskToolOpenAi) bean).getJobId();
            case 16:
                ((TaskToolOpenAi) bean).setJobId(((Number) value).intValue());
                return null;
            case 17:
                return ((TaskToolOpenAi) bean).getJson();
            case 18:
                ((TaskToolOpenAi) bean).setJson((String) value);
                return null;
            case 19:
                return ((TaskToolOpenAi) bean).getMaxTime();
            case 20:
                ((TaskToolOpenAi) bean).setMaxTime(((Number) value).intValue());
                return null;
            case 21:
                return ((TaskToolOpenAi) bean).getName();
            case 22:
                ((TaskToolOpenAi) bean).setName((String) value);
                return null;
            case 23:
                return ((TaskToolOpenAi) bean).getOwnerId();
            case 24:
                ((TaskToolOpenAi) bean).setOwnerId(((Number) value).intValue());
                return null;
            case 25:
                return ((TaskToolOpenAi) bean).getOwnerName();
            case 26:
                ((TaskToolOpenAi) bean).setOwnerName((String) value);
                return null;
            case 27:
                return ((TaskToolOpenAi) bean).getResumeTaskId();
            case 28:
                ((TaskToolOpenAi) bean).setResumeTaskId(((Number) value).intValue());
                return null;
            case 29:
                return ((TaskToolOpenAi) bean).getResumeTaskName();
            case 30:
                ((TaskToolOpenAi) bean).setResumeTaskName((String) value);
                return null;
            case 31:
                return ((TaskToolOpenAi) bean).getRunCount();
            case 32:
                ((TaskToolOpenAi) bean).setRunCount(((Number) value).intValue());
                return null;
            case 33:
                return ((TaskToolOpenAi) bean).getRunif();
            case 34:
                ((TaskToolOpenAi) bean).setRunif((String) value);
                return null;
            case 35:
                return ((TaskToolOpenAi) bean).getRuntimeEnvName();
            case 36:
                ((TaskToolOpenAi) bean).setRuntimeEnvName((String) value);
                return null;
            case 37:
                return ((TaskToolOpenAi) bean).getSequence();
            case 38:
                ((TaskToolOpenAi) bean).setSequence(((Number) value).intValue());
                return null;
            case 39:
                return ((TaskToolOpenAi) bean).getTypeName();
            case 40:
                ((TaskToolOpenAi) bean).setTypeName((String) value);
                return null;
            case 41:
                return ((TaskToolOpenAi) bean).getActivity();
            case 42:
                ((TaskToolOpenAi) bean).setActivity((TaskActivity) value);
                return null;
            case 43:
                return ((TaskToolOpenAi) bean).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 45:
                return ((TaskToolOpenAi) bean).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 47:
                return ((TaskToolOpenAi) bean).getTaskId();
            case 48:
                ((TaskToolOpenAi) bean).setTaskId(((Number) value).intValue());
                return null;
            case 49:
                return ((TaskToolOpenAi) bean).getState();
            case 50:
                ((TaskToolOpenAi) bean).setState(((Number) value).intValue());
                return null;
            case 51:
                return ((TaskToolOpenAi) bean).isKilled();
            case 52:
                ((TaskToolOpenAi) bean).setKilled((Boolean) value);
                return null;
            case 53:
                return ((TaskToolOpenAi) bean).getStartTime();
            case 54:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 55:
                return ((TaskToolOpenAi) bean).getEndTime();
            case 56:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 57:
                return ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(57),
                    ArrayUtils.EMPTY_OBJECT_ARRAY
                );
            case 58:
                ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(58),
                    value
                );
                return null;
            case 59:
                return ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(59),
                    ArrayUtils.EMPTY_OBJECT_ARRAY
                );
            case 60:
                ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(60),
                    value
                );
                return null;
            case 61:
                return ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(61),
                    ArrayUtils.EMPTY_OBJECT_ARRAY
                );
            case 62:
                ReflectionUtils.invokeMethod(
                    bean,
                    super.getAccessibleTargetMethodByIndex(62),
                    value
                );
                return null;
            case 63:
                return ((TaskToolOpenAi) bean).getProviderName();
            case 64:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [providerName] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
            case 65:
                return ((TaskToolOpenAi) bean).getDefaultServer();
            case 66:
                throw new UnsupportedOperationException(
                    "Cannot mutate property [defaultServer] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.openai.TaskToolOpenAi"
                );
        }
        throw super.unknownDispatchAtIndexException(index);
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "isTool"
                );
            case 2:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setConnection",
                    IConnectableServer.class
                );
            case 3:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setCredentialProperties",
                    String.class
                );
            case 4:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "isKillable"
                );
            case 6:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setOverrides",
                    JSONObject.class
                );
            case 7:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getCredentialBased"
                );
            case 8:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setCredentialBased",
                    boolean.class
                );
            case 9:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getCredentialName"
                );
            case 10:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setCredentialName",
                    String.class
                );
            case 11:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getDisplayName"
                );
            case 12:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setDisplayName",
                    String.class
                );
            case 13:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getId"
                );
            case 14:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setId",
                    int.class
                );
            case 15:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getJobId"
                );
            case 16:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setJobId",
                    int.class
                );
            case 17:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getJson"
                );
            case 18:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setJson",
                    String.class
                );
            case 19:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getMaxTime"
                );
            case 20:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setMaxTime",
                    int.class
                );
            case 21:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getName"
                );
            case 22:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setName",
                    String.class
                );
            case 23:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getOwnerId"
                );
            case 24:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setOwnerId",
                    int.class
                );
            case 25:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getOwnerName"
                );
            case 26:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setOwnerName",
                    String.class
                );
            case 27:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getResumeTaskId"
                );
            case 28:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setResumeTaskId",
                    int.class
                );
            case 29:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getResumeTaskName"
                );
            case 30:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setResumeTaskName",
                    String.class
                );
            case 31:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getRunCount"
                );
            case 32:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setRunCount",
                    int.class
                );
            case 33:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getRunif"
                );
            case 34:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setRunif",
                    String.class
                );
            case 35:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getRuntimeEnvName"
                );
            case 36:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setRuntimeEnvName",
                    String.class
                );
            case 37:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getSequence"
                );
            case 38:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setSequence",
                    int.class
                );
            case 39:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getTypeName"
                );
            case 40:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setTypeName",
                    String.class
                );
            case 41:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getActivity"
                );
            case 42:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setActivity",
                    TaskActivity.class
                );
            case 43:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getActivityMessages"
                );
            case 45:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getPublishedProperties"
                );
            case 47:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getTaskId"
                );
            case 48:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setTaskId",
                    int.class
                );
            case 49:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getState"
                );
            case 50:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setState",
                    int.class
                );
            case 51:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "isKilled"
                );
            case 52:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setKilled",
                    boolean.class
                );
            case 53:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getStartTime"
                );
            case 55:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getEndTime"
                );
            case 57:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getTaskBean"
                );
            case 58:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setTaskBean",
                    TaskOpenAiBean.class
                );
            case 59:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getConnBean"
                );
            case 60:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setConnBean",
                    OpenAiCredentialBean.class
                );
            case 61:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getSecureBean"
                );
            case 62:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "setSecureBean",
                    SecureCredentialBean.class
                );
            case 63:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getProviderName"
                );
            case 65:
                return ReflectionUtils.getRequiredMethod(
                    TaskToolOpenAi.class,
                    "getDefaultServer"
                );
        }
        throw super.unknownDispatchAtIndexException(index);
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolOpenAi();
    }

    @Override
    public Object instantiateInternal(Object[] argumentValues) {
        return new TaskToolOpenAi();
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
