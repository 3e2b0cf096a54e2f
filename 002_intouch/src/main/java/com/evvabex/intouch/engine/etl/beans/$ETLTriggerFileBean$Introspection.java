package com.evvabex.intouch.engine.etl.beans;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.TriggerFileBean;
import com.fasterxml.jackson.annotation.JsonIgnore;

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
import java.util.Date;
import java.util.List;
import java.util.Map;

@Generated(
        service = "com.evvabex.intouch.engine.etl.beans.$ETLTriggerFileBean$Introspection"
)
public final class $ETLTriggerFileBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AnnotationMetadata fieldConstructorAnnotationMetadata;
    private static final Argument[] constructorArguments;
    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertiesReferences;
    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        fieldConstructorAnnotationMetadata = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
        constructorArguments = new Argument[]{Argument.of(TriggerFileBean.class, "triggerFileBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)};
        AbstractInitializableBeanIntrospection.BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[16];
        Argument argument0 = Argument.of(Integer.TYPE, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
        refs[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument0, argument0, null, 0, -1, 1, true, false);
        Argument argument1 = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument1, argument1, argument1, 2, 3, -1, false, true);
        Argument argument2 = Argument.of(Integer.TYPE, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument2, argument2, argument2, 4, 5, -1, false, true);
        Argument argument3 = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument3, argument3, argument3, 6, 7, -1, false, true);
        Argument argument4 = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument4, argument4, argument4, 8, 9, -1, false, true);
        Argument argument5 = Argument.of(Date.class, "lastChangedDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument5, argument5, argument5, 10, 11, -1, false, true);
        Argument argument6 = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument6, argument6, argument6, 12, 13, -1, false, true);
        Argument argument7 = Argument.of(Integer.TYPE, "objectType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument7, argument7, argument7, 14, 15, -1, false, true);
        Argument argument8 = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument8, argument8, argument8, 16, 17, -1, false, true);
        Argument argument9 = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument9, argument9, argument9, 18, 19, -1, false, true);
        Argument argument10 = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument10, argument10, argument10, 20, 21, -1, false, true);
        Argument argument11 = Argument.of(Integer.TYPE, "settleTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument11, argument11, argument11, 22, 23, -1, false, true);
        Argument argument12 = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument12, argument12, argument12, 24, 25, -1, false, true);
        Argument argument13 = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument13, argument13, argument13, 26, 27, -1, false, true);
        Argument argument14 = Argument.of(Integer.TYPE, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument14, argument14, argument14, 28, 29, -1, false, true);
        Argument argument15 = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        refs[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument15, argument15, argument15, 30, 31, -1, false, true);
        propertiesReferences = refs;
        DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClass(), Map.of("value", true));
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }

    static AnnotationClassValue jsonIgnoreClass() {
        try {
            return new AnnotationClassValue(JsonIgnore.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
        }
    }

    static AnnotationClassValue constraintClass() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    static AnnotationClassValue validClass() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $ETLTriggerFileBean$Introspection() {
        super(ETLTriggerFileBean.class, $ANNOTATION_METADATA, fieldConstructorAnnotationMetadata, constructorArguments, propertiesReferences, null);
    }

    // Even indices read a property, odd indices write it.
    protected final Object dispatchOne(int index, Object target, Object value) {
        switch (index) {
            case 0:
                return ((ETLTriggerFileBean)target).getRightsCode();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.etl.beans.ETLTriggerFileBean");
            case 2:
                return ((ETLTriggerFileBean)target).getCredentialName();
            case 3:
                ((ETLTriggerFileBean)target).setCredentialName((String)value);
                return null;
            case 4:
                return ((ETLTriggerFileBean)target).getGroupId();
            case 5:
                ((ETLTriggerFileBean)target).setGroupId(((Number)value).intValue());
                return null;
            case 6:
                return ((ETLTriggerFileBean)target).getGroupName();
            case 7:
                ((ETLTriggerFileBean)target).setGroupName((String)value);
                return null;
            case 8:
                return ((ETLTriggerFileBean)target).getId();
            case 9:
                ((ETLTriggerFileBean)target).setId(((Number)value).intValue());
                return null;
            case 10:
                return ((ETLTriggerFileBean)target).getLastChangedDate();
            case 11:
                ((ETLTriggerFileBean)target).setLastChangedDate((Date)value);
                return null;
            case 12:
                return ((ETLTriggerFileBean)target).getName();
            case 13:
                ((ETLTriggerFileBean)target).setName((String)value);
                return null;
            case 14:
                return ((ETLTriggerFileBean)target).getObjectType();
            case 15:
                ((ETLTriggerFileBean)target).setObjectType(((Number)value).intValue());
                return null;
            case 16:
                return ((ETLTriggerFileBean)target).getOwnerId();
            case 17:
                ((ETLTriggerFileBean)target).setOwnerId(((Number)value).intValue());
                return null;
            case 18:
                return ((ETLTriggerFileBean)target).getOwnerName();
            case 19:
                ((ETLTriggerFileBean)target).setOwnerName((String)value);
                return null;
            case 20:
                return ((ETLTriggerFileBean)target).getRights();
            case 21:
                ((ETLTriggerFileBean)target).setRights((RoleObjectRightsBean)value);
                return null;
            case 22:
                return ((ETLTriggerFileBean)target).getSettleTime();
            case 23:
                ((ETLTriggerFileBean)target).setSettleTime(((Number)value).intValue());
                return null;
            case 24:
                return ((ETLTriggerFileBean)target).getSkillInput();
            case 25:
                ((ETLTriggerFileBean)target).setSkillInput((String)value);
                return null;
            case 26:
                return ((ETLTriggerFileBean)target).getSkillName();
            case 27:
                ((ETLTriggerFileBean)target).setSkillName((String)value);
                return null;
            case 28:
                return ((ETLTriggerFileBean)target).getState();
            case 29:
                ((ETLTriggerFileBean)target).setState(((Number)value).intValue());
                return null;
            case 30:
                return ((ETLTriggerFileBean)target).getTypeName();
            case 31:
                ((ETLTriggerFileBean)target).setTypeName((String)value);
                return null;
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 3:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setCredentialName", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setGroupId", new Class[]{Integer.TYPE});
            case 6:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setGroupName", new Class[]{String.class});
            case 8:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setId", new Class[]{Integer.TYPE});
            case 10:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getLastChangedDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setLastChangedDate", new Class[]{Date.class});
            case 12:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setName", new Class[]{String.class});
            case 14:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getObjectType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setObjectType", new Class[]{Integer.TYPE});
            case 16:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setOwnerId", new Class[]{Integer.TYPE});
            case 18:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setOwnerName", new Class[]{String.class});
            case 20:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setRights", new Class[]{RoleObjectRightsBean.class});
            case 22:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getSettleTime", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setSettleTime", new Class[]{Integer.TYPE});
            case 24:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setSkillInput", new Class[]{String.class});
            case 26:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setSkillName", new Class[]{String.class});
            case 28:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getState", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setState", new Class[]{Integer.TYPE});
            case 30:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(ETLTriggerFileBean.class, "setTypeName", new Class[]{String.class});
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiateInternal(Object[] args) {
        return new ETLTriggerFileBean((TriggerFileBean)args[0]);
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
