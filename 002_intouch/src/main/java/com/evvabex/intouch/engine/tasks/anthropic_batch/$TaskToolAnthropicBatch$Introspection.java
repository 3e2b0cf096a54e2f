package com.evvabex.intouch.engine.tasks.anthropic_batch;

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

/**
 * Compile-time bean introspection for {@link TaskToolAnthropicBatch}.
 */
@Generated(
    service = "com.evvabex.intouch.engine.tasks.anthropic_batch.$TaskToolAnthropicBatch$Introspection"
)
public final class $TaskToolAnthropicBatch$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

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

    static {
        final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $propertyRefs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
        Argument<Boolean> $arg$tool_property = null;
        $propertyRefs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$tool_property = Argument.of(boolean.class,"tool",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$tool_property,null,0,-1,1,true,false);
        Argument<IConnectableServer> $arg$connection_property = null;
        $propertyRefs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$connection_property = Argument.of(IConnectableServer.class,"connection",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),null,$arg$connection_property,-1,2,-1,false,true);
        Argument<String> $arg$credentialProperties_property = null;
        $propertyRefs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$credentialProperties_property = Argument.of(String.class,"credentialProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),null,$arg$credentialProperties_property,-1,3,-1,false,true);
        Argument<Boolean> $arg$killable_property = null;
        $propertyRefs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$killable_property = Argument.of(boolean.class,"killable",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$killable_property,null,4,-1,5,true,false);
        Argument<JSONObject> $arg$overrides_property = null;
        $propertyRefs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$overrides_property = Argument.of(JSONObject.class,"overrides",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),null,$arg$overrides_property,-1,6,-1,false,true);
        Argument<Boolean> $arg$credentialBased_accessor_setter_property = null;
        $propertyRefs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$credentialBased_accessor_setter_property = Argument.of(boolean.class,"credentialBased",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$credentialBased_accessor_setter_property,$arg$credentialBased_accessor_setter_property,7,8,-1,false,true);
        Argument<String> $arg$credentialName_accessor_setter_property = null;
        $propertyRefs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$credentialName_accessor_setter_property = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$credentialName_accessor_setter_property,$arg$credentialName_accessor_setter_property,9,10,-1,false,true);
        Argument<String> $arg$displayName_accessor_setter_property = null;
        $propertyRefs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$displayName_accessor_setter_property = Argument.of(String.class,"displayName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$displayName_accessor_setter_property,$arg$displayName_accessor_setter_property,11,12,-1,false,true);
        Argument<Integer> $arg$id_accessor_setter_property = null;
        $propertyRefs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$id_accessor_setter_property = Argument.of(int.class,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$id_accessor_setter_property,$arg$id_accessor_setter_property,13,14,-1,false,true);
        Argument<Integer> $arg$jobId_accessor_setter_property = null;
        $propertyRefs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$jobId_accessor_setter_property = Argument.of(int.class,"jobId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$jobId_accessor_setter_property,$arg$jobId_accessor_setter_property,15,16,-1,false,true);
        Argument<String> $arg$json_accessor_setter_property = null;
        $propertyRefs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$json_accessor_setter_property = Argument.of(String.class,"json",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$json_accessor_setter_property,$arg$json_accessor_setter_property,17,18,-1,false,true);
        Argument<Integer> $arg$maxTime_accessor_setter_property = null;
        $propertyRefs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$maxTime_accessor_setter_property = Argument.of(int.class,"maxTime",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$maxTime_accessor_setter_property,$arg$maxTime_accessor_setter_property,19,20,-1,false,true);
        Argument<String> $arg$name_accessor_setter_property = null;
        $propertyRefs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$name_accessor_setter_property = Argument.of(String.class,"name",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$name_accessor_setter_property,$arg$name_accessor_setter_property,21,22,-1,false,true);
        Argument<Integer> $arg$ownerId_accessor_setter_property = null;
        $propertyRefs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$ownerId_accessor_setter_property = Argument.of(int.class,"ownerId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$ownerId_accessor_setter_property,$arg$ownerId_accessor_setter_property,23,24,-1,false,true);
        Argument<String> $arg$ownerName_accessor_setter_property = null;
        $propertyRefs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$ownerName_accessor_setter_property = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$ownerName_accessor_setter_property,$arg$ownerName_accessor_setter_property,25,26,-1,false,true);
        Argument<Integer> $arg$resumeTaskId_accessor_setter_property = null;
        $propertyRefs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$resumeTaskId_accessor_setter_property = Argument.of(int.class,"resumeTaskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$resumeTaskId_accessor_setter_property,$arg$resumeTaskId_accessor_setter_property,27,28,-1,false,true);
        Argument<String> $arg$resumeTaskName_accessor_setter_property = null;
        $propertyRefs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$resumeTaskName_accessor_setter_property = Argument.of(String.class,"resumeTaskName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$resumeTaskName_accessor_setter_property,$arg$resumeTaskName_accessor_setter_property,29,30,-1,false,true);
        Argument<Integer> $arg$runCount_accessor_setter_property = null;
        $propertyRefs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$runCount_accessor_setter_property = Argument.of(int.class,"runCount",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$runCount_accessor_setter_property,$arg$runCount_accessor_setter_property,31,32,-1,false,true);
        Argument<String> $arg$runif_accessor_setter_property = null;
        $propertyRefs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$runif_accessor_setter_property = Argument.of(String.class,"runif",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$runif_accessor_setter_property,$arg$runif_accessor_setter_property,33,34,-1,false,true);
        Argument<String> $arg$runtimeEnvName_accessor_setter_property = null;
        $propertyRefs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$runtimeEnvName_accessor_setter_property = Argument.of(String.class,"runtimeEnvName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$runtimeEnvName_accessor_setter_property,$arg$runtimeEnvName_accessor_setter_property,35,36,-1,false,true);
        Argument<Integer> $arg$sequence_accessor_setter_property = null;
        $propertyRefs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$sequence_accessor_setter_property = Argument.of(int.class,"sequence",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$sequence_accessor_setter_property,$arg$sequence_accessor_setter_property,37,38,-1,false,true);
        Argument<String> $arg$typeName_accessor_setter_property = null;
        $propertyRefs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$typeName_accessor_setter_property = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$typeName_accessor_setter_property,$arg$typeName_accessor_setter_property,39,40,-1,false,true);
        Argument<TaskActivity> $arg$activity_accessor_setter_property = null;
        $propertyRefs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$activity_accessor_setter_property = Argument.of(TaskActivity.class,"activity",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$activity_accessor_setter_property,$arg$activity_accessor_setter_property,41,42,-1,false,true);
        Argument<List> $arg$activityMessages_property = null;
        $propertyRefs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$activityMessages_property = Argument.of(List.class,"activityMessages",null,new Argument[]{Argument.of(ActivityMessage.class,"E")}),$arg$activityMessages_property,null,43,-1,44,true,false);
        Argument<HashMap> $arg$publishedProperties_property = null;
        $propertyRefs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$publishedProperties_property = Argument.of(HashMap.class,"publishedProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),new Argument[]{Argument.of(String.class,"K"),Argument.of(String.class,"V")}),$arg$publishedProperties_property,null,45,-1,46,true,false);
        Argument<Integer> $arg$taskId_accessor_setter_property = null;
        $propertyRefs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$taskId_accessor_setter_property = Argument.of(int.class,"taskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$taskId_accessor_setter_property,$arg$taskId_accessor_setter_property,47,48,-1,false,true);
        Argument<Integer> $arg$state_accessor_setter_property = null;
        $propertyRefs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$state_accessor_setter_property = Argument.of(int.class,"state",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$state_accessor_setter_property,$arg$state_accessor_setter_property,49,50,-1,false,true);
        Argument<Boolean> $arg$isKilled_accessor_setter_property = null;
        $propertyRefs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$isKilled_accessor_setter_property = Argument.of(boolean.class,"isKilled",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),null),$arg$isKilled_accessor_setter_property,$arg$isKilled_accessor_setter_property,51,52,-1,false,true);
        Argument<Date> $arg$startTime_property = null;
        $propertyRefs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$startTime_property = Argument.of(Date.class,"startTime"),$arg$startTime_property,null,53,-1,54,true,false);
        Argument<Date> $arg$endTime_property = null;
        $propertyRefs[29] = new AbstractInitializableBeanIntrospection$BeanPropertyRef($arg$endTime_property = Argument.of(Date.class,"endTime"),$arg$endTime_property,null,55,-1,56,true,false);
        $PROPERTIES_REFERENCES = $propertyRefs;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{$micronaut_load_class_value_0()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{$micronaut_load_class_value_1()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{$micronaut_load_class_value_0()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{$micronaut_load_class_value_1()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),false,false);
    }

    public $TaskToolAnthropicBatch$Introspection() {
        super(TaskToolAnthropicBatch.class,$ANNOTATION_METADATA,null,null,$PROPERTIES_REFERENCES,null);
    }

    protected final Object dispatchOne(int $index,Object $bean,Object $value) {
        switch ($index) {
            case 0: { final TaskToolAnthropicBatch $target0 = ((TaskToolAnthropicBatch)$bean);
            final boolean $result0 = $target0.isTool();
            return $result0; }
            case 1: {
            throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            case 2: { final TaskToolAnthropicBatch $target2 = ((TaskToolAnthropicBatch)$bean);
            $target2.setConnection(((IConnectableServer)$value));
            return null; }
            case 3: { final TaskToolAnthropicBatch $target3 = ((TaskToolAnthropicBatch)$bean);
            $target3.setCredentialProperties(((String)$value));
            return null; }
            case 4: { final TaskToolAnthropicBatch $target4 = ((TaskToolAnthropicBatch)$bean);
            final boolean $result1 = $target4.isKillable();
            return $result1; }
            case 5: {
            throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            case 6: { final TaskToolAnthropicBatch $target6 = ((TaskToolAnthropicBatch)$bean);
            return $target6.setOverrides(((JSONObject)$value)); }
            case 7: { final TaskToolAnthropicBatch $target7 = ((TaskToolAnthropicBatch)$bean);
            final Boolean $result2 = $target7.getCredentialBased();
            return $result2; }
            case 8: { final TaskToolAnthropicBatch $target8 = ((TaskToolAnthropicBatch)$bean);
            $target8.setCredentialBased(((Boolean)$value));
            return null; }
            case 9: { final TaskToolAnthropicBatch $target9 = ((TaskToolAnthropicBatch)$bean);
            final String $result3 = $target9.getCredentialName();
            return $result3; }
            case 10: { final TaskToolAnthropicBatch $target10 = ((TaskToolAnthropicBatch)$bean);
            $target10.setCredentialName(((String)$value));
            return null; }
            case 11: { final TaskToolAnthropicBatch $target11 = ((TaskToolAnthropicBatch)$bean);
            final String $result4 = $target11.getDisplayName();
            return $result4; }
            case 12: { final TaskToolAnthropicBatch $target12 = ((TaskToolAnthropicBatch)$bean);
            $target12.setDisplayName(((String)$value));
            return null; }
            case 13: { final TaskToolAnthropicBatch $target13 = ((TaskToolAnthropicBatch)$bean);
            final int $result5 = $target13.getId();
            return $result5; }
            case 14: { final TaskToolAnthropicBatch $target14 = ((TaskToolAnthropicBatch)$bean);
            $target14.setId(((Number)$value).intValue());
            return null; }
            case 15: { final TaskToolAnthropicBatch $target15 = ((TaskToolAnthropicBatch)$bean);
            final int $result6 = $target15.getJobId();
            return $result6; }
            case 16: { final TaskToolAnthropicBatch $target16 = ((TaskToolAnthropicBatch)$bean);
            $target16.setJobId(((Number)$value).intValue());
            return null; }
            case 17: { final TaskToolAnthropicBatch $target17 = ((TaskToolAnthropicBatch)$bean);
            final String $result7 = $target17.getJson();
            return $result7; }
            case 18: { final TaskToolAnthropicBatch $target18 = ((TaskToolAnthropicBatch)$bean);
            $target18.setJson(((String)$value));
            return null; }
            case 19: { final TaskToolAnthropicBatch $target19 = ((TaskToolAnthropicBatch)$bean);
            final int $result8 = $target19.getMaxTime();
            return $result8; }
            case 20: { final TaskToolAnthropicBatch $target20 = ((TaskToolAnthropicBatch)$bean);
            $target20.setMaxTime(((Number)$value).intValue());
            return null; }
            case 21: { final TaskToolAnthropicBatch $target21 = ((TaskToolAnthropicBatch)$bean);
            final String $result9 = $target21.getName();
            return $result9; }
            case 22: { final TaskToolAnthropicBatch $target22 = ((TaskToolAnthropicBatch)$bean);
            $target22.setName(((String)$value));
            return null; }
            case 23: { final TaskToolAnthropicBatch $target23 = ((TaskToolAnthropicBatch)$bean);
            final int $result10 = $target23.getOwnerId();
            return $result10; }
            case 24: { final TaskToolAnthropicBatch $target24 = ((TaskToolAnthropicBatch)$bean);
            $target24.setOwnerId(((Number)$value).intValue());
            return null; }
            case 25: { final TaskToolAnthropicBatch $target25 = ((TaskToolAnthropicBatch)$bean);
            final String $result11 = $target25.getOwnerName();
            return $result11; }
            case 26: { final TaskToolAnthropicBatch $target26 = ((TaskToolAnthropicBatch)$bean);
            $target26.setOwnerName(((String)$value));
            return null; }
            case 27: { final TaskToolAnthropicBatch $target27 = ((TaskToolAnthropicBatch)$bean);
            final int $result12 = $target27.getResumeTaskId();
            return $result12; }
            case 28: { final TaskToolAnthropicBatch $target28 = ((TaskToolAnthropicBatch)$bean);
            $target28.setResumeTaskId(((Number)$value).intValue());
            return null; }
            case 29: { final TaskToolAnthropicBatch $target29 = ((TaskToolAnthropicBatch)$bean);
            final String $result13 = $target29.getResumeTaskName();
            return $result13; }
            case 30: { final TaskToolAnthropicBatch $target30 = ((TaskToolAnthropicBatch)$bean);
            $target30.setResumeTaskName(((String)$value));
            return null; }
            case 31: { final TaskToolAnthropicBatch $target31 = ((TaskToolAnthropicBatch)$bean);
            final int $result14 = $target31.getRunCount();
            return $result14; }
            case 32: { final TaskToolAnthropicBatch $target32 = ((TaskToolAnthropicBatch)$bean);
            $target32.setRunCount(((Number)$value).intValue());
            return null; }
            case 33: { final TaskToolAnthropicBatch $target33 = ((TaskToolAnthropicBatch)$bean);
            final String $result15 = $target33.getRunif();
            return $result15; }
            case 34: { final TaskToolAnthropicBatch $target34 = ((TaskToolAnthropicBatch)$bean);
            $target34.setRunif(((String)$value));
            return null; }
            case 35: { final TaskToolAnthropicBatch $target35 = ((TaskToolAnthropicBatch)$bean);
            final String $result16 = $target35.getRuntimeEnvName();
            return $result16; }
            case 36: { final TaskToolAnthropicBatch $target36 = ((TaskToolAnthropicBatch)$bean);
            $target36.setRuntimeEnvName(((String)$value));
            return null; }
            case 37: { final TaskToolAnthropicBatch $target37 = ((TaskToolAnthropicBatch)$bean);
            final int $result17 = $target37.getSequence();
            return $result17; }
            case 38: { final TaskToolAnthropicBatch $target38 = ((TaskToolAnthropicBatch)$bean);
            $target38.setSequence(((Number)$value).intValue());
            return null; }
            case 39: { final TaskToolAnthropicBatch $target39 = ((TaskToolAnthropicBatch)$bean);
            final String $result18 = $target39.getTypeName();
            return $result18; }
            case 40: { final TaskToolAnthropicBatch $target40 = ((TaskToolAnthropicBatch)$bean);
            $target40.setTypeName(((String)$value));
            return null; }
            case 41: { final TaskToolAnthropicBatch $target41 = ((TaskToolAnthropicBatch)$bean);
            final TaskActivity $result19 = $target41.getActivity();
            return $result19; }
            case 42: { final TaskToolAnthropicBatch $target42 = ((TaskToolAnthropicBatch)$bean);
            $target42.setActivity(((TaskActivity)$value));
            return null; }
            case 43: { final TaskToolAnthropicBatch $target43 = ((TaskToolAnthropicBatch)$bean);
            final List<ActivityMessage> $result20 = $target43.getActivityMessages();
            return $result20; }
            case 44: {
            throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            case 45: { final TaskToolAnthropicBatch $target45 = ((TaskToolAnthropicBatch)$bean);
            final HashMap<String, String> $result21 = $target45.getPublishedProperties();
            return $result21; }
            case 46: {
            throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            case 47: { final TaskToolAnthropicBatch $target47 = ((TaskToolAnthropicBatch)$bean);
            final int $result22 = $target47.getTaskId();
            return $result22; }
            case 48: { final TaskToolAnthropicBatch $target48 = ((TaskToolAnthropicBatch)$bean);
            $target48.setTaskId(((Number)$value).intValue());
            return null; }
            case 49: { final TaskToolAnthropicBatch $target49 = ((TaskToolAnthropicBatch)$bean);
            final int $result23 = $target49.getState();
            return $result23; }
            case 50: { final TaskToolAnthropicBatch $target50 = ((TaskToolAnthropicBatch)$bean);
            $target50.setState(((Number)$value).intValue());
            return null; }
            case 51: { final TaskToolAnthropicBatch $target51 = ((TaskToolAnthropicBatch)$bean);
            final boolean $result24 = $target51.isKilled();
            return $result24; }
            case 52: { final TaskToolAnthropicBatch $target52 = ((TaskToolAnthropicBatch)$bean);
            $target52.setKilled(((Boolean)$value));
            return null; }
            case 53: { final TaskToolAnthropicBatch $target53 = ((TaskToolAnthropicBatch)$bean);
            final Date $result25 = $target53.getStartTime();
            return $result25; }
            case 54: {
            throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            case 55: { final TaskToolAnthropicBatch $target55 = ((TaskToolAnthropicBatch)$bean);
            final Date $result26 = $target55.getEndTime();
            return $result26; }
            case 56: {
            throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.anthropic_batch.TaskToolAnthropicBatch"); }
            default: throw unknownDispatchAtIndexException($index);
        }
    }

    protected final Method getTargetMethodByIndex(int $index) {
        switch ($index) {
            case 0: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "isTool");
            }
            case 2: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setConnection",IConnectableServer.class);
            }
            case 3: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setCredentialProperties",String.class);
            }
            case 4: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "isKillable");
            }
            case 6: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setOverrides",JSONObject.class);
            }
            case 7: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getCredentialBased");
            }
            case 8: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setCredentialBased",boolean.class);
            }
            case 9: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getCredentialName");
            }
            case 10: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setCredentialName",String.class);
            }
            case 11: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getDisplayName");
            }
            case 12: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setDisplayName",String.class);
            }
            case 13: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getId");
            }
            case 14: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setId",int.class);
            }
            case 15: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getJobId");
            }
            case 16: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setJobId",int.class);
            }
            case 17: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getJson");
            }
            case 18: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setJson",String.class);
            }
            case 19: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getMaxTime");
            }
            case 20: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setMaxTime",int.class);
            }
            case 21: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getName");
            }
            case 22: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setName",String.class);
            }
            case 23: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getOwnerId");
            }
            case 24: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setOwnerId",int.class);
            }
            case 25: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getOwnerName");
            }
            case 26: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setOwnerName",String.class);
            }
            case 27: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getResumeTaskId");
            }
            case 28: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setResumeTaskId",int.class);
            }
            case 29: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getResumeTaskName");
            }
            case 30: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setResumeTaskName",String.class);
            }
            case 31: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getRunCount");
            }
            case 32: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setRunCount",int.class);
            }
            case 33: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getRunif");
            }
            case 34: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setRunif",String.class);
            }
            case 35: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getRuntimeEnvName");
            }
            case 36: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setRuntimeEnvName",String.class);
            }
            case 37: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getSequence");
            }
            case 38: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setSequence",int.class);
            }
            case 39: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getTypeName");
            }
            case 40: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setTypeName",String.class);
            }
            case 41: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getActivity");
            }
            case 42: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setActivity",TaskActivity.class);
            }
            case 43: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getActivityMessages");
            }
            case 45: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getPublishedProperties");
            }
            case 47: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getTaskId");
            }
            case 48: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setTaskId",int.class);
            }
            case 49: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getState");
            }
            case 50: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setState",int.class);
            }
            case 51: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "isKilled");
            }
            case 52: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "setKilled",boolean.class);
            }
            case 53: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getStartTime");
            }
            case 55: { return ReflectionUtils.getRequiredMethod(TaskToolAnthropicBatch.class, "getEndTime");
            }
            default: throw unknownDispatchAtIndexException($index);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolAnthropicBatch();
    }

    public Object instantiateInternal(Object[] $args) {
        return new TaskToolAnthropicBatch();
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
