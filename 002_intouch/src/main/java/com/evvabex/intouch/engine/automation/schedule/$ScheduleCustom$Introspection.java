package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleCustomBean;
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

@Generated(
        service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleCustom$Introspection"
)
public final class $ScheduleCustom$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AnnotationMetadata $FIELD_CONSTRUCTOR_ANNOTATION_METADATA;
   private static final Argument[] $CONSTRUCTOR_ARGUMENTS;
   private static final AbstractInitializableBeanIntrospection$BeanPropertyRef[] $PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

   static AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(JsonIgnore.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_1() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_2() {
      try {
         return new AnnotationClassValue(Valid.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Valid");
      }
   }

   public $ScheduleCustom$Introspection() {
      super(ScheduleCustom.class, $ANNOTATION_METADATA, $FIELD_CONSTRUCTOR_ANNOTATION_METADATA, $CONSTRUCTOR_ARGUMENTS, $PROPERTIES_REFERENCES, null);
   }

   public final boolean hasBuilder() {
      return false;
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiateInternal(Object[] args) {
      return new ScheduleCustom((ScheduleBean)args[0]);
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch(index) {
         case 0:
            return ((ScheduleCustom)bean).getRightsCode();
         case 1:
            throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleCustom");
         case 2:
            ((ScheduleCustom)bean).setDateRan((DateTime)value);
            break;
         case 3:
            ((ScheduleCustom)bean).setLastExecutionDate((String)value);
            break;
         case 4:
            return ((ScheduleCustom)bean).getCredentialName();
         case 5:
            ((ScheduleCustom)bean).setCredentialName((String)value);
            break;
         case 6:
            return ((ScheduleCustom)bean).getEnabled();
         case 7:
            ((ScheduleCustom)bean).setEnabled((Boolean)value);
            break;
         case 8:
            return ((ScheduleCustom)bean).getEndDate();
         case 9:
            ((ScheduleCustom)bean).setEndDate((Date)value);
            break;
         case 10:
            return ((ScheduleCustom)bean).getExpirationType();
         case 11:
            ((ScheduleCustom)bean).setExpirationType(((Number)value).intValue());
            break;
         case 12:
            return ((ScheduleCustom)bean).getId();
         case 13:
            ((ScheduleCustom)bean).setId(((Number)value).intValue());
            break;
         case 14:
            return ((ScheduleCustom)bean).getJson();
         case 15:
            ((ScheduleCustom)bean).setJson((String)value);
            break;
         case 16:
            return ((ScheduleCustom)bean).getLastRanDate();
         case 17:
            ((ScheduleCustom)bean).setLastRanDate((Date)value);
            break;
         case 18:
            return ((ScheduleCustom)bean).getMaxUsageCount();
         case 19:
            ((ScheduleCustom)bean).setMaxUsageCount(((Number)value).intValue());
            break;
         case 20:
            return ((ScheduleCustom)bean).getName();
         case 21:
            ((ScheduleCustom)bean).setName((String)value);
            break;
         case 22:
            return ((ScheduleCustom)bean).getNextExecutionDate();
         case 23:
            ((ScheduleCustom)bean).setNextExecutionDate((Date)value);
            break;
         case 24:
            return ((ScheduleCustom)bean).getOnTimeOnly();
         case 25:
            ((ScheduleCustom)bean).setOnTimeOnly((Boolean)value);
            break;
         case 26:
            return ((ScheduleCustom)bean).getScheduleType();
         case 27:
            ((ScheduleCustom)bean).setScheduleType(((Number)value).intValue());
            break;
         case 28:
            return ((ScheduleCustom)bean).getScheduleTypeName();
         case 29:
            ((ScheduleCustom)bean).setScheduleTypeName((String)value);
            break;
         case 30:
            return ((ScheduleCustom)bean).getSkillInput();
         case 31:
            ((ScheduleCustom)bean).setSkillInput((String)value);
            break;
         case 32:
            return ((ScheduleCustom)bean).getSkillName();
         case 33:
            ((ScheduleCustom)bean).setSkillName((String)value);
            break;
         case 34:
            return ((ScheduleCustom)bean).getStartDate();
         case 35:
            ((ScheduleCustom)bean).setStartDate((Date)value);
            break;
         case 36:
            return ((ScheduleCustom)bean).getTypeName();
         case 37:
            ((ScheduleCustom)bean).setTypeName((String)value);
            break;
         case 38:
            return ((ScheduleCustom)bean).getUsageCount();
         case 39:
            ((ScheduleCustom)bean).setUsageCount(((Number)value).intValue());
            break;
         case 40:
            return ((ScheduleCustom)bean).getGroupId();
         case 41:
            ((ScheduleCustom)bean).setGroupId(((Number)value).intValue());
            break;
         case 42:
            return ((ScheduleCustom)bean).getGroupName();
         case 43:
            ((ScheduleCustom)bean).setGroupName((String)value);
            break;
         case 44:
            return ((ScheduleCustom)bean).getOwnerId();
         case 45:
            ((ScheduleCustom)bean).setOwnerId(((Number)value).intValue());
            break;
         case 46:
            return ((ScheduleCustom)bean).getOwnerName();
         case 47:
            ((ScheduleCustom)bean).setOwnerName((String)value);
            break;
         case 48:
            return ((ScheduleCustom)bean).getRights();
         case 49:
            ((ScheduleCustom)bean).setRights((RoleObjectRightsBean)value);
            break;
         case 50:
            return ((ScheduleCustom)bean).getActivity();
         case 51:
            ((ScheduleCustom)bean).setActivity((Activity)value);
            break;
         case 52:
            return ((ScheduleCustom)bean).getDatesRan();
         case 53:
            throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleCustom");
         case 54:
            return ((ScheduleCustom)bean).getScheduleCustomBean();
         case 55:
            throw new UnsupportedOperationException("Cannot mutate property [scheduleCustomBean] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleCustom");
         default:
            throw this.unknownDispatchAtIndexException(index);
      }

      return null;
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch(index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setDateRan", new Class[]{DateTime.class});
         case 3:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setLastExecutionDate", new Class[]{String.class});
         case 4:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 5:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setCredentialName", new Class[]{String.class});
         case 6:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 7:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setEnabled", new Class[]{Boolean.TYPE});
         case 8:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 9:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setEndDate", new Class[]{Date.class});
         case 10:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 11:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setExpirationType", new Class[]{Integer.TYPE});
         case 12:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 13:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setId", new Class[]{Integer.TYPE});
         case 14:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 15:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setJson", new Class[]{String.class});
         case 16:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 17:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setLastRanDate", new Class[]{Date.class});
         case 18:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 19:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
         case 20:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 21:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setName", new Class[]{String.class});
         case 22:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 23:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setNextExecutionDate", new Class[]{Date.class});
         case 24:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 25:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
         case 26:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 27:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setScheduleType", new Class[]{Integer.TYPE});
         case 28:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 29:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setScheduleTypeName", new Class[]{String.class});
         case 30:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 31:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setSkillInput", new Class[]{String.class});
         case 32:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 33:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setSkillName", new Class[]{String.class});
         case 34:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 35:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setStartDate", new Class[]{Date.class});
         case 36:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 37:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setTypeName", new Class[]{String.class});
         case 38:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 39:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setUsageCount", new Class[]{Integer.TYPE});
         case 40:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 41:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setGroupId", new Class[]{Integer.TYPE});
         case 42:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 43:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setGroupName", new Class[]{String.class});
         case 44:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setOwnerId", new Class[]{Integer.TYPE});
         case 46:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setOwnerName", new Class[]{String.class});
         case 48:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 49:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setRights", new Class[]{RoleObjectRightsBean.class});
         case 50:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 51:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "setActivity", new Class[]{Activity.class});
         case 52:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 54:
            return ReflectionUtils.getRequiredMethod(ScheduleCustom.class, "getScheduleCustomBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   static {
      $FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false);
      $CONSTRUCTOR_ARGUMENTS = new Argument[]{Argument.of(ScheduleBean.class, "scheduleBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)};
      AbstractInitializableBeanIntrospection$BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection$BeanPropertyRef[29];
      Argument rightsCodeArg = Argument.of(Integer.TYPE, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()), Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()), Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
      refs[0] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsCodeArg, rightsCodeArg, (Argument)null, 0, -1, 1, true, false);
      Argument dateRanArg = Argument.of(DateTime.class, "dateRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[1] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(dateRanArg, (Argument)null, dateRanArg, -1, 2, -1, false, true);
      Argument lastExecutionDateArg = Argument.of(String.class, "lastExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[2] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(lastExecutionDateArg, (Argument)null, lastExecutionDateArg, -1, 3, -1, false, true);
      Argument credentialNameArg = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[3] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(credentialNameArg, credentialNameArg, credentialNameArg, 4, 5, -1, false, true);
      Argument enabledArg = Argument.of(Boolean.TYPE, "enabled", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[4] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(enabledArg, enabledArg, enabledArg, 6, 7, -1, false, true);
      Argument endDateArg = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[5] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(endDateArg, endDateArg, endDateArg, 8, 9, -1, false, true);
      Argument expirationTypeArg = Argument.of(Integer.TYPE, "expirationType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[6] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(expirationTypeArg, expirationTypeArg, expirationTypeArg, 10, 11, -1, false, true);
      Argument idArg = Argument.of(Integer.TYPE, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[7] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(idArg, idArg, idArg, 12, 13, -1, false, true);
      Argument jsonArg = Argument.of(String.class, "json", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[8] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(jsonArg, jsonArg, jsonArg, 14, 15, -1, false, true);
      Argument lastRanDateArg = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[9] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(lastRanDateArg, lastRanDateArg, lastRanDateArg, 16, 17, -1, false, true);
      Argument maxUsageCountArg = Argument.of(Integer.TYPE, "maxUsageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[10] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(maxUsageCountArg, maxUsageCountArg, maxUsageCountArg, 18, 19, -1, false, true);
      Argument nameArg = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[11] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nameArg, nameArg, nameArg, 20, 21, -1, false, true);
      Argument nextExecutionDateArg = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[12] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(nextExecutionDateArg, nextExecutionDateArg, nextExecutionDateArg, 22, 23, -1, false, true);
      Argument onTimeOnlyArg = Argument.of(Boolean.TYPE, "onTimeOnly", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[13] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(onTimeOnlyArg, onTimeOnlyArg, onTimeOnlyArg, 24, 25, -1, false, true);
      Argument scheduleTypeArg = Argument.of(Integer.TYPE, "scheduleType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[14] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeArg, scheduleTypeArg, scheduleTypeArg, 26, 27, -1, false, true);
      Argument scheduleTypeNameArg = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[15] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleTypeNameArg, scheduleTypeNameArg, scheduleTypeNameArg, 28, 29, -1, false, true);
      Argument skillInputArg = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[16] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillInputArg, skillInputArg, skillInputArg, 30, 31, -1, false, true);
      Argument skillNameArg = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[17] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(skillNameArg, skillNameArg, skillNameArg, 32, 33, -1, false, true);
      Argument startDateArg = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[18] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(startDateArg, startDateArg, startDateArg, 34, 35, -1, false, true);
      Argument typeNameArg = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[19] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(typeNameArg, typeNameArg, typeNameArg, 36, 37, -1, false, true);
      Argument usageCountArg = Argument.of(Integer.TYPE, "usageCount", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[20] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(usageCountArg, usageCountArg, usageCountArg, 38, 39, -1, false, true);
      Argument groupIdArg = Argument.of(Integer.TYPE, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[21] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupIdArg, groupIdArg, groupIdArg, 40, 41, -1, false, true);
      Argument groupNameArg = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[22] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(groupNameArg, groupNameArg, groupNameArg, 42, 43, -1, false, true);
      Argument ownerIdArg = Argument.of(Integer.TYPE, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[23] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerIdArg, ownerIdArg, ownerIdArg, 44, 45, -1, false, true);
      Argument ownerNameArg = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[24] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(ownerNameArg, ownerNameArg, ownerNameArg, 46, 47, -1, false, true);
      Argument rightsArg = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[25] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(rightsArg, rightsArg, rightsArg, 48, 49, -1, false, true);
      Argument activityArg = Argument.of(Activity.class, "activity", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[26] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(activityArg, activityArg, activityArg, 50, 51, -1, false, true);
      Argument datesRanArg = Argument.of(List.class, "datesRan", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), new Argument[]{Argument.of(DateTime.class, "E")});
      refs[27] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(datesRanArg, datesRanArg, (Argument)null, 52, -1, 53, true, false);
      Argument scheduleCustomBeanArg = Argument.of(ScheduleCustomBean.class, "scheduleCustomBean", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
      refs[28] = new AbstractInitializableBeanIntrospection$BeanPropertyRef(scheduleCustomBeanArg, scheduleCustomBeanArg, (Argument)null, 54, -1, 55, true, false);
      $PROPERTIES_REFERENCES = refs;
      DefaultAnnotationMetadata.registerAnnotationDefaults((AnnotationClassValue)$micronaut_load_class_value_0(), Map.of("value", true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{(AnnotationClassValue)$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{(AnnotationClassValue)$micronaut_load_class_value_2()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), Map.of(), Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{(AnnotationClassValue)$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{(AnnotationClassValue)$micronaut_load_class_value_2()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of(), false, false);
   }
}
