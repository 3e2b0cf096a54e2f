package com.evvabex.intouch.engine.automation.schedule;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import com.evvabex.intouch.common.beans.ScheduleBean;
import com.evvabex.intouch.common.beans.ScheduleMonthRelativeDaysBean;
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

@Generated(service = "com.evvabex.intouch.engine.automation.schedule.$ScheduleMonthRelativeDays$Introspection")
public final class $ScheduleMonthRelativeDays$Introspection extends AbstractInitializableBeanIntrospectionAndReference {

    private static final AnnotationMetadata $FIELD_CONSTRUCTOR_ANN_META;

    private static final Argument[] $CONSTRUCTOR_ARGUMENTS;

    private static final AbstractInitializableBeanIntrospection.BeanPropertyRef[] $PROPERTIES_REFERENCES;

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $FIELD_CONSTRUCTOR_ANN_META = new DefaultAnnotationMetadata(
                Map.of("jakarta.annotation.Nonnull",
                Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.annotation.Nonnull",
                Map.of()),
                Map.of(),
                false,
                false
        );
        $CONSTRUCTOR_ARGUMENTS = new Argument[]{
                Argument.of(ScheduleBean.class, "scheduleBean",
                        new DefaultAnnotationMetadata(
                                Map.of("jakarta.annotation.Nonnull",
                                Map.of()),
                                Map.of(),
                                Map.of(),
                                Map.of("jakarta.annotation.Nonnull",
                                Map.of()),
                                Map.of(),
                                false,
                                false
                        ),
                        null)
        };
        final Argument $rightsCodeArgument = Argument.of(Integer.TYPE, "rightsCode",
                new DefaultAnnotationMetadata(
                        Map.of("com.fasterxml.jackson.annotation.JsonIgnore",
                        Map.of(),
                        "jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",
                        Map.of()),
                        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",
                        Map.of()),
                        Map.of("com.fasterxml.jackson.annotation.JsonIgnore",
                        Map.of(),
                        "jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of("com.fasterxml.jackson.annotation.JacksonAnnotation",
                        List.of("com.fasterxml.jackson.annotation.JsonIgnore")),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $rightsCodeRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $rightsCodeArgument, $rightsCodeArgument, null, 0, -1, 1, true, false);
        final Argument $dateRanArgument = Argument.of(DateTime.class, "dateRan",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $dateRanRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $dateRanArgument, null, $dateRanArgument, -1, 2, -1, false, true);
        final Argument $lastExecutionDateArgument = Argument.of(String.class, "lastExecutionDate",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $lastExecutionDateRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $lastExecutionDateArgument, null, $lastExecutionDateArgument, -1, 3, -1, false, true);
        final Argument $credentialNameArgument = Argument.of(String.class, "credentialName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $credentialNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $credentialNameArgument, $credentialNameArgument, $credentialNameArgument, 4, 5, -1, false, true);
        final Argument $enabledArgument = Argument.of(Boolean.TYPE, "enabled",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $enabledRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $enabledArgument, $enabledArgument, $enabledArgument, 6, 7, -1, false, true);
        final Argument $endDateArgument = Argument.of(Date.class, "endDate",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $endDateRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $endDateArgument, $endDateArgument, $endDateArgument, 8, 9, -1, false, true);
        final Argument $expirationTypeArgument = Argument.of(Integer.TYPE, "expirationType",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $expirationTypeRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $expirationTypeArgument, $expirationTypeArgument, $expirationTypeArgument, 10, 11, -1, false, true);
        final Argument $idArgument = Argument.of(Integer.TYPE, "id",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $idRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $idArgument, $idArgument, $idArgument, 12, 13, -1, false, true);
        final Argument $jsonArgument = Argument.of(String.class, "json",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $jsonRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $jsonArgument, $jsonArgument, $jsonArgument, 14, 15, -1, false, true);
        final Argument $lastRanDateArgument = Argument.of(Date.class, "lastRanDate",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $lastRanDateRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $lastRanDateArgument, $lastRanDateArgument, $lastRanDateArgument, 16, 17, -1, false, true);
        final Argument $maxUsageCountArgument = Argument.of(Integer.TYPE, "maxUsageCount",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $maxUsageCountRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $maxUsageCountArgument, $maxUsageCountArgument, $maxUsageCountArgument, 18, 19, -1, false, true);
        final Argument $nameArgument = Argument.of(String.class, "name",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $nameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $nameArgument, $nameArgument, $nameArgument, 20, 21, -1, false, true);
        final Argument $nextExecutionDateArgument = Argument.of(Date.class, "nextExecutionDate",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $nextExecutionDateRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $nextExecutionDateArgument, $nextExecutionDateArgument, $nextExecutionDateArgument, 22, 23, -1, false, true);
        final Argument $onTimeOnlyArgument = Argument.of(Boolean.TYPE, "onTimeOnly",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $onTimeOnlyRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $onTimeOnlyArgument, $onTimeOnlyArgument, $onTimeOnlyArgument, 24, 25, -1, false, true);
        final Argument $scheduleTypeArgument = Argument.of(Integer.TYPE, "scheduleType",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $scheduleTypeRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $scheduleTypeArgument, $scheduleTypeArgument, $scheduleTypeArgument, 26, 27, -1, false, true);
        final Argument $scheduleTypeNameArgument = Argument.of(String.class, "scheduleTypeName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $scheduleTypeNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $scheduleTypeNameArgument, $scheduleTypeNameArgument, $scheduleTypeNameArgument, 28, 29, -1, false, true);
        final Argument $skillInputArgument = Argument.of(String.class, "skillInput",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $skillInputRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $skillInputArgument, $skillInputArgument, $skillInputArgument, 30, 31, -1, false, true);
        final Argument $skillNameArgument = Argument.of(String.class, "skillName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $skillNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $skillNameArgument, $skillNameArgument, $skillNameArgument, 32, 33, -1, false, true);
        final Argument $startDateArgument = Argument.of(Date.class, "startDate",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $startDateRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $startDateArgument, $startDateArgument, $startDateArgument, 34, 35, -1, false, true);
        final Argument $typeNameArgument = Argument.of(String.class, "typeName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $typeNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $typeNameArgument, $typeNameArgument, $typeNameArgument, 36, 37, -1, false, true);
        final Argument $usageCountArgument = Argument.of(Integer.TYPE, "usageCount",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $usageCountRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $usageCountArgument, $usageCountArgument, $usageCountArgument, 38, 39, -1, false, true);
        final Argument $groupIdArgument = Argument.of(Integer.TYPE, "groupId",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $groupIdRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $groupIdArgument, $groupIdArgument, $groupIdArgument, 40, 41, -1, false, true);
        final Argument $groupNameArgument = Argument.of(String.class, "groupName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $groupNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $groupNameArgument, $groupNameArgument, $groupNameArgument, 42, 43, -1, false, true);
        final Argument $ownerIdArgument = Argument.of(Integer.TYPE, "ownerId",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $ownerIdRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $ownerIdArgument, $ownerIdArgument, $ownerIdArgument, 44, 45, -1, false, true);
        final Argument $ownerNameArgument = Argument.of(String.class, "ownerName",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $ownerNameRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $ownerNameArgument, $ownerNameArgument, $ownerNameArgument, 46, 47, -1, false, true);
        final Argument $rightsArgument = Argument.of(RoleObjectRightsBean.class, "rights",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $rightsRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $rightsArgument, $rightsArgument, $rightsArgument, 48, 49, -1, false, true);
        final Argument $activityArgument = Argument.of(Activity.class, "activity",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $activityRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $activityArgument, $activityArgument, $activityArgument, 50, 51, -1, false, true);
        final Argument $datesRanArgument = Argument.of(List.class, "datesRan",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                new Argument[]{Argument.of(DateTime.class, "E")});
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $datesRanRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $datesRanArgument, $datesRanArgument, null, 52, -1, 53, true, false);
        final Argument $scheduleMonthRelativeDaysBeanArgument = Argument.of(ScheduleMonthRelativeDaysBean.class, "scheduleMonthRelativeDaysBean",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $scheduleMonthRelativeDaysBeanRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $scheduleMonthRelativeDaysBeanArgument, $scheduleMonthRelativeDaysBeanArgument, null, 54, -1, 55, true, false);
        final Argument $rollDirectionArgument = Argument.of(Integer.TYPE, "rollDirection",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $rollDirectionRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $rollDirectionArgument, $rollDirectionArgument, $rollDirectionArgument, 56, 57, -1, false, true);
        final Argument $specificDayOfWeekArgument = Argument.of(Integer.TYPE, "specificDayOfWeek",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $specificDayOfWeekRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $specificDayOfWeekArgument, $specificDayOfWeekArgument, $specificDayOfWeekArgument, 58, 59, -1, false, true);
        final Argument $anyDayArgument = Argument.of(Boolean.TYPE, "anyDay",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $anyDayRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $anyDayArgument, $anyDayArgument, $anyDayArgument, 60, 61, -1, false, true);
        final Argument $weekendArgument = Argument.of(Boolean.TYPE, "weekend",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $weekendRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $weekendArgument, $weekendArgument, $weekendArgument, 62, 63, -1, false, true);
        final Argument $weekdayArgument = Argument.of(Boolean.TYPE, "weekday",
                new DefaultAnnotationMetadata(
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        Map.of(),
                        Map.of("jakarta.annotation.Nonnull",
                        Map.of()),
                        Map.of(),
                        false,
                        false
                ),
                null);
        final AbstractInitializableBeanIntrospection.BeanPropertyRef $weekdayRef = new AbstractInitializableBeanIntrospection.BeanPropertyRef(
                $weekdayArgument, $weekdayArgument, $weekdayArgument, 64, 65, -1, false, true);
        $PROPERTIES_REFERENCES = new AbstractInitializableBeanIntrospection.BeanPropertyRef[]{
                $rightsCodeRef,
                $dateRanRef,
                $lastExecutionDateRef,
                $credentialNameRef,
                $enabledRef,
                $endDateRef,
                $expirationTypeRef,
                $idRef,
                $jsonRef,
                $lastRanDateRef,
                $maxUsageCountRef,
                $nameRef,
                $nextExecutionDateRef,
                $onTimeOnlyRef,
                $scheduleTypeRef,
                $scheduleTypeNameRef,
                $skillInputRef,
                $skillNameRef,
                $startDateRef,
                $typeNameRef,
                $usageCountRef,
                $groupIdRef,
                $groupNameRef,
                $ownerIdRef,
                $ownerNameRef,
                $rightsRef,
                $activityRef,
                $datesRanRef,
                $scheduleMonthRelativeDaysBeanRef,
                $rollDirectionRef,
                $specificDayOfWeekRef,
                $anyDayRef,
                $weekendRef,
                $weekdayRef
        };
        DefaultAnnotationMetadata.registerAnnotationDefaults(
                loadJsonIgnoreClassValue(),
                Map.of("value", true));
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of("io.micronaut.core.annotation.Introspected",
                Map.of("indexed", new AnnotationValue[]{
                        new AnnotationValue(
                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                Map.of("annotation",
                                new AnnotationClassValue[]{
                                        loadConstraintClassValue()
                                }),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        ),
                        new AnnotationValue(
                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                Map.of("annotation",
                                new AnnotationClassValue[]{
                                        loadValidClassValue()
                                }),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        )
                })),
                Map.of(),
                Map.of(),
                Map.of("io.micronaut.core.annotation.Introspected",
                Map.of("indexed", new AnnotationValue[]{
                        new AnnotationValue(
                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                Map.of("annotation",
                                new AnnotationClassValue[]{
                                        loadConstraintClassValue()
                                }),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        ),
                        new AnnotationValue(
                                "io.micronaut.core.annotation.Introspected$IndexedAnnotation",
                                Map.of("annotation",
                                new AnnotationClassValue[]{
                                        loadValidClassValue()
                                }),
                                AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                        )
                })),
                Map.of(),
                false,
                false
        );
    }

    /**
     * Class value for JsonIgnore, falling back to its name when the class can't be loaded.
     *
     * @return The class value
     */
    static AnnotationClassValue loadJsonIgnoreClassValue() {
        try {
            return new AnnotationClassValue(JsonIgnore.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue("com.fasterxml.jackson.annotation.JsonIgnore");
        }
    }

    /**
     * Class value for Constraint, falling back to its name when the class can't be loaded.
     *
     * @return The class value
     */
    static AnnotationClassValue loadConstraintClassValue() {
        try {
            return new AnnotationClassValue(Constraint.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Constraint");
        }
    }

    /**
     * Class value for Valid, falling back to its name when the class can't be loaded.
     *
     * @return The class value
     */
    static AnnotationClassValue loadValidClassValue() {
        try {
            return new AnnotationClassValue(Valid.class);
        }
        catch (Throwable e) {
            return new AnnotationClassValue("jakarta.validation.Valid");
        }
    }

    public $ScheduleMonthRelativeDays$Introspection() {
        super(ScheduleMonthRelativeDays.class, $ANNOTATION_METADATA, $FIELD_CONSTRUCTOR_ANN_META, $CONSTRUCTOR_ARGUMENTS, $PROPERTIES_REFERENCES, null);
    }

    @Override
    protected final Object dispatchOne(int index, Object target, Object value) {
        switch (index) {
            case 0:
                return ((ScheduleMonthRelativeDays) target).getRightsCode();
            case 1:
                throw new UnsupportedOperationException("Cannot mutate property [rightsCode] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthRelativeDays");
            case 2:
                ((ScheduleMonthRelativeDays) target).setDateRan((DateTime) value);
                return null;
            case 3:
                ((ScheduleMonthRelativeDays) target).setLastExecutionDate((String) value);
                return null;
            case 4:
                return ((ScheduleMonthRelativeDays) target).getCredentialName();
            case 5:
                ((ScheduleMonthRelativeDays) target).setCredentialName((String) value);
                return null;
            case 6:
                return ((ScheduleMonthRelativeDays) target).getEnabled();
            case 7:
                ((ScheduleMonthRelativeDays) target).setEnabled((Boolean) value);
                return null;
            case 8:
                return ((ScheduleMonthRelativeDays) target).getEndDate();
            case 9:
                ((ScheduleMonthRelativeDays) target).setEndDate((Date) value);
                return null;
            case 10:
                return ((ScheduleMonthRelativeDays) target).getExpirationType();
            case 11:
                ((ScheduleMonthRelativeDays) target).setExpirationType(((Number) value).intValue());
                return null;
            case 12:
                return ((ScheduleMonthRelativeDays) target).getId();
            case 13:
                ((ScheduleMonthRelativeDays) target).setId(((Number) value).intValue());
                return null;
            case 14:
                return ((ScheduleMonthRelativeDays) target).getJson();
            case 15:
                ((ScheduleMonthRelativeDays) target).setJson((String) value);
                return null;
            case 16:
                return ((ScheduleMonthRelativeDays) target).getLastRanDate();
            case 17:
                ((ScheduleMonthRelativeDays) target).setLastRanDate((Date) value);
                return null;
            case 18:
                return ((ScheduleMonthRelativeDays) target).getMaxUsageCount();
            case 19:
                ((ScheduleMonthRelativeDays) target).setMaxUsageCount(((Number) value).intValue());
                return null;
            case 20:
                return ((ScheduleMonthRelativeDays) target).getName();
            case 21:
                ((ScheduleMonthRelativeDays) target).setName((String) value);
                return null;
            case 22:
                return ((ScheduleMonthRelativeDays) target).getNextExecutionDate();
            case 23:
                ((ScheduleMonthRelativeDays) target).setNextExecutionDate((Date) value);
                return null;
            case 24:
                return ((ScheduleMonthRelativeDays) target).getOnTimeOnly();
            case 25:
                ((ScheduleMonthRelativeDays) target).setOnTimeOnly((Boolean) value);
                return null;
            case 26:
                return ((ScheduleMonthRelativeDays) target).getScheduleType();
            case 27:
                ((ScheduleMonthRelativeDays) target).setScheduleType(((Number) value).intValue());
                return null;
            case 28:
                return ((ScheduleMonthRelativeDays) target).getScheduleTypeName();
            case 29:
                ((ScheduleMonthRelativeDays) target).setScheduleTypeName((String) value);
                return null;
            case 30:
                return ((ScheduleMonthRelativeDays) target).getSkillInput();
            case 31:
                ((ScheduleMonthRelativeDays) target).setSkillInput((String) value);
                return null;
            case 32:
                return ((ScheduleMonthRelativeDays) target).getSkillName();
            case 33:
                ((ScheduleMonthRelativeDays) target).setSkillName((String) value);
                return null;
            case 34:
                return ((ScheduleMonthRelativeDays) target).getStartDate();
            case 35:
                ((ScheduleMonthRelativeDays) target).setStartDate((Date) value);
                return null;
            case 36:
                return ((ScheduleMonthRelativeDays) target).getTypeName();
            case 37:
                ((ScheduleMonthRelativeDays) target).setTypeName((String) value);
                return null;
            case 38:
                return ((ScheduleMonthRelativeDays) target).getUsageCount();
            case 39:
                ((ScheduleMonthRelativeDays) target).setUsageCount(((Number) value).intValue());
                return null;
            case 40:
                return ((ScheduleMonthRelativeDays) target).getGroupId();
            case 41:
                ((ScheduleMonthRelativeDays) target).setGroupId(((Number) value).intValue());
                return null;
            case 42:
                return ((ScheduleMonthRelativeDays) target).getGroupName();
            case 43:
                ((ScheduleMonthRelativeDays) target).setGroupName((String) value);
                return null;
            case 44:
                return ((ScheduleMonthRelativeDays) target).getOwnerId();
            case 45:
                ((ScheduleMonthRelativeDays) target).setOwnerId(((Number) value).intValue());
                return null;
            case 46:
                return ((ScheduleMonthRelativeDays) target).getOwnerName();
            case 47:
                ((ScheduleMonthRelativeDays) target).setOwnerName((String) value);
                return null;
            case 48:
                return ((ScheduleMonthRelativeDays) target).getRights();
            case 49:
                ((ScheduleMonthRelativeDays) target).setRights((RoleObjectRightsBean) value);
                return null;
            case 50:
                return ((ScheduleMonthRelativeDays) target).getActivity();
            case 51:
                ((ScheduleMonthRelativeDays) target).setActivity((Activity) value);
                return null;
            case 52:
                return ((ScheduleMonthRelativeDays) target).getDatesRan();
            case 53:
                throw new UnsupportedOperationException("Cannot mutate property [datesRan] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthRelativeDays");
            case 54:
                return ((ScheduleMonthRelativeDays) target).getScheduleMonthRelativeDaysBean();
            case 55:
                throw new UnsupportedOperationException("Cannot mutate property [scheduleMonthRelativeDaysBean] that is not mutable via a setter method, field or constructor argument for type: com.evvabex.intouch.engine.automation.schedule.ScheduleMonthRelativeDays");
            case 56:
                return ((ScheduleMonthRelativeDays) target).getRollDirection();
            case 57:
                ((ScheduleMonthRelativeDays) target).setRollDirection(((Number) value).intValue());
                return null;
            case 58:
                return ((ScheduleMonthRelativeDays) target).getSpecificDayOfWeek();
            case 59:
                ((ScheduleMonthRelativeDays) target).setSpecificDayOfWeek(((Number) value).intValue());
                return null;
            case 60:
                return ((ScheduleMonthRelativeDays) target).getAnyDay();
            case 61:
                ((ScheduleMonthRelativeDays) target).setAnyDay((Boolean) value);
                return null;
            case 62:
                return ((ScheduleMonthRelativeDays) target).getWeekend();
            case 63:
                ((ScheduleMonthRelativeDays) target).setWeekend((Boolean) value);
                return null;
            case 64:
                return ((ScheduleMonthRelativeDays) target).getWeekday();
            case 65:
                ((ScheduleMonthRelativeDays) target).setWeekday((Boolean) value);
                return null;
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected final Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getRightsCode", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 2:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setDateRan", new Class[]{DateTime.class});
            case 3:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setLastExecutionDate", new Class[]{String.class});
            case 4:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getCredentialName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 5:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setCredentialName", new Class[]{String.class});
            case 6:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getEnabled", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 7:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setEnabled", new Class[]{Boolean.TYPE});
            case 8:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getEndDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 9:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setEndDate", new Class[]{Date.class});
            case 10:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getExpirationType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 11:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setExpirationType", new Class[]{Integer.TYPE});
            case 12:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 13:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setId", new Class[]{Integer.TYPE});
            case 14:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getJson", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 15:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setJson", new Class[]{String.class});
            case 16:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getLastRanDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 17:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setLastRanDate", new Class[]{Date.class});
            case 18:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getMaxUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 19:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setMaxUsageCount", new Class[]{Integer.TYPE});
            case 20:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 21:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setName", new Class[]{String.class});
            case 22:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getNextExecutionDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 23:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setNextExecutionDate", new Class[]{Date.class});
            case 24:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getOnTimeOnly", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 25:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setOnTimeOnly", new Class[]{Boolean.TYPE});
            case 26:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getScheduleType", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 27:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setScheduleType", new Class[]{Integer.TYPE});
            case 28:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getScheduleTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 29:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setScheduleTypeName", new Class[]{String.class});
            case 30:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getSkillInput", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 31:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setSkillInput", new Class[]{String.class});
            case 32:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getSkillName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 33:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setSkillName", new Class[]{String.class});
            case 34:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getStartDate", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 35:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setStartDate", new Class[]{Date.class});
            case 36:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getTypeName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 37:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setTypeName", new Class[]{String.class});
            case 38:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getUsageCount", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 39:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setUsageCount", new Class[]{Integer.TYPE});
            case 40:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getGroupId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 41:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setGroupId", new Class[]{Integer.TYPE});
            case 42:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getGroupName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 43:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setGroupName", new Class[]{String.class});
            case 44:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getOwnerId", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 45:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setOwnerId", new Class[]{Integer.TYPE});
            case 46:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getOwnerName", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 47:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setOwnerName", new Class[]{String.class});
            case 48:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getRights", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 49:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setRights", new Class[]{RoleObjectRightsBean.class});
            case 50:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getActivity", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 51:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setActivity", new Class[]{Activity.class});
            case 52:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getDatesRan", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 54:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getScheduleMonthRelativeDaysBean", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 56:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getRollDirection", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 57:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setRollDirection", new Class[]{Integer.TYPE});
            case 58:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getSpecificDayOfWeek", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 59:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setSpecificDayOfWeek", new Class[]{Integer.TYPE});
            case 60:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getAnyDay", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 61:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setAnyDay", new Class[]{Boolean.TYPE});
            case 62:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getWeekend", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 63:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setWeekend", new Class[]{Boolean.TYPE});
            case 64:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "getWeekday", ReflectionUtils.EMPTY_CLASS_ARRAY);
            case 65:
                return ReflectionUtils.getRequiredMethod(ScheduleMonthRelativeDays.class, "setWeekday", new Class[]{Boolean.TYPE});
            default:
                throw unknownDispatchAtIndexException(index);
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
    public Object instantiateInternal(Object[] $args) {
        return new ScheduleMonthRelativeDays((ScheduleBean) $args[0]);
    }
}
