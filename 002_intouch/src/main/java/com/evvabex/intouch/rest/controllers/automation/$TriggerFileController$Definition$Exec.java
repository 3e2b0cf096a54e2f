package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.common.dto.CreateTriggerFileDTO;
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.context.AbstractExecutableMethodsDefinition$MethodReference;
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
final class $TriggerFileController$Definition$Exec extends AbstractExecutableMethodsDefinition {
   private static final AbstractExecutableMethodsDefinition$MethodReference[] METHODS_REFERENCES = new AbstractExecutableMethodsDefinition$MethodReference[]{
      metadataCopyTriggerFile(),
      metadataDeleteTriggerFile(),
      metadataGetTriggerFileJobs(),
      metadataGetTriggerFiles(),
      metadataGetTriggerFilesByGroupId(),
      metadataInsertTriggerFile(),
      metadataMoveTriggerFile(),
      metadataUpdateTriggerFile(),
      metadataAddAlert(),
      metadataRemoveAlert(),
      metadataListAlerts()
   };
   private final boolean interceptable;

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataCopyTriggerFile() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/copy"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/copy"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/copy")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/copy"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/copy")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/copy"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Post"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Post")
                  ),
                  false,
                  false
               )
            }
         ),
         "copyTriggerFile",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "groupId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   static AnnotationClassValue loadClassValue0() {
      try {
         return new AnnotationClassValue(ValidatingInterceptor.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
      }
   }

   static AnnotationClassValue loadClassValue1() {
      try {
         return new AnnotationClassValue(Validated.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.Validated");
      }
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataDeleteTriggerFile() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Delete",
                     Map.of("value", "/delete"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/delete"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/delete")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/delete"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/delete")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Delete",
                     Map.of("value", "/delete"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Delete"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Delete")
                  ),
                  false,
                  false
               )
            }
         ),
         "deleteTriggerFile",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetTriggerFileJobs() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-jobs-by-triggerfileid"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-jobs-by-triggerfileid"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-jobs-by-triggerfileid")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-jobs-by-triggerfileid"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-jobs-by-triggerfileid")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-jobs-by-triggerfileid"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Get"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Get")
                  ),
                  false,
                  false
               )
            }
         ),
         "getTriggerFileJobs",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetTriggerFiles() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Get"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Get")
                  ),
                  false,
                  false
               )
            }
         ),
         "getTriggerFiles",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataGetTriggerFilesByGroupId() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-by-groupid"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-by-groupid"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-by-groupid")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-by-groupid"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-by-groupid")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-by-groupid"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Get"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Get")
                  ),
                  false,
                  false
               )
            }
         ),
         "getTriggerFilesByGroupId",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "groupId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataInsertTriggerFile() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Consumes",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/insert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/insert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/insert")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/insert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/insert")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Consumes",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/insert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Post"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Post")
                  ),
                  false,
                  false
               )
            }
         ),
         "insertTriggerFile",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               CreateTriggerFileDTO.class,
               "dto",
               new DefaultAnnotationMetadata(
                  Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                  Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataMoveTriggerFile() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Put",
                     Map.of("value", "/move"),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/move"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/move")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/move"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/move")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Put",
                     Map.of("value", "/move"),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Put"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Put")
                  ),
                  false,
                  false
               )
            }
         ),
         "moveTriggerFile",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "groupId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataUpdateTriggerFile() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Consumes",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Put",
                     Map.of("value", "/update"),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/update"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/update")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/update"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/update")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Consumes",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.http.annotation.Put",
                     Map.of("value", "/update"),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Put"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Put")
                  ),
                  false,
                  false
               )
            }
         ),
         "updateTriggerFile",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               UpdateTriggerFileDTO.class,
               "dto",
               new DefaultAnnotationMetadata(
                  Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                  Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                  Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataAddAlert() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/add-alert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/add-alert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/add-alert")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/add-alert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/add-alert")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Post",
                     Map.of("value", "/add-alert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Post"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Post")
                  ),
                  false,
                  false
               )
            }
         ),
         "addAlert",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerFileId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "alertId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataRemoveAlert() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Delete",
                     Map.of("value", "/remove-alert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/remove-alert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/remove-alert")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/remove-alert"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/remove-alert")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Delete",
                     Map.of("value", "/remove-alert"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Delete"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Delete")
                  ),
                  false,
                  false
               )
            }
         ),
         "removeAlert",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerFileId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "alertId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   private static final AbstractExecutableMethodsDefinition$MethodReference metadataListAlerts() {
      return new AbstractExecutableMethodsDefinition$MethodReference(
         TriggerFileController.class,
         new AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{
               $TriggerFileController$Definition.$ANNOTATION_METADATA,
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-alerts"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-alerts"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-alerts")
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     Map.of(),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "io.micronaut.aop.InterceptorBinding",
                              Map.of(
                                 "interceptorType", new AnnotationClassValue[]{loadClassValue0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadClassValue1()}
                              ),
                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     ),
                     "io.micronaut.context.annotation.Executable",
                     Map.of(),
                     "io.micronaut.context.annotation.Type",
                     Map.of("value", new AnnotationClassValue[]{loadClassValue0()}),
                     "io.micronaut.core.annotation.EntryPoint",
                     Map.of(),
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     Map.of("value", "/list-alerts"),
                     "io.micronaut.http.annotation.UriMapping",
                     Map.of("value", "/list-alerts")
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.Get",
                     Map.of("value", "/list-alerts"),
                     "io.micronaut.http.annotation.Produces",
                     Map.of("value", new String[]{"application/json"}),
                     "io.micronaut.validation.Validated",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of()
                  ),
                  Map.of(
                     "io.micronaut.aop.Around",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.aop.InterceptorBindingDefinitions",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.context.annotation.Executable",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.context.annotation.Type",
                     List.of("io.micronaut.validation.Validated"),
                     "io.micronaut.core.annotation.EntryPoint",
                     List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.http.annotation.HttpMethodMapping",
                     List.of("io.micronaut.http.annotation.Get"),
                     "io.micronaut.http.annotation.UriMapping",
                     List.of("io.micronaut.http.annotation.Get")
                  ),
                  false,
                  false
               )
            }
         ),
         "listAlerts",
         Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
         new Argument[]{
            Argument.of(
               String.class,
               "sessionId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.NotBlank$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.NotBlank")
                  ),
                  false,
                  false
               ),
               null
            ),
            Argument.of(
               int.class,
               "triggerFileId",
               new DefaultAnnotationMetadata(
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     Map.of(),
                     "io.micronaut.core.bind.annotation.Bindable",
                     Map.of(),
                     "jakarta.validation.Constraint",
                     Map.of("validatedBy", new KClass[0])
                  ),
                  Map.of(
                     "io.micronaut.http.annotation.QueryValue",
                     Map.of(),
                     "io.micronaut.validation.annotation.ValidatedElement",
                     Map.of(),
                     "jakarta.annotation.Nonnull",
                     Map.of(),
                     "jakarta.validation.constraints.Min$List",
                     Map.of(
                        "value",
                        new AnnotationValue[]{
                           new AnnotationValue(
                              "jakarta.validation.constraints.Min", Map.of("value", 1L), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                           )
                        }
                     )
                  ),
                  Map.of(
                     "io.micronaut.core.annotation.Internal",
                     List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
                     "io.micronaut.core.bind.annotation.Bindable",
                     List.of("io.micronaut.http.annotation.QueryValue"),
                     "jakarta.validation.Constraint",
                     List.of("jakarta.validation.constraints.Min")
                  ),
                  false,
                  false
               ),
               null
            )
         },
         false,
         false
      );
   }

   public $TriggerFileController$Definition$Exec() {
      this(false);
   }

   public $TriggerFileController$Definition$Exec(boolean interceptable) {
      super(METHODS_REFERENCES);
      this.interceptable = interceptable;
   }

   protected final Object dispatch(int index, Object instance, Object[] args) {
      switch (index) {
         case 0:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$copyTriggerFile((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
            }

            return ((TriggerFileController)instance)
               .copyTriggerFile((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
         case 1:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance).$$access$$deleteTriggerFile((String)args[0], ((Number)args[1]).intValue());
            }

            return ((TriggerFileController)instance).deleteTriggerFile((String)args[0], ((Number)args[1]).intValue());
         case 2:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance).$$access$$getTriggerFileJobs((String)args[0], ((Number)args[1]).intValue());
            }

            return ((TriggerFileController)instance).getTriggerFileJobs((String)args[0], ((Number)args[1]).intValue());
         case 3:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance).$$access$$getTriggerFiles((String)args[0]);
            }

            return ((TriggerFileController)instance).getTriggerFiles((String)args[0]);
         case 4:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$getTriggerFilesByGroupId((String)args[0], ((Number)args[1]).intValue());
            }

            return ((TriggerFileController)instance).getTriggerFilesByGroupId((String)args[0], ((Number)args[1]).intValue());
         case 5:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$insertTriggerFile((String)args[0], (CreateTriggerFileDTO)args[1]);
            }

            return ((TriggerFileController)instance).insertTriggerFile((String)args[0], (CreateTriggerFileDTO)args[1]);
         case 6:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$moveTriggerFile((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
            }

            return ((TriggerFileController)instance)
               .moveTriggerFile((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
         case 7:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$updateTriggerFile((String)args[0], (UpdateTriggerFileDTO)args[1]);
            }

            return ((TriggerFileController)instance).updateTriggerFile((String)args[0], (UpdateTriggerFileDTO)args[1]);
         case 8:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$addAlert((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
            }

            return ((TriggerFileController)instance).addAlert((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
         case 9:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance)
                  .$$access$$removeAlert((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
            }

            return ((TriggerFileController)instance).removeAlert((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
         case 10:
            if (this.interceptable && instance instanceof $TriggerFileController$Definition$Intercepted) {
               return (($TriggerFileController$Definition$Intercepted)instance).$$access$$listAlerts((String)args[0], ((Number)args[1]).intValue());
            }

            return ((TriggerFileController)instance).listAlerts((String)args[0], ((Number)args[1]).intValue());
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "copyTriggerFile", String.class, int.class, int.class);
         case 1:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "deleteTriggerFile", String.class, int.class);
         case 2:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "getTriggerFileJobs", String.class, int.class);
         case 3:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "getTriggerFiles", String.class);
         case 4:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "getTriggerFilesByGroupId", String.class, int.class);
         case 5:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "insertTriggerFile", String.class, CreateTriggerFileDTO.class);
         case 6:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "moveTriggerFile", String.class, int.class, int.class);
         case 7:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "updateTriggerFile", String.class, UpdateTriggerFileDTO.class);
         case 8:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "addAlert", String.class, int.class, int.class);
         case 9:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "removeAlert", String.class, int.class, int.class);
         case 10:
            return ReflectionUtils.getRequiredMethod(TriggerFileController.class, "listAlerts", String.class, int.class);
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   private final ExecutableMethod getMethod(String name, Class[] types) {
      switch (name.hashCode()) {
         case -1821087029:
            if (this.methodAtIndexMatches(7, name, types)) {
               return this.getExecutableMethodByIndex(7);
            }
            break;
         case -1263772357:
            if (this.methodAtIndexMatches(8, name, types)) {
               return this.getExecutableMethodByIndex(8);
            }
            break;
         case -583361367:
            if (this.methodAtIndexMatches(1, name, types)) {
               return this.getExecutableMethodByIndex(1);
            }
            break;
         case -434417505:
            if (this.methodAtIndexMatches(0, name, types)) {
               return this.getExecutableMethodByIndex(0);
            }
            break;
         case -409963250:
            if (this.methodAtIndexMatches(4, name, types)) {
               return this.getExecutableMethodByIndex(4);
            }
            break;
         case -321498312:
            if (this.methodAtIndexMatches(9, name, types)) {
               return this.getExecutableMethodByIndex(9);
            }
            break;
         case -158084907:
            if (this.methodAtIndexMatches(10, name, types)) {
               return this.getExecutableMethodByIndex(10);
            }
            break;
         case 1144945556:
            if (this.methodAtIndexMatches(2, name, types)) {
               return this.getExecutableMethodByIndex(2);
            }
            break;
         case 1709093571:
            if (this.methodAtIndexMatches(6, name, types)) {
               return this.getExecutableMethodByIndex(6);
            }
            break;
         case 1779387099:
            if (this.methodAtIndexMatches(5, name, types)) {
               return this.getExecutableMethodByIndex(5);
            }
            break;
         case 1978915349:
            if (this.methodAtIndexMatches(3, name, types)) {
               return this.getExecutableMethodByIndex(3);
            }
      }

      return null;
   }
}
