package com.tornerel.controllers;

import com.tornerel.repository.VaultConfigRepository;
import com.tornerel.security.SessionManager;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.CookieValue;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.HttpMethodMapping;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.UriMapping;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Class definition for com.tornerel.controllers.AuthController.
 *
 */
@Generated(service="io.micronaut.inject.BeanDefinitionReference")
public class $AuthController$Definition extends AbstractInitializableBeanDefinitionAndReference {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "/api/auth") ,
                    "jakarta.inject.Singleton", Map.of() ),
            Map.of("io.micronaut.context.annotation.Bean", Map.of() ,
                    "io.micronaut.context.annotation.DefaultScope", Map.of("value",
                    $AuthController$Definition.$micronaut_load_class_value_0()) ,
                    "io.micronaut.http.annotation.UriMapping", Map.of("value", "/api/auth") ),
            Map.of("io.micronaut.context.annotation.Bean", Map.of() ,
                    "io.micronaut.context.annotation.DefaultScope", Map.of("value",
                    $AuthController$Definition.$micronaut_load_class_value_0()) ,
                    "io.micronaut.http.annotation.UriMapping", Map.of("value", "/api/auth") ),
            Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "/api/auth") ,
                    "jakarta.inject.Singleton", Map.of() ),
            Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller") ,
                    "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller") ,
                    "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller") ), false, false );
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;
    private static final $AuthController$Definition$Exec $EXECUTOR$METHODS;
    private static final PrecalculatedInfo $INJECTION_INFO;
    private static final Throwable $FAILURE;
    static {
        Throwable $currentFailure = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference $currentConstructor = null;
        $AuthController$Definition$Exec $currentExec = null;
        try {
            $currentConstructor =
                    new MethodReference(AuthController.class, "<init>", new Argument[]{
                            Argument.of(VaultConfigRepository.class, "configRepo", new DefaultAnnotationMetadata(
                                    Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                                    Map.of() ,
                                    Map.of() ,
                                    Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                                    Map.of() ,
                                    false, false ) , null),
                            Argument.of(SessionManager.class, "sessionManager", new DefaultAnnotationMetadata(
                                    Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                                    Map.of() ,
                                    Map.of() ,
                                    Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                                    Map.of() ,
                                    false, false ) , null)
                    }, new DefaultAnnotationMetadata(
                            Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                            Map.of() ,
                            Map.of() ,
                            Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                            Map.of() ,
                            false, false ) );
            $currentExec = (new $AuthController$Definition$Exec());
        } catch (Throwable e) {
            $currentFailure = e;
            $currentConstructor = null;
            $currentExec = null;
        }
        $CONSTRUCTOR = $currentConstructor;
        $EXECUTOR$METHODS = $currentExec;
        $FAILURE = $currentFailure;
        $INJECTION_INFO = new PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false );
        DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_1(), Map.of("consumes",
                        new String[]{"application/json"},
                "produces",
                        new String[]{"application/json"},
                "value",
                        "/"));
        DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_2());
        DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_3(), Map.of("consumes", new String[]{},
                "headRoute",
                        true,
                "processes",
                        new String[]{},
                "produces",
                        new String[]{},
                "single",
                        false,
                "uri",
                        "/",
                "uris",
                        new String[]{"/"},
                "value",
                        "/"));
        DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_4(), Map.of("uris",
                        new String[]{"/"},
                "value",
                        "/"));
        DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_5());
        DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_6());
        DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_7(), Map.of("consumes", new String[]{},
                "processes",
                        new String[]{},
                "produces",
                        new String[]{},
                "single",
                        false,
                "uri",
                        "/",
                "uris",
                        new String[]{"/"},
                "value",
                        "/"));
        DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_8());
    }
    @Override
    public Object instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
        AuthController controller = new AuthController((VaultConfigRepository) super.getBeanForConstructorArgument(resolutionContext, beanContext, 0, null), (SessionManager) super.getBeanForConstructorArgument(resolutionContext, beanContext, 1, null));
        return (AuthController) this.inject(resolutionContext, beanContext, controller);
    }

    @Override
    public Object inject(BeanResolutionContext resolutionContext, BeanContext beanContext, Object bean) {
        AuthController controller = (AuthController)bean;
        return super.inject(resolutionContext, beanContext, bean);
    }

    static AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue<>(Singleton.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("jakarta.inject.Singleton");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_1() {
        try {
            return new AnnotationClassValue<>(Controller.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.Controller");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_2() {
        try {
            return new AnnotationClassValue<>(UriMapping.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.UriMapping");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_3() {
        try {
            return new AnnotationClassValue<>(Get.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.Get");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_4() {
        try {
            return new AnnotationClassValue<>(HttpMethodMapping.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.HttpMethodMapping");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_5() {
        try {
            return new AnnotationClassValue<>(EntryPoint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.core.annotation.EntryPoint");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_6() {
        try {
            return new AnnotationClassValue<>(CookieValue.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.CookieValue");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_7() {
        try {
            return new AnnotationClassValue<>(Post.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.Post");
        }
    }

    static AnnotationClassValue $micronaut_load_class_value_8() {
        try {
            return new AnnotationClassValue<>(Body.class);
        } catch (Throwable e) {
            return new AnnotationClassValue<>("io.micronaut.http.annotation.Body");
        }
    }

    public $AuthController$Definition() {
        this(com.tornerel.controllers.AuthController.class, $CONSTRUCTOR);
    }

    protected $AuthController$Definition(Class $type, AbstractInitializableBeanDefinition.MethodOrFieldReference $constructor) {
        super($type, $constructor, $ANNOTATION_METADATA, null, null, null, $EXECUTOR$METHODS, null, $INJECTION_INFO, new Condition[]{}, new Condition[]{}, $FAILURE);
    }

    @Override
    public BeanDefinition load() {
        return new $AuthController$Definition();
    }

    @Override
    public boolean isEnabled(BeanContext beanContext) {
        return true;
    }

    @Override
    public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
        return true;
    }
}
