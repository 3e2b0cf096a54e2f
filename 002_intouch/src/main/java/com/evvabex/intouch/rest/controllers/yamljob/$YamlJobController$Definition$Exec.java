package com.evvabex.intouch.rest.controllers.yamljob;

import com.evvabex.intouch.common.dto.ExportRequestDTO;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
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
final class $YamlJobController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition.MethodReference[] $METHODS_REFERENCES = {
    $metadata$listJobs(),
    $metadata$getJob(),
    $metadata$validateJob(),
    $metadata$installJob(),
    $metadata$deleteJob(),
    $metadata$getDependencies(),
    $metadata$runJob(),
    $metadata$convertJob(),
    $metadata$linkStub(),
    $metadata$enableAutomation(),
    $metadata$disableAutomation(),
    $metadata$deleteMany(),
    $metadata$unlinkStubMany(),
    $metadata$unlinkStub(),
    $metadata$renameJob(),
    $metadata$getSource(),
    $metadata$updateJob(),
    $metadata$reloadJobs(),
    $metadata$exportJobs()
  };

  private final boolean $interceptable;

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$listJobs(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(
      YamlJobController.class, // declaringType
      new AnnotationMetadataHierarchy(
        $YamlJobController$Definition.$ANNOTATION_METADATA, // root
        new DefaultAnnotationMetadata(
          // declared annotations
          Map.of(
            "io.micronaut.http.annotation.Get", Map.of("value", "/list"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
            "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()
          ),
          // declared stereotypes
          Map.of(
            "io.micronaut.aop.Around", Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions", Map.of(
              "value", new AnnotationValue[] {
                new AnnotationValue<>(
                  "io.micronaut.aop.InterceptorBinding", // annotationType
                  Map.of(
                    "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
                    "kind", "AROUND",
                    "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
                  ),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
              }
            ),
            "io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.context.annotation.Type", Map.of(
              "value", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }
            ),
            "io.micronaut.core.annotation.EntryPoint", Map.of(),
            "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list")
          ),
          // all stereotypes
          Map.of(
            "io.micronaut.aop.Around", Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions", Map.of(
              "value", new AnnotationValue[] {
                new AnnotationValue<>(
                  "io.micronaut.aop.InterceptorBinding", // annotationType
                  Map.of(
                    "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
                    "kind", "AROUND",
                    "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
                  ),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
              }
            ),
            "io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.context.annotation.Type", Map.of(
              "value", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }
            ),
            "io.micronaut.core.annotation.EntryPoint", Map.of(),
            "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list")
          ),
          // all annotations
          Map.of(
            "io.micronaut.http.annotation.Get", Map.of("value", "/list"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
            "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()
          ),
          // annotations by stereotype
          Map.of(
            "io.micronaut.aop.Around", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.aop.InterceptorBindingDefinitions", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.context.annotation.Executable", List.of(
              "io.micronaut.http.annotation.HttpMethodMapping"
            ),
            "io.micronaut.context.annotation.Type", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.core.annotation.EntryPoint", List.of(
              "io.micronaut.http.annotation.HttpMethodMapping"
            ),
            "io.micronaut.core.annotation.Internal", List.of(
              "io.micronaut.inject.validation.RequiresValidation"
            ),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of(
              "io.micronaut.http.annotation.Get"
            ),
            "io.micronaut.http.annotation.UriMapping", List.of(
              "io.micronaut.http.annotation.Get"
            )
          ),
          false, // hasPropertyExpressions
          false // hasEvaluatedExpressions
        )
      ),
      "listJobs", // methodName
      Argument.of(
        HttpResponse.class,
        "io.micronaut.http.HttpResponse",
        (AnnotationMetadata) null, // annotationMetadata
        Argument.of(
          Object.class,
          "B"
        )
      ), // returnType
      new Argument[] {
        Argument.of(
          String.class,
          "sessionId",
          new DefaultAnnotationMetadata(
            // declared annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // declared stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // annotations by stereotype
            Map.of(
              "io.micronaut.core.annotation.Internal", List.of(
                "io.micronaut.validation.annotation.ValidatedElement",
                "io.micronaut.inject.validation.RequiresValidation"
              ),
              "io.micronaut.core.bind.annotation.Bindable", List.of(
                "io.micronaut.http.annotation.QueryValue"
              ),
              "jakarta.validation.Constraint", List.of(
                "jakarta.validation.constraints.NotBlank"
              )
            ),
            false, // hasPropertyExpressions
            false // hasEvaluatedExpressions
          ),
          null // typeParameters
        )
      }, // arguments
      false, // isAbstract
      false // isSuspend
    ) ;
  }

  static AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(ValidatingInterceptor.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_1() {
    try {
      return new AnnotationClassValue(Validated.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.Validated");
    }
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getJob(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(
      YamlJobController.class, // declaringType
      new AnnotationMetadataHierarchy(
        $YamlJobController$Definition.$ANNOTATION_METADATA, // root
        new DefaultAnnotationMetadata(
          // declared annotations
          Map.of(
            "io.micronaut.http.annotation.Get", Map.of("value", "/get"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
            "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()
          ),
          // declared stereotypes
          Map.of(
            "io.micronaut.aop.Around", Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions", Map.of(
              "value", new AnnotationValue[] {
                new AnnotationValue<>(
                  "io.micronaut.aop.InterceptorBinding", // annotationType
                  Map.of(
                    "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
                    "kind", "AROUND",
                    "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
                  ),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
              }
            ),
            "io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.context.annotation.Type", Map.of(
              "value", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }
            ),
            "io.micronaut.core.annotation.EntryPoint", Map.of(),
            "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get")
          ),
          // all stereotypes
          Map.of(
            "io.micronaut.aop.Around", Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions", Map.of(
              "value", new AnnotationValue[] {
                new AnnotationValue<>(
                  "io.micronaut.aop.InterceptorBinding", // annotationType
                  Map.of(
                    "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
                    "kind", "AROUND",
                    "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
                  ),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                )
              }
            ),
            "io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.context.annotation.Type", Map.of(
              "value", new AnnotationClassValue[] {
                $micronaut_load_class_value_0()
              }
            ),
            "io.micronaut.core.annotation.EntryPoint", Map.of(),
            "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get")
          ),
          // all annotations
          Map.of(
            "io.micronaut.http.annotation.Get", Map.of("value", "/get"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
            "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()
          ),
          // annotations by stereotype
          Map.of(
            "io.micronaut.aop.Around", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.aop.InterceptorBindingDefinitions", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.context.annotation.Executable", List.of(
              "io.micronaut.http.annotation.HttpMethodMapping"
            ),
            "io.micronaut.context.annotation.Type", List.of(
              "io.micronaut.validation.Validated"
            ),
            "io.micronaut.core.annotation.EntryPoint", List.of(
              "io.micronaut.http.annotation.HttpMethodMapping"
            ),
            "io.micronaut.core.annotation.Internal", List.of(
              "io.micronaut.inject.validation.RequiresValidation"
            ),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of(
              "io.micronaut.http.annotation.Get"
            ),
            "io.micronaut.http.annotation.UriMapping", List.of(
              "io.micronaut.http.annotation.Get"
            )
          ),
          false, // hasPropertyExpressions
          false // hasEvaluatedExpressions
        )
      ),
      "getJob", // methodName
      Argument.of(
        HttpResponse.class,
        "io.micronaut.http.HttpResponse",
        (AnnotationMetadata) null, // annotationMetadata
        Argument.of(
          Object.class,
          "B"
        )
      ), // returnType
      new Argument[] {
        Argument.of(
          String.class,
          "sessionId",
          new DefaultAnnotationMetadata(
            // declared annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // declared stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // annotations by stereotype
            Map.of(
              "io.micronaut.core.annotation.Internal", List.of(
                "io.micronaut.validation.annotation.ValidatedElement",
                "io.micronaut.inject.validation.RequiresValidation"
              ),
              "io.micronaut.core.bind.annotation.Bindable", List.of(
                "io.micronaut.http.annotation.QueryValue"
              ),
              "jakarta.validation.Constraint", List.of(
                "jakarta.validation.constraints.NotBlank"
              )
            ),
            false, // hasPropertyExpressions
            false // hasEvaluatedExpressions
          ),
          null // typeParameters
        ),
        Argument.of(
          String.class,
          "name",
          new DefaultAnnotationMetadata(
            // declared annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // declared stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all stereotypes
            Map.of(
              "io.micronaut.core.annotation.Internal", Map.of(),
              "io.micronaut.core.bind.annotation.Bindable", Map.of(),
              "jakarta.validation.Constraint", Map.of(
                "validatedBy", new KClass[] {
                }
              )
            ),
            // all annotations
            Map.of(
              "io.micronaut.http.annotation.QueryValue", Map.of(),
              "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
              "jakarta.annotation.Nonnull", Map.of(),
              "jakarta.validation.constraints.NotBlank$List", Map.of(
                "value", new AnnotationValue[] {
                  new AnnotationValue<>(
                    "jakarta.validation.constraints.NotBlank", // annotationType
                    Map.of(),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
                }
              )
            ),
            // annotations by stereotype
            Map.of(
              "io.micronaut.core.annotation.Internal", List.of(
                "io.micronaut.validation.annotation.ValidatedElement",
                "io.micronaut.inject.validation.RequiresValidation"
              ),
              "io.micronaut.core.bind.annotation.Bindable", List.of(
                "io.micronaut.http.annotation.QueryValue"
              ),
              "jakarta.validation.Constraint", List.of(
                "jakarta.validation.constraints.NotBlank"
              )
            ),
            false, // hasPropertyExpressions
            false // hasEvaluatedExpressions
          ),
          null // typeParameters
        )
      }, // arguments
      false, // isAbstract
      false // isSuspend
    ) ;
  }

// Builds the method references for the validateJob and installJob endpoints,
// with their annotation metadata and argument descriptions.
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$deleteJob() {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] { $YamlJobController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/delete"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
                              "application/json"
                          }), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
                              new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_0()
                                      }, "kind", "AROUND", "value", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_1()
                                      }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                          }), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
                              $micronaut_load_class_value_0()
                          }), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/delete"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/delete")), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
                              new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_0()
                                      }, "kind", "AROUND", "value", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_1()
                                      }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                          }), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
                              $micronaut_load_class_value_0()
                          }), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/delete"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/delete")), Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/delete"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
                              "application/json"
                          }), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Delete"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Delete")), false, false) }), "deleteJob", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {
                Argument.of(Object.class, "B")
            }), new Argument[] {
                Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null),
                Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null)
            }, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getDependencies(
  ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] { $YamlJobController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/dependencies"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
                              "application/json"
                          }), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
                              new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_0()
                                      }, "kind", "AROUND", "value", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_1()
                                      }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                          }), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
                              $micronaut_load_class_value_0()
                          }), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/dependencies"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/dependencies")), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
                              new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_0()
                                      }, "kind", "AROUND", "value", new AnnotationClassValue[] {
                                          $micronaut_load_class_value_1()
                                      }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                          }), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
                              $micronaut_load_class_value_0()
                          }), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/dependencies"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/dependencies")), Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/dependencies"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
                              "application/json"
                          }), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")), false, false) }), "getDependencies", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {
                Argument.of(Object.class, "B")
            }), new Argument[] {
                Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null),
                Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass<?>[0])), Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
                                  new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                              })), Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null)
            }, false, false);
  }

