package com.evvabex.intouch.engine.tasks.aws;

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
 * Bean introspection for {@link TaskToolAws}.
 *
 */
@Generated(
        service = "com.evvabex.intouch.engine.tasks.aws.$TaskToolAws$Introspection"
)
@SuppressWarnings({"rawtypes", "unchecked", "UnusedDeclaration"})
public final class $TaskToolAws$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    AbstractInitializableBeanIntrospection$BeanPropertyRef[] beanProperties = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
    Argument postArgument = Argument.of(boolean.class,"tool",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,0,-1,1,true,false);
    postArgument = Argument.of(IConnectableServer.class,"connection",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,null,postArgument,-1,2,-1,false,true);
    postArgument = Argument.of(String.class,"credentialProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,null,postArgument,-1,3,-1,false,true);
    postArgument = Argument.of(boolean.class,"killable",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,4,-1,5,true,false);
    postArgument = Argument.of(JSONObject.class,"overrides",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,null,postArgument,-1,6,-1,false,true);
    postArgument = Argument.of(boolean.class,"credentialBased",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,7,8,-1,false,true);
    postArgument = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,9,10,-1,false,true);
    postArgument = Argument.of(String.class,"displayName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,11,12,-1,false,true);
    postArgument = Argument.of(int.class,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,13,14,-1,false,true);
    postArgument = Argument.of(int.class,"jobId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,15,16,-1,false,true);
    postArgument = Argument.of(String.class,"json",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,17,18,-1,false,true);
    postArgument = Argument.of(int.class,"maxTime",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,19,20,-1,false,true);
    postArgument = Argument.of(String.class,"name",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,21,22,-1,false,true);
    postArgument = Argument.of(int.class,"ownerId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,23,24,-1,false,true);
    postArgument = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,25,26,-1,false,true);
    postArgument = Argument.of(int.class,"resumeTaskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,27,28,-1,false,true);
    postArgument = Argument.of(String.class,"resumeTaskName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,29,30,-1,false,true);
    postArgument = Argument.of(int.class,"runCount",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,31,32,-1,false,true);
    postArgument = Argument.of(String.class,"runif",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,33,34,-1,false,true);
    postArgument = Argument.of(String.class,"runtimeEnvName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,35,36,-1,false,true);
    postArgument = Argument.of(int.class,"sequence",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,37,38,-1,false,true);
    postArgument = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,39,40,-1,false,true);
    postArgument = Argument.of(TaskActivity.class,"activity",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,41,42,-1,false,true);
    postArgument = Argument.of(List.class,"activityMessages",null,new Argument[]{Argument.of(ActivityMessage.class,"E")});
    beanProperties[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,43,-1,44,true,false);
    postArgument = Argument.of(HashMap.class,"publishedProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),new Argument[]{Argument.of(String.class,"K"),Argument.of(String.class,"V")});
    beanProperties[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,45,-1,46,true,false);
    postArgument = Argument.of(int.class,"taskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,47,48,-1,false,true);
    postArgument = Argument.of(int.class,"state",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,49,50,-1,false,true);
    postArgument = Argument.of(boolean.class,"isKilled",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),null);
    beanProperties[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,postArgument,51,52,-1,false,true);
    postArgument = Argument.of(Date.class,"startTime");
    beanProperties[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,53,-1,54,true,false);
    postArgument = Argument.of(Date.class,"endTime");
    beanProperties[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(postArgument,postArgument,null,55,-1,56,true,false);
    PROPERTIES_REFERENCES = beanProperties;
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", 
                Map.of("indexed", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
                Map.of("annotation", new AnnotationClassValue[] {
                constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
                Map.of("annotation", new AnnotationClassValue[] {
                validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}
        )),Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected", 
                Map.of("indexed", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
                Map.of("annotation", new AnnotationClassValue[] {
                constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
                Map.of("annotation", new AnnotationClassValue[] {
                validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}
        )),Map.of(),false,false);
  }

  static AnnotationClassValue constraintClassValue() {
    try {
      return new AnnotationClassValue(jakarta.validation.Constraint.class);
    } catch (Throwable t) {
      return new AnnotationClassValue("jakarta.validation.Constraint");
    }
  }

  static AnnotationClassValue validClassValue() {
    try {
      return new AnnotationClassValue(jakarta.validation.Valid.class);
    } catch (Throwable t) {
      return new AnnotationClassValue("jakarta.validation.Valid");
    }
  }

  public $TaskToolAws$Introspection() {
    super(TaskToolAws.class,$ANNOTATION_METADATA,null,null,PROPERTIES_REFERENCES,null);
  }

  @Override
  protected final Object dispatchOne(int index, Object target,
      Object value) {
    switch (index) {
      case 0: return ((TaskToolAws) target).isTool();
      case 1: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      case 2: ((TaskToolAws) target).setConnection((IConnectableServer) value); return null;
      case 3: ((TaskToolAws) target).setCredentialProperties((String) value); return null;
      case 4: return ((TaskToolAws) target).isKillable();
      case 5: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      case 6: return ((TaskToolAws) target).setOverrides((JSONObject) value);
      case 7: return ((TaskToolAws) target).getCredentialBased();
      case 8: ((TaskToolAws) target).setCredentialBased((java.lang.Boolean) value); return null;
      case 9: return ((TaskToolAws) target).getCredentialName();
      case 10: ((TaskToolAws) target).setCredentialName((String) value); return null;
      case 11: return ((TaskToolAws) target).getDisplayName();
      case 12: ((TaskToolAws) target).setDisplayName((String) value); return null;
      case 13: return ((TaskToolAws) target).getId();
      case 14: ((TaskToolAws) target).setId(((Number) value).intValue()); return null;
      case 15: return ((TaskToolAws) target).getJobId();
      case 16: ((TaskToolAws) target).setJobId(((Number) value).intValue()); return null;
      case 17: return ((TaskToolAws) target).getJson();
      case 18: ((TaskToolAws) target).setJson((String) value); return null;
      case 19: return ((TaskToolAws) target).getMaxTime();
      case 20: ((TaskToolAws) target).setMaxTime(((Number) value).intValue()); return null;
      case 21: return ((TaskToolAws) target).getName();
      case 22: ((TaskToolAws) target).setName((String) value); return null;
      case 23: return ((TaskToolAws) target).getOwnerId();
      case 24: ((TaskToolAws) target).setOwnerId(((Number) value).intValue()); return null;
      case 25: return ((TaskToolAws) target).getOwnerName();
      case 26: ((TaskToolAws) target).setOwnerName((String) value); return null;
      case 27: return ((TaskToolAws) target).getResumeTaskId();
      case 28: ((TaskToolAws) target).setResumeTaskId(((Number) value).intValue()); return null;
      case 29: return ((TaskToolAws) target).getResumeTaskName();
      case 30: ((TaskToolAws) target).setResumeTaskName((String) value); return null;
      case 31: return ((TaskToolAws) target).getRunCount();
      case 32: ((TaskToolAws) target).setRunCount(((Number) value).intValue()); return null;
      case 33: return ((TaskToolAws) target).getRunif();
      case 34: ((TaskToolAws) target).setRunif((String) value); return null;
      case 35: return ((TaskToolAws) target).getRuntimeEnvName();
      case 36: ((TaskToolAws) target).setRuntimeEnvName((String) value); return null;
      case 37: return ((TaskToolAws) target).getSequence();
      case 38: ((TaskToolAws) target).setSequence(((Number) value).intValue()); return null;
      case 39: return ((TaskToolAws) target).getTypeName();
      case 40: ((TaskToolAws) target).setTypeName((String) value); return null;
      case 41: return ((TaskToolAws) target).getActivity();
      case 42: ((TaskToolAws) target).setActivity((TaskActivity) value); return null;
      case 43: return ((TaskToolAws) target).getActivityMessages();
      case 44: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      case 45: return ((TaskToolAws) target).getPublishedProperties();
      case 46: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      case 47: return ((TaskToolAws) target).getTaskId();
      case 48: ((TaskToolAws) target).setTaskId(((Number) value).intValue()); return null;
      case 49: return ((TaskToolAws) target).getState();
      case 50: ((TaskToolAws) target).setState(((Number) value).intValue()); return null;
      case 51: return ((TaskToolAws) target).isKilled();
      case 52: ((TaskToolAws) target).setKilled((java.lang.Boolean) value); return null;
      case 53: return ((TaskToolAws) target).getStartTime();
      case 54: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      case 55: return ((TaskToolAws) target).getEndTime();
      case 56: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.aws.TaskToolAws");
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"isTool",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setConnection",new Class[]{IConnectableServer.class});
      case 3: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setCredentialProperties",new Class[]{String.class});
      case 4: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"isKillable",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 6: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setOverrides",new Class[]{JSONObject.class});
      case 7: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getCredentialBased",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 8: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setCredentialBased",new Class[]{java.lang.Boolean.TYPE});
      case 9: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getCredentialName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 10: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setCredentialName",new Class[]{String.class});
      case 11: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getDisplayName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 12: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setDisplayName",new Class[]{String.class});
      case 13: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 14: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setId",new Class[]{int.class});
      case 15: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getJobId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setJobId",new Class[]{int.class});
      case 17: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getJson",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 18: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setJson",new Class[]{String.class});
      case 19: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getMaxTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 20: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setMaxTime",new Class[]{int.class});
      case 21: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 22: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setName",new Class[]{String.class});
      case 23: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getOwnerId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 24: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setOwnerId",new Class[]{int.class});
      case 25: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getOwnerName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 26: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setOwnerName",new Class[]{String.class});
      case 27: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getResumeTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 28: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setResumeTaskId",new Class[]{int.class});
      case 29: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getResumeTaskName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 30: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setResumeTaskName",new Class[]{String.class});
      case 31: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getRunCount",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 32: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setRunCount",new Class[]{int.class});
      case 33: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getRunif",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 34: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setRunif",new Class[]{String.class});
      case 35: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getRuntimeEnvName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 36: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setRuntimeEnvName",new Class[]{String.class});
      case 37: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getSequence",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 38: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setSequence",new Class[]{int.class});
      case 39: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getTypeName",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 40: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setTypeName",new Class[]{String.class});
      case 41: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getActivity",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 42: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setActivity",new Class[]{TaskActivity.class});
      case 43: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getActivityMessages",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getPublishedProperties",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 48: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setTaskId",new Class[]{int.class});
      case 49: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getState",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 50: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setState",new Class[]{int.class});
      case 51: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"isKilled",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 52: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"setKilled",new Class[]{java.lang.Boolean.TYPE});
      case 53: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getStartTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 55: return ReflectionUtils.getRequiredMethod(TaskToolAws.class,"getEndTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
      default: throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiate() {
    return new TaskToolAws();
  }

  @Override
  public Object instantiateInternal(Object[] arguments) {
    return new TaskToolAws();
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
