package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleWeekendBean;
import com.evvabex.intouch.engine.logging.Activity;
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

import org.joda.time.DateTime;

// Compile-time bean introspection for ScheduleWeekend, loaded by Micronaut through the service name below.
@Generated(
        service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleWeekend$Introspection"
)
public final class $ScheduleWeekend$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
    private static final AnnotationMetadata FIELD_CONSTRUCTOR_ANNOTATION_METADATA;

    private static final Argument[] CONSTRUCTOR_ARGUMENTS = {Argument.of(ScheduleBean.class, "scheduleBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)} ;
    private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;


    static {
        FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
        AbstractInitializableBeanIntrospection$BeanPropertyRef[] $beanPropertiesReferences = new AbstractInitializableBeanIntrospection$BeanPropertyRef[29];

        Argument rightsCodeArgument = Argument.of(int.class, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(),"jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(),"jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
        $beanPropertiesReferences[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsCodeArgument, rightsCodeArgument, null, 0, -1, 1, true, false);
        Argument dateRanArgument = Argument.of(DateTime.class, "dateRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(dateRanArgument, null, dateRanArgument, -1, 2, -1, false, true);
        Argument lastExecutionDateArgument = Argument.of(String.class, "lastExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(lastExecutionDateArgument, null, lastExecutionDateArgument, -1, 3, -1, false, true);
        Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 4, 5, -1, false, true);
        Argument enabledArgument = Argument.of(boolean.class, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(enabledArgument, enabledArgument, enabledArgument, 6, 7, -1, false, true);
        Argument endDateArgument = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endDateArgument, endDateArgument, endDateArgument, 8, 9, -1, false, true);
        Argument expirationTypeArgument = Argument.of(int.class, "expirationType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(expirationTypeArgument, expirationTypeArgument, expirationTypeArgument, 10, 11, -1, false, true);
        Argument idArgument = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArgument, idArgument, idArgument, 12, 13, -1, false, true);
        Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 14, 15, -1, false, true);
        Argument lastRanDateArgument = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(lastRanDateArgument, lastRanDateArgument, lastRanDateArgument, 16, 17, -1, false, true);
        Argument maxUsageCountArgument = Argument.of(int.class, "maxUsageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxUsageCountArgument, maxUsageCountArgument, maxUsageCountArgument, 18, 19, -1, false, true);
        Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArgument, nameArgument, nameArgument, 20, 21, -1, false, true);
        Argument nextExecutionDateArgument = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nextExecutionDateArgument, nextExecutionDateArgument, nextExecutionDateArgument, 22, 23, -1, false, true);
        Argument onTimeOnlyArgument = Argument.of(boolean.class, "onTimeOnly", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(onTimeOnlyArgument, onTimeOnlyArgument, onTimeOnlyArgument, 24, 25, -1, false, true);
        Argument scheduleTypeArgument = Argument.of(int.class, "scheduleType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeArgument, scheduleTypeArgument, scheduleTypeArgument, 26, 27, -1, false, true);
        Argument scheduleTypeNameArgument = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeNameArgument, scheduleTypeNameArgument, scheduleTypeNameArgument, 28, 29, -1, false, true);
        Argument skillInputArgument = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillInputArgument, skillInputArgument, skillInputArgument, 30, 31, -1, false, true);
        Argument skillNameArgument = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillNameArgument, skillNameArgument, skillNameArgument, 32, 33, -1, false, true);
        Argument startDateArgument = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startDateArgument, startDateArgument, startDateArgument, 34, 35, -1, false, true);
        Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 36, 37, -1, false, true);
        Argument usageCountArgument = Argument.of(int.class, "usageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(usageCountArgument, usageCountArgument, usageCountArgument, 38, 39, -1, false, true);
        Argument groupIdArgument = Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupIdArgument, groupIdArgument, groupIdArgument, 40, 41, -1, false, true);
        Argument groupNameArgument = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupNameArgument, groupNameArgument, groupNameArgument, 42, 43, -1, false, true);
        Argument ownerIdArgument = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 44, 45, -1, false, true);
        Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 46, 47, -1, false, true);
        Argument rightsArgument = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsArgument, rightsArgument, rightsArgument, 48, 49, -1, false, true);
        Argument activityArgument = Argument.of(Activity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArgument, activityArgument, activityArgument, 50, 51, -1, false, true);
        Argument datesRanArgument = Argument.of(List.class, "datesRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument<?>[]{Argument.of(DateTime.class, "E")});
        $beanPropertiesReferences[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(datesRanArgument, datesRanArgument, null, 52, -1, 53, true, false);
        Argument scheduleWeekendBeanArgument = Argument.of(ScheduleWeekendBean.class, "scheduleWeekendBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
        $beanPropertiesReferences[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleWeekendBeanArgument, scheduleWeekendBeanArgument, scheduleWeekendBeanArgument, 54, 55, -1, false, true);
        PROPERTIES_REFERENCES = $beanPropertiesReferences;
    }

    static AnnotationClassValue loadJsonIgnoreClassValue() {
        try {
            return new AnnotationClassValue(JsonIgnore.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
        }
    }

    static {
        DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClassValue(), Map.of("value", true));
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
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

    public $ScheduleWeekend$Introspection() {
        super(ScheduleWeekend.class, $ANNOTATION_METADATA, FIELD_CONSTRUCTOR_ANNOTATION_METADATA, CONSTRUCTOR_ARGUMENTS, PROPERTIES_REFERENCES, null);
    }

    protected final Object dispatchOne(int index, Object target, Object val) {
        switch (index) {
            case 0:
                return ((ScheduleWeekend)target).getRightsCode();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeekend");
            case 2:
                ((ScheduleWeekend)target).setDateRan((DateTime)val);
                return null;
            case 3:
                ((ScheduleWeekend)target).setLastExecutionDate((String)val);
                return null;
            case 4:
                return ((ScheduleWeekend)target).getCredentialName();
            case 5:
                ((ScheduleWeekend)target).setCredentialName((String)val);
                return null;
            case 6:
                return ((ScheduleWeekend)target).getEnabled();
            case 7:
                ((ScheduleWeekend)target).setEnabled((Boolean)val);
                return null;
            case 8:
                return ((ScheduleWeekend)target).getEndDate();
            case 9:
                ((ScheduleWeekend)target).setEndDate((Date)val);
                return null;
            case 10:
                return ((ScheduleWeekend)target).getExpirationType();
            case 11:
                ((ScheduleWeekend)target).setExpirationType(((Number)val).intValue());
                return null;
            case 12:
                return ((ScheduleWeekend)target).getId();
            case 13:
                ((ScheduleWeekend)target).setId(((Number)val).intValue());
                return null;
            case 14:
                return ((ScheduleWeekend)target).getJson();
            case 15:
                ((ScheduleWeekend)target).setJson((String)val);
                return null;
            case 16:
                return ((ScheduleWeekend)target).getLastRanDate();
            case 17:
                ((ScheduleWeekend)target).setLastRanDate((Date)val);
                return null;
            case 18:
                return ((ScheduleWeekend)target).getMaxUsageCount();
            case 19:
                ((ScheduleWeekend)target).setMaxUsageCount(((Number)val).intValue());
                return null;
            case 20:
                return ((ScheduleWeekend)target).getName();
            case 21:
                ((ScheduleWeekend)target).setName((String)val);
                return null;
            case 22:
                return ((ScheduleWeekend)target).getNextExecutionDate();
            case 23:
                ((ScheduleWeekend)target).setNextExecutionDate((Date)val);
                return null;
            case 24:
                return ((ScheduleWeekend)target).getOnTimeOnly();
            case 25:
                ((ScheduleWeekend)target).setOnTimeOnly((Boolean)val);
                return null;
            case 26:
                return ((ScheduleWeekend)target).getScheduleType();
            case 27:
                ((ScheduleWeekend)target).setScheduleType(((Number)val).intValue());
                return null;
            case 28:
                return ((ScheduleWeekend)target).getScheduleTypeName();
            case 29:
                ((ScheduleWeekend)target).setScheduleTypeName((String)val);
                return null;
            case 30:
                return ((ScheduleWeekend)target).getSkillInput();
            case 31:
                ((ScheduleWeekend)target).setSkillInput((String)val);
                return null;
            case 32:
                return ((ScheduleWeekend)target).getSkillName();
            case 33:
                ((ScheduleWeekend)target).setSkillName((String)val);
                return null;
            case 34:
                return ((ScheduleWeekend)target).getStartDate();
            case 35:
                ((ScheduleWeekend)target).setStartDate((Date)val);
                return null;
            case 36:
                return ((ScheduleWeekend)target).getTypeName();
            case 37:
                ((ScheduleWeekend)target).setTypeName((String)val);
                return null;
            case 38:
                return ((ScheduleWeekend)target).getUsageCount();
            case 39:
                ((ScheduleWeekend)target).setUsageCount(((Number)val).intValue());
                return null;
            case 40:
                return ((ScheduleWeekend)target).getGroupId();
            case 41:
                ((ScheduleWeekend)target).setGroupId(((Number)val).intValue());
                return null;
            case 42:
                return ((ScheduleWeekend)target).getGroupName();
            case 43:
                ((ScheduleWeekend)target).setGroupName((String)val);
                return null;
            case 44:
                return ((ScheduleWeekend)target).getOwnerId();
            case 45:
                ((ScheduleWeekend)target).setOwnerId(((Number)val).intValue());
                return null;
            case 46:
                return ((ScheduleWeekend)target).getOwnerName();
            case 47:
                ((ScheduleWeekend)target).setOwnerName((String)val);
                return null;
            case 48:
                return ((ScheduleWeekend)target).getRights();
            case 49:
                ((ScheduleWeekend)target).setRights((RoleObjectRightsBean)val);
                return null;
            case 50:
                return ((ScheduleWeekend)target).getActivity();
            case 51:
                ((ScheduleWeekend)target).setActivity((Activity)val);
                return null;
            case 52:
                return ((ScheduleWeekend)target).getDatesRan();
            case 53:
                throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeekend");
            case 54:
                return ((ScheduleWeekend)target).getScheduleWeekendBean();
            case 55:
                ((ScheduleWeekend)target).setScheduleWeekendBean((ScheduleWeekendBean)val);
                return null;
            default:
                throw this.unknownDispatchAtIndexException(index);
        }
    }

    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 1:
            case 53:
            default:
                throw this.unknownDispatchAtIndexException(index);
            case 2:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setDateRan", new Class[]{DateTime.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setLastExecutionDate", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setCredentialName", new Class[]{String.class});
            case 6:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setEnabled", new Class[]{Boolean.TYPE});
            case 8:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setEndDate", new Class[]{Date.class});
            case 10:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setExpirationType", new Class[]{Integer.TYPE});
            case 12:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setId", new Class[]{Integer.TYPE});
            case 14:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setJson", new Class[]{String.class});
            case 16:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setLastRanDate", new Class[]{Date.class});
            case 18:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
            case 20:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setName", new Class[]{String.class});
            case 22:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setNextExecutionDate", new Class[]{Date.class});
            case 24:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
            case 26:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setScheduleType", new Class[]{Integer.TYPE});
            case 28:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setScheduleTypeName", new Class[]{String.class});
            case 30:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setSkillInput", new Class[]{String.class});
            case 32:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setSkillName", new Class[]{String.class});
            case 34:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setStartDate", new Class[]{Date.class});
            case 36:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setTypeName", new Class[]{String.class});
            case 38:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setUsageCount", new Class[]{Integer.TYPE});
            case 40:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setGroupId", new Class[]{Integer.TYPE});
            case 42:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 43:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setGroupName", new Class[]{String.class});
            case 44:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setOwnerId", new Class[]{Integer.TYPE});
            case 46:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setOwnerName", new Class[]{String.class});
            case 48:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setRights", new Class[]{RoleObjectRightsBean.class});
            case 50:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setActivity", new Class[]{Activity.class});
            case 52:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 55:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "setScheduleWeekendBean", new Class[]{ScheduleWeekendBean.class});
            case 54:
                return ReflectionUtils.getRequiredMethod(ScheduleWeekend.class, "getScheduleWeekendBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
        }
    }

    public final boolean hasConstructor() {
        return true;
    }

    public Object instantiateInternal(Object[] args) {
        return new ScheduleWeekend((ScheduleBean)args[0]);
    }

    public final boolean isBuildable() {
        return true;
    }

    public final boolean hasBuilder() {
        return false;
    }
}
