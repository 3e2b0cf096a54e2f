package com.evvabex.intouch.engine.tasks.connector.yaml;

import static io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod;

import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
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

@Generated(service="com.evvabex.intouch.engine.tasks.connector.yaml.$YamlToolAdapter$Introspection")
public final class $YamlToolAdapter$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AnnotationMetadata fieldConstructorAnnotationMetadata = new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  );

  private static final Argument[] constructorArguments = {
    Argument.of(YamlToolDefinition.class, "definition", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null)
  };

  private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertiesReferences = new AbstractInitializableBeanIntrospection.BeanPropertyRef[29];

  static {
    Argument argument = Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument, argument, null, 0, -1, 1, true, false);
    Argument argument1 = Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument1, argument1, null, 2, -1, 3, true, false);
    Argument argument2 = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument2, null, argument2, -1, 4, -1, false, true);
    Argument argument3 = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument3, null, argument3, -1, 5, -1, false, true);
    Argument argument4 = Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument4, argument4, argument4, 6, 7, -1, false, true);
    Argument argument5 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument5, argument5, argument5, 8, 9, -1, false, true);
    Argument argument6 = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument6, argument6, argument6, 10, 11, -1, false, true);
    Argument argument7 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument7, argument7, argument7, 12, 13, -1, false, true);
    Argument argument8 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument8, argument8, argument8, 14, 15, -1, false, true);
    Argument argument9 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument9, argument9, argument9, 16, 17, -1, false, true);
    Argument argument10 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument10, argument10, argument10, 18, 19, -1, false, true);
    Argument argument11 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument11, argument11, argument11, 20, 21, -1, false, true);
    Argument argument12 = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument12, argument12, argument12, 22, 23, -1, false, true);
    Argument argument13 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument13, argument13, argument13, 24, 25, -1, false, true);
    Argument argument14 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument14, argument14, argument14, 26, 27, -1, false, true);
    Argument argument15 = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument15, argument15, argument15, 28, 29, -1, false, true);
    Argument argument16 = Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument16, argument16, argument16, 30, 31, -1, false, true);
    Argument argument17 = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument17, argument17, argument17, 32, 33, -1, false, true);
    Argument argument18 = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument18, argument18, argument18, 34, 35, -1, false, true);
    Argument argument19 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument19, argument19, argument19, 36, 37, -1, false, true);
    Argument argument20 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument20, argument20, argument20, 38, 39, -1, false, true);
    Argument argument21 = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument21, argument21, argument21, 40, 41, -1, false, true);
    Argument argument22 = Argument.of(List.class, "activityMessages", null, new Argument[] {Argument.of(ActivityMessage.class, "E")});
    propertiesReferences[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument22, argument22, null, 42, -1, 43, true, false);
    Argument argument23 = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), new Argument[] {Argument.of(String.class, "K"), Argument.of(String.class, "V")});
    propertiesReferences[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument23, argument23, null, 44, -1, 45, true, false);
    Argument argument24 = Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument24, argument24, argument24, 46, 47, -1, false, true);
    Argument argument25 = Argument.of(int.class, "state", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument25, argument25, argument25, 48, 49, -1, false, true);
    Argument argument26 = Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    Map.of(),
    Map.of("jakarta.annotation.Nonnull", Map.of()),
    Map.of(),
    false,
    false
  ), null);
    propertiesReferences[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument26, argument26, argument26, 50, 51, -1, false, true);
    Argument argument27 = Argument.of(Date.class, "startTime");
    propertiesReferences[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument27, argument27, null, 52, -1, 53, true, false);
    Argument argument28 = Argument.of(Date.class, "endTime");
    propertiesReferences[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument28, argument28, null, 54, -1, 55, true, false);
  }

  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    Map.of("io.micronaut.core.annotation.Introspected", Map.of(
    "indexed", new AnnotationValue[] {new AnnotationValue(
    "io.micronaut.core.annotation.Introspected\u0024IndexedAnnotation",
    Map.of("annotation", new AnnotationClassValue[] {constraintClassValue()}),
    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
  ),
    new AnnotationValue(
    "io.micronaut.core.annotation.Introspected\u0024IndexedAnnotation",
    Map.of("annotation", new AnnotationClassValue[] {validClassValue()}),
    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
  )}
  )),
    Map.of(),
    Map.of(),
    Map.of("io.micronaut.core.annotation.Introspected", Map.of(
    "indexed", new AnnotationValue[] {new AnnotationValue(
    "io.micronaut.core.annotation.Introspected\u0024IndexedAnnotation",
    Map.of("annotation", new AnnotationClassValue[] {constraintClassValue()}),
    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
  ),
    new AnnotationValue(
    "io.micronaut.core.annotation.Introspected\u0024IndexedAnnotation",
    Map.of("annotation", new AnnotationClassValue[] {validClassValue()}),
    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
  )}
  )),
    Map.of(),
    false,
    false
  );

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

  public $YamlToolAdapter$Introspection() {
    super(YamlToolAdapter.class, $ANNOTATION_METADATA, fieldConstructorAnnotationMetadata, constructorArguments, propertiesReferences, null);
  }

  @Override
  protected final Object dispatchOne(int index, Object target, Object arg) {
    switch (index) {
      case 0: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).isKillable(); 
      case 1: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      case 2: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).isTool(); 
      case 3: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      case 4: ((YamlToolAdapter) target).setCredentialProperties((String) arg); return null; 
      case 5: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).setOverrides((JSONObject) arg); 
      case 6: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getCredentialBased(); 
      case 7: ((YamlToolAdapter) target).setCredentialBased((Boolean) arg); return null; 
      case 8: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getCredentialName(); 
      case 9: ((YamlToolAdapter) target).setCredentialName((String) arg); return null; 
      case 10: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getDisplayName(); 
      case 11: ((YamlToolAdapter) target).setDisplayName((String) arg); return null; 
      case 12: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getId(); 
      case 13: ((YamlToolAdapter) target).setId(((Number) arg).intValue()); return null; 
      case 14: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getJobId(); 
      case 15: ((YamlToolAdapter) target).setJobId(((Number) arg).intValue()); return null; 
      case 16: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getJson(); 
      case 17: ((YamlToolAdapter) target).setJson((String) arg); return null; 
      case 18: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getMaxTime(); 
      case 19: ((YamlToolAdapter) target).setMaxTime(((Number) arg).intValue()); return null; 
      case 20: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getName(); 
      case 21: ((YamlToolAdapter) target).setName((String) arg); return null; 
      case 22: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getOwnerId(); 
      case 23: ((YamlToolAdapter) target).setOwnerId(((Number) arg).intValue()); return null; 
      case 24: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getOwnerName(); 
      case 25: ((YamlToolAdapter) target).setOwnerName((String) arg); return null; 
      case 26: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getResumeTaskId(); 
      case 27: ((YamlToolAdapter) target).setResumeTaskId(((Number) arg).intValue()); return null; 
      case 28: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getResumeTaskName(); 
      case 29: ((YamlToolAdapter) target).setResumeTaskName((String) arg); return null; 
      case 30: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getRunCount(); 
      case 31: ((YamlToolAdapter) target).setRunCount(((Number) arg).intValue()); return null; 
      case 32: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getRunif(); 
      case 33: ((YamlToolAdapter) target).setRunif((String) arg); return null; 
      case 34: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getRuntimeEnvName(); 
      case 35: ((YamlToolAdapter) target).setRuntimeEnvName((String) arg); return null; 
      case 36: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getSequence(); 
      case 37: ((YamlToolAdapter) target).setSequence(((Number) arg).intValue()); return null; 
      case 38: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getTypeName(); 
      case 39: ((YamlToolAdapter) target).setTypeName((String) arg); return null; 
      case 40: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getActivity(); 
      case 41: ((YamlToolAdapter) target).setActivity((com.evvabex.intouch.engine.tasks.TaskActivity) arg); return null; 
      case 42: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getActivityMessages(); 
      case 43: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      case 44: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getPublishedProperties(); 
      case 45: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      case 46: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getTaskId(); 
      case 47: ((YamlToolAdapter) target).setTaskId(((Number) arg).intValue()); return null; 
      case 48: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getState(); 
      case 49: ((YamlToolAdapter) target).setState(((Number) arg).intValue()); return null; 
      case 50: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).isKilled(); 
      case 51: ((YamlToolAdapter) target).setKilled((Boolean) arg); return null; 
      case 52: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getStartTime(); 
      case 53: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      case 54: return ((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter) target).getEndTime(); 
      case 55: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter"); 
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0: return getRequiredMethod(YamlToolAdapter.class, "isKillable"); 
      case 2: return getRequiredMethod(YamlToolAdapter.class, "isTool"); 
      case 4: return getRequiredMethod(YamlToolAdapter.class, "setCredentialProperties", String.class); 
      case 5: return getRequiredMethod(YamlToolAdapter.class, "setOverrides", JSONObject.class); 
      case 6: return getRequiredMethod(YamlToolAdapter.class, "getCredentialBased"); 
      case 7: return getRequiredMethod(YamlToolAdapter.class, "setCredentialBased", boolean.class); 
      case 8: return getRequiredMethod(YamlToolAdapter.class, "getCredentialName"); 
      case 9: return getRequiredMethod(YamlToolAdapter.class, "setCredentialName", String.class); 
      case 10: return getRequiredMethod(YamlToolAdapter.class, "getDisplayName"); 
      case 11: return getRequiredMethod(YamlToolAdapter.class, "setDisplayName", String.class); 
      case 12: return getRequiredMethod(YamlToolAdapter.class, "getId"); 
      case 13: return getRequiredMethod(YamlToolAdapter.class, "setId", int.class); 
      case 14: return getRequiredMethod(YamlToolAdapter.class, "getJobId"); 
      case 15: return getRequiredMethod(YamlToolAdapter.class, "setJobId", int.class); 
      case 16: return getRequiredMethod(YamlToolAdapter.class, "getJson"); 
      case 17: return getRequiredMethod(YamlToolAdapter.class, "setJson", String.class); 
      case 18: return getRequiredMethod(YamlToolAdapter.class, "getMaxTime"); 
      case 19: return getRequiredMethod(YamlToolAdapter.class, "setMaxTime", int.class); 
      case 20: return getRequiredMethod(YamlToolAdapter.class, "getName"); 
      case 21: return getRequiredMethod(YamlToolAdapter.class, "setName", String.class); 
      case 22: return getRequiredMethod(YamlToolAdapter.class, "getOwnerId"); 
      case 23: return getRequiredMethod(YamlToolAdapter.class, "setOwnerId", int.class); 
      case 24: return getRequiredMethod(YamlToolAdapter.class, "getOwnerName"); 
      case 25: return getRequiredMethod(YamlToolAdapter.class, "setOwnerName", String.class); 
      case 26: return getRequiredMethod(YamlToolAdapter.class, "getResumeTaskId"); 
      case 27: return getRequiredMethod(YamlToolAdapter.class, "setResumeTaskId", int.class); 
      case 28: return getRequiredMethod(YamlToolAdapter.class, "getResumeTaskName"); 
      case 29: return getRequiredMethod(YamlToolAdapter.class, "setResumeTaskName", String.class); 
      case 30: return getRequiredMethod(YamlToolAdapter.class, "getRunCount"); 
      case 31: return getRequiredMethod(YamlToolAdapter.class, "setRunCount", int.class); 
      case 32: return getRequiredMethod(YamlToolAdapter.class, "getRunif"); 
      case 33: return getRequiredMethod(YamlToolAdapter.class, "setRunif", String.class); 
      case 34: return getRequiredMethod(YamlToolAdapter.class, "getRuntimeEnvName"); 
      case 35: return getRequiredMethod(YamlToolAdapter.class, "setRuntimeEnvName", String.class); 
      case 36: return getRequiredMethod(YamlToolAdapter.class, "getSequence"); 
      case 37: return getRequiredMethod(YamlToolAdapter.class, "setSequence", int.class); 
      case 38: return getRequiredMethod(YamlToolAdapter.class, "getTypeName"); 
      case 39: return getRequiredMethod(YamlToolAdapter.class, "setTypeName", String.class); 
      case 40: return getRequiredMethod(YamlToolAdapter.class, "getActivity"); 
      case 41: return getRequiredMethod(YamlToolAdapter.class, "setActivity", com.evvabex.intouch.engine.tasks.TaskActivity.class); 
      case 42: return getRequiredMethod(YamlToolAdapter.class, "getActivityMessages"); 
      case 44: return getRequiredMethod(YamlToolAdapter.class, "getPublishedProperties"); 
      case 46: return getRequiredMethod(YamlToolAdapter.class, "getTaskId"); 
      case 47: return getRequiredMethod(YamlToolAdapter.class, "setTaskId", int.class); 
      case 48: return getRequiredMethod(YamlToolAdapter.class, "getState"); 
      case 49: return getRequiredMethod(YamlToolAdapter.class, "setState", int.class); 
      case 50: return getRequiredMethod(YamlToolAdapter.class, "isKilled"); 
      case 51: return getRequiredMethod(YamlToolAdapter.class, "setKilled", boolean.class); 
      case 52: return getRequiredMethod(YamlToolAdapter.class, "getStartTime"); 
      case 54: return getRequiredMethod(YamlToolAdapter.class, "getEndTime"); 
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiateInternal(Object[] args) {
    return new com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolAdapter((com.evvabex.intouch.engine.tasks.connector.yaml.YamlToolDefinition) args[0]);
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
