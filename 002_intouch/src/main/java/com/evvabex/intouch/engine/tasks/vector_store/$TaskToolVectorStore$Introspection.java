package com.evvabex.intouch.engine.tasks.vector_store;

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

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * Bean introspection for {@link TaskToolVectorStore}.
 * @see TaskToolVectorStore
 */
@Generated(service = "com.evvabex.intouch.engine.tasks.vector_store.$TaskToolVectorStore$Introspection")
public final class $TaskToolVectorStore$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection$BeanPropertyRef[30];
    static {
        Argument $ARGUMENT_0 = Argument.of((Class) Boolean.TYPE,"tool",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_0 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_0,$ARGUMENT_0,null,0,-1,1,true,false);
        PROPERTIES_REFERENCES[0] = $PROPERTY_REFERENCE_0;
        Argument $ARGUMENT_1 = Argument.of(IConnectableServer.class,"connection",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_1 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_1,null,$ARGUMENT_1,-1,2,-1,false,true);
        PROPERTIES_REFERENCES[1] = $PROPERTY_REFERENCE_1;
        Argument $ARGUMENT_2 = Argument.of(String.class,"credentialProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_2 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_2,null,$ARGUMENT_2,-1,3,-1,false,true);
        PROPERTIES_REFERENCES[2] = $PROPERTY_REFERENCE_2;
        Argument $ARGUMENT_3 = Argument.of((Class) Boolean.TYPE,"killable",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_3 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_3,$ARGUMENT_3,null,4,-1,5,true,false);
        PROPERTIES_REFERENCES[3] = $PROPERTY_REFERENCE_3;
        Argument $ARGUMENT_4 = Argument.of(JSONObject.class,"overrides",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_4 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_4,null,$ARGUMENT_4,-1,6,-1,false,true);
        PROPERTIES_REFERENCES[4] = $PROPERTY_REFERENCE_4;
        Argument $ARGUMENT_5 = Argument.of((Class) Boolean.TYPE,"credentialBased",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_5 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_5,$ARGUMENT_5,$ARGUMENT_5,7,8,-1,false,true);
        PROPERTIES_REFERENCES[5] = $PROPERTY_REFERENCE_5;
        Argument $ARGUMENT_6 = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_6 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_6,$ARGUMENT_6,$ARGUMENT_6,9,10,-1,false,true);
        PROPERTIES_REFERENCES[6] = $PROPERTY_REFERENCE_6;
        Argument $ARGUMENT_7 = Argument.of(String.class,"displayName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_7 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_7,$ARGUMENT_7,$ARGUMENT_7,11,12,-1,false,true);
        PROPERTIES_REFERENCES[7] = $PROPERTY_REFERENCE_7;
        Argument $ARGUMENT_8 = Argument.of((Class) Integer.TYPE,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_8 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_8,$ARGUMENT_8,$ARGUMENT_8,13,14,-1,false,true);
        PROPERTIES_REFERENCES[8] = $PROPERTY_REFERENCE_8;
        Argument $ARGUMENT_9 = Argument.of((Class) Integer.TYPE,"jobId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_9 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_9,$ARGUMENT_9,$ARGUMENT_9,15,16,-1,false,true);
        PROPERTIES_REFERENCES[9] = $PROPERTY_REFERENCE_9;
        Argument $ARGUMENT_10 = Argument.of(String.class,"json",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_10 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_10,$ARGUMENT_10,$ARGUMENT_10,17,18,-1,false,true);
        PROPERTIES_REFERENCES[10] = $PROPERTY_REFERENCE_10;
        Argument $ARGUMENT_11 = Argument.of((Class) Integer.TYPE,"maxTime",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_11 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_11,$ARGUMENT_11,$ARGUMENT_11,19,20,-1,false,true);
        PROPERTIES_REFERENCES[11] = $PROPERTY_REFERENCE_11;
        Argument $ARGUMENT_12 = Argument.of(String.class,"name",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_12 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_12,$ARGUMENT_12,$ARGUMENT_12,21,22,-1,false,true);
        PROPERTIES_REFERENCES[12] = $PROPERTY_REFERENCE_12;
        Argument $ARGUMENT_13 = Argument.of((Class) Integer.TYPE,"ownerId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_13 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_13,$ARGUMENT_13,$ARGUMENT_13,23,24,-1,false,true);
        PROPERTIES_REFERENCES[13] = $PROPERTY_REFERENCE_13;
        Argument $ARGUMENT_14 = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_14 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_14,$ARGUMENT_14,$ARGUMENT_14,25,26,-1,false,true);
        PROPERTIES_REFERENCES[14] = $PROPERTY_REFERENCE_14;
        Argument $ARGUMENT_15 = Argument.of((Class) Integer.TYPE,"resumeTaskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_15 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_15,$ARGUMENT_15,$ARGUMENT_15,27,28,-1,false,true);
        PROPERTIES_REFERENCES[15] = $PROPERTY_REFERENCE_15;
        Argument $ARGUMENT_16 = Argument.of(String.class,"resumeTaskName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_16 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_16,$ARGUMENT_16,$ARGUMENT_16,29,30,-1,false,true);
        PROPERTIES_REFERENCES[16] = $PROPERTY_REFERENCE_16;
        Argument $ARGUMENT_17 = Argument.of((Class) Integer.TYPE,"runCount",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_17 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_17,$ARGUMENT_17,$ARGUMENT_17,31,32,-1,false,true);
        PROPERTIES_REFERENCES[17] = $PROPERTY_REFERENCE_17;
        Argument $ARGUMENT_18 = Argument.of(String.class,"runif",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_18 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_18,$ARGUMENT_18,$ARGUMENT_18,33,34,-1,false,true);
        PROPERTIES_REFERENCES[18] = $PROPERTY_REFERENCE_18;
        Argument $ARGUMENT_19 = Argument.of(String.class,"runtimeEnvName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_19 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_19,$ARGUMENT_19,$ARGUMENT_19,35,36,-1,false,true);
        PROPERTIES_REFERENCES[19] = $PROPERTY_REFERENCE_19;
        Argument $ARGUMENT_20 = Argument.of((Class) Integer.TYPE,"sequence",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_20 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_20,$ARGUMENT_20,$ARGUMENT_20,37,38,-1,false,true);
        PROPERTIES_REFERENCES[20] = $PROPERTY_REFERENCE_20;
        Argument $ARGUMENT_21 = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_21 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_21,$ARGUMENT_21,$ARGUMENT_21,39,40,-1,false,true);
        PROPERTIES_REFERENCES[21] = $PROPERTY_REFERENCE_21;
        Argument $ARGUMENT_22 = Argument.of(TaskActivity.class,"activity",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_22 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_22,$ARGUMENT_22,$ARGUMENT_22,41,42,-1,false,true);
        PROPERTIES_REFERENCES[22] = $PROPERTY_REFERENCE_22;
        Argument $ARGUMENT_23 = Argument.of(List.class,"activityMessages",null,new Argument[] {Argument.of(ActivityMessage.class,"E")});
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_23 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_23,$ARGUMENT_23,null,43,-1,44,true,false);
        PROPERTIES_REFERENCES[23] = $PROPERTY_REFERENCE_23;
        Argument $ARGUMENT_24 = Argument.of(HashMap.class,"publishedProperties",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),new Argument[] {Argument.of(String.class,"K"),Argument.of(String.class,"V")});
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_24 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_24,$ARGUMENT_24,null,45,-1,46,true,false);
        PROPERTIES_REFERENCES[24] = $PROPERTY_REFERENCE_24;
        Argument $ARGUMENT_25 = Argument.of((Class) Integer.TYPE,"taskId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_25 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_25,$ARGUMENT_25,$ARGUMENT_25,47,48,-1,false,true);
        PROPERTIES_REFERENCES[25] = $PROPERTY_REFERENCE_25;
        Argument $ARGUMENT_26 = Argument.of((Class) Integer.TYPE,"state",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_26 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_26,$ARGUMENT_26,$ARGUMENT_26,49,50,-1,false,true);
        PROPERTIES_REFERENCES[26] = $PROPERTY_REFERENCE_26;
        Argument $ARGUMENT_27 = Argument.of((Class) Boolean.TYPE,"isKilled",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),(Argument[]) null);
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_27 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_27,$ARGUMENT_27,$ARGUMENT_27,51,52,-1,false,true);
        PROPERTIES_REFERENCES[27] = $PROPERTY_REFERENCE_27;
        Argument $ARGUMENT_28 = Argument.of(Date.class,"startTime");
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_28 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_28,$ARGUMENT_28,null,53,-1,54,true,false);
        PROPERTIES_REFERENCES[28] = $PROPERTY_REFERENCE_28;
        Argument $ARGUMENT_29 = Argument.of(Date.class,"endTime");
        AbstractInitializableBeanIntrospection$BeanPropertyRef<Object> $PROPERTY_REFERENCE_29 = new AbstractInitializableBeanIntrospection$BeanPropertyRef<Object>($ARGUMENT_29,$ARGUMENT_29,null,55,-1,56,true,false);
        PROPERTIES_REFERENCES[29] = $PROPERTY_REFERENCE_29;
    }
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$TaskToolVectorStore$Introspection.$loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$TaskToolVectorStore$Introspection.$loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        Map.of(),
        Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$TaskToolVectorStore$Introspection.$loadConstraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[] {$TaskToolVectorStore$Introspection.$loadValidClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        false,
        false
    );
    
    static io.micronaut.core.annotation.AnnotationClassValue $loadConstraintClassValue() {
        try {
            return new AnnotationClassValue(jakarta.validation.Constraint.class);
        }catch(Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }
    
    static io.micronaut.core.annotation.AnnotationClassValue $loadValidClassValue() {
        try {
            return new AnnotationClassValue(jakarta.validation.Valid.class);
        }catch(Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }
    public $TaskToolVectorStore$Introspection() {
        super(TaskToolVectorStore.class,$ANNOTATION_METADATA,null,null,PROPERTIES_REFERENCES,null);
    }
    
    protected final Object dispatchOne(int index, Object target, Object arg) {
        switch (index) {
            case 0: return ((TaskToolVectorStore)target).isTool();
            case 1: throw new UnsupportedOperationException("Cannot mutate property [tool] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            case 2: ((TaskToolVectorStore)target).setConnection((IConnectableServer)arg); return null;
            case 3: ((TaskToolVectorStore)target).setCredentialProperties((String)arg); return null;
            case 4: return ((TaskToolVectorStore)target).isKillable();
            case 5: throw new UnsupportedOperationException("Cannot mutate property [killable] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            case 6: return ((TaskToolVectorStore)target).setOverrides((JSONObject)arg);
            case 7: return ((TaskToolVectorStore)target).getCredentialBased();
            case 8: ((TaskToolVectorStore)target).setCredentialBased((Boolean)arg); return null;
            case 9: return ((TaskToolVectorStore)target).getCredentialName();
            case 10: ((TaskToolVectorStore)target).setCredentialName((String)arg); return null;
            case 11: return ((TaskToolVectorStore)target).getDisplayName();
            case 12: ((TaskToolVectorStore)target).setDisplayName((String)arg); return null;
            case 13: return ((TaskToolVectorStore)target).getId();
            case 14: ((TaskToolVectorStore)target).setId(((Number)arg).intValue()); return null;
            case 15: return ((TaskToolVectorStore)target).getJobId();
            case 16: ((TaskToolVectorStore)target).setJobId(((Number)arg).intValue()); return null;
            case 17: return ((TaskToolVectorStore)target).getJson();
            case 18: ((TaskToolVectorStore)target).setJson((String)arg); return null;
            case 19: return ((TaskToolVectorStore)target).getMaxTime();
            case 20: ((TaskToolVectorStore)target).setMaxTime(((Number)arg).intValue()); return null;
            case 21: return ((TaskToolVectorStore)target).getName();
            case 22: ((TaskToolVectorStore)target).setName((String)arg); return null;
            case 23: return ((TaskToolVectorStore)target).getOwnerId();
            case 24: ((TaskToolVectorStore)target).setOwnerId(((Number)arg).intValue()); return null;
            case 25: return ((TaskToolVectorStore)target).getOwnerName();
            case 26: ((TaskToolVectorStore)target).setOwnerName((String)arg); return null;
            case 27: return ((TaskToolVectorStore)target).getResumeTaskId();
            case 28: ((TaskToolVectorStore)target).setResumeTaskId(((Number)arg).intValue()); return null;
            case 29: return ((TaskToolVectorStore)target).getResumeTaskName();
            case 30: ((TaskToolVectorStore)target).setResumeTaskName((String)arg); return null;
            case 31: return ((TaskToolVectorStore)target).getRunCount();
            case 32: ((TaskToolVectorStore)target).setRunCount(((Number)arg).intValue()); return null;
            case 33: return ((TaskToolVectorStore)target).getRunif();
            case 34: ((TaskToolVectorStore)target).setRunif((String)arg); return null;
            case 35: return ((TaskToolVectorStore)target).getRuntimeEnvName();
            case 36: ((TaskToolVectorStore)target).setRuntimeEnvName((String)arg); return null;
            case 37: return ((TaskToolVectorStore)target).getSequence();
            case 38: ((TaskToolVectorStore)target).setSequence(((Number)arg).intValue()); return null;
            case 39: return ((TaskToolVectorStore)target).getTypeName();
            case 40: ((TaskToolVectorStore)target).setTypeName((String)arg); return null;
            case 41: return ((TaskToolVectorStore)target).getActivity();
            case 42: ((TaskToolVectorStore)target).setActivity((TaskActivity)arg); return null;
            case 43: return ((TaskToolVectorStore)target).getActivityMessages();
            case 44: throw new UnsupportedOperationException("Cannot mutate property [activityMessages] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            case 45: return ((TaskToolVectorStore)target).getPublishedProperties();
            case 46: throw new UnsupportedOperationException("Cannot mutate property [publishedProperties] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            case 47: return ((TaskToolVectorStore)target).getTaskId();
            case 48: ((TaskToolVectorStore)target).setTaskId(((Number)arg).intValue()); return null;
            case 49: return ((TaskToolVectorStore)target).getState();
            case 50: ((TaskToolVectorStore)target).setState(((Number)arg).intValue()); return null;
            case 51: return ((TaskToolVectorStore)target).isKilled();
            case 52: ((TaskToolVectorStore)target).setKilled((Boolean)arg); return null;
            case 53: return ((TaskToolVectorStore)target).getStartTime();
            case 54: throw new UnsupportedOperationException("Cannot mutate property [startTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            case 55: return ((TaskToolVectorStore)target).getEndTime();
            case 56: throw new UnsupportedOperationException("Cannot mutate property [endTime] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.tasks.vector_store.TaskToolVectorStore");
            default: throw unknownDispatchAtIndexException(index);
        }
    }
    
    protected final java.lang.reflect.Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"isTool",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setConnection",IConnectableServer.class);
            case 3: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setCredentialProperties",String.class);
            case 4: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"isKillable",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 6: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setOverrides",JSONObject.class);
            case 7: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getCredentialBased",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 8: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setCredentialBased",boolean.class);
            case 9: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getCredentialName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 10: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setCredentialName",String.class);
            case 11: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getDisplayName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 12: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setDisplayName",String.class);
            case 13: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getId",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 14: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setId",int.class);
            case 15: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getJobId",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 16: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setJobId",int.class);
            case 17: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getJson",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 18: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setJson",String.class);
            case 19: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getMaxTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 20: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setMaxTime",int.class);
            case 21: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 22: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setName",String.class);
            case 23: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getOwnerId",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 24: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setOwnerId",int.class);
            case 25: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getOwnerName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 26: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setOwnerName",String.class);
            case 27: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getResumeTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 28: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setResumeTaskId",int.class);
            case 29: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getResumeTaskName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 30: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setResumeTaskName",String.class);
            case 31: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getRunCount",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 32: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setRunCount",int.class);
            case 33: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getRunif",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 34: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setRunif",String.class);
            case 35: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getRuntimeEnvName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 36: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setRuntimeEnvName",String.class);
            case 37: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getSequence",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 38: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setSequence",int.class);
            case 39: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getTypeName",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 40: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setTypeName",String.class);
            case 41: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getActivity",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 42: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setActivity",TaskActivity.class);
            case 43: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getActivityMessages",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getPublishedProperties",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getTaskId",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 48: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setTaskId",int.class);
            case 49: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getState",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 50: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setState",int.class);
            case 51: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"isKilled",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 52: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"setKilled",boolean.class);
            case 53: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getStartTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55: return io.micronaut.core.reflect.ReflectionUtils.getRequiredMethod(TaskToolVectorStore.class,"getEndTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
            default: throw unknownDispatchAtIndexException(index);
        }
    }
    
    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiate() {
        return new TaskToolVectorStore();
    }
    
    public Object instantiateInternal(Object[] args) {
        return new TaskToolVectorStore();
    }
    
    public final boolean isBuildable() {
        return true;
    }
    
    public final boolean hasBuilder() {
        return false;
    }
}
