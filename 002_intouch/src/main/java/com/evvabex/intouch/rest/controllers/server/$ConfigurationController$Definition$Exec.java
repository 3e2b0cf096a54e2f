package com.evvabex.intouch.rest.controllers.server;

import com.evvabex.intouch.common.beans.MessageProxyBean;
import com.evvabex.intouch.common.dto.AiAssistantDTO;
import com.evvabex.intouch.common.dto.EMailServerDTO;
import com.evvabex.intouch.common.dto.IAMServerDTO;
import com.evvabex.intouch.common.dto.LdapCredentialDTO;
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO;
import com.evvabex.intouch.common.dto.ServerSettingsDTO;
import com.evvabex.intouch.common.dto.SmsServerDTO;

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
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Dispatches calls to the executable methods of the configuration controller.
 */
@Generated
final class $ConfigurationController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  private static final AbstractExecutableMethodsDefinition.MethodReference[] $METHODS_REFERENCES = {$ConfigurationController$Definition$Exec.$metadata$getBuildVersion(),$ConfigurationController$Definition$Exec.$metadata$getEdition(),$ConfigurationController$Definition$Exec.$metadata$getLicense(),$ConfigurationController$Definition$Exec.$metadata$getLicenseDaysLeft(),$ConfigurationController$Definition$Exec.$metadata$getLicenseExpired(),$ConfigurationController$Definition$Exec.$metadata$getLicenseTag(),$ConfigurationController$Definition$Exec.$metadata$getSettingByName(),$ConfigurationController$Definition$Exec.$metadata$getServerBaseSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerEMailSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerSmsSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerMessagingPlatformsSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerIAMSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerLdapSettings(),$ConfigurationController$Definition$Exec.$metadata$isSmtpConfigured(),$ConfigurationController$Definition$Exec.$metadata$isAiAssistantConfigured(),$ConfigurationController$Definition$Exec.$metadata$getAiModels(),$ConfigurationController$Definition$Exec.$metadata$getServerAiAssistantSettings(),$ConfigurationController$Definition$Exec.$metadata$getAllSettings(),$ConfigurationController$Definition$Exec.$metadata$getSettingsByNames(),$ConfigurationController$Definition$Exec.$metadata$getTools(),$ConfigurationController$Definition$Exec.$metadata$getTaskTypes(),$ConfigurationController$Definition$Exec.$metadata$getTaskTypeReadme(),$ConfigurationController$Definition$Exec.$metadata$getServerMessageProxySettings(),$ConfigurationController$Definition$Exec.$metadata$setServerMessageProxySettings(),$ConfigurationController$Definition$Exec.$metadata$getConfiguredChannels(),$ConfigurationController$Definition$Exec.$metadata$setSetting(),$ConfigurationController$Definition$Exec.$metadata$setServerBaseSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerEMailSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerSmsSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerMessagingPlatformsSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerIAMSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerAiAssistantSettings(),$ConfigurationController$Definition$Exec.$metadata$setServerLdapSettings(),$ConfigurationController$Definition$Exec.$metadata$getServerSettingModel()};

  private final boolean $interceptable;

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getBuildVersion() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getEdition() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getLicense() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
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

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$setServerEMailSettings() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-serveremail-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-serveremail-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-serveremail-settings")), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-serveremail-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-serveremail-settings")), java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-serveremail-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", java.util.List.of("io.micronaut.http.annotation.Put"), "io.micronaut.http.annotation.UriMapping", java.util.List.of("io.micronaut.http.annotation.Put")), false, false)}), "setServerEMailSettings", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{    Argument.of(Object.class, "B")}), new Argument[]{    Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", java.util.List.of("jakarta.validation.constraints.NotBlank")), false, false), null),    Argument.of(EMailServerDTO.class, "eMailServerDTO", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.Body")), false, false), null)}, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$setServerSmsSettings() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-serversms-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-serversms-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-serversms-settings")), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-serversms-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-serversms-settings")), java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-serversms-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", java.util.List.of("io.micronaut.http.annotation.Put"), "io.micronaut.http.annotation.UriMapping", java.util.List.of("io.micronaut.http.annotation.Put")), false, false)}), "setServerSmsSettings", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{    Argument.of(Object.class, "B")}), new Argument[]{    Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", java.util.List.of("jakarta.validation.constraints.NotBlank")), false, false), null),    Argument.of(SmsServerDTO.class, "smsServerDTO", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.Body")), false, false), null)}, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$setServerMessagingPlatformsSettings() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-server-messaging-platforms-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-server-messaging-platforms-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-server-messaging-platforms-settings")), java.util.Map.of("io.micronaut.aop.Around", java.util.Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("io.micronaut.aop.InterceptorBinding", java.util.Map.of("interceptorType", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[]{    $micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    }), "io.micronaut.context.annotation.Executable", java.util.Map.of(), "io.micronaut.context.annotation.Type", java.util.Map.of("value", new AnnotationClassValue[]{    $micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", java.util.Map.of(), "io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", java.util.Map.of("value", "/set-server-messaging-platforms-settings"), "io.micronaut.http.annotation.UriMapping", java.util.Map.of("value", "/set-server-messaging-platforms-settings")), java.util.Map.of("io.micronaut.http.annotation.Produces", java.util.Map.of("value", new String[]{"application/json"}), "io.micronaut.http.annotation.Put", java.util.Map.of("value", "/set-server-messaging-platforms-settings"), "io.micronaut.validation.Validated", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.aop.Around", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", java.util.List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", java.util.List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", java.util.List.of("io.micronaut.http.annotation.Put"), "io.micronaut.http.annotation.UriMapping", java.util.List.of("io.micronaut.http.annotation.Put")), false, false)}), "setServerMessagingPlatformsSettings", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{    Argument.of(Object.class, "B")}), new Argument[]{    Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.Map.of(), "io.micronaut.core.bind.annotation.Bindable", java.util.Map.of(), "jakarta.validation.Constraint", java.util.Map.of("validatedBy", new KClass[0])), java.util.Map.of("io.micronaut.http.annotation.QueryValue", java.util.Map.of(), "io.micronaut.validation.annotation.ValidatedElement", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of(), "jakarta.validation.constraints.NotBlank$List", java.util.Map.of("value", new AnnotationValue[]{    new AnnotationValue("jakarta.validation.constraints.NotBlank", java.util.Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)    })), java.util.Map.of("io.micronaut.core.annotation.Internal", java.util.List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", java.util.List.of("jakarta.validation.constraints.NotBlank")), false, false), null),    Argument.of(MessagingPlatformsDTO.class, "slackServerDTO", new DefaultAnnotationMetadata(java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.Map.of()), java.util.Map.of("io.micronaut.http.annotation.Body", java.util.Map.of(), "jakarta.annotation.Nonnull", java.util.Map.of()), java.util.Map.of("io.micronaut.core.bind.annotation.Bindable", java.util.List.of("io.micronaut.http.annotation.Body")), false, false), null)}, false, false);
  }

    private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerSettingModel() {
        return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{
                    $ConfigurationController$Definition.$ANNOTATION_METADATA,
                    new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/server-setting/model/{name}"),
                        "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
                        "io.micronaut.validation.Validated", Map.of(),
                        "jakarta.annotation.Nonnull", Map.of()
                        ),
                        Map.of("io.micronaut.aop.Around", Map.of(),
                        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{
                            new AnnotationValue("io.micronaut.aop.InterceptorBinding",
                                Map.of(
                                    "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                                    "kind", "AROUND",
                                    "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}
                            )
                            , AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                          )}),
                        "io.micronaut.context.annotation.Executable", Map.of(),
                        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                        "io.micronaut.core.annotation.EntryPoint", Map.of(),
                        "io.micronaut.core.annotation.Internal", Map.of(),
                        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/server-setting/model/{name}"),
                        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/server-setting/model/{name}")
                        ),
                        Map.of("io.micronaut.aop.Around", Map.of(),
                        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{
                            new AnnotationValue("io.micronaut.aop.InterceptorBinding",
                                Map.of(
                                    "interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                                    "kind", "AROUND",
                                    "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}
                            )
                            , AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                          )}),
                        "io.micronaut.context.annotation.Executable", Map.of(),
                        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                        "io.micronaut.core.annotation.EntryPoint", Map.of(),
                        "io.micronaut.core.annotation.Internal", Map.of(),
                        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/server-setting/model/{name}"),
                        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/server-setting/model/{name}")
                        ),
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/server-setting/model/{name}"),
                        "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
                        "io.micronaut.validation.Validated", Map.of(),
                        "jakarta.annotation.Nonnull", Map.of()
                        ),
                        Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
                        "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
                        "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                        "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
                        "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
                        "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
                        "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
                        "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")
                        ), false, false)
                }),
                    "getServerSettingModel",
                    Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
                    new Argument[]{Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
                            Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
                            "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
                            "jakarta.annotation.Nonnull", Map.of(),
                            "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{
                                new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                            })),
                            Map.of("io.micronaut.core.annotation.Internal", Map.of(),
                            "io.micronaut.core.bind.annotation.Bindable", Map.of(),
                            "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])
                            ),
                            Map.of("io.micronaut.core.annotation.Internal", Map.of(),
                            "io.micronaut.core.bind.annotation.Bindable", Map.of(),
                            "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])
                            ), Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
                            "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
                            "jakarta.annotation.Nonnull", Map.of(),
                            "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{
                                new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                            })
                            ), Map.of("io.micronaut.core.annotation.Internal", List.of(
                        "io.micronaut.validation.annotation.ValidatedElement",
                        "io.micronaut.inject.validation.RequiresValidation"),
                    "io.micronaut.core.bind.annotation.Bindable", List.of(
                        "io.micronaut.http.annotation.QueryValue"),
                    "jakarta.validation.Constraint", List.of(
                        "jakarta.validation.constraints.NotBlank")), false, false)
                        , null
                    ),
                    Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                            Map.of("io.micronaut.http.annotation.PathVariable", Map.of(),
                            "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
                            "jakarta.annotation.Nonnull", Map.of(),
                            "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{
                                new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                            })),
                            Map.of("io.micronaut.core.annotation.Internal", Map.of(),
                            "io.micronaut.core.bind.annotation.Bindable", Map.of(),
                            "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])
                            ),
                            Map.of("io.micronaut.core.annotation.Internal", Map.of(),
                            "io.micronaut.core.bind.annotation.Bindable", Map.of(),
                            "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])
                            ), Map.of("io.micronaut.http.annotation.PathVariable", Map.of(),
                            "io.micronaut.validation.annotation.ValidatedElement", Map.of(),
                            "jakarta.annotation.Nonnull", Map.of(),
                            "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[]{
                                new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                            })
                            ), Map.of("io.micronaut.core.annotation.Internal", List.of(
                        "io.micronaut.validation.annotation.ValidatedElement",
                        "io.micronaut.inject.validation.RequiresValidation"),
                    "io.micronaut.core.bind.annotation.Bindable", List.of(
                        "io.micronaut.http.annotation.PathVariable"),
                    "jakarta.validation.Constraint", List.of(
                        "jakarta.validation.constraints.NotBlank")), false, false)
                        , null
                    )
                }, false, false);
    }

    /**
     * Default constructor.
     */
    public $ConfigurationController$Definition$Exec() {
        this(false);
    }

    /**
     * @param isIntercepted Is this method exec interceptable.
     */
    public $ConfigurationController$Definition$Exec(boolean isIntercepted) {
        super($METHODS_REFERENCES);
        this.$interceptable = isIntercepted;
    }

    @Override
    protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
        switch (methodIndex) {
            case 0:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getBuildVersion((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getBuildVersion((java.lang.String) (arguments[0]));
            case 1:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getEdition();
                }
                return ((ConfigurationController) target).getEdition();
            case 2:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getLicense((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getLicense((java.lang.String) (arguments[0]));
            case 3:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getLicenseDaysLeft((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getLicenseDaysLeft((java.lang.String) (arguments[0]));
            case 4:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getLicenseExpired((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getLicenseExpired((java.lang.String) (arguments[0]));
            case 5:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getLicenseTag((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getLicenseTag((java.lang.String) (arguments[0]));
            case 6:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getSettingByName((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
                }
                return ((ConfigurationController) target).getSettingByName((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
            case 7:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerBaseSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerBaseSettings((java.lang.String) (arguments[0]));
            case 8:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerEMailSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerEMailSettings((java.lang.String) (arguments[0]));
            case 9:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerSmsSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerSmsSettings((java.lang.String) (arguments[0]));
            case 10:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerMessagingPlatformsSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerMessagingPlatformsSettings((java.lang.String) (arguments[0]));
            case 11:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerIAMSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerIAMSettings((java.lang.String) (arguments[0]));
            case 12:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerLdapSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerLdapSettings((java.lang.String) (arguments[0]));
            case 13:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$isSmtpConfigured((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).isSmtpConfigured((java.lang.String) (arguments[0]));
            case 14:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$isAiAssistantConfigured((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).isAiAssistantConfigured((java.lang.String) (arguments[0]));
            case 15:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getAiModels();
                }
                return ((ConfigurationController) target).getAiModels();
            case 16:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerAiAssistantSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerAiAssistantSettings((java.lang.String) (arguments[0]));
            case 17:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getAllSettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getAllSettings((java.lang.String) (arguments[0]));
            case 18:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getSettingsByNames((java.lang.String) (arguments[0]),(java.util.List) (arguments[1]));
                }
                return ((ConfigurationController) target).getSettingsByNames((java.lang.String) (arguments[0]),(java.util.List) (arguments[1]));
            case 19:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getTools((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getTools((java.lang.String) (arguments[0]));
            case 20:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getTaskTypes((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getTaskTypes((java.lang.String) (arguments[0]));
            case 21:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getTaskTypeReadme((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
                }
                return ((ConfigurationController) target).getTaskTypeReadme((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
            case 22:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerMessageProxySettings((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getServerMessageProxySettings((java.lang.String) (arguments[0]));
            case 23:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerMessageProxySettings((java.lang.String) (arguments[0]),(MessageProxyBean) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerMessageProxySettings((java.lang.String) (arguments[0]),(MessageProxyBean) (arguments[1]));
            case 24:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getConfiguredChannels((java.lang.String) (arguments[0]));
                }
                return ((ConfigurationController) target).getConfiguredChannels((java.lang.String) (arguments[0]));
            case 25:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setSetting((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]),(java.lang.String) (arguments[2]));
                }
                return ((ConfigurationController) target).setSetting((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]),(java.lang.String) (arguments[2]));
            case 26:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerBaseSettings((java.lang.String) (arguments[0]),(ServerSettingsDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerBaseSettings((java.lang.String) (arguments[0]),(ServerSettingsDTO) (arguments[1]));
            case 27:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerEMailSettings((java.lang.String) (arguments[0]),(EMailServerDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerEMailSettings((java.lang.String) (arguments[0]),(EMailServerDTO) (arguments[1]));
            case 28:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerSmsSettings((java.lang.String) (arguments[0]),(SmsServerDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerSmsSettings((java.lang.String) (arguments[0]),(SmsServerDTO) (arguments[1]));
            case 29:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerMessagingPlatformsSettings((java.lang.String) (arguments[0]),(MessagingPlatformsDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerMessagingPlatformsSettings((java.lang.String) (arguments[0]),(MessagingPlatformsDTO) (arguments[1]));
            case 30:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerIAMSettings((java.lang.String) (arguments[0]),(IAMServerDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerIAMSettings((java.lang.String) (arguments[0]),(IAMServerDTO) (arguments[1]));
            case 31:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerAiAssistantSettings((java.lang.String) (arguments[0]),(AiAssistantDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerAiAssistantSettings((java.lang.String) (arguments[0]),(AiAssistantDTO) (arguments[1]));
            case 32:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$setServerLdapSettings((java.lang.String) (arguments[0]),(LdapCredentialDTO) (arguments[1]));
                }
                return ((ConfigurationController) target).setServerLdapSettings((java.lang.String) (arguments[0]),(LdapCredentialDTO) (arguments[1]));
            case 33:
                if ($interceptable && (target instanceof $ConfigurationController$Definition$Intercepted)) {
                    return (($ConfigurationController$Definition$Intercepted) target).$$access$$getServerSettingModel((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
                }
                return ((ConfigurationController) target).getServerSettingModel((java.lang.String) (arguments[0]),(java.lang.String) (arguments[1]));
        }
        throw unknownDispatchAtIndexException(methodIndex);
    }

/**
 * Resolves the controller methods of ConfigurationController by index and by name, using the
 * helper methods inherited from AbstractExecutableMethodsDefinition.
 */
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getBuildVersion", new Class[] {String.class});
      case 1: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getEdition", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicense", new Class[] {String.class});
      case 3: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseDaysLeft", new Class[] {String.class});
      case 4: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseExpired", new Class[] {String.class});
      case 5: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseTag", new Class[] {String.class});
      case 6: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getSettingByName", new Class[] {String.class, String.class});
      case 7: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerBaseSettings", new Class[] {String.class});
      case 8: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerEMailSettings", new Class[] {String.class});
      case 9: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerSmsSettings", new Class[] {String.class});
      case 10: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerMessagingPlatformsSettings", new Class[] {String.class});
      case 11: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerIAMSettings", new Class[] {String.class});
      case 12: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerLdapSettings", new Class[] {String.class});
      case 13: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "isSmtpConfigured", new Class[] {String.class});
      case 14: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "isAiAssistantConfigured", new Class[] {String.class});
      case 15: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getAiModels", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerAiAssistantSettings", new Class[] {String.class});
      case 17: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getAllSettings", new Class[] {String.class});
      case 18: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getSettingsByNames", new Class[] {String.class, List.class});
      case 19: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTools", new Class[] {String.class});
      case 20: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTaskTypes", new Class[] {String.class});
      case 21: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTaskTypeReadme", new Class[] {String.class, String.class});
      case 22: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerMessageProxySettings", new Class[] {String.class});
      case 23: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerMessageProxySettings", new Class[] {String.class, MessageProxyBean.class});
      case 24: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getConfiguredChannels", new Class[] {String.class});
      case 25: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setSetting", new Class[] {String.class, String.class, String.class});
      case 26: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerBaseSettings", new Class[] {String.class, ServerSettingsDTO.class});
      case 27: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerEMailSettings", new Class[] {String.class, EMailServerDTO.class});
      case 28: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerSmsSettings", new Class[] {String.class, SmsServerDTO.class});
      case 29: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerMessagingPlatformsSettings", new Class[] {String.class, MessagingPlatformsDTO.class});
      case 30: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerIAMSettings", new Class[] {String.class, IAMServerDTO.class});
      case 31: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerAiAssistantSettings", new Class[] {String.class, AiAssistantDTO.class});
      case 32: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerLdapSettings", new Class[] {String.class, LdapCredentialDTO.class});
      case 33: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerSettingModel", new Class[] {String.class, String.class});
      default: throw unknownDispatchAtIndexException(index);
    } 
  }
  
  protected final ExecutableMethod getMethod(String name, Class[] argumentTypes) {
    switch (name.hashCode()) {
      case 161304382:
        if (methodAtIndexMatches(20, name, argumentTypes))
          return getExecutableMethodByIndex(20); 
        break;
      case 1918065827:
        if (methodAtIndexMatches(9, name, argumentTypes))
          return getExecutableMethodByIndex(9); 
        break;
      case -1643168317:
        if (methodAtIndexMatches(12, name, argumentTypes))
          return getExecutableMethodByIndex(12); 
        break;
      case 1396729414:
        if (methodAtIndexMatches(8, name, argumentTypes))
          return getExecutableMethodByIndex(8); 
        break;
      case -199960322:
        if (methodAtIndexMatches(13, name, argumentTypes))
          return getExecutableMethodByIndex(13); 
        break;
      case -1585109574:
        if (methodAtIndexMatches(27, name, argumentTypes))
          return getExecutableMethodByIndex(27); 
        break;
      case 2117239315:
        if (methodAtIndexMatches(30, name, argumentTypes))
          return getExecutableMethodByIndex(30); 
        break;
      case -989331932:
        if (methodAtIndexMatches(29, name, argumentTypes))
          return getExecutableMethodByIndex(29); 
        break;
      case -265407025:
        if (methodAtIndexMatches(23, name, argumentTypes))
          return getExecutableMethodByIndex(23); 
        break;
      case 1989508579:
        if (methodAtIndexMatches(21, name, argumentTypes))
          return getExecutableMethodByIndex(21); 
        break;
      case 340451880:
        if (methodAtIndexMatches(15, name, argumentTypes))
          return getExecutableMethodByIndex(15); 
        break;
      case -609450134:
        if (methodAtIndexMatches(14, name, argumentTypes))
          return getExecutableMethodByIndex(14); 
        break;
      case 664639374:
        if (methodAtIndexMatches(25, name, argumentTypes))
          return getExecutableMethodByIndex(25); 
        break;
      case -583875036:
        if (methodAtIndexMatches(24, name, argumentTypes))
          return getExecutableMethodByIndex(24); 
        break;
      case 968208302:
        if (methodAtIndexMatches(17, name, argumentTypes))
          return getExecutableMethodByIndex(17); 
        break;
      case 1203617803:
        if (methodAtIndexMatches(2, name, argumentTypes))
          return getExecutableMethodByIndex(2); 
        break;
      case 1693313577:
        if (methodAtIndexMatches(3, name, argumentTypes))
          return getExecutableMethodByIndex(3); 
        break;
      case -1079293608:
        if (methodAtIndexMatches(18, name, argumentTypes))
          return getExecutableMethodByIndex(18); 
        break;
      case -13381920:
        if (methodAtIndexMatches(16, name, argumentTypes))
          return getExecutableMethodByIndex(16); 
        break;
      case 714803456:
        if (methodAtIndexMatches(0, name, argumentTypes))
          return getExecutableMethodByIndex(0); 
        break;
      case 1224746836:
        if (methodAtIndexMatches(31, name, argumentTypes))
          return getExecutableMethodByIndex(31); 
        break;
      case -851103352:
        if (methodAtIndexMatches(1, name, argumentTypes))
          return getExecutableMethodByIndex(1); 
        break;
      case 893042639:
        if (methodAtIndexMatches(32, name, argumentTypes))
          return getExecutableMethodByIndex(32); 
        break;
      case -1703901297:
        if (methodAtIndexMatches(5, name, argumentTypes))
          return getExecutableMethodByIndex(5); 
        break;
      case 7307203:
        if (methodAtIndexMatches(22, name, argumentTypes))
          return getExecutableMethodByIndex(22); 
        break;
      case 1966370853:
        if (methodAtIndexMatches(19, name, argumentTypes))
          return getExecutableMethodByIndex(19); 
        break;
      case -220266216:
        if (methodAtIndexMatches(10, name, argumentTypes))
          return getExecutableMethodByIndex(10); 
        break;
      case -1938520174:
        if (methodAtIndexMatches(33, name, argumentTypes))
          return getExecutableMethodByIndex(33); 
        break;
      case 1193062972:
        if (methodAtIndexMatches(6, name, argumentTypes))
          return getExecutableMethodByIndex(6); 
        break;
      case 1307142423:
        if (methodAtIndexMatches(28, name, argumentTypes))
          return getExecutableMethodByIndex(28); 
        break;
      case -137010951:
        if (methodAtIndexMatches(26, name, argumentTypes))
          return getExecutableMethodByIndex(26); 
        break;
      case -1566804577:
        if (methodAtIndexMatches(11, name, argumentTypes))
          return getExecutableMethodByIndex(11); 
        break;
      case 1621745389:
        if (methodAtIndexMatches(7, name, argumentTypes))
          return getExecutableMethodByIndex(7); 
        break;
      case 1730571418:
        if (methodAtIndexMatches(4, name, argumentTypes))
          return getExecutableMethodByIndex(4); 
        break;
      default:
        break;
    } 
    return null;
  }

  // Method references carrying the annotation metadata of the license endpoints.
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getLicenseTag(
      ) {
    return new io.micronaut.context.AbstractExecutableMethodsDefinition.MethodReference(
        ConfigurationController.class, new io.micronaut.inject.annotation.AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-tag"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-tag"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-tag")),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-tag"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-tag")),
            Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-tag"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",List.of("io.micronaut.validation.Validated"),"io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.validation.Validated"),"io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.context.annotation.Type",List.of("io.micronaut.validation.Validated"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.Internal",List.of("io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),
            false,
            false
        )}),
        "getLicenseTag",
        Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
        new Argument[]{Argument.of(String.class, "sessionId", new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue"),"jakarta.validation.Constraint",List.of("jakarta.validation.constraints.NotBlank")),
            false,
            false
        ), null)
        },
        false,
        false
    );
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getLicenseExpired(
      ) {
    return new io.micronaut.context.AbstractExecutableMethodsDefinition.MethodReference(
        ConfigurationController.class, new io.micronaut.inject.annotation.AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-expired"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-expired"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-expired")),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-expired"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-expired")),
            Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-expired"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",List.of("io.micronaut.validation.Validated"),"io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.validation.Validated"),"io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.context.annotation.Type",List.of("io.micronaut.validation.Validated"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.Internal",List.of("io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),
            false,
            false
        )}),
        "getLicenseExpired",
        Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
        new Argument[]{Argument.of(String.class, "sessionId", new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue"),"jakarta.validation.Constraint",List.of("jakarta.validation.constraints.NotBlank")),
            false,
            false
        ), null)
        },
        false,
        false
    );
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getLicenseDaysLeft(
      ) {
    return new io.micronaut.context.AbstractExecutableMethodsDefinition.MethodReference(
        ConfigurationController.class, new io.micronaut.inject.annotation.AnnotationMetadataHierarchy(
            new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA, new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-days-left"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-days-left"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-days-left")),
            Map.of("io.micronaut.aop.Around",Map.of(),"io.micronaut.aop.InterceptorBindingDefinitions",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding",Map.of("interceptorType",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()},"kind","AROUND","value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_1()}),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.context.annotation.Type",Map.of("value",new io.micronaut.core.annotation.AnnotationClassValue[]{$micronaut_load_class_value_0()}),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value","/get-license-days-left"),"io.micronaut.http.annotation.UriMapping",Map.of("value","/get-license-days-left")),
            Map.of("io.micronaut.http.annotation.Get",Map.of("value","/get-license-days-left"),"io.micronaut.http.annotation.Produces",Map.of("value",new String[]{"application/json"}),"io.micronaut.validation.Validated",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
            Map.of("io.micronaut.aop.Around",List.of("io.micronaut.validation.Validated"),"io.micronaut.aop.InterceptorBindingDefinitions",List.of("io.micronaut.validation.Validated"),"io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.context.annotation.Type",List.of("io.micronaut.validation.Validated"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.Internal",List.of("io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),
            false,
            false
        )}),
        "getLicenseDaysLeft",
        Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(Object.class, "B")}),
        new Argument[]{Argument.of(String.class, "sessionId", new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.bind.annotation.Bindable",Map.of(),"jakarta.validation.Constraint",Map.of("validatedBy",new kotlin.reflect.KClass[]{})),
            Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"io.micronaut.validation.annotation.ValidatedElement",Map.of(),"jakarta.annotation.Nonnull",Map.of(),"jakarta.validation.constraints.NotBlank$List",Map.of("value",new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("jakarta.validation.constraints.NotBlank",Map.of(),io.micronaut.inject.annotation.AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),"io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue"),"jakarta.validation.Constraint",List.of("jakarta.validation.constraints.NotBlank")),
            false,
            false
        ), null)
        },
        false,
        false
    );
  }

    private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getSettingByName() {
        return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] {
            $ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-setting-by-name"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-setting-by-name"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-setting-by-name")),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-setting-by-name"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-setting-by-name")),
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-setting-by-name"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
                false,
                false
            )}), "getSettingByName", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}), new Argument[] {Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
                false,
                false
            ), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
                false,
                false
            ), null)}, false, false);
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerBaseSettings() {
        return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] {
            $ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-serverbase-settings"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serverbase-settings"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serverbase-settings")),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serverbase-settings"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serverbase-settings")),
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-serverbase-settings"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
                false,
                false
            )}), "getServerBaseSettings", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}), new Argument[] {Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
                false,
                false
            ), null)}, false, false);
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerEMailSettings() {
        return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[] {
            $ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-serveremail-settings"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serveremail-settings"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serveremail-settings")),
                Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serveremail-settings"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serveremail-settings")),
                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-serveremail-settings"), "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}), "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
                Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
                false,
                false
            )}), "getServerEMailSettings", Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}), new Argument[] {Argument.of(String.class, "sessionId", new DefaultAnnotationMetadata(
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable", Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})),
                Map.of("io.micronaut.http.annotation.QueryValue", Map.of(), "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(), "jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
                Map.of("io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement", "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")),
                false,
                false
            ), null)}, false, false);
    }

