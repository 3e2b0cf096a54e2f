package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.rest.services.automation.AiTriggerService;

import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.context.AbstractInitializableBeanDefinition$MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition$MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition$PrecalculatedInfo;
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
import io.micronaut.http.annotation.Consumes;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Delete;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.HttpMethodMapping;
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
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.reflect.KClass;

@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $AiTriggerController$Definition extends AbstractInitializableBeanDefinitionAndReference<AiTriggerController> {
   public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/aitrigger"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptorClass()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidatedClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{loadValidatingInterceptorClass()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/aitrigger")), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptorClass()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidatedClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClass()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{loadValidatingInterceptorClass()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/aitrigger")), Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/aitrigger"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller")), true, false);
   private static final Throwable $FAILURE;
   private static AbstractInitializableBeanDefinition$MethodOrFieldReference $CONSTRUCTOR;
   private static $AiTriggerController$Definition$Exec $EXECUTABLE_METHODS_IMPL;
   private static final AbstractInitializableBeanDefinition$PrecalculatedInfo $INJECTION_METADATA;

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
      AiTriggerController controller = new AiTriggerController((AiTriggerService)super.getBeanForConstructorArgument(resolutionContext, beanContext, 0, null));
      controller = (AiTriggerController)this.inject(resolutionContext, beanContext, controller);
      return controller;
   }

   @Override
   public Object inject(BeanResolutionContext resolutionContext, BeanContext beanContext, Object bean) {
      AiTriggerController controller = (AiTriggerController)bean;
      return super.inject(resolutionContext, beanContext, bean);
   }

   static AnnotationClassValue loadValidatingInterceptorClass() {
      try {
         return new AnnotationClassValue(ValidatingInterceptor.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
      }
   }

   static AnnotationClassValue loadValidatedClass() {
      try {
         return new AnnotationClassValue(Validated.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.Validated");
      }
   }

   static AnnotationClassValue loadSingletonClass() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static AnnotationClassValue loadControllerClass() {
      try {
         return new AnnotationClassValue(Controller.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
      }
   }

   static AnnotationClassValue loadInterceptorBindingDefinitionsClass() {
      try {
         return new AnnotationClassValue(InterceptorBindingDefinitions.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
      }
   }

   static AnnotationClassValue loadUriMappingClass() {
      try {
         return new AnnotationClassValue(UriMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
      }
   }

   static AnnotationClassValue loadPostClass() {
      try {
         return new AnnotationClassValue(Post.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Post");
      }
   }

   static AnnotationClassValue loadProducesClass() {
      try {
         return new AnnotationClassValue(Produces.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
      }
   }

   static AnnotationClassValue loadHttpMethodMappingClass() {
      try {
         return new AnnotationClassValue(HttpMethodMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
      }
   }

   static AnnotationClassValue loadEntryPointClass() {
      try {
         return new AnnotationClassValue(EntryPoint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
      }
   }

   static AnnotationClassValue loadQueryValueClass() {
      try {
         return new AnnotationClassValue(QueryValue.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
      }
   }

   static AnnotationClassValue loadNotBlankClass() {
      try {
         return new AnnotationClassValue(NotBlank.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.constraints.NotBlank");
      }
   }

   static AnnotationClassValue loadConstraintClass() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue loadMinClass() {
      try {
         return new AnnotationClassValue(Min.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.constraints.Min");
      }
   }

   static AnnotationClassValue loadDeleteClass() {
      try {
         return new AnnotationClassValue(Delete.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
      }
   }

   static AnnotationClassValue loadGetClass() {
      try {
         return new AnnotationClassValue(Get.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Get");
      }
   }

   static AnnotationClassValue loadConsumesClass() {
      try {
         return new AnnotationClassValue(Consumes.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
      }
   }

   static AnnotationClassValue loadBodyClass() {
      try {
         return new AnnotationClassValue(Body.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Body");
      }
   }

   static AnnotationClassValue loadPutClass() {
      try {
         return new AnnotationClassValue(Put.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Put");
      }
   }

   public $AiTriggerController$Definition() {
      this(AiTriggerController.class, $CONSTRUCTOR);
   }

   protected $AiTriggerController$Definition(Class type, AbstractInitializableBeanDefinition$MethodOrFieldReference reference) {
      super(type, reference, $ANNOTATION_METADATA, null, null, null, $EXECUTABLE_METHODS_IMPL, null, $INJECTION_METADATA, new Condition[0], new Condition[0], $FAILURE);
   }

   public BeanDefinition load() {
      return new $AiTriggerController$Definition();
   }

   public boolean isProxiedBean() {
      return true;
   }

   public boolean isEnabled(BeanContext context) {
      return true;
   }

   public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
      return true;
   }

   static {
      // A failure while building the constructor reference is kept and handed to the bean definition
      Throwable failure;
      try {
         $CONSTRUCTOR = new AbstractInitializableBeanDefinition$MethodReference(AiTriggerController.class, "<init>", new Argument[]{Argument.of(AiTriggerService.class, "service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), false, false));
         $EXECUTABLE_METHODS_IMPL = new $AiTriggerController$Definition$Exec();
         failure = null;
      } catch (Throwable e) {
         failure = e;
         $CONSTRUCTOR = null;
         $EXECUTABLE_METHODS_IMPL = null;
      }

      $INJECTION_METADATA = new AbstractInitializableBeanDefinition$PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
      $FAILURE = failure;
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadValidatedClass(), Map.of("groups", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadControllerClass(), Map.of("consumes", new String[]{"application/json"}, "produces", new String[]{"application/json"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationType(loadInterceptorBindingDefinitionsClass());
      DefaultAnnotationMetadata.registerAnnotationType(loadUriMappingClass());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadPostClass(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadProducesClass(), Map.of("single", Boolean.valueOf(false), "value", new String[]{"application/json"}));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadHttpMethodMappingClass(), Map.of("uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationType(loadEntryPointClass());
      DefaultAnnotationMetadata.registerAnnotationType(loadQueryValueClass());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadNotBlankClass(), Map.of("groups", new KClass[0], "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationType(loadConstraintClass());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadMinClass(), Map.of("groups", new KClass[0], "message", "{jakarta.validation.constraints.Min.message}", "payload", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadDeleteClass(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadGetClass(), Map.of("consumes", new String[0], "headRoute", Boolean.valueOf(true), "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadConsumesClass(), Map.of("single", Boolean.valueOf(false)));
      DefaultAnnotationMetadata.registerAnnotationType(loadBodyClass());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadPutClass(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", Boolean.valueOf(false), "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerRepeatableAnnotations(Map.of("io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags", "jakarta.validation.constraints.Min", "jakarta.validation.constraints.Min$List", "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"));
   }
}
