package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleWeekBean;
import com.evvabex.intouch.engine.logging.Activity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.core.util.CollectionUtils;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospection.BeanPropertyRef;
import io.micronaut.inject.beans.AbstractInitializableBeanIntrospectionAndReference;

import jakarta.validation.Constraint;
import jakarta.validation.Valid;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

@Generated(
    service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleWeek$Introspection"
)
public final class $ScheduleWeek$Introspection extends AbstractInitializableBeanIntrospectionAndReference {
  private static final AnnotationMetadata fieldConstructorAnnotationMetadata = new DefaultAnnotationMetadata(
        new LinkedHashMap(1) {{
            put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
        }},
        Collections.EMPTY_MAP,
        Collections.EMPTY_MAP,
        new LinkedHashMap(1) {{
            put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
        }},
        Collections.EMPTY_MAP,
        false,
        false
    );

  private static final Argument[] constructorArguments = {
        Argument.of(ScheduleBean.class, "scheduleBean", new DefaultAnnotationMetadata(
              new LinkedHashMap(1) {{
                  put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
              }},
              Collections.EMPTY_MAP,
              Collections.EMPTY_MAP,
              new LinkedHashMap(1) {{
                  put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
              }},
              Collections.EMPTY_MAP,
              false,
              false
          ), null)
  };