// Method-reference builders for the server settings endpoints of the configuration controller.
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerSmsSettings(
      ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,new DefaultAnnotationMetadata(Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-serversms-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serversms-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serversms-settings")
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serversms-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serversms-settings")
      ),Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-serversms-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
        "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
        "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")
      ),false,false)}),"getServerSmsSettings",Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}),new Argument[] {Argument.of(String.class, "sessionId",new DefaultAnnotationMetadata(Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),
					"io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),
					"jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")
				),false,false), null)},false,false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerMessagingPlatformsSettings(
      ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,new DefaultAnnotationMetadata(Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-server-messaging-platforms-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-server-messaging-platforms-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-server-messaging-platforms-settings")
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-server-messaging-platforms-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-server-messaging-platforms-settings")
      ),Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-server-messaging-platforms-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
        "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
        "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")
      ),false,false)}),"getServerMessagingPlatformsSettings",Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}),new Argument[] {Argument.of(String.class, "sessionId",new DefaultAnnotationMetadata(Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),
					"io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),
					"jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")
				),false,false), null)},false,false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerIAMSettings(
      ) {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class, new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,new DefaultAnnotationMetadata(Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-serveriam-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serveriam-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serveriam-settings")
      ),Map.of(
        "io.micronaut.aop.Around", Map.of(),
        "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {
          new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of(
            "interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()},
            "kind", "AROUND",
            "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}
          ),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
        }),
        "io.micronaut.context.annotation.Executable", Map.of(),
        "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}),
        "io.micronaut.core.annotation.EntryPoint", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serveriam-settings"),
        "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serveriam-settings")
      ),Map.of(
        "io.micronaut.http.annotation.Get", Map.of("value", "/get-serveriam-settings"),
        "io.micronaut.http.annotation.Produces", Map.of("value", new String[] {"application/json"}),
        "io.micronaut.validation.Validated", Map.of(),
        "jakarta.annotation.Nonnull", Map.of()
      ),Map.of(
        "io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
        "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
        "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
        "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
        "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")
      ),false,false)}),"getServerIAMSettings",Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, new Argument[] {Argument.of(Object.class, "B")}),new Argument[] {Argument.of(String.class, "sessionId",new DefaultAnnotationMetadata(Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.core.annotation.Internal", Map.of(),
					"io.micronaut.core.bind.annotation.Bindable", Map.of(),
					"jakarta.validation.Constraint", Map.of("validatedBy", new KClass[] {})
				),Map.of(
					"io.micronaut.http.annotation.QueryValue", Map.of(),
					"io.micronaut.validation.annotation.ValidatedElement", Map.of(),
					"jakarta.annotation.Nonnull", Map.of(),
					"jakarta.validation.constraints.NotBlank$List", Map.of("value", new AnnotationValue[] {
						new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
					})
				),Map.of(
					"io.micronaut.core.annotation.Internal", List.of("io.micronaut.validation.annotation.ValidatedElement","io.micronaut.inject.validation.RequiresValidation"),
					"io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.QueryValue"),
					"jakarta.validation.Constraint", List.of("jakarta.validation.constraints.NotBlank")
				),false,false), null)},false,false);
  }