/*
 * Method-reference builders for the executable methods of the YAML job
 * controller, which describe each endpoint's annotations and arguments.
 */
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$runJob() {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] {$YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
      Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.http.annotation.Post", Map.of("value", "/run"), 
      "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.validation.Validated", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of()),
      
      Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
      new AnnotationValue("io.micronaut.aop.InterceptorBinding", 
      Map.of("interceptorType", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}, 
      "kind", "AROUND", 
      "value", new AnnotationClassValue[] {
      $micronaut_load_class_value_1()}),  
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), 
      "io.micronaut.context.annotation.Executable", Map.of(), 
      "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}), 
      "io.micronaut.core.annotation.EntryPoint", Map.of(), 
      "io.micronaut.core.annotation.Internal", Map.of(), 
      "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/run"), 
      "io.micronaut.http.annotation.UriMapping", Map.of("value", "/run")),
      Map.of("io.micronaut.aop.Around", Map.of(), 
      "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
      new AnnotationValue("io.micronaut.aop.InterceptorBinding", 
      Map.of("interceptorType", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}, 
      "kind", "AROUND", 
      "value", new AnnotationClassValue[] {
      $micronaut_load_class_value_1()}),  
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), 
      "io.micronaut.context.annotation.Executable", Map.of(), 
      "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}), 
      
      "io.micronaut.core.annotation.EntryPoint", Map.of(), 
      "io.micronaut.core.annotation.Internal", Map.of(), 
      "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/run"), 
      "io.micronaut.http.annotation.UriMapping", Map.of("value", "/run")),
      Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.http.annotation.Post", Map.of("value", "/run"), 
      "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.validation.Validated", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of()),
      Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), 
      "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), 
      "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), 
      "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")), false, false)
    }), 
    
    
    "runJob", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {
      Argument.of(Object.class, "B")}), 
    new Argument[] {
     Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
        "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
        "jakarta.annotation.Nonnull", Map.of(), 
        "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
        new AnnotationValue("jakarta.validation.constraints.NotBlank", 
        Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), 
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), 
        "io.micronaut.core.bind.annotation.Bindable", Map.of(), 
        "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
        })), 
        Map.of("io.micronaut.core.annotation.Internal", Map.of(), 
        "io.micronaut.core.bind.annotation.Bindable", Map.of(), 
        "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
        })), 
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
        "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
        "jakarta.annotation.Nonnull", Map.of(), 
        
        "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
        new AnnotationValue("jakarta.validation.constraints.NotBlank", 
        Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),
       "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), 
      
      null),  Argument.of(String.class, "name", new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
        "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
        "jakarta.annotation.Nonnull", Map.of(), 
        "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
        new AnnotationValue("jakarta.validation.constraints.NotBlank", 
        Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), 
      
      Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
      "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of(), 
      "jakarta.validation.constraints.NotBlank$List", 
      Map.of("value", new AnnotationValue[] {
      new AnnotationValue("jakarta.validation.constraints.NotBlank", 
      Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      
      Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), 
      "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null)
    }, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$convertJob() {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] {$YamlJobController$Definition.$ANNOTATION_METADATA,
      new DefaultAnnotationMetadata(
      Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.http.annotation.Post", Map.of("value", "/convert"), 
      "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.validation.Validated", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of()),
      
      Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
      new AnnotationValue("io.micronaut.aop.InterceptorBinding", 
      Map.of("interceptorType", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}, 
      "kind", "AROUND", 
      "value", new AnnotationClassValue[] {
      $micronaut_load_class_value_1()}),  
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), 
      "io.micronaut.context.annotation.Executable", Map.of(), 
      "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}), 
      "io.micronaut.core.annotation.EntryPoint", Map.of(), 
      "io.micronaut.core.annotation.Internal", Map.of(), 
      "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/convert"), 
      "io.micronaut.http.annotation.UriMapping", Map.of("value", "/convert")),
      Map.of("io.micronaut.aop.Around", Map.of(), 
      "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
      new AnnotationValue("io.micronaut.aop.InterceptorBinding", 
      Map.of("interceptorType", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}, 
      "kind", "AROUND", 
      "value", new AnnotationClassValue[] {
      $micronaut_load_class_value_1()}),  
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), 
      "io.micronaut.context.annotation.Executable", Map.of(), 
      "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {
      $micronaut_load_class_value_0()}), 
      
      "io.micronaut.core.annotation.EntryPoint", Map.of(), 
      "io.micronaut.core.annotation.Internal", Map.of(), 
      "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/convert"), 
      "io.micronaut.http.annotation.UriMapping", Map.of("value", "/convert")),
      Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.http.annotation.Post", Map.of("value", "/convert"), 
      "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {
      "application/json"}), 
      "io.micronaut.validation.Validated", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of()),
      Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), 
      "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), 
      "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), 
      "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), 
      "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")), false, false)
    }), 
    
    
    "convertJob", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {
      Argument.of(Object.class, "B")}), 
    new Argument[] {
    Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
        "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
        "jakarta.annotation.Nonnull", Map.of(), 
        "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
        new AnnotationValue("jakarta.validation.constraints.NotBlank", 
        Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      Map.of("io.micronaut.core.annotation.Internal", Map.of(), 
      "io.micronaut.core.bind.annotation.Bindable", Map.of(), 
      "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), 
      
      Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
      "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of(), 
      "jakarta.validation.constraints.NotBlank$List", 
      Map.of("value", new AnnotationValue[] {
      new AnnotationValue("jakarta.validation.constraints.NotBlank", 
      Map.of(),  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      
      Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),  "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), 
      
      null
      ),  Argument.of(String.class, "name", new DefaultAnnotationMetadata(
        Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
        "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
        "jakarta.annotation.Nonnull", Map.of(), 
        "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
        new AnnotationValue("jakarta.validation.constraints.NotBlank", 
        Map.of(),  
        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {
      
      })), 
      
      Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), 
      "io.micronaut.validation.annotation.ValidatedElement", Map.of(), 
      "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List",
       Map.of("value", new AnnotationValue[] {
      new AnnotationValue("jakarta.validation.constraints.NotBlank", 
      Map.of(),  
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
      })), 
      
      Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), 
      "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), 
      "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")), false, false), null), 
      Argument.of(String.class, "projectName", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of("defaultValue", ""), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("defaultValue", "")), 
      Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("defaultValue", "")), 
      Map.of("io.micronaut.http.annotation.QueryValue", Map.of("defaultValue", ""), 
      "jakarta.annotation.Nonnull", Map.of()), 
      Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")), false, false), 
      
      null), 
      Argument.of(String.class, "jobsetName", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of("defaultValue", ""), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("defaultValue", "")), 
      Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("defaultValue", "")), 
      Map.of("io.micronaut.http.annotation.QueryValue", Map.of("defaultValue", ""), 
      "jakarta.annotation.Nonnull", Map.of()), 
      Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue")), false, false), null)
    }, false, false);
  }

