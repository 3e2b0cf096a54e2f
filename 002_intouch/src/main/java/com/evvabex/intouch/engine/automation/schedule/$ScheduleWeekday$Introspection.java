package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleWeekdayBean;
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
        service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleWeekday$Introspection"
)
public final class $ScheduleWeekday$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
   private static final AnnotationMetadata $FIELD_CONSTRUCTOR_ANNOTATION_METADATA;

   private static final Argument[] $CONSTRUCTOR_ARGUMENTS;

   private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;

   public static final AnnotationMetadata $ANNOTATION_METADATA;

   static {
      $FIELD_CONSTRUCTOR_ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false);
      $CONSTRUCTOR_ARGUMENTS = new Argument[]{Argument.of(ScheduleBean.class,"scheduleBean",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null)};
      AbstractInitializableBeanIntrospection.BeanPropertyRef[] refs = new AbstractInitializableBeanIntrospection.BeanPropertyRef[29];
      Argument argument = Argument.of(Integer.TYPE,"rightsCode",new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of("com.fasterxml.jackson.annotation.JsonIgnore")),false,false),(Argument[])null);
      refs[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,(Argument)null,0,-1,1,true,false);
      argument = Argument.of(DateTime.class,"dateRan",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,(Argument)null,argument,-1,2,-1,false,true);
      argument = Argument.of(String.class,"lastExecutionDate",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,(Argument)null,argument,-1,3,-1,false,true);
      argument = Argument.of(String.class,"credentialName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,4,5,-1,false,true);
      argument = Argument.of(Boolean.TYPE,"enabled",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,6,7,-1,false,true);
      argument = Argument.of(Date.class,"endDate",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,8,9,-1,false,true);
      argument = Argument.of(Integer.TYPE,"expirationType",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,10,11,-1,false,true);
      argument = Argument.of(Integer.TYPE,"id",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,12,13,-1,false,true);
      argument = Argument.of(String.class,"json",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,14,15,-1,false,true);
      argument = Argument.of(Date.class,"lastRanDate",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,16,17,-1,false,true);
      argument = Argument.of(Integer.TYPE,"maxUsageCount",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,18,19,-1,false,true);
      argument = Argument.of(String.class,"name",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,20,21,-1,false,true);
      argument = Argument.of(Date.class,"nextExecutionDate",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,22,23,-1,false,true);
      argument = Argument.of(Boolean.TYPE,"onTimeOnly",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,24,25,-1,false,true);
      argument = Argument.of(Integer.TYPE,"scheduleType",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,26,27,-1,false,true);
      argument = Argument.of(String.class,"scheduleTypeName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,28,29,-1,false,true);
      argument = Argument.of(String.class,"skillInput",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,30,31,-1,false,true);
      argument = Argument.of(String.class,"skillName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[17] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,32,33,-1,false,true);
      argument = Argument.of(Date.class,"startDate",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[18] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,34,35,-1,false,true);
      argument = Argument.of(String.class,"typeName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[19] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,36,37,-1,false,true);
      argument = Argument.of(Integer.TYPE,"usageCount",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[20] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,38,39,-1,false,true);
      argument = Argument.of(Integer.TYPE,"groupId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[21] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,40,41,-1,false,true);
      argument = Argument.of(String.class,"groupName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[22] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,42,43,-1,false,true);
      argument = Argument.of(Integer.TYPE,"ownerId",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[23] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,44,45,-1,false,true);
      argument = Argument.of(String.class,"ownerName",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[24] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,46,47,-1,false,true);
      argument = Argument.of(RoleObjectRightsBean.class,"rights",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[25] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,48,49,-1,false,true);
      argument = Argument.of(Activity.class,"activity",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[26] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,50,51,-1,false,true);
      argument = Argument.of(List.class,"datesRan",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),Argument.of(DateTime.class,"E"));
      refs[27] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,(Argument)null,52,-1,53,true,false);
      argument = Argument.of(ScheduleWeekdayBean.class,"scheduleWeekdayBean",new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull", Map.of()),Map.of(),false,false),(Argument[])null);
      refs[28] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(argument,argument,argument,54,55,-1,false,true);
      $PROPERTIES_REFERENCES = refs;
      DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(), Map.of("value", true));
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{constraintClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation", Map.of("annotation", new AnnotationClassValue[]{validClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),false,false);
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

   public $ScheduleWeekday$Introspection() {
      super(ScheduleWeekday.class,$ANNOTATION_METADATA,$FIELD_CONSTRUCTOR_ANNOTATION_METADATA,$CONSTRUCTOR_ARGUMENTS,$PROPERTIES_REFERENCES,null);
   }

   protected final Object dispatchOne(int index, Object bean, Object value) {
      switch (index) {
         case 0:
            return ((ScheduleWeekday)bean).getRightsCode();
         case 1:
            throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeekday");
         case 2:
            ((ScheduleWeekday)bean).setDateRan((DateTime)value);
            return null;
         case 3:
            ((ScheduleWeekday)bean).setLastExecutionDate((String)value);
            return null;
         case 4:
            return ((ScheduleWeekday)bean).getCredentialName();
         case 5:
            ((ScheduleWeekday)bean).setCredentialName((String)value);
            return null;
         case 6:
            return ((ScheduleWeekday)bean).getEnabled();
         case 7:
            ((ScheduleWeekday)bean).setEnabled((Boolean)value);
            return null;
         case 8:
            return ((ScheduleWeekday)bean).getEndDate();
         case 9:
            ((ScheduleWeekday)bean).setEndDate((Date)value);
            return null;
         case 10:
            return ((ScheduleWeekday)bean).getExpirationType();
         case 11:
            ((ScheduleWeekday)bean).setExpirationType(((Number)value).intValue());
            return null;
         case 12:
            return ((ScheduleWeekday)bean).getId();
         case 13:
            ((ScheduleWeekday)bean).setId(((Number)value).intValue());
            return null;
         case 14:
            return ((ScheduleWeekday)bean).getJson();
         case 15:
            ((ScheduleWeekday)bean).setJson((String)value);
            return null;
         case 16:
            return ((ScheduleWeekday)bean).getLastRanDate();
         case 17:
            ((ScheduleWeekday)bean).setLastRanDate((Date)value);
            return null;
         case 18:
            return ((ScheduleWeekday)bean).getMaxUsageCount();
         case 19:
            ((ScheduleWeekday)bean).setMaxUsageCount(((Number)value).intValue());
            return null;
         case 20:
            return ((ScheduleWeekday)bean).getName();
         case 21:
            ((ScheduleWeekday)bean).setName((String)value);
            return null;
         case 22:
            return ((ScheduleWeekday)bean).getNextExecutionDate();
         case 23:
            ((ScheduleWeekday)bean).setNextExecutionDate((Date)value);
            return null;
         case 24:
            return ((ScheduleWeekday)bean).getOnTimeOnly();
         case 25:
            ((ScheduleWeekday)bean).setOnTimeOnly((Boolean)value);
            return null;
         case 26:
            return ((ScheduleWeekday)bean).getScheduleType();
         case 27:
            ((ScheduleWeekday)bean).setScheduleType(((Number)value).intValue());
            return null;
         case 28:
            return ((ScheduleWeekday)bean).getScheduleTypeName();
         case 29:
            ((ScheduleWeekday)bean).setScheduleTypeName((String)value);
            return null;
         case 30:
            return ((ScheduleWeekday)bean).getSkillInput();
         case 31:
            ((ScheduleWeekday)bean).setSkillInput((String)value);
            return null;
         case 32:
            return ((ScheduleWeekday)bean).getSkillName();
         case 33:
            ((ScheduleWeekday)bean).setSkillName((String)value);
            return null;
         case 34:
            return ((ScheduleWeekday)bean).getStartDate();
         case 35:
            ((ScheduleWeekday)bean).setStartDate((Date)value);
            return null;
         case 36:
            return ((ScheduleWeekday)bean).getTypeName();
         case 37:
            ((ScheduleWeekday)bean).setTypeName((String)value);
            return null;
         case 38:
            return ((ScheduleWeekday)bean).getUsageCount();
         case 39:
            ((ScheduleWeekday)bean).setUsageCount(((Number)value).intValue());
            return null;
         case 40:
            return ((ScheduleWeekday)bean).getGroupId();
         case 41:
            ((ScheduleWeekday)bean).setGroupId(((Number)value).intValue());
            return null;
         case 42:
            return ((ScheduleWeekday)bean).getGroupName();
         case 43:
            ((ScheduleWeekday)bean).setGroupName((String)value);
            return null;
         case 44:
            return ((ScheduleWeekday)bean).getOwnerId();
         case 45:
            ((ScheduleWeekday)bean).setOwnerId(((Number)value).intValue());
            return null;
         case 46:
            return ((ScheduleWeekday)bean).getOwnerName();
         case 47:
            ((ScheduleWeekday)bean).setOwnerName((String)value);
            return null;
         case 48:
            return ((ScheduleWeekday)bean).getRights();
         case 49:
            ((ScheduleWeekday)bean).setRights((RoleObjectRightsBean)value);
            return null;
         case 50:
            return ((ScheduleWeekday)bean).getActivity();
         case 51:
            ((ScheduleWeekday)bean).setActivity((Activity)value);
            return null;
         case 52:
            return ((ScheduleWeekday)bean).getDatesRan();
         case 53:
            throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeekday");
         case 54:
            return ((ScheduleWeekday)bean).getScheduleWeekdayBean();
         case 55:
            ((ScheduleWeekday)bean).setScheduleWeekdayBean((ScheduleWeekdayBean)value);
            return null;
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
         case 0:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 2:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setDateRan", new Class[]{DateTime.class});
         case 3:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setLastExecutionDate", new Class[]{String.class});
         case 4:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 5:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setCredentialName", new Class[]{String.class});
         case 6:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 7:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setEnabled", new Class[]{Boolean.TYPE});
         case 8:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 9:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setEndDate", new Class[]{Date.class});
         case 10:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 11:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setExpirationType", new Class[]{Integer.TYPE});
         case 12:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 13:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setId", new Class[]{Integer.TYPE});
         case 14:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 15:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setJson", new Class[]{String.class});
         case 16:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 17:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setLastRanDate", new Class[]{Date.class});
         case 18:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 19:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
         case 20:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 21:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setName", new Class[]{String.class});
         case 22:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 23:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setNextExecutionDate", new Class[]{Date.class});
         case 24:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 25:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
         case 26:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 27:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setScheduleType", new Class[]{Integer.TYPE});
         case 28:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 29:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setScheduleTypeName", new Class[]{String.class});
         case 30:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 31:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setSkillInput", new Class[]{String.class});
         case 32:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 33:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setSkillName", new Class[]{String.class});
         case 34:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 35:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setStartDate", new Class[]{Date.class});
         case 36:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 37:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setTypeName", new Class[]{String.class});
         case 38:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 39:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setUsageCount", new Class[]{Integer.TYPE});
         case 40:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 41:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setGroupId", new Class[]{Integer.TYPE});
         case 42:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 43:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setGroupName", new Class[]{String.class});
         case 44:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 45:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setOwnerId", new Class[]{Integer.TYPE});
         case 46:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 47:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setOwnerName", new Class[]{String.class});
         case 48:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 49:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setRights", new Class[]{RoleObjectRightsBean.class});
         case 50:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 51:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setActivity", new Class[]{Activity.class});
         case 52:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 54:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "getScheduleWeekdayBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
         case 55:
            return ReflectionUtils.getRequiredMethod(ScheduleWeekday.class, "setScheduleWeekdayBean", new Class[]{ScheduleWeekdayBean.class});
         default:
            throw unknownDispatchAtIndexException(index);
      }
   }

   public final boolean hasConstructor() {
      return true;
   }

   public Object instantiateInternal(Object[] arguments) {
      return new ScheduleWeekday((ScheduleBean)arguments[0]);
   }

   public final boolean isBuildable() {
      return true;
   }

   public final boolean hasBuilder() {
      return false;
   }
}
