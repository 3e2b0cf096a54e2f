package com.tornerel.controllers;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Definition for {@link com.tornerel.controllers.RootController}.
 *
 */
@io.micronaut.core.annotation.Generated
final class $RootController$Definition$Exec extends AbstractExecutableMethodsDefinition {

    private static final MethodReference[] $METHODS_REFERENCES = { $root1() };

    private static final MethodReference $root1() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                RootController.class,
                new AnnotationMetadataHierarchy(new AnnotationMetadata[]{$RootController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/"),"io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"text/html"}),"jakarta.annotation.Nonnull",Map.of()),
                        Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),
                        Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),
                        Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/"),"io.micronaut.http.annotation.Produces",Map.of("value", new String[]{"text/html"}),"jakarta.annotation.Nonnull",Map.of()),
                        Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),
                        false,
                        false
)}),"root",
                        Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse", null, new Argument[]{Argument.of(java.lang.String.class,"B")}),
                        null,
                        false,
        false);
    }

    /**
     * Default constructor.
     */
    @SuppressWarnings("unchecked")
    public $RootController$Definition$Exec() {
        super($METHODS_REFERENCES);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
        switch(methodIndex) {
            case 0: return ((RootController)target).root();
        }
        throw unknownDispatchAtIndexException(methodIndex);
    }

    @Override
    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch(methodIndex) {
            case 0: return ReflectionUtils.getRequiredMethod(RootController.class, "root");
        }
        throw unknownDispatchAtIndexException(methodIndex);
    }

}