// Method reference metadata for the executable endpoints of YamlJobController.
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$linkStub() {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$enableAutomation() {
    return new AbstractExecutableMethodsDefinition.MethodReference(YamlJobController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$exportJobs() {
    return new AbstractExecutableMethodsDefinition.MethodReference(
        YamlJobController.class,
        new AnnotationMetadataHierarchy(new AnnotationMetadata[] {$YamlJobController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}),"io.micronaut.http.annotation.Post", Map.of("value", "/export"),"io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),"io.micronaut.validation.Validated", Map.of(),"jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue(
                "io.micronaut.aop.InterceptorBinding",
                Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind", "AROUND","value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            )}),"io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/export"),"io.micronaut.http.annotation.UriMapping", Map.of("value", "/export")),
            Map.of("io.micronaut.aop.Around", Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue(
                "io.micronaut.aop.InterceptorBinding",
                Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind", "AROUND","value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
            )}),"io.micronaut.context.annotation.Executable", Map.of(),"io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/export"),"io.micronaut.http.annotation.UriMapping", Map.of("value", "/export")),
            Map.of("io.micronaut.http.annotation.Consumes", Map.of("value", new String[]{"application/json"}),"io.micronaut.http.annotation.Post", Map.of("value", "/export"),"io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),"io.micronaut.validation.Validated", Map.of(),"jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),"io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),"io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),"io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"),"io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post"))
        , false, false)}),
        "exportJobs",
        Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] { Argument.of(Object.class, "B") }),
        new Argument[] {
          Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),"io.micronaut.validation.annotation.ValidatedElement", Map.of(),"jakarta.annotation.Nonnull", Map.of(),"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue(
                  "jakarta.validation.constraints.NotBlank",
                  Map.of(),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )})
          ),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.bind.annotation.Bindable", Map.of(),"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.bind.annotation.Bindable", Map.of(),"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
          Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),"io.micronaut.validation.annotation.ValidatedElement", Map.of(),"jakarta.annotation.Nonnull", Map.of(),"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{new AnnotationValue(
                  "jakarta.validation.constraints.NotBlank",
                  Map.of(),
                  AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
              )})
          ),
          Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),"jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank"))
        , false, false), null),
          Argument.of(ExportRequestDTO.class, "request", new DefaultAnnotationMetadata(
              Map.of("io.micronaut.http.annotation.Body", Map.of(),"jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
          Map.of("io.micronaut.http.annotation.Body", Map.of(),"jakarta.annotation.Nonnull", Map.of()),
          Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body"))
        , false, false), null)
        },
      false,
      false);
  }

  public $YamlJobController$Definition$Exec() {
    this(false);
  }

  public $YamlJobController$Definition$Exec(boolean interceptable) {
    super($METHODS_REFERENCES);
    $interceptable = interceptable;
  }

  // Intercepted targets are invoked through their $$access$$ bridges so the original method body runs.
  @Override
  protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
    switch(methodIndex) {
      case 0:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$listJobs((String) arguments[0]);
      }
      return ((YamlJobController) target).listJobs((String) arguments[0]);
      case 1:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$getJob((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).getJob((String) arguments[0], (String) arguments[1]);
      case 2:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$validateJob((String) arguments[0], (byte[]) arguments[1]);
      }
      return ((YamlJobController) target).validateJob((String) arguments[0], (byte[]) arguments[1]);
      case 3:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$installJob((String) arguments[0], (byte[]) arguments[1]);
      }
      return ((YamlJobController) target).installJob((String) arguments[0], (byte[]) arguments[1]);
      case 4:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$deleteJob((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).deleteJob((String) arguments[0], (String) arguments[1]);
      case 5:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$getDependencies((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).getDependencies((String) arguments[0], (String) arguments[1]);
      case 6:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$runJob((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).runJob((String) arguments[0], (String) arguments[1]);
      case 7:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$convertJob((String) arguments[0], (String) arguments[1], (String) arguments[2], (String) arguments[3]);
      }
      return ((YamlJobController) target).convertJob((String) arguments[0], (String) arguments[1], (String) arguments[2], (String) arguments[3]);
      case 8:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$linkStub((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).linkStub((String) arguments[0], (String) arguments[1]);
      case 9:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$enableAutomation((String) arguments[0], (List) arguments[1]);
      }
      return ((YamlJobController) target).enableAutomation((String) arguments[0], (List) arguments[1]);
      case 10:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$disableAutomation((String) arguments[0], (List) arguments[1]);
      }
      return ((YamlJobController) target).disableAutomation((String) arguments[0], (List) arguments[1]);
      case 11:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$deleteMany((String) arguments[0], (List) arguments[1]);
      }
      return ((YamlJobController) target).deleteMany((String) arguments[0], (List) arguments[1]);
      case 12:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$unlinkStubMany((String) arguments[0], (List) arguments[1]);
      }
      return ((YamlJobController) target).unlinkStubMany((String) arguments[0], (List) arguments[1]);
      case 13:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$unlinkStub((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).unlinkStub((String) arguments[0], (String) arguments[1]);
      case 14:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$renameJob((String) arguments[0], (String) arguments[1], (String) arguments[2]);
      }
      return ((YamlJobController) target).renameJob((String) arguments[0], (String) arguments[1], (String) arguments[2]);
      case 15:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$getSource((String) arguments[0], (String) arguments[1]);
      }
      return ((YamlJobController) target).getSource((String) arguments[0], (String) arguments[1]);
      case 16:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$updateJob((String) arguments[0], (byte[]) arguments[1]);
      }
      return ((YamlJobController) target).updateJob((String) arguments[0], (byte[]) arguments[1]);
      case 17:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$reloadJobs((String) arguments[0]);
      }
      return ((YamlJobController) target).reloadJobs((String) arguments[0]);
      case 18:
      if($interceptable && target instanceof $YamlJobController$Definition$Intercepted) {
        return (($YamlJobController$Definition$Intercepted) target).$$access$$exportJobs((String) arguments[0], (ExportRequestDTO) arguments[1]);
      }
      return ((YamlJobController) target).exportJobs((String) arguments[0], (ExportRequestDTO) arguments[1]);
      default:
      throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int methodIndex) {
    switch(methodIndex) {
      case 0:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "listJobs", String.class);
      case 1:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "getJob", String.class, String.class);
      case 2:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "validateJob", String.class, byte[].class);
      case 3:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "installJob", String.class, byte[].class);
      case 4:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "deleteJob", String.class, String.class);
      case 5:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "getDependencies", String.class, String.class);
      case 6:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "runJob", String.class, String.class);
      case 7:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "convertJob", String.class, String.class, String.class, String.class);
      case 8:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "linkStub", String.class, String.class);
      case 9:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "enableAutomation", String.class, List.class);
      case 10:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "disableAutomation", String.class, List.class);
      case 11:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "deleteMany", String.class, List.class);
      case 12:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "unlinkStubMany", String.class, List.class);
      case 13:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "unlinkStub", String.class, String.class);
      case 14:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "renameJob", String.class, String.class, String.class);
      case 15:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "getSource", String.class, String.class);
      case 16:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "updateJob", String.class, byte[].class);
      case 17:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "reloadJobs", String.class);
      case 18:
      return ReflectionUtils.getRequiredMethod(YamlJobController.class, "exportJobs", String.class, ExportRequestDTO.class);
      default:
      throw unknownDispatchAtIndexException(methodIndex);
    }
  }

  protected final ExecutableMethod getMethod(
      String method,
      Class[] argumentTypes) {
    switch(method) {
      case "getSource":
      if(methodAtIndexMatches(15, method, argumentTypes)) {
        return getExecutableMethodByIndex(15);
      }
      break;
      case "listJobs":
      if(methodAtIndexMatches(0, method, argumentTypes)) {
        return getExecutableMethodByIndex(0);
      }
      break;
      case "linkStub":
      if(methodAtIndexMatches(8, method, argumentTypes)) {
        return getExecutableMethodByIndex(8);
      }
      break;
      case "validateJob":
      if(methodAtIndexMatches(2, method, argumentTypes)) {
        return getExecutableMethodByIndex(2);
      }
      break;
      case "enableAutomation":
      if(methodAtIndexMatches(9, method, argumentTypes)) {
        return getExecutableMethodByIndex(9);
      }
      break;
      case "runJob":
      if(methodAtIndexMatches(6, method, argumentTypes)) {
        return getExecutableMethodByIndex(6);
      }
      break;
      case "disableAutomation":
      if(methodAtIndexMatches(10, method, argumentTypes)) {
        return getExecutableMethodByIndex(10);
      }
      break;
      case "unlinkStub":
      if(methodAtIndexMatches(13, method, argumentTypes)) {
        return getExecutableMethodByIndex(13);
      }
      break;
      case "updateJob":
      if(methodAtIndexMatches(16, method, argumentTypes)) {
        return getExecutableMethodByIndex(16);
      }
      break;
      case "convertJob":
      if(methodAtIndexMatches(7, method, argumentTypes)) {
        return getExecutableMethodByIndex(7);
      }
      break;
      case "installJob":
      if(methodAtIndexMatches(3, method, argumentTypes)) {
        return getExecutableMethodByIndex(3);
      }
      break;
      case "deleteJob":
      if(methodAtIndexMatches(4, method, argumentTypes)) {
        return getExecutableMethodByIndex(4);
      }
      break;
      case "reloadJobs":
      if(methodAtIndexMatches(17, method, argumentTypes)) {
        return getExecutableMethodByIndex(17);
      }
      break;
      case "renameJob":
      if(methodAtIndexMatches(14, method, argumentTypes)) {
        return getExecutableMethodByIndex(14);
      }
      break;
      case "getDependencies":
      if(methodAtIndexMatches(5, method, argumentTypes)) {
        return getExecutableMethodByIndex(5);
      }
      break;
      case "deleteMany":
      if(methodAtIndexMatches(11, method, argumentTypes)) {
        return getExecutableMethodByIndex(11);
      }
      break;
      case "exportJobs":
      if(methodAtIndexMatches(18, method, argumentTypes)) {
        return getExecutableMethodByIndex(18);
      }
      break;
      case "unlinkStubMany":
      if(methodAtIndexMatches(12, method, argumentTypes)) {
        return getExecutableMethodByIndex(12);
      }
      break;
      case "getJob":
      if(methodAtIndexMatches(1, method, argumentTypes)) {
        return getExecutableMethodByIndex(1);
      }
      break;
      default: break;
    }
    return null;
  }

}
