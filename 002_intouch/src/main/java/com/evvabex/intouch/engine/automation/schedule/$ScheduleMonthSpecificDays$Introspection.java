package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleMonthSpecificDaysBean;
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
   service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleMonthSpecificDays$Introspection"
)
public final class $ScheduleMonthSpecificDays$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AnnotationMetadata FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
   private static final Argument[] CONSTRUCTOR_ARGUMENTS = new Argument[]{Argument.of(ScheduleBean.class, "scheduleBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)};
   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   static AnnotationClassValue jsonIgnoreClassValue() {
      try {
         return new AnnotationClassValue(JsonIgnore.class);
      } catch (Throwable ex) {
         return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
      }
   }

   static AnnotationClassValue constraintClassValue() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable ex) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue validClassValue() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable ex) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   public $ScheduleMonthSpecificDays$Introspection() {
      super(ScheduleMonthSpecificDays.class, $ANNOTATION_METADATA, FIELD_CONSTRUCTOR_ANNOTATION_METADATA, CONSTRUCTOR_ARGUMENTS, PROPERTIES_REFERENCES, null);
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch (index) {
         case 0:
            return ((ScheduleMonthSpecificDays)bean).getRightsCode();
         case 1:
            throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthSpecificDays");
         case 2:
            ((ScheduleMonthSpecificDays)bean).setDateRan((DateTime)value);
            return null;
         case 3:
            ((ScheduleMonthSpecificDays)bean).setLastExecutionDate((String)value);
            return null;
         case 4:
            return ((ScheduleMonthSpecificDays)bean).getCredentialName();
         case 5:
            ((ScheduleMonthSpecificDays)bean).setCredentialName((String)value);
            return null;
         case 6:
            return ((ScheduleMonthSpecificDays)bean).getEnabled();
         case 7:
            ((ScheduleMonthSpecificDays)bean).setEnabled((Boolean)value);
            return null;
         case 8:
            return ((ScheduleMonthSpecificDays)bean).getEndDate();
         case 9:
            ((ScheduleMonthSpecificDays)bean).setEndDate((Date)value);
            return null;
         case 10:
            return ((ScheduleMonthSpecificDays)bean).getExpirationType();
         case 11:
            ((ScheduleMonthSpecificDays)bean).setExpirationType(((Number)value).intValue());
            return null;
         case 12:
            return ((ScheduleMonthSpecificDays)bean).getId();
         case 13:
            ((ScheduleMonthSpecificDays)bean).setId(((Number)value).intValue());
            return null;
         case 14:
            return ((ScheduleMonthSpecificDays)bean).getJson();
         case 15:
            ((ScheduleMonthSpecificDays)bean).setJson((String)value);
            return null;
         case 16:
            return ((ScheduleMonthSpecificDays)bean).getLastRanDate();
         case 17:
            ((ScheduleMonthSpecificDays)bean).setLastRanDate((Date)value);
            return null;
         case 18:
            return ((ScheduleMonthSpecificDays)bean).getMaxUsageCount();
         case 19:
            ((ScheduleMonthSpecificDays)bean).setMaxUsageCount(((Number)value).intValue());
            return null;
         case 20:
            return ((ScheduleMonthSpecificDays)bean).getName();
         case 21:
            ((ScheduleMonthSpecificDays)bean).setName((String)value);
            return null;
         case 22:
            return ((ScheduleMonthSpecificDays)bean).getNextExecutionDate();
         case 23:
            ((ScheduleMonthSpecificDays)bean).setNextExecutionDate((Date)value);
            return null;
         case 24:
            return ((ScheduleMonthSpecificDays)bean).getOnTimeOnly();
         case 25:
            ((ScheduleMonthSpecificDays)bean).setOnTimeOnly((Boolean)value);
            return null;
         case 26:
            return ((ScheduleMonthSpecificDays)bean).getScheduleType();
         case 27:
            ((ScheduleMonthSpecificDays)bean).setScheduleType(((Number)value).intValue());
            return null;
         case 28:
            return ((ScheduleMonthSpecificDays)bean).getScheduleTypeName();
         case 29:
            ((ScheduleMonthSpecificDays)bean).setScheduleTypeName((String)value);
            return null;
         case 30:
            return ((ScheduleMonthSpecificDays)bean).getSkillInput();
         case 31:
            ((ScheduleMonthSpecificDays)bean).setSkillInput((String)value);
            return null;
         case 32:
            return ((ScheduleMonthSpecificDays)bean).getSkillName();
         case 33:
            ((ScheduleMonthSpecificDays)bean).setSkillName((String)value);
            return null;
         case 34:
            return ((ScheduleMonthSpecificDays)bean).getStartDate();
         case 35:
            ((ScheduleMonthSpecificDays)bean).setStartDate((Date)value);
            return null;
         case 36:
            return ((ScheduleMonthSpecificDays)bean).getTypeName();
         case 37:
            ((ScheduleMonthSpecificDays)bean).setTypeName((String)value);
            return null;
         case 38:
            return ((ScheduleMonthSpecificDays)bean).getUsageCount();
         case 39:
            ((ScheduleMonthSpecificDays)bean).setUsageCount(((Number)value).intValue());
            return null;
         case 40:
            return ((ScheduleMonthSpecificDays)bean).getGroupId();
         case 41:
            ((ScheduleMonthSpecificDays)bean).setGroupId(((Number)value).intValue());
            return null;
         case 42:
            return ((ScheduleMonthSpecificDays)bean).getGroupName();
         case 43:
            ((ScheduleMonthSpecificDays)bean).setGroupName((String)value);
            return null;
         case 44:
            return ((ScheduleMonthSpecificDays)bean).getOwnerId();
         case 45:
            ((ScheduleMonthSpecificDays)bean).setOwnerId(((Number)value).intValue());
            return null;
         case 46:
            return ((ScheduleMonthSpecificDays)bean).getOwnerName();
         case 47:
            ((ScheduleMonthSpecificDays)bean).setOwnerName((String)value);
            return null;
         case 48:
            return ((ScheduleMonthSpecificDays)bean).getRights();
         case 49:
            ((ScheduleMonthSpecificDays)bean).setRights((RoleObjectRightsBean)value);
            return null;
         case 50:
            return ((ScheduleMonthSpecificDays)bean).getActivity();
         case 51:
            ((ScheduleMonthSpecificDays)bean).setActivity((Activity)value);
            return null;
         case 52:
            return ((ScheduleMonthSpecificDays)bean).getDatesRan();
         case 53:
            throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthSpecificDays");
         case 54:
            return ((ScheduleMonthSpecificDays)bean).getScheduleMonthSpecificDaysBean();
         case 55:
            throw new UnsupportedOperationException("Cannot mutate property [scheduleMonthSpecificDaysBean] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthSpecificDays");
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setDateRan", new Class[]{DateTime.class});
         case 3:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setLastExecutionDate", new Class[]{String.class});
         case 4:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 5:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setCredentialName", new Class[]{String.class});
         case 6:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 7:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setEnabled", new Class[]{Boolean.TYPE});
         case 8:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 9:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setEndDate", new Class[]{Date.class});
         case 10:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 11:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setExpirationType", new Class[]{Integer.TYPE});
         case 12:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 13:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setId", new Class[]{Integer.TYPE});
         case 14:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 15:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setJson", new Class[]{String.class});
         case 16:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 17:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setLastRanDate", new Class[]{Date.class});
         case 18:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 19:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
         case 20:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 21:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setName", new Class[]{String.class});
         case 22:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 23:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setNextExecutionDate", new Class[]{Date.class});
         case 24:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 25:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
         case 26:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 27:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setScheduleType", new Class[]{Integer.TYPE});
         case 28:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 29:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setScheduleTypeName", new Class[]{String.class});
         case 30:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 31:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setSkillInput", new Class[]{String.class});
         case 32:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 33:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setSkillName", new Class[]{String.class});
         case 34:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 35:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setStartDate", new Class[]{Date.class});
         case 36:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 37:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setTypeName", new Class[]{String.class});
         case 38:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 39:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setUsageCount", new Class[]{Integer.TYPE});
         case 40:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 41:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setGroupId", new Class[]{Integer.TYPE});
         case 42:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 43:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setGroupName", new Class[]{String.class});
         case 44:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setOwnerId", new Class[]{Integer.TYPE});
         case 46:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setOwnerName", new Class[]{String.class});
         case 48:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 49:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setRights", new Class[]{RoleObjectRightsBean.class});
         case 50:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 51:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "setActivity", new Class[]{Activity.class});
         case 52:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 54:
            return ReflectionUtils.getRequiredMethod(ScheduleMonthSpecificDays.class, "getScheduleMonthSpecificDaysBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiateInternal(Object[] args) {
      return new ScheduleMonthSpecificDays((ScheduleBean)(args[0]));
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   static {
      AbstractInitializableBeanIntrospection.BeanPropertyRef[] propertyRefs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[29];
      Argument rightsCodeArg = Argument.of(Integer.TYPE, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      propertyRefs[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsCodeArg, rightsCodeArg, null, 0, -1, 1, true, false);
      Argument dateRanArg = Argument.of(DateTime.class, "dateRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(dateRanArg, null, dateRanArg, -1, 2, -1, false, true);
      Argument lastExecutionDateArg = Argument.of(String.class, "lastExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastExecutionDateArg, null, lastExecutionDateArg, -1, 3, -1, false, true);
      Argument credentialNameArg = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialNameArg, credentialNameArg, credentialNameArg, 4, 5, -1, false, true);
      Argument enabledArg = Argument.of(Boolean.TYPE, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(enabledArg, enabledArg, enabledArg, 6, 7, -1, false, true);
      Argument endDateArg = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(endDateArg, endDateArg, endDateArg, 8, 9, -1, false, true);
      Argument expirationTypeArg = Argument.of(Integer.TYPE, "expirationType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(expirationTypeArg, expirationTypeArg, expirationTypeArg, 10, 11, -1, false, true);
      Argument idArg = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(idArg, idArg, idArg, 12, 13, -1, false, true);
      Argument jsonArg = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jsonArg, jsonArg, jsonArg, 14, 15, -1, false, true);
      Argument lastRanDateArg = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastRanDateArg, lastRanDateArg, lastRanDateArg, 16, 17, -1, false, true);
      Argument maxUsageCountArg = Argument.of(Integer.TYPE, "maxUsageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maxUsageCountArg, maxUsageCountArg, maxUsageCountArg, 18, 19, -1, false, true);
      Argument nameArg = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArg, nameArg, nameArg, 20, 21, -1, false, true);
      Argument nextExecutionDateArg = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nextExecutionDateArg, nextExecutionDateArg, nextExecutionDateArg, 22, 23, -1, false, true);
      Argument onTimeOnlyArg = Argument.of(Boolean.TYPE, "onTimeOnly", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(onTimeOnlyArg, onTimeOnlyArg, onTimeOnlyArg, 24, 25, -1, false, true);
      Argument scheduleTypeArg = Argument.of(Integer.TYPE, "scheduleType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeArg, scheduleTypeArg, scheduleTypeArg, 26, 27, -1, false, true);
      Argument scheduleTypeNameArg = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeNameArg, scheduleTypeNameArg, scheduleTypeNameArg, 28, 29, -1, false, true);
      Argument skillInputArg = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillInputArg, skillInputArg, skillInputArg, 30, 31, -1, false, true);
      Argument skillNameArg = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillNameArg, skillNameArg, skillNameArg, 32, 33, -1, false, true);
      Argument startDateArg = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(startDateArg, startDateArg, startDateArg, 34, 35, -1, false, true);
      Argument typeNameArg = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(typeNameArg, typeNameArg, typeNameArg, 36, 37, -1, false, true);
      Argument usageCountArg = Argument.of(Integer.TYPE, "usageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(usageCountArg, usageCountArg, usageCountArg, 38, 39, -1, false, true);
      Argument groupIdArg = Argument.of(Integer.TYPE, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupIdArg, groupIdArg, groupIdArg, 40, 41, -1, false, true);
      Argument groupNameArg = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupNameArg, groupNameArg, groupNameArg, 42, 43, -1, false, true);
      Argument ownerIdArg = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerIdArg, ownerIdArg, ownerIdArg, 44, 45, -1, false, true);
      Argument ownerNameArg = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerNameArg, ownerNameArg, ownerNameArg, 46, 47, -1, false, true);
      Argument rightsArg = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsArg, rightsArg, rightsArg, 48, 49, -1, false, true);
      Argument activityArg = Argument.of(Activity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(activityArg, activityArg, activityArg, 50, 51, -1, false, true);
      Argument datesRanArg = Argument.of(List.class, "datesRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), Argument.of(DateTime.class, "E"));
      propertyRefs[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(datesRanArg, datesRanArg, null, 52, -1, 53, true, false);
      Argument scheduleMonthSpecificDaysBeanArg = Argument.of(ScheduleMonthSpecificDaysBean.class, "scheduleMonthSpecificDaysBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      propertyRefs[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleMonthSpecificDaysBeanArg, scheduleMonthSpecificDaysBeanArg, null, 54, -1, 55, true, false);
      PROPERTIES_REFERENCES = propertyRefs;
      DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(), Map.of("value", true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
