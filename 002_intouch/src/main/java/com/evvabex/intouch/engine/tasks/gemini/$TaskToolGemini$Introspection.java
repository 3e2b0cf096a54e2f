package com.evvabex.intouch.engine.tasks.gemini;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection$BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * <p>
 * This class assists with the {@link TaskToolGemini} class by providing meta-data for reflection AOT
 */

@Generated(service="com.evvabex.intouch.engine.tasks.gemini.$TaskToolGemini$Introspection")
public final class $TaskToolGemini$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   
   // Property References:
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
   
   static {
      final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $references = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
      final Argument argument0 = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument0, argument0, null, 0, -1, 1, true, false);
      final Argument argument1 = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument1, null, argument1, -1, 2, -1, false, true);
      final Argument argument2 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument2, null, argument2, -1, 3, -1, false, true);
      final Argument argument3 = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument3, argument3, null, 4, -1, 5, true, false);
      final Argument argument4 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument4, null, argument4, -1, 6, -1, false, true);
      final Argument argument5 = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument5, argument5, argument5, 7, 8, -1, false, true);
      final Argument argument6 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument6, argument6, argument6, 9, 10, -1, false, true);
      final Argument argument7 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument7, argument7, argument7, 11, 12, -1, false, true);
      final Argument argument8 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument8, argument8, argument8, 13, 14, -1, false, true);
      final Argument argument9 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument9, argument9, argument9, 15, 16, -1, false, true);
      final Argument argument10 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument10, argument10, argument10, 17, 18, -1, false, true);
      final Argument argument11 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument11, argument11, argument11, 19, 20, -1, false, true);
      final Argument argument12 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument12, argument12, argument12, 21, 22, -1, false, true);
      final Argument argument13 = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument13, argument13, argument13, 23, 24, -1, false, true);
      final Argument argument14 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument14, argument14, argument14, 25, 26, -1, false, true);
      final Argument argument15 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument15, argument15, argument15, 27, 28, -1, false, true);
      final Argument argument16 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument16, argument16, argument16, 29, 30, -1, false, true);
      final Argument argument17 = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument17, argument17, argument17, 31, 32, -1, false, true);
      final Argument argument18 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument18, argument18, argument18, 33, 34, -1, false, true);
      final Argument argument19 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument19, argument19, argument19, 35, 36, -1, false, true);
      final Argument argument20 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument20, argument20, argument20, 37, 38, -1, false, true);
      final Argument argument21 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument21, argument21, argument21, 39, 40, -1, false, true);
      final Argument argument22 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument22, argument22, argument22, 41, 42, -1, false, true);
      final Argument argument23 = Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
      $references[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument23, argument23, null, 43, -1, 44, true, false);
      final Argument argument24 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
      $references[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument24, argument24, null, 45, -1, 46, true, false);
      final Argument argument25 = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument25, argument25, argument25, 47, 48, -1, false, true);
      final Argument argument26 = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument26, argument26, argument26, 49, 50, -1, false, true);
      final Argument argument27 = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $references[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument27, argument27, argument27, 51, 52, -1, false, true);
      final Argument argument28 = Argument.of(Date.class, "startTime");
      $references[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument28, argument28, null, 53, -1, 54, true, false);
      final Argument argument29 = Argument.of(Date.class, "endTime");
      $references[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument29, argument29, null, 55, -1, 56, true, false);
      $PROPERTIES_REFERENCES = $references;
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
         Map.of(), Map.of(),
         Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
         Map.of(), false, false);
   }
   
   static AnnotationClassValue constraintClassValue() {
      try {
         return new AnnotationClassValue(jakarta.validation.Constraint.class);
      } catch (Throwable $ex) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }
   
   static AnnotationClassValue validClassValue() {
      try {
         return new AnnotationClassValue(jakarta.validation.Valid.class);
      } catch (Throwable $ex) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }
   
   /**
    * Constructor for the default bean introspection.
    */
   public $TaskToolGemini$Introspection() {
      super(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
   }
   
   @Override
   protected final Object dispatchOne(int dispatchIndex, Object target, Object value) {
      switch (dispatchIndex) {
         case 0: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).isTool();
         case 1: 
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         case 2: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setConnection((com.evvabex.intouch.engine.interfaces.IConnectableServer) value);
            return null;
         case 3: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setCredentialProperties((java.lang.String) value);
            return null;
         case 4: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).isKillable();
         case 5: 
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         case 6: 
            return (((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setOverrides((org.json.simple.JSONObject) value));
         case 7: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getCredentialBased();
         case 8: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setCredentialBased((java.lang.Boolean) value);
            return null;
         case 9: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getCredentialName();
         case 10: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setCredentialName((java.lang.String) value);
            return null;
         case 11: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getDisplayName();
         case 12: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setDisplayName((java.lang.String) value);
            return null;
         case 13: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getId();
         case 14: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setId(((java.lang.Number) value).intValue());
            return null;
         case 15: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getJobId();
         case 16: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setJobId(((java.lang.Number) value).intValue());
            return null;
         case 17: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getJson();
         case 18: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setJson((java.lang.String) value);
            return null;
         case 19: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getMaxTime();
         case 20: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setMaxTime(((java.lang.Number) value).intValue());
            return null;
         case 21: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getName();
         case 22: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setName((java.lang.String) value);
            return null;
         case 23: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getOwnerId();
         case 24: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setOwnerId(((java.lang.Number) value).intValue());
            return null;
         case 25: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getOwnerName();
         case 26: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setOwnerName((java.lang.String) value);
            return null;
         case 27: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getResumeTaskId();
         case 28: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setResumeTaskId(((java.lang.Number) value).intValue());
            return null;
         case 29: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getResumeTaskName();
         case 30: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setResumeTaskName((java.lang.String) value);
            return null;
         case 31: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getRunCount();
         case 32: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setRunCount(((java.lang.Number) value).intValue());
            return null;
         case 33: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getRunif();
         case 34: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setRunif((java.lang.String) value);
            return null;
         case 35: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getRuntimeEnvName();
         case 36: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setRuntimeEnvName((java.lang.String) value);
            return null;
         case 37: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getSequence();
         case 38: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setSequence(((java.lang.Number) value).intValue());
            return null;
         case 39: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getTypeName();
         case 40: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setTypeName((java.lang.String) value);
            return null;
         case 41: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getActivity();
         case 42: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setActivity((com.evvabex.intouch.engine.tasks.TaskActivity) value);
            return null;
         case 43: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getActivityMessages();
         case 44: 
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         case 45: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getPublishedProperties();
         case 46: 
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         case 47: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getTaskId();
         case 48: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setTaskId(((java.lang.Number) value).intValue());
            return null;
         case 49: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getState();
         case 50: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setState(((java.lang.Number) value).intValue());
            return null;
         case 51: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).isKilled();
         case 52: 
            ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).setKilled((java.lang.Boolean) value);
            return null;
         case 53: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getStartTime();
         case 54: 
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         case 55: 
            return ((com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini) target).getEndTime();
         case 56: 
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini");
         default: 
            throw unknownDispatchAtIndexException(dispatchIndex);
      }
   }
   
   @Override
   protected final Method getTargetMethodByIndex(int methodIndex) {
      switch (methodIndex) {
         case 0: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setConnection", new Class[]{com.evvabex.intouch.engine.interfaces.IConnectableServer.class});
         case 3: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setCredentialProperties", new Class[]{java.lang.String.class});
         case 4: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 6: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setOverrides", new Class[]{org.json.simple.JSONObject.class});
         case 7: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 8: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setCredentialBased", new Class[]{boolean.class});
         case 9: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 10: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setCredentialName", new Class[]{java.lang.String.class});
         case 11: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 12: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setDisplayName", new Class[]{java.lang.String.class});
         case 13: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 14: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setId", new Class[]{int.class});
         case 15: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 16: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setJobId", new Class[]{int.class});
         case 17: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 18: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setJson", new Class[]{java.lang.String.class});
         case 19: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 20: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setMaxTime", new Class[]{int.class});
         case 21: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 22: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setName", new Class[]{java.lang.String.class});
         case 23: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 24: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setOwnerId", new Class[]{int.class});
         case 25: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 26: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setOwnerName", new Class[]{java.lang.String.class});
         case 27: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 28: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setResumeTaskId", new Class[]{int.class});
         case 29: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 30: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setResumeTaskName", new Class[]{java.lang.String.class});
         case 31: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 32: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setRunCount", new Class[]{int.class});
         case 33: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 34: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setRunif", new Class[]{java.lang.String.class});
         case 35: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 36: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setRuntimeEnvName", new Class[]{java.lang.String.class});
         case 37: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 38: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setSequence", new Class[]{int.class});
         case 39: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 40: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setTypeName", new Class[]{java.lang.String.class});
         case 41: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 42: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setActivity", new Class[]{com.evvabex.intouch.engine.tasks.TaskActivity.class});
         case 43: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 48: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setTaskId", new Class[]{int.class});
         case 49: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 50: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setState", new Class[]{int.class});
         case 51: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 52: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "setKilled", new Class[]{boolean.class});
         case 53: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 55: 
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default: 
            throw unknownDispatchAtIndexException(methodIndex);
      }
   }
   
   @Override
   public final boolean hasConstructor() {
      return true;
   }
   
   @Override
   public Object instantiate() {
      return new com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini();
   }
   
   @Override
   public Object instantiateInternal(Object[] argumentValues) {
      return new com.evvabex.intouch.engine.tasks.gemini.TaskToolGemini();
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