// Method metadata for the configuration controller's endpoints.
  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getServerLdapSettings() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
            new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",
            Map.of("value", "/get-serverldap-settings"), "io.micronaut.http.annotation.Produces",
            Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serverldap-settings"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serverldap-settings")),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/get-serverldap-settings"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/get-serverldap-settings")),
            Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-serverldap-settings"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")), false, false)}),
            "getServerLdapSettings",
            Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
            new Argument[]{Argument.of(Object.class, "B")}),
            new Argument[]{Argument.of(String.class, "sessionId",
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",
            List.of("io.micronaut.validation.annotation.ValidatedElement",
            "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable",
            List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint",
            List.of("jakarta.validation.constraints.NotBlank")), false, false), null)}, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$isSmtpConfigured() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
            new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",
            Map.of("value", "/is-smtp-configured"), "io.micronaut.http.annotation.Produces",
            Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/is-smtp-configured"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/is-smtp-configured")),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/is-smtp-configured"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/is-smtp-configured")),
            Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/is-smtp-configured"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")), false, false)}),
            "isSmtpConfigured",
            Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
            new Argument[]{Argument.of(Object.class, "B")}),
            new Argument[]{Argument.of(String.class, "sessionId",
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",
            List.of("io.micronaut.validation.annotation.ValidatedElement",
            "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable",
            List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint",
            List.of("jakarta.validation.constraints.NotBlank")), false, false), null)}, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$isAiAssistantConfigured() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
            new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",
            Map.of("value", "/is-ai-assistant-configured"), "io.micronaut.http.annotation.Produces",
            Map.of("value", new String[]{"application/json"}), "io.micronaut.validation.Validated", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/is-ai-assistant-configured"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/is-ai-assistant-configured")),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding",
            Map.of("interceptorType", new AnnotationClassValue[]{$micronaut_load_class_value_0()}, "kind", "AROUND",
            "value", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.core.annotation.Internal", Map.of(),
            "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/is-ai-assistant-configured"),
            "io.micronaut.http.annotation.UriMapping", Map.of("value", "/is-ai-assistant-configured")),
            Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/is-ai-assistant-configured"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
            "io.micronaut.validation.Validated", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")), false, false)}),
            "isAiAssistantConfigured",
            Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
            new Argument[]{Argument.of(Object.class, "B")}),
            new Argument[]{Argument.of(String.class, "sessionId",
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.bind.annotation.Bindable",
            Map.of(), "jakarta.validation.Constraint", Map.of("validatedBy", new KClass[0])),
            Map.of("io.micronaut.http.annotation.QueryValue", Map.of(),
            "io.micronaut.validation.annotation.ValidatedElement", Map.of(), "jakarta.annotation.Nonnull", Map.of(),
            "jakarta.validation.constraints.NotBlank$List",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("jakarta.validation.constraints.NotBlank", Map.of(),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.core.annotation.Internal",
            List.of("io.micronaut.validation.annotation.ValidatedElement",
            "io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.core.bind.annotation.Bindable",
            List.of("io.micronaut.http.annotation.QueryValue"), "jakarta.validation.Constraint",
            List.of("jakarta.validation.constraints.NotBlank")), false, false), null)}, false, false);
  }

  private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$getAiModels() {
    return new AbstractExecutableMethodsDefinition.MethodReference(ConfigurationController.class,
            new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$ConfigurationController$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",
            Map.of("value", "/get-ai-models"), "io.micronaut.http.annotation.Produces",
            Map.of("value", new String[]{"application/json"}), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping",
            Map.of("value", "/get-ai-models"), "io.micronaut.http.annotation.UriMapping",
            Map.of("value", "/get-ai-models")),
            Map.of("io.micronaut.context.annotation.Executable", Map.of(),
            "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping",
            Map.of("value", "/get-ai-models"), "io.micronaut.http.annotation.UriMapping",
            Map.of("value", "/get-ai-models")),
            Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/get-ai-models"),
            "io.micronaut.http.annotation.Produces", Map.of("value", new String[]{"application/json"}),
            "jakarta.annotation.Nonnull", Map.of()),
            Map.of("io.micronaut.context.annotation.Executable",
            List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint",
            List.of("io.micronaut.http.annotation.HttpMethodMapping"),
            "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"),
            "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")), false, false)}),
            "getAiModels",
            Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
            new Argument[]{Argument.of(Object.class, "B")}), null, false, false);
  }
}
