package com.tornerel.controllers;

import com.tornerel.repository.CredentialRepository;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Delete;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.HttpMethodMapping;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.Put;
import io.micronaut.http.annotation.QueryValue;
import io.micronaut.http.annotation.UriMapping;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.inject.Singleton;

import java.util.List;
import java.util.Map;

/**
 * Bean definition for {@link com.tornerel.controllers.CredentialController}
 *
 */
@io.micronaut.core.annotation.Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $CredentialController$Definition extends io.micronaut.context.AbstractInitializableBeanDefinitionAndReference {

    public static final AnnotationMetadata $ANNOTATION_METADATA = new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
            Map.of("io.micronaut.http.annotation.Controller",Map.of("value", "/api/credential"),"jakarta.inject.Singleton",Map.of()),
            Map.of("io.micronaut.context.annotation.Bean",Map.of(),"io.micronaut.context.annotation.DefaultScope",Map.of("value", singletonClassValue()),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/api/credential")),
            Map.of("io.micronaut.context.annotation.Bean",Map.of(),"io.micronaut.context.annotation.DefaultScope",Map.of("value", singletonClassValue()),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/api/credential")),
            Map.of("io.micronaut.http.annotation.Controller",Map.of("value", "/api/credential"),"jakarta.inject.Singleton",Map.of()),
            Map.of("io.micronaut.context.annotation.Bean",List.of("io.micronaut.http.annotation.Controller"),"io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.http.annotation.Controller"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Controller")),
            false,
            false
);

    private static Throwable $FAILURE;

    private static MethodOrFieldReference $CONSTRUCTOR;

    private static $CredentialController$Definition$Exec $EXEC;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    static {
        try {
            $CONSTRUCTOR = new io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference(
                    CredentialController.class,
                    "<init>",
                    new io.micronaut.core.type.Argument[]{
                            Argument.of(CredentialRepository.class,"credentialRepo",new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
                            Map.of("jakarta.annotation.Nonnull",Map.of()),
                            Map.of(),
                            Map.of(),
                            Map.of("jakarta.annotation.Nonnull",Map.of()),
                            Map.of(),
                            false,
                            false
                    ), (Argument[]) null)},new io.micronaut.inject.annotation.DefaultAnnotationMetadata(
                    Map.of("jakarta.annotation.Nonnull",Map.of()),
                    Map.of(),
                    Map.of(),
                    Map.of("jakarta.annotation.Nonnull",Map.of()),
                    Map.of(),
                    false,
                    false
            ));
            $EXEC = new $CredentialController$Definition$Exec();
        } catch(Throwable e) {
            $FAILURE = e;
            $CONSTRUCTOR = null;
            $EXEC = null;
        }
        $INFO = new PrecalculatedInfo(
                java.util.Optional.empty(),
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false
        );
        DefaultAnnotationMetadata.registerAnnotationDefaults($controller1(), Map.of("consumes",new String[]{"application/json"},"produces",new String[]{"application/json"},"value","/"));
        DefaultAnnotationMetadata.registerAnnotationType($uriMapping1());
        DefaultAnnotationMetadata.registerAnnotationDefaults($get1(), Map.of("consumes",new String[]{},"headRoute",true,"processes",new String[]{},"produces",new String[]{},"single",false,"uri","/","uris",new String[]{"/"},"value","/"));
        DefaultAnnotationMetadata.registerAnnotationDefaults($httpMethodMapping1(), Map.of("uris",new String[]{"/"},"value","/"));
        DefaultAnnotationMetadata.registerAnnotationType($entryPoint1());
        DefaultAnnotationMetadata.registerAnnotationDefaults($post1(), Map.of("consumes",new String[]{},"processes",new String[]{},"produces",new String[]{},"single",false,"uri","/","uris",new String[]{"/"},"value","/"));
        DefaultAnnotationMetadata.registerAnnotationType($body1());
        DefaultAnnotationMetadata.registerAnnotationDefaults($put1(), Map.of("consumes",new String[]{},"processes",new String[]{},"produces",new String[]{},"single",false,"uri","/","uris",new String[]{"/"}));
        DefaultAnnotationMetadata.registerAnnotationDefaults($delete1(), Map.of("consumes",new String[]{},"processes",new String[]{},"produces",new String[]{},"single",false,"uri","/","uris",new String[]{"/"},"value","/"));
        DefaultAnnotationMetadata.registerAnnotationType($queryValue1());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        final CredentialController $instance = new com.tornerel.controllers.CredentialController(
                (com.tornerel.repository.CredentialRepository) getBeanForConstructorArgument(resolutionContext, context, 0, null));
        return (CredentialController) inject(resolutionContext, context, $instance);
    }

    @Override
    public Object inject(BeanResolutionContext resolutionContext, BeanContext context, Object bean) {
        CredentialController $instance = (CredentialController)bean;
        return super.inject(resolutionContext, context, bean);
    }

    static AnnotationClassValue singletonClassValue() {
        try {
            return new AnnotationClassValue(Singleton.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.inject.Singleton");
        }
    }
    static AnnotationClassValue $controller1() {
        try {
            return new AnnotationClassValue(Controller.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
        }
    }
    static AnnotationClassValue $uriMapping1() {
        try {
            return new AnnotationClassValue(UriMapping.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
        }
    }
    static AnnotationClassValue $get1() {
        try {
            return new AnnotationClassValue(Get.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Get");
        }
    }
    static AnnotationClassValue $httpMethodMapping1() {
        try {
            return new AnnotationClassValue(HttpMethodMapping.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
        }
    }
    static AnnotationClassValue $entryPoint1() {
        try {
            return new AnnotationClassValue(EntryPoint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
        }
    }
    static AnnotationClassValue $post1() {
        try {
            return new AnnotationClassValue(Post.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Post");
        }
    }
    static AnnotationClassValue $body1() {
        try {
            return new AnnotationClassValue(Body.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Body");
        }
    }
    static AnnotationClassValue $put1() {
        try {
            return new AnnotationClassValue(Put.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Put");
        }
    }
    static AnnotationClassValue $delete1() {
        try {
            return new AnnotationClassValue(Delete.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
        }
    }
    static AnnotationClassValue $queryValue1() {
        try {
            return new AnnotationClassValue(QueryValue.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
        }
    }

    /**
     * Default constructor.
     *
     */
    public $CredentialController$Definition() {
        this(CredentialController.class, $CONSTRUCTOR);
    }

    /**
     * Constructor used through reference loading.
     *
     */
    protected $CredentialController$Definition(Class beanType,
            io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, $EXEC, null, $INFO, new io.micronaut.context.condition.Condition[0], new io.micronaut.context.condition.Condition[0], $FAILURE);
    }

    @Override
    public BeanDefinition load() {
        return new $CredentialController$Definition();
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
