package com.evvabex.intouch.engine.database.triggerfile;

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
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection.BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

@Generated(service = "com.evvabex.intouch.engine.database.triggerfile.$DMTriggerFileManager$Introspection")
public final class $DMTriggerFileManager$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final BeanPropertyRef[] $PROPERTY_REFERENCES = new BeanPropertyRef[17];

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    BeanPropertyRef[] refs = $PROPERTY_REFERENCES;
    Argument rightsCode = Argument.of(int.class, "rightsCode",
        new DefaultAnnotationMetadata(Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(),
            "jakarta.annotation.Nonnull", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JsonIgnore", Map.of(), "jakarta.annotation.Nonnull", Map.of()),
            Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",
                List.of("com.fasterxml.jackson.annotation.JsonIgnore")), false, false), null);
    refs[0] = new BeanPropertyRef(rightsCode, rightsCode, null, 0, -1, 1, true, false);
    Argument triggerFiles = Argument.of(Pair.class, "triggerFiles",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false),
        new Argument[]{Argument.of(Integer.class, "A"),
            Argument.of(List.class, "B", null, new Argument[]{Argument.of(TriggerFileBean.class, "E")})});
    refs[1] = new BeanPropertyRef(triggerFiles, triggerFiles, null, 2, -1, 3, true, false);
    Argument credentialName = Argument.of(String.class, "credentialName",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[2] = new BeanPropertyRef(credentialName, credentialName, credentialName, 4, 5, -1, false, true);
    Argument groupId = Argument.of(int.class, "groupId",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[3] = new BeanPropertyRef(groupId, groupId, groupId, 6, 7, -1, false, true);
    Argument groupName = Argument.of(String.class, "groupName",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[4] = new BeanPropertyRef(groupName, groupName, groupName, 8, 9, -1, false, true);
    Argument id = Argument.of(int.class, "id",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[5] = new BeanPropertyRef(id, id, id, 10, 11, -1, false, true);
    Argument lastChangedDate = Argument.of(Date.class, "lastChangedDate",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[6] = new BeanPropertyRef(lastChangedDate, lastChangedDate, lastChangedDate, 12, 13, -1, false, true);
    Argument name = Argument.of(String.class, "name",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[7] = new BeanPropertyRef(name, name, name, 14, 15, -1, false, true);
    Argument objectType = Argument.of(int.class, "objectType",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[8] = new BeanPropertyRef(objectType, objectType, objectType, 16, 17, -1, false, true);
    Argument ownerId = Argument.of(int.class, "ownerId",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[9] = new BeanPropertyRef(ownerId, ownerId, ownerId, 18, 19, -1, false, true);
    Argument ownerName = Argument.of(String.class, "ownerName",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[10] = new BeanPropertyRef(ownerName, ownerName, ownerName, 20, 21, -1, false, true);
    Argument rights = Argument.of(RoleObjectRightsBean.class, "rights",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[11] = new BeanPropertyRef(rights, rights, rights, 22, 23, -1, false, true);
    Argument settleTime = Argument.of(int.class, "settleTime",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[12] = new BeanPropertyRef(settleTime, settleTime, settleTime, 24, 25, -1, false, true);
    Argument skillInput = Argument.of(String.class, "skillInput",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[13] = new BeanPropertyRef(skillInput, skillInput, skillInput, 26, 27, -1, false, true);
    Argument skillName = Argument.of(String.class, "skillName",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[14] = new BeanPropertyRef(skillName, skillName, skillName, 28, 29, -1, false, true);
    Argument state = Argument.of(int.class, "state",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[15] = new BeanPropertyRef(state, state, state, 30, 31, -1, false, true);
    Argument typeName = Argument.of(String.class, "typeName",
        new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(),
            Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null);
    refs[16] = new BeanPropertyRef(typeName, typeName, typeName, 32, 33, -1, false, true);
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadJsonIgnoreClass(), Map.of("value", Boolean.TRUE));
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        Map.of(),
        Map.of("io.micronaut.core.annotation.Introspected", Map.of("indexed", new AnnotationValue[]{
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[]{loadConstraintClass()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                Map.of("annotation", new AnnotationClassValue[]{loadValidClass()}),
                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
        Map.of(),
        false,
        false
    );
  }

  public $DMTriggerFileManager$Introspection() {
    super(DMTriggerFileManager.class,$ANNOTATION_METADATA,null,null,$PROPERTY_REFERENCES,null);
  }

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

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public final boolean isBuildable() {
    return true;
  }

  @Override
  public final boolean hasBuilder() {
    return false;
  }

  @Override
  @SuppressWarnings("all")
  public Object instantiate() {
    DMTriggerFileManager result = new DMTriggerFileManager();
    return result;
  }

  @Override
  @SuppressWarnings("all")
  public Object instantiateInternal(Object[] args) {
    DMTriggerFileManager result = new DMTriggerFileManager();
    return result;
  }

  @Override
  protected final Object dispatchOne(int index, Object bean, Object value) {
    switch(index) {
    case 0:
    return ((DMTriggerFileManager) bean).getRightsCode();
    case 1:
    throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager");
    case 2:
    return ((DMTriggerFileManager) bean).getTriggerFiles();
    case 3:
    throw new UnsupportedOperationException("Cannot mutate property [triggerFiles] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.database.triggerfile.DMTriggerFileManager");
    case 4:
    return ((DMTriggerFileManager) bean).getCredentialName();
    case 5:
    ((DMTriggerFileManager) bean).setCredentialName((String) value);
    return null;
    case 6:
    return ((DMTriggerFileManager) bean).getGroupId();
    case 7:
    ((DMTriggerFileManager) bean).setGroupId(((Number) value).intValue());
    return null;
    case 8:
    return ((DMTriggerFileManager) bean).getGroupName();
    case 9:
    ((DMTriggerFileManager) bean).setGroupName((String) value);
    return null;
    case 10:
    return ((DMTriggerFileManager) bean).getId();
    case 11:
    ((DMTriggerFileManager) bean).setId(((Number) value).intValue());
    return null;
    case 12:
    return ((DMTriggerFileManager) bean).getLastChangedDate();
    case 13:
    ((DMTriggerFileManager) bean).setLastChangedDate((Date) value);
    return null;
    case 14:
    return ((DMTriggerFileManager) bean).getName();
    case 15:
    ((DMTriggerFileManager) bean).setName((String) value);
    return null;
    case 16:
    return ((DMTriggerFileManager) bean).getObjectType();
    case 17:
    ((DMTriggerFileManager) bean).setObjectType(((Number) value).intValue());
    return null;
    case 18:
    return ((DMTriggerFileManager) bean).getOwnerId();
    case 19:
    ((DMTriggerFileManager) bean).setOwnerId(((Number) value).intValue());
    return null;
    case 20:
    return ((DMTriggerFileManager) bean).getOwnerName();
    case 21:
    ((DMTriggerFileManager) bean).setOwnerName((String) value);
    return null;
    case 22:
    return ((DMTriggerFileManager) bean).getRights();
    case 23:
    ((DMTriggerFileManager) bean).setRights((RoleObjectRightsBean) value);
    return null;
    case 24:
    return ((DMTriggerFileManager) bean).getSettleTime();
    case 25:
    ((DMTriggerFileManager) bean).setSettleTime(((Number) value).intValue());
    return null;
    case 26:
    return ((DMTriggerFileManager) bean).getSkillInput();
    case 27:
    ((DMTriggerFileManager) bean).setSkillInput((String) value);
    return null;
    case 28:
    return ((DMTriggerFileManager) bean).getSkillName();
    case 29:
    ((DMTriggerFileManager) bean).setSkillName((String) value);
    return null;
    case 30:
    return ((DMTriggerFileManager) bean).getState();
    case 31:
    ((DMTriggerFileManager) bean).setState(((Number) value).intValue());
    return null;
    case 32:
    return ((DMTriggerFileManager) bean).getTypeName();
    case 33:
    ((DMTriggerFileManager) bean).setTypeName((String) value);
    return null;
    default:throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch(index) {
    case 0:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getRightsCode",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 2:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getTriggerFiles",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 4:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getCredentialName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 5:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setCredentialName",new Class[] {String.class});
    case 6:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getGroupId",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 7:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setGroupId",new Class[] {int.class});
    case 8:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getGroupName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 9:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setGroupName",new Class[] {String.class});
    case 10:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getId",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 11:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setId",new Class[] {int.class});
    case 12:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getLastChangedDate",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 13:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setLastChangedDate",new Class[] {Date.class});
    case 14:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 15:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setName",new Class[] {String.class});
    case 16:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getObjectType",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 17:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setObjectType",new Class[] {int.class});
    case 18:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getOwnerId",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 19:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setOwnerId",new Class[] {int.class});
    case 20:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getOwnerName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 21:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setOwnerName",new Class[] {String.class});
    case 22:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getRights",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 23:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setRights",new Class[] {RoleObjectRightsBean.class});
    case 24:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getSettleTime",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 25:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setSettleTime",new Class[] {int.class});
    case 26:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getSkillInput",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 27:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setSkillInput",new Class[] {String.class});
    case 28:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getSkillName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 29:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setSkillName",new Class[] {String.class});
    case 30:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getState",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 31:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setState",new Class[] {int.class});
    case 32:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"getTypeName",ReflectionUtils.EMPTY_CLASS_ARRAY);
    case 33:return ReflectionUtils.getRequiredMethod(DMTriggerFileManager.class,"setTypeName",new Class[] {String.class});
    default:throw unknownDispatchAtIndexException(index);
    }
  }
}
