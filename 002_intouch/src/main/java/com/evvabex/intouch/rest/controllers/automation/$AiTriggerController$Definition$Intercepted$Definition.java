package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.rest.services.automation.AiTriggerService;

import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.context.AbstractInitializableBeanDefinition$MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition$MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition$PrecalculatedInfo;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationMetadataProvider;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.TypeVariableResolver;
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
import io.micronaut.inject.AdvisedBeanType;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ProxyBeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.qualifiers.Qualifiers;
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
public class $AiTriggerController$Definition$Intercepted$Definition extends $AiTriggerController$Definition implements AdvisedBeanType<AiTriggerController>, ProxyBeanDefinition<AiTriggerController> {
   public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/aitrigger"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptor()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidated()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingleton()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{loadValidatingInterceptor()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/aitrigger")), Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptor()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidated()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingleton()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{loadValidatingInterceptor()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/aitrigger")), Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/aitrigger"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller")), true, false);
   private static Throwable failure;
   private static AbstractInitializableBeanDefinition$MethodOrFieldReference constructor;
   private static final AbstractInitializableBeanDefinition$PrecalculatedInfo info;

   public $AiTriggerController$Definition$Intercepted$Definition() {
      super($AiTriggerController$Definition$Intercepted.class, constructor);
   }

   public Class getInterceptedType() {
      return AiTriggerController.class;
   }

   @Override
   public BeanDefinition load() {
      return new $AiTriggerController$Definition$Intercepted$Definition();
   }

   @Override
   public boolean isProxiedBean() {
      return false;
   }

   public boolean isProxyTarget() {
      return false;
   }

   @Override
   public boolean isEnabled(BeanContext context) {
      return true;
   }

   @Override
   public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
      return true;
   }

   @Override
   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
      return (($AiTriggerController$Definition$Intercepted)(($AiTriggerController$Definition)this).inject(resolutionContext, beanContext, new $AiTriggerController$Definition$Intercepted((AiTriggerService)super.getBeanForConstructorArgument(resolutionContext, beanContext, 0, (Argument)null), resolutionContext, beanContext, (Qualifier)super.getBeanForConstructorArgument(resolutionContext, beanContext, 3, (Argument)null), (List)super.getBeanRegistrationsForConstructorArgument(resolutionContext, beanContext, 4, ((TypeVariableResolver)((TypeVariableResolver)((AbstractInitializableBeanDefinition$MethodReference)constructor).arguments[4]).getTypeParameters()[0]).getTypeParameters()[0], Qualifiers.byInterceptorBinding(((AnnotationMetadataProvider)((AbstractInitializableBeanDefinition$MethodReference)constructor).arguments[4]).getAnnotationMetadata())), (InterceptorRegistry)super.getBeanForConstructorArgument(resolutionContext, beanContext, 5, (Argument)null))));
   }

   public Class getTargetDefinitionType() {
      return $AiTriggerController$Definition.class;
   }

   public Class getTargetType() {
      return AiTriggerController.class;
   }

   static AnnotationClassValue loadValidatingInterceptor() {
      try {
         return new AnnotationClassValue(ValidatingInterceptor.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
      }
   }

   static AnnotationClassValue loadValidated() {
      try {
         return new AnnotationClassValue(Validated.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.Validated");
      }
   }

   static AnnotationClassValue loadSingleton() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static AnnotationClassValue loadController() {
      try {
         return new AnnotationClassValue(Controller.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
      }
   }

   static AnnotationClassValue loadInterceptorBindingDefinitions() {
      try {
         return new AnnotationClassValue(InterceptorBindingDefinitions.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
      }
   }

   static AnnotationClassValue loadUriMapping() {
      try {
         return new AnnotationClassValue(UriMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
      }
   }

   static AnnotationClassValue loadPost() {
      try {
         return new AnnotationClassValue(Post.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Post");
      }
   }

   static AnnotationClassValue loadProduces() {
      try {
         return new AnnotationClassValue(Produces.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
      }
   }

   static AnnotationClassValue loadHttpMethodMapping() {
      try {
         return new AnnotationClassValue(HttpMethodMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
      }
   }

   static AnnotationClassValue loadEntryPoint() {
      try {
         return new AnnotationClassValue(EntryPoint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
      }
   }

   static AnnotationClassValue loadQueryValue() {
      try {
         return new AnnotationClassValue(QueryValue.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
      }
   }

   static AnnotationClassValue loadNotBlank() {
      try {
         return new AnnotationClassValue(NotBlank.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.constraints.NotBlank");
      }
   }

   static AnnotationClassValue loadConstraint() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue loadMin() {
      try {
         return new AnnotationClassValue(Min.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.constraints.Min");
      }
   }

   static AnnotationClassValue loadDelete() {
      try {
         return new AnnotationClassValue(Delete.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
      }
   }

   static AnnotationClassValue loadGet() {
      try {
         return new AnnotationClassValue(Get.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Get");
      }
   }

   static AnnotationClassValue loadConsumes() {
      try {
         return new AnnotationClassValue(Consumes.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
      }
   }

   static AnnotationClassValue loadBody() {
      try {
         return new AnnotationClassValue(Body.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Body");
      }
   }

   static AnnotationClassValue loadPut() {
      try {
         return new AnnotationClassValue(Put.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Put");
      }
   }

   static {
      try {
         constructor = new AbstractInitializableBeanDefinition$MethodReference($AiTriggerController$Definition$Intercepted.class, "<init>", new Argument[]{Argument.of(AiTriggerService.class, "service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(BeanResolutionContext.class, "$beanResolutionContext"), Argument.of(BeanContext.class, "$beanContext"), Argument.of(Qualifier.class, "$qualifier", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), false, false), null), Argument.of(List.class, "$interceptors", new DefaultAnnotationMetadata(Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptor()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidated()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{loadValidatingInterceptor()}, "kind", "AROUND", "value", new AnnotationClassValue[]{loadValidated()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false), new Argument[]{Argument.of(BeanRegistration.class, "E", null, new Argument[]{Argument.of(Interceptor.class, "T")})}), Argument.of(InterceptorRegistry.class, "$interceptorRegistry")}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), false, false));
         failure = null;
      } catch (Throwable e) {
         failure = e;
         constructor = null;
      }

      info = new AbstractInitializableBeanDefinition$PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);

      DefaultAnnotationMetadata.registerAnnotationDefaults(loadValidated(), Map.of("groups", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadController(), Map.of("consumes", new String[]{"application/json"}, "produces", new String[]{"application/json"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationType(loadInterceptorBindingDefinitions());
      DefaultAnnotationMetadata.registerAnnotationType(loadUriMapping());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadPost(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadProduces(), Map.of("single", false, "value", new String[]{"application/json"}));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadHttpMethodMapping(), Map.of("uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationType(loadEntryPoint());
      DefaultAnnotationMetadata.registerAnnotationType(loadQueryValue());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadNotBlank(), Map.of("groups", new KClass[0], "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationType(loadConstraint());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadMin(), Map.of("groups", new KClass[0], "message", "{jakarta.validation.constraints.Min.message}", "payload", new KClass[0]));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadDelete(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadGet(), Map.of("consumes", new String[0], "headRoute", true, "processes", new String[0], "produces", new String[0], "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadConsumes(), Map.of("single", false));
      DefaultAnnotationMetadata.registerAnnotationType(loadBody());
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadPut(), Map.of("consumes", new String[0], "processes", new String[0], "produces", new String[0], "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
      DefaultAnnotationMetadata.registerRepeatableAnnotations(Map.of("io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags", "jakarta.validation.constraints.Min", "jakarta.validation.constraints.Min$List", "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"));
   }
}
