package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleDayBean;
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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@Generated(
   service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleDay$Introspection"
)
public final class $ScheduleDay$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AnnotationMetadata fieldConstructorAnnotationMetadata;
   private static final Argument[] constructorArguments;
   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertiesReferences;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   // each loader falls back to the class name when the annotation class cannot be loaded
   static AnnotationClassValue loadJsonIgnoreClass() {
      try {
         return new AnnotationClassValue(JsonIgnore.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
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

   public $ScheduleDay$Introspection() {
      super(ScheduleDay.class, $ANNOTATION_METADATA, fieldConstructorAnnotationMetadata, constructorArguments, propertiesReferences, null);
   }

   protected final Object dispatchOne(int index, Object target, Object value) {
      switch(index) {
      case 0:
         return ((ScheduleDay)target).getRightsCode();
      case 1:
         throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleDay");
      case 2:
         ((ScheduleDay)target).setDateRan((DateTime)value);
         return null;
      case 3:
         ((ScheduleDay)target).setLastExecutionDate((String)value);
         return null;
      case 4:
         return ((ScheduleDay)target).getCredentialName();
      case 5:
         ((ScheduleDay)target).setCredentialName((String)value);
         return null;
      case 6:
         return ((ScheduleDay)target).getEnabled();
      case 7:
         ((ScheduleDay)target).setEnabled((Boolean)value);
         return null;
      case 8:
         return ((ScheduleDay)target).getEndDate();
      case 9:
         ((ScheduleDay)target).setEndDate((Date)value);
         return null;
      case 10:
         return ((ScheduleDay)target).getExpirationType();
      case 11:
         ((ScheduleDay)target).setExpirationType(((Number)value).intValue());
         return null;
      case 12:
         return ((ScheduleDay)target).getId();
      case 13:
         ((ScheduleDay)target).setId(((Number)value).intValue());
         return null;
      case 14:
         return ((ScheduleDay)target).getJson();
      case 15:
         ((ScheduleDay)target).setJson((String)value);
         return null;
      case 16:
         return ((ScheduleDay)target).getLastRanDate();
      case 17:
         ((ScheduleDay)target).setLastRanDate((Date)value);
         return null;
      case 18:
         return ((ScheduleDay)target).getMaxUsageCount();
      case 19:
         ((ScheduleDay)target).setMaxUsageCount(((Number)value).intValue());
         return null;
      case 20:
         return ((ScheduleDay)target).getName();
      case 21:
         ((ScheduleDay)target).setName((String)value);
         return null;
      case 22:
         return ((ScheduleDay)target).getNextExecutionDate();
      case 23:
         ((ScheduleDay)target).setNextExecutionDate((Date)value);
         return null;
      case 24:
         return ((ScheduleDay)target).getOnTimeOnly();
      case 25:
         ((ScheduleDay)target).setOnTimeOnly((Boolean)value);
         return null;
      case 26:
         return ((ScheduleDay)target).getScheduleType();
      case 27:
         ((ScheduleDay)target).setScheduleType(((Number)value).intValue());
         return null;
      case 28:
         return ((ScheduleDay)target).getScheduleTypeName();
      case 29:
         ((ScheduleDay)target).setScheduleTypeName((String)value);
         return null;
      case 30:
         return ((ScheduleDay)target).getSkillInput();
      case 31:
         ((ScheduleDay)target).setSkillInput((String)value);
         return null;
      case 32:
         return ((ScheduleDay)target).getSkillName();
      case 33:
         ((ScheduleDay)target).setSkillName((String)value);
         return null;
      case 34:
         return ((ScheduleDay)target).getStartDate();
      case 35:
         ((ScheduleDay)target).setStartDate((Date)value);
         return null;
      case 36:
         return ((ScheduleDay)target).getTypeName();
      case 37:
         ((ScheduleDay)target).setTypeName((String)value);
         return null;
      case 38:
         return ((ScheduleDay)target).getUsageCount();
      case 39:
         ((ScheduleDay)target).setUsageCount(((Number)value).intValue());
         return null;
      case 40:
         return ((ScheduleDay)target).getGroupId();
      case 41:
         ((ScheduleDay)target).setGroupId(((Number)value).intValue());
         return null;
      case 42:
         return ((ScheduleDay)target).getGroupName();
      case 43:
         ((ScheduleDay)target).setGroupName((String)value);
         return null;
      case 44:
         return ((ScheduleDay)target).getOwnerId();
      case 45:
         ((ScheduleDay)target).setOwnerId(((Number)value).intValue());
         return null;
      case 46:
         return ((ScheduleDay)target).getOwnerName();
      case 47:
         ((ScheduleDay)target).setOwnerName((String)value);
         return null;
      case 48:
         return ((ScheduleDay)target).getRights();
      case 49:
         ((ScheduleDay)target).setRights((RoleObjectRightsBean)value);
         return null;
      case 50:
         return ((ScheduleDay)target).getActivity();
      case 51:
         ((ScheduleDay)target).setActivity((Activity)value);
         return null;
      case 52:
         return ((ScheduleDay)target).getDatesRan();
      case 53:
         throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleDay");
      case 54:
         return ((ScheduleDay)target).getScheduleDayBean();
      case 55:
         ((ScheduleDay)target).setScheduleDayBean((ScheduleDayBean)value);
         return null;
      default:
         throw this.unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int methodIndex) {
      switch(methodIndex) {
      case 0:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setDateRan", new Class[]{DateTime.class});
      case 3:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setLastExecutionDate", new Class[]{String.class});
      case 4:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 5:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setCredentialName", new Class[]{String.class});
      case 6:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 7:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setEnabled", new Class[]{Boolean.TYPE});
      case 8:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 9:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setEndDate", new Class[]{Date.class});
      case 10:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 11:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setExpirationType", new Class[]{Integer.TYPE});
      case 12:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 13:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setId", new Class[]{Integer.TYPE});
      case 14:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 15:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setJson", new Class[]{String.class});
      case 16:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 17:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setLastRanDate", new Class[]{Date.class});
      case 18:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 19:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
      case 20:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 21:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setName", new Class[]{String.class});
      case 22:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 23:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setNextExecutionDate", new Class[]{Date.class});
      case 24:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 25:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
      case 26:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 27:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setScheduleType", new Class[]{Integer.TYPE});
      case 28:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 29:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setScheduleTypeName", new Class[]{String.class});
      case 30:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 31:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setSkillInput", new Class[]{String.class});
      case 32:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 33:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setSkillName", new Class[]{String.class});
      case 34:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 35:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setStartDate", new Class[]{Date.class});
      case 36:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 37:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setTypeName", new Class[]{String.class});
      case 38:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 39:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setUsageCount", new Class[]{Integer.TYPE});
      case 40:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 41:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setGroupId", new Class[]{Integer.TYPE});
      case 42:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 43:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setGroupName", new Class[]{String.class});
      case 44:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setOwnerId", new Class[]{Integer.TYPE});
      case 46:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setOwnerName", new Class[]{String.class});
      case 48:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 49:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setRights", new Class[]{RoleObjectRightsBean.class});
      case 50:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 51:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setActivity", new Class[]{Activity.class});
      case 52:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 54:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "getScheduleDayBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 55:
         return ReflectionUtils.getRequiredMethod(ScheduleDay.class, "setScheduleDayBean", new Class[]{ScheduleDayBean.class});
      default:
         throw this.unknownDispatchAtIndexException(methodIndex);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiateInternal(Object[] args) {
      return new ScheduleDay((ScheduleBean)args[0]);
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   static {
      fieldConstructorAnnotationMetadata = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
      constructorArguments = new Argument[]{Argument.of(ScheduleBean.class, "scheduleBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)};
      AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertyRefs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[29];
      // each property shares one Argument between its property, getter and setter slots
      Argument rightsCodeArgument = Argument.of(Integer.TYPE, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      propertyRefs[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsCodeArgument, rightsCodeArgument, null, 0, -1, 1, true, false);
      Argument dateRanArgument = Argument.of(DateTime.class, "dateRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(dateRanArgument, null, dateRanArgument, -1, 2, -1, false, true);
      Argument lastExecutionDateArgument = Argument.of(String.class, "lastExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastExecutionDateArgument, null, lastExecutionDateArgument, -1, 3, -1, false, true);
      Argument credentialNameArgument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 4, 5, -1, false, true);
      Argument enabledArgument = Argument.of(Boolean.TYPE, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(enabledArgument, enabledArgument, enabledArgument, 6, 7, -1, false, true);
      Argument endDateArgument = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(endDateArgument, endDateArgument, endDateArgument, 8, 9, -1, false, true);
      Argument expirationTypeArgument = Argument.of(Integer.TYPE, "expirationType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(expirationTypeArgument, expirationTypeArgument, expirationTypeArgument, 10, 11, -1, false, true);
      Argument idArgument = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(idArgument, idArgument, idArgument, 12, 13, -1, false, true);
      Argument jsonArgument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 14, 15, -1, false, true);
      Argument lastRanDateArgument = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastRanDateArgument, lastRanDateArgument, lastRanDateArgument, 16, 17, -1, false, true);
      Argument maxUsageCountArgument = Argument.of(Integer.TYPE, "maxUsageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maxUsageCountArgument, maxUsageCountArgument, maxUsageCountArgument, 18, 19, -1, false, true);
      Argument nameArgument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArgument, nameArgument, nameArgument, 20, 21, -1, false, true);
      Argument nextExecutionDateArgument = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nextExecutionDateArgument, nextExecutionDateArgument, nextExecutionDateArgument, 22, 23, -1, false, true);
      Argument onTimeOnlyArgument = Argument.of(Boolean.TYPE, "onTimeOnly", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(onTimeOnlyArgument, onTimeOnlyArgument, onTimeOnlyArgument, 24, 25, -1, false, true);
      Argument scheduleTypeArgument = Argument.of(Integer.TYPE, "scheduleType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeArgument, scheduleTypeArgument, scheduleTypeArgument, 26, 27, -1, false, true);
      Argument scheduleTypeNameArgument = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeNameArgument, scheduleTypeNameArgument, scheduleTypeNameArgument, 28, 29, -1, false, true);
      Argument skillInputArgument = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillInputArgument, skillInputArgument, skillInputArgument, 30, 31, -1, false, true);
      Argument skillNameArgument = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillNameArgument, skillNameArgument, skillNameArgument, 32, 33, -1, false, true);
      Argument startDateArgument = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(startDateArgument, startDateArgument, startDateArgument, 34, 35, -1, false, true);
      Argument typeNameArgument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 36, 37, -1, false, true);
      Argument usageCountArgument = Argument.of(Integer.TYPE, "usageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(usageCountArgument, usageCountArgument, usageCountArgument, 38, 39, -1, false, true);
      Argument groupIdArgument = Argument.of(Integer.TYPE, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupIdArgument, groupIdArgument, groupIdArgument, 40, 41, -1, false, true);
      Argument groupNameArgument = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupNameArgument, groupNameArgument, groupNameArgument, 42, 43, -1, false, true);
      Argument ownerIdArgument = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 44, 45, -1, false, true);
      Argument ownerNameArgument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 46, 47, -1, false, true);
      Argument rightsArgument = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsArgument, rightsArgument, rightsArgument, 48, 49, -1, false, true);
      Argument activityArgument = Argument.of(Activity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(activityArgument, activityArgument, activityArgument, 50, 51, -1, false, true);
      Argument datesRanArgument = Argument.of(List.class, "datesRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(DateTime.class, "E")});
      propertyRefs[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(datesRanArgument, datesRanArgument, null, 52, -1, 53, true, false);
      Argument scheduleDayBeanArgument = Argument.of(ScheduleDayBean.class, "scheduleDayBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleDayBeanArgument, scheduleDayBeanArgument, scheduleDayBeanArgument, 54, 55, -1, false, true);
      propertiesReferences = propertyRefs;
      DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClass(), Map.of("value", true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
