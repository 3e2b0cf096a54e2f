package com.evvabex.intouch.rest.controllers.server;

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

@Generated
final class $ConfigurationController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition$MethodReference[] $METHODS_REFERENCES = {$ConfigurationController$Definition$Exec.$metadata$getBuildVersion(),$ConfigurationController$Definition$Exec.$metadata$getEdition(),$ConfigurationController$Definition$Exec.$metadata$getLicense(),$ConfigurationController$Definition$Exec.$metadata$getLicenseDaysLeft(),$ConfigurationController$Definition$Exec.$metadata$getLicenseExpired(),$ConfigurationController$Definition$Exec.$metadata$getLicenseTag(),$ConfigurationController$Definition$Exec.$metadata$getSettingByName(),$ConfigurationController$Definition$Exec.$metadata$getServerBaseSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerEMailSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerSmsSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerMessagingPlatformsSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerIAMSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerLdapSettings(),$ConfigurationController$Definition$Exec.$metadata$isSmtpConfigured(),$ConfigurationController$Definition$Exec.$metadata$isAiAssistantConfigured(),$ConfigurationController$Definition$Exec.$metadata$getAiModels(),$ConfigurationController$Definition$Exec.$metadata$getServerAiAssistantSettings(),$ConfigurationController$Definition$Exec.$metadata$getAllSettings(),$ConfigurationController$Definition$Exec.$metadata$getSettingsByNames(),$ConfigurationController$Definition$Exec.$metadata$getTools(),$ConfigurationController$Definition$Exec.$metadata$getTaskTypes(),$ConfigurationController$Definition$Exec.$metadata$getTaskTypeReadme(),$ConfigurationController$Definition$Exec.$metadata$getServerMessageProxySettings(),$ConfigurationController$Definition$Exec.$metadata$setServerMessageProxySettings(),$ConfigurationController$Definition$Exec.$metadata$getConfiguredChannels(),$ConfigurationController$Definition$Exec.$metadata$setSetting(),$ConfigurationController$Definition$Exec.$metadata$setServerBaseSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerEMailSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerSmsSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerMessagingPlatformsSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerIAMSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerAiAssistantSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerLdapSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerSettingModel()};

  private final boolean $interceptable;

  $ConfigurationController$Definition$Exec() {
    super($METHODS_REFERENCES);
    this.$interceptable = false;
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference $metadata$getBuildVersion() {
    return new AbstractExecutableMethodsDefinition$MethodReference(ConfigurationController.class,
      new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-build-version"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated",Map.of(),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.aop.Around",Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value", new AnnotationValue[]{
              new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of(
                "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                "kind", "AROUND",
                "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }),
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.context.annotation.Type",Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-build-version"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-build-version")
          ),
          Map.of(
            "io.micronaut.aop.Around",Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value", new AnnotationValue[]{
              new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of(
                "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                "kind", "AROUND",
                "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }),
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.context.annotation.Type",Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-build-version"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-build-version")
          ),
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-build-version"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated",Map.of(),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.aop.Around",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.context.annotation.Type",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.Internal",List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")
          ), false, false)
      }),
      "getBuildVersion",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.of(Object.class,"B")}),new Argument[]{
        Argument.of(String.class,"sessionId",new DefaultAnnotationMetadata(
          Map.of(
            "io.micronaut.http.annotation.QueryValue",Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement",Map.of(),
            "jakarta.annotation.Nonnull",Map.of(),
            "jakarta.validation.constraints.NotBlank$List",Map.of("value", new AnnotationValue[] {
               new AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            })
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.core.bind.annotation.Bindable",Map.of(),
            "jakarta.validation.Constraint",Map.of("validatedBy", new KClass[0])
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.core.bind.annotation.Bindable",Map.of(),
            "jakarta.validation.Constraint",Map.of("validatedBy", new KClass[0])
          ),
          Map.of(
            "io.micronaut.http.annotation.QueryValue",Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement",Map.of(),
            "jakarta.annotation.Nonnull",Map.of(),
            "jakarta.validation.constraints.NotBlank$List",Map.of("value", new AnnotationValue[] {
               new AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            })
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue"),
            "jakarta.validation.Constraint",List.of("jakarta.validation.constraints.NotBlank")
          ), false, false), null)
    }, false, false);
  }

  static AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(io.micronaut.validation.ValidatingInterceptor.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_1() {
    try {
      return new AnnotationClassValue(io.micronaut.validation.Validated.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.Validated");
    }
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference $metadata$getEdition() {
    return new AbstractExecutableMethodsDefinition$MethodReference(ConfigurationController.class,
      new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-edition"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-edition"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-edition")
          ),
          Map.of(
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-edition"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-edition")
          ),
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-edition"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")
          ), false, false)
      }),
      "getEdition",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.of(Object.class,"B")}),null,false,false);
  }

  private static final AbstractExecutableMethodsDefinition$MethodReference $metadata$getLicense() {
    return new AbstractExecutableMethodsDefinition$MethodReference(ConfigurationController.class,
      new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
        new DefaultAnnotationMetadata(
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-license"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated",Map.of(),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.aop.Around",Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value", new AnnotationValue[]{
              new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of(
                "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                "kind", "AROUND",
                "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }),
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.context.annotation.Type",Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-license"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-license")
          ),
          Map.of(
            "io.micronaut.aop.Around",Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value", new AnnotationValue[]{
              new AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of(
                "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                "kind", "AROUND",
                "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }),
            "io.micronaut.context.annotation.Executable",Map.of(),
            "io.micronaut.context.annotation.Type",Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint",Map.of(),
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/get-license"),
            "io.micronaut.http.annotation.UriMapping",Map.of("value", "/get-license")
          ),
          Map.of(
            "io.micronaut.http.annotation.Get",Map.of("value", "/get-license"),
            "io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated",Map.of(),
            "jakarta.annotation.Nonnull",Map.of()
          ),
          Map.of(
            "io.micronaut.aop.Around",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.context.annotation.Type",List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.Internal",List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")
          ), false, false)
      }),
      "getLicense",Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{Argument.of(Object.class,"B")}),new Argument[]{
        Argument.of(String.class,"sessionId",new DefaultAnnotationMetadata(
          Map.of(
            "io.micronaut.http.annotation.QueryValue",Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement",Map.of(),
            "jakarta.annotation.Nonnull",Map.of(),
            "jakarta.validation.constraints.NotBlank$List",Map.of("value", new AnnotationValue[] {
               new AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            })
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.core.bind.annotation.Bindable",Map.of(),
            "jakarta.validation.Constraint",Map.of("validatedBy", new KClass[0])
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",Map.of(),
            "io.micronaut.core.bind.annotation.Bindable",Map.of(),
            "jakarta.validation.Constraint",Map.of("validatedBy", new KClass[0])
          ),
          Map.of(
            "io.micronaut.http.annotation.QueryValue",Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement",Map.of(),
            "jakarta.annotation.Nonnull",Map.of(),
            "jakarta.validation.constraints.NotBlank$List",Map.of("value", new AnnotationValue[] {
               new AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            })
          ),
          Map.of(
            "io.micronaut.core.annotation.Internal",List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue"),
            "jakarta.validation.Constraint",List.of("jakarta.validation.constraints.NotBlank")
          ), false, false), null)
    }, false, false);
  }

}
