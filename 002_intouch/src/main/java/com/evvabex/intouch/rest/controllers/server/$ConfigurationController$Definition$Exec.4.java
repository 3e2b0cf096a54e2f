package com.evvabex.intouch.rest.controllers.server;

import com.evvabex.intouch.common.beans.MessageProxyBean;
import com.evvabex.intouch.common.dto.AiAssistantDTO;
import com.evvabex.intouch.common.dto.EMailServerDTO;
import com.evvabex.intouch.common.dto.IAMServerDTO;
import com.evvabex.intouch.common.dto.LdapCredentialDTO;
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO;
import com.evvabex.intouch.common.dto.ServerSettingsDTO;
import com.evvabex.intouch.common.dto.SmsServerDTO;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.inject.ExecutableMethod;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Resolves the controller methods of ConfigurationController by index and by name, using the
 * helper methods inherited from AbstractExecutableMethodsDefinition.
 */
@Generated
final class $ConfigurationController$Definition$Exec extends AbstractExecutableMethodsDefinition {
  protected final Method getTargetMethodByIndex(int index) {
    switch (index) {
      case 0: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getBuildVersion", new Class[] {String.class});
      case 1: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getEdition", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 2: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicense", new Class[] {String.class});
      case 3: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseDaysLeft", new Class[] {String.class});
      case 4: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseExpired", new Class[] {String.class});
      case 5: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getLicenseTag", new Class[] {String.class});
      case 6: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getSettingByName", new Class[] {String.class, String.class});
      case 7: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerBaseSettings", new Class[] {String.class});
      case 8: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerEMailSettings", new Class[] {String.class});
      case 9: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerSmsSettings", new Class[] {String.class});
      case 10: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerMessagingPlatformsSettings", new Class[] {String.class});
      case 11: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerIAMSettings", new Class[] {String.class});
      case 12: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerLdapSettings", new Class[] {String.class});
      case 13: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "isSmtpConfigured", new Class[] {String.class});
      case 14: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "isAiAssistantConfigured", new Class[] {String.class});
      case 15: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getAiModels", ReflectionUtils.EMPTY_CLASS_ARRAY);
      case 16: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerAiAssistantSettings", new Class[] {String.class});
      case 17: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getAllSettings", new Class[] {String.class});
      case 18: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getSettingsByNames", new Class[] {String.class, List.class});
      case 19: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTools", new Class[] {String.class});
      case 20: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTaskTypes", new Class[] {String.class});
      case 21: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getTaskTypeReadme", new Class[] {String.class, String.class});
      case 22: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerMessageProxySettings", new Class[] {String.class});
      case 23: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerMessageProxySettings", new Class[] {String.class, MessageProxyBean.class});
      case 24: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getConfiguredChannels", new Class[] {String.class});
      case 25: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setSetting", new Class[] {String.class, String.class, String.class});
      case 26: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerBaseSettings", new Class[] {String.class, ServerSettingsDTO.class});
      case 27: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerEMailSettings", new Class[] {String.class, EMailServerDTO.class});
      case 28: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerSmsSettings", new Class[] {String.class, SmsServerDTO.class});
      case 29: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerMessagingPlatformsSettings", new Class[] {String.class, MessagingPlatformsDTO.class});
      case 30: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerIAMSettings", new Class[] {String.class, IAMServerDTO.class});
      case 31: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerAiAssistantSettings", new Class[] {String.class, AiAssistantDTO.class});
      case 32: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "setServerLdapSettings", new Class[] {String.class, LdapCredentialDTO.class});
      case 33: return ReflectionUtils.getRequiredMethod(ConfigurationController.class, "getServerSettingModel", new Class[] {String.class, String.class});
      default: throw unknownDispatchAtIndexException(index);
    } 
  }
  
  protected final Object dispatch(int index, Object target, Object[] args) {
    return ReflectionUtils.invokeMethod(target, getTargetMethodByIndex(index), args);
  }

  private final ExecutableMethod getMethod(String name, Class[] argumentTypes) {
    switch (name.hashCode()) {
      case 161304382:
        if (methodAtIndexMatches(20, name, argumentTypes))
          return getExecutableMethodByIndex(20); 
        break;
      case 1918065827:
        if (methodAtIndexMatches(9, name, argumentTypes))
          return getExecutableMethodByIndex(9); 
        break;
      case -1643168317:
        if (methodAtIndexMatches(12, name, argumentTypes))
          return getExecutableMethodByIndex(12); 
        break;
      case 1396729414:
        if (methodAtIndexMatches(8, name, argumentTypes))
          return getExecutableMethodByIndex(8); 
        break;
      case -199960322:
        if (methodAtIndexMatches(13, name, argumentTypes))
          return getExecutableMethodByIndex(13); 
        break;
      case -1585109574:
        if (methodAtIndexMatches(27, name, argumentTypes))
          return getExecutableMethodByIndex(27); 
        break;
      case 2117239315:
        if (methodAtIndexMatches(30, name, argumentTypes))
          return getExecutableMethodByIndex(30); 
        break;
      case -989331932:
        if (methodAtIndexMatches(29, name, argumentTypes))
          return getExecutableMethodByIndex(29); 
        break;
      case -265407025:
        if (methodAtIndexMatches(23, name, argumentTypes))
          return getExecutableMethodByIndex(23); 
        break;
      case 1989508579:
        if (methodAtIndexMatches(21, name, argumentTypes))
          return getExecutableMethodByIndex(21); 
        break;
      case 340451880:
        if (methodAtIndexMatches(15, name, argumentTypes))
          return getExecutableMethodByIndex(15); 
        break;
      case -609450134:
        if (methodAtIndexMatches(14, name, argumentTypes))
          return getExecutableMethodByIndex(14); 
        break;
      case 664639374:
        if (methodAtIndexMatches(25, name, argumentTypes))
          return getExecutableMethodByIndex(25); 
        break;
      case -583875036:
        if (methodAtIndexMatches(24, name, argumentTypes))
          return getExecutableMethodByIndex(24); 
        break;
      case 968208302:
        if (methodAtIndexMatches(17, name, argumentTypes))
          return getExecutableMethodByIndex(17); 
        break;
      case 1203617803:
        if (methodAtIndexMatches(2, name, argumentTypes))
          return getExecutableMethodByIndex(2); 
        break;
      case 1693313577:
        if (methodAtIndexMatches(3, name, argumentTypes))
          return getExecutableMethodByIndex(3); 
        break;
      case -1079293608:
        if (methodAtIndexMatches(18, name, argumentTypes))
          return getExecutableMethodByIndex(18); 
        break;
      case -13381920:
        if (methodAtIndexMatches(16, name, argumentTypes))
          return getExecutableMethodByIndex(16); 
        break;
      case 714803456:
        if (methodAtIndexMatches(0, name, argumentTypes))
          return getExecutableMethodByIndex(0); 
        break;
      case 1224746836:
        if (methodAtIndexMatches(31, name, argumentTypes))
          return getExecutableMethodByIndex(31); 
        break;
      case -851103352:
        if (methodAtIndexMatches(1, name, argumentTypes))
          return getExecutableMethodByIndex(1); 
        break;
      case 893042639:
        if (methodAtIndexMatches(32, name, argumentTypes))
          return getExecutableMethodByIndex(32); 
        break;
      case -1703901297:
        if (methodAtIndexMatches(5, name, argumentTypes))
          return getExecutableMethodByIndex(5); 
        break;
      case 7307203:
        if (methodAtIndexMatches(22, name, argumentTypes))
          return getExecutableMethodByIndex(22); 
        break;
      case 1966370853:
        if (methodAtIndexMatches(19, name, argumentTypes))
          return getExecutableMethodByIndex(19); 
        break;
      case -220266216:
        if (methodAtIndexMatches(10, name, argumentTypes))
          return getExecutableMethodByIndex(10); 
        break;
      case -1938520174:
        if (methodAtIndexMatches(33, name, argumentTypes))
          return getExecutableMethodByIndex(33); 
        break;
      case 1193062972:
        if (methodAtIndexMatches(6, name, argumentTypes))
          return getExecutableMethodByIndex(6); 
        break;
      case 1307142423:
        if (methodAtIndexMatches(28, name, argumentTypes))
          return getExecutableMethodByIndex(28); 
        break;
      case -137010951:
        if (methodAtIndexMatches(26, name, argumentTypes))
          return getExecutableMethodByIndex(26); 
        break;
      case -1566804577:
        if (methodAtIndexMatches(11, name, argumentTypes))
          return getExecutableMethodByIndex(11); 
        break;
      case 1621745389:
        if (methodAtIndexMatches(7, name, argumentTypes))
          return getExecutableMethodByIndex(7); 
        break;
      case 1730571418:
        if (methodAtIndexMatches(4, name, argumentTypes))
          return getExecutableMethodByIndex(4); 
        break;
      default:
        break;
    } 
    return null;
  }
}
