package com.evvabex.intouch.engine.jobmanagement;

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

@Generated(service = "com.evvabex.intouch.engine.jobmanagement.$OnTask$Introspection")
public final class $OnTask$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] propertiesReferences;
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   
   // Falls back to the class name when the annotation class cannot be loaded
   static AnnotationClassValue loadConstraintClassValue() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable ignored) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }
   
   static AnnotationClassValue loadValidClassValue() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable ignored) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }
   
   public $OnTask$Introspection() {
      super(OnTask.class, $ANNOTATION_METADATA, null, null, propertiesReferences, null);
   }
   
   static {
      propertiesReferences = new AbstractInitializableBeanIntrospection$BeanPropertyRef[]{
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), null, Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), -1, 0, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), null, 1, -1, 2, true, false),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), null, 3, -1, 4, true, false),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 5, 6, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 7, 8, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 9, 10, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 11, 12, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 13, 14, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 15, 16, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 17, 18, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 19, 20, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 21, 22, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 23, 24, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 25, 26, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 27, 28, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 29, 30, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 31, 32, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 33, 34, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 35, 36, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 37, 38, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 39, 40, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), null, 41, -1, 42, true, false),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V")), Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V")), null, 43, -1, 44, true, false),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 45, 46, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 47, 48, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), 49, 50, -1, false, true),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Date.class, "startTime"), Argument.of(Date.class, "startTime"), null, 51, -1, 52, true, false),
              new AbstractInitializableBeanIntrospection$BeanPropertyRef(Argument.of(Date.class, "endTime"), Argument.of(Date.class, "endTime"), null, 53, -1, 54, true, false) };
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
   
   public final boolean hasConstructor() {
      return true;
   }
   
   public final boolean isBuildable() {
      return true;
   }
   
   public Object instantiate() {
      return new OnTask();
   }
   
   public Object instantiateInternal(Object[] arguments) {
      return new OnTask();
   }
   
   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch (index) {
         case 0 -> {
            return ((OnTask)bean).setOverrides((JSONObject)value);
         }
         case 1 -> {
            return ((OnTask)bean).isKillable();
         }
         case 2 -> {
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         case 3 -> {
            return ((OnTask)bean).isTool();
         }
         case 4 -> {
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         case 5 -> {
            return ((OnTask)bean).getCredentialBased();
         }
         case 6 -> {
            ((OnTask)bean).setCredentialBased((Boolean)value);
            return null;
         }
         case 7 -> {
            return ((OnTask)bean).getCredentialName();
         }
         case 8 -> {
            ((OnTask)bean).setCredentialName((String)value);
            return null;
         }
         case 9 -> {
            return ((OnTask)bean).getDisplayName();
         }
         case 10 -> {
            ((OnTask)bean).setDisplayName((String)value);
            return null;
         }
         case 11 -> {
            return ((OnTask)bean).getId();
         }
         case 12 -> {
            ((OnTask)bean).setId(((Number)value).intValue());
            return null;
         }
         case 13 -> {
            return ((OnTask)bean).getJobId();
         }
         case 14 -> {
            ((OnTask)bean).setJobId(((Number)value).intValue());
            return null;
         }
         case 15 -> {
            return ((OnTask)bean).getJson();
         }
         case 16 -> {
            ((OnTask)bean).setJson((String)value);
            return null;
         }
         case 17 -> {
            return ((OnTask)bean).getMaxTime();
         }
         case 18 -> {
            ((OnTask)bean).setMaxTime(((Number)value).intValue());
            return null;
         }
         case 19 -> {
            return ((OnTask)bean).getName();
         }
         case 20 -> {
            ((OnTask)bean).setName((String)value);
            return null;
         }
         case 21 -> {
            return ((OnTask)bean).getOwnerId();
         }
         case 22 -> {
            ((OnTask)bean).setOwnerId(((Number)value).intValue());
            return null;
         }
         case 23 -> {
            return ((OnTask)bean).getOwnerName();
         }
         case 24 -> {
            ((OnTask)bean).setOwnerName((String)value);
            return null;
         }
         case 25 -> {
            return ((OnTask)bean).getResumeTaskId();
         }
         case 26 -> {
            ((OnTask)bean).setResumeTaskId(((Number)value).intValue());
            return null;
         }
         case 27 -> {
            return ((OnTask)bean).getResumeTaskName();
         }
         case 28 -> {
            ((OnTask)bean).setResumeTaskName((String)value);
            return null;
         }
         case 29 -> {
            return ((OnTask)bean).getRunCount();
         }
         case 30 -> {
            ((OnTask)bean).setRunCount(((Number)value).intValue());
            return null;
         }
         case 31 -> {
            return ((OnTask)bean).getRunif();
         }
         case 32 -> {
            ((OnTask)bean).setRunif((String)value);
            return null;
         }
         case 33 -> {
            return ((OnTask)bean).getRuntimeEnvName();
         }
         case 34 -> {
            ((OnTask)bean).setRuntimeEnvName((String)value);
            return null;
         }
         case 35 -> {
            return ((OnTask)bean).getSequence();
         }
         case 36 -> {
            ((OnTask)bean).setSequence(((Number)value).intValue());
            return null;
         }
         case 37 -> {
            return ((OnTask)bean).getTypeName();
         }
         case 38 -> {
            ((OnTask)bean).setTypeName((String)value);
            return null;
         }
         case 39 -> {
            return ((OnTask)bean).getActivity();
         }
         case 40 -> {
            ((OnTask)bean).setActivity((TaskActivity)value);
            return null;
         }
         case 41 -> {
            return ((OnTask)bean).getActivityMessages();
         }
         case 42 -> {
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         case 43 -> {
            return ((OnTask)bean).getPublishedProperties();
         }
         case 44 -> {
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         case 45 -> {
            return ((OnTask)bean).getTaskId();
         }
         case 46 -> {
            ((OnTask)bean).setTaskId(((Number)value).intValue());
            return null;
         }
         case 47 -> {
            return ((OnTask)bean).getState();
         }
         case 48 -> {
            ((OnTask)bean).setState(((Number)value).intValue());
            return null;
         }
         case 49 -> {
            return ((OnTask)bean).isKilled();
         }
         case 50 -> {
            ((OnTask)bean).setKilled((Boolean)value);
            return null;
         }
         case 51 -> {
            return ((OnTask)bean).getStartTime();
         }
         case 52 -> {
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         case 53 -> {
            return ((OnTask)bean).getEndTime();
         }
         case 54 -> {
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTask");
         }
         default -> throw unknownDispatchAtIndexException(index);
      }
   }
   
   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setOverrides", new Class[]{JSONObject.class});
         }
         case 1 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 3 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 5 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 6 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setCredentialBased", new Class[]{Boolean.TYPE});
         }
         case 7 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 8 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setCredentialName", new Class[]{String.class});
         }
         case 9 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 10 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setDisplayName", new Class[]{String.class});
         }
         case 11 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 12 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setId", new Class[]{Integer.TYPE});
         }
         case 13 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 14 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setJobId", new Class[]{Integer.TYPE});
         }
         case 15 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 16 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setJson", new Class[]{String.class});
         }
         case 17 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 18 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setMaxTime", new Class[]{Integer.TYPE});
         }
         case 19 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 20 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setName", new Class[]{String.class});
         }
         case 21 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 22 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setOwnerId", new Class[]{Integer.TYPE});
         }
         case 23 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 24 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setOwnerName", new Class[]{String.class});
         }
         case 25 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 26 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setResumeTaskId", new Class[]{Integer.TYPE});
         }
         case 27 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 28 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setResumeTaskName", new Class[]{String.class});
         }
         case 29 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 30 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setRunCount", new Class[]{Integer.TYPE});
         }
         case 31 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 32 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setRunif", new Class[]{String.class});
         }
         case 33 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 34 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setRuntimeEnvName", new Class[]{String.class});
         }
         case 35 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 36 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setSequence", new Class[]{Integer.TYPE});
         }
         case 37 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 38 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setTypeName", new Class[]{String.class});
         }
         case 39 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 40 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setActivity", new Class[]{TaskActivity.class});
         }
         case 41 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 43 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 45 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 46 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setTaskId", new Class[]{Integer.TYPE});
         }
         case 47 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 48 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setState", new Class[]{Integer.TYPE});
         }
         case 49 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 50 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "setKilled", new Class[]{Boolean.TYPE});
         }
         case 51 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         case 53 -> {
            return ReflectionUtils.getRequiredMethod(OnTask.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         }
         default -> throw unknownDispatchAtIndexException(index);
      }
   }
   
   public final boolean hasBuilder() {
      return false;
   }
}
