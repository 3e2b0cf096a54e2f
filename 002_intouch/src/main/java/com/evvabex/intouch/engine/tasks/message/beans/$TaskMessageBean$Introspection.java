package com.evvabex.intouch.engine.tasks.message.beans;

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

@Generated(
   service = "com.evvabex.intouch.engine.tasks.message.beans.$TaskMessageBean$Introspection"
)
public final class $TaskMessageBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   // Each loader falls back to the class name when the class is not on the classpath.
   static AnnotationClassValue loadStringOrListDeserializerClass() {
      try {
         return new AnnotationClassValue(StringOrListDeserializer.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.evvabex.intouch.common.jackson.StringOrListDeserializer");
      }
   }

   static AnnotationClassValue loadJsonIgnoreClass() {
      try {
         return new AnnotationClassValue(JsonIgnore.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
      }
   }

   static AnnotationClassValue loadJsonDeserializeClass() {
      try {
         return new AnnotationClassValue(JsonDeserialize.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.databind.annotation.JsonDeserialize");
      }
   }

   static AnnotationClassValue loadVoidClass() {
      try {
         return new AnnotationClassValue(Void.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("java.lang.Void");
      }
   }

   static AnnotationClassValue loadConverterNoneClass() {
      try {
         return new AnnotationClassValue(Converter$None.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.databind.util.Converter$None");
      }
   }

   static AnnotationClassValue loadJsonDeserializerNoneClass() {
      try {
         return new AnnotationClassValue(JsonDeserializer$None.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.databind.JsonDeserializer$None");
      }
   }

   static AnnotationClassValue loadKeyDeserializerNoneClass() {
      try {
         return new AnnotationClassValue(KeyDeserializer$None.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.databind.KeyDeserializer$None");
      }
   }

   static AnnotationClassValue loadConstraintClass() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue loadValidClass() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   public $TaskMessageBean$Introspection() {
      super(TaskMessageBean.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
   }

   protected final Object dispatchOne(int index, Object instance, Object propertyValue) {
      switch (index) {
         case 0:
            return ((TaskMessageBean)instance).getCredentialName();
         case 1:
            ((TaskMessageBean)instance).setCredentialName((String)propertyValue);
            return null;
         case 2:
            return ((TaskMessageBean)instance).getId();
         case 3:
            ((TaskMessageBean)instance).setId(((Number)propertyValue).intValue());
            return null;
         case 4:
            return ((TaskMessageBean)instance).getJobId();
         case 5:
            ((TaskMessageBean)instance).setJobId(((Number)propertyValue).intValue());
            return null;
         case 6:
            return ((TaskMessageBean)instance).getJson();
         case 7:
            ((TaskMessageBean)instance).setJson((String)propertyValue);
            return null;
         case 8:
            return ((TaskMessageBean)instance).getMaxTime();
         case 9:
            ((TaskMessageBean)instance).setMaxTime(((Number)propertyValue).intValue());
            return null;
         case 10:
            return ((TaskMessageBean)instance).getName();
         case 11:
            ((TaskMessageBean)instance).setName((String)propertyValue);
            return null;
         case 12:
            return ((TaskMessageBean)instance).getResumeTaskId();
         case 13:
            ((TaskMessageBean)instance).setResumeTaskId(((Number)propertyValue).intValue());
            return null;
         case 14:
            return ((TaskMessageBean)instance).getSequence();
         case 15:
            ((TaskMessageBean)instance).setSequence(((Number)propertyValue).intValue());
            return null;
         case 16:
            return ((TaskMessageBean)instance).getTaskType();
         case 17:
            ((TaskMessageBean)instance).setTaskType(((Number)propertyValue).intValue());
            return null;
         case 18:
            return ((TaskMessageBean)instance).getAlertName();
         case 19:
            ((TaskMessageBean)instance).setAlertName((String)propertyValue);
            return null;
         case 20:
            return ((TaskMessageBean)instance).getSubject();
         case 21:
            ((TaskMessageBean)instance).setSubject((String)propertyValue);
            return null;
         case 22:
            return ((TaskMessageBean)instance).getBody();
         case 23:
            ((TaskMessageBean)instance).setBody((String)propertyValue);
            return null;
         case 24:
            return ((TaskMessageBean)instance).getBodyType();
         case 25:
            ((TaskMessageBean)instance).setBodyType((String)propertyValue);
            return null;
         case 26:
            return ((TaskMessageBean)instance).getSubscriberNames();
         case 27:
            ((TaskMessageBean)instance).setSubscriberNames((List)propertyValue);
            return null;
         case 28:
            return ((TaskMessageBean)instance).getPublisherNames();
         case 29:
            ((TaskMessageBean)instance).setPublisherNames((List)propertyValue);
            return null;
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 1:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setCredentialName", String.class);
         case 2:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 3:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setId", Integer.TYPE);
         case 4:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 5:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setJobId", Integer.TYPE);
         case 6:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 7:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setJson", String.class);
         case 8:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 9:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setMaxTime", Integer.TYPE);
         case 10:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 11:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setName", String.class);
         case 12:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 13:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setResumeTaskId", Integer.TYPE);
         case 14:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 15:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setSequence", Integer.TYPE);
         case 16:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getTaskType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 17:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setTaskType", Integer.TYPE);
         case 18:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getAlertName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 19:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setAlertName", String.class);
         case 20:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getSubject", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 21:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setSubject", String.class);
         case 22:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getBody", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 23:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setBody", String.class);
         case 24:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getBodyType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 25:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setBodyType", String.class);
         case 26:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getSubscriberNames", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 27:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setSubscriberNames", List.class);
         case 28:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "getPublisherNames", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 29:
            return ReflectionUtils.getRequiredMethod(TaskMessageBean.class, "setPublisherNames", List.class);
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiate() {
      return new TaskMessageBean();
   }

   public Object instantiateInternal(Object[] argumentValues) {
      return new TaskMessageBean();
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   static {
      AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[15];
      Argument argument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 0, 1, -1, false, true);
      argument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 2, 3, -1, false, true);
      argument = Argument.of(Integer.TYPE, "jobId", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 4, 5, -1, false, true);
      argument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 6, 7, -1, false, true);
      argument = Argument.of(Integer.TYPE, "maxTime", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 8, 9, -1, false, true);
      argument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 10, 11, -1, false, true);
      argument = Argument.of(Integer.TYPE, "resumeTaskId", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 12, 13, -1, false, true);
      argument = Argument.of(Integer.TYPE, "sequence", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 14, 15, -1, false, true);
      argument = Argument.of(Integer.TYPE, "taskType", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 16, 17, -1, false, true);
      argument = Argument.of(String.class, "alertName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 18, 19, -1, false, true);
      argument = Argument.of(String.class, "subject", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 20, 21, -1, false, true);
      argument = Argument.of(String.class, "body", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 22, 23, -1, false, true);
      argument = Argument.of(String.class, "bodyType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 24, 25, -1, false, true);
      argument = Argument.of(List.class, "subscriberNames", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize")), false, false), new Argument[]{Argument.of(String.class, "E")});
      refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 26, 27, -1, false, true);
      argument = Argument.of(List.class, "publisherNames", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize", Map.of("using", loadStringOrListDeserializerClass()), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.databind.annotation.JsonDeserialize")), false, false), new Argument[]{Argument.of(String.class, "E")});
      refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(argument, argument, argument, 28, 29, -1, false, true);
      PROPERTIES_REFERENCES = refs;
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClass(), Map.of("value", true));
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonDeserializeClass(), Map.of("as", loadVoidClass(), "builder", loadVoidClass(), "contentAs", loadVoidClass(), "contentConverter", loadConverterNoneClass(), "contentUsing", loadJsonDeserializerNoneClass(), "converter", loadConverterNoneClass(), "keyAs", loadVoidClass(), "keyUsing", loadKeyDeserializerNoneClass(), "using", loadJsonDeserializerNoneClass()));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
