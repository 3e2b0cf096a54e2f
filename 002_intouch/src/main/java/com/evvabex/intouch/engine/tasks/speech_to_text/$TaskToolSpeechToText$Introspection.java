package com.evvabex.intouch.engine.tasks.speech_to_text;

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
 * Bean introspection for {@link TaskToolSpeechToText}.
 */
@Generated(
    service = "com.evvabex.intouch.engine.tasks.speech_to_text.$TaskToolSpeechToText$Introspection"
)
public final class $TaskToolSpeechToText$Introspection extends AbstractInitializableBeanIntrospectionAndReference {

    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[30];
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), null, 0, -1, 1, true, false);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), null, Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), -1, 2, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), null, Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), -1, 3, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), null, 4, -1, 5, true, false);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), null, Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), -1, 6, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 7, 8, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 9, 10, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 11, 12, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 13, 14, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 15, 16, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 17, 18, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 19, 20, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 21, 22, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 23, 24, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 25, 26, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 27, 28, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 29, 30, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 31, 32, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 33, 34, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 35, 36, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 37, 38, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 39, 40, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 41, 42, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), null, 43, -1, 44, true, false);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), Argument.of(String.class, "K"), Argument.of(String.class, "V")), Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), Argument.of(String.class, "K"), Argument.of(String.class, "V")), null, 45, -1, 46, true, false);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 47, 48, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 49, 50, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null), 51, 52, -1, false, true);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(Date.class, "startTime"), Argument.of(Date.class, "startTime"), null, 53, -1, 54, true, false);
        $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES[29] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(Date.class, "endTime"), Argument.of(Date.class, "endTime"), null, 55, -1, 56, true, false);
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue<?>[] {new AnnotationValue<Object>("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue<?>[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue<Object>("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue<?>[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue<?>[] {new AnnotationValue<Object>("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue<?>[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue<Object>("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue<?>[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(),false,false);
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

    public $TaskToolSpeechToText$Introspection() {
        super(TaskToolSpeechToText.class, $TaskToolSpeechToText$Introspection.$ANNOTATION_METADATA, null, null, $TaskToolSpeechToText$Introspection.PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object arg) {
        switch (index) {
            case 0:
                return ((TaskToolSpeechToText) target).isTool();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
            case 2:
                ((TaskToolSpeechToText) target).setConnection((IConnectableServer) arg);
                return null;
            case 3:
                ((TaskToolSpeechToText) target).setCredentialProperties((String) arg);
                return null;
            case 4:
                return ((TaskToolSpeechToText) target).isKillable();
            case 5:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
            case 6:
                return ((TaskToolSpeechToText) target).setOverrides((JSONObject) arg);
            case 7:
                return ((TaskToolSpeechToText) target).getCredentialBased();
            case 8:
                ((TaskToolSpeechToText) target).setCredentialBased((Boolean) arg);
                return null;
            case 9:
                return ((TaskToolSpeechToText) target).getCredentialName();
            case 10:
                ((TaskToolSpeechToText) target).setCredentialName((String) arg);
                return null;
            case 11:
                return ((TaskToolSpeechToText) target).getDisplayName();
            case 12:
                ((TaskToolSpeechToText) target).setDisplayName((String) arg);
                return null;
            case 13:
                return ((TaskToolSpeechToText) target).getId();
            case 14:
                ((TaskToolSpeechToText) target).setId(((Number) arg).intValue());
                return null;
            case 15:
                return ((TaskToolSpeechToText) target).getJobId();
            case 16:
                ((TaskToolSpeechToText) target).setJobId(((Number) arg).intValue());
                return null;
            case 17:
                return ((TaskToolSpeechToText) target).getJson();
            case 18:
                ((TaskToolSpeechToText) target).setJson((String) arg);
                return null;
            case 19:
                return ((TaskToolSpeechToText) target).getMaxTime();
            case 20:
                ((TaskToolSpeechToText) target).setMaxTime(((Number) arg).intValue());
                return null;
            case 21:
                return ((TaskToolSpeechToText) target).getName();
            case 22:
                ((TaskToolSpeechToText) target).setName((String) arg);
                return null;
            case 23:
                return ((TaskToolSpeechToText) target).getOwnerId();
            case 24:
                ((TaskToolSpeechToText) target).setOwnerId(((Number) arg).intValue());
                return null;
            case 25:
                return ((TaskToolSpeechToText) target).getOwnerName();
            case 26:
                ((TaskToolSpeechToText) target).setOwnerName((String) arg);
                return null;
            case 27:
                return ((TaskToolSpeechToText) target).getResumeTaskId();
            case 28:
                ((TaskToolSpeechToText) target).setResumeTaskId(((Number) arg).intValue());
                return null;
            case 29:
                return ((TaskToolSpeechToText) target).getResumeTaskName();
            case 30:
                ((TaskToolSpeechToText) target).setResumeTaskName((String) arg);
                return null;
            case 31:
                return ((TaskToolSpeechToText) target).getRunCount();
            case 32:
                ((TaskToolSpeechToText) target).setRunCount(((Number) arg).intValue());
                return null;
            case 33:
                return ((TaskToolSpeechToText) target).getRunif();
            case 34:
                ((TaskToolSpeechToText) target).setRunif((String) arg);
                return null;
            case 35:
                return ((TaskToolSpeechToText) target).getRuntimeEnvName();
            case 36:
                ((TaskToolSpeechToText) target).setRuntimeEnvName((String) arg);
                return null;
            case 37:
                return ((TaskToolSpeechToText) target).getSequence();
            case 38:
                ((TaskToolSpeechToText) target).setSequence(((Number) arg).intValue());
                return null;
            case 39:
                return ((TaskToolSpeechToText) target).getTypeName();
            case 40:
                ((TaskToolSpeechToText) target).setTypeName((String) arg);
                return null;
            case 41:
                return ((TaskToolSpeechToText) target).getActivity();
            case 42:
                ((TaskToolSpeechToText) target).setActivity((TaskActivity) arg);
                return null;
            case 43:
                return ((TaskToolSpeechToText) target).getActivityMessages();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
            case 45:
                return ((TaskToolSpeechToText) target).getPublishedProperties();
            case 46:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
            case 47:
                return ((TaskToolSpeechToText) target).getTaskId();
            case 48:
                ((TaskToolSpeechToText) target).setTaskId(((Number) arg).intValue());
                return null;
            case 49:
                return ((TaskToolSpeechToText) target).getState();
            case 50:
                ((TaskToolSpeechToText) target).setState(((Number) arg).intValue());
                return null;
            case 51:
                return ((TaskToolSpeechToText) target).isKilled();
            case 52:
                ((TaskToolSpeechToText) target).setKilled((Boolean) arg);
                return null;
            case 53:
                return ((TaskToolSpeechToText) target).getStartTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
            case 55:
                return ((TaskToolSpeechToText) target).getEndTime();
            case 56:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.speech_to_text.TaskToolSpeechToText");
        }
        throw unknownDispatchAtIndexException(index);
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setConnection", new Class[]{IConnectableServer.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setCredentialProperties", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setOverrides", new Class[]{JSONObject.class});
            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setCredentialBased", new Class[]{boolean.class});
            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setCredentialName", new Class[]{String.class});
            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setDisplayName", new Class[]{String.class});
            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setId", new Class[]{int.class});
            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setJobId", new Class[]{int.class});
            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setJson", new Class[]{String.class});
            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setMaxTime", new Class[]{int.class});
            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setName", new Class[]{String.class});
            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setOwnerId", new Class[]{int.class});
            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setOwnerName", new Class[]{String.class});
            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setResumeTaskId", new Class[]{int.class});
            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setResumeTaskName", new Class[]{String.class});
            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setRunCount", new Class[]{int.class});
            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setRunif", new Class[]{String.class});
            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setRuntimeEnvName", new Class[]{String.class});
            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setSequence", new Class[]{int.class});
            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setTypeName", new Class[]{String.class});
            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setActivity", new Class[]{TaskActivity.class});
            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setTaskId", new Class[]{int.class});
            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setState", new Class[]{int.class});
            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "setKilled", new Class[]{boolean.class});
            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(TaskToolSpeechToText.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
        }
        throw unknownDispatchAtIndexException(index);
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new TaskToolSpeechToText();
    }

    @Override
    public Object instantiateInternal(Object[] args) {
        return new TaskToolSpeechToText();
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
