package com.evvabex.intouch.engine.tasks.anthropic_tools;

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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

@Generated(
    service = "com.evvabex.intouch.engine.tasks.anthropic_tools.$TaskToolAnthropicTools$Introspection"
)
public final class $TaskToolAnthropicTools$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;

  static {
    AbstractInitializableBeanIntrospection$BeanPropertyRef[] r = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
    Argument a1 = Argument.of(boolean.class,"tool",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a1,a1,null,0,-1,1,true,false);
    Argument a2 = Argument.of(IConnectableServer.class,"connection",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a2,null,a2,-1,2,-1,false,true);
    Argument a3 = Argument.of(String.class,"credentialProperties",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a3,null,a3,-1,3,-1,false,true);
    Argument a4 = Argument.of(boolean.class,"killable",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a4,a4,null,4,-1,5,true,false);
    Argument a5 = Argument.of(JSONObject.class,"overrides",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a5,null,a5,-1,6,-1,false,true);
    Argument a6 = Argument.of(boolean.class,"credentialBased",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a6,a6,a6,7,8,-1,false,true);
    Argument a7 = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a7,a7,a7,9,10,-1,false,true);
    Argument a8 = Argument.of(String.class,"displayName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a8,a8,a8,11,12,-1,false,true);
    Argument a9 = Argument.of(int.class,"id",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a9,a9,a9,13,14,-1,false,true);
    Argument a10 = Argument.of(int.class,"jobId",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a10,a10,a10,15,16,-1,false,true);
    Argument a11 = Argument.of(String.class,"json",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a11,a11,a11,17,18,-1,false,true);
    Argument a12 = Argument.of(int.class,"maxTime",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a12,a12,a12,19,20,-1,false,true);
    Argument a13 = Argument.of(String.class,"name",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a13,a13,a13,21,22,-1,false,true);
    Argument a14 = Argument.of(int.class,"ownerId",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a14,a14,a14,23,24,-1,false,true);
    Argument a15 = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a15,a15,a15,25,26,-1,false,true);
    Argument a16 = Argument.of(int.class,"resumeTaskId",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a16,a16,a16,27,28,-1,false,true);
    Argument a17 = Argument.of(String.class,"resumeTaskName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a17,a17,a17,29,30,-1,false,true);
    Argument a18 = Argument.of(int.class,"runCount",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a18,a18,a18,31,32,-1,false,true);
    Argument a19 = Argument.of(String.class,"runif",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a19,a19,a19,33,34,-1,false,true);
    Argument a20 = Argument.of(String.class,"runtimeEnvName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a20,a20,a20,35,36,-1,false,true);
    Argument a21 = Argument.of(int.class,"sequence",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a21,a21,a21,37,38,-1,false,true);
    Argument a22 = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a22,a22,a22,39,40,-1,false,true);
    Argument a23 = Argument.of(TaskActivity.class,"activity",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a23,a23,a23,41,42,-1,false,true);
    Argument a24 = Argument.of(List.class,"activityMessages",null,Argument.of(ActivityMessage.class,"E"));
    r[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a24,a24,null,43,-1,44,true,false);
    Argument a25 = Argument.of(HashMap.class,"publishedProperties",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),new Argument[] {
        Argument.of(String.class,"K"),
        Argument.of(String.class,"V")
    });
    r[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a25,a25,null,45,-1,46,true,false);
    Argument a26 = Argument.of(int.class,"taskId",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a26,a26,a26,47,48,-1,false,true);
    Argument a27 = Argument.of(int.class,"state",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a27,a27,a27,49,50,-1,false,true);
    Argument a28 = Argument.of(boolean.class,"isKilled",new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("jakarta.annotation.Nonnull",Map.of()),
        Collections.emptyMap(),
        false,
        false
    ),null);
    r[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a28,a28,a28,51,52,-1,false,true);
    Argument a29 = Argument.of(Date.class,"startTime");
    r[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a29,a29,null,53,-1,54,true,false);
    Argument a30 = Argument.of(Date.class,"endTime");
    r[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(a30,a30,null,55,-1,56,true,false);
    $PROPERTIES_REFERENCES = r;
  }

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {
                $micronaut_load_class_value_0(),
                }),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {
                $micronaut_load_class_value_1(),
                }),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            })),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {
                $micronaut_load_class_value_0(),
                }),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {
                $micronaut_load_class_value_1(),
                }),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            })),
        Collections.emptyMap(),
        false,
        false
    );
  }

  // Falls back to the class name when the annotation class cannot be loaded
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

  public $TaskToolAnthropicTools$Introspection() {
    super(TaskToolAnthropicTools.class,$ANNOTATION_METADATA,null,null,$PROPERTIES_REFERENCES,null);
  }

  protected final Object dispatchOne(int propertyIndex, Object bean, Object value) {
    switch(propertyIndex) {
      case 0: return ((TaskToolAnthropicTools)bean).isTool();
      case 1: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      case 2: ((TaskToolAnthropicTools)bean).setConnection((IConnectableServer)value);break;
      case 3: ((TaskToolAnthropicTools)bean).setCredentialProperties((String)value);break;
      case 4: return ((TaskToolAnthropicTools)bean).isKillable();
      case 5: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      case 6: return ((TaskToolAnthropicTools)bean).setOverrides((JSONObject)value);
      case 7: return ((TaskToolAnthropicTools)bean).getCredentialBased();
      case 8: ((TaskToolAnthropicTools)bean).setCredentialBased((Boolean)value);break;
      case 9: return ((TaskToolAnthropicTools)bean).getCredentialName();
      case 10: ((TaskToolAnthropicTools)bean).setCredentialName((String)value);break;
      case 11: return ((TaskToolAnthropicTools)bean).getDisplayName();
      case 12: ((TaskToolAnthropicTools)bean).setDisplayName((String)value);break;
      case 13: return ((TaskToolAnthropicTools)bean).getId();
      case 14: ((TaskToolAnthropicTools)bean).setId(((Number)value).intValue());break;
      case 15: return ((TaskToolAnthropicTools)bean).getJobId();
      case 16: ((TaskToolAnthropicTools)bean).setJobId(((Number)value).intValue());break;
      case 17: return ((TaskToolAnthropicTools)bean).getJson();
      case 18: ((TaskToolAnthropicTools)bean).setJson((String)value);break;
      case 19: return ((TaskToolAnthropicTools)bean).getMaxTime();
      case 20: ((TaskToolAnthropicTools)bean).setMaxTime(((Number)value).intValue());break;
      case 21: return ((TaskToolAnthropicTools)bean).getName();
      case 22: ((TaskToolAnthropicTools)bean).setName((String)value);break;
      case 23: return ((TaskToolAnthropicTools)bean).getOwnerId();
      case 24: ((TaskToolAnthropicTools)bean).setOwnerId(((Number)value).intValue());break;
      case 25: return ((TaskToolAnthropicTools)bean).getOwnerName();
      case 26: ((TaskToolAnthropicTools)bean).setOwnerName((String)value);break;
      case 27: return ((TaskToolAnthropicTools)bean).getResumeTaskId();
      case 28: ((TaskToolAnthropicTools)bean).setResumeTaskId(((Number)value).intValue());break;
      case 29: return ((TaskToolAnthropicTools)bean).getResumeTaskName();
      case 30: ((TaskToolAnthropicTools)bean).setResumeTaskName((String)value);break;
      case 31: return ((TaskToolAnthropicTools)bean).getRunCount();
      case 32: ((TaskToolAnthropicTools)bean).setRunCount(((Number)value).intValue());break;
      case 33: return ((TaskToolAnthropicTools)bean).getRunif();
      case 34: ((TaskToolAnthropicTools)bean).setRunif((String)value);break;
      case 35: return ((TaskToolAnthropicTools)bean).getRuntimeEnvName();
      case 36: ((TaskToolAnthropicTools)bean).setRuntimeEnvName((String)value);break;
      case 37: return ((TaskToolAnthropicTools)bean).getSequence();
      case 38: ((TaskToolAnthropicTools)bean).setSequence(((Number)value).intValue());break;
      case 39: return ((TaskToolAnthropicTools)bean).getTypeName();
      case 40: ((TaskToolAnthropicTools)bean).setTypeName((String)value);break;
      case 41: return ((TaskToolAnthropicTools)bean).getActivity();
      case 42: ((TaskToolAnthropicTools)bean).setActivity((TaskActivity)value);break;
      case 43: return ((TaskToolAnthropicTools)bean).getActivityMessages();
      case 44: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      case 45: return ((TaskToolAnthropicTools)bean).getPublishedProperties();
      case 46: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      case 47: return ((TaskToolAnthropicTools)bean).getTaskId();
      case 48: ((TaskToolAnthropicTools)bean).setTaskId(((Number)value).intValue());break;
      case 49: return ((TaskToolAnthropicTools)bean).getState();
      case 50: ((TaskToolAnthropicTools)bean).setState(((Number)value).intValue());break;
      case 51: return ((TaskToolAnthropicTools)bean).isKilled();
      case 52: ((TaskToolAnthropicTools)bean).setKilled((Boolean)value);break;
      case 53: return ((TaskToolAnthropicTools)bean).getStartTime();
      case 54: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      case 55: return ((TaskToolAnthropicTools)bean).getEndTime();
      case 56: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_tools.TaskToolAnthropicTools");
      default: throw this.unknownDispatchAtIndexException(propertyIndex);
    }
    return null;
  }

  @Override
  protected final Method getTargetMethodByIndex(int methodIndex) {
    switch(methodIndex) {
      case 0: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"isTool",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setConnection",new Class[] {
          IConnectableServer.class
      });
      case 3: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setCredentialProperties",new Class[] {
          String.class
      });
      case 4: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"isKillable",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 6: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setOverrides",new Class[] {
          JSONObject.class
      });
      case 7: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getCredentialBased",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 8: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setCredentialBased",new Class[] {
          boolean.class
      });
      case 9: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getCredentialName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 10: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setCredentialName",new Class[] {
          String.class
      });
      case 11: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getDisplayName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 12: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setDisplayName",new Class[] {
          String.class
      });
      case 13: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 14: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setId",new Class[] {
          int.class
      });
      case 15: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getJobId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setJobId",new Class[] {
          int.class
      });
      case 17: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getJson",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 18: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setJson",new Class[] {
          String.class
      });
      case 19: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getMaxTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 20: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setMaxTime",new Class[] {
          int.class
      });
      case 21: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 22: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setName",new Class[] {
          String.class
      });
      case 23: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getOwnerId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 24: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setOwnerId",new Class[] {
          int.class
      });
      case 25: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getOwnerName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 26: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setOwnerName",new Class[] {
          String.class
      });
      case 27: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getResumeTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 28: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setResumeTaskId",new Class[] {
          int.class
      });
      case 29: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getResumeTaskName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 30: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setResumeTaskName",new Class[] {
          String.class
      });
      case 31: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getRunCount",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 32: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setRunCount",new Class[] {
          int.class
      });
      case 33: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getRunif",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 34: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setRunif",new Class[] {
          String.class
      });
      case 35: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getRuntimeEnvName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 36: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setRuntimeEnvName",new Class[] {
          String.class
      });
      case 37: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getSequence",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 38: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setSequence",new Class[] {
          int.class
      });
      case 39: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getTypeName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 40: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setTypeName",new Class[] {
          String.class
      });
      case 41: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getActivity",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 42: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setActivity",new Class[] {
          TaskActivity.class
      });
      case 43: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getActivityMessages",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getPublishedProperties",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 48: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setTaskId",new Class[] {
          int.class
      });
      case 49: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getState",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 50: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setState",new Class[] {
          int.class
      });
      case 51: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"isKilled",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 52: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"setKilled",new Class[] {
          boolean.class
      });
      case 53: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getStartTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 55: return ReflectionUtils.getRequiredMethod(TaskToolAnthropicTools.class,"getEndTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      default: throw this.unknownDispatchAtIndexException(methodIndex);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiate() {
    return new TaskToolAnthropicTools();
  }

  @Override
  public Object instantiateInternal(Object[] args) {
    return new TaskToolAnthropicTools();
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
