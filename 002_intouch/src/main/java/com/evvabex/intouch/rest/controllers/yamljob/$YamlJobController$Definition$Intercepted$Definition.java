package com.evvabex.intouch.rest.controllers.yamljob;

import com.evvabex.intouch.rest.services.yamljob.YamlJobService;

import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorBindingDefinitions;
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
import jakarta.validation.constraints.NotBlank;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.reflect.KClass;

@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $YamlJobController$Definition$Intercepted$Definition extends $YamlJobController$Definition implements AdvisedBeanType<YamlJobController>, ProxyBeanDefinition<YamlJobController> {

    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/yaml-job"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new io.micronaut.core.annotation.AnnotationValue[]{
                    new io.micronaut.core.annotation.AnnotationValue(
                            "io.micronaut.aop.InterceptorBinding",
                            Map.of("interceptorType", new AnnotationClassValue[]{
                                            $YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()
                                    }, "kind", "AROUND", "value", new AnnotationClassValue[]{
                                            $YamlJobController$Definition$Intercepted$Definition.validatedClass()
                                    }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", $YamlJobController$Definition$Intercepted$Definition.singletonClass()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{
                    $YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()
            }), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/yaml-job")),
            Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new io.micronaut.core.annotation.AnnotationValue[]{
                    new io.micronaut.core.annotation.AnnotationValue(
                            "io.micronaut.aop.InterceptorBinding",
                            Map.of("interceptorType", new AnnotationClassValue[]{
                                            $YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()
                                    }, "kind", "AROUND", "value", new AnnotationClassValue[]{
                                            $YamlJobController$Definition$Intercepted$Definition.validatedClass()
                                    }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
            }), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", $YamlJobController$Definition$Intercepted$Definition.singletonClass()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[]{
                    $YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()
            }), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/yaml-job")),
            Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/yaml-job"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller")),
            true,
            false
    );

    private static Throwable FAILURE;

    private static AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO;

    static {
        try {
            $YamlJobController$Definition$Intercepted$Definition.CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference
                    (
                            $YamlJobController$Definition$Intercepted.class, "<init>", new Argument[]{Argument.of(YamlJobService.class, "service", new DefaultAnnotationMetadata
                                    (Map.of
                                             ("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null), Argument.of(BeanResolutionContext.class, "$beanResolutionContext"), Argument.of(BeanContext.class, "$beanContext"), Argument.of(Qualifier.class, "$qualifier",
                                    new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nullable", Map.of()), Map.of(), false, false), null), Argument.of
                                    (List.class, "$interceptors", new DefaultAnnotationMetadata(Map.of("io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of("value", new io.micronaut.core.annotation.AnnotationValue[]{
                                            new io.micronaut.core.annotation.AnnotationValue(
                                                    "io.micronaut.aop.InterceptorBinding",
                                                    Map.of("interceptorType", new AnnotationClassValue[]{
                                                            $YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()
                                                    }, "kind", "AROUND", "value", new AnnotationClassValue[]{
                                                            $YamlJobController$Definition$Intercepted$Definition.validatedClass()
                                                    }), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                                    })), Map.of(), Map.of(), Map.of(
                                            "io.micronaut.inject.qualifiers.InterceptorBindingQualifier", Map.of
                                                    ("value", new io.micronaut.core.annotation.AnnotationValue[]{new io.micronaut.core.annotation.AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[]{$YamlJobController$Definition$Intercepted$Definition.validatingInterceptorClass()}, "kind", "AROUND", "value", new AnnotationClassValue[]{$YamlJobController$Definition$Intercepted$Definition.validatedClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false), new Argument[]{Argument.of
                                    (BeanRegistration.class, "E", null, new Argument[]{Argument.of(Interceptor.class, "T")})}), Argument.of(InterceptorRegistry.class, "$interceptorRegistry")}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), false, false)
                    );
        }
        catch (Throwable e) {
            $YamlJobController$Definition$Intercepted$Definition.FAILURE = e;
            $YamlJobController$Definition$Intercepted$Definition.CONSTRUCTOR = null;
        }

        INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);

        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.validatedClass(), Map.of("groups", new KClass[]{}));
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.controllerClass(), Map.of("consumes", new String[]{"application/json"}, "produces", new String[]{"application/json"}, "value", "/"));
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.interceptorBindingDefinitionsClass());
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.uriMappingClass());
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.getClass0(), Map.of("consumes", new String[]{}, "headRoute", true, "processes", new String[]{}, "produces", new String[]{}, "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.producesClass(), Map.of("single", false, "value", new String[]{"application/json"}));
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.httpMethodMappingClass(), Map.of("uris", new String[]{"/"}, "value", "/"));
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.entryPointClass());
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.queryValueClass());
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.notBlankClass(), Map.of("groups", new KClass[]{}, "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[]{}));
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.constraintClass());
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.postClass(), Map.of("consumes", new String[]{}, "processes", new String[]{}, "produces", new String[]{}, "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.consumesClass(), Map.of("single", false));
        DefaultAnnotationMetadata.registerAnnotationType($YamlJobController$Definition$Intercepted$Definition.bodyClass());
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.deleteClass(), Map.of("consumes", new String[]{}, "processes", new String[]{}, "produces", new String[]{}, "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
        DefaultAnnotationMetadata.registerAnnotationDefaults($YamlJobController$Definition$Intercepted$Definition.putClass(), Map.of("consumes", new String[]{}, "processes", new String[]{}, "produces", new String[]{}, "single", false, "uri", "/", "uris", new String[]{"/"}, "value", "/"));
        DefaultAnnotationMetadata.registerRepeatableAnnotations(Map.of("io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags", "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"));
    }

    @Override
    public Object instantiate(BeanResolutionContext context, BeanContext beanContext) {
        return (($YamlJobController$Definition$Intercepted) this.inject(context, beanContext, new $YamlJobController$Definition$Intercepted((YamlJobService) super.getBeanForConstructorArgument(context, beanContext, 0, null), context, beanContext, (Qualifier) super.getBeanForConstructorArgument(context, beanContext, 3, null), (List) super.getBeanRegistrationsForConstructorArgument(context, beanContext, 4, ((TypeVariableResolver) ((TypeVariableResolver) ((AbstractInitializableBeanDefinition.MethodReference) $YamlJobController$Definition$Intercepted$Definition.CONSTRUCTOR).arguments[4]).getTypeParameters()[0]).getTypeParameters()[0], Qualifiers.byInterceptorBinding(((AnnotationMetadataProvider) ((AbstractInitializableBeanDefinition.MethodReference) $YamlJobController$Definition$Intercepted$Definition.CONSTRUCTOR).arguments[4]).getAnnotationMetadata())), (InterceptorRegistry) super.getBeanForConstructorArgument(context, beanContext, 5, null))));
    }

    public Class getTargetDefinitionType() {
        return $YamlJobController$Definition.class;
    }

    public Class getTargetType() {
        return YamlJobController.class;
    }

    static AnnotationClassValue validatingInterceptorClass() {
        try {
            return new AnnotationClassValue<ValidatingInterceptor>(ValidatingInterceptor.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<ValidatingInterceptor>("io.micronaut.validation.ValidatingInterceptor");
        }
    }

    static AnnotationClassValue validatedClass() {
        try {
            return new AnnotationClassValue<Validated>(Validated.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Validated>("io.micronaut.validation.Validated");
        }
    }

    static AnnotationClassValue singletonClass() {
        try {
            return new AnnotationClassValue<Singleton>(Singleton.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Singleton>("jakarta.inject.Singleton");
        }
    }

    static AnnotationClassValue controllerClass() {
        try {
            return new AnnotationClassValue<Controller>(Controller.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Controller>("io.micronaut.http.annotation.Controller");
        }
    }

    static AnnotationClassValue interceptorBindingDefinitionsClass() {
        try {
            return new AnnotationClassValue<InterceptorBindingDefinitions>(InterceptorBindingDefinitions.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<InterceptorBindingDefinitions>("io.micronaut.aop.InterceptorBindingDefinitions");
        }
    }

    static AnnotationClassValue uriMappingClass() {
        try {
            return new AnnotationClassValue<UriMapping>(UriMapping.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<UriMapping>("io.micronaut.http.annotation.UriMapping");
        }
    }

    static AnnotationClassValue getClass0() {
        try {
            return new AnnotationClassValue<Get>(Get.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Get>("io.micronaut.http.annotation.Get");
        }
    }

    static AnnotationClassValue producesClass() {
        try {
            return new AnnotationClassValue<Produces>(Produces.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Produces>("io.micronaut.http.annotation.Produces");
        }
    }

    static AnnotationClassValue httpMethodMappingClass() {
        try {
            return new AnnotationClassValue<HttpMethodMapping>(HttpMethodMapping.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<HttpMethodMapping>("io.micronaut.http.annotation.HttpMethodMapping");
        }
    }

    static AnnotationClassValue entryPointClass() {
        try {
            return new AnnotationClassValue<EntryPoint>(EntryPoint.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<EntryPoint>("io.micronaut.core.annotation.EntryPoint");
        }
    }

    static AnnotationClassValue queryValueClass() {
        try {
            return new AnnotationClassValue<QueryValue>(QueryValue.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<QueryValue>("io.micronaut.http.annotation.QueryValue");
        }
    }

    static AnnotationClassValue notBlankClass() {
        try {
            return new AnnotationClassValue<NotBlank>(NotBlank.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<NotBlank>("jakarta.validation.constraints.NotBlank");
        }
    }

    static AnnotationClassValue constraintClass() {
        try {
            return new AnnotationClassValue<Constraint>(Constraint.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Constraint>("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue postClass() {
        try {
            return new AnnotationClassValue<Post>(Post.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Post>("io.micronaut.http.annotation.Post");
        }
    }

    static AnnotationClassValue consumesClass() {
        try {
            return new AnnotationClassValue<Consumes>(Consumes.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Consumes>("io.micronaut.http.annotation.Consumes");
        }
    }

    static AnnotationClassValue bodyClass() {
        try {
            return new AnnotationClassValue<Body>(Body.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Body>("io.micronaut.http.annotation.Body");
        }
    }

    static AnnotationClassValue deleteClass() {
        try {
            return new AnnotationClassValue<Delete>(Delete.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Delete>("io.micronaut.http.annotation.Delete");
        }
    }

    static AnnotationClassValue putClass() {
        try {
            return new AnnotationClassValue<Put>(Put.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue<Put>("io.micronaut.http.annotation.Put");
        }
    }

    public $YamlJobController$Definition$Intercepted$Definition() {
        super($YamlJobController$Definition$Intercepted.class, $YamlJobController$Definition$Intercepted$Definition.CONSTRUCTOR);
    }

    public Class getInterceptedType() {
        return YamlJobController.class;
    }

    @Override
    public BeanDefinition load() {
        return new $YamlJobController$Definition$Intercepted$Definition();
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
    public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
        return true;
    }
}
