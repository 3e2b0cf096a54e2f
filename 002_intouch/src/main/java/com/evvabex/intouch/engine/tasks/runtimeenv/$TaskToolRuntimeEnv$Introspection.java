package com.evvabex.intouch.engine.tasks.runtimeenv;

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
   service = "com.evvabex.intouch.engine.tasks.runtimeenv.$TaskToolRuntimeEnv$Introspection"
)
public final class $TaskToolRuntimeEnv$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   // Falls back to the class name when the annotation type cannot be loaded
   static AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_1() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   public $TaskToolRuntimeEnv$Introspection() {
      super(TaskToolRuntimeEnv.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, (Method[])null);
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch(index) {
      case 0:
         return ((TaskToolRuntimeEnv)bean).setOverrides((JSONObject)value);
      case 1:
         return ((TaskToolRuntimeEnv)bean).isTool();
      case 2:
         throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      case 3:
         return ((TaskToolRuntimeEnv)bean).isKillable();
      case 4:
         throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      case 5:
         return ((TaskToolRuntimeEnv)bean).getCredentialBased();
      case 6:
         ((TaskToolRuntimeEnv)bean).setCredentialBased((Boolean)value);
         return null;
      case 7:
         return ((TaskToolRuntimeEnv)bean).getCredentialName();
      case 8:
         ((TaskToolRuntimeEnv)bean).setCredentialName((String)value);
         return null;
      case 9:
         return ((TaskToolRuntimeEnv)bean).getDisplayName();
      case 10:
         ((TaskToolRuntimeEnv)bean).setDisplayName((String)value);
         return null;
      case 11:
         return ((TaskToolRuntimeEnv)bean).getId();
      case 12:
         ((TaskToolRuntimeEnv)bean).setId(((Number)value).intValue());
         return null;
      case 13:
         return ((TaskToolRuntimeEnv)bean).getJobId();
      case 14:
         ((TaskToolRuntimeEnv)bean).setJobId(((Number)value).intValue());
         return null;
      case 15:
         return ((TaskToolRuntimeEnv)bean).getJson();
      case 16:
         ((TaskToolRuntimeEnv)bean).setJson((String)value);
         return null;
      case 17:
         return ((TaskToolRuntimeEnv)bean).getMaxTime();
      case 18:
         ((TaskToolRuntimeEnv)bean).setMaxTime(((Number)value).intValue());
         return null;
      case 19:
         return ((TaskToolRuntimeEnv)bean).getName();
      case 20:
         ((TaskToolRuntimeEnv)bean).setName((String)value);
         return null;
      case 21:
         return ((TaskToolRuntimeEnv)bean).getOwnerId();
      case 22:
         ((TaskToolRuntimeEnv)bean).setOwnerId(((Number)value).intValue());
         return null;
      case 23:
         return ((TaskToolRuntimeEnv)bean).getOwnerName();
      case 24:
         ((TaskToolRuntimeEnv)bean).setOwnerName((String)value);
         return null;
      case 25:
         return ((TaskToolRuntimeEnv)bean).getResumeTaskId();
      case 26:
         ((TaskToolRuntimeEnv)bean).setResumeTaskId(((Number)value).intValue());
         return null;
      case 27:
         return ((TaskToolRuntimeEnv)bean).getResumeTaskName();
      case 28:
         ((TaskToolRuntimeEnv)bean).setResumeTaskName((String)value);
         return null;
      case 29:
         return ((TaskToolRuntimeEnv)bean).getRunCount();
      case 30:
         ((TaskToolRuntimeEnv)bean).setRunCount(((Number)value).intValue());
         return null;
      case 31:
         return ((TaskToolRuntimeEnv)bean).getRunif();
      case 32:
         ((TaskToolRuntimeEnv)bean).setRunif((String)value);
         return null;
      case 33:
         return ((TaskToolRuntimeEnv)bean).getRuntimeEnvName();
      case 34:
         ((TaskToolRuntimeEnv)bean).setRuntimeEnvName((String)value);
         return null;
      case 35:
         return ((TaskToolRuntimeEnv)bean).getSequence();
      case 36:
         ((TaskToolRuntimeEnv)bean).setSequence(((Number)value).intValue());
         return null;
      case 37:
         return ((TaskToolRuntimeEnv)bean).getTypeName();
      case 38:
         ((TaskToolRuntimeEnv)bean).setTypeName((String)value);
         return null;
      case 39:
         return ((TaskToolRuntimeEnv)bean).getActivity();
      case 40:
         ((TaskToolRuntimeEnv)bean).setActivity((TaskActivity)value);
         return null;
      case 41:
         return ((TaskToolRuntimeEnv)bean).getActivityMessages();
      case 42:
         throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      case 43:
         return ((TaskToolRuntimeEnv)bean).getPublishedProperties();
      case 44:
         throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      case 45:
         return ((TaskToolRuntimeEnv)bean).getTaskId();
      case 46:
         ((TaskToolRuntimeEnv)bean).setTaskId(((Number)value).intValue());
         return null;
      case 47:
         return ((TaskToolRuntimeEnv)bean).getState();
      case 48:
         ((TaskToolRuntimeEnv)bean).setState(((Number)value).intValue());
         return null;
      case 49:
         return ((TaskToolRuntimeEnv)bean).isKilled();
      case 50:
         ((TaskToolRuntimeEnv)bean).setKilled((Boolean)value);
         return null;
      case 51:
         return ((TaskToolRuntimeEnv)bean).getStartTime();
      case 52:
         throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      case 53:
         return ((TaskToolRuntimeEnv)bean).getEndTime();
      case 54:
         throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.runtimeenv.TaskToolRuntimeEnv");
      default:
         throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch(index) {
      case 0:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setOverrides", JSONObject.class);
      case 1:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 3:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 5:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 6:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setCredentialBased", Boolean.TYPE);
      case 7:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 8:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setCredentialName", String.class);
      case 9:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 10:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setDisplayName", String.class);
      case 11:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 12:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setId", Integer.TYPE);
      case 13:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 14:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setJobId", Integer.TYPE);
      case 15:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setJson", String.class);
      case 17:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 18:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setMaxTime", Integer.TYPE);
      case 19:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 20:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setName", String.class);
      case 21:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 22:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setOwnerId", Integer.TYPE);
      case 23:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 24:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setOwnerName", String.class);
      case 25:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 26:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setResumeTaskId", Integer.TYPE);
      case 27:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 28:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setResumeTaskName", String.class);
      case 29:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 30:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setRunCount", Integer.TYPE);
      case 31:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 32:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setRunif", String.class);
      case 33:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 34:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setRuntimeEnvName", String.class);
      case 35:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 36:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setSequence", Integer.TYPE);
      case 37:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 38:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setTypeName", String.class);
      case 39:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 40:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setActivity", TaskActivity.class);
      case 41:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 43:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 46:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setTaskId", Integer.TYPE);
      case 47:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 48:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setState", Integer.TYPE);
      case 49:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 50:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "setKilled", Boolean.TYPE);
      case 51:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 53:
         return ReflectionUtils.getRequiredMethod(TaskToolRuntimeEnv.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      default:
         throw this.unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiate() {
      return new TaskToolRuntimeEnv();
   }

   public Object instantiateInternal(Object[] args) {
      return new TaskToolRuntimeEnv();
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   static {
      AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[28];
      Argument argument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, (AnnotationMetadata)null, argument, -1, 0, -1, false, true);
      argument = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 1, -1, 2, true, false);
      argument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, (Argument)null, 3, -1, 4, true, false);
      argument = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 5, 6, -1, false, true);
      Argument credentialNameArg = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArg, credentialNameArg, credentialNameArg, 7, 8, -1, false, true);
      Argument displayNameArg = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArg, displayNameArg, displayNameArg, 9, 10, -1, false, true);
      Argument idArg = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArg, idArg, idArg, 11, 12, -1, false, true);
      Argument jobIdArg = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArg, jobIdArg, jobIdArg, 13, 14, -1, false, true);
      Argument jsonArg = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArg, jsonArg, jsonArg, 15, 16, -1, false, true);
      Argument maxTimeArg = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArg, maxTimeArg, maxTimeArg, 17, 18, -1, false, true);
      Argument nameArg = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArg, nameArg, nameArg, 19, 20, -1, false, true);
      Argument ownerIdArg = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArg, ownerIdArg, ownerIdArg, 21, 22, -1, false, true);
      Argument ownerNameArg = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArg, ownerNameArg, ownerNameArg, 23, 24, -1, false, true);
      Argument resumeTaskIdArg = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArg, resumeTaskIdArg, resumeTaskIdArg, 25, 26, -1, false, true);
      Argument resumeTaskNameArg = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArg, resumeTaskNameArg, resumeTaskNameArg, 27, 28, -1, false, true);
      Argument runCountArg = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArg, runCountArg, runCountArg, 29, 30, -1, false, true);
      Argument runifArg = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArg, runifArg, runifArg, 31, 32, -1, false, true);
      Argument runtimeEnvNameArg = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArg, runtimeEnvNameArg, runtimeEnvNameArg, 33, 34, -1, false, true);
      Argument sequenceArg = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArg, sequenceArg, sequenceArg, 35, 36, -1, false, true);
      Argument typeNameArg = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArg, typeNameArg, typeNameArg, 37, 38, -1, false, true);
      Argument activityArg = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArg, activityArg, activityArg, 39, 40, -1, false, true);
      Argument activityMessagesArg = Argument.of(List.class, "activityMessages", (AnnotationMetadata)null, Argument.of(ActivityMessage.class, "E"));
      refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessagesArg, activityMessagesArg, (Argument)null, 41, -1, 42, true, false);
      Argument publishedPropertiesArg = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
      refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedPropertiesArg, publishedPropertiesArg, (Argument)null, 43, -1, 44, true, false);
      Argument taskIdArg = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArg, taskIdArg, taskIdArg, 45, 46, -1, false, true);
      Argument stateArg = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArg, stateArg, stateArg, 47, 48, -1, false, true);
      Argument isKilledArg = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), (Argument[])null);
      refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArg, isKilledArg, isKilledArg, 49, 50, -1, false, true);
      Argument startTimeArg = Argument.of(Date.class, "startTime");
      refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArg, startTimeArg, (Argument)null, 51, -1, 52, true, false);
      Argument endTimeArg = Argument.of(Date.class, "endTime");
      refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArg, endTimeArg, (Argument)null, 53, -1, 54, true, false);
      $PROPERTIES_REFERENCES = refs;
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
