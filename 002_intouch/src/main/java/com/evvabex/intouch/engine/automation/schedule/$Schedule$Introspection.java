package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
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
   service = "com.evvabex.intouch.engine.automation.schedule.$Schedule$Introspection"
)
public final class $Schedule$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AnnotationMetadata FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of(
         "jakarta.annotation.Nonnull",
         Map.of()
      ),
      Map.of(),
      Map.of(),
      Map.of(
         "jakarta.annotation.Nonnull",
         Map.of()
      ),
      Map.of(),
      false,
      false
   );

   private static final Argument[] CONSTRUCTOR_ARGUMENTS = new Argument[]{
      Argument.of(ScheduleBean.class,"_scheduleBean",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null)
   };
   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;
   static {
      AbstractInitializableBeanIntrospection.BeanPropertyRef[] result = new AbstractInitializableBeanIntrospection.BeanPropertyRef[28];
      Argument rightsCodeArgument = Argument.of(int.class,"rightsCode",new DefaultAnnotationMetadata(
      Map.of("com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
      Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()),
      Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()),
      Map.of("com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),"jakarta.annotation.Nonnull",Map.of()),
      Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")),
      false,
      false
   ),null);
      result[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsCodeArgument,rightsCodeArgument,(Argument)null,0,-1,1,true,false);
      Argument dateRanArgument = Argument.of(DateTime.class,"dateRan",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(dateRanArgument,(Argument)null,dateRanArgument,-1,2,-1,false,true);
      Argument lastExecutionDateArgument = Argument.of(String.class,"lastExecutionDate",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastExecutionDateArgument,(Argument)null,lastExecutionDateArgument,-1,3,-1,false,true);
      Argument credentialNameArgument = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(credentialNameArgument,credentialNameArgument,credentialNameArgument,4,5,-1,false,true);
      Argument enabledArgument = Argument.of(boolean.class,"enabled",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(enabledArgument,enabledArgument,enabledArgument,6,7,-1,false,true);
      Argument endDateArgument = Argument.of(Date.class,"endDate",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(endDateArgument,endDateArgument,endDateArgument,8,9,-1,false,true);
      Argument expirationTypeArgument = Argument.of(int.class,"expirationType",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(expirationTypeArgument,expirationTypeArgument,expirationTypeArgument,10,11,-1,false,true);
      Argument idArgument = Argument.of(int.class,"id",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(idArgument,idArgument,idArgument,12,13,-1,false,true);
      Argument jsonArgument = Argument.of(String.class,"json",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(jsonArgument,jsonArgument,jsonArgument,14,15,-1,false,true);
      Argument lastRanDateArgument = Argument.of(Date.class,"lastRanDate",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(lastRanDateArgument,lastRanDateArgument,lastRanDateArgument,16,17,-1,false,true);
      Argument maxUsageCountArgument = Argument.of(int.class,"maxUsageCount",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(maxUsageCountArgument,maxUsageCountArgument,maxUsageCountArgument,18,19,-1,false,true);
      Argument nameArgument = Argument.of(String.class,"name",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nameArgument,nameArgument,nameArgument,20,21,-1,false,true);
      Argument nextExecutionDateArgument = Argument.of(Date.class,"nextExecutionDate",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(nextExecutionDateArgument,nextExecutionDateArgument,nextExecutionDateArgument,22,23,-1,false,true);
      Argument onTimeOnlyArgument = Argument.of(boolean.class,"onTimeOnly",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(onTimeOnlyArgument,onTimeOnlyArgument,onTimeOnlyArgument,24,25,-1,false,true);
      Argument scheduleTypeArgument = Argument.of(int.class,"scheduleType",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeArgument,scheduleTypeArgument,scheduleTypeArgument,26,27,-1,false,true);
      Argument scheduleTypeNameArgument = Argument.of(String.class,"scheduleTypeName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(scheduleTypeNameArgument,scheduleTypeNameArgument,scheduleTypeNameArgument,28,29,-1,false,true);
      Argument skillInputArgument = Argument.of(String.class,"skillInput",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillInputArgument,skillInputArgument,skillInputArgument,30,31,-1,false,true);
      Argument skillNameArgument = Argument.of(String.class,"skillName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(skillNameArgument,skillNameArgument,skillNameArgument,32,33,-1,false,true);
      Argument startDateArgument = Argument.of(Date.class,"startDate",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(startDateArgument,startDateArgument,startDateArgument,34,35,-1,false,true);
      Argument typeNameArgument = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(typeNameArgument,typeNameArgument,typeNameArgument,36,37,-1,false,true);
      Argument usageCountArgument = Argument.of(int.class,"usageCount",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(usageCountArgument,usageCountArgument,usageCountArgument,38,39,-1,false,true);
      Argument groupIdArgument = Argument.of(int.class,"groupId",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupIdArgument,groupIdArgument,groupIdArgument,40,41,-1,false,true);
      Argument groupNameArgument = Argument.of(String.class,"groupName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(groupNameArgument,groupNameArgument,groupNameArgument,42,43,-1,false,true);
      Argument ownerIdArgument = Argument.of(int.class,"ownerId",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerIdArgument,ownerIdArgument,ownerIdArgument,44,45,-1,false,true);
      Argument ownerNameArgument = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(ownerNameArgument,ownerNameArgument,ownerNameArgument,46,47,-1,false,true);
      Argument rightsArgument = Argument.of(RoleObjectRightsBean.class,"rights",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(rightsArgument,rightsArgument,rightsArgument,48,49,-1,false,true);
      Argument activityArgument = Argument.of(Activity.class,"activity",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),null);
      result[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(activityArgument,activityArgument,activityArgument,50,51,-1,false,true);
      Argument datesRanArgument = Argument.of(List.class,"datesRan",new DefaultAnnotationMetadata(
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      Map.of(),
      Map.of("jakarta.annotation.Nonnull",Map.of()),
      Map.of(),
      false,
      false
   ),new Argument[]{Argument.of(DateTime.class,"E")});
      result[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(datesRanArgument,datesRanArgument,(Argument)null,52,-1,53,true,false);
      PROPERTIES_REFERENCES = result;
   }
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   static {
      DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(),Map.of("value",true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{constraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{validClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
         Map.of(),
         Map.of(),
         Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{constraintClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{validClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
         Map.of(),
         false,
         false
      );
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

   public $Schedule$Introspection() {
      super(Schedule.class,$ANNOTATION_METADATA,FIELD_CONSTRUCTOR_ANNOTATION_METADATA,CONSTRUCTOR_ARGUMENTS,PROPERTIES_REFERENCES,null);
   }

   public final boolean hasConstructor() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }

   public final boolean isBuildable() {
      return true;
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch(index) {
      case 0:
         return ((Schedule)bean).getRightsCode();
      case 1:
         throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.Schedule");
      case 2:
         ((Schedule)bean).setDateRan((DateTime)value);
         return null;
      case 3:
         ((Schedule)bean).setLastExecutionDate((String)value);
         return null;
      case 4:
         return ((Schedule)bean).getCredentialName();
      case 5:
         ((Schedule)bean).setCredentialName((String)value);
         return null;
      case 6:
         return ((Schedule)bean).getEnabled();
      case 7:
         ((Schedule)bean).setEnabled((Boolean)value);
         return null;
      case 8:
         return ((Schedule)bean).getEndDate();
      case 9:
         ((Schedule)bean).setEndDate((Date)value);
         return null;
      case 10:
         return ((Schedule)bean).getExpirationType();
      case 11:
         ((Schedule)bean).setExpirationType(((Number)value).intValue());
         return null;
      case 12:
         return ((Schedule)bean).getId();
      case 13:
         ((Schedule)bean).setId(((Number)value).intValue());
         return null;
      case 14:
         return ((Schedule)bean).getJson();
      case 15:
         ((Schedule)bean).setJson((String)value);
         return null;
      case 16:
         return ((Schedule)bean).getLastRanDate();
      case 17:
         ((Schedule)bean).setLastRanDate((Date)value);
         return null;
      case 18:
         return ((Schedule)bean).getMaxUsageCount();
      case 19:
         ((Schedule)bean).setMaxUsageCount(((Number)value).intValue());
         return null;
      case 20:
         return ((Schedule)bean).getName();
      case 21:
         ((Schedule)bean).setName((String)value);
         return null;
      case 22:
         return ((Schedule)bean).getNextExecutionDate();
      case 23:
         ((Schedule)bean).setNextExecutionDate((Date)value);
         return null;
      case 24:
         return ((Schedule)bean).getOnTimeOnly();
      case 25:
         ((Schedule)bean).setOnTimeOnly((Boolean)value);
         return null;
      case 26:
         return ((Schedule)bean).getScheduleType();
      case 27:
         ((Schedule)bean).setScheduleType(((Number)value).intValue());
         return null;
      case 28:
         return ((Schedule)bean).getScheduleTypeName();
      case 29:
         ((Schedule)bean).setScheduleTypeName((String)value);
         return null;
      case 30:
         return ((Schedule)bean).getSkillInput();
      case 31:
         ((Schedule)bean).setSkillInput((String)value);
         return null;
      case 32:
         return ((Schedule)bean).getSkillName();
      case 33:
         ((Schedule)bean).setSkillName((String)value);
         return null;
      case 34:
         return ((Schedule)bean).getStartDate();
      case 35:
         ((Schedule)bean).setStartDate((Date)value);
         return null;
      case 36:
         return ((Schedule)bean).getTypeName();
      case 37:
         ((Schedule)bean).setTypeName((String)value);
         return null;
      case 38:
         return ((Schedule)bean).getUsageCount();
      case 39:
         ((Schedule)bean).setUsageCount(((Number)value).intValue());
         return null;
      case 40:
         return ((Schedule)bean).getGroupId();
      case 41:
         ((Schedule)bean).setGroupId(((Number)value).intValue());
         return null;
      case 42:
         return ((Schedule)bean).getGroupName();
      case 43:
         ((Schedule)bean).setGroupName((String)value);
         return null;
      case 44:
         return ((Schedule)bean).getOwnerId();
      case 45:
         ((Schedule)bean).setOwnerId(((Number)value).intValue());
         return null;
      case 46:
         return ((Schedule)bean).getOwnerName();
      case 47:
         ((Schedule)bean).setOwnerName((String)value);
         return null;
      case 48:
         return ((Schedule)bean).getRights();
      case 49:
         ((Schedule)bean).setRights((RoleObjectRightsBean)value);
         return null;
      case 50:
         return ((Schedule)bean).getActivity();
      case 51:
         ((Schedule)bean).setActivity((Activity)value);
         return null;
      case 52:
         return ((Schedule)bean).getDatesRan();
      case 53:
         throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.Schedule");
      default:
         throw unknownDispatchAtIndexException(index);
      }
   }

   public Object instantiateInternal(Object[] consArgs) {
      return new Schedule((ScheduleBean)consArgs[0]);
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch(index) {
      case 0:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setDateRan", new Class[]{DateTime.class});
      case 3:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setLastExecutionDate", new Class[]{String.class});
      case 4:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 5:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setCredentialName", new Class[]{String.class});
      case 6:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 7:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setEnabled", new Class[]{boolean.class});
      case 8:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 9:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setEndDate", new Class[]{Date.class});
      case 10:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 11:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setExpirationType", new Class[]{int.class});
      case 12:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 13:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setId", new Class[]{int.class});
      case 14:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 15:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setJson", new Class[]{String.class});
      case 16:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 17:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setLastRanDate", new Class[]{Date.class});
      case 18:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 19:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setMaxUsageCount", new Class[]{int.class});
      case 20:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 21:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setName", new Class[]{String.class});
      case 22:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 23:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setNextExecutionDate", new Class[]{Date.class});
      case 24:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 25:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setOnTimeOnly", new Class[]{boolean.class});
      case 26:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 27:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setScheduleType", new Class[]{int.class});
      case 28:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 29:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setScheduleTypeName", new Class[]{String.class});
      case 30:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 31:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setSkillInput", new Class[]{String.class});
      case 32:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 33:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setSkillName", new Class[]{String.class});
      case 34:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 35:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setStartDate", new Class[]{Date.class});
      case 36:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 37:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setTypeName", new Class[]{String.class});
      case 38:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 39:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setUsageCount", new Class[]{int.class});
      case 40:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 41:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setGroupId", new Class[]{int.class});
      case 42:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 43:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setGroupName", new Class[]{String.class});
      case 44:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setOwnerId", new Class[]{int.class});
      case 46:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setOwnerName", new Class[]{String.class});
      case 48:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 49:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setRights", new Class[]{RoleObjectRightsBean.class});
      case 50:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 51:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"setActivity", new Class[]{Activity.class});
      case 52:
         return ReflectionUtils.getRequiredMethod(Schedule.class,"getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
      default:
         throw unknownDispatchAtIndexException(index);
      }
   }
}
