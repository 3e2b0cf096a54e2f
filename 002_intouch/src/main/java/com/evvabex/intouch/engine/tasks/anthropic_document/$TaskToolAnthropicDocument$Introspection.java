package com.evvabex.intouch.engine.tasks.anthropic_document;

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

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

@Generated(
   service = "com.evvabex.intouch.engine.tasks.anthropic_document.$TaskToolAnthropicDocument$Introspection"
)
public final class $TaskToolAnthropicDocument$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   public $TaskToolAnthropicDocument$Introspection() {
      super(TaskToolAnthropicDocument.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
   }

   protected final Object dispatchOne(int index, Object target, Object arg) {
      switch (index) {
         case 0:
            return ((TaskToolAnthropicDocument)target).isTool();
         case 1:
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         case 2:
            ((TaskToolAnthropicDocument)target).setConnection((IConnectableServer)arg);
            return null;
         case 3:
            ((TaskToolAnthropicDocument)target).setCredentialProperties((String)arg);
            return null;
         case 4:
            return ((TaskToolAnthropicDocument)target).isKillable();
         case 5:
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         case 6:
            return ((TaskToolAnthropicDocument)target).setOverrides((JSONObject)arg);
         case 7:
            return ((TaskToolAnthropicDocument)target).getCredentialBased();
         case 8:
            ((TaskToolAnthropicDocument)target).setCredentialBased((Boolean)arg);
            return null;
         case 9:
            return ((TaskToolAnthropicDocument)target).getCredentialName();
         case 10:
            ((TaskToolAnthropicDocument)target).setCredentialName((String)arg);
            return null;
         case 11:
            return ((TaskToolAnthropicDocument)target).getDisplayName();
         case 12:
            ((TaskToolAnthropicDocument)target).setDisplayName((String)arg);
            return null;
         case 13:
            return ((TaskToolAnthropicDocument)target).getId();
         case 14:
            ((TaskToolAnthropicDocument)target).setId(((Number)arg).intValue());
            return null;
         case 15:
            return ((TaskToolAnthropicDocument)target).getJobId();
         case 16:
            ((TaskToolAnthropicDocument)target).setJobId(((Number)arg).intValue());
            return null;
         case 17:
            return ((TaskToolAnthropicDocument)target).getJson();
         case 18:
            ((TaskToolAnthropicDocument)target).setJson((String)arg);
            return null;
         case 19:
            return ((TaskToolAnthropicDocument)target).getMaxTime();
         case 20:
            ((TaskToolAnthropicDocument)target).setMaxTime(((Number)arg).intValue());
            return null;
         case 21:
            return ((TaskToolAnthropicDocument)target).getName();
         case 22:
            ((TaskToolAnthropicDocument)target).setName((String)arg);
            return null;
         case 23:
            return ((TaskToolAnthropicDocument)target).getOwnerId();
         case 24:
            ((TaskToolAnthropicDocument)target).setOwnerId(((Number)arg).intValue());
            return null;
         case 25:
            return ((TaskToolAnthropicDocument)target).getOwnerName();
         case 26:
            ((TaskToolAnthropicDocument)target).setOwnerName((String)arg);
            return null;
         case 27:
            return ((TaskToolAnthropicDocument)target).getResumeTaskId();
         case 28:
            ((TaskToolAnthropicDocument)target).setResumeTaskId(((Number)arg).intValue());
            return null;
         case 29:
            return ((TaskToolAnthropicDocument)target).getResumeTaskName();
         case 30:
            ((TaskToolAnthropicDocument)target).setResumeTaskName((String)arg);
            return null;
         case 31:
            return ((TaskToolAnthropicDocument)target).getRunCount();
         case 32:
            ((TaskToolAnthropicDocument)target).setRunCount(((Number)arg).intValue());
            return null;
         case 33:
            return ((TaskToolAnthropicDocument)target).getRunif();
         case 34:
            ((TaskToolAnthropicDocument)target).setRunif((String)arg);
            return null;
         case 35:
            return ((TaskToolAnthropicDocument)target).getRuntimeEnvName();
         case 36:
            ((TaskToolAnthropicDocument)target).setRuntimeEnvName((String)arg);
            return null;
         case 37:
            return ((TaskToolAnthropicDocument)target).getSequence();
         case 38:
            ((TaskToolAnthropicDocument)target).setSequence(((Number)arg).intValue());
            return null;
         case 39:
            return ((TaskToolAnthropicDocument)target).getTypeName();
         case 40:
            ((TaskToolAnthropicDocument)target).setTypeName((String)arg);
            return null;
         case 41:
            return ((TaskToolAnthropicDocument)target).getActivity();
         case 42:
            ((TaskToolAnthropicDocument)target).setActivity((TaskActivity)arg);
            return null;
         case 43:
            return ((TaskToolAnthropicDocument)target).getActivityMessages();
         case 44:
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         case 45:
            return ((TaskToolAnthropicDocument)target).getPublishedProperties();
         case 46:
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         case 47:
            return ((TaskToolAnthropicDocument)target).getTaskId();
         case 48:
            ((TaskToolAnthropicDocument)target).setTaskId(((Number)arg).intValue());
            return null;
         case 49:
            return ((TaskToolAnthropicDocument)target).getState();
         case 50:
            ((TaskToolAnthropicDocument)target).setState(((Number)arg).intValue());
            return null;
         case 51:
            return ((TaskToolAnthropicDocument)target).isKilled();
         case 52:
            ((TaskToolAnthropicDocument)target).setKilled((Boolean)arg);
            return null;
         case 53:
            return ((TaskToolAnthropicDocument)target).getStartTime();
         case 54:
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         case 55:
            return ((TaskToolAnthropicDocument)target).getEndTime();
         case 56:
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_document.TaskToolAnthropicDocument");
         default:
            throw unknownDispatchAtIndexException(index);
      }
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

   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setConnection", new Class[]{IConnectableServer.class});
         case 3:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setCredentialProperties", new Class[]{String.class});
         case 4:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 6:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setOverrides", new Class[]{JSONObject.class});
         case 7:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 8:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setCredentialBased", new Class[]{Boolean.TYPE});
         case 9:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 10:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setCredentialName", new Class[]{String.class});
         case 11:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 12:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setDisplayName", new Class[]{String.class});
         case 13:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 14:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setId", new Class[]{Integer.TYPE});
         case 15:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 16:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setJobId", new Class[]{Integer.TYPE});
         case 17:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 18:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setJson", new Class[]{String.class});
         case 19:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 20:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setMaxTime", new Class[]{Integer.TYPE});
         case 21:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 22:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setName", new Class[]{String.class});
         case 23:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 24:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setOwnerId", new Class[]{Integer.TYPE});
         case 25:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 26:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setOwnerName", new Class[]{String.class});
         case 27:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 28:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setResumeTaskId", new Class[]{Integer.TYPE});
         case 29:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 30:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setResumeTaskName", new Class[]{String.class});
         case 31:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 32:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setRunCount", new Class[]{Integer.TYPE});
         case 33:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 34:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setRunif", new Class[]{String.class});
         case 35:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 36:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setRuntimeEnvName", new Class[]{String.class});
         case 37:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 38:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setSequence", new Class[]{Integer.TYPE});
         case 39:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 40:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setTypeName", new Class[]{String.class});
         case 41:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 42:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setActivity", new Class[]{TaskActivity.class});
         case 43:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 48:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setTaskId", new Class[]{Integer.TYPE});
         case 49:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 50:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setState", new Class[]{Integer.TYPE});
         case 51:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 52:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "setKilled", new Class[]{Boolean.TYPE});
         case 53:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 55:
            return ReflectionUtils.getRequiredMethod(TaskToolAnthropicDocument.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiate() {
      return new TaskToolAnthropicDocument();
   }

   public Object instantiateInternal(Object[] args) {
      return new TaskToolAnthropicDocument();
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   static {
      AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
      Argument argument = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 0, -1, 1, true, false);
      argument = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, (Argument)null, argument, -1, 2, -1, false, true);
      argument = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, (Argument)null, argument, -1, 3, -1, false, true);
      argument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 4, -1, 5, true, false);
      argument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, (Argument)null, argument, -1, 6, -1, false, true);
      argument = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 7, 8, -1, false, true);
      argument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 9, 10, -1, false, true);
      argument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 11, 12, -1, false, true);
      argument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 13, 14, -1, false, true);
      argument = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 15, 16, -1, false, true);
      argument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 17, 18, -1, false, true);
      argument = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 19, 20, -1, false, true);
      argument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 21, 22, -1, false, true);
      argument = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 23, 24, -1, false, true);
      argument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 25, 26, -1, false, true);
      argument = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 27, 28, -1, false, true);
      argument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 29, 30, -1, false, true);
      argument = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 31, 32, -1, false, true);
      argument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 33, 34, -1, false, true);
      argument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 35, 36, -1, false, true);
      argument = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 37, 38, -1, false, true);
      argument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 39, 40, -1, false, true);
      argument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 41, 42, -1, false, true);
      argument = Argument.of(List.class, "activityMessages", (AnnotationMetadata)null, new Argument[]{Argument.of(ActivityMessage.class, "E")});
      refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 43, -1, 44, true, false);
      argument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K"), Argument.of(String.class, "V")});
      refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 45, -1, 46, true, false);
      argument = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 47, 48, -1, false, true);
      argument = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 49, 50, -1, false, true);
      argument = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 51, 52, -1, false, true);
      argument = Argument.of(Date.class, "startTime");
      refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 53, -1, 54, true, false);
      argument = Argument.of(Date.class, "endTime");
      refs[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 55, -1, 56, true, false);
      $PROPERTIES_REFERENCES = refs;
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
