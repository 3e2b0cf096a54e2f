package com.evvabex.intouch.rest.controllers.server;

import com.evvabex.intouch.common.beans.MessageProxyBean;
import com.evvabex.intouch.common.dto.AiAssistantDTO;
import com.evvabex.intouch.common.dto.EMailServerDTO;
import com.evvabex.intouch.common.dto.IAMServerDTO;
import com.evvabex.intouch.common.dto.LdapCredentialDTO;
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO;
import com.evvabex.intouch.common.dto.ServerSettingsDTO;
import com.evvabex.intouch.common.dto.SmsServerDTO;
import com.evvabex.intouch.rest.services.server.ConfigurationService;

import io.micronaut.aop.Intercepted;
import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.aop.chain.InterceptorChain;
import io.micronaut.aop.chain.MethodInterceptorChain;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.Generated;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.ExecutableMethod;

import java.util.List;

@Generated
class $ConfigurationController$Definition$Intercepted extends ConfigurationController implements Intercepted {
  private final Interceptor[][] $interceptors;

  private final ExecutableMethod[] $proxyMethods = new ExecutableMethod[34];

  HttpResponse $$access$$getBuildVersion(String p0) {
    return super.getBuildVersion(p0);
  }

  @Override
  public HttpResponse getBuildVersion(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[0], this, $proxyMethods[0], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getEdition() {
    return super.getEdition();
  }

  @Override
  public HttpResponse getEdition() {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[1], this, $proxyMethods[1]);
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getLicense(String p0) {
    return super.getLicense(p0);
  }

  @Override
  public HttpResponse getLicense(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[2], this, $proxyMethods[2], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getLicenseDaysLeft(String p0) {
    return super.getLicenseDaysLeft(p0);
  }

  @Override
  public HttpResponse getLicenseDaysLeft(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[3], this, $proxyMethods[3], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getLicenseExpired(String p0) {
    return super.getLicenseExpired(p0);
  }

  @Override
  public HttpResponse getLicenseExpired(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[4], this, $proxyMethods[4], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getLicenseTag(String p0) {
    return super.getLicenseTag(p0);
  }

  @Override
  public HttpResponse getLicenseTag(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[5], this, $proxyMethods[5], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getSettingByName(String p0, String p1) {
    return super.getSettingByName(p0, p1);
  }

  @Override
  public HttpResponse getSettingByName(String p0, String p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[6], this, $proxyMethods[6], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerBaseSettings(String p0) {
    return super.getServerBaseSettings(p0);
  }

  @Override
  public HttpResponse getServerBaseSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[7], this, $proxyMethods[7], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerEMailSettings(String p0) {
    return super.getServerEMailSettings(p0);
  }

  @Override
  public HttpResponse getServerEMailSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[8], this, $proxyMethods[8], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerSmsSettings(String p0) {
    return super.getServerSmsSettings(p0);
  }

  @Override
  public HttpResponse getServerSmsSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[9], this, $proxyMethods[9], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerMessagingPlatformsSettings(String p0) {
    return super.getServerMessagingPlatformsSettings(p0);
  }

  @Override
  public HttpResponse getServerMessagingPlatformsSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[10], this, $proxyMethods[10], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerIAMSettings(String p0) {
    return super.getServerIAMSettings(p0);
  }

  @Override
  public HttpResponse getServerIAMSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[11], this, $proxyMethods[11], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerLdapSettings(String p0) {
    return super.getServerLdapSettings(p0);
  }

  @Override
  public HttpResponse getServerLdapSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[12], this, $proxyMethods[12], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$isSmtpConfigured(String p0) {
    return super.isSmtpConfigured(p0);
  }

  @Override
  public HttpResponse isSmtpConfigured(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[13], this, $proxyMethods[13], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$isAiAssistantConfigured(String p0) {
    return super.isAiAssistantConfigured(p0);
  }

  @Override
  public HttpResponse isAiAssistantConfigured(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[14], this, $proxyMethods[14], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getAiModels() {
    return super.getAiModels();
  }

  @Override
  public HttpResponse getAiModels() {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[15], this, $proxyMethods[15]);
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerAiAssistantSettings(String p0) {
    return super.getServerAiAssistantSettings(p0);
  }

  @Override
  public HttpResponse getServerAiAssistantSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[16], this, $proxyMethods[16], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getAllSettings(String p0) {
    return super.getAllSettings(p0);
  }

  @Override
  public HttpResponse getAllSettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[17], this, $proxyMethods[17], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getSettingsByNames(String p0, List p1) {
    return super.getSettingsByNames(p0, p1);
  }

  @Override
  public HttpResponse getSettingsByNames(String p0, List p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[18], this, $proxyMethods[18], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getTools(String p0) {
    return super.getTools(p0);
  }

  @Override
  public HttpResponse getTools(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[19], this, $proxyMethods[19], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getTaskTypes(String p0) {
    return super.getTaskTypes(p0);
  }

  @Override
  public HttpResponse getTaskTypes(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[20], this, $proxyMethods[20], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getTaskTypeReadme(String p0, String p1) {
    return super.getTaskTypeReadme(p0, p1);
  }

  @Override
  public HttpResponse getTaskTypeReadme(String p0, String p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[21], this, $proxyMethods[21], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerMessageProxySettings(String p0) {
    return super.getServerMessageProxySettings(p0);
  }

  @Override
  public HttpResponse getServerMessageProxySettings(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[22], this, $proxyMethods[22], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerMessageProxySettings(String p0, MessageProxyBean p1) {
    return super.setServerMessageProxySettings(p0, p1);
  }

  @Override
  public HttpResponse setServerMessageProxySettings(String p0, MessageProxyBean p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[23], this, $proxyMethods[23], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getConfiguredChannels(String p0) {
    return super.getConfiguredChannels(p0);
  }

  @Override
  public HttpResponse getConfiguredChannels(String p0) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[24], this, $proxyMethods[24], new Object[] {p0});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setSetting(String p0, String p1, String p2) {
    return super.setSetting(p0, p1, p2);
  }

  @Override
  public HttpResponse setSetting(String p0, String p1, String p2) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[25], this, $proxyMethods[25], new Object[] {p0, p1, p2});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerBaseSettings(String p0, ServerSettingsDTO p1) {
    return super.setServerBaseSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerBaseSettings(String p0, ServerSettingsDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[26], this, $proxyMethods[26], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerEMailSettings(String p0, EMailServerDTO p1) {
    return super.setServerEMailSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerEMailSettings(String p0, EMailServerDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[27], this, $proxyMethods[27], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerSmsSettings(String p0, SmsServerDTO p1) {
    return super.setServerSmsSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerSmsSettings(String p0, SmsServerDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[28], this, $proxyMethods[28], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerMessagingPlatformsSettings(String p0, MessagingPlatformsDTO p1) {
    return super.setServerMessagingPlatformsSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerMessagingPlatformsSettings(String p0, MessagingPlatformsDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[29], this, $proxyMethods[29], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerIAMSettings(String p0, IAMServerDTO p1) {
    return super.setServerIAMSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerIAMSettings(String p0, IAMServerDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[30], this, $proxyMethods[30], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerAiAssistantSettings(String p0, AiAssistantDTO p1) {
    return super.setServerAiAssistantSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerAiAssistantSettings(String p0, AiAssistantDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[31], this, $proxyMethods[31], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$setServerLdapSettings(String p0, LdapCredentialDTO p1) {
    return super.setServerLdapSettings(p0, p1);
  }

  @Override
  public HttpResponse setServerLdapSettings(String p0, LdapCredentialDTO p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[32], this, $proxyMethods[32], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  HttpResponse $$access$$getServerSettingModel(String p0, String p1) {
    return super.getServerSettingModel(p0, p1);
  }

  @Override
  public HttpResponse getServerSettingModel(String p0, String p1) {
    MethodInterceptorChain $chain = new MethodInterceptorChain($interceptors[33], this, $proxyMethods[33], new Object[] {p0, p1});
    return (HttpResponse) $chain.proceed();
  }

  public $ConfigurationController$Definition$Intercepted(ConfigurationService service,
      BeanResolutionContext $beanResolutionContext, BeanContext $beanContext, Qualifier $qualifier,
      List interceptors, InterceptorRegistry $interceptorRegistry) {
    super(service);
    this.$interceptors = new Interceptor[34][];
    $ConfigurationController$Definition$Exec $ConfigurationController$Definition$Exec = new $ConfigurationController$Definition$Exec(true);
    $proxyMethods[0] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(0);
    $interceptors[0] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[0], interceptors);
    $proxyMethods[1] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(1);
    $interceptors[1] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[1], interceptors);
    $proxyMethods[2] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(2);
    $interceptors[2] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[2], interceptors);
    $proxyMethods[3] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(3);
    $interceptors[3] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[3], interceptors);
    $proxyMethods[4] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(4);
    $interceptors[4] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[4], interceptors);
    $proxyMethods[5] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(5);
    $interceptors[5] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[5], interceptors);
    $proxyMethods[6] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(6);
    $interceptors[6] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[6], interceptors);
    $proxyMethods[7] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(7);
    $interceptors[7] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[7], interceptors);
    $proxyMethods[8] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(8);
    $interceptors[8] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[8], interceptors);
    $proxyMethods[9] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(9);
    $interceptors[9] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[9], interceptors);
    $proxyMethods[10] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(10);
    $interceptors[10] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[10], interceptors);
    $proxyMethods[11] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(11);
    $interceptors[11] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[11], interceptors);
    $proxyMethods[12] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(12);
    $interceptors[12] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[12], interceptors);
    $proxyMethods[13] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(13);
    $interceptors[13] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[13], interceptors);
    $proxyMethods[14] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(14);
    $interceptors[14] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[14], interceptors);
    $proxyMethods[15] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(15);
    $interceptors[15] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[15], interceptors);
    $proxyMethods[16] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(16);
    $interceptors[16] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[16], interceptors);
    $proxyMethods[17] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(17);
    $interceptors[17] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[17], interceptors);
    $proxyMethods[18] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(18);
    $interceptors[18] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[18], interceptors);
    $proxyMethods[19] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(19);
    $interceptors[19] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[19], interceptors);
    $proxyMethods[20] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(20);
    $interceptors[20] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[20], interceptors);
    $proxyMethods[21] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(21);
    $interceptors[21] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[21], interceptors);
    $proxyMethods[22] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(22);
    $interceptors[22] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[22], interceptors);
    $proxyMethods[23] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(23);
    $interceptors[23] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[23], interceptors);
    $proxyMethods[24] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(24);
    $interceptors[24] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[24], interceptors);
    $proxyMethods[25] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(25);
    $interceptors[25] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[25], interceptors);
    $proxyMethods[26] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(26);
    $interceptors[26] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[26], interceptors);
    $proxyMethods[27] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(27);
    $interceptors[27] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[27], interceptors);
    $proxyMethods[28] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(28);
    $interceptors[28] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[28], interceptors);
    $proxyMethods[29] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(29);
    $interceptors[29] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[29], interceptors);
    $proxyMethods[30] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(30);
    $interceptors[30] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[30], interceptors);
    $proxyMethods[31] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(31);
    $interceptors[31] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[31], interceptors);
    $proxyMethods[32] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(32);
    $interceptors[32] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[32], interceptors);
    $proxyMethods[33] = $ConfigurationController$Definition$Exec.getExecutableMethodByIndex(33);
    $interceptors[33] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, $proxyMethods[33], interceptors);
  }
}
