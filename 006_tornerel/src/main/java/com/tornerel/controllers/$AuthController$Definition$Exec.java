package com.tornerel.controllers;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.ExecutableMethod;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@Generated
final class $AuthController$Definition$Exec extends AbstractExecutableMethodsDefinition {
    private static final AbstractExecutableMethodsDefinition.MethodReference[] METHOD_REFERENCES;

    private static final AbstractExecutableMethodsDefinition.MethodReference sessionStatusReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/session-status"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/session-status"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/session-status")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/session-status"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/session-status")),
                                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/session-status"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
                                false,
                                false
                        )
                ),
                "sessionStatus",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(Object.class, "V"))),
                new Argument[] {Argument.of(String.class, "sessionToken", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.CookieValue", Map.of("value", "kv_session"), "jakarta.annotation.Nullable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("value", "kv_session")), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("value", "kv_session")), Map.of("io.micronaut.http.annotation.CookieValue", Map.of("value", "kv_session"), "jakarta.annotation.Nullable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.CookieValue")), false, false), null)},
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference loginReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/login"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/login"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/login")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/login"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/login")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/login"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "login",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.ofTypeVariable(Object.class, "B")),
                new Argument[] {Argument.of(LoginRequest.class, "body", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")), false, false), null)},
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference logoutReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/logout"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/logout"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/logout")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/logout"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/logout")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/logout"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "logout",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(String.class, "V"))),
                new Argument[] {Argument.of(String.class, "sessionToken", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.CookieValue", Map.of("value", "kv_session"), "jakarta.annotation.Nullable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("value", "kv_session")), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of("value", "kv_session")), Map.of("io.micronaut.http.annotation.CookieValue", Map.of("value", "kv_session"), "jakarta.annotation.Nullable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.CookieValue")), false, false), null)},
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference statusReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/status"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/status"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/status")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/status"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/status")),
                                Map.of("io.micronaut.http.annotation.Get", Map.of("value", "/status"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Get"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Get")),
                                false,
                                false
                        )
                ),
                "status",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(Object.class, "V"))),
                null,
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference setupReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/setup"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/setup"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/setup")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/setup"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/setup")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/setup"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "setup",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(String.class, "V"))),
                new Argument[] {Argument.of(MasterPasswordRequest.class, "body", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")), false, false), null)},
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference unlockReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/unlock"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/unlock"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/unlock")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/unlock"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/unlock")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/unlock"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "unlock",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(String.class, "V"))),
                new Argument[] {Argument.of(MasterPasswordRequest.class, "body", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")), false, false), null)},
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference lockReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/lock"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/lock"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/lock")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/lock"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/lock")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/lock"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "lock",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(String.class, "V"))),
                null,
                false,
                false
        );
    }

    private static final AbstractExecutableMethodsDefinition.MethodReference changePasswordReference() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
                AuthController.class,
                new AnnotationMetadataHierarchy(
                        $AuthController$Definition.$ANNOTATION_METADATA,
                        new DefaultAnnotationMetadata(
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/change-password"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/change-password"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/change-password")),
                                Map.of("io.micronaut.context.annotation.Executable", Map.of(), "io.micronaut.core.annotation.EntryPoint", Map.of(), "io.micronaut.http.annotation.HttpMethodMapping", Map.of("value", "/change-password"), "io.micronaut.http.annotation.UriMapping", Map.of("value", "/change-password")),
                                Map.of("io.micronaut.http.annotation.Post", Map.of("value", "/change-password"), "jakarta.annotation.Nonnull", Map.of()),
                                Map.of("io.micronaut.context.annotation.Executable", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.core.annotation.EntryPoint", List.of("io.micronaut.http.annotation.HttpMethodMapping"), "io.micronaut.http.annotation.HttpMethodMapping", List.of("io.micronaut.http.annotation.Post"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Post")),
                                false,
                                false
                        )
                ),
                "changePassword",
                Argument.of(HttpResponse.class, "io.micronaut.http.HttpResponse", null, Argument.of(Map.class, "B", null, Argument.of(String.class, "K"), Argument.of(String.class, "V"))),
                new Argument[] {Argument.of(ChangePasswordRequest.class, "body", new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", Map.of()), Map.of("io.micronaut.http.annotation.Body", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("io.micronaut.core.bind.annotation.Bindable", List.of("io.micronaut.http.annotation.Body")), false, false), null)},
                false,
                false
        );
    }

    public $AuthController$Definition$Exec() {
        super(METHOD_REFERENCES);
    }

    @Override
    protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
        switch(methodIndex) {
            case 0:
                return ((AuthController)target).sessionStatus((String)arguments[0]);
            case 1:
                return ((AuthController)target).login((LoginRequest)arguments[0]);
            case 2:
                return ((AuthController)target).logout((String)arguments[0]);
            case 3:
                return ((AuthController)target).status();
            case 4:
                return ((AuthController)target).setup((MasterPasswordRequest)arguments[0]);
            case 5:
                return ((AuthController)target).unlock((MasterPasswordRequest)arguments[0]);
            case 6:
                return ((AuthController)target).lock();
            case 7:
                return ((AuthController)target).changePassword((ChangePasswordRequest)arguments[0]);
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch(methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "sessionStatus", String.class);
            case 1:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "login", LoginRequest.class);
            case 2:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "logout", String.class);
            case 3:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "status", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 4:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "setup", MasterPasswordRequest.class);
            case 5:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "unlock", MasterPasswordRequest.class);
            case 6:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "lock", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(AuthController.class, "changePassword", ChangePasswordRequest.class);
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }

    // Picks the candidate by the name's hash code, then confirms name and argument types.
    private final ExecutableMethod getExecutableMethod(String methodName, Class[] argumentTypes) {
        switch(methodName.hashCode()) {
            case -1097329270:
                if (methodAtIndexMatches(2, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(2);
                }
                break;
            case -892481550:
                if (methodAtIndexMatches(3, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(3);
                }
                break;
            case -840442044:
                if (methodAtIndexMatches(5, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(5);
                }
                break;
            case -142576088:
                if (methodAtIndexMatches(0, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(0);
                }
                break;
            case 3327275:
                if (methodAtIndexMatches(6, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(6);
                }
                break;
            case 103149417:
                if (methodAtIndexMatches(1, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(1);
                }
                break;
            case 109329021:
                if (methodAtIndexMatches(4, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(4);
                }
                break;
            case 931431019:
                if (methodAtIndexMatches(7, methodName, argumentTypes)) {
                    return getExecutableMethodByIndex(7);
                }
                break;
        }
        return null;
    }

    static {
        METHOD_REFERENCES = new AbstractExecutableMethodsDefinition.MethodReference[] {sessionStatusReference(), loginReference(), logoutReference(), statusReference(), setupReference(), unlockReference(), lockReference(), changePasswordReference()};
    }

}
