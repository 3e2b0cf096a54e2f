package com.evvabex.intouch.engine.tasks.document_chunker;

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

/**
 * Generated Intro for;
 * com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker
 */
@Generated(service="com.evvabex.intouch.engine.tasks.document_chunker.$TaskToolDocumentChunker$Introspection")
public final class $TaskToolDocumentChunker$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    public $TaskToolDocumentChunker$Introspection() {
        super(TaskToolDocumentChunker.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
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

    static {
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[28];
        refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), null, 0, -1, 1, true, false);
        refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), null, 2, -1, 3, true, false);
        refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), null, Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), -1, 4, -1, false, true);
        refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 5, 6, -1, false, true);
        refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 7, 8, -1, false, true);
        refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 9, 10, -1, false, true);
        refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 11, 12, -1, false, true);
        refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 13, 14, -1, false, true);
        refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 15, 16, -1, false, true);
        refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 17, 18, -1, false, true);
        refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 19, 20, -1, false, true);
        refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 21, 22, -1, false, true);
        refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 23, 24, -1, false, true);
        refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 25, 26, -1, false, true);
        refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 27, 28, -1, false, true);
        refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 29, 30, -1, false, true);
        refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 31, 32, -1, false, true);
        refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 33, 34, -1, false, true);
        refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 35, 36, -1, false, true);
        refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 37, 38, -1, false, true);
        refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 39, 40, -1, false, true);
        refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E")), Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E")), null, 41, -1, 42, true, false);
        refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), Argument.of(String.class,"K"), Argument.of(String.class,"V")), Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), Argument.of(String.class,"K"), Argument.of(String.class,"V")), null, 43, -1, 44, true, false);
        refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 45, 46, -1, false, true);
        refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 47, 48, -1, false, true);
        refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null), 49, 50, -1, false, true);
        refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Date.class, "startTime"), Argument.of(Date.class, "startTime"), null, 51, -1, 52, true, false);
        refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Date.class, "endTime"), Argument.of(Date.class, "endTime"), null, 53, -1, 54, true, false);
        PROPERTIES_REFERENCES = refs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(),
            Map.of(),
            Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of(),
            false,
            false
        );
    }
    protected final Object dispatchOne(int propertyIndex, Object bean, Object value) {
        switch (propertyIndex) {
            case 0:
                return ((TaskToolDocumentChunker) bean).isKillable();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            case 2:
                return ((TaskToolDocumentChunker) bean).isTool();
            case 3:
                throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            case 4:
                return ((TaskToolDocumentChunker) bean).setOverrides((JSONObject) value);
            case 5:
                return ((TaskToolDocumentChunker) bean).getCredentialBased();
            case 6:
                ((TaskToolDocumentChunker) bean).setCredentialBased((Boolean) value);
                return null;
            case 7:
                return ((TaskToolDocumentChunker) bean).getCredentialName();
            case 8:
                ((TaskToolDocumentChunker) bean).setCredentialName((String) value);
                return null;
            case 9:
                return ((TaskToolDocumentChunker) bean).getDisplayName();
            case 10:
                ((TaskToolDocumentChunker) bean).setDisplayName((String) value);
                return null;
            case 11:
                return ((TaskToolDocumentChunker) bean).getId();
            case 12:
                ((TaskToolDocumentChunker) bean).setId(((Number) value).intValue());
                return null;
            case 13:
                return ((TaskToolDocumentChunker) bean).getJobId();
            case 14:
                ((TaskToolDocumentChunker) bean).setJobId(((Number) value).intValue());
                return null;
            case 15:
                return ((TaskToolDocumentChunker) bean).getJson();
            case 16:
                ((TaskToolDocumentChunker) bean).setJson((String) value);
                return null;
            case 17:
                return ((TaskToolDocumentChunker) bean).getMaxTime();
            case 18:
                ((TaskToolDocumentChunker) bean).setMaxTime(((Number) value).intValue());
                return null;
            case 19:
                return ((TaskToolDocumentChunker) bean).getName();
            case 20:
                ((TaskToolDocumentChunker) bean).setName((String) value);
                return null;
            case 21:
                return ((TaskToolDocumentChunker) bean).getOwnerId();
            case 22:
                ((TaskToolDocumentChunker) bean).setOwnerId(((Number) value).intValue());
                return null;
            case 23:
                return ((TaskToolDocumentChunker) bean).getOwnerName();
            case 24:
                ((TaskToolDocumentChunker) bean).setOwnerName((String) value);
                return null;
            case 25:
                return ((TaskToolDocumentChunker) bean).getResumeTaskId();
            case 26:
                ((TaskToolDocumentChunker) bean).setResumeTaskId(((Number) value).intValue());
                return null;
            case 27:
                return ((TaskToolDocumentChunker) bean).getResumeTaskName();
            case 28:
                ((TaskToolDocumentChunker) bean).setResumeTaskName((String) value);
                return null;
            case 29:
                return ((TaskToolDocumentChunker) bean).getRunCount();
            case 30:
                ((TaskToolDocumentChunker) bean).setRunCount(((Number) value).intValue());
                return null;
            case 31:
                return ((TaskToolDocumentChunker) bean).getRunif();
            case 32:
                ((TaskToolDocumentChunker) bean).setRunif((String) value);
                return null;
            case 33:
                return ((TaskToolDocumentChunker) bean).getRuntimeEnvName();
            case 34:
                ((TaskToolDocumentChunker) bean).setRuntimeEnvName((String) value);
                return null;
            case 35:
                return ((TaskToolDocumentChunker) bean).getSequence();
            case 36:
                ((TaskToolDocumentChunker) bean).setSequence(((Number) value).intValue());
                return null;
            case 37:
                return ((TaskToolDocumentChunker) bean).getTypeName();
            case 38:
                ((TaskToolDocumentChunker) bean).setTypeName((String) value);
                return null;
            case 39:
                return ((TaskToolDocumentChunker) bean).getActivity();
            case 40:
                ((TaskToolDocumentChunker) bean).setActivity((TaskActivity) value);
                return null;
            case 41:
                return ((TaskToolDocumentChunker) bean).getActivityMessages();
            case 42:
                throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            case 43:
                return ((TaskToolDocumentChunker) bean).getPublishedProperties();
            case 44:
                throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            case 45:
                return ((TaskToolDocumentChunker) bean).getTaskId();
            case 46:
                ((TaskToolDocumentChunker) bean).setTaskId(((Number) value).intValue());
                return null;
            case 47:
                return ((TaskToolDocumentChunker) bean).getState();
            case 48:
                ((TaskToolDocumentChunker) bean).setState(((Number) value).intValue());
                return null;
            case 49:
                return ((TaskToolDocumentChunker) bean).isKilled();
            case 50:
                ((TaskToolDocumentChunker) bean).setKilled((Boolean) value);
                return null;
            case 51:
                return ((TaskToolDocumentChunker) bean).getStartTime();
            case 52:
                throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            case 53:
                return ((TaskToolDocumentChunker) bean).getEndTime();
            case 54:
                throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.document_chunker.TaskToolDocumentChunker");
            default:
                throw unknownDispatchAtIndexException(propertyIndex);
        }
    }

    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 2:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 4:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setOverrides", JSONObject.class);

            case 5:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 6:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setCredentialBased", boolean.class);

            case 7:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 8:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setCredentialName", String.class);

            case 9:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 10:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setDisplayName", String.class);

            case 11:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 12:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setId", int.class);

            case 13:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 14:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setJobId", int.class);

            case 15:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 16:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setJson", String.class);

            case 17:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 18:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setMaxTime", int.class);

            case 19:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 20:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setName", String.class);

            case 21:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 22:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setOwnerId", int.class);

            case 23:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 24:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setOwnerName", String.class);

            case 25:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 26:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setResumeTaskId", int.class);

            case 27:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 28:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setResumeTaskName", String.class);

            case 29:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 30:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setRunCount", int.class);

            case 31:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 32:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setRunif", String.class);

            case 33:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 34:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setRuntimeEnvName", String.class);

            case 35:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 36:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setSequence", int.class);

            case 37:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 38:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setTypeName", String.class);

            case 39:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 40:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setActivity", TaskActivity.class);

            case 41:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 43:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 45:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 46:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setTaskId", int.class);

            case 47:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 48:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setState", int.class);

            case 49:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 50:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "setKilled", boolean.class);

            case 51:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);

            case 53:
                return ReflectionUtils.getRequiredMethod(TaskToolDocumentChunker.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);

            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }

    public Object instantiate() {
        return new TaskToolDocumentChunker();
    }

    public Object instantiateInternal(Object[] argumentValues) {
        return new TaskToolDocumentChunker();
    }
}
