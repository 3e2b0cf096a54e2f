package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.common.dto.CreateAiTriggerDTO;
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.context.AbstractExecutableMethodsDefinition$MethodReference;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.ExecutableMethod;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.validation.Validated;
import io.micronaut.validation.ValidatingInterceptor;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

@Generated
final class $AiTriggerController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition$MethodReference[] METHOD_REFERENCES =
      {
          metadataCopyAiTrigger(),
          metadataDeleteAiTrigger(),
          metadataGetAiTriggerById(),
          metadataGetAiTriggerByName(),
          metadataGetAiTriggerJobs(),
          metadataGetAiTriggers(),
          metadataGetAiTriggersByGroupId(),
          metadataInsertAiTrigger(),
          metadataMoveAiTrigger(),
          metadataUpdateAiTrigger(),
          metadataAddAlert(),
          metadataRemoveAlert(),
          metadataListAlerts()
      };

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataCopyAiTrigger() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/copy"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/copy"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/copy")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/copy"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/copy")),
          Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/copy"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
          false,
          false
        )
      ),
      "copyAiTrigger",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null),
      Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static AnnotationClassValue validatingInterceptorClassValue() {
    try {
      return new AnnotationClassValue(ValidatingInterceptor.class);
    } catch (Throwable cne) {
      return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
    }
  }

  private static AnnotationClassValue validatedClassValue() {
    try {
      return new AnnotationClassValue(Validated.class);
    } catch (Throwable cne) {
      return new AnnotationClassValue("io.micronaut.validation.Validated");
    }
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataDeleteAiTrigger() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/delete"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/delete"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/delete")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/delete"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/delete")),
          Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/delete"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Delete"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Delete")),
          false,
          false
        )
      ),
      "deleteAiTrigger",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetAiTriggerById() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-by-id"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-by-id"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-by-id")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-by-id"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-by-id")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-by-id"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "getAiTriggerById",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetAiTriggerByName() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-by-name"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-by-name"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-by-name")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-by-name"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-by-name")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-by-name"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "getAiTriggerByName",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(String.class, "name", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetAiTriggerJobs() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-jobs-by-aitriggerid"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-jobs-by-aitriggerid"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-jobs-by-aitriggerid")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-jobs-by-aitriggerid"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-jobs-by-aitriggerid")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-jobs-by-aitriggerid"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "getAiTriggerJobs",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetAiTriggers() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "getAiTriggers",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetAiTriggersByGroupId() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-by-groupid"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-by-groupid"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-by-groupid")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-by-groupid"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-by-groupid")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-by-groupid"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "getAiTriggersByGroupId",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataInsertAiTrigger() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Post", Map.of("value", "/insert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/insert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/insert")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/insert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/insert")),
          Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Post", Map.of("value", "/insert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
          false,
          false
        )
      ),
      "insertAiTrigger",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(CreateAiTriggerDTO.class, "dto", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataMoveAiTrigger() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", Map.of("value", "/move"), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/move"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/move")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/move"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/move")),
          Map.of("io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", Map.of("value", "/move"), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Put"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Put")),
          false,
          false
        )
      ),
      "moveAiTrigger",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null),
      Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataUpdateAiTrigger() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", Map.of("value", "/update"), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/update"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/update")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/update"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/update")),
          Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", Map.of("value", "/update"), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Put"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Put")),
          false,
          false
        )
      ),
      "updateAiTrigger",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(UpdateAiTriggerDTO.class, "dto", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataAddAlert() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/add-alert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/add-alert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/add-alert")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/add-alert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/add-alert")),
          Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/add-alert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
          false,
          false
        )
      ),
      "addAlert",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null),
      Argument.of(int.class, "alertId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataRemoveAlert() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/remove-alert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/remove-alert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/remove-alert")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/remove-alert"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/remove-alert")),
          Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/remove-alert"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Delete"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Delete")),
          false,
          false
        )
      ),
      "removeAlert",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null),
      Argument.of(int.class, "alertId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference metadataListAlerts() {
    return new AbstractExecutableMethodsDefinition$MethodReference(
      AiTriggerController.class,
      new AnnotationMetadataHierarchy(
        $AiTriggerController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-alerts"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-alerts"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-alerts")),
          Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list-alerts"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list-alerts")),
          Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list-alerts"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
          false,
          false
        )
      ),
      "listAlerts",
      Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
      new Argument[]{
      Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
          false,
          false
        ), null),
      Argument.of(int.class, "aiTriggerId", new DefaultAnnotationMetadata(
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.Min$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.Min")),
          false,
          false
        ), null)
      },
      false,
      false
    );
  }

  private final boolean interceptable;

  public $AiTriggerController$Definition$Exec() {
    this(false);
  }

  public $AiTriggerController$Definition$Exec(boolean interceptable) {
    super(METHOD_REFERENCES);
    this.interceptable = interceptable;
  }

  @Override
  protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
    switch (methodIndex) {
      case 0:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$copyAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());
      }
      return ((AiTriggerController) target).copyAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());

      case 1:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$deleteAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue());
      }
      return ((AiTriggerController) target).deleteAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue());

      case 2:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$getAiTriggerById((String) arguments[0], ((Number) arguments[1]).intValue());
      }
      return ((AiTriggerController) target).getAiTriggerById((String) arguments[0], ((Number) arguments[1]).intValue());

      case 3:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$getAiTriggerByName((String) arguments[0], (String) arguments[1]);
      }
      return ((AiTriggerController) target).getAiTriggerByName((String) arguments[0], (String) arguments[1]);

      case 4:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$getAiTriggerJobs((String) arguments[0], ((Number) arguments[1]).intValue());
      }
      return ((AiTriggerController) target).getAiTriggerJobs((String) arguments[0], ((Number) arguments[1]).intValue());

      case 5:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$getAiTriggers((String) arguments[0]);
      }
      return ((AiTriggerController) target).getAiTriggers((String) arguments[0]);

      case 6:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$getAiTriggersByGroupId((String) arguments[0], ((Number) arguments[1]).intValue());
      }
      return ((AiTriggerController) target).getAiTriggersByGroupId((String) arguments[0], ((Number) arguments[1]).intValue());

      case 7:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$insertAiTrigger((String) arguments[0], (CreateAiTriggerDTO) arguments[1]);
      }
      return ((AiTriggerController) target).insertAiTrigger((String) arguments[0], (CreateAiTriggerDTO) arguments[1]);

      case 8:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$moveAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());
      }
      return ((AiTriggerController) target).moveAiTrigger((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());

      case 9:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$updateAiTrigger((String) arguments[0], (UpdateAiTriggerDTO) arguments[1]);
      }
      return ((AiTriggerController) target).updateAiTrigger((String) arguments[0], (UpdateAiTriggerDTO) arguments[1]);

      case 10:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$addAlert((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());
      }
      return ((AiTriggerController) target).addAlert((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());

      case 11:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$removeAlert((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());
      }
      return ((AiTriggerController) target).removeAlert((String) arguments[0], ((Number) arguments[1]).intValue(), ((Number) arguments[2]).intValue());

      case 12:
      if (interceptable && target instanceof $AiTriggerController$Definition$Intercepted) {
        return (($AiTriggerController$Definition$Intercepted) target).$$access$$listAlerts((String) arguments[0], ((Number) arguments[1]).intValue());
      }
      return ((AiTriggerController) target).listAlerts((String) arguments[0], ((Number) arguments[1]).intValue());

      default:
        throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int methodIndex) {
    switch (methodIndex) {
      case 0:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "copyAiTrigger", String.class, int.class, int.class);

      case 1:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "deleteAiTrigger", String.class, int.class);

      case 2:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "getAiTriggerById", String.class, int.class);

      case 3:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "getAiTriggerByName", String.class, String.class);

      case 4:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "getAiTriggerJobs", String.class, int.class);

      case 5:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "getAiTriggers", String.class);

      case 6:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "getAiTriggersByGroupId", String.class, int.class);

      case 7:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "insertAiTrigger", String.class, CreateAiTriggerDTO.class);

      case 8:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "moveAiTrigger", String.class, int.class, int.class);

      case 9:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "updateAiTrigger", String.class, UpdateAiTriggerDTO.class);

      case 10:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "addAlert", String.class, int.class, int.class);

      case 11:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "removeAlert", String.class, int.class, int.class);

      case 12:
      return ReflectionUtils.getRequiredMethod(AiTriggerController.class, "listAlerts", String.class, int.class);

      default:
        throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  private final ExecutableMethod getMethod(String name, Class[] argumentTypes) {
   switch (name) {
                        case "copyAiTrigger":
              if (methodAtIndexMatches(0, name, argumentTypes)) {
                return getExecutableMethodByIndex(0);
              }
              break;

            case "deleteAiTrigger":
              if (methodAtIndexMatches(1, name, argumentTypes)) {
                return getExecutableMethodByIndex(1);
              }
              break;

            case "getAiTriggerById":
              if (methodAtIndexMatches(2, name, argumentTypes)) {
                return getExecutableMethodByIndex(2);
              }
              break;

            case "getAiTriggerByName":
              if (methodAtIndexMatches(3, name, argumentTypes)) {
                return getExecutableMethodByIndex(3);
              }
              break;

            case "getAiTriggerJobs":
              if (methodAtIndexMatches(4, name, argumentTypes)) {
                return getExecutableMethodByIndex(4);
              }
              break;

            case "getAiTriggers":
              if (methodAtIndexMatches(5, name, argumentTypes)) {
                return getExecutableMethodByIndex(5);
              }
              break;

            case "getAiTriggersByGroupId":
              if (methodAtIndexMatches(6, name, argumentTypes)) {
                return getExecutableMethodByIndex(6);
              }
              break;

            case "insertAiTrigger":
              if (methodAtIndexMatches(7, name, argumentTypes)) {
                return getExecutableMethodByIndex(7);
              }
              break;

            case "moveAiTrigger":
              if (methodAtIndexMatches(8, name, argumentTypes)) {
                return getExecutableMethodByIndex(8);
              }
              break;

            case "updateAiTrigger":
              if (methodAtIndexMatches(9, name, argumentTypes)) {
                return getExecutableMethodByIndex(9);
              }
              break;

            case "addAlert":
              if (methodAtIndexMatches(10, name, argumentTypes)) {
                return getExecutableMethodByIndex(10);
              }
              break;

            case "removeAlert":
              if (methodAtIndexMatches(11, name, argumentTypes)) {
                return getExecutableMethodByIndex(11);
              }
              break;

            case "listAlerts":
              if (methodAtIndexMatches(12, name, argumentTypes)) {
                return getExecutableMethodByIndex(12);
              }
              break;

                }
   return null;
  }
}
