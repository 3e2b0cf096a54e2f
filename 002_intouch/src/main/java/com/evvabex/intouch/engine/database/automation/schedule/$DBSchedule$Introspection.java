package com.evvabex.intouch.engine.database.automation.schedule;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

@Generated(
        service = "com.evvabex.intouch.engine.database.automation.schedule.$DBSchedule$Introspection"
)
public final class $DBSchedule$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final BeanPropertyRef[] PROPERTIES_REFERENCES;
   public static final AnnotationMetadata $ANNOTATION_METADATA;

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

   public $DBSchedule$Introspection() {
      super(DBSchedule.class, $ANNOTATION_METADATA, null, null, PROPERTIES_REFERENCES, null);
   }

   @Override
   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch (index) {
         case 0:
            return ((DBSchedule)bean).getRightsCode();
         case 1:
            throw new UnsupportedOperationException(
                  "Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.automation.schedule.DBSchedule"
            );
         case 2:
            return ((DBSchedule)bean).getSchedules();
         case 3:
            throw new UnsupportedOperationException(
                  "Cannot mutate property [schedules] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.automation.schedule.DBSchedule"
            );
         case 4:
            return ((DBSchedule)bean).getCredentialName();
         case 5:
            ((DBSchedule)bean).setCredentialName((String)value);
            return null;
         case 6:
            return ((DBSchedule)bean).getEnabled();
         case 7:
            ((DBSchedule)bean).setEnabled((Boolean)value);
            return null;
         case 8:
            return ((DBSchedule)bean).getEndDate();
         case 9:
            ((DBSchedule)bean).setEndDate((Date)value);
            return null;
         case 10:
            return ((DBSchedule)bean).getExpirationType();
         case 11:
            ((DBSchedule)bean).setExpirationType(((Number)value).intValue());
            return null;
         case 12:
            return ((DBSchedule)bean).getId();
         case 13:
            ((DBSchedule)bean).setId(((Number)value).intValue());
            return null;
         case 14:
            return ((DBSchedule)bean).getJson();
         case 15:
            ((DBSchedule)bean).setJson((String)value);
            return null;
         case 16:
            return ((DBSchedule)bean).getLastRanDate();
         case 17:
            ((DBSchedule)bean).setLastRanDate((Date)value);
            return null;
         case 18:
            return ((DBSchedule)bean).getMaxUsageCount();
         case 19:
            ((DBSchedule)bean).setMaxUsageCount(((Number)value).intValue());
            return null;
         case 20:
            return ((DBSchedule)bean).getName();
         case 21:
            ((DBSchedule)bean).setName((String)value);
            return null;
         case 22:
            return ((DBSchedule)bean).getNextExecutionDate();
         case 23:
            ((DBSchedule)bean).setNextExecutionDate((Date)value);
            return null;
         case 24:
            return ((DBSchedule)bean).getOnTimeOnly();
         case 25:
            ((DBSchedule)bean).setOnTimeOnly((Boolean)value);
            return null;
         case 26:
            return ((DBSchedule)bean).getScheduleType();
         case 27:
            ((DBSchedule)bean).setScheduleType(((Number)value).intValue());
            return null;
         case 28:
            return ((DBSchedule)bean).getScheduleTypeName();
         case 29:
            ((DBSchedule)bean).setScheduleTypeName((String)value);
            return null;
         case 30:
            return ((DBSchedule)bean).getSkillInput();
         case 31:
            ((DBSchedule)bean).setSkillInput((String)value);
            return null;
         case 32:
            return ((DBSchedule)bean).getSkillName();
         case 33:
            ((DBSchedule)bean).setSkillName((String)value);
            return null;
         case 34:
            return ((DBSchedule)bean).getStartDate();
         case 35:
            ((DBSchedule)bean).setStartDate((Date)value);
            return null;
         case 36:
            return ((DBSchedule)bean).getTypeName();
         case 37:
            ((DBSchedule)bean).setTypeName((String)value);
            return null;
         case 38:
            return ((DBSchedule)bean).getUsageCount();
         case 39:
            ((DBSchedule)bean).setUsageCount(((Number)value).intValue());
            return null;
         case 40:
            return ((DBSchedule)bean).getGroupId();
         case 41:
            ((DBSchedule)bean).setGroupId(((Number)value).intValue());
            return null;
         case 42:
            return ((DBSchedule)bean).getGroupName();
         case 43:
            ((DBSchedule)bean).setGroupName((String)value);
            return null;
         case 44:
            return ((DBSchedule)bean).getOwnerId();
         case 45:
            ((DBSchedule)bean).setOwnerId(((Number)value).intValue());
            return null;
         case 46:
            return ((DBSchedule)bean).getOwnerName();
         case 47:
            ((DBSchedule)bean).setOwnerName((String)value);
            return null;
         case 48:
            return ((DBSchedule)bean).getRights();
         case 49:
            ((DBSchedule)bean).setRights((RoleObjectRightsBean)value);
            return null;
         default:
            throw this.unknownDispatchAtIndexException(index);
      }
   }

   @Override
   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 1:
         case 3:
         default:
            throw this.unknownDispatchAtIndexException(index);
         case 2:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getSchedules", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 4:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 5:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setCredentialName", String.class);
         case 6:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 7:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setEnabled", Boolean.TYPE);
         case 8:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 9:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setEndDate", Date.class);
         case 10:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 11:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setExpirationType", Integer.TYPE);
         case 12:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 13:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setId", Integer.TYPE);
         case 14:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 15:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setJson", String.class);
         case 16:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 17:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setLastRanDate", Date.class);
         case 18:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 19:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setMaxUsageCount", Integer.TYPE);
         case 20:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 21:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setName", String.class);
         case 22:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 23:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setNextExecutionDate", Date.class);
         case 24:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 25:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setOnTimeOnly", Boolean.TYPE);
         case 26:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 27:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setScheduleType", Integer.TYPE);
         case 28:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 29:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setScheduleTypeName", String.class);
         case 30:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 31:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setSkillInput", String.class);
         case 32:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 33:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setSkillName", String.class);
         case 34:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 35:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setStartDate", Date.class);
         case 36:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 37:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setTypeName", String.class);
         case 38:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 39:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setUsageCount", Integer.TYPE);
         case 40:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 41:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setGroupId", Integer.TYPE);
         case 42:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 43:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setGroupName", String.class);
         case 44:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setOwnerId", Integer.TYPE);
         case 46:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setOwnerName", String.class);
         case 48:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 49:
            return ReflectionUtils.getRequiredMethod(DBSchedule.class, "setRights", RoleObjectRightsBean.class);
      }
   }

   @Override
   public final boolean hasConstructor() {
      return true;
   }

   @Override
   public Object instantiate() {
      return new DBSchedule();
   }

   @Override
   public Object instantiateInternal(Object[] args) {
      return new DBSchedule();
   }

   @Override
   public final boolean isBuildable() {
      return true;
   }

   @Override
   public final boolean hasBuilder() {
      return false;
   }

   static {
      // Each ref holds the property argument, the getter/setter arguments and the dispatchOne indexes
      BeanPropertyRef[] refs = new BeanPropertyRef[25];
      Argument rightsCodeArgument = Argument.of(
            int.class,
            "rightsCode",
            new DefaultAnnotationMetadata(
               Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
               Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
               Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
               Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
               Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")),
               false,
               false
            ),
            null
      );
      refs[0] = new BeanPropertyRef(rightsCodeArgument, rightsCodeArgument, null, 0, -1, 1, true, false);
      Argument schedulesArgument = Argument.of(
            Pair.class,
            "schedules",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            Argument.of(Integer.class, "A"),
            Argument.of(List.class, "B", (AnnotationMetadata)null, Argument.of(ScheduleBean.class, "E"))
      );
      refs[1] = new BeanPropertyRef(schedulesArgument, schedulesArgument, null, 2, -1, 3, true, false);
      Argument credentialNameArgument = Argument.of(
            String.class,
            "credentialName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[2] = new BeanPropertyRef(credentialNameArgument, credentialNameArgument, credentialNameArgument, 4, 5, -1, false, true);
      Argument enabledArgument = Argument.of(
            boolean.class,
            "enabled",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[3] = new BeanPropertyRef(enabledArgument, enabledArgument, enabledArgument, 6, 7, -1, false, true);
      Argument endDateArgument = Argument.of(
            Date.class,
            "endDate",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[4] = new BeanPropertyRef(endDateArgument, endDateArgument, endDateArgument, 8, 9, -1, false, true);
      Argument expirationTypeArgument = Argument.of(
            int.class,
            "expirationType",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[5] = new BeanPropertyRef(expirationTypeArgument, expirationTypeArgument, expirationTypeArgument, 10, 11, -1, false, true);
      Argument idArgument = Argument.of(
            int.class,
            "id",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[6] = new BeanPropertyRef(idArgument, idArgument, idArgument, 12, 13, -1, false, true);
      Argument jsonArgument = Argument.of(
            String.class,
            "json",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[7] = new BeanPropertyRef(jsonArgument, jsonArgument, jsonArgument, 14, 15, -1, false, true);
      Argument lastRanDateArgument = Argument.of(
            Date.class,
            "lastRanDate",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[8] = new BeanPropertyRef(lastRanDateArgument, lastRanDateArgument, lastRanDateArgument, 16, 17, -1, false, true);
      Argument maxUsageCountArgument = Argument.of(
            int.class,
            "maxUsageCount",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[9] = new BeanPropertyRef(maxUsageCountArgument, maxUsageCountArgument, maxUsageCountArgument, 18, 19, -1, false, true);
      Argument nameArgument = Argument.of(
            String.class,
            "name",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[10] = new BeanPropertyRef(nameArgument, nameArgument, nameArgument, 20, 21, -1, false, true);
      Argument nextExecutionDateArgument = Argument.of(
            Date.class,
            "nextExecutionDate",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[11] = new BeanPropertyRef(nextExecutionDateArgument, nextExecutionDateArgument, nextExecutionDateArgument, 22, 23, -1, false, true);
      Argument onTimeOnlyArgument = Argument.of(
            boolean.class,
            "onTimeOnly",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[12] = new BeanPropertyRef(onTimeOnlyArgument, onTimeOnlyArgument, onTimeOnlyArgument, 24, 25, -1, false, true);
      Argument scheduleTypeArgument = Argument.of(
            int.class,
            "scheduleType",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[13] = new BeanPropertyRef(scheduleTypeArgument, scheduleTypeArgument, scheduleTypeArgument, 26, 27, -1, false, true);
      Argument scheduleTypeNameArgument = Argument.of(
            String.class,
            "scheduleTypeName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[14] = new BeanPropertyRef(scheduleTypeNameArgument, scheduleTypeNameArgument, scheduleTypeNameArgument, 28, 29, -1, false, true);
      Argument skillInputArgument = Argument.of(
            String.class,
            "skillInput",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[15] = new BeanPropertyRef(skillInputArgument, skillInputArgument, skillInputArgument, 30, 31, -1, false, true);
      Argument skillNameArgument = Argument.of(
            String.class,
            "skillName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[16] = new BeanPropertyRef(skillNameArgument, skillNameArgument, skillNameArgument, 32, 33, -1, false, true);
      Argument startDateArgument = Argument.of(
            Date.class,
            "startDate",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[17] = new BeanPropertyRef(startDateArgument, startDateArgument, startDateArgument, 34, 35, -1, false, true);
      Argument typeNameArgument = Argument.of(
            String.class,
            "typeName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[18] = new BeanPropertyRef(typeNameArgument, typeNameArgument, typeNameArgument, 36, 37, -1, false, true);
      Argument usageCountArgument = Argument.of(
            int.class,
            "usageCount",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[19] = new BeanPropertyRef(usageCountArgument, usageCountArgument, usageCountArgument, 38, 39, -1, false, true);
      Argument groupIdArgument = Argument.of(
            int.class,
            "groupId",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[20] = new BeanPropertyRef(groupIdArgument, groupIdArgument, groupIdArgument, 40, 41, -1, false, true);
      Argument groupNameArgument = Argument.of(
            String.class,
            "groupName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[21] = new BeanPropertyRef(groupNameArgument, groupNameArgument, groupNameArgument, 42, 43, -1, false, true);
      Argument ownerIdArgument = Argument.of(
            int.class,
            "ownerId",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[22] = new BeanPropertyRef(ownerIdArgument, ownerIdArgument, ownerIdArgument, 44, 45, -1, false, true);
      Argument ownerNameArgument = Argument.of(
            String.class,
            "ownerName",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[23] = new BeanPropertyRef(ownerNameArgument, ownerNameArgument, ownerNameArgument, 46, 47, -1, false, true);
      Argument rightsArgument = Argument.of(
            RoleObjectRightsBean.class,
            "rights",
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of()),
               Map.of(),
               false,
               false
            ),
            null
      );
      refs[24] = new BeanPropertyRef(rightsArgument, rightsArgument, rightsArgument, 48, 49, -1, false, true);
      PROPERTIES_REFERENCES = refs;

      DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(), Map.of("value", true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
              Map.of(
                      "io.micronaut.core.annotation.Introspected",
                      Map.of(
                              "indexed",
                              new AnnotationValue[]{
                                      new AnnotationValue(
                                              "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                              Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}),
                                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                      ),
                                      new AnnotationValue(
                                              "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                              Map.of("annotation", new AnnotationClassValue[]{validClassValue()}),
                                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                      )
                              }
                      )
              ),
              Map.of(),
              Map.of(),
              Map.of(
                      "io.micronaut.core.annotation.Introspected",
                      Map.of(
                              "indexed",
                              new AnnotationValue[]{
                                      new AnnotationValue(
                                              "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                              Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}),
                                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                      ),
                                      new AnnotationValue(
                                              "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                              Map.of("annotation", new AnnotationClassValue[]{validClassValue()}),
                                              AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                                      )
                              }
                      )
              ),
              Map.of(),
              false,
              false
      );
   }
}
