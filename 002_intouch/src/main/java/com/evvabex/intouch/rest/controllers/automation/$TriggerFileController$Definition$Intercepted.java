package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.common.dto.CreateTriggerFileDTO;
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO;
import com.evvabex.intouch.rest.services.automation.TriggerFileService;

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

/**
 * Generated proxy that routes the controller's methods through their around interceptors.
 */
@Generated
class $TriggerFileController$Definition$Intercepted extends TriggerFileController implements Intercepted 
		{

	private final Interceptor[][] interceptors;
	private final ExecutableMethod[] proxyMethods = new ExecutableMethod[11];

	// Calls the controller method directly, bypassing the interceptors
	HttpResponse $$access$$copyTriggerFile(String accountId,int sourceFileId,int destinationGroupId) {
		return super.copyTriggerFile(accountId, sourceFileId, destinationGroupId);
	}

	@Override
	public HttpResponse copyTriggerFile(String accountId,int sourceFileId,int destinationGroupId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[0],
				this,
				proxyMethods[0],
				new Object[] { accountId,sourceFileId,destinationGroupId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$deleteTriggerFile(String accountId,int triggerId) {
		return super.deleteTriggerFile(accountId, triggerId);
	}

	@Override
	public HttpResponse deleteTriggerFile(String accountId,int triggerId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[1],
				this,
				proxyMethods[1],
				new Object[] { accountId,triggerId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$getTriggerFileJobs(String accountId,int triggerId) {
		return super.getTriggerFileJobs(accountId, triggerId);
	}

	@Override
	public HttpResponse getTriggerFileJobs(String accountId,int triggerId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[2],
				this,
				proxyMethods[2],
				new Object[] { accountId,triggerId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$getTriggerFiles(String accountId) {
		return super.getTriggerFiles(accountId);
	}

	@Override
	public HttpResponse getTriggerFiles(String accountId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[3],
				this,
				proxyMethods[3],
				new Object[] { accountId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$getTriggerFilesByGroupId(String accountId,int groupId) {
		return super.getTriggerFilesByGroupId(accountId, groupId);
	}

	@Override
	public HttpResponse getTriggerFilesByGroupId(String accountId,int groupId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[4],
				this,
				proxyMethods[4],
				new Object[] { accountId,groupId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$insertTriggerFile(String accountId,CreateTriggerFileDTO createTriggerFile) {
		return super.insertTriggerFile(accountId, createTriggerFile);
	}

	@Override
	public HttpResponse insertTriggerFile(String accountId,CreateTriggerFileDTO createTriggerFile) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[5],
				this,
				proxyMethods[5],
				new Object[] { accountId,createTriggerFile } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$moveTriggerFile(String accountId,int triggerId,int destinationTriggerId) {
		return super.moveTriggerFile(accountId, triggerId, destinationTriggerId);
	}

	@Override
	public HttpResponse moveTriggerFile(String accountId,int triggerId,int destinationTriggerId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[6],
				this,
				proxyMethods[6],
				new Object[] { accountId,triggerId,destinationTriggerId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$updateTriggerFile(String accountId,UpdateTriggerFileDTO updateTriggerFile) {
		return super.updateTriggerFile(accountId, updateTriggerFile);
	}

	@Override
	public HttpResponse updateTriggerFile(String accountId,UpdateTriggerFileDTO updateTriggerFile) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[7],
				this,
				proxyMethods[7],
				new Object[] { accountId,updateTriggerFile } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$addAlert(String accountId,int triggerFileId,int alertId) {
		return super.addAlert(accountId, triggerFileId, alertId);
	}

	@Override
	public HttpResponse addAlert(String accountId,int triggerFileId,int alertId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[8],
				this,
				proxyMethods[8],
				new Object[] { accountId,triggerFileId,alertId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$removeAlert(String accountId,int triggerFileId,int alertId) {
		return super.removeAlert(accountId, triggerFileId, alertId);
	}

	@Override
	public HttpResponse removeAlert(String accountId,int triggerFileId,int alertId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[9],
				this,
				proxyMethods[9],
				new Object[] { accountId,triggerFileId,alertId } // Run time arguments
		).proceed();
	}

	HttpResponse $$access$$listAlerts(String accountId,int triggerFileId) {
		return super.listAlerts(accountId, triggerFileId);
	}

	@Override
	public HttpResponse listAlerts(String accountId,int triggerFileId) {
		return (HttpResponse) new MethodInterceptorChain<TriggerFileController, HttpResponse>(
				interceptors[10],
				this,
				proxyMethods[10],
				new Object[] { accountId,triggerFileId } // Run time arguments
		).proceed();
	}

	/**
	 * @param triggerFileServicename A bean of type: com.evvabex.intouch.rest.services.automation.TriggerFileService
	 * @param executionHandleLocator The bean resolution context
	 * @param beancontext The bean context
	 * @param qualifier The bean qualifier
	 * @param beaninterceptors All interceptors matching the bean
	 * @param interceptorRegistry The interceptor registry
	 */
	public $TriggerFileController$Definition$Intercepted(
			TriggerFileService triggerFileServicename,
			BeanResolutionContext executionHandleLocator,
			BeanContext beancontext,
			Qualifier qualifier,
			List beaninterceptors,
			InterceptorRegistry interceptorRegistry ) 
			{
		super(triggerFileServicename);
		interceptors = new Interceptor[11][];
		$TriggerFileController$Definition$Exec ref = new $TriggerFileController$Definition$Exec(true);

		proxyMethods[0] = ref.getExecutableMethodByIndex(0);
		interceptors[0] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[0], beaninterceptors);
		proxyMethods[1] = ref.getExecutableMethodByIndex(1);
		interceptors[1] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[1], beaninterceptors);
		proxyMethods[2] = ref.getExecutableMethodByIndex(2);
		interceptors[2] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[2], beaninterceptors);
		proxyMethods[3] = ref.getExecutableMethodByIndex(3);
		interceptors[3] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[3], beaninterceptors);
		proxyMethods[4] = ref.getExecutableMethodByIndex(4);
		interceptors[4] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[4], beaninterceptors);
		proxyMethods[5] = ref.getExecutableMethodByIndex(5);
		interceptors[5] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[5], beaninterceptors);
		proxyMethods[6] = ref.getExecutableMethodByIndex(6);
		interceptors[6] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[6], beaninterceptors);
		proxyMethods[7] = ref.getExecutableMethodByIndex(7);
		interceptors[7] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[7], beaninterceptors);
		proxyMethods[8] = ref.getExecutableMethodByIndex(8);
		interceptors[8] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[8], beaninterceptors);
		proxyMethods[9] = ref.getExecutableMethodByIndex(9);
		interceptors[9] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[9], beaninterceptors);
		proxyMethods[10] = ref.getExecutableMethodByIndex(10);
		interceptors[10] = InterceptorChain.resolveAroundInterceptors(interceptorRegistry, proxyMethods[10], beaninterceptors);
			}
}
