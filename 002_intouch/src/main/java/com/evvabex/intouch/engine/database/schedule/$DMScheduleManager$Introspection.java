package com.evvabex.intouch.engine.database.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.fasterxml.jackson.annotation.JsonIgnore;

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
import java.util.List;
import java.util.Map;

import kotlin.Pair;

@Generated(service = "com.evvabex.intouch.engine.database.schedule.$DMScheduleManager$Introspection")
public final class $DMScheduleManager$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] propertiesReferences;
    
    public static final AnnotationMetadata $ANNOTATION_METADATA;
    
    static {
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] $references = new AbstractInitializableBeanIntrospection$BeanPropertyRef[25];
        Argument rightsCodeArgument = Argument.of(int.class, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
        $references[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsCodeArgument, rightsCodeArgument, null, 0, -1, 1, true, false);
        Argument schedulesArgument = Argument.of(Pair.class, "schedules", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[] {Argument.of(Integer.class, "A"), Argument.of(List.class, "B", null, new Argument[] {Argument.of(ScheduleBean.class, "E")})});
        $references[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(schedulesArgument, schedulesArgument, null, 2, -1, 3, true, false);
        Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 4, 5, -1, false, true);
        Argument enabledArgument = Argument.of(boolean.class, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(enabledArgument, enabledArgument, enabledArgument, 6, 7, -1, false, true);
        Argument endDateArgument = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endDateArgument, endDateArgument, endDateArgument, 8, 9, -1, false, true);
        Argument expirationTypeArgument = Argument.of(int.class, "expirationType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(expirationTypeArgument, expirationTypeArgument, expirationTypeArgument, 10, 11, -1, false, true);
        Argument idArgument = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArgument, idArgument, idArgument, 12, 13, -1, false, true);
        Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 14, 15, -1, false, true);
        Argument lastRanDateArgument = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(lastRanDateArgument, lastRanDateArgument, lastRanDateArgument, 16, 17, -1, false, true);
        Argument maxUsageCountArgument = Argument.of(int.class, "maxUsageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxUsageCountArgument, maxUsageCountArgument, maxUsageCountArgument, 18, 19, -1, false, true);
        Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArgument, nameArgument, nameArgument, 20, 21, -1, false, true);
        Argument nextExecutionDateArgument = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nextExecutionDateArgument, nextExecutionDateArgument, nextExecutionDateArgument, 22, 23, -1, false, true);
        Argument onTimeOnlyArgument = Argument.of(boolean.class, "onTimeOnly", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(onTimeOnlyArgument, onTimeOnlyArgument, onTimeOnlyArgument, 24, 25, -1, false, true);
        Argument scheduleTypeArgument = Argument.of(int.class, "scheduleType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeArgument, scheduleTypeArgument, scheduleTypeArgument, 26, 27, -1, false, true);
        Argument scheduleTypeNameArgument = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeNameArgument, scheduleTypeNameArgument, scheduleTypeNameArgument, 28, 29, -1, false, true);
        Argument skillInputArgument = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillInputArgument, skillInputArgument, skillInputArgument, 30, 31, -1, false, true);
        Argument skillNameArgument = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillNameArgument, skillNameArgument, skillNameArgument, 32, 33, -1, false, true);
        Argument startDateArgument = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startDateArgument, startDateArgument, startDateArgument, 34, 35, -1, false, true);
        Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 36, 37, -1, false, true);
        Argument usageCountArgument = Argument.of(int.class, "usageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(usageCountArgument, usageCountArgument, usageCountArgument, 38, 39, -1, false, true);
        Argument groupIdArgument = Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupIdArgument, groupIdArgument, groupIdArgument, 40, 41, -1, false, true);
        Argument groupNameArgument = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupNameArgument, groupNameArgument, groupNameArgument, 42, 43, -1, false, true);
        Argument ownerIdArgument = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 44, 45, -1, false, true);
        Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 46, 47, -1, false, true);
        Argument rightsArgument = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $references[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsArgument, rightsArgument, rightsArgument, 48, 49, -1, false, true);
        propertiesReferences = $references;
        DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(), Map.of("value", true));
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[] {new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[] {validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
    }
    
    static AnnotationClassValue jsonIgnoreClassValue() {
        try {
            return new AnnotationClassValue(JsonIgnore.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
        }
    }
    
    static AnnotationClassValue constraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }
    
    static AnnotationClassValue validClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }
    
    public $DMScheduleManager$Introspection() {
        super(DMScheduleManager.class, $ANNOTATION_METADATA, null, null, propertiesReferences, null);
    }
    
    protected final Object dispatchOne(int index, Object instance, Object value) {
        switch (index) {
            case 0:
                return ((DMScheduleManager)instance).getRightsCode();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.schedule.DMScheduleManager");
            case 2:
                return ((DMScheduleManager)instance).getSchedules();
            case 3:
                throw new UnsupportedOperationException("Cannot mutate property [schedules] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.schedule.DMScheduleManager");
            case 4:
                return ((DMScheduleManager)instance).getCredentialName();
            case 5:
                ((DMScheduleManager)instance).setCredentialName((String)value);
                return null;
            case 6:
                return ((DMScheduleManager)instance).getEnabled();
            case 7:
                ((DMScheduleManager)instance).setEnabled((Boolean)value);
                return null;
            case 8:
                return ((DMScheduleManager)instance).getEndDate();
            case 9:
                ((DMScheduleManager)instance).setEndDate((Date)value);
                return null;
            case 10:
                return ((DMScheduleManager)instance).getExpirationType();
            case 11:
                ((DMScheduleManager)instance).setExpirationType(((Number)value).intValue());
                return null;
            case 12:
                return ((DMScheduleManager)instance).getId();
            case 13:
                ((DMScheduleManager)instance).setId(((Number)value).intValue());
                return null;
            case 14:
                return ((DMScheduleManager)instance).getJson();
            case 15:
                ((DMScheduleManager)instance).setJson((String)value);
                return null;
            case 16:
                return ((DMScheduleManager)instance).getLastRanDate();
            case 17:
                ((DMScheduleManager)instance).setLastRanDate((Date)value);
                return null;
            case 18:
                return ((DMScheduleManager)instance).getMaxUsageCount();
            case 19:
                ((DMScheduleManager)instance).setMaxUsageCount(((Number)value).intValue());
                return null;
            case 20:
                return ((DMScheduleManager)instance).getName();
            case 21:
                ((DMScheduleManager)instance).setName((String)value);
                return null;
            case 22:
                return ((DMScheduleManager)instance).getNextExecutionDate();
            case 23:
                ((DMScheduleManager)instance).setNextExecutionDate((Date)value);
                return null;
            case 24:
                return ((DMScheduleManager)instance).getOnTimeOnly();
            case 25:
                ((DMScheduleManager)instance).setOnTimeOnly((Boolean)value);
                return null;
            case 26:
                return ((DMScheduleManager)instance).getScheduleType();
            case 27:
                ((DMScheduleManager)instance).setScheduleType(((Number)value).intValue());
                return null;
            case 28:
                return ((DMScheduleManager)instance).getScheduleTypeName();
            case 29:
                ((DMScheduleManager)instance).setScheduleTypeName((String)value);
                return null;
            case 30:
                return ((DMScheduleManager)instance).getSkillInput();
            case 31:
                ((DMScheduleManager)instance).setSkillInput((String)value);
                return null;
            case 32:
                return ((DMScheduleManager)instance).getSkillName();
            case 33:
                ((DMScheduleManager)instance).setSkillName((String)value);
                return null;
            case 34:
                return ((DMScheduleManager)instance).getStartDate();
            case 35:
                ((DMScheduleManager)instance).setStartDate((Date)value);
                return null;
            case 36:
                return ((DMScheduleManager)instance).getTypeName();
            case 37:
                ((DMScheduleManager)instance).setTypeName((String)value);
                return null;
            case 38:
                return ((DMScheduleManager)instance).getUsageCount();
            case 39:
                ((DMScheduleManager)instance).setUsageCount(((Number)value).intValue());
                return null;
            case 40:
                return ((DMScheduleManager)instance).getGroupId();
            case 41:
                ((DMScheduleManager)instance).setGroupId(((Number)value).intValue());
                return null;
            case 42:
                return ((DMScheduleManager)instance).getGroupName();
            case 43:
                ((DMScheduleManager)instance).setGroupName((String)value);
                return null;
            case 44:
                return ((DMScheduleManager)instance).getOwnerId();
            case 45:
                ((DMScheduleManager)instance).setOwnerId(((Number)value).intValue());
                return null;
            case 46:
                return ((DMScheduleManager)instance).getOwnerName();
            case 47:
                ((DMScheduleManager)instance).setOwnerName((String)value);
                return null;
            case 48:
                return ((DMScheduleManager)instance).getRights();
            case 49:
                ((DMScheduleManager)instance).setRights((RoleObjectRightsBean)value);
                return null;
            default:
                throw this.unknownDispatchAtIndexException(index);
        }
    }
    
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getSchedules", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 4:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setCredentialName", new Class[] {String.class});
            case 6:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setEnabled", new Class[] {boolean.class});
            case 8:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setEndDate", new Class[] {Date.class});
            case 10:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setExpirationType", new Class[] {int.class});
            case 12:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setId", new Class[] {int.class});
            case 14:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setJson", new Class[] {String.class});
            case 16:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setLastRanDate", new Class[] {Date.class});
            case 18:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setMaxUsageCount", new Class[] {int.class});
            case 20:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setName", new Class[] {String.class});
            case 22:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setNextExecutionDate", new Class[] {Date.class});
            case 24:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setOnTimeOnly", new Class[] {boolean.class});
            case 26:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setScheduleType", new Class[] {int.class});
            case 28:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setScheduleTypeName", new Class[] {String.class});
            case 30:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setSkillInput", new Class[] {String.class});
            case 32:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setSkillName", new Class[] {String.class});
            case 34:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setStartDate", new Class[] {Date.class});
            case 36:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setTypeName", new Class[] {String.class});
            case 38:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setUsageCount", new Class[] {int.class});
            case 40:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setGroupId", new Class[] {int.class});
            case 42:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 43:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setGroupName", new Class[] {String.class});
            case 44:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setOwnerId", new Class[] {int.class});
            case 46:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setOwnerName", new Class[] {String.class});
            case 48:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(DMScheduleManager.class, "setRights", new Class[] {RoleObjectRightsBean.class});
            default:
                throw this.unknownDispatchAtIndexException(index);
        }
    }
    
    public final boolean hasConstructor() {
        return true;
    }
    
    public Object instantiate() {
        return new DMScheduleManager();
    }
    
    public Object instantiateInternal(Object[] argumentValues) {
        return new DMScheduleManager();
    }
    
    public final boolean isBuildable() {
        return true;
    }
    
    public final boolean hasBuilder() {
        return false;
    }
}
