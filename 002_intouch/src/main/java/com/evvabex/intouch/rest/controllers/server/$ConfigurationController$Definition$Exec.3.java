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
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Dispatches calls to the executable methods of the configuration controller.
 */
@Generated
final class $ConfigurationController$Definition$Exec extends AbstractExecutableMethodsDefinition {

    private final boolean $interceptable;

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
}
