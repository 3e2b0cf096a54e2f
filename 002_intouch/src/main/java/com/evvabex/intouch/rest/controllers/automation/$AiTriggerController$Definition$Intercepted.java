package com.evvabex.intouch.rest.controllers.automation;

import com.evvabex.intouch.common.dto.CreateAiTriggerDTO;
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO;
import com.evvabex.intouch.rest.services.automation.AiTriggerService;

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
 * Intercepted proxy for AiTriggerController.
 */
@Generated
class $AiTriggerController$Definition$Intercepted
    extends AiTriggerController
    implements Intercepted {

    private final Interceptor[][] interceptors;

    // The $$access$$ methods let the generated executable methods reach the original controller implementation.
    HttpResponse $$access$$copyAiTrigger(String token,int id,int targetId) {
        return super.copyAiTrigger(token, id, targetId);
    }

    @Override
    public HttpResponse copyAiTrigger(String token,int id,int targetId) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[0], this, proxyMethods[0], new Object[]{token,id,targetId})).proceed();
    }

    HttpResponse $$access$$deleteAiTrigger(String token,int id) {
        return super.deleteAiTrigger(token, id);
    }

    @Override
    public HttpResponse deleteAiTrigger(String token,int id) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[1], this, proxyMethods[1], new Object[]{token,id})).proceed();
    }

    HttpResponse $$access$$getAiTriggerById(String token,int id) {
        return super.getAiTriggerById(token, id);
    }

    @Override
    public HttpResponse getAiTriggerById(String token,int id) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[2], this, proxyMethods[2], new Object[]{token,id})).proceed();
    }

    HttpResponse $$access$$getAiTriggerByName(String token,String name) {
        return super.getAiTriggerByName(token, name);
    }

    @Override
    public HttpResponse getAiTriggerByName(String token,String name) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[3], this, proxyMethods[3], new Object[]{token,name})).proceed();
    }

    HttpResponse $$access$$getAiTriggerJobs(String token,int id) {
        return super.getAiTriggerJobs(token, id);
    }

    @Override
    public HttpResponse getAiTriggerJobs(String token,int id) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[4], this, proxyMethods[4], new Object[]{token,id})).proceed();
    }

    HttpResponse $$access$$getAiTriggers(String token) {
        return super.getAiTriggers(token);
    }

    @Override
    public HttpResponse getAiTriggers(String token) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[5], this, proxyMethods[5], new Object[]{token})).proceed();
    }

    HttpResponse $$access$$getAiTriggersByGroupId(String token,int groupId) {
        return super.getAiTriggersByGroupId(token, groupId);
    }

    @Override
    public HttpResponse getAiTriggersByGroupId(String token,int groupId) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[6], this, proxyMethods[6], new Object[]{token,groupId})).proceed();
    }

    HttpResponse $$access$$insertAiTrigger(String token,CreateAiTriggerDTO dto) {
        return super.insertAiTrigger(token, dto);
    }

    @Override
    public HttpResponse insertAiTrigger(String token,CreateAiTriggerDTO dto) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[7], this, proxyMethods[7], new Object[]{token,dto})).proceed();
    }

    HttpResponse $$access$$moveAiTrigger(String token,int id,int targetId) {
        return super.moveAiTrigger(token, id, targetId);
    }

    @Override
    public HttpResponse moveAiTrigger(String token,int id,int targetId) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[8], this, proxyMethods[8], new Object[]{token,id,targetId})).proceed();
    }

    HttpResponse $$access$$updateAiTrigger(String token,UpdateAiTriggerDTO dto) {
        return super.updateAiTrigger(token, dto);
    }

    @Override
    public HttpResponse updateAiTrigger(String token,UpdateAiTriggerDTO dto) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[9], this, proxyMethods[9], new Object[]{token,dto})).proceed();
    }

    HttpResponse $$access$$addAlert(String token,int id,int alertId) {
        return super.addAlert(token, id, alertId);
    }

    @Override
    public HttpResponse addAlert(String token,int id,int alertId) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[10], this, proxyMethods[10], new Object[]{token,id,alertId})).proceed();
    }

    HttpResponse $$access$$removeAlert(String token,int id,int alertId) {
        return super.removeAlert(token, id, alertId);
    }

    @Override
    public HttpResponse removeAlert(String token,int id,int alertId) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[11], this, proxyMethods[11], new Object[]{token,id,alertId})).proceed();
    }

    HttpResponse $$access$$listAlerts(String token,int id) {
        return super.listAlerts(token, id);
    }

    @Override
    public HttpResponse listAlerts(String token,int id) {
        return (HttpResponse) (new MethodInterceptorChain<>(interceptors[12], this, proxyMethods[12], new Object[]{token,id})).proceed();
    }

    private final ExecutableMethod[] proxyMethods = new ExecutableMethod[13];

    public $AiTriggerController$Definition$Intercepted(AiTriggerService service,BeanResolutionContext resolutionContext,BeanContext beanContext,Qualifier qualifier,List interceptorRegistrations,InterceptorRegistry registry) {
        super(service);
        this.interceptors = new Interceptor[13][];
        $AiTriggerController$Definition$Exec exec = new $AiTriggerController$Definition$Exec(true);
        this.proxyMethods[0] = exec.getExecutableMethodByIndex(0);
        this.interceptors[0] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[0], interceptorRegistrations);
        this.proxyMethods[1] = exec.getExecutableMethodByIndex(1);
        this.interceptors[1] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[1], interceptorRegistrations);
        this.proxyMethods[2] = exec.getExecutableMethodByIndex(2);
        this.interceptors[2] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[2], interceptorRegistrations);
        this.proxyMethods[3] = exec.getExecutableMethodByIndex(3);
        this.interceptors[3] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[3], interceptorRegistrations);
        this.proxyMethods[4] = exec.getExecutableMethodByIndex(4);
        this.interceptors[4] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[4], interceptorRegistrations);
        this.proxyMethods[5] = exec.getExecutableMethodByIndex(5);
        this.interceptors[5] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[5], interceptorRegistrations);
        this.proxyMethods[6] = exec.getExecutableMethodByIndex(6);
        this.interceptors[6] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[6], interceptorRegistrations);
        this.proxyMethods[7] = exec.getExecutableMethodByIndex(7);
        this.interceptors[7] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[7], interceptorRegistrations);
        this.proxyMethods[8] = exec.getExecutableMethodByIndex(8);
        this.interceptors[8] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[8], interceptorRegistrations);
        this.proxyMethods[9] = exec.getExecutableMethodByIndex(9);
        this.interceptors[9] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[9], interceptorRegistrations);
        this.proxyMethods[10] = exec.getExecutableMethodByIndex(10);
        this.interceptors[10] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[10], interceptorRegistrations);
        this.proxyMethods[11] = exec.getExecutableMethodByIndex(11);
        this.interceptors[11] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[11], interceptorRegistrations);
        this.proxyMethods[12] = exec.getExecutableMethodByIndex(12);
        this.interceptors[12] = InterceptorChain.resolveAroundInterceptors(registry, this.proxyMethods[12], interceptorRegistrations);
    }
}