  private static final BeanPropertyRef[] propertiesReferences = new BeanPropertyRef[29];
  public static final AnnotationMetadata $ANNOTATION_METADATA;
  static {
    DefaultAnnotationMetadata.registerAnnotationDefaults(
        jsonIgnoreClassValue(),
        CollectionUtils.mapOf("value", true));
    AnnotationMetadata annotationMetadata = new DefaultAnnotationMetadata(
        new LinkedHashMap(1) {
            {
                put("io.micronaut.core.annotation.Introspected", new LinkedHashMap(1) {
                    {
                        put("indexed", new AnnotationValue[] {
                            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                new LinkedHashMap(1) {
                                    {
                                        put("annotation", new AnnotationClassValue[] {
                                            constraintClassValue()
                                        });
                                    }
                                },
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                new LinkedHashMap(1) {
                                    {
                                        put("annotation", new AnnotationClassValue[] {
                                            validClassValue()
                                        });
                                    }
                                },
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        });
                    }
                });
            }
        },
        Collections.EMPTY_MAP,
        Collections.EMPTY_MAP,
        new LinkedHashMap(1) {
            {
                put("io.micronaut.core.annotation.Introspected", new LinkedHashMap(1) {
                    {
                        put("indexed", new AnnotationValue[] {
                            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                new LinkedHashMap(1) {
                                    {
                                        put("annotation", new AnnotationClassValue[] {
                                            constraintClassValue()
                                        });
                                    }
                                },
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER),
                            new AnnotationValue("io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                new LinkedHashMap(1) {
                                    {
                                        put("annotation", new AnnotationClassValue[] {
                                            validClassValue()
                                        });
                                    }
                                },
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                        });
                    }
                });
            }
        },
        Collections.EMPTY_MAP,
        false,
        false
    );
    $ANNOTATION_METADATA = annotationMetadata;

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "rightsCode", new DefaultAnnotationMetadata(
                    new LinkedHashMap(2) {{
                        put("com.fasterxml.jackson.annotation.JsonIgnore", new LinkedHashMap(0));
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    new LinkedHashMap(1) {{
                        put("com.fasterxml.jackson.annotation.JacksonAnnotation", new LinkedHashMap(0));
                    }},
                    new LinkedHashMap(1) {{
                        put("com.fasterxml.jackson.annotation.JacksonAnnotation", new LinkedHashMap(0));
                    }},
                    new LinkedHashMap(2) {{
                        put("com.fasterxml.jackson.annotation.JsonIgnore", new LinkedHashMap(0));
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    new LinkedHashMap(1) {{
                        put("com.fasterxml.jackson.annotation.JacksonAnnotation", List.of(
                                "com.fasterxml.jackson.annotation.JsonIgnore"
                            ));
                    }},
                    false,
                    false
                ), null);
      propertiesReferences[0] = new BeanPropertyRef(
          argument,
          argument,
          null,
          0, // index
          -1,
          1, // index
          true,
          false
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(DateTime.class, "dateRan", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[1] = new BeanPropertyRef(
          argument,
          null,
          argument,
          -1,
          2, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "lastExecutionDate", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[2] = new BeanPropertyRef(
          argument,
          null,
          argument,
          -1,
          3, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "credentialName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[3] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          4, // index
          5, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(boolean.class, "enabled", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[4] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          6, // index
          7, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(Date.class, "endDate", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[5] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          8, // index
          9, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "expirationType", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[6] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          10, // index
          11, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "id", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[7] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          12, // index
          13, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "json", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[8] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          14, // index
          15, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(Date.class, "lastRanDate", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[9] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          16, // index
          17, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "maxUsageCount", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[10] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          18, // index
          19, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "name", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[11] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          20, // index
          21, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(Date.class, "nextExecutionDate", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[12] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          22, // index
          23, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(boolean.class, "onTimeOnly", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[13] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          24, // index
          25, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "scheduleType", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[14] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          26, // index
          27, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "scheduleTypeName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[15] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          28, // index
          29, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "skillInput", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[16] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          30, // index
          31, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "skillName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[17] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          32, // index
          33, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(Date.class, "startDate", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[18] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          34, // index
          35, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "typeName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[19] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          36, // index
          37, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "usageCount", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[20] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          38, // index
          39, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "groupId", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[21] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          40, // index
          41, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "groupName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[22] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          42, // index
          43, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(int.class, "ownerId", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[23] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          44, // index
          45, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(String.class, "ownerName", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[24] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          46, // index
          47, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(RoleObjectRightsBean.class, "rights", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[25] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          48, // index
          49, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(Activity.class, "activity", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[26] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          50, // index
          51, // index
          -1,
          false,
          true
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(List.class, "datesRan", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), new Argument[]{
                Argument.of(DateTime.class, "E")
          });
      propertiesReferences[27] = new BeanPropertyRef(
          argument,
          argument,
          null,
          52, // index
          -1,
          53, // index
          true,
          false
        );
    }

    // prepare BeanProperty
    {
      Argument argument = Argument.of(ScheduleWeekBean.class, "scheduleWeekBean", new DefaultAnnotationMetadata(
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", new LinkedHashMap(0));
                    }},
                    Collections.EMPTY_MAP,
                    Collections.EMPTY_MAP,
                    new LinkedHashMap(1) {{
                        put("jakarta.annotation.Nonnull", Collections.EMPTY_MAP);
                    }},
                    Collections.EMPTY_MAP,
                    false,
                    false
                ), null);
      propertiesReferences[28] = new BeanPropertyRef(
          argument,
          argument,
          argument,
          54, // index
          55, // index
          -1,
          false,
          true
        );
    }


  }

  public $ScheduleWeek$Introspection() {
    super(ScheduleWeek.class, $ANNOTATION_METADATA, fieldConstructorAnnotationMetadata, constructorArguments, propertiesReferences, null);
  }

  @Override
  protected final Object dispatchOne(int beanPropertyRefIndex, Object bean,
      Object argument) {
    switch (beanPropertyRefIndex) {
      case 0:
        return ((ScheduleWeek)bean).getRightsCode();
      case 1:
        throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeek");
      case 2:
        ((ScheduleWeek)bean).setDateRan((DateTime)argument);
        return null;
      case 3:
        ((ScheduleWeek)bean).setLastExecutionDate((String)argument);
        return null;
      case 4:
        return ((ScheduleWeek)bean).getCredentialName();
      case 5:
        ((ScheduleWeek)bean).setCredentialName((String)argument);
        return null;
      case 6:
        return ((ScheduleWeek)bean).getEnabled();
      case 7:
        ((ScheduleWeek)bean).setEnabled((Boolean)argument);
        return null;
      case 8:
        return ((ScheduleWeek)bean).getEndDate();
      case 9:
        ((ScheduleWeek)bean).setEndDate((Date)argument);
        return null;
      case 10:
        return ((ScheduleWeek)bean).getExpirationType();
      case 11:
        ((ScheduleWeek)bean).setExpirationType(((Number)argument).intValue());
        return null;
      case 12:
        return ((ScheduleWeek)bean).getId();
      case 13:
        ((ScheduleWeek)bean).setId(((Number)argument).intValue());
        return null;
      case 14:
        return ((ScheduleWeek)bean).getJson();
      case 15:
        ((ScheduleWeek)bean).setJson((String)argument);
        return null;
      case 16:
        return ((ScheduleWeek)bean).getLastRanDate();
      case 17:
        ((ScheduleWeek)bean).setLastRanDate((Date)argument);
        return null;
      case 18:
        return ((ScheduleWeek)bean).getMaxUsageCount();
      case 19:
        ((ScheduleWeek)bean).setMaxUsageCount(((Number)argument).intValue());
        return null;
      case 20:
        return ((ScheduleWeek)bean).getName();
      case 21:
        ((ScheduleWeek)bean).setName((String)argument);
        return null;
      case 22:
        return ((ScheduleWeek)bean).getNextExecutionDate();
      case 23:
        ((ScheduleWeek)bean).setNextExecutionDate((Date)argument);
        return null;
      case 24:
        return ((ScheduleWeek)bean).getOnTimeOnly();
      case 25:
        ((ScheduleWeek)bean).setOnTimeOnly((Boolean)argument);
        return null;
      case 26:
        return ((ScheduleWeek)bean).getScheduleType();
      case 27:
        ((ScheduleWeek)bean).setScheduleType(((Number)argument).intValue());
        return null;
      case 28:
        return ((ScheduleWeek)bean).getScheduleTypeName();
      case 29:
        ((ScheduleWeek)bean).setScheduleTypeName((String)argument);
        return null;
      case 30:
        return ((ScheduleWeek)bean).getSkillInput();
      case 31:
        ((ScheduleWeek)bean).setSkillInput((String)argument);
        return null;
      case 32:
        return ((ScheduleWeek)bean).getSkillName();
      case 33:
        ((ScheduleWeek)bean).setSkillName((String)argument);
        return null;
      case 34:
        return ((ScheduleWeek)bean).getStartDate();
      case 35:
        ((ScheduleWeek)bean).setStartDate((Date)argument);
        return null;
      case 36:
        return ((ScheduleWeek)bean).getTypeName();
      case 37:
        ((ScheduleWeek)bean).setTypeName((String)argument);
        return null;
      case 38:
        return ((ScheduleWeek)bean).getUsageCount();
      case 39:
        ((ScheduleWeek)bean).setUsageCount(((Number)argument).intValue());
        return null;
      case 40:
        return ((ScheduleWeek)bean).getGroupId();
      case 41:
        ((ScheduleWeek)bean).setGroupId(((Number)argument).intValue());
        return null;
      case 42:
        return ((ScheduleWeek)bean).getGroupName();
      case 43:
        ((ScheduleWeek)bean).setGroupName((String)argument);
        return null;
      case 44:
        return ((ScheduleWeek)bean).getOwnerId();
      case 45:
        ((ScheduleWeek)bean).setOwnerId(((Number)argument).intValue());
        return null;
      case 46:
        return ((ScheduleWeek)bean).getOwnerName();
      case 47:
        ((ScheduleWeek)bean).setOwnerName((String)argument);
        return null;
      case 48:
        return ((ScheduleWeek)bean).getRights();
      case 49:
        ((ScheduleWeek)bean).setRights((RoleObjectRightsBean)argument);
        return null;
      case 50:
        return ((ScheduleWeek)bean).getActivity();
      case 51:
        ((ScheduleWeek)bean).setActivity((Activity)argument);
        return null;
      case 52:
        return ((ScheduleWeek)bean).getDatesRan();
      case 53:
        throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleWeek");
      case 54:
        return ((ScheduleWeek)bean).getScheduleWeekBean();
      case 55:
        ((ScheduleWeek)bean).setScheduleWeekBean((ScheduleWeekBean)argument);
        return null;
      default:
        throw unknownDispatchAtIndexException(beanPropertyRefIndex);
    }
  }

  @Override
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setDateRan", DateTime.class);
      case 3:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setLastExecutionDate", String.class);
      case 4:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 5:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setCredentialName", String.class);
      case 6:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 7:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setEnabled", boolean.class);
      case 8:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 9:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setEndDate", Date.class);
      case 10:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 11:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setExpirationType", int.class);
      case 12:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 13:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setId", int.class);
      case 14:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 15:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setJson", String.class);
      case 16:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 17:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setLastRanDate", Date.class);
      case 18:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 19:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setMaxUsageCount", int.class);
      case 20:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 21:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setName", String.class);
      case 22:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 23:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setNextExecutionDate", Date.class);
      case 24:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 25:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setOnTimeOnly", boolean.class);
      case 26:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 27:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setScheduleType", int.class);
      case 28:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 29:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setScheduleTypeName", String.class);
      case 30:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 31:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setSkillInput", String.class);
      case 32:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 33:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setSkillName", String.class);
      case 34:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 35:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setStartDate", Date.class);
      case 36:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 37:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setTypeName", String.class);
      case 38:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 39:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setUsageCount", int.class);
      case 40:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 41:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setGroupId", int.class);
      case 42:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 43:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setGroupName", String.class);
      case 44:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 45:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setOwnerId", int.class);
      case 46:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 47:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setOwnerName", String.class);
      case 48:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 49:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setRights", RoleObjectRightsBean.class);
      case 50:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 51:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setActivity", Activity.class);
      case 52:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 54:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "getScheduleWeekBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 55:
        return ReflectionUtils.getRequiredMethod(ScheduleWeek.class, "setScheduleWeekBean", ScheduleWeekBean.class);
      default:
        throw unknownDispatchAtIndexException(index);
    }
  }

  @Override
  public final boolean hasConstructor() {
    return true;
  }

  @Override
  public Object instantiateInternal(Object[] values) {
    return new ScheduleWeek(
          (ScheduleBean)values[0]
        );
  }

  @Override
  public final boolean isBuildable() {
    return true;
  }

  @Override
  public final boolean hasBuilder() {
    return false;
  }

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
}
