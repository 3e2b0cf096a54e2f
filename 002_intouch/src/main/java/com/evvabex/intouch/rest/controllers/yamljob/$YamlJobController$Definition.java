package com.evvabex.intouch.rest.controllers.yamljob;

import com.evvabex.intouch.rest.services.yamljob.YamlJobService;

import io.micronaut.aop.InterceptorBindingDefinitions;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.Body;
import io.micronaut.http.annotation.Consumes;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Delete;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.HttpMethodMapping;
import io.micronaut.http.annotation.Post;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.annotation.Put;
import io.micronaut.http.annotation.QueryValue;
import io.micronaut.http.annotation.UriMapping;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.validation.Validated;
import io.micronaut.validation.ValidatingInterceptor;

import jakarta.inject.Singleton;
import jakarta.validation.Constraint;
import jakarta.validation.constraints.NotBlank;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.reflect.KClass;

@Generated(
   service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $YamlJobController$Definition extends AbstractInitializableBeanDefinitionAndReference {
   public static final AnnotationMetadata $ANNOTATION_METADATA;
   private static Throwable $FAILURE;
   private static MethodOrFieldReference $CONSTRUCTOR;
   private static $YamlJobController$Definition$Exec $EXEC;
   private static final PrecalculatedInfo $INFO;

   public Object instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
      return (YamlJobController) inject(resolutionContext, beanContext, new YamlJobController(
         (YamlJobService) super.getBeanForConstructorArgument(resolutionContext, beanContext, 0, null)
      ));
   }

   @Override
   public Object inject(BeanResolutionContext resolutionContext, BeanContext beanContext, Object bean) {
      YamlJobController controller = (YamlJobController) bean;
      return super.inject(resolutionContext, beanContext, bean);
   }

   // Falls back to the class name when the class cannot be loaded.
   static AnnotationClassValue $micronaut_load_class_value_0() {
      try {
         return new AnnotationClassValue(ValidatingInterceptor.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.ValidatingInterceptor");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_1() {
      try {
         return new AnnotationClassValue(Validated.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.validation.Validated");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_2() {
      try {
         return new AnnotationClassValue(Singleton.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.inject.Singleton");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_3() {
      try {
         return new AnnotationClassValue(Controller.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Controller");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_4() {
      try {
         return new AnnotationClassValue(InterceptorBindingDefinitions.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.aop.InterceptorBindingDefinitions");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_5() {
      try {
         return new AnnotationClassValue(UriMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.UriMapping");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_6() {
      try {
         return new AnnotationClassValue(Get.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Get");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_7() {
      try {
         return new AnnotationClassValue(Produces.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_8() {
      try {
         return new AnnotationClassValue(HttpMethodMapping.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.HttpMethodMapping");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_9() {
      try {
         return new AnnotationClassValue(EntryPoint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_10() {
      try {
         return new AnnotationClassValue(QueryValue.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.QueryValue");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_11() {
      try {
         return new AnnotationClassValue(NotBlank.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.constraints.NotBlank");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_12() {
      try {
         return new AnnotationClassValue(Constraint.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("jakarta.validation.Constraint");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_13() {
      try {
         return new AnnotationClassValue(Post.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Post");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_14() {
      try {
         return new AnnotationClassValue(Consumes.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_15() {
      try {
         return new AnnotationClassValue(Body.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Body");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_16() {
      try {
         return new AnnotationClassValue(Delete.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Delete");
      }
   }

   static AnnotationClassValue $micronaut_load_class_value_17() {
      try {
         return new AnnotationClassValue(Put.class);
      } catch (Throwable e) {
         return new AnnotationClassValue("io.micronaut.http.annotation.Put");
      }
   }

   public $YamlJobController$Definition() {
      this(YamlJobController.class, $CONSTRUCTOR);
   }

   protected $YamlJobController$Definition(Class beanType, MethodOrFieldReference constructor) {
      super(
         beanType,
         constructor,
         $ANNOTATION_METADATA,
         null,
         null,
         null,
         $EXEC,
         null,
         $INFO,
         new Condition[0],
         new Condition[0],
         $FAILURE
      );
   }

   public BeanDefinition load() {
      return new $YamlJobController$Definition();
   }

   public boolean isProxiedBean() {
      return true;
   }

   public boolean isEnabled(BeanContext beanContext) {
      return true;
   }

   public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
      return true;
   }

   static {
      try {
         $CONSTRUCTOR = new MethodReference(
            YamlJobController.class,
            "<init>",
            new Argument[]{Argument.of(YamlJobService.class, "service", new DefaultAnnotationMetadata(Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), Map.of(), Map.of("jakarta.annotation.Nonnull", Map.of()), Map.of(), false, false), null)},
            new DefaultAnnotationMetadata(
               Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()),
               Map.of(),
               Map.of(),
               Map.of("jakarta.annotation.Nonnull", Map.of(), "jakarta.inject.Inject", Map.of()),
               Map.of(),
               false,
               false
            )
         );
         $EXEC = new $YamlJobController$Definition$Exec();
      } catch (Throwable e) {
         $FAILURE = e;
         $CONSTRUCTOR = null;
         $EXEC = null;
      }

      $INFO = new PrecalculatedInfo(Optional.empty(), false, false, true, false, false, false, false, false);
      $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
         Map.of(
            "io.micronaut.http.annotation.Controller",
            Map.of("value", "${rest.root:/api}/yaml-job"),
            "io.micronaut.validation.Validated",
            Map.of(),
            "jakarta.inject.Singleton",
            Map.of()
         ),
         Map.of(
            "io.micronaut.aop.Around",
            Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of(
               "value",
               new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.aop.InterceptorBinding",
                     Map.of(
                        "interceptorType",
                        new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                        "kind",
                        "AROUND",
                        "value",
                        new AnnotationClassValue[]{$micronaut_load_class_value_1()}
                     ),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               }
            ),
            "io.micronaut.context.annotation.Bean",
            Map.of(),
            "io.micronaut.context.annotation.DefaultScope",
            Map.of("value", $micronaut_load_class_value_2()),
            "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.Internal",
            Map.of(),
            "io.micronaut.http.annotation.UriMapping",
            Map.of("value", "${rest.root:/api}/yaml-job")
         ),
         Map.of(
            "io.micronaut.aop.Around",
            Map.of(),
            "io.micronaut.aop.InterceptorBindingDefinitions",
            Map.of(
               "value",
               new AnnotationValue[]{
                  new AnnotationValue(
                     "io.micronaut.aop.InterceptorBinding",
                     Map.of(
                        "interceptorType",
                        new AnnotationClassValue[]{$micronaut_load_class_value_0()},
                        "kind",
                        "AROUND",
                        "value",
                        new AnnotationClassValue[]{$micronaut_load_class_value_1()}
                     ),
                     AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                  )
               }
            ),
            "io.micronaut.context.annotation.Bean",
            Map.of(),
            "io.micronaut.context.annotation.DefaultScope",
            Map.of("value", $micronaut_load_class_value_2()),
            "io.micronaut.context.annotation.Type",
            Map.of("value", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            "io.micronaut.core.annotation.Internal",
            Map.of(),
            "io.micronaut.http.annotation.UriMapping",
            Map.of("value", "${rest.root:/api}/yaml-job")
         ),
         Map.of(
            "io.micronaut.http.annotation.Controller",
            Map.of("value", "${rest.root:/api}/yaml-job"),
            "io.micronaut.validation.Validated",
            Map.of(),
            "jakarta.inject.Singleton",
            Map.of()
         ),
         Map.of(
            "io.micronaut.aop.Around",
            List.of("io.micronaut.validation.Validated"),
            "io.micronaut.aop.InterceptorBindingDefinitions",
            List.of("io.micronaut.validation.Validated"),
            "io.micronaut.context.annotation.Bean",
            List.of("io.micronaut.http.annotation.Controller"),
            "io.micronaut.context.annotation.DefaultScope",
            List.of("io.micronaut.http.annotation.Controller"),
            "io.micronaut.context.annotation.Type",
            List.of("io.micronaut.validation.Validated"),
            "io.micronaut.core.annotation.Internal",
            List.of("io.micronaut.inject.validation.RequiresValidation"),
            "io.micronaut.http.annotation.UriMapping",
            List.of("io.micronaut.http.annotation.Controller")
         ),
         true,
         false
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_1(), Map.of("groups", new KClass[0])
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_3(),
         Map.of("consumes", new String[]{"application/json"}, "produces", new String[]{"application/json"}, "value", "/")
      );
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_4());
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_5());
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_6(),
         Map.of(
            "consumes",
            new String[0],
            "headRoute",
            true,
            "processes",
            new String[0],
            "produces",
            new String[0],
            "single",
            false,
            "uri",
            "/",
            "uris",
            new String[]{"/"},
            "value",
            "/"
         )
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_7(), Map.of("single", false, "value", new String[]{"application/json"})
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_8(), Map.of("uris", new String[]{"/"}, "value", "/")
      );
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_9());
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_10());
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_11(),
         Map.of(
            "groups", new KClass[0], "message", "{jakarta.validation.constraints.NotBlank.message}", "payload", new KClass[0]
         )
      );
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_12());
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_13(),
         Map.of(
            "consumes",
            new String[0],
            "processes",
            new String[0],
            "produces",
            new String[0],
            "single",
            false,
            "uri",
            "/",
            "uris",
            new String[]{"/"},
            "value",
            "/"
         )
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_14(), Map.of("single", false)
      );
      DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_15());
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_16(),
         Map.of(
            "consumes",
            new String[0],
            "processes",
            new String[0],
            "produces",
            new String[0],
            "single",
            false,
            "uri",
            "/",
            "uris",
            new String[]{"/"},
            "value",
            "/"
         )
      );
      DefaultAnnotationMetadata.registerAnnotationDefaults(
         $micronaut_load_class_value_17(),
         Map.of(
            "consumes",
            new String[0],
            "processes",
            new String[0],
            "produces",
            new String[0],
            "single",
            false,
            "uri",
            "/",
            "uris",
            new String[]{"/"},
            "value",
            "/"
         )
      );
      DefaultAnnotationMetadata.registerRepeatableAnnotations(
         Map.of(
            "io.swagger.v3.oas.annotations.tags.Tag",
            "io.swagger.v3.oas.annotations.tags.Tags",
            "jakarta.validation.constraints.NotBlank",
            "jakarta.validation.constraints.NotBlank$List"
         )
      );
   }
}
