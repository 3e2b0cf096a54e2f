package com.evvabex.intouch.engine.tasks.workflow;

import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * This is a generated class doing compile time introspection on bean {@link com.evvabex.intouch.engine.tasks.workflow.DBWorkflowBean}.
 *
 * This class can be instantiated by invoking the parameterless constructor defined in {@link DBWorkflowBean}.
 */
@Generated(
        service = "com.evvabex.intouch.engine.tasks.workflow.$DBWorkflowBean$Introspection"
)
public final class $DBWorkflowBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {


    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;
    public static final AnnotationMetadata $ANNOTATION_METADATA;
    
    
    static {
        AbstractInitializableBeanIntrospection.BeanPropertyRef[] $prop = new AbstractInitializableBeanIntrospection.BeanPropertyRef[18];
        Argument arg0;
        Argument arg1;
        Argument arg2;
        Argument arg3;
        Argument arg4;
        Argument arg5;
        Argument arg6;
        Argument arg7;
        Argument arg8;
        Argument arg9;
        Argument arg10;
        Argument arg11;
        Argument arg12;
        Argument arg13;
        Argument arg14;
        Argument arg15;
        Argument arg16;
        Argument arg17;
        arg0 = Argument.of(boolean.class,"credentialBased", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[0]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg0,arg0,arg0, 0,1,-1,false, true);
        arg1 = Argument.of(String.class,"credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[1]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg1,arg1,arg1, 2,3,-1,false, true);
        arg2 = Argument.of(String.class,"displayName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[2]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg2,arg2,arg2, 4,5,-1,false, true);
        arg3 = Argument.of(int.class,"id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[3]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg3,arg3,arg3, 6,7,-1,false, true);
        arg4 = Argument.of(int.class,"jobId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[4]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg4,arg4,arg4, 8,9,-1,false, true);
        arg5 = Argument.of(String.class,"json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[5]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg5,arg5,arg5, 10,11,-1,false, true);
        arg6 = Argument.of(int.class,"maxTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[6]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg6,arg6,arg6, 12,13,-1,false, true);
        arg7 = Argument.of(String.class,"name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[7]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg7,arg7,arg7, 14,15,-1,false, true);
        arg8 = Argument.of(int.class,"ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[8]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg8,arg8,arg8, 16,17,-1,false, true);
        arg9 = Argument.of(String.class,"ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[9]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg9,arg9,arg9, 18,19,-1,false, true);
        arg10 = Argument.of(int.class,"resumeTaskId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[10]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg10,arg10,arg10, 20,21,-1,false, true);
        arg11 = Argument.of(String.class,"resumeTaskName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[11]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg11,arg11,arg11, 22,23,-1,false, true);
        arg12 = Argument.of(int.class,"runCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[12]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg12,arg12,arg12, 24,25,-1,false, true);
        arg13 = Argument.of(String.class,"runif", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[13]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg13,arg13,arg13, 26,27,-1,false, true);
        arg14 = Argument.of(String.class,"runtimeEnvName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[14]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg14,arg14,arg14, 28,29,-1,false, true);
        arg15 = Argument.of(int.class,"sequence", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[15]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg15,arg15,arg15, 30,31,-1,false, true);
        arg16 = Argument.of(String.class,"typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[16]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg16,arg16,arg16, 32,33,-1,false, true);
        arg17 = Argument.of(TaskWorkflowBean.class,"taskWorkflowBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false), null);
        $prop[17]=new AbstractInitializableBeanIntrospection.BeanPropertyRef(arg17,arg17,arg17, 34,35,-1,false, true);
        $PROPERTIES_REFERENCES = $prop;
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
        Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), 
        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
        Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), 
        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        Map.of(),
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
        Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), 
        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", 
        Map.of("annotation", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), 
        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        false,false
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
    
    
    public $DBWorkflowBean$Introspection() {
        super(DBWorkflowBean.class, 
        $ANNOTATION_METADATA,
        null, 
        null, 
        $PROPERTIES_REFERENCES,
         null
        );
    }
    
    
    protected final Object dispatchOne(int propertyIndex, Object target, Object argument) {
        switch (propertyIndex) {
            case 0:
                return ((DBWorkflowBean) target).getCredentialBased();
            case 1:
                ((DBWorkflowBean) target).setCredentialBased((Boolean) argument);
                return null;
            case 2:
                return ((DBWorkflowBean) target).getCredentialName();
            case 3:
                ((DBWorkflowBean) target).setCredentialName((String) argument);
                return null;
            case 4:
                return ((DBWorkflowBean) target).getDisplayName();
            case 5:
                ((DBWorkflowBean) target).setDisplayName((String) argument);
                return null;
            case 6:
                return ((DBWorkflowBean) target).getId();
            case 7:
                ((DBWorkflowBean) target).setId(((Number) argument).intValue());
                return null;
            case 8:
                return ((DBWorkflowBean) target).getJobId();
            case 9:
                ((DBWorkflowBean) target).setJobId(((Number) argument).intValue());
                return null;
            case 10:
                return ((DBWorkflowBean) target).getJson();
            case 11:
                ((DBWorkflowBean) target).setJson((String) argument);
                return null;
            case 12:
                return ((DBWorkflowBean) target).getMaxTime();
            case 13:
                ((DBWorkflowBean) target).setMaxTime(((Number) argument).intValue());
                return null;
            case 14:
                return ((DBWorkflowBean) target).getName();
            case 15:
                ((DBWorkflowBean) target).setName((String) argument);
                return null;
            case 16:
                return ((DBWorkflowBean) target).getOwnerId();
            case 17:
                ((DBWorkflowBean) target).setOwnerId(((Number) argument).intValue());
                return null;
            case 18:
                return ((DBWorkflowBean) target).getOwnerName();
            case 19:
                ((DBWorkflowBean) target).setOwnerName((String) argument);
                return null;
            case 20:
                return ((DBWorkflowBean) target).getResumeTaskId();
            case 21:
                ((DBWorkflowBean) target).setResumeTaskId(((Number) argument).intValue());
                return null;
            case 22:
                return ((DBWorkflowBean) target).getResumeTaskName();
            case 23:
                ((DBWorkflowBean) target).setResumeTaskName((String) argument);
                return null;
            case 24:
                return ((DBWorkflowBean) target).getRunCount();
            case 25:
                ((DBWorkflowBean) target).setRunCount(((Number) argument).intValue());
                return null;
            case 26:
                return ((DBWorkflowBean) target).getRunif();
            case 27:
                ((DBWorkflowBean) target).setRunif((String) argument);
                return null;
            case 28:
                return ((DBWorkflowBean) target).getRuntimeEnvName();
            case 29:
                ((DBWorkflowBean) target).setRuntimeEnvName((String) argument);
                return null;
            case 30:
                return ((DBWorkflowBean) target).getSequence();
            case 31:
                ((DBWorkflowBean) target).setSequence(((Number) argument).intValue());
                return null;
            case 32:
                return ((DBWorkflowBean) target).getTypeName();
            case 33:
                ((DBWorkflowBean) target).setTypeName((String) argument);
                return null;
            case 34:
                return ((DBWorkflowBean) target).getTaskWorkflowBean();
            case 35:
                ((DBWorkflowBean) target).setTaskWorkflowBean((TaskWorkflowBean) argument);
                return null;
            default:
                throw unknownDispatchAtIndexException(propertyIndex);
        }
    }
    
    
    protected final Method getTargetMethodByIndex(int methodIndex) {
        switch (methodIndex) {
            case 0:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getCredentialBased", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 1:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setCredentialBased", new Class[]{Boolean.TYPE});
            case 2:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 3:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setCredentialName", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getDisplayName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setDisplayName", new Class[]{String.class});
            case 6:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setId", new Class[]{Integer.TYPE});
            case 8:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getJobId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setJobId", new Class[]{Integer.TYPE});
            case 10:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setJson", new Class[]{String.class});
            case 12:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getMaxTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setMaxTime", new Class[]{Integer.TYPE});
            case 14:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setName", new Class[]{String.class});
            case 16:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setOwnerId", new Class[]{Integer.TYPE});
            case 18:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setOwnerName", new Class[]{String.class});
            case 20:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getResumeTaskId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setResumeTaskId", new Class[]{Integer.TYPE});
            case 22:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getResumeTaskName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setResumeTaskName", new Class[]{String.class});
            case 24:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getRunCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setRunCount", new Class[]{Integer.TYPE});
            case 26:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getRunif", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setRunif", new Class[]{String.class});
            case 28:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getRuntimeEnvName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setRuntimeEnvName", new Class[]{String.class});
            case 30:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getSequence", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setSequence", new Class[]{Integer.TYPE});
            case 32:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setTypeName", new Class[]{String.class});
            case 34:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "getTaskWorkflowBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(DBWorkflowBean.class, "setTaskWorkflowBean", new Class[]{TaskWorkflowBean.class});
            default:
                throw unknownDispatchAtIndexException(methodIndex);
        }
    }
    
    
    public final boolean hasConstructor() {
        return true;
    }
    
    
    public Object instantiate(){
        return new DBWorkflowBean();
    }
    
    
    public Object instantiateInternal(Object[] argumentValues) {
        return new DBWorkflowBean();
    }
    
    
    public final boolean isBuildable() {
        return true;
    }
    
    
    public final boolean hasBuilder() {
        return false;
    }
    
    
}
