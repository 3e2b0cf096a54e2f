package com.evvabex.intouch.rest.controllers.server;

import com.evvabex.intouch.rest.services.server.ConfigurationService;

import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.HttpMethodMapping;
import io.micronaut.http.annotation.PathVariable;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.annotation.Put;
import io.micronaut.http.annotation.QueryValue;
import io.micronaut.http.annotation.UriMapping;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.validation.Validated;
import io.micronaut.validation.ValidatingInterceptor;

import jakarta.inject.Singleton;
import jakarta.validation.Constraint;
import jakarta.validation.constraints.NotBlank;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.reflect.KClass;

/** Generated bean definition for {@link ConfigurationController}. */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $ConfigurationController$Definition extends AbstractInitializableBeanDefinitionAndReference<ConfigurationController> {
  public static final AnnotationMetadata $ANNOTATION_METADATA;
  private static Throwable failure;
  private static AbstractInitializableBeanDefinition.MethodOrFieldReference constructor;
  private static $ConfigurationController$Definition$Exec exec;
  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo info;

  public Object instantiate(final BeanResolutionContext resolutionContext,
      final BeanContext context) {
    ConfigurationController controller;
    controller = new ConfigurationController((ConfigurationService)super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    return (ConfigurationController)inject(resolutionContext, context, (Object)controller);
  }

  @Override
  public Object inject(final BeanResolutionContext resolutionContext,
      final BeanContext context,
      final Object bean) {
    ConfigurationController controller;
    controller = (ConfigurationController)bean;
    return super.inject(resolutionContext, context, bean);
  }

  static AnnotationClassValue validatingInterceptorClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(ValidatingInterceptor.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.validation.ValidatingInterceptor");
    }
    return value;
  }

  static AnnotationClassValue validatedClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Validated.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.validation.Validated");
    }
    return value;
  }

  static AnnotationClassValue singletonClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Singleton.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("jakarta.inject.Singleton");
    }
    return value;
  }

  static AnnotationClassValue controllerClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Controller.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Controller");
    }
    return value;
  }

  static AnnotationClassValue interceptorBindingDefinitionsClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(InterceptorBindingDefinitions.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.aop.InterceptorBindingDefinitions");
    }
    return value;
  }

  static AnnotationClassValue uriMappingClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(UriMapping.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.UriMapping");
    }
    return value;
  }

  static AnnotationClassValue getClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Get.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Get");
    }
    return value;
  }

  static AnnotationClassValue producesClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Produces.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Produces");
    }
    return value;
  }

  static AnnotationClassValue httpMethodMappingClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(HttpMethodMapping.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.HttpMethodMapping");
    }
    return value;
  }

  static AnnotationClassValue entryPointClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(EntryPoint.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.core.annotation.EntryPoint");
    }
    return value;
  }

  static AnnotationClassValue queryValueClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(QueryValue.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.QueryValue");
    }
    return value;
  }

  static AnnotationClassValue notBlankClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(NotBlank.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("jakarta.validation.constraints.NotBlank");
    }
    return value;
  }

  static AnnotationClassValue constraintClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Constraint.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("jakarta.validation.Constraint");
    }
    return value;
  }

  static AnnotationClassValue postClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Post.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Post");
    }
    return value;
  }

  static AnnotationClassValue bodyClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Body.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Body");
    }
    return value;
  }

  static AnnotationClassValue pathVariableClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(PathVariable.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.PathVariable");
    }
    return value;
  }

  static AnnotationClassValue putClassValue() {
    AnnotationClassValue value;
    try {
      value = new AnnotationClassValue<>(Put.class);
    } catch (Throwable e) {
      value = new AnnotationClassValue<>("io.micronaut.http.annotation.Put");
    }
    return value;
  }

  public $ConfigurationController$Definition() {
    this(ConfigurationController.class, constructor);
  }

  protected $ConfigurationController$Definition(final Class beanType, final AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, exec, null, info, new Condition[0], new Condition[0], failure);
  }

  public BeanDefinition load() {
    return new $ConfigurationController$Definition();
  }

  public boolean isProxiedBean() {
    return true;
  }

  public boolean isEnabled(final BeanContext context) {
    return true;
  }

  public boolean isEnabled(final BeanContext context,
      final BeanResolutionContext resolutionContext) {
    return true;
  }

  static {
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/configuration"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/configuration")), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{validatingInterceptorClassValue()}, "kind", "AROUND", "value", new AnnotationClassValue[]{validatedClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", singletonClassValue()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{validatingInterceptorClassValue()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/configuration")), Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/configuration"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller")), true, false);

    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(ConfigurationController.class, "<init>", new Argument[]{Argument.of(ConfigurationService.class, "service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), false, false));
      exec = new $ConfigurationController$Definition$Exec();
    } catch (Throwable e) {
      failure = e;
      constructor = null;
      exec = null;
    }

    info = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
    DefaultAnnotationMetadata.registerAnnotationDefaults(validatedClassValue(), Map.of("groups", new KClass[0]));
    DefaultAnnotationMetadata.registerAnnotationDefaults(controllerClassValue(), Map.of("consumes", new String[]{"application/json"}, "produces", new String[]{"application/json"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationType(interceptorBindingDefinitionsClassValue());
    DefaultAnnotationMetadata.registerAnnotationType(uriMappingClassValue());
    DefaultAnnotationMetadata.registerAnnotationDefaults(getClassValue(), Map.of("consumes", new String[0], "headRoute", Boolean.valueOf(true), "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationDefaults(producesClassValue(), Map.of("single", Boolean.valueOf(false), "value", new String[]{"application/json"}));
    DefaultAnnotationMetadata.registerAnnotationDefaults(httpMethodMappingClassValue(), Map.of("uris", new String[]{"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationType(entryPointClassValue());
    DefaultAnnotationMetadata.registerAnnotationType(queryValueClassValue());
    DefaultAnnotationMetadata.registerAnnotationDefaults(notBlankClassValue(), Map.of("groups", new KClass[0], "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[0]));
    DefaultAnnotationMetadata.registerAnnotationType(constraintClassValue());
    DefaultAnnotationMetadata.registerAnnotationDefaults(postClassValue(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationType(bodyClassValue());
    DefaultAnnotationMetadata.registerAnnotationType(pathVariableClassValue());
    DefaultAnnotationMetadata.registerAnnotationDefaults(putClassValue(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerRepeatableAnnotations(Map.of("io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags", "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"));
  }
}
