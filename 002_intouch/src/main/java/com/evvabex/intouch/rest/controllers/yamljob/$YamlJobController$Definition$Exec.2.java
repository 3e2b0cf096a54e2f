package com.evvabex.intouch.rest.controllers.yamljob;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

// Builds the method references for the validateJob and installJob endpoints,
// with their annotation metadata and argument descriptions.
@Generated
final class $YamlJobController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  public $YamlJobController$Definition$Exec() {
    super(new AbstractExecutableMethodsDefinition.MethodReference[]{$metadata$validateJob(), $metadata$installJob()});
  }
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$validateJob(
      ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"text/plain"}), "io.micronaut.http.annotation.Post", Map.of("value", "/validate"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/validate"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/validate")),
        Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/validate"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/validate")),
        Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"text/plain"}), "io.micronaut.http.annotation.Post", Map.of("value", "/validate"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
        false,
        false)}),
    "validateJob",
    Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument<?>[]{Argument.of(Object.class,"B")}),
      new Argument[]{
      Argument.of(String.class,"sessionId"
      ,new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
        false,
        false),
      null),
      Argument.of(byte[].class,"bytes"
      ,new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
        Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
        false,
        false),
      null)
    },
    false,
    false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$installJob(
      ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"text/plain"}), "io.micronaut.http.annotation.Post", Map.of("value", "/install"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/install"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/install")),
        Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/install"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/install")),
        Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"text/plain"}), "io.micronaut.http.annotation.Post", Map.of("value", "/install"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
        false,
        false)}),
    "installJob",
    Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument<?>[]{Argument.of(Object.class,"B")}),
      new Argument[]{
      Argument.of(String.class,"sessionId"
      ,new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
        false,
        false),
      null),
      Argument.of(byte[].class,"bytes"
      ,new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
        Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
        Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
        false,
        false),
      null)
    },
    false,
    false);
  }

}
