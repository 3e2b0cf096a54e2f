package com.evvabex.intouch.rest.controllers.yamljob;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.context.AbstractExecutableMethodsDefinition$MethodReference;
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

// Method reference metadata for the executable endpoints of YamlJobController.
@Generated
final
class $YamlJobController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition$MethodReference $metadata$linkStub() {
    return new AbstractExecutableMethodsDefinition$MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{
      $YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.Post", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub")), "io.micronaut.http.annotation.Produces", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
            new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.ofEntries(new java.util.AbstractMap.SimpleEntry("interceptorType", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }), new java.util.AbstractMap.SimpleEntry("kind", "AROUND"), new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
                $micronaut_load_class_value_1()
              })), 
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          })), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
            $micronaut_load_class_value_0()
          })), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub")), "io.micronaut.http.annotation.UriMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub"))),
              Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
            new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.ofEntries(new java.util.AbstractMap.SimpleEntry("interceptorType", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }), new java.util.AbstractMap.SimpleEntry("kind", "AROUND"), new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
                $micronaut_load_class_value_1()
              })), 
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          })), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
            $micronaut_load_class_value_0()
          })), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub")), "io.micronaut.http.annotation.UriMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub"))),
              Map.of("io.micronaut.http.annotation.Post", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/link-stub")), "io.micronaut.http.annotation.Produces", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping")), new java.util.AbstractMap.SimpleEntry("io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation")), new java.util.AbstractMap.SimpleEntry("io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post")), new java.util.AbstractMap.SimpleEntry("io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post"))),
              false,
              false
      )}), "linkStub",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.of(Object.class,"B")}),new Argument[]{Argument.of(String.class,"sessionId",new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")), new java.util.AbstractMap.SimpleEntry("jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank"))),
              false,
              false
      ),null),Argument.of(String.class,"name",new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")), new java.util.AbstractMap.SimpleEntry("jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank"))),
              false,
              false
      ),null)},false,false);
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference $metadata$enableAutomation() {
    return new AbstractExecutableMethodsDefinition$MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{
      $YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.Consumes", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.http.annotation.Post", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation")), "io.micronaut.http.annotation.Produces", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
            new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.ofEntries(new java.util.AbstractMap.SimpleEntry("interceptorType", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }), new java.util.AbstractMap.SimpleEntry("kind", "AROUND"), new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
                $micronaut_load_class_value_1()
              })), 
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          })), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
            $micronaut_load_class_value_0()
          })), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation")), "io.micronaut.http.annotation.UriMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation"))),
              Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
            new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.ofEntries(new java.util.AbstractMap.SimpleEntry("interceptorType", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }), new java.util.AbstractMap.SimpleEntry("kind", "AROUND"), new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
                $micronaut_load_class_value_1()
              })), 
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          })), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationClassValue[] {
            $micronaut_load_class_value_0()
          })), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation")), "io.micronaut.http.annotation.UriMapping", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation"))),
              Map.of("io.micronaut.http.annotation.Consumes", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.http.annotation.Post", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", "/enable-automation")), "io.micronaut.http.annotation.Produces", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new String[] {"application/json"})), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping")), new java.util.AbstractMap.SimpleEntry("io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation")), new java.util.AbstractMap.SimpleEntry("io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post")), new java.util.AbstractMap.SimpleEntry("io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post"))),
              false,
              false
      )}), "enableAutomation",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.of(Object.class,"B")}),new Argument[]{Argument.of(String.class,"sessionId",new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("validatedBy", new KClass[] {}))),
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.ofEntries(new java.util.AbstractMap.SimpleEntry("value", new AnnotationValue[] {
                new AnnotationValue(
                        "jakarta.validation.constraints.NotBlank",
                        Map.ofEntries(),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
              }))),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation")), new java.util.AbstractMap.SimpleEntry("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")), new java.util.AbstractMap.SimpleEntry("jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank"))),
              false,
              false
      ),null),Argument.of(List.class,"names",new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
              Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
              Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
              Map.ofEntries(new java.util.AbstractMap.SimpleEntry("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body"))),
              false,
              false
      ),new Argument[]{Argument.of(String.class,"E")})},false,false);
  }
}
