package com.evvabex.intouch.engine.database.automation.triggerfile;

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

import kotlin.Pair;

/**
 * @see DBTriggerFile
 */
 @Generated(
    service = "com.evvabex.intouch.engine.database.automation.triggerfile.$DBTriggerFile$Introspection"
)
public final class $DBTriggerFile$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  /**
   * An array of all property references for the bean.
   */
  private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] PROPERTIES_REFERENCES;

  /**
   * Annotation metadata for the bean type.
   */
  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[17];
    Argument propertyType = null;
    propertyType = Argument.of(int.class, "rightsCode", new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()),Map.of("com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),"jakarta.annotation.Nonnull",Map.of()),Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")),false,false), null);
    PROPERTIES_REFERENCES[0] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ null,
      /* getter */ 0,
      /* setter */ -1,
      /* mutator */ 1,
      /* readOnly */ true,
      /* mutable */ false);
    propertyType = Argument.of(Pair.class, "triggerFiles", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false),new Argument[]{Argument.of(Integer.class, "A"),Argument.of(List.class, "B", null,new Argument[]{Argument.of(TriggerFileBean.class, "E")})});
    PROPERTIES_REFERENCES[1] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ null,
      /* getter */ 2,
      /* setter */ -1,
      /* mutator */ 3,
      /* readOnly */ true,
      /* mutable */ false);
    propertyType = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[2] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 4,
      /* setter */ 5,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[3] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 6,
      /* setter */ 7,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[4] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 8,
      /* setter */ 9,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "id", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[5] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 10,
      /* setter */ 11,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(Date.class, "lastChangedDate", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[6] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 12,
      /* setter */ 13,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "name", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[7] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 14,
      /* setter */ 15,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "objectType", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[8] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 16,
      /* setter */ 17,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[9] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 18,
      /* setter */ 19,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[10] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 20,
      /* setter */ 21,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[11] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 22,
      /* setter */ 23,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "settleTime", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[12] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 24,
      /* setter */ 25,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[13] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 26,
      /* setter */ 27,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[14] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 28,
      /* setter */ 29,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(int.class, "state", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[15] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 30,
      /* setter */ 31,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    propertyType = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),Map.of(),Map.of("jakarta.annotation.Nonnull",Map.of()),Map.of(),false,false), null);
    PROPERTIES_REFERENCES[16] = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
      /* argument */propertyType,
      /* getterArgument */ propertyType,
      /* setterArgument */ propertyType,
      /* getter */ 32,
      /* setter */ 33,
      /* mutator */ -1,
      /* readOnly */ false,
      /* mutable */ true);
    DefaultAnnotationMetadata.registerAnnotationDefaults(jsonIgnoreClassValue(),Map.of("value", true));
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{
                    new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{
                        constraintClassValue()}),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),

                    new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{
                        validClassValue()}),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),Map.of(),Map.of("io.micronaut.core.annotation.Introspected",Map.of("indexed",new AnnotationValue[]{
                    new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{
                        constraintClassValue()}),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),

                    new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",Map.of("annotation",new AnnotationClassValue[]{
                        validClassValue()}),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),Map.of(),false,false);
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

  public $DBTriggerFile$Introspection() {
    super(DBTriggerFile.class,$ANNOTATION_METADATA,null,null,PROPERTIES_REFERENCES,null);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dispatchOne(int index, Object target, Object value) {
    switch (index) {
      case 0:
        return ((DBTriggerFile) target).getRightsCode();
      case 1:
        throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile");
      case 2:
        return ((DBTriggerFile) target).getTriggerFiles();
      case 3:
        throw new UnsupportedOperationException("Cannot mutate property [triggerFiles] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile");
      case 4:
        return ((DBTriggerFile) target).getCredentialName();
      case 5:
        ((DBTriggerFile) target).setCredentialName((String) value);
        return null;
      case 6:
        return ((DBTriggerFile) target).getGroupId();
      case 7:
        ((DBTriggerFile) target).setGroupId(((Number) value).intValue());
        return null;
      case 8:
        return ((DBTriggerFile) target).getGroupName();
      case 9:
        ((DBTriggerFile) target).setGroupName((String) value);
        return null;
      case 10:
        return ((DBTriggerFile) target).getId();
      case 11:
        ((DBTriggerFile) target).setId(((Number) value).intValue());
        return null;
      case 12:
        return ((DBTriggerFile) target).getLastChangedDate();
      case 13:
        ((DBTriggerFile) target).setLastChangedDate((Date) value);
        return null;
      case 14:
        return ((DBTriggerFile) target).getName();
      case 15:
        ((DBTriggerFile) target).setName((String) value);
        return null;
      case 16:
        return ((DBTriggerFile) target).getObjectType();
      case 17:
        ((DBTriggerFile) target).setObjectType(((Number) value).intValue());
        return null;
      case 18:
        return ((DBTriggerFile) target).getOwnerId();
      case 19:
        ((DBTriggerFile) target).setOwnerId(((Number) value).intValue());
        return null;
      case 20:
        return ((DBTriggerFile) target).getOwnerName();
      case 21:
        ((DBTriggerFile) target).setOwnerName((String) value);
        return null;
      case 22:
        return ((DBTriggerFile) target).getRights();
      case 23:
        ((DBTriggerFile) target).setRights((RoleObjectRightsBean) value);
        return null;
      case 24:
        return ((DBTriggerFile) target).getSettleTime();
      case 25:
        ((DBTriggerFile) target).setSettleTime(((Number) value).intValue());
        return null;
      case 26:
        return ((DBTriggerFile) target).getSkillInput();
      case 27:
        ((DBTriggerFile) target).setSkillInput((String) value);
        return null;
      case 28:
        return ((DBTriggerFile) target).getSkillName();
      case 29:
        ((DBTriggerFile) target).setSkillName((String) value);
        return null;
      case 30:
        return ((DBTriggerFile) target).getState();
      case 31:
        ((DBTriggerFile) target).setState(((Number) value).intValue());
        return null;
      case 32:
        return ((DBTriggerFile) target).getTypeName();
      case 33:
        ((DBTriggerFile) target).setTypeName((String) value);
        return null;
    }
    throw unknownDispatchAtIndexException(index);
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getRightsCode");
      case 2:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getTriggerFiles");
      case 4:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getCredentialName");
      case 5:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setCredentialName", String.class);
      case 6:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getGroupId");
      case 7:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setGroupId", int.class);
      case 8:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getGroupName");
      case 9:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setGroupName", String.class);
      case 10:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getId");
      case 11:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setId", int.class);
      case 12:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getLastChangedDate");
      case 13:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setLastChangedDate", Date.class);
      case 14:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getName");
      case 15:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setName", String.class);
      case 16:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getObjectType");
      case 17:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setObjectType", int.class);
      case 18:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getOwnerId");
      case 19:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setOwnerId", int.class);
      case 20:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getOwnerName");
      case 21:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setOwnerName", String.class);
      case 22:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getRights");
      case 23:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setRights", RoleObjectRightsBean.class);
      case 24:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getSettleTime");
      case 25:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setSettleTime", int.class);
      case 26:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getSkillInput");
      case 27:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setSkillInput", String.class);
      case 28:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getSkillName");
      case 29:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setSkillName", String.class);
      case 30:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getState");
      case 31:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setState", int.class);
      case 32:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "getTypeName");
      case 33:
        return ReflectionUtils.getRequiredMethod(DBTriggerFile.class, "setTypeName", String.class);
    }
    throw unknownDispatchAtIndexException(index);
  }

  @Override
  public final boolean isBuildable() {
    return true;
  }

  @Override
  public Object instantiate() {
    return new com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile();
  }

  @Override
  public final boolean hasBuilder() {
    return false;
  }

  @Override
  public Object instantiateInternal(Object[] args) {
    return new com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile();
  }
}
