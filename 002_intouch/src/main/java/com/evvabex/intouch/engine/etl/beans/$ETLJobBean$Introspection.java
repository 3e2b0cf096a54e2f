package com.evvabex.intouch.engine.etl.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;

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

import java.util.List;
import java.util.Map;

@Generated(
  service = "com.evvabex.intouch.engine.etl.beans.$ETLJobBean$Introspection"
)
public final class $ETLJobBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference
    {
  private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[39];
    final Argument rightsCodeArgument = Argument.of(java.lang.Integer.TYPE, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    $PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsCodeArgument, rightsCodeArgument, null, 0, -1, 1, true, false);
    final Argument createdArgument = Argument.of(java.util.Date.class, "created", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(createdArgument, createdArgument, createdArgument, 2, 3, -1, false, true);
    final Argument currentRetryArgument = Argument.of(java.lang.Integer.TYPE, "currentRetry", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(currentRetryArgument, currentRetryArgument, currentRetryArgument, 4, 5, -1, false, true);
    final Argument descriptionArgument = Argument.of(java.lang.String.class, "description", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(descriptionArgument, descriptionArgument, descriptionArgument, 6, 7, -1, false, true);
    final Argument disableOnFailureArgument = Argument.of(java.lang.Boolean.TYPE, "disableOnFailure", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(disableOnFailureArgument, disableOnFailureArgument, disableOnFailureArgument, 8, 9, -1, false, true);
    final Argument enabledArgument = Argument.of(java.lang.Boolean.TYPE, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(enabledArgument, enabledArgument, enabledArgument, 10, 11, -1, false, true);
    final Argument exclusiveOptionArgument = Argument.of(java.lang.Integer.TYPE, "exclusiveOption", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(exclusiveOptionArgument, exclusiveOptionArgument, exclusiveOptionArgument, 12, 13, -1, false, true);
    final Argument failureJobIdArgument = Argument.of(java.lang.Integer.TYPE, "failureJobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(failureJobIdArgument, failureJobIdArgument, failureJobIdArgument, 14, 15, -1, false, true);
    final Argument failureJobNameArgument = Argument.of(java.lang.String.class, "failureJobName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(failureJobNameArgument, failureJobNameArgument, failureJobNameArgument, 16, 17, -1, false, true);
    final Argument fqnNameArgument = Argument.of(java.lang.String.class, "fqnName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(fqnNameArgument, fqnNameArgument, fqnNameArgument, 18, 19, -1, false, true);
    final Argument idArgument = Argument.of(java.lang.Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(idArgument, idArgument, idArgument, 20, 21, -1, false, true);
    final Argument jobTypeCodeArgument = Argument.of(java.lang.Integer.TYPE, "jobTypeCode", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobTypeCodeArgument, jobTypeCodeArgument, jobTypeCodeArgument, 22, 23, -1, false, true);
    final Argument jobsetIdArgument = Argument.of(java.lang.Integer.TYPE, "jobsetId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobsetIdArgument, jobsetIdArgument, jobsetIdArgument, 24, 25, -1, false, true);
    final Argument jobsetNameArgument = Argument.of(java.lang.String.class, "jobsetName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jobsetNameArgument, jobsetNameArgument, jobsetNameArgument, 26, 27, -1, false, true);
    final Argument lastDurationArgument = Argument.of(java.lang.Integer.TYPE, "lastDuration", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastDurationArgument, lastDurationArgument, lastDurationArgument, 28, 29, -1, false, true);
    final Argument lastRanArgument = Argument.of(java.util.Date.class, "lastRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastRanArgument, lastRanArgument, lastRanArgument, 30, 31, -1, false, true);
    final Argument lastResultArgument = Argument.of(java.lang.Integer.TYPE, "lastResult", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastResultArgument, lastResultArgument, lastResultArgument, 32, 33, -1, false, true);
    final Argument maximumRetryArgument = Argument.of(java.lang.Integer.TYPE, "maximumRetry", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maximumRetryArgument, maximumRetryArgument, maximumRetryArgument, 34, 35, -1, false, true);
    final Argument modifiedArgument = Argument.of(java.util.Date.class, "modified", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modifiedArgument, modifiedArgument, modifiedArgument, 36, 37, -1, false, true);
    final Argument modifierIdArgument = Argument.of(java.lang.Integer.TYPE, "modifierId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modifierIdArgument, modifierIdArgument, modifierIdArgument, 38, 39, -1, false, true);
    final Argument modifierNameArgument = Argument.of(java.lang.String.class, "modifierName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(modifierNameArgument, modifierNameArgument, modifierNameArgument, 40, 41, -1, false, true);
    final Argument nameArgument = Argument.of(java.lang.String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArgument, nameArgument, nameArgument, 42, 43, -1, false, true);
    final Argument ownerIdArgument = Argument.of(java.lang.Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 44, 45, -1, false, true);
    final Argument ownerNameArgument = Argument.of(java.lang.String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 46, 47, -1, false, true);
    final Argument projectIdArgument = Argument.of(java.lang.Integer.TYPE, "projectId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(projectIdArgument, projectIdArgument, projectIdArgument, 48, 49, -1, false, true);
    final Argument projectNameArgument = Argument.of(java.lang.String.class, "projectName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(projectNameArgument, projectNameArgument, projectNameArgument, 50, 51, -1, false, true);
    final Argument referenceIdArgument = Argument.of(java.lang.Integer.TYPE, "referenceId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(referenceIdArgument, referenceIdArgument, referenceIdArgument, 52, 53, -1, false, true);
    final Argument retryIntervalArgument = Argument.of(java.lang.Integer.TYPE, "retryInterval", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(retryIntervalArgument, retryIntervalArgument, retryIntervalArgument, 54, 55, -1, false, true);
    final Argument retryRateArgument = Argument.of(java.lang.Integer.TYPE, "retryRate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(retryRateArgument, retryRateArgument, retryRateArgument, 56, 57, -1, false, true);
    final Argument rightsArgument = Argument.of(com.evvabex.intouch.common.beans.RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[29] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsArgument, rightsArgument, rightsArgument, 58, 59, -1, false, true);
    final Argument runMaskArgument = Argument.of(java.lang.Integer.TYPE, "runMask", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[30] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(runMaskArgument, runMaskArgument, runMaskArgument, 60, 61, -1, false, true);
    final Argument yamlContentArgument = Argument.of(java.lang.String.class, "yamlContent", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[31] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(yamlContentArgument, yamlContentArgument, yamlContentArgument, 62, 63, -1, false, true);
    final Argument yamlJobNameArgument = Argument.of(java.lang.String.class, "yamlJobName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    $PROPERTIES_REFERENCES[32] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(yamlJobNameArgument, yamlJobNameArgument, yamlJobNameArgument, 64, 65, -1, false, true);
    final Argument collisionJobBeansArgument = Argument.of(java.util.List.class, "collisionJobBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.JobBean.class, "E"));
    $PROPERTIES_REFERENCES[33] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(collisionJobBeansArgument, collisionJobBeansArgument, collisionJobBeansArgument, 66, 67, -1, false, true);
    final Argument contentBeansArgument = Argument.of(java.util.List.class, "contentBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.ContentBean.class, "E"));
    $PROPERTIES_REFERENCES[34] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(contentBeansArgument, contentBeansArgument, contentBeansArgument, 68, 69, -1, false, true);
    final Argument notificationBeansArgument = Argument.of(java.util.List.class, "notificationBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.NotificationBean.class, "E"));
    $PROPERTIES_REFERENCES[35] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(notificationBeansArgument, notificationBeansArgument, notificationBeansArgument, 70, 71, -1, false, true);
    final Argument scheduleBeansArgument = Argument.of(java.util.List.class, "scheduleBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.ScheduleBean.class, "E"));
    $PROPERTIES_REFERENCES[36] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleBeansArgument, scheduleBeansArgument, scheduleBeansArgument, 72, 73, -1, false, true);
    final Argument taskBeansArgument = Argument.of(java.util.List.class, "taskBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.TaskBean.class, "E"));
    $PROPERTIES_REFERENCES[37] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(taskBeansArgument, taskBeansArgument, taskBeansArgument, 74, 75, -1, false, true);
    final Argument triggerFileBeansArgument = Argument.of(java.util.List.class, "triggerFileBeans", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(com.evvabex.intouch.common.beans.TriggerFileBean.class, "E"));
    $PROPERTIES_REFERENCES[38] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(triggerFileBeansArgument, triggerFileBeansArgument, triggerFileBeansArgument, 76, 77, -1, false, true);
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClassValue(), Map.of("value", true));
    {
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }
  }

  static AnnotationClassValue loadJsonIgnoreClassValue() {
    try {
      return new AnnotationClassValue(JsonIgnore.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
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

  public $ETLJobBean$Introspection() {
    super(ETLJobBean.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
  }

  @Override
  protected final java.lang.Object dispatchOne(int index, java.lang.Object target, java.lang.Object argument) {
            switch (index) {
                  case 0: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getRightsCode();

                  case 1: throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.etl.beans.ETLJobBean");

                  case 2: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getCreated();

                  case 3: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setCreated((java.util.Date) argument);
                          return null;
                  case 4: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getCurrentRetry();

                  case 5: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setCurrentRetry(((java.lang.Number) argument).intValue());
                          return null;
                  case 6: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getDescription();

                  case 7: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setDescription((java.lang.String) argument);
                          return null;
                  case 8: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getDisableOnFailure();

                  case 9: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setDisableOnFailure((java.lang.Boolean) argument);
                          return null;
                  case 10: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getEnabled();

                  case 11: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setEnabled((java.lang.Boolean) argument);
                          return null;
                  case 12: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getExclusiveOption();

                  case 13: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setExclusiveOption(((java.lang.Number) argument).intValue());
                          return null;
                  case 14: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getFailureJobId();

                  case 15: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setFailureJobId(((java.lang.Number) argument).intValue());
                          return null;
                  case 16: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getFailureJobName();

                  case 17: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setFailureJobName((java.lang.String) argument);
                          return null;
                  case 18: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getFqnName();

                  case 19: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setFqnName((java.lang.String) argument);
                          return null;
                  case 20: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getId();

                  case 21: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setId(((java.lang.Number) argument).intValue());
                          return null;
                  case 22: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getJobTypeCode();

                  case 23: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setJobTypeCode(((java.lang.Number) argument).intValue());
                          return null;
                  case 24: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getJobsetId();

                  case 25: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setJobsetId(((java.lang.Number) argument).intValue());
                          return null;
                  case 26: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getJobsetName();

                  case 27: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setJobsetName((java.lang.String) argument);
                          return null;
                  case 28: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getLastDuration();

                  case 29: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setLastDuration(((java.lang.Number) argument).intValue());
                          return null;
                  case 30: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getLastRan();

                  case 31: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setLastRan((java.util.Date) argument);
                          return null;
                  case 32: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getLastResult();

                  case 33: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setLastResult(((java.lang.Number) argument).intValue());
                          return null;
                  case 34: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getMaximumRetry();

                  case 35: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setMaximumRetry(((java.lang.Number) argument).intValue());
                          return null;
                  case 36: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getModified();

                  case 37: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setModified((java.util.Date) argument);
                          return null;
                  case 38: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getModifierId();

                  case 39: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setModifierId(((java.lang.Number) argument).intValue());
                          return null;
                  case 40: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getModifierName();

                  case 41: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setModifierName((java.lang.String) argument);
                          return null;
                  case 42: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getName();

                  case 43: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setName((java.lang.String) argument);
                          return null;
                  case 44: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getOwnerId();

                  case 45: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setOwnerId(((java.lang.Number) argument).intValue());
                          return null;
                  case 46: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getOwnerName();

                  case 47: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setOwnerName((java.lang.String) argument);
                          return null;
                  case 48: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getProjectId();

                  case 49: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setProjectId(((java.lang.Number) argument).intValue());
                          return null;
                  case 50: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getProjectName();

                  case 51: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setProjectName((java.lang.String) argument);
                          return null;
                  case 52: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getReferenceId();

                  case 53: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setReferenceId(((java.lang.Number) argument).intValue());
                          return null;
                  case 54: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getRetryInterval();

                  case 55: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setRetryInterval(((java.lang.Number) argument).intValue());
                          return null;
                  case 56: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getRetryRate();

                  case 57: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setRetryRate(((java.lang.Number) argument).intValue());
                          return null;
                  case 58: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getRights();

                  case 59: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setRights((com.evvabex.intouch.common.beans.RoleObjectRightsBean) argument);
                          return null;
                  case 60: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getRunMask();

                  case 61: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setRunMask(((java.lang.Number) argument).intValue());
                          return null;
                  case 62: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getYamlContent();

                  case 63: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setYamlContent((java.lang.String) argument);
                          return null;
                  case 64: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getYamlJobName();

                  case 65: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setYamlJobName((java.lang.String) argument);
                          return null;
                  case 66: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getCollisionJobBeans();

                  case 67: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setCollisionJobBeans((java.util.List<com.evvabex.intouch.common.beans.JobBean>) argument);
                          return null;
                  case 68: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getContentBeans();

                  case 69: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setContentBeans((java.util.List<com.evvabex.intouch.common.beans.ContentBean>) argument);
                          return null;
                  case 70: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getNotificationBeans();

                  case 71: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setNotificationBeans((java.util.List<com.evvabex.intouch.common.beans.NotificationBean>) argument);
                          return null;
                  case 72: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getScheduleBeans();

                  case 73: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setScheduleBeans((java.util.List<com.evvabex.intouch.common.beans.ScheduleBean>) argument);
                          return null;
                  case 74: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getTaskBeans();

                  case 75: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setTaskBeans((java.util.List<com.evvabex.intouch.common.beans.TaskBean>) argument);
                          return null;
                  case 76: return ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).getTriggerFileBeans();

                  case 77: ( (com.evvabex.intouch.engine.etl.beans.ETLJobBean) target).setTriggerFileBeans((java.util.List<com.evvabex.intouch.common.beans.TriggerFileBean>) argument);
                          return null;
                  default: throw unknownDispatchAtIndexException(index);
            }
    }

  @Override
  protected final java.lang.reflect.Method getTargetMethodByIndex(int dispatchIndex) {
            switch (dispatchIndex) {
                  case 0:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getCreated", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 3:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setCreated", java.util.Date.class);
            case 4:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getCurrentRetry", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setCurrentRetry", java.lang.Integer.TYPE);
            case 6:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getDescription", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setDescription", java.lang.String.class);
            case 8:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getDisableOnFailure", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setDisableOnFailure", java.lang.Boolean.TYPE);
            case 10:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setEnabled", java.lang.Boolean.TYPE);
            case 12:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getExclusiveOption", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setExclusiveOption", java.lang.Integer.TYPE);
            case 14:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getFailureJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setFailureJobId", java.lang.Integer.TYPE);
            case 16:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getFailureJobName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setFailureJobName", java.lang.String.class);
            case 18:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getFqnName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setFqnName", java.lang.String.class);
            case 20:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setId", java.lang.Integer.TYPE);
            case 22:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getJobTypeCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setJobTypeCode", java.lang.Integer.TYPE);
            case 24:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getJobsetId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setJobsetId", java.lang.Integer.TYPE);
            case 26:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getJobsetName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setJobsetName", java.lang.String.class);
            case 28:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getLastDuration", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setLastDuration", java.lang.Integer.TYPE);
            case 30:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getLastRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setLastRan", java.util.Date.class);
            case 32:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getLastResult", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setLastResult", java.lang.Integer.TYPE);
            case 34:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getMaximumRetry", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setMaximumRetry", java.lang.Integer.TYPE);
            case 36:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getModified", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setModified", java.util.Date.class);
            case 38:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getModifierId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setModifierId", java.lang.Integer.TYPE);
            case 40:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getModifierName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setModifierName", java.lang.String.class);
            case 42:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 43:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setName", java.lang.String.class);
            case 44:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setOwnerId", java.lang.Integer.TYPE);
            case 46:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setOwnerName", java.lang.String.class);
            case 48:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getProjectId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setProjectId", java.lang.Integer.TYPE);
            case 50:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getProjectName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setProjectName", java.lang.String.class);
            case 52:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getReferenceId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 53:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setReferenceId", java.lang.Integer.TYPE);
            case 54:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getRetryInterval", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setRetryInterval", java.lang.Integer.TYPE);
            case 56:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getRetryRate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 57:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setRetryRate", java.lang.Integer.TYPE);
            case 58:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 59:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setRights", com.evvabex.intouch.common.beans.RoleObjectRightsBean.class);
            case 60:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getRunMask", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 61:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setRunMask", java.lang.Integer.TYPE);
            case 62:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getYamlContent", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 63:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setYamlContent", java.lang.String.class);
            case 64:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getYamlJobName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 65:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setYamlJobName", java.lang.String.class);
            case 66:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getCollisionJobBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 67:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setCollisionJobBeans", java.util.List.class);
            case 68:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getContentBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 69:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setContentBeans", java.util.List.class);
            case 70:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getNotificationBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 71:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setNotificationBeans", java.util.List.class);
            case 72:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getScheduleBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 73:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setScheduleBeans", java.util.List.class);
            case 74:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getTaskBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 75:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setTaskBeans", java.util.List.class);
            case 76:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "getTriggerFileBeans", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 77:
            return ReflectionUtils.getRequiredMethod(com.evvabex.intouch.engine.etl.beans.ETLJobBean.class, "setTriggerFileBeans", java.util.List.class);
            default: throw unknownDispatchAtIndexException(dispatchIndex);
            }
    }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public java.lang.Object instantiate() {
    return new com.evvabex.intouch.engine.etl.beans.ETLJobBean();
  }

  @Override
  public java.lang.Object instantiateInternal(java.lang.Object[] arguments) {
    return new com.evvabex.intouch.engine.etl.beans.ETLJobBean();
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
