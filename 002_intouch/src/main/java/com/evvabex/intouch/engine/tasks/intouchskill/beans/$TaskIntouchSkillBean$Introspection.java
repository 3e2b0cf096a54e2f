package com.evvabex.intouch.engine.tasks.intouchskill.beans;

import com.evvabex.intouch.common.jackson.StringOrListDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonDeserializer$None;
import com.fasterxml.jackson.databind.KeyDeserializer$None;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.util.Converter$None;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection$BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@Generated(service = "com.evvabex.intouch.engine.tasks.intouchskill.beans.$TaskIntouchSkillBean$Introspection")
public final class $TaskIntouchSkillBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    AbstractInitializableBeanIntrospection$BeanPropertyRef[] beanPropertyRefs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[13];
    Argument argument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 0, 1, -1, false, true);
    Argument argument1 = Argument.of(int.class, "id", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument1, argument1, argument1, 2, 3, -1, false, true);
    Argument argument2 = Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument2, argument2, argument2, 4, 5, -1, false, true);
    Argument argument3 = Argument.of(String.class, "json", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument3, argument3, argument3, 6, 7, -1, false, true);
    Argument argument4 = Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument4, argument4, argument4, 8, 9, -1, false, true);
    Argument argument5 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument5, argument5, argument5, 10, 11, -1, false, true);
    Argument argument6 = Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument6, argument6, argument6, 12, 13, -1, false, true);
    Argument argument7 = Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument7, argument7, argument7, 14, 15, -1, false, true);
    Argument argument8 = Argument.of(int.class, "taskType", new DefaultAnnotationMetadata(
        Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    beanPropertyRefs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument8, argument8, argument8, 16, 17, -1, false, true);
    Argument argument9 = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    beanPropertyRefs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument9, argument9, argument9, 18, 19, -1, false, true);
    Argument argument10 = Argument.of(String.class, "input", new DefaultAnnotationMetadata(
        Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    beanPropertyRefs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument10, argument10, argument10, 20, 21, -1, false, true);
    Argument argument11 = Argument.of(List.class, "subscriberNames", new DefaultAnnotationMetadata(
        Map.of(
        "com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()),
        "jakarta.annotation.Nonnull", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
        Map.of(
        "com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()),
        "jakarta.annotation.Nonnull", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize")), false, false), new Argument[] {Argument.of(String.class, "E")});
    beanPropertyRefs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument11, argument11, argument11, 22, 23, -1, false, true);
    Argument argument12 = Argument.of(List.class, "publisherNames", new DefaultAnnotationMetadata(
        Map.of(
        "com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()),
        "jakarta.annotation.Nonnull", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
        Map.of(
        "com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()),
        "jakarta.annotation.Nonnull", Map.of()),
        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize")), false, false), new Argument[] {Argument.of(String.class, "E")});
    beanPropertyRefs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument12, argument12, argument12, 24, 25, -1, false, true);
    PROPERTIES_REFERENCES = beanPropertyRefs;
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClass(), Map.of("value", true));
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonDeserializeClass(), Map.of(
        "as", loadVoidClass(),
        "builder", loadVoidClass(),
        "contentAs", loadVoidClass(),
        "contentConverter", loadConverterNoneClass(),
        "contentUsing", loadJsonDeserializerNoneClass(),
        "converter", loadConverterNoneClass(),
        "keyAs", loadVoidClass(),
        "keyUsing", loadKeyDeserializerNoneClass(),
        "using", loadJsonDeserializerNoneClass()));
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        Map.of(),
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        false, false);
  }

  // Each loader falls back to the class name when the class cannot be loaded.
  static AnnotationClassValue loadStringOrListDeserializerClass() {
    try {
      return new AnnotationClassValue(StringOrListDeserializer.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.evvabex.intouch.common.jackson.StringOrListDeserializer");
    }
  }

  static AnnotationClassValue loadJsonIgnoreClass() {
    try {
      return new AnnotationClassValue(JsonIgnore.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
    }
  }

  static AnnotationClassValue loadJsonDeserializeClass() {
    try {
      return new AnnotationClassValue(JsonDeserialize.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.fasterxml.jackson.databind.annotation.JsonDeserialize");
    }
  }

  static AnnotationClassValue loadVoidClass() {
    try {
      return new AnnotationClassValue(Void.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("java.lang.Void");
    }
  }

  static AnnotationClassValue loadConverterNoneClass() {
    try {
      return new AnnotationClassValue(Converter$None.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.fasterxml.jackson.databind.util.Converter$None");
    }
  }

  static AnnotationClassValue loadJsonDeserializerNoneClass() {
    try {
      return new AnnotationClassValue(JsonDeserializer$None.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.fasterxml.jackson.databind.JsonDeserializer$None");
    }
  }

  static AnnotationClassValue loadKeyDeserializerNoneClass() {
    try {
      return new AnnotationClassValue(KeyDeserializer$None.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("com.fasterxml.jackson.databind.KeyDeserializer$None");
    }
  }

  static AnnotationClassValue loadConstraintClass() {
    try {
      return new AnnotationClassValue(Constraint.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("jakarta.validation.Constraint");
    }
  }

  static AnnotationClassValue loadValidClass() {
    try {
      return new AnnotationClassValue(Valid.class);
    } catch (Throwable ex) {
      return new AnnotationClassValue("jakarta.validation.Valid");
    }
  }

  public $TaskIntouchSkillBean$Introspection() {
    super(TaskIntouchSkillBean.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
  }

  // Even indices read a property, odd indices write it.
  protected final Object dispatchOne(int index, Object target, Object arg) {
    switch (index) {
      case 0:
        return ((TaskIntouchSkillBean) target).getCredentialName();
      case 1:
        ((TaskIntouchSkillBean) target).setCredentialName((String) arg);
        return null;
      case 2:
        return ((TaskIntouchSkillBean) target).getId();
      case 3:
        ((TaskIntouchSkillBean) target).setId(((Number) arg).intValue());
        return null;
      case 4:
        return ((TaskIntouchSkillBean) target).getJobId();
      case 5:
        ((TaskIntouchSkillBean) target).setJobId(((Number) arg).intValue());
        return null;
      case 6:
        return ((TaskIntouchSkillBean) target).getJson();
      case 7:
        ((TaskIntouchSkillBean) target).setJson((String) arg);
        return null;
      case 8:
        return ((TaskIntouchSkillBean) target).getMaxTime();
      case 9:
        ((TaskIntouchSkillBean) target).setMaxTime(((Number) arg).intValue());
        return null;
      case 10:
        return ((TaskIntouchSkillBean) target).getName();
      case 11:
        ((TaskIntouchSkillBean) target).setName((String) arg);
        return null;
      case 12:
        return ((TaskIntouchSkillBean) target).getResumeTaskId();
      case 13:
        ((TaskIntouchSkillBean) target).setResumeTaskId(((Number) arg).intValue());
        return null;
      case 14:
        return ((TaskIntouchSkillBean) target).getSequence();
      case 15:
        ((TaskIntouchSkillBean) target).setSequence(((Number) arg).intValue());
        return null;
      case 16:
        return ((TaskIntouchSkillBean) target).getTaskType();
      case 17:
        ((TaskIntouchSkillBean) target).setTaskType(((Number) arg).intValue());
        return null;
      case 18:
        return ((TaskIntouchSkillBean) target).getSkillName();
      case 19:
        ((TaskIntouchSkillBean) target).setSkillName((String) arg);
        return null;
      case 20:
        return ((TaskIntouchSkillBean) target).getInput();
      case 21:
        ((TaskIntouchSkillBean) target).setInput((String) arg);
        return null;
      case 22:
        return ((TaskIntouchSkillBean) target).getSubscriberNames();
      case 23:
        ((TaskIntouchSkillBean) target).setSubscriberNames((List) arg);
        return null;
      case 24:
        return ((TaskIntouchSkillBean) target).getPublisherNames();
      case 25:
        ((TaskIntouchSkillBean) target).setPublisherNames((List) arg);
        return null;
    }
    throw unknownDispatchAtIndexException(index);
  }

  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getCredentialName", new Class[0]);
      case 1:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setCredentialName", new Class[] {String.class});
      case 2:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getId", new Class[0]);
      case 3:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setId", new Class[] {int.class});
      case 4:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getJobId", new Class[0]);
      case 5:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setJobId", new Class[] {int.class});
      case 6:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getJson", new Class[0]);
      case 7:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setJson", new Class[] {String.class});
      case 8:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getMaxTime", new Class[0]);
      case 9:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setMaxTime", new Class[] {int.class});
      case 10:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getName", new Class[0]);
      case 11:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setName", new Class[] {String.class});
      case 12:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getResumeTaskId", new Class[0]);
      case 13:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setResumeTaskId", new Class[] {int.class});
      case 14:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getSequence", new Class[0]);
      case 15:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setSequence", new Class[] {int.class});
      case 16:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getTaskType", new Class[0]);
      case 17:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setTaskType", new Class[] {int.class});
      case 18:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getSkillName", new Class[0]);
      case 19:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setSkillName", new Class[] {String.class});
      case 20:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getInput", new Class[0]);
      case 21:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setInput", new Class[] {String.class});
      case 22:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getSubscriberNames", new Class[0]);
      case 23:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setSubscriberNames", new Class[] {List.class});
      case 24:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "getPublisherNames", new Class[0]);
      case 25:
        return ReflectionUtils.getRequiredMethod(TaskIntouchSkillBean.class, "setPublisherNames", new Class[] {List.class});
    }
    throw unknownDispatchAtIndexException(index);
  }

  public final boolean hasConstructor() {
    return true;
  }

  public Object instantiate() {
    return new TaskIntouchSkillBean();
  }

  public Object instantiateInternal(Object[] args) {
    return new TaskIntouchSkillBean();
  }

  public final boolean isBuildable() {
    return true;
  }

  public final boolean hasBuilder() {
    return false;
  }
}
