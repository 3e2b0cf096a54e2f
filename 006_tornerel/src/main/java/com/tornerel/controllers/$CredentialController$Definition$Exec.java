package com.tornerel.controllers;

import com.tornerel.models.DTICredential;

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

/**
 * Dispatcher for {@link CredentialController}.
 */
@Generated
final class $CredentialController$Definition$Exec extends AbstractExecutableMethodsDefinition {
	private static final MethodReference[] $METHODS_REFERENCES = {
		$metadata$listCredentials(),
		$metadata$getCredential(),
		$metadata$getPassword(),
		$metadata$createCredential(),
		$metadata$updateCredential(),
		$metadata$deleteCredential(),
		$metadata$deleteCredentials(),
		$metadata$generatePassword(),
		$metadata$reEncrypt()
	};

	private static final MethodReference $metadata$listCredentials() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/list"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/list"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/list")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/list"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/list")),Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/list"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),false,false)), "listCredentials", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), null, false, false);
	}

	private static final MethodReference $metadata$getCredential() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/{id}"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}")),Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/{id}"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),false,false)), "getCredential", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(int.class,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$getPassword() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/{id}/password"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}/password"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}/password")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}/password"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}/password")),Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/{id}/password"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),false,false)), "getPassword", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(int.class,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$createCredential() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Post",Map.of("value", "/"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),Map.of("io.micronaut.http.annotation.Post",Map.of("value", "/"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Post"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Post")),false,false)), "createCredential", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(DTICredential.class,"dti",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.Body")),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$updateCredential() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Put",Map.of("value", "/"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/")),Map.of("io.micronaut.http.annotation.Put",Map.of("value", "/"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Put"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Put")),false,false)), "updateCredential", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(DTICredential.class,"dti",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.Body")),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$deleteCredential() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Delete",Map.of("value", "/{id}"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/{id}"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/{id}")),Map.of("io.micronaut.http.annotation.Delete",Map.of("value", "/{id}"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Delete"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Delete")),false,false)), "deleteCredential", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(int.class,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$deleteCredentials() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Delete",Map.of("value", "/bulk"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/bulk"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/bulk")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/bulk"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/bulk")),Map.of("io.micronaut.http.annotation.Delete",Map.of("value", "/bulk"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Delete"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Delete")),false,false)), "deleteCredentials", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(String.class,"ids",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.http.annotation.QueryValue",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue")),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$generatePassword() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/generate-password"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/generate-password"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/generate-password")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/generate-password"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/generate-password")),Map.of("io.micronaut.http.annotation.Get",Map.of("value", "/generate-password"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Get"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Get")),false,false)), "generatePassword", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.of(Map.class,"B",null,new Argument<?>[] {Argument.of(String.class,"K"),Argument.of(String.class,"V")})}), new Argument<?>[] {Argument.of(int.class,"length",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue",Map.of("defaultValue", "20"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of("defaultValue", "20")),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of("defaultValue", "20")),Map.of("io.micronaut.http.annotation.QueryValue",Map.of("defaultValue", "20"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue")),false,false),null),Argument.of(boolean.class,"symbols",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.QueryValue",Map.of("defaultValue", "true"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of("defaultValue", "true")),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of("defaultValue", "true")),Map.of("io.micronaut.http.annotation.QueryValue",Map.of("defaultValue", "true"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.QueryValue")),false,false),null)}, false, false);
	}

	private static final MethodReference $metadata$reEncrypt() {
		return new MethodReference(CredentialController.class, new AnnotationMetadataHierarchy($CredentialController$Definition.$ANNOTATION_METADATA, new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Post",Map.of("value", "/re-encrypt"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/re-encrypt"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/re-encrypt")),Map.of("io.micronaut.context.annotation.Executable",Map.of(),"io.micronaut.core.annotation.EntryPoint",Map.of(),"io.micronaut.http.annotation.HttpMethodMapping",Map.of("value", "/re-encrypt"),"io.micronaut.http.annotation.UriMapping",Map.of("value", "/re-encrypt")),Map.of("io.micronaut.http.annotation.Post",Map.of("value", "/re-encrypt"),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.context.annotation.Executable",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.core.annotation.EntryPoint",List.of("io.micronaut.http.annotation.HttpMethodMapping"),"io.micronaut.http.annotation.HttpMethodMapping",List.of("io.micronaut.http.annotation.Post"),"io.micronaut.http.annotation.UriMapping",List.of("io.micronaut.http.annotation.Post")),false,false)), "reEncrypt", Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument<?>[] {Argument.ofTypeVariable(Object.class,"B")}), new Argument<?>[] {Argument.of(ReEncryptRequest.class,"body",new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",Map.of()),Map.of("io.micronaut.http.annotation.Body",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("io.micronaut.core.bind.annotation.Bindable",List.of("io.micronaut.http.annotation.Body")),false,false),null)}, false, false);
	}

	/**
	 * Default constructor.
	 */
	public $CredentialController$Definition$Exec() {
		super(
			$METHODS_REFERENCES
		);
	}

	@Override
	@SuppressWarnings("all")
	protected final Object dispatch(int methodIndex, Object target, Object[] arguments) {
		switch (methodIndex) {
		case 0 : return ((CredentialController)target).listCredentials();
		case 1 : return ((CredentialController)target).getCredential(((Number)arguments[0]).intValue());
		case 2 : return ((CredentialController)target).getPassword(((Number)arguments[0]).intValue());
		case 3 : return ((CredentialController)target).createCredential((DTICredential)arguments[0]);
		case 4 : return ((CredentialController)target).updateCredential((DTICredential)arguments[0]);
		case 5 : return ((CredentialController)target).deleteCredential(((Number)arguments[0]).intValue());
		case 6 : return ((CredentialController)target).deleteCredentials((String)arguments[0]);
		case 7 : return ((CredentialController)target).generatePassword(((Number)arguments[0]).intValue(),(Boolean)arguments[1]);
		case 8 : return ((CredentialController)target).reEncrypt((ReEncryptRequest)arguments[0]);
		default: throw unknownDispatchAtIndexException(methodIndex);
		}
	}

	@Override
	@SuppressWarnings("all")
	protected final Method getTargetMethodByIndex(int methodIndex) {
		switch (methodIndex) {
		case 0 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "listCredentials", ReflectionUtils.EMPTY_CLASS_ARRAY);
		case 1 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "getCredential", int.class);
		case 2 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "getPassword", int.class);
		case 3 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "createCredential", DTICredential.class);
		case 4 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "updateCredential", DTICredential.class);
		case 5 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "deleteCredential", int.class);
		case 6 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "deleteCredentials", String.class);
		case 7 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "generatePassword", int.class, boolean.class);
		case 8 : return ReflectionUtils.getRequiredMethod(CredentialController.class, "reEncrypt", ReEncryptRequest.class);
		default: throw unknownDispatchAtIndexException(methodIndex);
		}
	}

	@SuppressWarnings("all")
	private final ExecutableMethod getMethodByName(String name, Class<?>[] argumentTypes) {
		switch (name.hashCode()) {
		case -1967106560:
			if (methodAtIndexMatches(4, name, argumentTypes)) {
				return getExecutableMethodByIndex(4);
			}
			break;
		case -1568265346:
			if (methodAtIndexMatches(0, name, argumentTypes)) {
				return getExecutableMethodByIndex(0);
			}
			break;
		case -1330778320:
			if (methodAtIndexMatches(7, name, argumentTypes)) {
				return getExecutableMethodByIndex(7);
			}
			break;
		case -1000081391:
			if (methodAtIndexMatches(2, name, argumentTypes)) {
				return getExecutableMethodByIndex(2);
			}
			break;
		case -981163955:
			if (methodAtIndexMatches(1, name, argumentTypes)) {
				return getExecutableMethodByIndex(1);
			}
			break;
		case 96201906:
			if (methodAtIndexMatches(8, name, argumentTypes)) {
				return getExecutableMethodByIndex(8);
			}
			break;
		case 386964561:
			if (methodAtIndexMatches(6, name, argumentTypes)) {
				return getExecutableMethodByIndex(6);
			}
			break;
		case 1142119027:
			if (methodAtIndexMatches(3, name, argumentTypes)) {
				return getExecutableMethodByIndex(3);
			}
			break;
		case 2090692706:
			if (methodAtIndexMatches(5, name, argumentTypes)) {
				return getExecutableMethodByIndex(5);
			}
			break;
		}
		return null;
	}
}
