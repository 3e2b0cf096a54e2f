package com.evvabex.intouch.engine.tasks.embeddings;

import com.evvabex.intouch.engine.interfaces.IConnectableServer;
import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

@Generated(
   service = "com.evvabex.intouch.engine.tasks.embeddings.$TaskToolEmbeddings$Introspection"
)
public final class $TaskToolEmbeddings$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   static {
      AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
      Argument toolArg = Argument.of(
         Boolean.TYPE,
         "tool",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(toolArg, toolArg, null, 0, -1, 1, true, false);
      Argument connectionArg = Argument.of(
         IConnectableServer.class,
         "connection",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(connectionArg, null, connectionArg, -1, 2, -1, false, true);
      Argument credentialPropertiesArg = Argument.of(
         String.class,
         "credentialProperties",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialPropertiesArg, null, credentialPropertiesArg, -1, 3, -1, false, true);
      Argument killableArg = Argument.of(
         Boolean.TYPE,
         "killable",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(killableArg, killableArg, null, 4, -1, 5, true, false);
      Argument overridesArg = Argument.of(
         JSONObject.class,
         "overrides",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(overridesArg, null, overridesArg, -1, 6, -1, false, true);
      Argument credentialBasedArg = Argument.of(
         Boolean.TYPE,
         "credentialBased",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialBasedArg, credentialBasedArg, credentialBasedArg, 7, 8, -1, false, true);
      Argument credentialNameArg = Argument.of(
         String.class,
         "credentialName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArg, credentialNameArg, credentialNameArg, 9, 10, -1, false, true);
      Argument displayNameArg = Argument.of(
         String.class,
         "displayName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(displayNameArg, displayNameArg, displayNameArg, 11, 12, -1, false, true);
      Argument idArg = Argument.of(
         Integer.TYPE,
         "id",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArg, idArg, idArg, 13, 14, -1, false, true);
      Argument jobIdArg = Argument.of(
         Integer.TYPE,
         "jobId",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jobIdArg, jobIdArg, jobIdArg, 15, 16, -1, false, true);
      Argument jsonArg = Argument.of(
         String.class,
         "json",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArg, jsonArg, jsonArg, 17, 18, -1, false, true);
      Argument maxTimeArg = Argument.of(
         Integer.TYPE,
         "maxTime",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxTimeArg, maxTimeArg, maxTimeArg, 19, 20, -1, false, true);
      Argument nameArg = Argument.of(
         String.class,
         "name",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArg, nameArg, nameArg, 21, 22, -1, false, true);
      Argument ownerIdArg = Argument.of(
         Integer.TYPE,
         "ownerId",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArg, ownerIdArg, ownerIdArg, 23, 24, -1, false, true);
      Argument ownerNameArg = Argument.of(
         String.class,
         "ownerName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArg, ownerNameArg, ownerNameArg, 25, 26, -1, false, true);
      Argument resumeTaskIdArg = Argument.of(
         Integer.TYPE,
         "resumeTaskId",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskIdArg, resumeTaskIdArg, resumeTaskIdArg, 27, 28, -1, false, true);
      Argument resumeTaskNameArg = Argument.of(
         String.class,
         "resumeTaskName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(resumeTaskNameArg, resumeTaskNameArg, resumeTaskNameArg, 29, 30, -1, false, true);
      Argument runCountArg = Argument.of(
         Integer.TYPE,
         "runCount",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runCountArg, runCountArg, runCountArg, 31, 32, -1, false, true);
      Argument runifArg = Argument.of(
         String.class,
         "runif",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runifArg, runifArg, runifArg, 33, 34, -1, false, true);
      Argument runtimeEnvNameArg = Argument.of(
         String.class,
         "runtimeEnvName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(runtimeEnvNameArg, runtimeEnvNameArg, runtimeEnvNameArg, 35, 36, -1, false, true);
      Argument sequenceArg = Argument.of(
         Integer.TYPE,
         "sequence",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(sequenceArg, sequenceArg, sequenceArg, 37, 38, -1, false, true);
      Argument typeNameArg = Argument.of(
         String.class,
         "typeName",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArg, typeNameArg, typeNameArg, 39, 40, -1, false, true);
      Argument activityArg = Argument.of(
         TaskActivity.class,
         "activity",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArg, activityArg, activityArg, 41, 42, -1, false, true);
      Argument activityMessagesArg = Argument.of(List.class, "activityMessages", null, Argument.of(ActivityMessage.class, "E"));
      refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(
         activityMessagesArg, activityMessagesArg, null, 43, -1, 44, true, false
      );
      Argument publishedPropertiesArg = Argument.of(
         HashMap.class,
         "publishedProperties",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         Argument.of(String.class, "K"),
         Argument.of(String.class, "V")
      );
      refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(
         publishedPropertiesArg,
         publishedPropertiesArg,
         null,
         45,
         -1,
         46,
         true,
         false
      );
      Argument taskIdArg = Argument.of(
         Integer.TYPE,
         "taskId",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(taskIdArg, taskIdArg, taskIdArg, 47, 48, -1, false, true);
      Argument stateArg = Argument.of(
         Integer.TYPE,
         "state",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(stateArg, stateArg, stateArg, 49, 50, -1, false, true);
      Argument isKilledArg = Argument.of(
         Boolean.TYPE,
         "isKilled",
         new DefaultAnnotationMetadata(
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()),
            Map.of(),
            false,
            false
         ),
         null
      );
      refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(isKilledArg, isKilledArg, isKilledArg, 51, 52, -1, false, true);
      Argument startTimeArg = Argument.of(Date.class, "startTime");
      refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startTimeArg, startTimeArg, null, 53, -1, 54, true, false);
      Argument endTimeArg = Argument.of(Date.class, "endTime");
      refs[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endTimeArg, endTimeArg, null, 55, -1, 56, true, false);
      $PROPERTIES_REFERENCES = refs;
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
         Map.of(
            "io.micronaut.core.annotation.Introspected",
            Map.of(
               "indexed",
               new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                     Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  ),
                  new AnnotationValue(
                     "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                     Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               }
            )
         ),
         Map.of(),
         Map.of(),
         Map.of(
            "io.micronaut.core.annotation.Introspected",
            Map.of(
               "indexed",
               new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                     Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  ),
                  new AnnotationValue(
                     "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                     Map.of("annotation", new AnnotationClassValue[]{$micronaut_load_class_value_1()}),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               }
            )
         ),
         Map.of(),
         false,
         false
      );
   }

   static AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_1() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   public $TaskToolEmbeddings$Introspection() {
      super(TaskToolEmbeddings.class, $ANNOTATION_METADATA, null, null, $PROPERTIES_REFERENCES, null);
   }

   // Runs the getter or setter registered under the given index in the property references.
   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch(index) {
         case 0:
            return ((TaskToolEmbeddings)bean).isTool();
         case 1:
            throw new UnsupportedOperationException(
               "Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         case 2:
            ((TaskToolEmbeddings)bean).setConnection((IConnectableServer)value);
            return null;
         case 3:
            ((TaskToolEmbeddings)bean).setCredentialProperties((String)value);
            return null;
         case 4:
            return ((TaskToolEmbeddings)bean).isKillable();
         case 5:
            throw new UnsupportedOperationException(
               "Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         case 6:
            return ((TaskToolEmbeddings)bean).setOverrides((JSONObject)value);
         case 7:
            return ((TaskToolEmbeddings)bean).getCredentialBased();
         case 8:
            ((TaskToolEmbeddings)bean).setCredentialBased((Boolean)value);
            return null;
         case 9:
            return ((TaskToolEmbeddings)bean).getCredentialName();
         case 10:
            ((TaskToolEmbeddings)bean).setCredentialName((String)value);
            return null;
         case 11:
            return ((TaskToolEmbeddings)bean).getDisplayName();
         case 12:
            ((TaskToolEmbeddings)bean).setDisplayName((String)value);
            return null;
         case 13:
            return ((TaskToolEmbeddings)bean).getId();
         case 14:
            ((TaskToolEmbeddings)bean).setId(((Number)value).intValue());
            return null;
         case 15:
            return ((TaskToolEmbeddings)bean).getJobId();
         case 16:
            ((TaskToolEmbeddings)bean).setJobId(((Number)value).intValue());
            return null;
         case 17:
            return ((TaskToolEmbeddings)bean).getJson();
         case 18:
            ((TaskToolEmbeddings)bean).setJson((String)value);
            return null;
         case 19:
            return ((TaskToolEmbeddings)bean).getMaxTime();
         case 20:
            ((TaskToolEmbeddings)bean).setMaxTime(((Number)value).intValue());
            return null;
         case 21:
            return ((TaskToolEmbeddings)bean).getName();
         case 22:
            ((TaskToolEmbeddings)bean).setName((String)value);
            return null;
         case 23:
            return ((TaskToolEmbeddings)bean).getOwnerId();
         case 24:
            ((TaskToolEmbeddings)bean).setOwnerId(((Number)value).intValue());
            return null;
         case 25:
            return ((TaskToolEmbeddings)bean).getOwnerName();
         case 26:
            ((TaskToolEmbeddings)bean).setOwnerName((String)value);
            return null;
         case 27:
            return ((TaskToolEmbeddings)bean).getResumeTaskId();
         case 28:
            ((TaskToolEmbeddings)bean).setResumeTaskId(((Number)value).intValue());
            return null;
         case 29:
            return ((TaskToolEmbeddings)bean).getResumeTaskName();
         case 30:
            ((TaskToolEmbeddings)bean).setResumeTaskName((String)value);
            return null;
         case 31:
            return ((TaskToolEmbeddings)bean).getRunCount();
         case 32:
            ((TaskToolEmbeddings)bean).setRunCount(((Number)value).intValue());
            return null;
         case 33:
            return ((TaskToolEmbeddings)bean).getRunif();
         case 34:
            ((TaskToolEmbeddings)bean).setRunif((String)value);
            return null;
         case 35:
            return ((TaskToolEmbeddings)bean).getRuntimeEnvName();
         case 36:
            ((TaskToolEmbeddings)bean).setRuntimeEnvName((String)value);
            return null;
         case 37:
            return ((TaskToolEmbeddings)bean).getSequence();
         case 38:
            ((TaskToolEmbeddings)bean).setSequence(((Number)value).intValue());
            return null;
         case 39:
            return ((TaskToolEmbeddings)bean).getTypeName();
         case 40:
            ((TaskToolEmbeddings)bean).setTypeName((String)value);
            return null;
         case 41:
            return ((TaskToolEmbeddings)bean).getActivity();
         case 42:
            ((TaskToolEmbeddings)bean).setActivity((TaskActivity)value);
            return null;
         case 43:
            return ((TaskToolEmbeddings)bean).getActivityMessages();
         case 44:
            throw new UnsupportedOperationException(
               "Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         case 45:
            return ((TaskToolEmbeddings)bean).getPublishedProperties();
         case 46:
            throw new UnsupportedOperationException(
               "Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         case 47:
            return ((TaskToolEmbeddings)bean).getTaskId();
         case 48:
            ((TaskToolEmbeddings)bean).setTaskId(((Number)value).intValue());
            return null;
         case 49:
            return ((TaskToolEmbeddings)bean).getState();
         case 50:
            ((TaskToolEmbeddings)bean).setState(((Number)value).intValue());
            return null;
         case 51:
            return ((TaskToolEmbeddings)bean).isKilled();
         case 52:
            ((TaskToolEmbeddings)bean).setKilled((Boolean)value);
            return null;
         case 53:
            return ((TaskToolEmbeddings)bean).getStartTime();
         case 54:
            throw new UnsupportedOperationException(
               "Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         case 55:
            return ((TaskToolEmbeddings)bean).getEndTime();
         case 56:
            throw new UnsupportedOperationException(
               "Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.embeddings.TaskToolEmbeddings"
            );
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch(index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setConnection", IConnectableServer.class);
         case 3:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setCredentialProperties", String.class);
         case 4:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 6:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setOverrides", JSONObject.class);
         case 7:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 8:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setCredentialBased", Boolean.TYPE);
         case 9:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 10:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setCredentialName", String.class);
         case 11:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 12:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setDisplayName", String.class);
         case 13:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 14:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setId", Integer.TYPE);
         case 15:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 16:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setJobId", Integer.TYPE);
         case 17:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 18:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setJson", String.class);
         case 19:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 20:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setMaxTime", Integer.TYPE);
         case 21:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 22:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setName", String.class);
         case 23:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 24:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setOwnerId", Integer.TYPE);
         case 25:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 26:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setOwnerName", String.class);
         case 27:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 28:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setResumeTaskId", Integer.TYPE);
         case 29:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 30:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setResumeTaskName", String.class);
         case 31:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 32:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setRunCount", Integer.TYPE);
         case 33:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 34:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setRunif", String.class);
         case 35:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 36:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setRuntimeEnvName", String.class);
         case 37:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 38:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setSequence", Integer.TYPE);
         case 39:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 40:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setTypeName", String.class);
         case 41:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 42:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setActivity", TaskActivity.class);
         case 43:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 48:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setTaskId", Integer.TYPE);
         case 49:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 50:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setState", Integer.TYPE);
         case 51:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 52:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "setKilled", Boolean.TYPE);
         case 53:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 55:
            return ReflectionUtils.getRequiredMethod(TaskToolEmbeddings.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiate() {
      return new TaskToolEmbeddings();
   }

   public Object instantiateInternal(Object[] args) {
      return new TaskToolEmbeddings();
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }
}
