package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.rest.services.automation.TriggerFileService;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.reflect.KClass;

/**
 * Builds {@link io.micronaut.inject.BeanDefinition} for {@link com.evvabex.intouch.rest.controllers.automation.TriggerFileController}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
@SuppressWarnings({
    "unchecked",
    "resource"
})
public class $TriggerFileController$Definition extends AbstractInitializableBeanDefinitionAndReference<TriggerFileController> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/triggerfile"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_2()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/triggerfile")),
      Map.of("io.micronaut.aop.Around", Map.of(), "io.micronaut.aop.InterceptorBindingDefinitions", Map.of("value", new AnnotationValue[] {new AnnotationValue("io.micronaut.aop.InterceptorBinding", Map.of("interceptorType", new AnnotationClassValue[] {$micronaut_load_class_value_0()}, "kind", "AROUND", "value", new AnnotationClassValue[] {$micronaut_load_class_value_1()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.context.annotation.Bean", Map.of(), "io.micronaut.context.annotation.DefaultScope", Map.of("value", $micronaut_load_class_value_2()), "io.micronaut.context.annotation.Type", Map.of("value", new AnnotationClassValue[] {$micronaut_load_class_value_0()}), "io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.http.annotation.UriMapping", Map.of("value", "${rest.root:/api}/triggerfile")),
      Map.of("io.micronaut.http.annotation.Controller", Map.of("value", "${rest.root:/api}/triggerfile"), "io.micronaut.validation.Validated", Map.of(), "jakarta.inject.Singleton", Map.of()),
      Map.of("io.micronaut.aop.Around", List.of("io.micronaut.validation.Validated"), "io.micronaut.aop.InterceptorBindingDefinitions", List.of("io.micronaut.validation.Validated"), "io.micronaut.context.annotation.Bean", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.http.annotation.Controller"), "io.micronaut.context.annotation.Type", List.of("io.micronaut.validation.Validated"), "io.micronaut.core.annotation.Internal", List.of("io.micronaut.inject.validation.RequiresValidation"), "io.micronaut.http.annotation.UriMapping", List.of("io.micronaut.http.annotation.Controller")), true, false);

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static $TriggerFileController$Definition$Exec $EXECUTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(TriggerFileController.class, "<init>", new Argument[] {Argument.of(TriggerFileService.class,"service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)}, new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()), Map.of(), false, false));
      $EXECUTOR = new $TriggerFileController$Definition$Exec();
    } catch(Throwable e) {
      $FAILURE = e;
      $CONSTRUCTOR = null;
      $EXECUTOR = null;
    }
    $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_1(), Map.of("groups", new KClass[] {}));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_3(), Map.of("consumes", new String[] {"application/json"}, "produces", new String[] {"application/json"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_4());
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_5());
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_6(), Map.of("consumes", new String[] {}, "processes", new String[] {}, "produces", new String[] {}, "single", false, "uri", "/", "uris", new String[] {"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_7(), Map.of("single", false, "value", new String[] {"application/json"}));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_8(), Map.of("uris", new String[] {"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_9());
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_10());
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_11(), Map.of("groups", new KClass[] {}, "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[] {}));
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_12());
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_13(), Map.of("groups", new KClass[] {}, "message", "{jakarta.validation.constraints.Min.message}", "payload", new KClass[] {}));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_14(), Map.of("consumes", new String[] {}, "processes", new String[] {}, "produces", new String[] {}, "single", false, "uri", "/", "uris", new String[] {"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_15(), Map.of("consumes", new String[] {}, "headRoute", true, "processes", new String[] {}, "produces", new String[] {}, "single", false, "uri", "/", "uris", new String[] {"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_16(), Map.of("single", false));
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_17());
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_18(), Map.of("consumes", new String[] {}, "processes", new String[] {}, "produces", new String[] {}, "single", false, "uri", "/", "uris", new String[] {"/"}, "value", "/"));
    DefaultAnnotationMetadata.registerRepeatableAnnotations(Map.of("io.swagger.v3.oas.annotations.tags.Tag", "io.swagger.v3.oas.annotations.tags.Tags", "jakarta.validation.constraints.Min", "jakarta.validation.constraints.Min$List", "jakarta.validation.constraints.NotBlank", "jakarta.validation.constraints.NotBlank$List"));
  }

  @Override
  public Object instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    final TriggerFileController $bean = new TriggerFileController((TriggerFileService) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    return inject(resolutionContext, context, $bean);
  }

  @Override
  public Object inject(BeanResolutionContext resolutionContext, BeanContext context, Object bean) {
    final TriggerFileController $instance = (TriggerFileController) bean;
    return super.inject(resolutionContext, context, $instance);
  }

  static AnnotationClassValue $micronaut_load_class_value_0(){
    try {
      return new AnnotationClassValue(io.micronaut.validation.ValidatingInterceptor.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_1(){
    try {
      return new AnnotationClassValue(io.micronaut.validation.Validated.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.validation.Validated");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_2(){
    try {
      return new AnnotationClassValue(jakarta.inject.Singleton.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_3(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Controller.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_4(){
    try {
      return new AnnotationClassValue(io.micronaut.aop.InterceptorBindingDefinitions.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_5(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.UriMapping.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_6(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Post.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Post");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_7(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Produces.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_8(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.HttpMethodMapping.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_9(){
    try {
      return new AnnotationClassValue(io.micronaut.core.annotation.EntryPoint.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_10(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.QueryValue.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_11(){
    try {
      return new AnnotationClassValue(jakarta.validation.constraints.NotBlank.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("jakarta.validation.constraints.NotBlank");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_12(){
    try {
      return new AnnotationClassValue(jakarta.validation.Constraint.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("jakarta.validation.Constraint");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_13(){
    try {
      return new AnnotationClassValue(jakarta.validation.constraints.Min.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("jakarta.validation.constraints.Min");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_14(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Delete.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_15(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Get.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Get");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_16(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Consumes.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_17(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Body.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Body");
    }
  }

  static AnnotationClassValue $micronaut_load_class_value_18(){
    try {
      return new AnnotationClassValue(io.micronaut.http.annotation.Put.class);
    }catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.Put");
    }
  }

  /**
   * Default constructor.
   */
  public $TriggerFileController$Definition() {
    this(TriggerFileController.class, $CONSTRUCTOR);
  }

  /**
   * @param type The bean type
   * @param constructor The constructor
   */
  protected $TriggerFileController$Definition(Class<TriggerFileController> type,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(type, constructor, $ANNOTATION_METADATA, null, null, null, $EXECUTOR, null, $INFO, new Condition[] {},new Condition[] {},$FAILURE);
  }

  @Override
  public BeanDefinition load() {
    return new $TriggerFileController$Definition();
  }

  @Override
  public boolean isProxiedBean() {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }
}
