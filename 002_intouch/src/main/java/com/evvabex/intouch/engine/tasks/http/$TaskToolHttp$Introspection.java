package com.evvabex.intouch.engine.tasks.http;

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

@Generated(service = "com.evvabex.intouch.engine.tasks.http.$TaskToolHttp$Introspection")
public final class $TaskToolHttp$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   public $TaskToolHttp$Introspection() {
      super(TaskToolHttp.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
   }

   protected final Object dispatchOne(int propertyIndex, Object target, Object value) {
      switch (propertyIndex) {
         case 0:
            return ((TaskToolHttp)target).isTool();
         case 1:
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         case 2:
            ((TaskToolHttp)target).setConnection((IConnectableServer)value);
            return null;
         case 3:
            ((TaskToolHttp)target).setCredentialProperties((String)value);
            return null;
         case 4:
            return ((TaskToolHttp)target).isKillable();
         case 5:
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         case 6:
            return ((TaskToolHttp)target).setOverrides((JSONObject)value);
         case 7:
            return ((TaskToolHttp)target).getCredentialBased();
         case 8:
            ((TaskToolHttp)target).setCredentialBased((Boolean)value);
            return null;
         case 9:
            return ((TaskToolHttp)target).getCredentialName();
         case 10:
            ((TaskToolHttp)target).setCredentialName((String)value);
            return null;
         case 11:
            return ((TaskToolHttp)target).getDisplayName();
         case 12:
            ((TaskToolHttp)target).setDisplayName((String)value);
            return null;
         case 13:
            return ((TaskToolHttp)target).getId();
         case 14:
            ((TaskToolHttp)target).setId(((Number)value).intValue());
            return null;
         case 15:
            return ((TaskToolHttp)target).getJobId();
         case 16:
            ((TaskToolHttp)target).setJobId(((Number)value).intValue());
            return null;
         case 17:
            return ((TaskToolHttp)target).getJson();
         case 18:
            ((TaskToolHttp)target).setJson((String)value);
            return null;
         case 19:
            return ((TaskToolHttp)target).getMaxTime();
         case 20:
            ((TaskToolHttp)target).setMaxTime(((Number)value).intValue());
            return null;
         case 21:
            return ((TaskToolHttp)target).getName();
         case 22:
            ((TaskToolHttp)target).setName((String)value);
            return null;
         case 23:
            return ((TaskToolHttp)target).getOwnerId();
         case 24:
            ((TaskToolHttp)target).setOwnerId(((Number)value).intValue());
            return null;
         case 25:
            return ((TaskToolHttp)target).getOwnerName();
         case 26:
            ((TaskToolHttp)target).setOwnerName((String)value);
            return null;
         case 27:
            return ((TaskToolHttp)target).getResumeTaskId();
         case 28:
            ((TaskToolHttp)target).setResumeTaskId(((Number)value).intValue());
            return null;
         case 29:
            return ((TaskToolHttp)target).getResumeTaskName();
         case 30:
            ((TaskToolHttp)target).setResumeTaskName((String)value);
            return null;
         case 31:
            return ((TaskToolHttp)target).getRunCount();
         case 32:
            ((TaskToolHttp)target).setRunCount(((Number)value).intValue());
            return null;
         case 33:
            return ((TaskToolHttp)target).getRunif();
         case 34:
            ((TaskToolHttp)target).setRunif((String)value);
            return null;
         case 35:
            return ((TaskToolHttp)target).getRuntimeEnvName();
         case 36:
            ((TaskToolHttp)target).setRuntimeEnvName((String)value);
            return null;
         case 37:
            return ((TaskToolHttp)target).getSequence();
         case 38:
            ((TaskToolHttp)target).setSequence(((Number)value).intValue());
            return null;
         case 39:
            return ((TaskToolHttp)target).getTypeName();
         case 40:
            ((TaskToolHttp)target).setTypeName((String)value);
            return null;
         case 41:
            return ((TaskToolHttp)target).getActivity();
         case 42:
            ((TaskToolHttp)target).setActivity((TaskActivity)value);
            return null;
         case 43:
            return ((TaskToolHttp)target).getActivityMessages();
         case 44:
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         case 45:
            return ((TaskToolHttp)target).getPublishedProperties();
         case 46:
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         case 47:
            return ((TaskToolHttp)target).getTaskId();
         case 48:
            ((TaskToolHttp)target).setTaskId(((Number)value).intValue());
            return null;
         case 49:
            return ((TaskToolHttp)target).getState();
         case 50:
            ((TaskToolHttp)target).setState(((Number)value).intValue());
            return null;
         case 51:
            return ((TaskToolHttp)target).isKilled();
         case 52:
            ((TaskToolHttp)target).setKilled((Boolean)value);
            return null;
         case 53:
            return ((TaskToolHttp)target).getStartTime();
         case 54:
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         case 55:
            return ((TaskToolHttp)target).getEndTime();
         case 56:
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.http.TaskToolHttp");
         default:
            throw this.unknownDispatchAtIndexException(propertyIndex);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiate() {
      return new TaskToolHttp();
   }

   public Object instantiateInternal(Object[] values) {
      return new TaskToolHttp();
   }

   protected final Method getTargetMethodByIndex(int methodIndex) {
      switch (methodIndex) {
         case 0:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setConnection", new Class[]{IConnectableServer.class});
         case 3:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setCredentialProperties", new Class[]{String.class});
         case 4:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 6:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setOverrides", new Class[]{JSONObject.class});
         case 7:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 8:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setCredentialBased", new Class[]{Boolean.TYPE});
         case 9:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 10:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setCredentialName", new Class[]{String.class});
         case 11:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 12:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setDisplayName", new Class[]{String.class});
         case 13:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 14:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setId", new Class[]{Integer.TYPE});
         case 15:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 16:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setJobId", new Class[]{Integer.TYPE});
         case 17:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 18:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setJson", new Class[]{String.class});
         case 19:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 20:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setMaxTime", new Class[]{Integer.TYPE});
         case 21:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 22:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setName", new Class[]{String.class});
         case 23:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 24:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setOwnerId", new Class[]{Integer.TYPE});
         case 25:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 26:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setOwnerName", new Class[]{String.class});
         case 27:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 28:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setResumeTaskId", new Class[]{Integer.TYPE});
         case 29:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 30:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setResumeTaskName", new Class[]{String.class});
         case 31:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 32:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setRunCount", new Class[]{Integer.TYPE});
         case 33:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 34:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setRunif", new Class[]{String.class});
         case 35:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 36:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setRuntimeEnvName", new Class[]{String.class});
         case 37:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 38:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setSequence", new Class[]{Integer.TYPE});
         case 39:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 40:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setTypeName", new Class[]{String.class});
         case 41:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 42:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setActivity", new Class[]{TaskActivity.class});
         case 43:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 48:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setTaskId", new Class[]{Integer.TYPE});
         case 49:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 50:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setState", new Class[]{Integer.TYPE});
         case 51:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 52:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "setKilled", new Class[]{Boolean.TYPE});
         case 53:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 55:
            return ReflectionUtils.getRequiredMethod(TaskToolHttp.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default:
            throw this.unknownDispatchAtIndexException(methodIndex);
      }
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   // Falls back to the class name when the annotation class cannot be loaded.
   static AnnotationClassValue constraintClassValue() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue validClassValue() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   static {
      $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[30];
      Argument propertyArgument = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 0, -1, 1, true, false);
      propertyArgument = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, (Argument)null, propertyArgument, -1, 2, -1, false, true);
      propertyArgument = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, (Argument)null, propertyArgument, -1, 3, -1, false, true);
      propertyArgument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 4, -1, 5, true, false);
      propertyArgument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, (Argument)null, propertyArgument, -1, 6, -1, false, true);
      propertyArgument = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 7, 8, -1, false, true);
      propertyArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 9, 10, -1, false, true);
      propertyArgument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 11, 12, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 13, 14, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 15, 16, -1, false, true);
      propertyArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 17, 18, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 19, 20, -1, false, true);
      propertyArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 21, 22, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 23, 24, -1, false, true);
      propertyArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 25, 26, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 27, 28, -1, false, true);
      propertyArgument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 29, 30, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 31, 32, -1, false, true);
      propertyArgument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 33, 34, -1, false, true);
      propertyArgument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 35, 36, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 37, 38, -1, false, true);
      propertyArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 39, 40, -1, false, true);
      propertyArgument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 41, 42, -1, false, true);
      propertyArgument = Argument.of(List.class, "activityMessages", (AnnotationMetadata)null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
      $PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 43, -1, 44, true, false);
      propertyArgument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
      $PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 45, -1, 46, true, false);
      propertyArgument = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 47, 48, -1, false, true);
      propertyArgument = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 49, 50, -1, false, true);
      propertyArgument = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      $PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, propertyArgument, 51, 52, -1, false, true);
      propertyArgument = Argument.of(Date.class, "startTime");
      $PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 53, -1, 54, true, false);
      propertyArgument = Argument.of(Date.class, "endTime");
      $PROPERTIES_REFERENCES[29] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(propertyArgument, propertyArgument, (Argument)null, 55, -1, 56, true, false);
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
