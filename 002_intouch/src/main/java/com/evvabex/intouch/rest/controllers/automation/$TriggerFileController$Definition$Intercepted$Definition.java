package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.rest.services.automation.TriggerFileService;

import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationMetadataProvider;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.TypeVariableResolver;
import io.micronaut.inject.AdvisedBeanType;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ProxyBeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Builds a definition for {@link $TriggerFileController$Definition$Intercepted}.
 *
 * @see $TriggerFileController$Definition$Intercepted
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $TriggerFileController$Definition$Intercepted$Definition extends $TriggerFileController$Definition implements AdvisedBeanType<TriggerFileController>, ProxyBeanDefinition<TriggerFileController> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        // Declared annotations
        Map.of(
            "io.micronaut.http.annotation.Controller",
            Map.of(
                "value",
                "${rest.root:/api}/triggerfile")
            ,
            "io.micronaut.validation.Validated",
            Map.of()
            ,
            "jakarta.inject.Singleton",
            Map.of())
        ,
        // Declared stereotypes
        Map.of(
            "io.micronaut.aop.Around",
            Map.of()
            ,
            "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of(
                "value",
                new AnnotationValue[]{
                new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.of(
                        "interceptorType",
                        new AnnotationClassValue[]{
                        validatingInterceptorClassValue()}
                        ,
                        "kind",
                        "AROUND",
                        "value",
                        new AnnotationClassValue[]{
                        validatedClassValue()}
                        ),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                    )
                })
            ,
            "io.micronaut.context.annotation.Bean",
            Map.of()
            ,
            "io.micronaut.context.annotation.DefaultScope",
            Map.of(
                "value",
                singletonClassValue())
            ,
            "io.micronaut.context.annotation.Type",
            Map.of(
                "value",
                new AnnotationClassValue[]{
                validatingInterceptorClassValue()}
                )
            ,
            "io.micronaut.core.annotation.Internal",
            Map.of()
            ,
            "io.micronaut.http.annotation.UriMapping",
            Map.of(
                "value",
                "${rest.root:/api}/triggerfile")
            )
        ,
        // All stereotypes
        Map.of(
            "io.micronaut.aop.Around",
            Map.of()
            ,
            "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of(
                "value",
                new AnnotationValue[]{
                new AnnotationValue(
                    "io.micronaut.aop.InterceptorBinding",
                    Map.of(
                        "interceptorType",
                        new AnnotationClassValue[]{
                        validatingInterceptorClassValue()}
                        ,
                        "kind",
                        "AROUND",
                        "value",
                        new AnnotationClassValue[]{
                        validatedClassValue()}
                        ),
                    AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                    )
                })
            ,
            "io.micronaut.context.annotation.Bean",
            Map.of()
            ,
            "io.micronaut.context.annotation.DefaultScope",
            Map.of(
                "value",
                singletonClassValue())
            ,
            "io.micronaut.context.annotation.Type",
            Map.of(
                "value",
                new AnnotationClassValue[]{
                validatingInterceptorClassValue()}
                )
            ,
            "io.micronaut.core.annotation.Internal",
            Map.of()
            ,
            "io.micronaut.http.annotation.UriMapping",
            Map.of(
                "value",
                "${rest.root:/api}/triggerfile")
            )
        ,
        // All annotations
        Map.of(
            "io.micronaut.http.annotation.Controller",
            Map.of(
                "value",
                "${rest.root:/api}/triggerfile")
            ,
            "io.micronaut.validation.Validated",
            Map.of()
            ,
            "jakarta.inject.Singleton",
            Map.of())
        ,
        // Annotations by stereotype
        Map.of(
            "io.micronaut.aop.Around",
            List.of("io.micronaut.validation.Validated")
            ,
            "io.micronaut.aop.InterceptorBindingDefinitions",
            List.of("io.micronaut.validation.Validated")
            ,
            "io.micronaut.context.annotation.Bean",
            List.of(
                "io.micronaut.http.annotation.Controller")
            ,
            "io.micronaut.context.annotation.DefaultScope",
            List.of(
                "io.micronaut.http.annotation.Controller")
            ,
            "io.micronaut.context.annotation.Type",
            List.of("io.micronaut.validation.Validated")
            ,
            "io.micronaut.core.annotation.Internal",
            List.of("io.micronaut.inject.validation.RequiresValidation")
            ,
            "io.micronaut.http.annotation.UriMapping",
            List.of("io.micronaut.http.annotation.Controller"))
            ,
        true, false);

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

  static {
    Throwable failure = null;
    try {
      CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference($TriggerFileController$Definition$Intercepted.class, "<init>", new Argument[]{Argument.of(TriggerFileService.class, "service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of())
          , Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of())
          , Map.of()
          , false, false), null), Argument.of(BeanResolutionContext.class, "$beanResolutionContext"), Argument.of(BeanContext.class, "$beanContext"), Argument.of(Qualifier.class, "$qualifier", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of())
          , Map.of(), Map.of(), Map.of("jakarta.annotation.Nullable", Map.of())
          , Map.of()
          , false, false), null), Argument.of(List.class, "$interceptors", new DefaultAnnotationMetadata(Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}
          , "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}
          ), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}))
          , Map.of(), Map.of()
          , Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}
          , "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}
          ), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}))
          , Map.of()
          , false, false), new Argument[]{Argument.of(BeanRegistration.class, "E", null, new Argument[]{Argument.of(Interceptor.class, "T")})}), Argument.of(InterceptorRegistry.class, "$interceptorRegistry")}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of())
          , Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of())
          , Map.of()
          , false, false));
    } catch (Throwable e) {
      failure = e;
      CONSTRUCTOR = null;
    }
    FAILURE = failure;
  }

  private static final Throwable FAILURE;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false
);

  @Override
  public Object instantiate(BeanResolutionContext $beanResolutionContext, BeanContext $beanContext) {
    return (($TriggerFileController$Definition$Intercepted)(($TriggerFileController$Definition)this).inject($beanResolutionContext, $beanContext, new $TriggerFileController$Definition$Intercepted((TriggerFileService) super.getBeanForConstructorArgument($beanResolutionContext, $beanContext, 0, null), $beanResolutionContext, $beanContext, (Qualifier) super.getBeanForConstructorArgument($beanResolutionContext, $beanContext, 3, null), (List) super.getBeanRegistrationsForConstructorArgument($beanResolutionContext, $beanContext, 4, ((TypeVariableResolver) ((TypeVariableResolver) ((AbstractInitializableBeanDefinition.MethodReference) CONSTRUCTOR).arguments[4]).getTypeParameters()[0]).getTypeParameters()[0], Qualifiers.byInterceptorBinding(((AnnotationMetadataProvider) ((AbstractInitializableBeanDefinition.MethodReference) CONSTRUCTOR).arguments[4]).getAnnotationMetadata())), (InterceptorRegistry) super.getBeanForConstructorArgument($beanResolutionContext, $beanContext, 5, null))));
  }

  @Override
  public Class getTargetDefinitionType() {
    return $TriggerFileController$Definition.class;
  }

  @Override
  public Class getTargetType() {
    return TriggerFileController.class;
  }

  static AnnotationClassValue validatingInterceptorClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.validation.ValidatingInterceptor.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
    }
  }

  static AnnotationClassValue validatedClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.validation.Validated.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.Validated");
    }
  }

  static AnnotationClassValue singletonClassValue() {
    try {
      return new AnnotationClassValue(jakarta.inject.Singleton.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }

  static AnnotationClassValue controllerClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Controller.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
    }
  }

  static AnnotationClassValue interceptorBindingDefinitionsClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.aop.InterceptorBindingDefinitions.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
    }
  }

  static AnnotationClassValue uriMappingClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.UriMapping.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
    }
  }

  static AnnotationClassValue postClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Post.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Post");
    }
  }

  static AnnotationClassValue producesClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Produces.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
    }
  }

  static AnnotationClassValue httpMethodMappingClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.HttpMethodMapping.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
    }
  }

  static AnnotationClassValue entryPointClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.core.annotation.EntryPoint.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
    }
  }

  static AnnotationClassValue queryValueClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.QueryValue.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
    }
  }

  static AnnotationClassValue notBlankClassValue() {
    try {
      return new AnnotationClassValue(jakarta.validation.constraints.NotBlank.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.validation.constraints.NotBlank");
    }
  }

  static AnnotationClassValue constraintClassValue() {
    try {
      return new AnnotationClassValue(jakarta.validation.Constraint.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.validation.Constraint");
    }
  }

  static AnnotationClassValue minClassValue() {
    try {
      return new AnnotationClassValue(jakarta.validation.constraints.Min.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.validation.constraints.Min");
    }
  }

  static AnnotationClassValue deleteClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Delete.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
    }
  }

  static AnnotationClassValue getClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Get.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Get");
    }
  }

  static AnnotationClassValue consumesClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Consumes.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
    }
  }

  static AnnotationClassValue bodyClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Body.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Body");
    }
  }

  static AnnotationClassValue putClassValue() {
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Put.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Put");
    }
  }

  /**
   * Default constructor.
   */
  public $TriggerFileController$Definition$Intercepted$Definition() {
    super($TriggerFileController$Definition$Intercepted.class, CONSTRUCTOR);
  }

  @Override
  public Class getInterceptedType() {
    return TriggerFileController.class;
  }

  @Override
  public BeanDefinition load() {
    return new $TriggerFileController$Definition$Intercepted$Definition();
  }

  @Override
  public boolean isProxiedBean() {
    return false;
  }

  @Override
  public boolean isProxyTarget() {
    return false;
  }

  @Override
  public boolean isEnabled(BeanContext $beanContext) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext $beanContext,
                           BeanResolutionContext $beanResolutionContext) {
    return true;
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(validatedClassValue(), Map.of(
        "groups", new kotlin.reflect.KClass[0]
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(controllerClassValue(), Map.of(
        "consumes", new String[]{"application/json"},
        "produces", new String[]{"application/json"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(interceptorBindingDefinitionsClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(uriMappingClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(postClassValue(), Map.of(
        "consumes", new String[0],
        "processes", new String[0],
        "produces", new String[0],
        "single", false,
        "uri", "/",
        "uris", new String[]{"/"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(producesClassValue(), Map.of(
        "single", false,
        "value", new String[]{"application/json"}
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(httpMethodMappingClassValue(), Map.of(
        "uris", new String[]{"/"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(entryPointClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(queryValueClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(notBlankClassValue(), Map.of(
        "groups", new kotlin.reflect.KClass[0],
        "message", "{jakarta.validation.constraints.NotBlank.message}",
        "payload", new kotlin.reflect.KClass[0]
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(constraintClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(minClassValue(), Map.of(
        "groups", new kotlin.reflect.KClass[0],
        "message", "{jakarta.validation.constraints.Min.message}",
        "payload", new kotlin.reflect.KClass[0]
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(deleteClassValue(), Map.of(
        "consumes", new String[0],
        "processes", new String[0],
        "produces", new String[0],
        "single", false,
        "uri", "/",
        "uris", new String[]{"/"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(getClassValue(), Map.of(
        "consumes", new String[0],
        "headRoute", true,
        "processes", new String[0],
        "produces", new String[0],
        "single", false,
        "uri", "/",
        "uris", new String[]{"/"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(consumesClassValue(), Map.of(
        "single", false
    ));
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationType(bodyClassValue());
  }

  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(putClassValue(), Map.of(
        "consumes", new String[0],
        "processes", new String[0],
        "produces", new String[0],
        "single", false,
        "uri", "/",
        "uris", new String[]{"/"},
        "value", "/"
    ));
  }

  static {
    DefaultAnnotationMetadata.registerRepeatableAnnotations(
        Map.of(
            "io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags",
            "jakarta.validation.constraints.Min", "jakarta.validation.constraints.Min$List",
            "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"
        )
    );
  }
}
