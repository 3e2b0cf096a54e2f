package com.evvabex.intouch.rest.controllers.yamljob;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.validation.Validated;
import io.micronaut.validation.ValidatingInterceptor;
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

  public $YamlJobController$Definition$Exec() {
    this(false);
  }

  public $YamlJobController$Definition$Exec(boolean $interceptable) {
    super($METHODS_REFERENCES);
    this.$interceptable = $interceptable;
  }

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
        null, // annotationMetadata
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
        null, // annotationMetadata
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

}
