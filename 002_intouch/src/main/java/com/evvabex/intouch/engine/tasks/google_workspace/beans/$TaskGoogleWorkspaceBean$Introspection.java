package com.evvabex.intouch.engine.tasks.google_workspace.beans;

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
import java.util.List;
import java.util.Map;

@Generated(
    service = "com.evvabex.intouch.engine.tasks.google_workspace.beans.$TaskGoogleWorkspaceBean$Introspection"
)
public final class $TaskGoogleWorkspaceBean$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final BeanPropertyRef[] PROPERTIES_REFERENCES = new BeanPropertyRef[19];

  public static final AnnotationMetadata $ANNOTATION_METADATA;

  static {
    final Argument<String> argCredentialName = Argument.of(String.class, "credentialName",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[0] = new BeanPropertyRef(argCredentialName,argCredentialName,argCredentialName,0,1,-1,false,true);
    final Argument<Integer> argId = Argument.of(int.class, "id",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[1] = new BeanPropertyRef(argId,argId,argId,2,3,-1,false,true);
    final Argument<Integer> argJobId = Argument.of(int.class, "jobId",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[2] = new BeanPropertyRef(argJobId,argJobId,argJobId,4,5,-1,false,true);
    final Argument<String> argJson = Argument.of(String.class, "json",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[3] = new BeanPropertyRef(argJson,argJson,argJson,6,7,-1,false,true);
    final Argument<Integer> argMaxTime = Argument.of(int.class, "maxTime",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[4] = new BeanPropertyRef(argMaxTime,argMaxTime,argMaxTime,8,9,-1,false,true);
    final Argument<String> argName = Argument.of(String.class, "name",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[5] = new BeanPropertyRef(argName,argName,argName,10,11,-1,false,true);
    final Argument<Integer> argResumeTaskId = Argument.of(int.class, "resumeTaskId",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[6] = new BeanPropertyRef(argResumeTaskId,argResumeTaskId,argResumeTaskId,12,13,-1,false,true);
    final Argument<Integer> argSequence = Argument.of(int.class, "sequence",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[7] = new BeanPropertyRef(argSequence,argSequence,argSequence,14,15,-1,false,true);
    final Argument<Integer> argTaskType = Argument.of(int.class, "taskType",new DefaultAnnotationMetadata(
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JsonIgnore",Map.of(),
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(
      "com.fasterxml.jackson.annotation.JacksonAnnotation",List.of("com.fasterxml.jackson.annotation.JsonIgnore")
      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[8] = new BeanPropertyRef(argTaskType,argTaskType,argTaskType,16,17,-1,false,true);
    final Argument<String> argService = Argument.of(String.class, "service",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[9] = new BeanPropertyRef(argService,argService,argService,18,19,-1,false,true);
    final Argument<String> argOperation = Argument.of(String.class, "operation",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[10] = new BeanPropertyRef(argOperation,argOperation,argOperation,20,21,-1,false,true);
    final Argument<String> argArgs = Argument.of(String.class, "args",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[11] = new BeanPropertyRef(argArgs,argArgs,argArgs,22,23,-1,false,true);
    final Argument<String> argAccount = Argument.of(String.class, "account",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[12] = new BeanPropertyRef(argAccount,argAccount,argAccount,24,25,-1,false,true);
    final Argument<String> argOutputFormat = Argument.of(String.class, "outputFormat",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[13] = new BeanPropertyRef(argOutputFormat,argOutputFormat,argOutputFormat,26,27,-1,false,true);
    final Argument<String> argOutputFile = Argument.of(String.class, "outputFile",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[14] = new BeanPropertyRef(argOutputFile,argOutputFile,argOutputFile,28,29,-1,false,true);
    final Argument<String> argScriptFile = Argument.of(String.class, "scriptFile",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[15] = new BeanPropertyRef(argScriptFile,argScriptFile,argScriptFile,30,31,-1,false,true);
    final Argument<String> argWorkingDir = Argument.of(String.class, "workingDir",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[16] = new BeanPropertyRef(argWorkingDir,argWorkingDir,argWorkingDir,32,33,-1,false,true);
    final Argument<String> argSuccessCodes = Argument.of(String.class, "successCodes",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[17] = new BeanPropertyRef(argSuccessCodes,argSuccessCodes,argSuccessCodes,34,35,-1,false,true);
    final Argument<Integer> argTimeoutSeconds = Argument.of(int.class, "timeoutSeconds",new DefaultAnnotationMetadata(
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "jakarta.annotation.Nonnull",Map.of()
      ),
      Map.of(

      ),
      false,
      false
    ),null);
    PROPERTIES_REFERENCES[18] = new BeanPropertyRef(argTimeoutSeconds,argTimeoutSeconds,argTimeoutSeconds,36,37,-1,false,true);
    DefaultAnnotationMetadata.registerAnnotationDefaults(
      loadJsonIgnoreClass(),
      Map.of("value",true)
    );
    $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of(
      "io.micronaut.core.annotation.Introspected",Map.of(
      "indexed",new AnnotationValue[] {new AnnotationValue(
      "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
      Map.of(
      "annotation",new AnnotationClassValue[] {loadConstraintClass()}
      ),
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
      ),new AnnotationValue(
      "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
      Map.of(
      "annotation",new AnnotationClassValue[] {loadValidClass()}
      ),
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
      )}
      )
      ),
      Map.of(

      ),
      Map.of(

      ),
      Map.of(
      "io.micronaut.core.annotation.Introspected",Map.of(
      "indexed",new AnnotationValue[] {new AnnotationValue(
      "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
      Map.of(
      "annotation",new AnnotationClassValue[] {loadConstraintClass()}
      ),
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
      ),new AnnotationValue(
      "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
      Map.of(
      "annotation",new AnnotationClassValue[] {loadValidClass()}
      ),
      AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
      )}
      )
      ),
      Map.of(

      ),
      false,
      false
    );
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

  public $TaskGoogleWorkspaceBean$Introspection() {
    super(
      TaskGoogleWorkspaceBean.class,
      $ANNOTATION_METADATA,
      null,
      null,
      PROPERTIES_REFERENCES,
      null
    );
  }

  @Override
  protected final Object dispatchOne(int index, Object target, Object value) {
      switch (index) {
        case 0: return ((TaskGoogleWorkspaceBean) target).getCredentialName();
        case 1: ((TaskGoogleWorkspaceBean) target).setCredentialName((String) value); return null;
        case 2: return ((TaskGoogleWorkspaceBean) target).getId();
        case 3: ((TaskGoogleWorkspaceBean) target).setId(((Number) value).intValue()); return null;
        case 4: return ((TaskGoogleWorkspaceBean) target).getJobId();
        case 5: ((TaskGoogleWorkspaceBean) target).setJobId(((Number) value).intValue()); return null;
        case 6: return ((TaskGoogleWorkspaceBean) target).getJson();
        case 7: ((TaskGoogleWorkspaceBean) target).setJson((String) value); return null;
        case 8: return ((TaskGoogleWorkspaceBean) target).getMaxTime();
        case 9: ((TaskGoogleWorkspaceBean) target).setMaxTime(((Number) value).intValue()); return null;
        case 10: return ((TaskGoogleWorkspaceBean) target).getName();
        case 11: ((TaskGoogleWorkspaceBean) target).setName((String) value); return null;
        case 12: return ((TaskGoogleWorkspaceBean) target).getResumeTaskId();
        case 13: ((TaskGoogleWorkspaceBean) target).setResumeTaskId(((Number) value).intValue()); return null;
        case 14: return ((TaskGoogleWorkspaceBean) target).getSequence();
        case 15: ((TaskGoogleWorkspaceBean) target).setSequence(((Number) value).intValue()); return null;
        case 16: return ((TaskGoogleWorkspaceBean) target).getTaskType();
        case 17: ((TaskGoogleWorkspaceBean) target).setTaskType(((Number) value).intValue()); return null;
        case 18: return ((TaskGoogleWorkspaceBean) target).getService();
        case 19: ((TaskGoogleWorkspaceBean) target).setService((String) value); return null;
        case 20: return ((TaskGoogleWorkspaceBean) target).getOperation();
        case 21: ((TaskGoogleWorkspaceBean) target).setOperation((String) value); return null;
        case 22: return ((TaskGoogleWorkspaceBean) target).getArgs();
        case 23: ((TaskGoogleWorkspaceBean) target).setArgs((String) value); return null;
        case 24: return ((TaskGoogleWorkspaceBean) target).getAccount();
        case 25: ((TaskGoogleWorkspaceBean) target).setAccount((String) value); return null;
        case 26: return ((TaskGoogleWorkspaceBean) target).getOutputFormat();
        case 27: ((TaskGoogleWorkspaceBean) target).setOutputFormat((String) value); return null;
        case 28: return ((TaskGoogleWorkspaceBean) target).getOutputFile();
        case 29: ((TaskGoogleWorkspaceBean) target).setOutputFile((String) value); return null;
        case 30: return ((TaskGoogleWorkspaceBean) target).getScriptFile();
        case 31: ((TaskGoogleWorkspaceBean) target).setScriptFile((String) value); return null;
        case 32: return ((TaskGoogleWorkspaceBean) target).getWorkingDir();
        case 33: ((TaskGoogleWorkspaceBean) target).setWorkingDir((String) value); return null;
        case 34: return ((TaskGoogleWorkspaceBean) target).getSuccessCodes();
        case 35: ((TaskGoogleWorkspaceBean) target).setSuccessCodes((String) value); return null;
        case 36: return ((TaskGoogleWorkspaceBean) target).getTimeoutSeconds();
        case 37: ((TaskGoogleWorkspaceBean) target).setTimeoutSeconds(((Number) value).intValue()); return null;
        default: throw unknownDispatchAtIndexException(index);
      }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
      switch (index) {
        case 0: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getCredentialName");
        case 1: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setCredentialName", String.class);
        case 2: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getId");
        case 3: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setId", int.class);
        case 4: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getJobId");
        case 5: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setJobId", int.class);
        case 6: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getJson");
        case 7: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setJson", String.class);
        case 8: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getMaxTime");
        case 9: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setMaxTime", int.class);
        case 10: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getName");
        case 11: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setName", String.class);
        case 12: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getResumeTaskId");
        case 13: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setResumeTaskId", int.class);
        case 14: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getSequence");
        case 15: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setSequence", int.class);
        case 16: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getTaskType");
        case 17: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setTaskType", int.class);
        case 18: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getService");
        case 19: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setService", String.class);
        case 20: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getOperation");
        case 21: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setOperation", String.class);
        case 22: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getArgs");
        case 23: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setArgs", String.class);
        case 24: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getAccount");
        case 25: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setAccount", String.class);
        case 26: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getOutputFormat");
        case 27: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setOutputFormat", String.class);
        case 28: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getOutputFile");
        case 29: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setOutputFile", String.class);
        case 30: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getScriptFile");
        case 31: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setScriptFile", String.class);
        case 32: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getWorkingDir");
        case 33: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setWorkingDir", String.class);
        case 34: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getSuccessCodes");
        case 35: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setSuccessCodes", String.class);
        case 36: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "getTimeoutSeconds");
        case 37: return ReflectionUtils.getRequiredMethod(TaskGoogleWorkspaceBean.class, "setTimeoutSeconds", int.class);
        default: throw unknownDispatchAtIndexException(index);
      }
  }

  public final boolean hasConstructor() {
      return true;
  }

  public Object instantiate() {
    return new TaskGoogleWorkspaceBean();
  }

  public Object instantiateInternal(Object[] args) {
    return new TaskGoogleWorkspaceBean();
  }

  public final boolean isBuildable() {
      return true;
  }

  public final boolean hasBuilder() {
      return false;
  }
}
