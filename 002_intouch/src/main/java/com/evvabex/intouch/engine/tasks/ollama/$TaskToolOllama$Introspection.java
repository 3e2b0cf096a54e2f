package com.evvabex.intouch.engine.tasks.ollama;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

@Generated(service = "com.evvabex.intouch.engine.tasks.ollama.$TaskToolOllama$Introspection")
public final class $TaskToolOllama$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final BeanPropertyRef[] $PROPERTY_REFERENCES;

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static AnnotationClassValue $loadConstraintClassValue() {
    // check if annotation is on the classpath
    // and load an AnnotationClassValue reference to it. If not,
    // use its name
    try {
      return new AnnotationClassValue(Constraint.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.validation.Constraint");
    }
  }

  static AnnotationClassValue $loadValidClassValue() {
    // check if annotation is on the classpath
    // and load an AnnotationClassValue reference to it. If not,
    // use its name
    try {
      return new AnnotationClassValue(Valid.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.validation.Valid");
    }
  }

  static {
    BeanPropertyRef[] beanPropertyRefArray0 = new BeanPropertyRef[30];
    Argument<?> argument1 = Argument.of(boolean.class, "tool", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef2 = new BeanPropertyRef(argument1, argument1, null, 0, -1, 1, true, false);
    beanPropertyRefArray0[0] = beanPropertyRef2;
    Argument<?> argument3 = Argument.of(IConnectableServer.class, "connection", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef4 = new BeanPropertyRef(argument3, null, argument3, -1, 2, -1, false, true);
    beanPropertyRefArray0[1] = beanPropertyRef4;
    Argument<?> argument5 = Argument.of(String.class, "credentialProperties", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef6 = new BeanPropertyRef(argument5, null, argument5, -1, 3, -1, false, true);
    beanPropertyRefArray0[2] = beanPropertyRef6;
    Argument<?> argument7 = Argument.of(boolean.class, "killable", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef8 = new BeanPropertyRef(argument7, argument7, null, 4, -1, 5, true, false);
    beanPropertyRefArray0[3] = beanPropertyRef8;
    Argument<?> argument9 = Argument.of(JSONObject.class, "overrides", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef10 = new BeanPropertyRef(argument9, null, argument9, -1, 6, -1, false, true);
    beanPropertyRefArray0[4] = beanPropertyRef10;
    Argument<?> argument11 = Argument.of(boolean.class, "credentialBased", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef12 = new BeanPropertyRef(argument11, argument11, argument11, 7, 8, -1, false, true);
    beanPropertyRefArray0[5] = beanPropertyRef12;
    Argument<?> argument13 = Argument.of(String.class, "credentialName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef14 = new BeanPropertyRef(argument13, argument13, argument13, 9, 10, -1, false, true);
    beanPropertyRefArray0[6] = beanPropertyRef14;
    Argument<?> argument15 = Argument.of(String.class, "displayName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef16 = new BeanPropertyRef(argument15, argument15, argument15, 11, 12, -1, false, true);
    beanPropertyRefArray0[7] = beanPropertyRef16;
    Argument<?> argument17 = Argument.of(int.class, "id", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef18 = new BeanPropertyRef(argument17, argument17, argument17, 13, 14, -1, false, true);
    beanPropertyRefArray0[8] = beanPropertyRef18;
    Argument<?> argument19 = Argument.of(int.class, "jobId", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef20 = new BeanPropertyRef(argument19, argument19, argument19, 15, 16, -1, false, true);
    beanPropertyRefArray0[9] = beanPropertyRef20;
    Argument<?> argument21 = Argument.of(String.class, "json", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef22 = new BeanPropertyRef(argument21, argument21, argument21, 17, 18, -1, false, true);
    beanPropertyRefArray0[10] = beanPropertyRef22;
    Argument<?> argument23 = Argument.of(int.class, "maxTime", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef24 = new BeanPropertyRef(argument23, argument23, argument23, 19, 20, -1, false, true);
    beanPropertyRefArray0[11] = beanPropertyRef24;
    Argument<?> argument25 = Argument.of(String.class, "name", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef26 = new BeanPropertyRef(argument25, argument25, argument25, 21, 22, -1, false, true);
    beanPropertyRefArray0[12] = beanPropertyRef26;
    Argument<?> argument27 = Argument.of(int.class, "ownerId", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef28 = new BeanPropertyRef(argument27, argument27, argument27, 23, 24, -1, false, true);
    beanPropertyRefArray0[13] = beanPropertyRef28;
    Argument<?> argument29 = Argument.of(String.class, "ownerName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef30 = new BeanPropertyRef(argument29, argument29, argument29, 25, 26, -1, false, true);
    beanPropertyRefArray0[14] = beanPropertyRef30;
    Argument<?> argument31 = Argument.of(int.class, "resumeTaskId", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef32 = new BeanPropertyRef(argument31, argument31, argument31, 27, 28, -1, false, true);
    beanPropertyRefArray0[15] = beanPropertyRef32;
    Argument<?> argument33 = Argument.of(String.class, "resumeTaskName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef34 = new BeanPropertyRef(argument33, argument33, argument33, 29, 30, -1, false, true);
    beanPropertyRefArray0[16] = beanPropertyRef34;
    Argument<?> argument35 = Argument.of(int.class, "runCount", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef36 = new BeanPropertyRef(argument35, argument35, argument35, 31, 32, -1, false, true);
    beanPropertyRefArray0[17] = beanPropertyRef36;
    Argument<?> argument37 = Argument.of(String.class, "runif", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef38 = new BeanPropertyRef(argument37, argument37, argument37, 33, 34, -1, false, true);
    beanPropertyRefArray0[18] = beanPropertyRef38;
    Argument<?> argument39 = Argument.of(String.class, "runtimeEnvName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef40 = new BeanPropertyRef(argument39, argument39, argument39, 35, 36, -1, false, true);
    beanPropertyRefArray0[19] = beanPropertyRef40;
    Argument<?> argument41 = Argument.of(int.class, "sequence", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef42 = new BeanPropertyRef(argument41, argument41, argument41, 37, 38, -1, false, true);
    beanPropertyRefArray0[20] = beanPropertyRef42;
    Argument<?> argument43 = Argument.of(String.class, "typeName", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef44 = new BeanPropertyRef(argument43, argument43, argument43, 39, 40, -1, false, true);
    beanPropertyRefArray0[21] = beanPropertyRef44;
    Argument<?> argument45 = Argument.of(TaskActivity.class, "activity", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef46 = new BeanPropertyRef(argument45, argument45, argument45, 41, 42, -1, false, true);
    beanPropertyRefArray0[22] = beanPropertyRef46;
    Argument<?> argument47 = Argument.of(List.class, "activityMessages", null, new Argument[] {Argument.of(ActivityMessage.class, "E")});
    BeanPropertyRef beanPropertyRef48 = new BeanPropertyRef(argument47, argument47, null, 43, -1, 44, true, false);
    beanPropertyRefArray0[23] = beanPropertyRef48;
    Argument<?> argument49 = Argument.of(HashMap.class, "publishedProperties", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), Argument.of(String.class, "K"), Argument.of(String.class, "V"));
    BeanPropertyRef beanPropertyRef50 = new BeanPropertyRef(argument49, argument49, null, 45, -1, 46, true, false);
    beanPropertyRefArray0[24] = beanPropertyRef50;
    Argument<?> argument51 = Argument.of(int.class, "taskId", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef52 = new BeanPropertyRef(argument51, argument51, argument51, 47, 48, -1, false, true);
    beanPropertyRefArray0[25] = beanPropertyRef52;
    Argument<?> argument53 = Argument.of(int.class, "state", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef54 = new BeanPropertyRef(argument53, argument53, argument53, 49, 50, -1, false, true);
    beanPropertyRefArray0[26] = beanPropertyRef54;
    Argument<?> argument55 = Argument.of(boolean.class, "isKilled", new  DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), (Argument<?>[]) null);
    BeanPropertyRef beanPropertyRef56 = new BeanPropertyRef(argument55, argument55, argument55, 51, 52, -1, false, true);
    beanPropertyRefArray0[27] = beanPropertyRef56;
    Argument<?> argument57 = Argument.of(Date.class, "startTime");
    BeanPropertyRef beanPropertyRef58 = new BeanPropertyRef(argument57, argument57, null, 53, -1, 54, true, false);
    beanPropertyRefArray0[28] = beanPropertyRef58;
    Argument<?> argument59 = Argument.of(Date.class, "endTime");
    BeanPropertyRef beanPropertyRef60 = new BeanPropertyRef(argument59, argument59, null, 55, -1, 56, true, false);
    beanPropertyRefArray0[29] = beanPropertyRef60;
    $PROPERTY_REFERENCES = beanPropertyRefArray0;
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),false,false);
  }

  /**
   * Default constructor.
   */
  public $TaskToolOllama$Introspection() {
    super(TaskToolOllama.class, $ANNOTATION_METADATA,   
null,
      null,
        $PROPERTY_REFERENCES,
      null);
  }

  @Override
  protected final Object dispatchOne(int propertyIndex, Object bean, Object value) {
    switch(propertyIndex) {
      // property: tool
      case 0:
           return ((TaskToolOllama)bean).isTool();
      // property: tool
      case 1:
           throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      case 2:
           ((TaskToolOllama)bean).setConnection((IConnectableServer)value);
           return null;
      case 3:
           ((TaskToolOllama)bean).setCredentialProperties((String)value);
           return null;
      // property: killable
      case 4:
           return ((TaskToolOllama)bean).isKillable();
      // property: killable
      case 5:
           throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      case 6:
           return ((TaskToolOllama)bean).setOverrides((JSONObject)value);
      case 7:
           return ((TaskToolOllama)bean).getCredentialBased();
      case 8:
           ((TaskToolOllama)bean).setCredentialBased((java.lang.Boolean)value);
           return null;
      case 9:
           return ((TaskToolOllama)bean).getCredentialName();
      case 10:
           ((TaskToolOllama)bean).setCredentialName((String)value);
           return null;
      case 11:
           return ((TaskToolOllama)bean).getDisplayName();
      case 12:
           ((TaskToolOllama)bean).setDisplayName((String)value);
           return null;
      case 13:
           return ((TaskToolOllama)bean).getId();
      case 14:
           ((TaskToolOllama)bean).setId(((Number)value).intValue());
           return null;
      case 15:
           return ((TaskToolOllama)bean).getJobId();
      case 16:
           ((TaskToolOllama)bean).setJobId(((Number)value).intValue());
           return null;
      case 17:
           return ((TaskToolOllama)bean).getJson();
      case 18:
           ((TaskToolOllama)bean).setJson((String)value);
           return null;
      case 19:
           return ((TaskToolOllama)bean).getMaxTime();
      case 20:
           ((TaskToolOllama)bean).setMaxTime(((Number)value).intValue());
           return null;
      case 21:
           return ((TaskToolOllama)bean).getName();
      case 22:
           ((TaskToolOllama)bean).setName((String)value);
           return null;
      case 23:
           return ((TaskToolOllama)bean).getOwnerId();
      case 24:
           ((TaskToolOllama)bean).setOwnerId(((Number)value).intValue());
           return null;
      case 25:
           return ((TaskToolOllama)bean).getOwnerName();
      case 26:
           ((TaskToolOllama)bean).setOwnerName((String)value);
           return null;
      case 27:
           return ((TaskToolOllama)bean).getResumeTaskId();
      case 28:
           ((TaskToolOllama)bean).setResumeTaskId(((Number)value).intValue());
           return null;
      case 29:
           return ((TaskToolOllama)bean).getResumeTaskName();
      case 30:
           ((TaskToolOllama)bean).setResumeTaskName((String)value);
           return null;
      case 31:
           return ((TaskToolOllama)bean).getRunCount();
      case 32:
           ((TaskToolOllama)bean).setRunCount(((Number)value).intValue());
           return null;
      case 33:
           return ((TaskToolOllama)bean).getRunif();
      case 34:
           ((TaskToolOllama)bean).setRunif((String)value);
           return null;
      case 35:
           return ((TaskToolOllama)bean).getRuntimeEnvName();
      case 36:
           ((TaskToolOllama)bean).setRuntimeEnvName((String)value);
           return null;
      case 37:
           return ((TaskToolOllama)bean).getSequence();
      case 38:
           ((TaskToolOllama)bean).setSequence(((Number)value).intValue());
           return null;
      case 39:
           return ((TaskToolOllama)bean).getTypeName();
      case 40:
           ((TaskToolOllama)bean).setTypeName((String)value);
           return null;
      case 41:
           return ((TaskToolOllama)bean).getActivity();
      case 42:
           ((TaskToolOllama)bean).setActivity((TaskActivity)value);
           return null;
      case 43:
           return ((TaskToolOllama)bean).getActivityMessages();
      // property: activityMessages
      case 44:
           throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      case 45:
           return ((TaskToolOllama)bean).getPublishedProperties();
      // property: publishedProperties
      case 46:
           throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      case 47:
           return ((TaskToolOllama)bean).getTaskId();
      case 48:
           ((TaskToolOllama)bean).setTaskId(((Number)value).intValue());
           return null;
      case 49:
           return ((TaskToolOllama)bean).getState();
      case 50:
           ((TaskToolOllama)bean).setState(((Number)value).intValue());
           return null;
      case 51:
           return ((TaskToolOllama)bean).isKilled();
      case 52:
           ((TaskToolOllama)bean).setKilled((Boolean)value);
           return null;
      case 53:
           return ((TaskToolOllama)bean).getStartTime();
      // property: startTime
      case 54:
           throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      case 55:
           return ((TaskToolOllama)bean).getEndTime();
      // property: endTime
      case 56:
           throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.ollama.TaskToolOllama");
      default: throw unknownDispatchAtIndexException(propertyIndex);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int methodIndex) {
    switch(methodIndex) {
      // Type isTool
      case 0:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setConnection
      case 2:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setConnection", new Class[] {
          com.evvabex.intouch.engine.interfaces.IConnectableServer.class});
      // Type setCredentialProperties
      case 3:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setCredentialProperties", new Class[] {
          java.lang.String.class});
      // Type isKillable
      case 4:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 6:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setOverrides", new Class[] {
          org.json.simple.JSONObject.class});
      // Type getCredentialBased
      case 7:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setCredentialBased
      case 8:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setCredentialBased", new Class[] {
          boolean.class});
      // Type getCredentialName
      case 9:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setCredentialName
      case 10:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setCredentialName", new Class[] {
          java.lang.String.class});
      // Type getDisplayName
      case 11:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setDisplayName
      case 12:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setDisplayName", new Class[] {
          java.lang.String.class});
      // Type getId
      case 13:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setId
      case 14:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setId", new Class[] {int.class});
      // Type getJobId
      case 15:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setJobId
      case 16:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setJobId", new Class[] {int.class});
      // Type getJson
      case 17:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setJson
      case 18:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setJson", new Class[] {
          java.lang.String.class});
      // Type getMaxTime
      case 19:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setMaxTime
      case 20:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setMaxTime", new Class[] {int.class});
      // Type getName
      case 21:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setName
      case 22:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setName", new Class[] {
          java.lang.String.class});
      // Type getOwnerId
      case 23:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setOwnerId
      case 24:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setOwnerId", new Class[] {int.class});
      // Type getOwnerName
      case 25:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setOwnerName
      case 26:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setOwnerName", new Class[] {
          java.lang.String.class});
      // Type getResumeTaskId
      case 27:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setResumeTaskId
      case 28:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setResumeTaskId", new Class[] {int.class});
      // Type getResumeTaskName
      case 29:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setResumeTaskName
      case 30:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setResumeTaskName", new Class[] {
          java.lang.String.class});
      // Type getRunCount
      case 31:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setRunCount
      case 32:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setRunCount", new Class[] {int.class});
      // Type getRunif
      case 33:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setRunif
      case 34:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setRunif", new Class[] {
          java.lang.String.class});
      // Type getRuntimeEnvName
      case 35:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setRuntimeEnvName
      case 36:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setRuntimeEnvName", new Class[] {
          java.lang.String.class});
      // Type getSequence
      case 37:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setSequence
      case 38:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setSequence", new Class[] {int.class});
      // Type getTypeName
      case 39:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setTypeName
      case 40:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setTypeName", new Class[] {
          java.lang.String.class});
      // Type getActivity
      case 41:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setActivity
      case 42:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setActivity", new Class[] {
          com.evvabex.intouch.engine.tasks.TaskActivity.class});
      // Type getActivityMessages
      case 43:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type getPublishedProperties
      case 45:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type getTaskId
      case 47:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setTaskId
      case 48:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setTaskId", new Class[] {int.class});
      // Type getState
      case 49:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setState
      case 50:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setState", new Class[] {int.class});
      // Type isKilled
      case 51:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type setKilled
      case 52:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "setKilled", new Class[] {boolean.class});
      // Type getStartTime
      case 53:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      // Type getEndTime
      case 55:
      return ReflectionUtils.getRequiredMethod(TaskToolOllama.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      default: throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiate() {
    return new TaskToolOllama();
  }

  @Override
  public Object instantiateInternal(Object[] values) {
    return new TaskToolOllama();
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
