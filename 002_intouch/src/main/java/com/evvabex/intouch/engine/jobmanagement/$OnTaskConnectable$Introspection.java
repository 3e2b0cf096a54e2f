package com.evvabex.intouch.engine.jobmanagement;

import com.evvabex.intouch.engine.interfaces.IConnectableServer;
import com.evvabex.intouch.engine.logging.ActivityMessage;
import com.evvabex.intouch.engine.tasks.TaskActivity;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.annotation.Introspected;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * This class will be generated for each {@link io.micronaut.core.annotation.Introspected} occurrence. The generated class
 * is used to materialize {@link io.micronaut.core.beans.BeanIntrospection} instances at runtime without the usage of reflection.
 */
@Generated(
        service = "com.evvabex.intouch.engine.jobmanagement.$OnTaskConnectable$Introspection"
)
@SuppressWarnings({"unchecked", "rawtypes"})
public final class $OnTaskConnectable$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        AbstractInitializableBeanIntrospection.BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[29];
        AbstractInitializableBeanIntrospection.BeanPropertyRef var0 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), null, Argument.of(JSONObject.class, "overrides", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), -1, 0, -1
                , false, true);
        refs[0] = var0;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var1 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "killable", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), null, 1, -1, 2
                , true, false);
        refs[1] = var1;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var2 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "tool", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), null, 3, -1, 4
                , true, false);
        refs[2] = var2;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var3 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), null, Argument.of(IConnectableServer.class, "connection", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), -1, 5, -1
                , false, true);
        refs[3] = var3;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var4 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "credentialBased", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 6, 7, -1
                , false, true);
        refs[4] = var4;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var5 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 8, 9, -1
                , false, true);
        refs[5] = var5;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var6 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "displayName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 10, 11, -1
                , false, true);
        refs[6] = var6;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var7 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 12, 13, -1
                , false, true);
        refs[7] = var7;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var8 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "jobId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 14, 15, -1
                , false, true);
        refs[8] = var8;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var9 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "json", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "json", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 16, 17, -1
                , false, true);
        refs[9] = var9;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var10 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "maxTime", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 18, 19, -1
                , false, true);
        refs[10] = var10;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var11 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 20, 21, -1
                , false, true);
        refs[11] = var11;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var12 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 22, 23, -1
                , false, true);
        refs[12] = var12;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var13 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 24, 25, -1
                , false, true);
        refs[13] = var13;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var14 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "resumeTaskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 26, 27, -1
                , false, true);
        refs[14] = var14;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var15 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "resumeTaskName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 28, 29, -1
                , false, true);
        refs[15] = var15;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var16 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "runCount", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 30, 31, -1
                , false, true);
        refs[16] = var16;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var17 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "runif", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "runif", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 32, 33, -1
                , false, true);
        refs[17] = var17;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var18 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "runtimeEnvName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 34, 35, -1
                , false, true);
        refs[18] = var18;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var19 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "sequence", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 36, 37, -1
                , false, true);
        refs[19] = var19;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var20 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 38, 39, -1
                , false, true);
        refs[20] = var20;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var21 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(TaskActivity.class, "activity", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 40, 41, -1
                , false, true);
        refs[21] = var21;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var22 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), Argument.of(List.class, "activityMessages", null, new Argument[]{Argument.of(ActivityMessage.class, "E")}), null, 42, -1, 43
                , true, false);
        refs[22] = var22;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var23 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), Argument.of(String.class, "K"), Argument.of(String.class, "V")), Argument.of(HashMap.class, "publishedProperties", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), Argument.of(String.class, "K"), Argument.of(String.class, "V")), null, 44, -1, 45
                , true, false);
        refs[23] = var23;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var24 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "taskId", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 46, 47, -1
                , false, true);
        refs[24] = var24;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var25 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(int.class, "state", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(int.class, "state", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 48, 49, -1
                , false, true);
        refs[25] = var25;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var26 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), Argument.of(boolean.class, "isKilled", new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull", Map.of()),
                Map.of(),
                false,
                false
        ), null), 50, 51, -1
                , false, true);
        refs[26] = var26;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var27 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(Date.class, "startTime"), Argument.of(Date.class, "startTime"), null, 52, -1, 53
                , true, false);
        refs[27] = var27;
        AbstractInitializableBeanIntrospection.BeanPropertyRef var28 = new AbstractInitializableBeanIntrospection.BeanPropertyRef(Argument.of(Date.class, "endTime"), Argument.of(Date.class, "endTime"), null, 54, -1, 55
                , true, false);
        refs[28] = var28;
        PROPERTIES_REFERENCES = refs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of(Introspected.class.getName(),
                        Map.of("indexed", new AnnotationValue[]{new AnnotationValue(Introspected.IndexedAnnotation.class.getName(),
                                Map.of("annotation", new io.micronaut.core.annotation.AnnotationClassValue[]{$OnTaskConnectable$Introspection.loadConstraintClassValue()}),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                new AnnotationValue(Introspected.IndexedAnnotation.class.getName(),
                                Map.of("annotation", new io.micronaut.core.annotation.AnnotationClassValue[]{$OnTaskConnectable$Introspection.loadValidClassValue()}),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})
                ),
                Map.of(),
                Map.of(),
                Map.of(Introspected.class.getName(),
                        Map.of("indexed", new AnnotationValue[]{new AnnotationValue(Introspected.IndexedAnnotation.class.getName(),
                                Map.of("annotation", new io.micronaut.core.annotation.AnnotationClassValue[]{$OnTaskConnectable$Introspection.loadConstraintClassValue()}),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                                new AnnotationValue(Introspected.IndexedAnnotation.class.getName(),
                                Map.of("annotation", new io.micronaut.core.annotation.AnnotationClassValue[]{$OnTaskConnectable$Introspection.loadValidClassValue()}),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})
                ),
                Map.of(),
                false,
                false
        );
    }

    static AnnotationClassValue loadConstraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue loadValidClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $OnTaskConnectable$Introspection() {
        super(OnTaskConnectable.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object bean, Object value) {
        switch (index) {
            case 0: return ((OnTaskConnectable)bean).setOverrides((JSONObject)value);
            case 1: return ((OnTaskConnectable)bean).isKillable();
            case 2: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            case 3: return ((OnTaskConnectable)bean).isTool();
            case 4: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            case 5: ((OnTaskConnectable)bean).setConnection((IConnectableServer)value); return null;
            case 6: return ((OnTaskConnectable)bean).getCredentialBased();
            case 7: ((OnTaskConnectable)bean).setCredentialBased((Boolean)value); return null;
            case 8: return ((OnTaskConnectable)bean).getCredentialName();
            case 9: ((OnTaskConnectable)bean).setCredentialName((String)value); return null;
            case 10: return ((OnTaskConnectable)bean).getDisplayName();
            case 11: ((OnTaskConnectable)bean).setDisplayName((String)value); return null;
            case 12: return ((OnTaskConnectable)bean).getId();
            case 13: ((OnTaskConnectable)bean).setId(((Number)value).intValue()); return null;
            case 14: return ((OnTaskConnectable)bean).getJobId();
            case 15: ((OnTaskConnectable)bean).setJobId(((Number)value).intValue()); return null;
            case 16: return ((OnTaskConnectable)bean).getJson();
            case 17: ((OnTaskConnectable)bean).setJson((String)value); return null;
            case 18: return ((OnTaskConnectable)bean).getMaxTime();
            case 19: ((OnTaskConnectable)bean).setMaxTime(((Number)value).intValue()); return null;
            case 20: return ((OnTaskConnectable)bean).getName();
            case 21: ((OnTaskConnectable)bean).setName((String)value); return null;
            case 22: return ((OnTaskConnectable)bean).getOwnerId();
            case 23: ((OnTaskConnectable)bean).setOwnerId(((Number)value).intValue()); return null;
            case 24: return ((OnTaskConnectable)bean).getOwnerName();
            case 25: ((OnTaskConnectable)bean).setOwnerName((String)value); return null;
            case 26: return ((OnTaskConnectable)bean).getResumeTaskId();
            case 27: ((OnTaskConnectable)bean).setResumeTaskId(((Number)value).intValue()); return null;
            case 28: return ((OnTaskConnectable)bean).getResumeTaskName();
            case 29: ((OnTaskConnectable)bean).setResumeTaskName((String)value); return null;
            case 30: return ((OnTaskConnectable)bean).getRunCount();
            case 31: ((OnTaskConnectable)bean).setRunCount(((Number)value).intValue()); return null;
            case 32: return ((OnTaskConnectable)bean).getRunif();
            case 33: ((OnTaskConnectable)bean).setRunif((String)value); return null;
            case 34: return ((OnTaskConnectable)bean).getRuntimeEnvName();
            case 35: ((OnTaskConnectable)bean).setRuntimeEnvName((String)value); return null;
            case 36: return ((OnTaskConnectable)bean).getSequence();
            case 37: ((OnTaskConnectable)bean).setSequence(((Number)value).intValue()); return null;
            case 38: return ((OnTaskConnectable)bean).getTypeName();
            case 39: ((OnTaskConnectable)bean).setTypeName((String)value); return null;
            case 40: return ((OnTaskConnectable)bean).getActivity();
            case 41: ((OnTaskConnectable)bean).setActivity((TaskActivity)value); return null;
            case 42: return ((OnTaskConnectable)bean).getActivityMessages();
            case 43: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            case 44: return ((OnTaskConnectable)bean).getPublishedProperties();
            case 45: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            case 46: return ((OnTaskConnectable)bean).getTaskId();
            case 47: ((OnTaskConnectable)bean).setTaskId(((Number)value).intValue()); return null;
            case 48: return ((OnTaskConnectable)bean).getState();
            case 49: ((OnTaskConnectable)bean).setState(((Number)value).intValue()); return null;
            case 50: return ((OnTaskConnectable)bean).isKilled();
            case 51: ((OnTaskConnectable)bean).setKilled((Boolean)value); return null;
            case 52: return ((OnTaskConnectable)bean).getStartTime();
            case 53: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            case 54: return ((OnTaskConnectable)bean).getEndTime();
            case 55: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.jobmanagement.OnTaskConnectable");
            default: throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setOverrides", JSONObject.class);
            case 1: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "isKillable", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 3: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "isTool", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setConnection", IConnectableServer.class);
            case 6: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setCredentialBased", Boolean.TYPE);
            case 8: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setCredentialName", String.class);
            case 10: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setDisplayName", String.class);
            case 12: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setId", int.class);
            case 14: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setJobId", int.class);
            case 16: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setJson", String.class);
            case 18: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setMaxTime", int.class);
            case 20: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setName", String.class);
            case 22: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setOwnerId", int.class);
            case 24: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setOwnerName", String.class);
            case 26: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setResumeTaskId", int.class);
            case 28: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setResumeTaskName", String.class);
            case 30: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setRunCount", int.class);
            case 32: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setRunif", String.class);
            case 34: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setRuntimeEnvName", String.class);
            case 36: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setSequence", int.class);
            case 38: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setTypeName", String.class);
            case 40: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setActivity", TaskActivity.class);
            case 42: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getActivityMessages", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 44: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getPublishedProperties", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 46: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setTaskId", int.class);
            case 48: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setState", int.class);
            case 50: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "isKilled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "setKilled", Boolean.TYPE);
            case 52: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getStartTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 54: return ReflectionUtils.getRequiredMethod(OnTaskConnectable.class, "getEndTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            default: throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    public final boolean hasConstructor() {
        return true;
    }

    @Override
    public Object instantiate() {
        return new OnTaskConnectable();
    }

    @Override
    public Object instantiateInternal(Object[] argumentValues) {
        return new OnTaskConnectable();
    }

    @Override
    public final boolean isBuildable() {
        return true;
    }

    @Override
    public final boolean hasBuilder() {
        return false;
    }
}
