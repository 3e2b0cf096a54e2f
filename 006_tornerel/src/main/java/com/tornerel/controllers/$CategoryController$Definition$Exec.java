package com.tornerel.controllers;

import com.tornerel.models.Category;
import com.tornerel.models.DTICategory;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@Generated
final class $CategoryController$Definition$Exec extends AbstractExecutableMethodsDefinition {
    private static final AbstractExecutableMethodsDefinition.MethodReference[] $METHODS_REFERENCES;
    private static final AbstractExecutableMethodsDefinition.MethodReference metadata$$listCategories$0() {
        return new AbstractExecutableMethodsDefinition.MethodReference(CategoryController.class, new AnnotationMetadataHierarchy(
                new AnnotationMetadata[]{$CategoryController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list") ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/list"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/list") ),
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/list") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get") ,
                                "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get") ), false, false )}),
                "listCategories",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
                        Argument.of(List.class, "B", null, Argument.of(Category.class, "E"))),
                null, false, false);
    }
    private static final AbstractExecutableMethodsDefinition.MethodReference metadata$$getCategory$1() {
        return new AbstractExecutableMethodsDefinition.MethodReference(CategoryController.class, new AnnotationMetadataHierarchy(
                new AnnotationMetadata[]{$CategoryController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/{id}") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/{id}"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/{id}") ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/{id}"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/{id}") ),
                        Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/{id}") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get") ,
                                "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get") ), false, false )}),
                "getCategory",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
                        Argument.ofTypeVariable(Object.class, "B")),
                new Argument[]{Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                        Map.of() ,
                        Map.of() ,
                        Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                        Map.of() ,
                        false, false ) , null)}, false, false);
    }
    private static final AbstractExecutableMethodsDefinition.MethodReference metadata$$createCategory$2() {
        return new AbstractExecutableMethodsDefinition.MethodReference(CategoryController.class, new AnnotationMetadataHierarchy(
                new AnnotationMetadata[]{$CategoryController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/") ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/") ),
                        Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post") ,
                                "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post") ), false, false )}),
                "createCategory",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
                        Argument.of(String.class, "B")),
                new Argument[]{Argument.of(DTICategory.class, "dti", new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Body", Map.of() ,
                                "jakarta.annotation.Nonnull", Map.of() ) , Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                        Map.of("io.micronaut.http.annotation.Body", Map.of() ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body") ),
                        false, false ) , null)}, false, false);
    }
    private static final AbstractExecutableMethodsDefinition.MethodReference metadata$$updateCategory$3() {
        return new AbstractExecutableMethodsDefinition.MethodReference(CategoryController.class, new AnnotationMetadataHierarchy(
                new AnnotationMetadata[]{$CategoryController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Put", Map.of("value", "/") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/") ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/") ),
                        Map.of("io.micronaut.http.annotation.Put", Map.of("value", "/") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Put") ,
                                "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Put") ), false, false )}),
                "updateCategory",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
                        Argument.of(String.class, "B")),
                new Argument[]{Argument.of(DTICategory.class, "dti", new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Body", Map.of() ,
                                "jakarta.annotation.Nonnull", Map.of() ) , Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                        Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()),
                        Map.of("io.micronaut.http.annotation.Body", Map.of() ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body") ), false,
                        false ) , null)}, false, false);
    }
    private static final AbstractExecutableMethodsDefinition.MethodReference metadata$$deleteCategory$4() {
        return new AbstractExecutableMethodsDefinition.MethodReference(CategoryController.class, new AnnotationMetadataHierarchy(
                new AnnotationMetadata[]{$CategoryController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(
                        Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/{id}") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/{id}"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/{id}") ),
                        Map.of("io.micronaut.context.annotation.Executable", Map.of() ,
                                "io.micronaut.core.annotation.EntryPoint", Map.of() ,
                                "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/{id}"),
                                "io.micronaut.http.annotation.UriMapping", Map.of("value", "/{id}") ),
                        Map.of("io.micronaut.http.annotation.Delete", Map.of("value", "/{id}") ,
                                "jakarta.annotation.Nonnull", Map.of() ),
                        Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping") ,
                                "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Delete") ,
                                "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Delete") ), false, false )}),
                "deleteCategory",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null,
                        Argument.of(String.class, "B")),
                new Argument[]{Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                        Map.of() ,
                        Map.of() ,
                        Map.of("jakarta.annotation.Nonnull", Map.of()) ,
                        Map.of() ,
                        false, false ) , null)}, false, false);
    }
    static {
        $METHODS_REFERENCES = new AbstractExecutableMethodsDefinition.MethodReference[]{
                $CategoryController$Definition$Exec.metadata$$listCategories$0(),
                $CategoryController$Definition$Exec.metadata$$getCategory$1(),
                $CategoryController$Definition$Exec.metadata$$createCategory$2(),
                $CategoryController$Definition$Exec.metadata$$updateCategory$3(),
                $CategoryController$Definition$Exec.metadata$$deleteCategory$4()};
    }
    public $CategoryController$Definition$Exec() {
        super($METHODS_REFERENCES);
    }

    @Override
    protected final Object dispatch(int index, Object target, Object[] args) {
        switch (index) {
            case 0:
                return ((CategoryController)target).listCategories();
            case 1:
                return ((CategoryController)target).getCategory(((Number)args[0]).intValue());
            case 2:
                return ((CategoryController)target).createCategory((DTICategory)args[0]);
            case 3:
                return ((CategoryController)target).updateCategory((DTICategory)args[0]);
            case 4:
                return ((CategoryController)target).deleteCategory(((Number)args[0]).intValue());
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(CategoryController.class, "listCategories", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 1:
                return ReflectionUtils.getRequiredMethod(CategoryController.class, "getCategory", int.class);
            case 2:
                return ReflectionUtils.getRequiredMethod(CategoryController.class, "createCategory", DTICategory.class);
            case 3:
                return ReflectionUtils.getRequiredMethod(CategoryController.class, "updateCategory", DTICategory.class);
            case 4:
                return ReflectionUtils.getRequiredMethod(CategoryController.class, "deleteCategory", int.class);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }
}
