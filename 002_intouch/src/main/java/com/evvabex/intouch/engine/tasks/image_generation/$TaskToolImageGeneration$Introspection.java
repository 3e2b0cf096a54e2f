package com.evvabex.intouch.engine.tasks.image_generation;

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
		service = "com.evvabex.intouch.engine.tasks.image_generation.$TaskToolImageGeneration$Introspection"
)
public final class $TaskToolImageGeneration$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
	private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;

	public static final AnnotationMetadata $ANNOTATION_METADATA;

	static {
    AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
    Argument toolArgument = Argument.of(Boolean.TYPE, "tool", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(toolArgument, toolArgument, null, 0, -1, 1, true, false);
    Argument connectionArgument = Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connectionArgument, null, connectionArgument, -1, 2, -1, false, true);
    Argument credentialPropertiesArgument = Argument.of(String.class, "credentialProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialPropertiesArgument, null, credentialPropertiesArgument, -1, 3, -1, false, true);
    Argument killableArgument = Argument.of(Boolean.TYPE, "killable", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killableArgument, killableArgument, null, 4, -1, 5, true, false);
    Argument overridesArgument = Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overridesArgument, null, overridesArgument, -1, 6, -1, false, true);
    Argument credentialBasedArgument = Argument.of(Boolean.TYPE, "credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBasedArgument, credentialBasedArgument, credentialBasedArgument, 7, 8, -1, false, true);
    Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 9, 10, -1, false, true);
    Argument displayNameArgument = Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArgument, displayNameArgument, displayNameArgument, 11, 12, -1, false, true);
    Argument idArgument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArgument, idArgument, idArgument, 13, 14, -1, false, true);
    Argument jobIdArgument = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArgument, jobIdArgument, jobIdArgument, 15, 16, -1, false, true);
    Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 17, 18, -1, false, true);
    Argument maxTimeArgument = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArgument, maxTimeArgument, maxTimeArgument, 19, 20, -1, false, true);
    Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArgument, nameArgument, nameArgument, 21, 22, -1, false, true);
    Argument ownerIdArgument = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 23, 24, -1, false, true);
    Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 25, 26, -1, false, true);
    Argument resumeTaskIdArgument = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArgument, resumeTaskIdArgument, resumeTaskIdArgument, 27, 28, -1, false, true);
    Argument resumeTaskNameArgument = Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArgument, resumeTaskNameArgument, resumeTaskNameArgument, 29, 30, -1, false, true);
    Argument runCountArgument = Argument.of(Integer.TYPE, "runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArgument, runCountArgument, runCountArgument, 31, 32, -1, false, true);
    Argument runifArgument = Argument.of(String.class, "runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArgument, runifArgument, runifArgument, 33, 34, -1, false, true);
    Argument runtimeEnvNameArgument = Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArgument, runtimeEnvNameArgument, runtimeEnvNameArgument, 35, 36, -1, false, true);
    Argument sequenceArgument = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArgument, sequenceArgument, sequenceArgument, 37, 38, -1, false, true);
    Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 39, 40, -1, false, true);
    Argument activityArgument = Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArgument, activityArgument, activityArgument, 41, 42, -1, false, true);
    Argument activityMessagesArgument = Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E", new Argument[0])});
    refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityMessagesArgument, activityMessagesArgument, null, 43, -1, 44, true, false);
    Argument publishedPropertiesArgument = Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(String.class, "K", new Argument[0]), Argument.of(String.class, "V", new Argument[0])});
    refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(publishedPropertiesArgument, publishedPropertiesArgument, null, 45, -1, 46, true, false);
    Argument taskIdArgument = Argument.of(Integer.TYPE, "taskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArgument, taskIdArgument, taskIdArgument, 47, 48, -1, false, true);
    Argument stateArgument = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArgument, stateArgument, stateArgument, 49, 50, -1, false, true);
    Argument isKilledArgument = Argument.of(Boolean.TYPE, "isKilled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArgument, isKilledArgument, isKilledArgument, 51, 52, -1, false, true);
    Argument startTimeArgument = Argument.of(Date.class, "startTime");
    refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArgument, startTimeArgument, null, 53, -1, 54, true, false);
    Argument endTimeArgument = Argument.of(Date.class, "endTime");
    refs[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArgument, endTimeArgument, null, 55, -1, 56, true, false);
    $PROPERTIES_REFERENCES = refs;
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
	}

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

	public $TaskToolImageGeneration$Introspection() {
		super(TaskToolImageGeneration.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
	}

	protected final Object dispatchOne(int index, Object bean, Object value) {
    switch (index) {
      case 0:
        return ((TaskToolImageGeneration)bean).isTool();
      case 1:
        throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      case 2:
        ((TaskToolImageGeneration)bean).setConnection((IConnectableServer)value);
        return null;
      case 3:
        ((TaskToolImageGeneration)bean).setCredentialProperties((String)value);
        return null;
      case 4:
        return ((TaskToolImageGeneration)bean).isKillable();
      case 5:
        throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      case 6:
        return ((TaskToolImageGeneration)bean).setOverrides((JSONObject)value);
      case 7:
        return ((TaskToolImageGeneration)bean).getCredentialBased();
      case 8:
        ((TaskToolImageGeneration)bean).setCredentialBased((Boolean)value);
        return null;
      case 9:
        return ((TaskToolImageGeneration)bean).getCredentialName();
      case 10:
        ((TaskToolImageGeneration)bean).setCredentialName((String)value);
        return null;
      case 11:
        return ((TaskToolImageGeneration)bean).getDisplayName();
      case 12:
        ((TaskToolImageGeneration)bean).setDisplayName((String)value);
        return null;
      case 13:
        return ((TaskToolImageGeneration)bean).getId();
      case 14:
        ((TaskToolImageGeneration)bean).setId(((Number)value).intValue());
        return null;
      case 15:
        return ((TaskToolImageGeneration)bean).getJobId();
      case 16:
        ((TaskToolImageGeneration)bean).setJobId(((Number)value).intValue());
        return null;
      case 17:
        return ((TaskToolImageGeneration)bean).getJson();
      case 18:
        ((TaskToolImageGeneration)bean).setJson((String)value);
        return null;
      case 19:
        return ((TaskToolImageGeneration)bean).getMaxTime();
      case 20:
        ((TaskToolImageGeneration)bean).setMaxTime(((Number)value).intValue());
        return null;
      case 21:
        return ((TaskToolImageGeneration)bean).getName();
      case 22:
        ((TaskToolImageGeneration)bean).setName((String)value);
        return null;
      case 23:
        return ((TaskToolImageGeneration)bean).getOwnerId();
      case 24:
        ((TaskToolImageGeneration)bean).setOwnerId(((Number)value).intValue());
        return null;
      case 25:
        return ((TaskToolImageGeneration)bean).getOwnerName();
      case 26:
        ((TaskToolImageGeneration)bean).setOwnerName((String)value);
        return null;
      case 27:
        return ((TaskToolImageGeneration)bean).getResumeTaskId();
      case 28:
        ((TaskToolImageGeneration)bean).setResumeTaskId(((Number)value).intValue());
        return null;
      case 29:
        return ((TaskToolImageGeneration)bean).getResumeTaskName();
      case 30:
        ((TaskToolImageGeneration)bean).setResumeTaskName((String)value);
        return null;
      case 31:
        return ((TaskToolImageGeneration)bean).getRunCount();
      case 32:
        ((TaskToolImageGeneration)bean).setRunCount(((Number)value).intValue());
        return null;
      case 33:
        return ((TaskToolImageGeneration)bean).getRunif();
      case 34:
        ((TaskToolImageGeneration)bean).setRunif((String)value);
        return null;
      case 35:
        return ((TaskToolImageGeneration)bean).getRuntimeEnvName();
      case 36:
        ((TaskToolImageGeneration)bean).setRuntimeEnvName((String)value);
        return null;
      case 37:
        return ((TaskToolImageGeneration)bean).getSequence();
      case 38:
        ((TaskToolImageGeneration)bean).setSequence(((Number)value).intValue());
        return null;
      case 39:
        return ((TaskToolImageGeneration)bean).getTypeName();
      case 40:
        ((TaskToolImageGeneration)bean).setTypeName((String)value);
        return null;
      case 41:
        return ((TaskToolImageGeneration)bean).getActivity();
      case 42:
        ((TaskToolImageGeneration)bean).setActivity((TaskActivity)value);
        return null;
      case 43:
        return ((TaskToolImageGeneration)bean).getActivityMessages();
      case 44:
        throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      case 45:
        return ((TaskToolImageGeneration)bean).getPublishedProperties();
      case 46:
        throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      case 47:
        return ((TaskToolImageGeneration)bean).getTaskId();
      case 48:
        ((TaskToolImageGeneration)bean).setTaskId(((Number)value).intValue());
        return null;
      case 49:
        return ((TaskToolImageGeneration)bean).getState();
      case 50:
        ((TaskToolImageGeneration)bean).setState(((Number)value).intValue());
        return null;
      case 51:
        return ((TaskToolImageGeneration)bean).isKilled();
      case 52:
        ((TaskToolImageGeneration)bean).setKilled((Boolean)value);
        return null;
      case 53:
        return ((TaskToolImageGeneration)bean).getStartTime();
      case 54:
        throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      case 55:
        return ((TaskToolImageGeneration)bean).getEndTime();
      case 56:
        throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.image_generation.TaskToolImageGeneration");
      default:
        throw this.unknownDispatchAtIndexException(index);
    }
  }

	protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setConnection", new Class[]{IConnectableServer.class});
      case 3:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setCredentialProperties", new Class[]{String.class});
      case 4:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 6:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setOverrides", new Class[]{JSONObject.class});
      case 7:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 8:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setCredentialBased", new Class[]{Boolean.TYPE});
      case 9:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 10:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setCredentialName", new Class[]{String.class});
      case 11:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 12:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setDisplayName", new Class[]{String.class});
      case 13:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 14:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setId", new Class[]{Integer.TYPE});
      case 15:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setJobId", new Class[]{Integer.TYPE});
      case 17:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 18:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setJson", new Class[]{String.class});
      case 19:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 20:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setMaxTime", new Class[]{Integer.TYPE});
      case 21:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 22:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setName", new Class[]{String.class});
      case 23:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 24:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setOwnerId", new Class[]{Integer.TYPE});
      case 25:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 26:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setOwnerName", new Class[]{String.class});
      case 27:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 28:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setResumeTaskId", new Class[]{Integer.TYPE});
      case 29:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 30:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setResumeTaskName", new Class[]{String.class});
      case 31:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 32:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setRunCount", new Class[]{Integer.TYPE});
      case 33:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 34:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setRunif", new Class[]{String.class});
      case 35:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 36:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setRuntimeEnvName", new Class[]{String.class});
      case 37:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 38:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setSequence", new Class[]{Integer.TYPE});
      case 39:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 40:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setTypeName", new Class[]{String.class});
      case 41:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 42:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setActivity", new Class[]{TaskActivity.class});
      case 43:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 48:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setTaskId", new Class[]{Integer.TYPE});
      case 49:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 50:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setState", new Class[]{Integer.TYPE});
      case 51:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 52:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "setKilled", new Class[]{Boolean.TYPE});
      case 53:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 55:
        return ReflectionUtils.getRequiredMethod(TaskToolImageGeneration.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
      default:
        throw this.unknownDispatchAtIndexException(index);
    }
  }

	public final boolean hasConstructor() {
		return true;
	}

	public Object instantiate() {
		return new TaskToolImageGeneration();
	}

	public Object instantiateInternal(Object[] args) {
		return new TaskToolImageGeneration();
	}

	public final boolean isBuildable() {
		return true;
	}

	public final boolean hasBuilder() {
		return false;
	}
}
