package com.evvabex.intouch.engine.tasks.sleep;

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
* Class Introspection: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep.
*
*/
@Generated(
    service = "com.evvabex.intouch.engine.tasks.sleep.$TaskToolSleep$Introspection"
)
@SuppressWarnings("ALL")
public final class $TaskToolSleep$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection$BeanPropertyRef [29];

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    Argument $arg0 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg0, null, $arg0, -1, 0, -1, false, true);
    Argument $arg1 = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg1, $arg1, null, 1, -1, 2, true, false);
    Argument $arg2 = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg2, $arg2, null, 3, -1, 4, true, false);
    Argument $arg3 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg3, null, $arg3, -1, 5, -1, false, true);
    Argument $arg4 = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg4, $arg4, $arg4, 6, 7, -1, false, true);
    Argument $arg5 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg5, $arg5, $arg5, 8, 9, -1, false, true);
    Argument $arg6 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg6, $arg6, $arg6, 10, 11, -1, false, true);
    Argument $arg7 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg7, $arg7, $arg7, 12, 13, -1, false, true);
    Argument $arg8 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg8, $arg8, $arg8, 14, 15, -1, false, true);
    Argument $arg9 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg9, $arg9, $arg9, 16, 17, -1, false, true);
    Argument $arg10 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg10, $arg10, $arg10, 18, 19, -1, false, true);
    Argument $arg11 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg11, $arg11, $arg11, 20, 21, -1, false, true);
    Argument $arg12 = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg12, $arg12, $arg12, 22, 23, -1, false, true);
    Argument $arg13 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg13, $arg13, $arg13, 24, 25, -1, false, true);
    Argument $arg14 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg14, $arg14, $arg14, 26, 27, -1, false, true);
    Argument $arg15 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg15, $arg15, $arg15, 28, 29, -1, false, true);
    Argument $arg16 = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg16, $arg16, $arg16, 30, 31, -1, false, true);
    Argument $arg17 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg17, $arg17, $arg17, 32, 33, -1, false, true);
    Argument $arg18 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg18, $arg18, $arg18, 34, 35, -1, false, true);
    Argument $arg19 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg19, $arg19, $arg19, 36, 37, -1, false, true);
    Argument $arg20 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg20, $arg20, $arg20, 38, 39, -1, false, true);
    Argument $arg21 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg21, $arg21, $arg21, 40, 41, -1, false, true);
    Argument $arg22 = Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E"));
    $PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg22, $arg22, null, 42, -1, 43, true, false);
    Argument $arg23 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
    $PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg23, $arg23, null, 44, -1, 45, true, false);
    Argument $arg24 = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg24, $arg24, $arg24, 46, 47, -1, false, true);
    Argument $arg25 = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg25, $arg25, $arg25, 48, 49, -1, false, true);
    Argument $arg26 = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    $PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg26, $arg26, $arg26, 50, 51, -1, false, true);
    Argument $arg27 = Argument.of(Date.class, "startTime");
    $PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg27, $arg27, null, 52, -1, 53, true, false);
    Argument $arg28 = Argument.of(Date.class, "endTime");
    $PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg28, $arg28, null, 54, -1, 55, true, false);
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                    Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                    Map.of(),
                    Map.of(),
                    Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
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

  public $TaskToolSleep$Introspection() {
    super(TaskToolSleep.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
  }

  @Override
  protected final Object dispatchOne(int index, Object object, Object argument) {
    switch (index) {
      case 0: return ((TaskToolSleep) object).setOverrides((JSONObject) argument);
      case 1: return ((TaskToolSleep) object).isKillable();
      case 2:
        throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      case 3: return ((TaskToolSleep) object).isTool();
      case 4:
        throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      case 5:
        ((TaskToolSleep) object).setCredentialProperties((String) argument);
        return null;
      case 6: return ((TaskToolSleep) object).getCredentialBased();
      case 7:
        ((TaskToolSleep) object).setCredentialBased((Boolean) argument);
        return null;
      case 8: return ((TaskToolSleep) object).getCredentialName();
      case 9:
        ((TaskToolSleep) object).setCredentialName((String) argument);
        return null;
      case 10: return ((TaskToolSleep) object).getDisplayName();
      case 11:
        ((TaskToolSleep) object).setDisplayName((String) argument);
        return null;
      case 12: return ((TaskToolSleep) object).getId();
      case 13:
        ((TaskToolSleep) object).setId(((Number) argument).intValue());
        return null;
      case 14: return ((TaskToolSleep) object).getJobId();
      case 15:
        ((TaskToolSleep) object).setJobId(((Number) argument).intValue());
        return null;
      case 16: return ((TaskToolSleep) object).getJson();
      case 17:
        ((TaskToolSleep) object).setJson((String) argument);
        return null;
      case 18: return ((TaskToolSleep) object).getMaxTime();
      case 19:
        ((TaskToolSleep) object).setMaxTime(((Number) argument).intValue());
        return null;
      case 20: return ((TaskToolSleep) object).getName();
      case 21:
        ((TaskToolSleep) object).setName((String) argument);
        return null;
      case 22: return ((TaskToolSleep) object).getOwnerId();
      case 23:
        ((TaskToolSleep) object).setOwnerId(((Number) argument).intValue());
        return null;
      case 24: return ((TaskToolSleep) object).getOwnerName();
      case 25:
        ((TaskToolSleep) object).setOwnerName((String) argument);
        return null;
      case 26: return ((TaskToolSleep) object).getResumeTaskId();
      case 27:
        ((TaskToolSleep) object).setResumeTaskId(((Number) argument).intValue());
        return null;
      case 28: return ((TaskToolSleep) object).getResumeTaskName();
      case 29:
        ((TaskToolSleep) object).setResumeTaskName((String) argument);
        return null;
      case 30: return ((TaskToolSleep) object).getRunCount();
      case 31:
        ((TaskToolSleep) object).setRunCount(((Number) argument).intValue());
        return null;
      case 32: return ((TaskToolSleep) object).getRunif();
      case 33:
        ((TaskToolSleep) object).setRunif((String) argument);
        return null;
      case 34: return ((TaskToolSleep) object).getRuntimeEnvName();
      case 35:
        ((TaskToolSleep) object).setRuntimeEnvName((String) argument);
        return null;
      case 36: return ((TaskToolSleep) object).getSequence();
      case 37:
        ((TaskToolSleep) object).setSequence(((Number) argument).intValue());
        return null;
      case 38: return ((TaskToolSleep) object).getTypeName();
      case 39:
        ((TaskToolSleep) object).setTypeName((String) argument);
        return null;
      case 40: return ((TaskToolSleep) object).getActivity();
      case 41:
        ((TaskToolSleep) object).setActivity((TaskActivity) argument);
        return null;
      case 42: return ((TaskToolSleep) object).getActivityMessages();
      case 43:
        throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      case 44: return ((TaskToolSleep) object).getPublishedProperties();
      case 45:
        throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      case 46: return ((TaskToolSleep) object).getTaskId();
      case 47:
        ((TaskToolSleep) object).setTaskId(((Number) argument).intValue());
        return null;
      case 48: return ((TaskToolSleep) object).getState();
      case 49:
        ((TaskToolSleep) object).setState(((Number) argument).intValue());
        return null;
      case 50: return ((TaskToolSleep) object).isKilled();
      case 51:
        ((TaskToolSleep) object).setKilled((Boolean) argument);
        return null;
      case 52: return ((TaskToolSleep) object).getStartTime();
      case 53:
        throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      case 54: return ((TaskToolSleep) object).getEndTime();
      case 55:
        throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.sleep.TaskToolSleep");
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setOverrides", JSONObject.class);
      case 1: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 3: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 5: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setCredentialProperties", String.class);
      case 6: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 7: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setCredentialBased", boolean.class);
      case 8: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 9: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setCredentialName", String.class);
      case 10: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 11: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setDisplayName", String.class);
      case 12: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 13: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setId", int.class);
      case 14: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 15: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setJobId", int.class);
      case 16: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 17: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setJson", String.class);
      case 18: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 19: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setMaxTime", int.class);
      case 20: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 21: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setName", String.class);
      case 22: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 23: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setOwnerId", int.class);
      case 24: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 25: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setOwnerName", String.class);
      case 26: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 27: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setResumeTaskId", int.class);
      case 28: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 29: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setResumeTaskName", String.class);
      case 30: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 31: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setRunCount", int.class);
      case 32: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 33: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setRunif", String.class);
      case 34: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 35: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setRuntimeEnvName", String.class);
      case 36: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 37: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setSequence", int.class);
      case 38: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 39: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setTypeName", String.class);
      case 40: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 41: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setActivity", TaskActivity.class);
      case 42: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 44: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 46: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setTaskId", int.class);
      case 48: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 49: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setState", int.class);
      case 50: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 51: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "setKilled", boolean.class);
      case 52: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 54: return ReflectionUtils.getRequiredMethod(TaskToolSleep.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiate() {
    return new TaskToolSleep();
  }

  @Override
  public Object instantiateInternal(Object[] argumentValues) {
    return new TaskToolSleep();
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
